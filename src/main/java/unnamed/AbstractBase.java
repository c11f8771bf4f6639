/*
 * Base class that builds its StringifyingSerializer parent with a null argument.
 */
package unnamed;

public abstract class AbstractBase extends StringifyingSerializer {
    protected AbstractBase() {
        super(null);
    }
}
