/*
 * Marker interface that extends BaseHandler2 and declares nothing of its own.
 */
package unnamed;

public interface ExtendedHandler extends BaseHandler2 {
}
