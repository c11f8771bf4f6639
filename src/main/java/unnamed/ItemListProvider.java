/*
 * Joins three interfaces and adds two selection queries: whether anything is selected, and the
 * selected items.
 */
package unnamed;

import java.util.List;

public interface ItemListProvider extends Descriptor, Selectable, Listable {
    boolean hasSelection();

    List getSelectedItems();
}
