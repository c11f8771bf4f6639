/*
 * Marker interface that extends BaseHandler and adds no members of its own.
 */
package unnamed;

public interface ChainedCallback extends BaseHandler
{

}
