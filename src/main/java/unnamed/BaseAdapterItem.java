/*
 * Abstract subclass of AdapterItemBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseAdapterItem extends AdapterItemBase {
}
