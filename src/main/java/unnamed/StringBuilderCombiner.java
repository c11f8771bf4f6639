/*
 * Merges two partial string-join states by appending the second one's text to the first one's
 * builder. The second one's builder is then cleared, so only the first stays usable.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class StringBuilderCombiner implements BinaryOperator {
    public Object apply(Object first, Object second) {
        StringJoinState target = (StringJoinState) first;
        StringJoinState other = (StringJoinState) second;
        String text = BuilderUtils.asString(other.builder);
        other.builder = null;
        ArrayValidator.validate(target.builder);
        target.builder.append(text);
        return target;
    }
}
