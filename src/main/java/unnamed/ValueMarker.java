/*
 * Declares no members of its own beyond those of ContentSource.
 */
package unnamed;

public interface ValueMarker extends ContentSource {
}
