/*
 * Implements the fragment transition operations on top of the android.transition framework
 * classes. Transitions arrive as Object and are cast to Transition or TransitionSet; the
 * target-editing methods recurse through nested sets and change only leaf transitions that have no
 * id, name or type filters, so targets chosen by those filters are left alone. Merge and wrap
 * methods build new TransitionSets around the given transitions, and listener methods attach
 * helper listener objects to the transition.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TransitionSupportImpl extends FragmentTransitionFactory {

    /**
     * True when the transition names any target ids, names or types; such transitions are skipped
     * when targets are assigned.
     */
    public static boolean hasTargetFilters(Transition transition) {
        return !isEmpty(transition.getTargetIds()) || !isEmpty(transition.getTargetNames()) || !isEmpty(transition.getTargetTypes());
    }

    /**
     * Swaps oldTargets for newTargets in every leaf under the transition.
     */
    public final void replaceTargets(Object transitionObj, ArrayList oldTargets, ArrayList newTargets) {
        Transition transition = (Transition) transitionObj;
        if (!(transition instanceof TransitionSet)) {
            if (!hasTargetFilters(transition)) {
                List<View> targets = transition.getTargets();
                // A leaf is changed only when its target list holds exactly the old targets: the
                // same size and all of them present.
                if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                    // A null newTargets only removes the old ones; adding before removing means a
                    // view in both lists is appended a second time first, so removing one copy
                    // leaves it targeted.
                    int i = newTargets == null ? 0 : newTargets.size();
                    for (int j = 0; j < i; j++) {
                        transition.addTarget((View) newTargets.get(j));
                    }
                    for (int j = oldTargets.size() - 1; j >= 0; j--) {
                        transition.removeTarget((View) oldTargets.get(j));
                    }
                }
            }
            return;
        }
        TransitionSet transitionSet = (TransitionSet) transition;
        int j = transitionSet.getTransitionCount();
        for (int i = 0; i < j; i++) {
            replaceTargets(transitionSet.getTransitionAt(i), oldTargets, newTargets);
        }
    }

    @Override
    public void addTargetView(View view, Object transitionObj) {
        ((Transition) transitionObj).addTarget(view);
    }

    @Override
    public void addTargets(Object transitionObj, ArrayList views) {
        Transition transition = (Transition) transitionObj;
        if (transition == null) {
            return;
        }
        // Sets pass the views down, so only leaves receive targets.
        if ((transition instanceof TransitionSet)) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.getTransitionCount();
            for (int i = 0; i < count; i++) {
                addTargets(transitionSet.getTransitionAt(i), views);
            }
            return;
        }
        // Leaves that filter by id, name or type, or that already have targets, keep what they
        // have.
        if (!hasTargetFilters(transition) && isEmpty(transition.getTargets())) {
            int size = views.size();
            for (int i = 0; i < size; i++) {
                transition.addTarget((View) views.get(i));
            }
        }
    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObj) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transitionObj);
    }

    @Override
    public boolean isTransition(Object transitionObj) {
        return transitionObj instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transition) {
        return transition != null ? ((Transition) transition).clone() : null;
    }

    @Override
    public boolean isLoggable() {
        androidx.fragment.app.y.N(4);
        // The result of the check is not used; this returns false in every case.
        return false;
    }

    @Override
    public boolean logTransition(Object transitionObj) {
        if (androidx.fragment.app.y.N(2)) {
            Objects.toString(transitionObj);
        }
        return false;
    }

    @Override
    public Object mergeTransitions(Object transitionObj, Object transitionObj2, Object transitionObj3) {
        Transition transition = (Transition) transitionObj;
        Transition transition2 = (Transition) transitionObj2;
        Transition transition3 = (Transition) transitionObj3;
        Transition merged = null;
        if (transition != null && transition2 != null) {
            // With both exit and enter transitions, ordering 1 is
            // TransitionSet.ORDERING_SEQUENTIAL, so the first runs to completion before the second
            // starts.
            merged = new TransitionSet().addTransition(transition).addTransition(transition2).setOrdering(1);
        } else if (transition != null) {
            merged = transition;
        } else if (transition2 != null) {
            merged = transition2;
        }
        // The shared-element transition is grouped with the result in a new set with default
        // together ordering, so both run at once; with only transition3 the set holds just it, and
        // with all three null the result is null.
        if (transition3 != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (merged != null) {
                transitionSet.addTransition(merged);
            }
            transitionSet.addTransition(transition3);
            return transitionSet;
        }
        return merged;
    }

    @Override
    public Object mergeSequential(Object outTransitionObj, Object inTransitionObj) {
        TransitionSet transitionSet = new TransitionSet();
        if (outTransitionObj != null) {
            transitionSet.addTransition((Transition) outTransitionObj);
        }
        // inTransitionObj is added unconditionally, so it must not be null; the out transition is
        // optional.
        transitionSet.addTransition((Transition) inTransitionObj);
        return transitionSet;
    }

    @Override
    public void addTransitionListener(Object transitionObj, View nonExistentView, ArrayList nonExistentChildren) {
        ((Transition) transitionObj).addListener(new TargetListener(nonExistentView, nonExistentChildren));
    }

    @Override
    public void addDualListener(Object transitionObj, Object firstTransitionObj, ArrayList mSharedElementFirstOutViews, Object secondTransitionObj, ArrayList mSharedElementLastInViews) {
        Transition transition = ((Transition) transitionObj);
        transition.addListener(new DualTransitionListener(this, firstTransitionObj,
                mSharedElementFirstOutViews, secondTransitionObj, mSharedElementLastInViews));
    }

    @Override
    public void setEpicenterFromView(View view, Object transitionObj) {
        // A null view leaves the epicenter unchanged.
        if (view != null) {
            Transition transition = (Transition) transitionObj;
            Rect epicenter = new Rect();
            // The view's bounds are written into epicenter by the inherited helper.
            setBoundsFromView(epicenter, view);
            transition.setEpicenterCallback(new EpicenterRectCallback(0, epicenter));
        }
    }

    @Override
    public void setEpicenterRect(Object transitionObj, Rect epicenter) {
        ((Transition) transitionObj).setEpicenterCallback(new EpicenterRectCallback(1, epicenter));
    }

    @Override
    public void addCompletionListener(androidx.fragment.app.o fragment, Object nonExistentTransitionObj, CompletionCallback mOnComplete,
            Runnable completeRunnable) {
        ((Transition) nonExistentTransitionObj).addListener(new CompletionListener(completeRunnable));
    }

    @Override
    public void setTargetsForView(Object transitionSetObj, View view, ArrayList exitingViews) {
        TransitionSet transitionSet = (TransitionSet) transitionSetObj;
        List<View> targets = transitionSet.getTargets();
        // The set's own target list is replaced in place: exiting views first with duplicates
        // skipped, then view.
        targets.clear();
        int i = exitingViews.size();
        for (int j = 0; j < i; j++) {
            addIfAbsent(targets, (View) exitingViews.get(j));
        }
        targets.add(view);
        // view is also appended to the caller's list, which is then given to each unfiltered,
        // targetless child; the set's own targets do not block this because addTargets recurses
        // into sets before checking targets.
        exitingViews.add(view);
        addTargets(transitionSet, exitingViews);
    }

    @Override
    public void setTargetsList(Object transitionSetObj, ArrayList oldTargets, ArrayList newTargets) {

        TransitionSet transitionSet = (TransitionSet) transitionSetObj;
        if (transitionSet != null) {
            // The set's own targets become newTargets, then every leaf whose targets were exactly
            // oldTargets is switched as well; a null set is ignored.
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(newTargets);
            replaceTargets(transitionSet, oldTargets, newTargets);
        }
    }

    @Override
    public Object wrapTransition(Object transition) {
        // A non-null transition is wrapped alone in a new set; null stays null.
        if (transition == null) {
            return null;
        }
        TransitionSet newTransition = new TransitionSet();
        newTransition.addTransition((Transition) transition);
        return newTransition;
    }
}
