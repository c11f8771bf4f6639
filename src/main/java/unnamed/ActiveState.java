/*
 * Singleton marker whose only behaviour is printing itself as "Active", reached through the static
 * instance field.
 */
package unnamed;

public final class ActiveState implements kotlinx.coroutines.NotCompleted {
    public static final ActiveState instance;

    @Override
    public final String toString() {
        return "Active";
    }

    static {
        instance = new ActiveState();
    }
}
