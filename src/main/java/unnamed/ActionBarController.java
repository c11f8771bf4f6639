/*
 * Abstract contract for an action bar: subclasses must supply showing state, menu-key handling,
 * display options, a themed context, menu invalidation, home and up toggles, animation switching
 * and the window title. The remaining hooks are optional; their defaults return false, do nothing,
 * or, for startActionMode, return null.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import androidx.appcompat.view.ActionMode;

public abstract class ActionBarController {
    public abstract boolean isShowing();

    public boolean collapseActionView() {
        return false;
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public abstract boolean performMenuKeyEvent(int keyCode, KeyEvent event);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract void invalidateOptionsMenu();

    public void onDestroyActionMode() {}

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setWindowTitle(CharSequence title);

    public ActionMode startActionMode(BaseSeekBarHelper callback) {
        return null;
    }
}
