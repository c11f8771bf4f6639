/*
 * Looks up a registered service by class, or checks that one exists.
 */
package unnamed;

public interface ComponentRegistry {
    RegisteredService getService(Class tKClass);

    boolean hasService(Class tKClass);
}
