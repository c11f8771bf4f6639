/*
 * Hands out a compiled SQLite statement for the SQL text that createKey returns, keeping one
 * statement cached per holder. The claimed flag marks the cached statement as lent out: acquire
 * takes it and release gives it back. While it is lent out, every other acquire compiles a fresh
 * statement that is never cached. Callers must stay off the main thread and outside a suspending
 * transaction.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedQueryHolder {
    public final AtomicBoolean claimed = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement cachedInstance = null;
    public final RoomDatabase dataSource;

    public CachedQueryHolder(RoomDatabase dataSource) {
        this.dataSource = dataSource;
    }

    public abstract String createKey();

    public final SupportSQLiteStatement acquire() {
        this.dataSource.assertNotMainThread();
        // Only the caller that flips the flag from false to true gets the cached statement; a
        // concurrent caller falls through and compiles its own.
        if (this.claimed.compareAndSet(false, true)) {
            SupportSQLiteStatement queryItem = this.cachedInstance;
            // The first winning call compiles lazily and stores the statement for later winners.
            if (queryItem == null) {
                String key = createKey();
                RoomDatabase dataOperations = this.dataSource;
                dataOperations.assertNotMainThread();
                dataOperations.assertNotSuspendingTransaction();
                queryItem = dataOperations.getOpenHelper().getWritableDatabase().compileStatement(key);
                this.cachedInstance = queryItem;
            }
            return queryItem;
        }
        RoomDatabase dataOperations = this.dataSource;
        String key = createKey();
        dataOperations.assertNotMainThread();
        dataOperations.assertNotSuspendingTransaction();
        return dataOperations.getOpenHelper().getWritableDatabase().compileStatement(key);
    }

    public final void release(SupportSQLiteStatement queryItem) {
        // Only handing back the cached statement clears the flag; passing a freshly compiled one
        // leaves the flag unchanged.
        if (queryItem == this.cachedInstance) {
            this.claimed.set(false);
        }
    }
}
