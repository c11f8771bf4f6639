/*
 * An action mode drawn in an ActionBarContextView. Title, subtitle and custom view are read from
 * and written to that view, while menu clicks, preparation and finishing go to callback.
 * contextView, context, menu and callback are assigned from outside and must be set before any
 * method that uses them runs. finished makes finish call the callback only once.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends DialogDismissAction implements MenuCallback {
    public ActionListener callback;
    public boolean finished;
    public ActionMenu menu;
    public Context context;
    public ActionBarContextView contextView;
    public WeakReference customViewRef;

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        callback.onFinish(this);
    }

    @Override
    public View getCustomView() {
        // The custom view is held weakly, so this returns null both when none was set and once the
        // view has been collected.
        Reference reference = this.customViewRef;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public boolean onActionItemClicked(ActionMenu menuBuilder, MenuItem menuItem) {
        // Item clicks are passed to the ModeCallback held in callback.delegate; the cast fails if
        // the delegate is of another type.
        return ((ModeCallback) callback.delegate).onActionItemClicked2(this, menuItem);
    }

    @Override
    public ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on every call, using the context view's context.
        return new ActionMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Invalidating re-runs the callback's prepare step with the current menu.
        callback.onPrepare(this, this.menu);
    }

    @Override
    public void onMenuChanged(ActionMenu menuBuilder) {
        // A changed menu is prepared again through invalidate; then, when the context view holds a
        // menu controller in d, its overflow is shown.
        invalidate();
        MenuOverflowController actionMenuView = this.contextView.d;
        if (actionMenuView != null) {
            actionMenuView.showOverflow();
        }
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.s;
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the weak reference as well, so getCustomView then returns null.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public void setSubtitle(int i) {
        // The resource id is resolved through context, so context must be set before the int
        // overloads are used.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public void setTitleOptional(boolean z) {
        // The hint is kept in the inherited titleOptionalHint as well as applied to the view.
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }
}
