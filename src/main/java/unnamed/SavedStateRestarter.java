/*
 * Ties a saved-state store to its owner's lifecycle. attach is valid only while the owner is still
 * initializing. Its first successful call attaches the registry and registers a lifecycle
 * observer, and later calls only log.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public final LinkedHashMap providers;
    public final SavedStateOwner owner;
    public final SavedStateStore registry;
    public final PendingEntries pending;
    public boolean attached, canRestore, wasRestored;
    public Bundle savedState;

    public SavedStateRestarter(SavedStateOwner owner, SavedStateStore savedStateRegistry) {
        this.owner = owner;
        registry = savedStateRegistry;
        pending = new PendingEntries(12);
        providers = new LinkedHashMap();
        canRestore = true;
    }

    public final void attach() {
        LifecycleTracker lifecycle = (LifecycleTracker) owner.getLifecycle();

        // A call after the owner has left INITIALIZED logs an error and changes nothing.
        if (lifecycle.state != LifecycleState.INITIALIZED) {
            Logger6.error(
                    "Restarter must be created only during owner's initialization stage"
            );
            return;
        }

        // The attached flag makes attaching happen at most once; the registry attaches before the
        // observer is added.
        if (!attached) {
            this.registry.performAttach();

            owner.getLifecycle().addObserver(
                    new LifecycleObserverAdapter(2, this)
            );
            attached = true;
        } else {
            Logger6.error(
                    "SavedStateRegistry was already attached."
            );
        }
    }
}
