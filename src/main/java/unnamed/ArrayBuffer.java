/*
 * Immutable holder of a size, a modification count and a backing element array, with a shared
 * empty instance.
 */
package unnamed;

import java.io.Serializable;

public final class ArrayBuffer implements Serializable {
    public static final ArrayBuffer EMPTY;
    public final int size;
    public final int modCount;
    public final Object[] elementData;

    static {
        // The empty instance reports size 0 but still has a four-slot array.
        EMPTY = new ArrayBuffer(0, 0, new Object[4]);
    }

    public ArrayBuffer(final int size, final int modCount, final Object[] elementData) {
        this.size = size;
        this.modCount = modCount;
        this.elementData = elementData;
    }
}
