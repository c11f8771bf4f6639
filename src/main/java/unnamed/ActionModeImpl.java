/*
 * Provides an action mode whose title, subtitle and custom view live in the host's context bar
 * view, and whose menu events go to an ActionListener callback. The constructor builds a
 * MenuBuilder and stores itself in the menu's e field, so selections and mode changes arrive back
 * through onMenuItemSelected and onMenuModeChange. Most operations act only while this instance is
 * the host's activeMode. finish either runs the destroy callback or, while the host is suspended,
 * parks it on the host, then clears the callback and resets host state.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl
        extends DialogDismissAction
        implements ActionModeWrapper
{
    public final ActionBarHost actionBarHost;
    public final Context context;
    public final MenuBuilder menu;

    public ActionListener callback;
    public WeakReference customViewRef;

    public ActionModeImpl(ActionBarHost host, Context context, ActionListener callback) {
        actionBarHost = host;
        this.context = context;
        this.callback = callback;
        MenuBuilder menu = new MenuBuilder(context);
        menu.l = 1;
        this.menu = menu;
        menu.e = this;
    }

    @Override
    public void finish() {
        ActionBarHost host = actionBarHost;
        // Makes finish a no-op when another mode has replaced this one or when it already ran,
        // because activeMode is nulled at the end.
        if (this != actionBarHost.activeMode) {
            return;
        }
        // While the host is suspended the destroy callback is not invoked here; the host keeps
        // this mode and its callback to deliver later.
        if (host.suspended) {
            host.deferredMode = this;
            host.deferredCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // With the callback cleared, onMenuItemSelected returns false and onMenuModeChange does
        // nothing from now on.
        this.callback = null;
        host.setSuspended(false);
        ActionBarContextView contextView = host.contextView;
        // The context view's e() runs only when its k field is null.
        if (contextView.k == null) {
            contextView.e();
        }
        host.overlayLayout.setHideOnContentScrollEnabled(host.hideOnContentScroll);
        // Cleared last so that invalidate and a repeated finish see this mode as inactive.
        host.activeMode = null;
    }

    @Override
    public View getCustomView() {
        // Null until setCustomView has been called; the weak reference can also yield null once
        // the view is collected.
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionListener callback = this.callback;
        if (callback != null) {
            ActionModeCallback listener = (ActionModeCallback) callback.actionCallback;
            return listener.onActionItemClicked2(this, menuItem);
        }
        return false;
    }

    @Override
    public MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarHost.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarHost.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        if (this != actionBarHost.activeMode) {
            return;
        }
        MenuBuilder menu = this.menu;
        // w() and v() bracket the prepare callback; v() sits in finally so it still runs if
        // onPrepareActionMode throws.
        menu.w();
        try {
            this.callback.onPrepareActionMode(this, menu);
        } finally {
            menu.v();
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        // Acts only before finish, while a callback is still set; the presenter refresh is skipped
        // when the context view has none.
        if (callback != null) {
            invalidate();
            ActionMenuPresenter presenter = actionBarHost.contextView.d;
            if (presenter != null) {
                presenter.l();
            }
        }
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarHost.contextView.s;
    }

    @Override
    public void setCustomView(View view) {
        actionBarHost.contextView.setCustomView(view);
        // Held weakly so this object alone does not keep the view alive.
        customViewRef = new WeakReference(view);
    }

    @Override
    public void setSubtitle(int i) {
        // The resource id is resolved through the host's context, not the context passed to this
        // mode.
        setSubtitle(actionBarHost.context.getResources().getString(i));
    }

    @Override
    public void setSubtitle(CharSequence sequence) {
        actionBarHost.contextView.setSubtitle(sequence);
    }

    @Override
    public void setTitle(int i) {
        setTitle(actionBarHost.context.getResources().getString(i));
    }

    @Override
    public void setTitle(CharSequence sequence) {
        actionBarHost.contextView.setTitle(sequence);
    }

    @Override
    public void setTitleOptional(boolean b) {
        // Stores the flag in the inherited field as well, but isTitleOptional reads it back from
        // the context view's s field.
        this.titleOptional = b;
        actionBarHost.contextView.setTitleOptional(b);
    }
}
