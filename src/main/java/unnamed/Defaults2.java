/*
 * Holds a shared instance and a FloatAdapters pool, both created at class load.
 */
package unnamed;

public final class Defaults2
{
    public static final Defaults2 INSTANCE;
    public static final FloatAdapters defaultPool;

    static {
        INSTANCE = new Defaults2();
        defaultPool = new FloatAdapters(21);
    }
}
