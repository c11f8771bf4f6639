/*
 * Immutable holder pairing a menu popup window with its menu and a size value, all set once in the
 * constructor.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class CacheEntry
{
    public final MenuPopupWindow key;
    public final MenuBuilder value;
    public final int size;
    
    public CacheEntry(final MenuPopupWindow key, final MenuBuilder value, final int size) {
        this.key = key;
        this.value = value;
        this.size = size;
    }
}
