package unnamed

/** Holds the close-account screen's response listener; the data source is built around it per request. */
class CloseAccountDelegate {
    @JvmField var repository: CloseAccountBridge? = null
}
