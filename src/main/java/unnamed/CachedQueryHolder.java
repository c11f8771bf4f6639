package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one reusable query. The claimed flag lets only one caller hold it at a time; other callers
 * get a fresh query each call.
 */
public abstract class CachedQueryHolder {
    public final AtomicBoolean claimed = new AtomicBoolean(false);
    public volatile CachedQuery cachedInstance = null;
    public final QuerySource dataSource;

    public CachedQueryHolder(QuerySource dataSource) {
        this.dataSource = dataSource;
    }

    public abstract String createKey();

    public final CachedQuery acquire() {
        this.dataSource.open();
        // The caller that wins the compare-and-set gets the cached query, which is created on
        // first use.
        if (this.claimed.compareAndSet(false, true)) {
            CachedQuery queryItem = this.cachedInstance;
            if (queryItem == null) {
                String key = createKey();
                QuerySource dataOperations = this.dataSource;
                dataOperations.open();
                dataOperations.ensureReady();
                queryItem = dataOperations.session.queries().create(key);
                this.cachedInstance = queryItem;
            }
            return queryItem;
        }
        // Busy path: a fresh query that is never cached.
        QuerySource dataOperations = this.dataSource;
        String key = createKey();
        dataOperations.open();
        dataOperations.ensureReady();
        return dataOperations.session.queries().create(key);
    }

    public final void release(CachedQuery queryItem) {
        // Only returning the cached instance frees the claim; fresh queries change nothing here.
        if (queryItem == this.cachedInstance) {
            this.claimed.set(false);
        }
    }
}
