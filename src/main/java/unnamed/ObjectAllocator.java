/*
 * Picks, once during class initialization, a way to create objects without running their own
 * constructors and stores it in INSTANCE. Three reflective routes are tried in order, each falling
 * back to the next on any exception, and FailingAllocator is used when none resolves.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator
{
	public abstract Object allocate(Class rawType)
		throws IllegalAccessException, InvocationTargetException;


	public static final ObjectAllocator INSTANCE;

	static {
		ObjectAllocator objectAllocator;
		try {
			// First choice is the Unsafe singleton, read from its private theUnsafe field, whose
			// allocateInstance runs no constructor.
			final Class<?> cUnsafe = Class.forName("sun.misc.Unsafe");
			final Field fUnsafe = cUnsafe.getDeclaredField("theUnsafe");
			fUnsafe.setAccessible(true);
			final Object unsafe = fUnsafe.get(null);
			final Method allocateInstance = cUnsafe.getMethod("allocateInstance", Class.class);
			objectAllocator = new UnsafeInstanceAllocator(allocateInstance, unsafe);
		} catch (Exception ignored) {
			// fall back to ObjectStreamClass.newInstance with the constructor id of Object
			try {
				final Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
				getConstructorId.setAccessible(true);
				// The constructor id is looked up once here and reused for every allocation.
				final int constructorId = (int) getConstructorId.invoke(null, Object.class);
				final Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
				newInstance.setAccessible(true);
				objectAllocator = new StreamClassAllocator( newInstance, constructorId);
			} catch (Exception ignored2) {
				// fall back to ObjectInputStream.newInstance
				try {
					// Last reflective route is a hidden ObjectInputStream method taking the class
					// to create and a second Class argument.
					final Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
					newInstance.setAccessible(true);
					objectAllocator = new ReflectiveUnsafeAllocator(newInstance);
				} catch (Exception ex) {
					objectAllocator = new FailingAllocator();
				}
			}
		}
		INSTANCE = objectAllocator;
	}

}
