/*
 * Wraps an expression node as a pending addition, reporting the delegate's depth plus two and
 * rendering it followed by " + ".
 */
package unnamed;

public final class AddNode extends CachedDelegate {
    @Override
    public final int depth() {
        return delegate.depth() + 2;
    }

    @Override
    public final String toString() {
        return String.format("%s + ", delegate);
    }

    public AddNode(ExpressionNode expressionNode) {
        super(expressionNode);
    }
}
