package unnamed

// Stores the next version number, writes the value and optionally refreshes the in-memory cache
internal fun versionedWriteTask(
    version: IntHolder,
    store: VersionedStore,
    newData: Any?,
    updateCache: Boolean,
): suspend (WriteScope) -> Unit = { scope ->
    version.value = store.coordinator().incrementVersion()
    scope.writeData(newData)
    if (updateCache) {
        // A null value is cached with hash 0.
        store.cache.update(CachedData(newData?.hashCode() ?: 0, version.value, newData))
    }
}
