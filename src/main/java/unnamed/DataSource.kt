package unnamed

/** Where a presenter's data comes from: the toll-account server, or the local stand-ins. */
enum class DataSource {
    LOCAL,
    REMOTE
}
