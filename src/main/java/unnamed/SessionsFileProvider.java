package unnamed;

import android.content.Context;

import java.io.File;

/**
 * kind 0 yields the session configs data store file. Any other kind yields the session data store
 * file.
 */
public final class SessionsFileProvider implements LazyValue {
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
                File file = ListChecks.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                DoubleAdapters.checkNotNull(file);
                return file;
            default:
                File file2 = ListChecks.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");
                DoubleAdapters.checkNotNull(file2);
                return file2;
        }
    }
}
