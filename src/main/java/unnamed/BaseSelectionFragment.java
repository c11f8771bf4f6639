/*
 * Fragment base holding the selected ids in insertion order; each instance starts with an empty
 * set.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class BaseSelectionFragment extends Fragment
{
    public final LinkedHashSet selectedIds;
    
    public BaseSelectionFragment() {
        this.selectedIds = new LinkedHashSet();
    }
}
