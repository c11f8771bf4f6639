/*
 * Process-wide LifecycleOwner singleton, created once at class load. It exposes its own
 * LifecycleRegistry, alongside started and resumed counters, two sent flags, a handler and a
 * prebuilt runnable bound to this owner.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class AppLifecycleOwner implements LifecycleOwner {
    public final static AppLifecycleOwner INSTANCE;

    static {
        INSTANCE = new AppLifecycleOwner();
    }

    public final PostRunnable stopRunnable;
    public final LifecycleRegistry registry;
    public Handler handler;
    public boolean pauseSent;
    public boolean stopSent;
    public int startedCount;
    public int resumedCount;

    public AppLifecycleOwner() {
        // Both sent flags start true while both counters start at zero.
        this.pauseSent = true;
        this.stopSent = true;
        // The registry is bound to this owner, and getLifecycle hands out this same registry on
        // every call.
        this.registry = new LifecycleRegistry(this);
        this.stopRunnable = new PostRunnable(22, this);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
