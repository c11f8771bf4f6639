/*
 * Two suspend extensions: one returns the first stored value as a result or EmptyResult, the other
 * delegates to the poller.
 */
package unnamed

suspend fun SettingsStore.fetchBalance() = this.dataStore.data.readFirstOrNull()?.toResult() ?: EmptyResult
suspend fun PollingStateHolder.poll() = this.poller.fetch()
