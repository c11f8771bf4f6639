/*
 * Marker interface: a BaseHandler with no extra methods.
 */
package unnamed;

public interface LoggingHook extends BaseHandler {
}
