/*
 * Supplies one of two DataStore files named under a firebaseSessions/ prefix, chosen by kind: 0
 * gives the session configs file and any other value gives the session data file. Each invoke call
 * resolves the file again through DataStoreFile.dataStoreFile with the stored context.
 */
package unnamed;

import android.content.Context;
import androidx.datastore.DataStoreFile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SessionsFileProvider implements Function0 {
    public final Context context;
    public final int kind;

    public SessionsFileProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                File file = DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                Intrinsics.checkNotNull(file);
                return file;
            default:
                File file2 = DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");
                Intrinsics.checkNotNull(file2);
                return file2;
        }
    }
}
