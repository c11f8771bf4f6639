/*
 * Abstract node with a value. toString gives the simple class name and the value in parentheses,
 * with StringNode content in double quotes.
 */
package unnamed;

public abstract class ValueNode extends BaseNode {
    public abstract Object getValue();

    @Override
    public final String toString() {
        return ViewUtils.append(new StringBuilder().append(getClass().getSimpleName()).append('('), (this instanceof StringNode ? "\"" + ((StringNode) this).content + "\"" : getValue().toString()), ')');

    }
}
