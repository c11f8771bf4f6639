/*
 * Builds and sends a session-start event when the checker allows session events. The event
 * combines the session fields from appData, the installation id and token, the collection state of
 * the performance and crash-reporting subscribers, the sampling rate from flagProvider and app
 * info from userSource. Any RuntimeException from sending is dropped, so a failed send does not
 * reach the caller.
 */
package unnamed

suspend fun ChannelAvailabilityChecker.sessionStartCoroutine(appData: AppData) {
    if (this.shouldSendSessionEvents()) {
        val installationInfo = InstallationInfo.create(this.idSource)
        val dataCollectionStatusHelper = this.flagProvider
        // Keyed by SdkType; for each of the two entries read below, a missing key yields
        // COLLECTION_SDK_NOT_INSTALLED, otherwise the subscriber's isCollectionEnabled picks
        // ENABLED or DISABLED.
        val map = RepositoryOwner.loadSubscribers()
        val event =
                SessionStartEvent(
                        EventType.SESSION_START,
                        SessionInfo(
                                appData.sessionId,
                                appData.firstSessionId,
                                appData.sessionIndex,
                                appData.startTimestamp,
                                DataCollectionStatus(
                                        if (map[SdkType.PERFORMANCE] == null) CollectionState.COLLECTION_SDK_NOT_INSTALLED
                                        else if (map[SdkType.PERFORMANCE]!!.subscriber.isCollectionEnabled())
                                                CollectionState.COLLECTION_ENABLED
                                        else CollectionState.COLLECTION_DISABLED,
                                        if (map[SdkType.CRASHLYTICS] == null) CollectionState.COLLECTION_SDK_NOT_INSTALLED
                                        else if (map[SdkType.CRASHLYTICS]!!.subscriber.isCollectionEnabled())
                                                CollectionState.COLLECTION_ENABLED
                                        else CollectionState.COLLECTION_DISABLED,
                                        dataCollectionStatusHelper.samplingRate()),
                                installationInfo.id,
                                installationInfo.token),
                        SessionEventFactory.createAppInfo(this.userSource))
        try {
            this.eventSender.send(event)
        } catch (ignored: RuntimeException) {}
    }
}
