/*
 * Decides whether a preferences file needs migrating. The predicate must accept the input first.
 * Then the file must hold any of the given keys, or any entry at all when the set is the
 * MigrationKeys.ALL instance.
 */
package unnamed

import android.content.Context

class PreferenceGate(
    private val context: Context,
    private val prefsName: String,
    keySet: Set<String>,
    private val predicate: PredicateFunction,
    private val migrationPolicy: MigrationPolicy,
) {

    /**
     * Opened lazily on the first check, so construction does not touch storage.
     */
    private val prefs by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    // null stands for "every key in the file"
    private val keys: Set<String>? = if (keySet === MigrationKeys.ALL) null else keySet.toSet()

    suspend fun checkMigrationNeeded(input: Any?): Boolean {
        // 1) Start-conditions gate
        if (!predicate.invoke(input)) return false
        // 2) Content / specific-keys gate
        return if (keys == null) prefs.all.isNotEmpty()
        else keys.any(prefs::contains)
    }

}
