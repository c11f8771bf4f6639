/*
 * Wraps one immutable boolean, with shared TRUE and FALSE instances, though callers may still
 * construct more.
 */
package unnamed;

public final class BooleanFlag {

    public static final BooleanFlag FALSE = new BooleanFlag(false);
    public static final BooleanFlag TRUE = new BooleanFlag(true);

    public final boolean value;

    public BooleanFlag(final boolean value) {
        this.value = value;
    }
}
