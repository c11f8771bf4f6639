/*
 * Answers a question about a transport context's events through the event store, which is cast to
 * TaskExecutor, and the kind given at construction picks the query. Kind 0 reports whether any
 * event row exists for the context's id. Any other kind runs StoreOperation kind 6 inside
 * inTransaction and returns its result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventQuery implements ResultSupplier {
    public final int kind;
    public final TransportContext source;
    public final EventData key;

    public ContextEventQuery(TransportContext s, EventData k, int i) {
        this.kind = i;
        this.source = s;
        this.key = k;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        EventData eventData = this.key;
        TransportContext transportContext = this.source;
        switch (i) {
            case 0:
                TaskExecutor taskExecutor = (TaskExecutor) transportContext.eventStore;
                SQLiteDatabase database = taskExecutor.getDatabase();
                // setTransactionSuccessful is reached only when nothing throws; endTransaction in
                // the finally block then commits, and otherwise the transaction rolls back.
                database.beginTransaction();
                try {
                    Long contextId = TaskExecutor.getContextId(database, eventData);
                    Boolean obj;
                    // A context with no stored id gives false without querying the events table.
                    if (contextId == null) {
                        obj = Boolean.FALSE;
                    } else {
                        Cursor rawQuery = taskExecutor.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            obj = Boolean.valueOf(rawQuery.moveToNext());
                        } finally {
                            // The cursor is closed even when moveToNext throws.
                            rawQuery.close();
                        }
                    }
                    database.setTransactionSuccessful();
                    return obj;
                } finally {
                    database.endTransaction();
                }
            default:
                TaskExecutor taskExecutor2 = (TaskExecutor) transportContext.eventStore;
                // getClass serves as a null check and throws NullPointerException if the store is
                // null.
                taskExecutor2.getClass();
                return (Iterable) taskExecutor2.inTransaction(new StoreOperation(6, taskExecutor2, eventData));
        }
    }
}
