/*
 * Concrete node type that adds nothing beyond BaseNode.
 */
package unnamed;

public final class HtmlElement extends BaseNode {}
