/*
 * Declares no members of its own and extends BaseHandler only.
 */
package unnamed;

public interface MarkerType
extends BaseHandler {
}
