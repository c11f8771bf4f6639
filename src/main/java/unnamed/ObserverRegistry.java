/*
 * Indexes observer methods by event type and calls them reflectively on a target object. The
 * constructor keeps the given method-to-event map and builds its inverse, event to method list.
 * dispatchEvent takes one such list and passes each method as many of source and event as it
 * declares. A wrapped exception or an access failure ends the dispatch early.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {
    /**
     * Inverse of methodEvents; list order follows the HashMap's iteration order, which is
     * unspecified.
     */
    public final HashMap<EventType, List<ObserverMethod>> eventObservers;
    public final HashMap<ObserverMethod, EventType> methodEvents;

    /**
     * The map is stored, not copied, so later edits show in methodEvents but not in
     * eventObservers.
     */
    public ObserverRegistry(HashMap<ObserverMethod, EventType> map) {
        this.methodEvents = map;
        HashMap<EventType, List<ObserverMethod>> hashMap = new HashMap<>();
        this.eventObservers = hashMap;
        // Group the observer methods by the event they handle
        for (Map.Entry<ObserverMethod, EventType> entry : map.entrySet()) {
            EventType value = entry.getValue();
            List<ObserverMethod> list = hashMap.get(value);
            if (list == null) {
                list = new ArrayList<>();
                hashMap.put(value, list);
            }
            list.add(entry.getKey());
        }
    }

    /**
     * A null list is a no-op, and a method with paramCount above 2 is skipped without notice.
     */
    public static void dispatchEvent(List<ObserverMethod> list, LifecycleSource lifecycleSource, EventType eventType, ObserverTarget observer) {
        if (list != null) {
            // Called in reverse order; paramCount tells how many arguments the method takes
            for (int size = list.size() - 1; size >= 0; size--) {
                ObserverMethod observerMethod = list.get(size);
                Method method = observerMethod.method;
                try {
                    int i = observerMethod.paramCount;
                    if (i == 0) {
                        // Method.invoke treats a null argument array as empty, so the method runs
                        // with no arguments.
                        method.invoke(observer, null);
                    } else if (i == 1) {
                        method.invoke(observer, lifecycleSource);
                    } else if (i == 2) {
                        method.invoke(observer, lifecycleSource, eventType);
                    }
                } catch (InvocationTargetException e) {
                    // Reports the observer's own exception; methods at lower indexes are then not
                    // called.
                    ErrorReporter.reportFailure("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    // Access failures are passed on and likewise stop the remaining calls.
                    ConstantSupplier.handleException(e2);
                    return;
                }
            }
        }
    }
}
