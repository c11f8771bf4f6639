/*
 * An abstract base whose constructor always passes null to the StringifyingSerializer constructor.
 */
package unnamed;

public abstract class NullParentBase extends StringifyingSerializer {
    protected NullParentBase() {
        super(null);
    }
}
