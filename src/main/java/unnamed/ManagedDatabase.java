/*
 * Closeable database handle exposing its SupportSQLiteDatabase and a write-ahead logging switch.
 */
package unnamed;

import java.io.Closeable;
import androidx.sqlite.db.SupportSQLiteDatabase;

public interface ManagedDatabase extends Closeable {
    void setWriteAheadLoggingEnabled(boolean enabled);

    SupportSQLiteDatabase getCursor();
}
