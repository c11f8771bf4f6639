/*
 * Marker interface that declares no members beyond those of StoreOwner.
 */
package unnamed;

public interface ChainedStateMarker extends StoreOwner {
}
