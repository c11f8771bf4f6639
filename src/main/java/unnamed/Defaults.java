/*
 * Holds a shared instance and a ValueHolder initialised with EmptyValue.INSTANCE.
 */
package unnamed;

public final class Defaults {
    public static final Defaults shared = new Defaults();
    public static final ValueHolder holder = new ValueHolder(EmptyValue.INSTANCE);
}
