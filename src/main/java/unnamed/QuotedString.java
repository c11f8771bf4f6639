/*
 * Literal whose type resolves to the resolver's built-in string type and which prints its value
 * inside double quotes.
 */
package unnamed;

public final class QuotedString extends LiteralValue {
    @Override
    public final ResultCallback getType(Resolver resolver) {
        return resolver.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        // The value is cast to String when printed, so it must hold a String.
        return ViewUtils.buildString(new StringBuilder("\""), (String) value, '"');
    }

    public QuotedString(Object value) {
        super(value);
    }
}
