package unnamed

/** Holds a tag screen's response listener; TagsPresenter is built around it per request. */
class TagsRequestHolder {
    @JvmField var repository: TagRequestCallback? = null
}
