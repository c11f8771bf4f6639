/*
 * Lock-free updater for the a, b and c fields of TextFieldBase and the a and b fields of Waiter,
 * working through sun.misc.Unsafe and fixed field offsets. The static block must succeed before
 * any method can run. It obtains Unsafe directly and falls back to a privileged lookup when that
 * throws SecurityException. If the lookup fails or a field is missing, it reports the problem and
 * then throws AssertionError. Each compare-and-set call hands unsafe, the object and the matching
 * offset to the helper for that field.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeFieldAccessor extends CoroutineMarker {

	public static final Unsafe unsafe;
	public static final long zCOffset;
	public static final long zBOffset;
	public static final long zAOffset;
	public static final long xAOffset;
	public static final long xBOffset;

	static {
		Unsafe instance;
		try {
			instance = Unsafe.getUnsafe();
		} catch (SecurityException tryReflectionInstead) {
			try {
				instance = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction());
			} catch (PrivilegedActionException e) {
				ErrorReporter.report("Could not initialize intrinsics", e.getCause());
				throw new AssertionError();
			}
		}
		// Offsets of the fields that are updated through Unsafe.
		try {
			zCOffset = instance.objectFieldOffset(TextFieldBase.class.getDeclaredField("c"));
			zBOffset = instance.objectFieldOffset(TextFieldBase.class.getDeclaredField("b"));
			zAOffset = instance.objectFieldOffset(TextFieldBase.class.getDeclaredField("a"));
			xAOffset = instance.objectFieldOffset(Waiter.class.getDeclaredField("a"));
			xBOffset = instance.objectFieldOffset(Waiter.class.getDeclaredField("b"));
			// Assigned only after all five offsets resolve, so no path leaves unsafe set while an
			// offset is missing.
			unsafe = instance;
		} catch (NoSuchFieldException e) {
			ConstantSupplier.propagate(e);
			throw new AssertionError();
		}
	}

	@Override
	public final boolean compareAndSetB(TextFieldBase textFieldBase, CompletionListener expected, CompletionListener b) {
		return ListenerCas.compareAndSwap(unsafe, textFieldBase, zBOffset, expected, b);
	}

	@Override
	public final boolean compareAndSetA(TextFieldBase textFieldBase, Object expected, Object a) {
		return ValueCas.compareAndSwap(unsafe, textFieldBase, zAOffset, expected, a);
	}

	@Override
	public final boolean compareAndSetC(TextFieldBase textFieldBase, Waiter expected, Waiter c) {
		return WaiterCas.compareAndSwap(unsafe, textFieldBase, zCOffset, expected, c);
	}

	// Swaps in the tombstone and returns the previous value.
	@Override
	public final CompletionListener getB(TextFieldBase textFieldBase) {
		CompletionListener b;
		// If the field already holds TOMBSTONE, the loop stops at once and returns TOMBSTONE. A
		// failed swap means another thread changed the field, so the loop reads it again and
		// retries.
		do {
			b = textFieldBase.b;
		} while (CompletionListener.TOMBSTONE != b && !compareAndSetB(textFieldBase, b, CompletionListener.TOMBSTONE));
		return b;
	}

	// Swaps in the tombstone and returns the previous value.
	@Override
	public final Waiter getC(TextFieldBase textFieldBase) {
		Waiter c;
		// Same retry loop as getB, so once one call returns, every later call sees
		// Waiter.TOMBSTONE.
		do {
			c = textFieldBase.c;
		} while (Waiter.TOMBSTONE != c && !compareAndSetC(textFieldBase, c, Waiter.TOMBSTONE));
		return c;
	}

	@Override
	public final void setB(Waiter node, Waiter b) {
		// Plain putObject with no volatile or ordered write, as in setThread.
		unsafe.putObject(node, xBOffset, b);
	}

	@Override
	public final void setThread(Waiter node, Thread thread) {
		unsafe.putObject(node, xAOffset, thread);
	}

	public UnsafeFieldAccessor() {
		super(0);
	}
}
