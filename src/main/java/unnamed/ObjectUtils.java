package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null-safe equality and the "property not set" failures that the app's listeners raise when a view
 * or field they need was never assigned.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Both null, or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean safeEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    /** True when [a] is null or equals [b] (used to show "-" for empty values). */
    public static boolean isNullOrEqual(Object a, Object b) {
        return a == null || a.equals(b);
    }

    /** Throws: the property [name] was read before it was set. */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitialized(name);
    }

    public static void throwUninitializedPropertyAccess(String name) {
        throwUninitialized(name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throwUninitialized(name);
    }

    public static void reportMissingView(String name) {
        throwUninitialized(name);
    }

    public static void fail(String name) {
        throwUninitialized(name);
    }

    public static void checkNotNull(String name) {
        throwUninitialized(name);
    }

    /** Throws: a required field [name] is null. */
    public static void throwNullField(String name) {
        throw new NullPointerException(name + " must not be null");
    }

    /** Throws: the parameter [name] is null. */
    public static void throwNullParameter(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
