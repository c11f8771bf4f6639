/*
 * Listener that removes a finished transition from the shared map's list for the holder's scene
 * root, then unregisters itself.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionCleanup extends TransitionListenerBase {
    public final SceneRootListener holder;
    public final IndexedMap transitionMap;

    public TransitionCleanup(SceneRootListener holder, IndexedMap transitionMap) {
        this.holder = holder;
        this.transitionMap = transitionMap;
    }

    // stops tracking the finished transition for its scene root
    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        // The root is read at end time and must still map to a list, or the removal throws.
        ViewGroup sceneRoot = this.holder.sceneRoot;
        ((ArrayList) this.transitionMap.get(sceneRoot)).remove(transition);
        transition.removeListener(this);
    }
}
