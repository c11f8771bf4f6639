/*
 * Obtains the sun.misc.Unsafe instance by reading each declared field of Unsafe reflectively and
 * returning the first value that is an Unsafe, or null if none is. run exposes this as a
 * PrivilegedExceptionAction.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
	public static Unsafe getUnsafe()
			throws IllegalAccessException {
		for (final Field field: Unsafe.class.getDeclaredFields()) {
			field.setAccessible(true);
			final Object obj = field.get(null);
			if (Unsafe.class.isInstance(obj))
				return Unsafe.class.cast(obj);
		}
		
		return null;
	}
	
	
	@Override
	public final Object run()
			throws IllegalAccessException {
		return getUnsafe();
	}
	
}
