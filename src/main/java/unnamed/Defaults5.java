/*
 * Holds one shared DefaultValue instance, created when the class loads.
 */
package unnamed;

public abstract class Defaults5 {
    public static final DefaultValue defaultInstance = new DefaultValue();
}
