/*
 * Item source that also reports whether it is valid, its item list and item details.
 */
package unnamed;

import java.util.List;

public interface ItemListSource extends ItemSource {
    boolean isValid();

    List getItems();

    ItemDetails getDetails();
}
