package unnamed;

/**
 * Always passes null to the StringifyingSerializer constructor.
 */
public abstract class NullParentBase
extends StringifyingSerializer {
    protected NullParentBase() {
        super(null);
    }
}
