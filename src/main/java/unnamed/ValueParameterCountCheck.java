/*
 * Checks how many value parameters a function has: at least n with the first constructor, exactly
 * 2 with the no-argument one. Each constructor passes the matching failure message to
 * ValueParameterChecker.
 */
package unnamed;

public final class ValueParameterCountCheck extends ValueParameterChecker {
    // 0 = at least expectedCount parameters, 1 = exactly expectedCount parameters
    public final int kind;
    public final int expectedCount;

    public ValueParameterCountCheck(int n) {
        // Adds the plural only for n > 1: n = 1 ends in "parameter" and n = 3 in "parameters".
        super(ViewUtils.startMessage(
                n,
                "must have at least ",
                " value parameter"
        ).append(n > 1 ? "s" : "").toString(), 1);
        this.kind = 0;
        this.expectedCount = n;
    }

    @Override
    public boolean matches(FunctionDescriptor function) {
        // Kind 0 accepts a count at or above expectedCount; any other kind requires exactly
        // expectedCount.
        switch (this.kind) {
            case 0:
                return function.getValueParameters().size() >= this.expectedCount;
            default:
                return function.getValueParameters().size() == this.expectedCount;
        }
    }

    public ValueParameterCountCheck() {
        super("must have exactly 2 value parameters", 1);
        this.kind = 1;
        this.expectedCount = 2;
    }
}
