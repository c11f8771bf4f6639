package unnamed

/**
 * Passes the value through each gate in turn; a gate that needs a migration records a
 * cleanup entry in [results] and replaces the value with its migrated form.
 */
suspend fun Any.collectSettings(gates: List<PreferenceGate>,
                                      results: ArrayList<MigrationCleanupContinuation>): Any {
    // Each gate sees the value returned by the gates before it, so gate order matters. With an
    // empty gate list the receiver is returned unchanged.
    var value: Any = this
    for (gate in gates) {
        val previous = value
        val needsMigration = gate.checkMigrationNeeded(previous)
        if (needsMigration) {
            // The cleanup entry is added before migrate runs, so it stays in results even if the
            // migration throws.
            results += MigrationCleanupContinuation(gate, null, 0)

            // The snapshot takes gate.prefs.value at this moment, together with the gate's keys.
            value = gate.migrationPolicy.migrate(
                PreferencesSnapshot(gate.prefs.value, gate.keys),
                previous
            )
        }
    }
    return value
}
