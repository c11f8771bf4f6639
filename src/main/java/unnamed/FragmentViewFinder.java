/*
 * Looks up views for a DialogFragment, asking the parent container first and falling back to the
 * fragment's dialog. hasSource and findViewById both check the parent before the fragment.
 * findViewById returns null when the parent has no source and the fragment holds no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentViewFinder extends ViewContainer {
    public final DialogFragment fragment;
    public final ViewContainer parentFinder;

    @Override // unnamed.ViewContainer
    public final boolean hasSource() {
        return this.parentFinder.hasSource() || this.fragment.p;
    }

    @Override // unnamed.ViewContainer
    public final View findViewById(int i) {
        ViewContainer viewContainer = this.parentFinder;
        if (viewContainer.hasSource()) {
            return viewContainer.findViewById(i);
        }
        Dialog dialog = this.fragment.l;
        return dialog != null ? dialog.findViewById(i) : null;
    }

    public FragmentViewFinder(DialogFragment dialogFragment, ViewContainer viewContainer) {
        this.fragment = dialogFragment;
        this.parentFinder = viewContainer;
    }
}
