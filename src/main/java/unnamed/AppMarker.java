/*
 * Marker interface that inherits every member of ContextAction and declares none.
 */
package unnamed;

public interface AppMarker extends ContextAction {
}
