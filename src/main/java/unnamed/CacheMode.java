/*
 * Lists three cache behaviours: use the cache, skip the cache lookup, or ignore cache expiration.
 */
package unnamed;

public enum CacheMode {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
