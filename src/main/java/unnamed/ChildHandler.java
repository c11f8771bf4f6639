/*
 * Marker interface that extends BaseHandler without adding any members of its own.
 */
package unnamed;

public interface ChildHandler extends BaseHandler {}
