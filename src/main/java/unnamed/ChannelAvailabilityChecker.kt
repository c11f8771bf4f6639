package unnamed

class ChannelAvailabilityChecker(
    private val userSource: SettingsRepository,
    private val configSource: SessionData,
    private val flagProvider: DeviceInfo,
    private val clock: ClockSource,
    private val scope: Pipeline
) {
    suspend fun isChannelAvailable(): Boolean {
        // nothing to do unless some registered entry has data collection enabled
        val entries = DataCollectionRegistry.load().values
        if (entries.none { it.subscriber.isDataCollectionEnabled() }) return false

        // refresh, then evaluate the rollout gate
        flagProvider.refresh()

        val primaryGate   = flagProvider.primarySource.enabled()
        // A non-null primary result wins even when false; the gate opens only when both sources
        // return null.
        val gateOpen      = primaryGate ?: flagProvider.fallbackSource.enabled() ?: true

        if (!gateOpen)  return false

        // compare the sampled value with the rollout rate
        val flagValue = flagProvider.rolloutRate()

        // sample is drawn once per process in [0, 1), so a rate of 0.25 admits about a quarter of
        // processes and the answer stays fixed.
        return sample <= flagValue
    }

    companion object {
        private val sample: Double = Math.random()
    }
}
