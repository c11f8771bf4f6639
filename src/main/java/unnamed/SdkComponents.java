/*
 * Holds the shared parts of one SDK instance: an Android context, three flag providers, a listener
 * list, a lock object, an integer state and a cached config snapshot.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkComponents {
    /**
     * Volatile, so a write from one thread is visible to readers on other threads without taking
     * the lock.
     */
    public volatile int state = 0;
    public final Context context;
    public final FlagProvider firstStore;
    public final FlagProvider secondStore;
    public final FlagProvider thirdStore;
    /**
     * Copy-on-write, so listeners can be iterated while other threads add or remove them.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    /**
     * Null until a snapshot is stored; volatile makes the stored reference visible across threads.
     */
    public volatile ConfigSnapshot cachedConfig = null;

    public SdkComponents(Context context, FlagProvider firstStore, FlagProvider secondStore, FlagProvider thirdStore) {
        this.context = context;
        this.firstStore = firstStore;
        this.secondStore = secondStore;
        this.thirdStore = thirdStore;
    }
}
