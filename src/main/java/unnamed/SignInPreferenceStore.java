/*
 * Reads strings from a fixed shared-preferences file opened in private mode, with each read
 * serialized on a per-instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferenceStore {
    public static final ReentrantLock instanceLock;
    public final SharedPreferences preferences;
    public final ReentrantLock lock;
    public static SignInPreferenceStore instance;

    public SignInPreferenceStore(Context context) {
        lock = new ReentrantLock();
        preferences = context.getSharedPreferences("com.google.android.gms.signin",
                0);
    }

    /**
     * Returns null when the name has no stored value. The finally block releases the lock even if
     * the read throws.
     */
    public final String getString(String name) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return preferences.getString(name, null);
        } finally {
            lock.unlock();
        }
    }

    static {
        instanceLock = new ReentrantLock();
    }
}
