/*
 * Handles a failure callback. When a context is present, it passes the stored name, type, options
 * and metadata to the cache's writer, with a CallbackAdapter around the result callback. Otherwise
 * it reports the exception.
 */
package unnamed;

import java.util.Map;

public final class CacheWriteCallback implements FailureListener {
    public final CacheManager cache;
    public final String name;
    public final String type;
    public final AuthorizationBase options;
    public final Map metadata;
    public final ResultCallback callback;

    public CacheWriteCallback(CacheManager cache, String name, String type, AuthorizationBase options, Map metadata, ResultCallback callback) {
        this.cache = cache;
        this.name = name;
        this.type = type;
        this.options = options;
        this.metadata = metadata;
        this.callback = callback;
    }

    @Override
    public final void onFailure(CodegenContext context, Exception e) {
        // A non-null context takes this path even when e is set, and e is then not passed on.
        if (context != null) {
            cache.writer.write(
                name, type, context, options, metadata,
                new CallbackAdapter(cache, name, callback, 2));
            return;
        }
        // Without a context the caller gets a null result together with e.
        callback.onResult(null, e);
    }
}
