/*
 * Wraps an ItemSource and reports its name, read once at construction, as the tag.
 */
package unnamed;

public final class NamedItem extends ParcelAndBarcodeUtils {
    public final String name;
    public final ItemSource source;

    public NamedItem(ItemSource itemSource) {
        this.source = itemSource;
        this.name = itemSource.getName();
    }

    @Override
    public final String getTag() {
        return this.name;
    }
}
