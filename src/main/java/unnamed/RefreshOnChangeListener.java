/*
 * Marks the shared cache as changed and refreshes it whenever any watched value or list item
 * changes, ignoring which key, index or value changed.
 */
package unnamed;

import unnamed.StateHost.CacheState;

public final class RefreshOnChangeListener implements ValueChangeListener {

    public final CacheState cache;

    public RefreshOnChangeListener(CacheState cache) {
        this.cache = cache;
    }

    @Override
    public final void onValueChanged(String key, Object value) {
        cache.changed = true;
        cache.refresh();
    }

    @Override
    public final void onItemChanged(int index, String item) {
        cache.changed = true;
        cache.refresh();
    }
}
