/*
 * Allocates instances by invoking a stored method with the target class and Object.class, after
 * screening out types that cannot be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates instances of a class by reflectively invoking an Unsafe allocation method.
 */
public final class ReflectiveUnsafeAllocator extends ObjectAllocator {
    public final Method newInstance;

    public ReflectiveUnsafeAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object allocate(Class targetClass) throws IllegalAccessException, InvocationTargetException {
        // A non-null error rejects the type; it is reported and null is returned instead of an
        // instance.
        String error = CharAdapters.getInstantiationError(targetClass);
        if (error != null) {
            ErrorReporter2.report("UnsafeAllocator is used for non-instantiable type: "+error);
            return null;
        }
        // The null receiver requires newInstance to be static. Reflection failures propagate as
        // IllegalAccessException or InvocationTargetException.
        return newInstance.invoke(null, targetClass, Object.class);
    }
}
