/*
 * Describes one event subscriber method: its Method, event type, thread mode, priority and sticky
 * flag. Equality compares a lazily built text key of declaring class, method name and event type.
 * The hash comes from the Method itself.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethodInfo {
    /**
     * Stays null until buildKey runs, and equals builds it on demand.
     */
    public String methodString;
    public final Method method;
    public final ThreadMode threadMode;
    public final Class eventType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethodInfo(Method method, Class eventType, ThreadMode threadMode, int priority,
                                boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    // Lazily builds "DeclaringClass#method(EventType" used for equality.
    public synchronized void buildKey() {
        if (methodString == null) {
            methodString = new StringBuilder(64).append(method.getDeclaringClass().getName()).append('#')
                    .append(method.getName()).append('(').append(eventType.getName()).toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SubscriberMethodInfo) {
            // Both sides build their keys before comparing, since either may still be null.
            buildKey();
            SubscriberMethodInfo otherInfo = (SubscriberMethodInfo) other;
            otherInfo.buildKey();
            return methodString.equals(otherInfo.methodString);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal keys imply the same declaring class and method name, and those fields determine
        // Method.hashCode, so this hash is consistent with equals.
        return method.hashCode();
    }
}
