/*
 * Accessibility delegate for RecyclerView item views. Each callback first looks up a per-view
 * delegate in a weak map and forwards to it, otherwise it falls back to the base behaviour.
 * Node-info and action calls also require that the RecyclerView, reached through the AdapterHost,
 * has no pending adapter updates and has a layout manager. Only then is the layout manager asked
 * to fill item node info and the per-view delegates consulted.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final AdapterHost host;
    /**
     * Maps views to their own delegates. Weak keys let an entry drop away once its view is no
     * longer referenced elsewhere.
     */
    public final WeakHashMap delegates = new WeakHashMap();

    public RecyclerViewAccessibilityDelegate(AdapterHost host) {
        this.host = host;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(host, event);
        }
        // Without a per-view delegate, the base delegate held by the superclass handles the event
        // and supplies the result.
        return mOriginalDelegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(host);
        }
        // Falls back to the superclass's own provider.
        return super.getAccessibilityNodeProvider(host);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(host, event);
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AdapterHost adapterHost = this.host;
        RecyclerView recyclerView = adapterHost.recyclerView;
        RecyclerView rv = recyclerView;
        // Item node info is built only while the adapter has no pending updates and a layout
        // manager exists, because the layout manager fills the item's info first.
        if (!recyclerView.hasPendingAdapterUpdates() && rv.getLayoutManager() != null) {
            rv.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
            AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
            if (delegate != null) {
                delegate.onInitializeAccessibilityNodeInfo(host, info);
            } else {
                // The original delegate receives the wrapped framework node, info.mInfo, not the
                // compat wrapper.
                mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, info.mInfo);
            }
        } else {
            // While the list is mid-update or has no layout manager, only the default node info is
            // set and per-view delegates are skipped.
            mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, info.mInfo);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(host, event);
        } else {
            super.onPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // The lookup uses the parent ViewGroup, not the child, as the map key.
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(host, child, event);
        }
        return mOriginalDelegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        AdapterHost adapterHost = this.host;
        RecyclerView recyclerView = adapterHost.recyclerView;
        RecyclerView rv = recyclerView;
        // Actions reach per-view delegates only while the list is stable and has a layout manager;
        // otherwise the base handling alone decides.
        if (!recyclerView.hasPendingAdapterUpdates() && rv.getLayoutManager() != null) {
            AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
            // The per-view delegate, or the base handling when there is none, may consume the
            // action. If it does not, false is returned.
            if (delegate != null ? delegate.performAccessibilityAction(host, action, args) : super.performAccessibilityAction(host, action, args)) {
                return true;
            }
            Recycler recycler = rv.getLayoutManager().mRecyclerView.mRecycler;
            return false;
        }
        return super.performAccessibilityAction(host, action, args);
    }

    @Override
    public final void sendAccessibilityEvent(View host, int type) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(host, type);
        } else {
            super.sendAccessibilityEvent(host, type);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }
}
