/*
 * Source element that exposes a named, selectable list of items along with its validator.
 */
package unnamed;

import java.util.List;

public interface ItemSource2 extends SourceElement {
    List getItems();

    String getName();

    ItemListSource getValidator();

    boolean isSelected();
}
