/*
 * Holds the single shared instance, created once during class initialization.
 */
package unnamed;

public final class SingletonObject extends Executors2 {

    public static final SingletonObject INSTANCE;

    static {
        SingletonObject instance;
        instance = new SingletonObject();
        INSTANCE = instance;
    }
}
