/*
 * Wraps a selector expression and renders it as the expression followed by a space, as an :is()
 * group or as a :not() group, depending on kind. Any kind other than 0 or 1 behaves as :not.
 */
package unnamed;

public final class PseudoClassSelector extends CachedDelegate {
    public final int kind;

    public PseudoClassSelector(ExpressionNode delegate, int kind) {
        super(delegate);
        this.kind = kind;
    }

    /**
     * For a delegate of length 3, kind 0 gives 24, and every other kind gives 5.
     */
    @Override
    public final int getLength() {
        int i;
        switch (this.kind) {
            case 0:
                i = delegate.getLength() * 8;
                break;
            case 1:
                i = 2 + delegate.getLength();
                break;
            default:
                i = 2 + delegate.getLength();
                break;
        }
        return i;
    }

    @Override
    public final String toString() {
        String string;
        switch (this.kind) {
            case 0:
                string = String.format("%s ", delegate);
                break;
            case 1:
                string = String.format(":is(%s)", delegate);
                break;
            default:
                string = String.format(":not(%s)", delegate);
                break;
        }
        return string;
    }
}
