/*
 * Dispatches nested-scroll events from a ViewGroup to one ancestor per input type. Type 0 uses
 * touchNestedScrollingParent, type 1 uses nonTouchNestedScrollingParent, and any other type has no
 * parent. Calls run in order: startNestedScroll finds and records the ancestor, the dispatch
 * methods forward scroll and fling deltas to it, and stopNestedScroll notifies and clears it.
 * Parents implementing NestedScrollCallbacks get typed callbacks; other parents get the plain
 * ViewParent calls for type 0 only, with AbstractMethodError caught.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Objects;

/**
 * Helper class for implementing a nested scrolling child
 */
public final class NestedScrollDispatcher {
    /**
     * Gates start and every dispatch. stopNestedScroll runs regardless, so a recorded parent is
     * still released after disabling.
     */
    public boolean nestedScrollingEnabled;
    public ViewParent touchNestedScrollingParent;
    public ViewParent nonTouchNestedScrollingParent;
    public final ViewGroup view;
    /**
     * Lazily allocated scratch array used when a caller passes no consumed array. It is reused
     * across calls, so its contents hold only until the next dispatch.
     */
    public int[] tempNestedScrollConsumed;

    public NestedScrollDispatcher(ViewGroup view) {
        this.view = view;
    }

    /**
     * Flings always go to the type 0 parent. A parent whose class lacks onNestedPreFling throws
     * AbstractMethodError, which is reported as not consumed.
     */
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollingParent(0);
            if (parent != null) {
                try {
                    return parent.onNestedPreFling(view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Offers dx and dy to the parent before the child scrolls; consumed receives what the parent
     * took.
     */
    public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollingParent(type);
            if (parent != null) {
                // Zero deltas skip the parent entirely and report nothing consumed, with any
                // offset reset to (0, 0).
                if (dx != 0 || dy != 0) {
                    int startX = 0;
                    int startY = 0;
                    // The window position is sampled before and after the parent call, so the
                    // difference tells the caller how far the view moved. For example, y of 200
                    // before and 150 after gives offsetInWindow[1] = -50.
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }

                    if (consumed == null) {
                        if (tempNestedScrollConsumed == null) {
                            tempNestedScrollConsumed = new int[2];
                        }
                        consumed = tempNestedScrollConsumed;
                    }

                    // Consumed is cleared before the parent fills it, so the return value reflects
                    // only this call.
                    consumed[0] = 0;
                    consumed[1] = 0;
                    if (parent instanceof NestedScrollCallbacks) {
                        ((NestedScrollCallbacks) parent).onNestedPreScroll(view, dx, dy, consumed,
                                                                           type);
                    } else if (type == 0) {
                        // Plain ViewParent parents are reached only for type 0; for type 1 they
                        // are skipped and consume nothing.
                        try {
                            parent.onNestedPreScroll(view, dx, dy, consumed);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }
                    // True when the parent took any part of either axis; for example, consumed {0,
                    // 30} gives true.
                    return consumed[0] != 0 || consumed[1] != 0;
                } else if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }
        return false;
    }

    /**
     * Reports a child scroll after the child has taken its share, passing both the consumed and
     * the leftover deltas to the recorded parent of the given type.
     */
    public final boolean dispatchNestedScroll(int dxConsumed,
                                       int dyConsumed,
                                       int dxUnconsumed,
                                       int dyUnconsumed,
                                       int[] offsetInWindow,
                                       int type,
                                       int[] consumed) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollingParent(type);
            if (parent != null) {
                // Unlike pre-scroll, any nonzero consumed or unconsumed delta is forwarded, and
                // the method then returns true whether or not the parent used it.
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    int startX = 0;
                    int startY = 0;
                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }

                    // Only the scratch array is zeroed; a caller-supplied consumed array keeps its
                    // existing values and is added to.
                    if (consumed == null) {
                        if (tempNestedScrollConsumed == null) {
                            tempNestedScrollConsumed = new int[2];
                        }
                        consumed = tempNestedScrollConsumed;
                        consumed[0] = 0;
                        consumed[1] = 0;
                    }
                    // ViewLayoutListener parents receive the consumed array and record their own
                    // consumption into it.
                    if (parent instanceof ViewLayoutListener) {
                        ((ViewLayoutListener) parent).onLayout(view, dxConsumed, dyConsumed,
                                                                     dxUnconsumed, dyUnconsumed,
                                                                     type, consumed);
                    } else {
                        // For other parents the whole unconsumed delta is counted as consumed up
                        // front; for example, consumed {0, 0} with unconsumed (5, -12) becomes {5,
                        // -12}.
                        consumed[0] += dxUnconsumed;
                        consumed[1] += dyUnconsumed;
                        if (parent instanceof NestedScrollCallbacks) {
                            ((NestedScrollCallbacks) parent).onNestedScroll(view,
                                                                                  dxConsumed,
                                                                                  dyConsumed,
                                                                                  dxUnconsumed,
                                                                                  dyUnconsumed, type);
                        } else if (type == 0) {
                            try {
                                parent.onNestedScroll(view,
                                                            dxConsumed,
                                                            dyConsumed,
                                                            dxUnconsumed,
                                                            dyUnconsumed);
                            } catch (AbstractMethodError e) {
                                Objects.toString(parent);
                            }
                        }
                    }

                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }

                    return true;
                }

                // With all deltas zero nothing is sent, and the offset reads (0, 0).
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }
        return false;
    }

    /**
     * Types other than 0 and 1 yield null, which makes dispatch and stop do nothing for them.
     */
    public final ViewParent getNestedScrollingParent(int type) {
        switch(type) {
        case 0:
            return touchNestedScrollingParent;
        case 1:
            return nonTouchNestedScrollingParent;
        default:
            return null;
        }
    }

    public final boolean hasNestedScrollingParent(int type) {
        return getNestedScrollingParent(type) != null;
    }

    public final boolean startNestedScroll(int axes, int type) {
        // A parent already recorded for this type returns true without notifying anyone again.
        if (hasNestedScrollingParent(type)) {
            return true;
        } else {
            if (nestedScrollingEnabled) {
                // childTemp tracks the direct child of the ancestor being asked, so each parent
                // learns which of its children contains the scrolling view.
                View childTemp = view;
                for (ViewParent parent = view.getParent();
                     parent != null;
                     parent = parent.getParent()) {
                    // The walk stops at the first ancestor that accepts. Ancestors that decline,
                    // and plain parents asked about a non-zero type, are passed over.
                    boolean result = false;
                    if (parent instanceof NestedScrollCallbacks) {
                        result =
                                ((NestedScrollCallbacks) parent).onStartNestedScroll(
                                        childTemp, view, axes, type);
                    } else if (type == 0) {
                        try {
                            result = parent.onStartNestedScroll(childTemp, view, axes);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                            result = false;
                        }
                    }
                    if (result) {
                        // Only types 0 and 1 are recorded. Another type accepted by a
                        // NestedScrollCallbacks parent still gets the accepted callback and true,
                        // but leaves no parent to dispatch to.
                        switch(type) {
                        case 0:
                            touchNestedScrollingParent = parent;
                            break;
                        case 1:
                            nonTouchNestedScrollingParent = parent;
                            break;
                        }

                        if (parent instanceof NestedScrollCallbacks) {
                            ((NestedScrollCallbacks) parent).onNestedScrollAccepted(
                                    childTemp, view, axes, type);
                        } else if (type == 0) {
                            try {
                                parent.onNestedScrollAccepted(childTemp, view, axes);
                            } catch (AbstractMethodError e) {
                                Objects.toString(parent);
                            }
                        }

                        return true;
                    }

                    // A non-View ancestor leaves childTemp unchanged as the walk continues upward.
                    if (parent instanceof View) {
                        childTemp = (View) parent;
                    }
                }

                // No ancestor accepted, so nothing is recorded.
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Notifies the recorded parent and then clears its slot, so a following startNestedScroll
     * searches the hierarchy again. With no recorded parent it does nothing.
     */
    public final void stopNestedScroll(int type) {
        ViewParent parent = getNestedScrollingParent(type);
        if (parent != null) {
            if (parent instanceof NestedScrollCallbacks) {
                ((NestedScrollCallbacks) parent).onStopNestedScroll(view, type);
            } else if (type == 0) {
                try {
                    parent.onStopNestedScroll(view);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
            switch(type) {
            case 0:
                touchNestedScrollingParent = null;
                break;
            case 1:
                nonTouchNestedScrollingParent = null;
            }
        }
    }
}
