/*
 * Memory accessor built on sun.misc.Unsafe. Boolean and byte accesses go through UnsafeUtil
 * helpers chosen by the static flag UnsafeUtil.g. Float and double values pass through their int
 * and long bit patterns using the inherited getInt, getLong, putInt and putLong. variant selects a
 * switch branch in each method, but case 0 and the default branch run the same steps, so any
 * variant gives the same result.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase
{
    /**
     * Only picks a switch branch; the two branches are identical in every method here.
     */
    public final int variant;

    public UnsafeMemoryAccessor(final Unsafe unsafe, final int variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public final boolean getBoolean(final long n, final Object o) {
        switch (variant) {
            default:
                // When UnsafeUtil.g is true the result of UnsafeUtil.b is returned, otherwise that
                // of UnsafeUtil.c. Both take the offset first and the object second.
                if (UnsafeUtil.g) {
                    return UnsafeUtil.b(n, o);
                }
                return UnsafeUtil.c(n, o);
            case 0:
                final Object o2=o;
                final long n2=n;
                if (UnsafeUtil.g) {
                    return UnsafeUtil.b(n2, o2);
                }
                return UnsafeUtil.c(n2, o2);
        }
    }

    @Override
    public final double getDouble(final long n, final Object o) {
        switch (variant) {
            default:
                // Mirrors putDouble: the inherited getLong result is reinterpreted bit for bit as
                // a double.
                return Double.longBitsToDouble(this.getLong(n, o));
            case 0:
                final long n2=n;
                final Object o2=o;
                return Double.longBitsToDouble(this.getLong(n2, o2));
        }
    }

    @Override
    public final float getFloat(final long n, final Object o) {
        switch (variant) {
            default:
                return Float.intBitsToFloat(this.getInt(n, o));
            case 0:
                final long n2=n;
                final Object o2=o;
                return Float.intBitsToFloat(this.getInt(n2, o2));
        }
    }

    @Override
    public final void putBoolean(final Object o, final long n, final boolean b) {
        switch (variant) {
            default:
                if (UnsafeUtil.g) {
                    // The boolean becomes one byte, 1 for true and 0 for false, and goes through
                    // the same UnsafeUtil.k or UnsafeUtil.l pair that putByte uses.
                    UnsafeUtil.k(o, n, (byte)(b ? 1 : 0));
                    return;
                }
                UnsafeUtil.l(o, n, (byte)(b ? 1 : 0));
                return;
            case 0:
                final Object o2=o;
                final long n2=n;
                final boolean b2=b;
                if (UnsafeUtil.g) {
                    UnsafeUtil.k(o2, n2, (byte)(b2 ? 1 : 0));
                    return;
                }
                UnsafeUtil.l(o2, n2, (byte)(b2 ? 1 : 0));
                return;
        }
    }

    @Override
    public final void putByte(final Object o, final long n, final byte b) {
        switch (variant) {
            default:
                if (UnsafeUtil.g) {
                    UnsafeUtil.k(o, n, b);
                    return;
                }
                UnsafeUtil.l(o, n, b);
                return;
            case 0:
                final Object o2=o;
                final long n2=n;
                final byte b2=b;
                if (UnsafeUtil.g) {
                    UnsafeUtil.k(o2, n2, b2);
                    return;
                }
                UnsafeUtil.l(o2, n2, b2);
                return;
        }
    }

    @Override
    public final void putDouble(final Object o, final long n, final double n2) {
        switch (variant) {
            default:
                // doubleToLongBits collapses every NaN into one canonical bit pattern before the
                // long is written.
                this.putLong(o, n, Double.doubleToLongBits(n2));
                return;
            case 0:
                final Object o2=o;
                final long n3=n;
                final double n4=n2;
                this.putLong(o2, n3, Double.doubleToLongBits(n4));
        }
    }

    @Override
    public final void putFloat(final Object o, final long n, final float n2) {
        switch (variant) {
            default:
                // floatToIntBits likewise collapses every NaN into one canonical int before
                // putInt.
                this.putInt(o, n, Float.floatToIntBits(n2));
                return;
            case 0:
                final Object o2=o;
                final long n3=n;
                final float n4=n2;
                this.putInt(o2, n3, Float.floatToIntBits(n4));
        }
    }

    @Override
    public final boolean supportsUnalignedAccess() {
        // Returns false for every variant, so callers must not rely on unaligned access through
        // this accessor.
        switch (variant) {
            default:
                return false;
            case 0:
                return false;
        }
    }
}
