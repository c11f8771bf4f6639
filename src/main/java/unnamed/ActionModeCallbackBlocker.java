package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Text-selection action mode callback that never starts the mode, so no copy/paste menu appears on
 * a field (CMTextInput with long-click turned off, kind 2).
 */
public final class ActionModeCallbackBlocker implements ActionMode.Callback {
    /** kind is the caller's code of the field (2: CMTextInput); every kind blocks alike. */
    public ActionModeCallbackBlocker(int kind) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
