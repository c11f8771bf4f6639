/*
 * Keeps at most one spare char buffer per slot index and hands it out when it is large enough;
 * there are four slots, matching minSizes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CharBufferPool {
    public final AtomicReferenceArray bufferCache;
    public final AtomicReferenceArray bufferSlots;
    /**
     * Per-slot minimum request size: slots 0 and 1 get at least 4000 chars, slots 2 and 3 at least
     * 200.
     */
    public static final int[] minSizes = {4000, 4000, 200, 200};
    public static final int[] maxSizes = {8000, 8000, 2000, 2000};

    public CharBufferPool() {
        int length = minSizes.length;
        this.bufferSlots = new AtomicReferenceArray(length);
        this.bufferCache = new AtomicReferenceArray(length);
    }

    public final char[] obtainBuffer(int index, int size) {
        int minSize = minSizes[index];
        if (size < minSize) {
            size = minSize;
        }
        // getAndSet empties the slot in one atomic step, so two callers never get the same buffer,
        // and a cached buffer that is too small is discarded. Example: index 2 with size 50 raises
        // size to 200; a cached 150-char buffer is rejected and new char[200] is returned.
        char[] buffer = (char[]) this.bufferCache.getAndSet(index, null);
        if (buffer != null && buffer.length >= size) {
            return buffer;
        }
        return new char[size];
    }
}
