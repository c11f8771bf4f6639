package unnamed

// Removes the migrated keys (all keys when none are listed) and deletes the preferences file once it is empty
internal fun SharedPreferencesMigration.deleteMigratedKeysTask(): suspend () -> Unit = task@{
    val editor = sharedPreferences.value.edit()
    val keys = keySet
    // A null key set means every key is migrated, so the whole file is cleared.
    if (keys == null) {
        editor.clear()
    } else {
        for (key in keys) {
            editor.remove(key)
        }
    }
    // On a failed commit the task stops before deleting the file or emptying the key set.
    if (!editor.commit()) {
        Failures.fail("Unable to delete migrated keys from SharedPreferences.")
        return@task
    }
    if (sharedPreferences.value.all.isEmpty()) {
        context?.let { SharedPreferencesFiles.delete(it, name) }
    }
    // The key set is emptied only after a successful commit.
    keys?.clear()
}

internal fun PendingOperation.executeTask(): suspend () -> Any? = {
    execute()
}
