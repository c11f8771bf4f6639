/*
 * Selector evaluator holding one of three forms chosen by kind: normalised text to contain (0), a
 * pseudo-class string (1) or a MatchPattern (2). cost and toString both switch on kind, and value
 * is cast to the matching type.
 */
package unnamed;

public final class CssSelector extends SelectorEvaluator {
    public final int kind;
    public final Object value;

    /**
     * The query is written into a pooled builder, handed back as text by releaseBuilder, and then
     * passed through DeviceUtils.normalize.
     */
    public CssSelector(String cssQuery) {
        kind = 0;
        StringBuilder b = ListJoiner.borrowBuilder();
        ListJoiner.appendNormalisedText(cssQuery, b, false);
        String q = ListJoiner.releaseBuilder(b);
        value = DeviceUtils.normalize(q);
    }

    /**
     * Pseudo-class selectors are cheapest at 1, text matching costs 6 and patterns cost 8.
     */
    @Override
    public final int cost() {
        switch (kind) {
            case 0:
                return 6;
            case 1:
                return 1;
            default:
                return 8;
        }
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return ViewLabelUtils.concat(":contains(", (String) value, ")");
            case 1:
                return (String) value;
            default:
                return String.format(":matches(%s)", (MatchPattern) value);
        }
    }

    /**
     * Prefixes the name with two colons, e.g. first becomes ::first.
     */
    public CssSelector(Class clazz, String pseudoClass) {
        kind = 1;
        value = "::".concat(pseudoClass);
    }

    public CssSelector(MatchPattern pattern) {
        kind = 2;
        value = pattern;
    }
}
