package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * These are the four callbacks of Android's ActionMode.Callback, but each receives a
 * DialogDismissAction as the mode.
 */
public interface ActionModeCallback {

    boolean onActionItemClicked2(DialogDismissAction mode, MenuItem item);

    void onDestroyActionMode2(DialogDismissAction mode);

    boolean onCreateActionMode(DialogDismissAction mode, Menu menu);

    boolean onPrepareActionMode(DialogDismissAction mode, Menu menu);
}
