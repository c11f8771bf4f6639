/*
 * Callbacks for an appcompat ActionMode: creating and preparing its menu, handling item clicks,
 * and tearing the mode down.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback {

    boolean onActionItemClicked2(ActionMode mode, MenuItem item);

    void onDestroyActionMode2(ActionMode mode);

    boolean onCreateActionMode(ActionMode mode, Menu menu);

    boolean onPrepareActionMode(ActionMode mode, Menu menu);
}
