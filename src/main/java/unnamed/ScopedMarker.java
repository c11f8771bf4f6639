/*
 * Declares no members of its own beyond those of BaseHandler.
 */
package unnamed;

public interface ScopedMarker
	extends BaseHandler
{
}
