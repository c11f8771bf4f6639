/*
 * Pools reusable ByteBuffer2 objects in three lock-free queues: one for buffers isDirect accepts,
 * one for those isIndirect accepts, and one for all others. The acquire methods poll a queue and
 * fall back to the superclass factory methods when it is empty. release clears a buffer and files
 * it by type. One shared count caps the total held across all three queues at maxCapacity.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class ByteBufferPool extends AbstractBufferPool {
    public final ConcurrentLinkedQueue<ByteBuffer2> directBuffers;
    public final ConcurrentLinkedQueue<ByteBuffer2> indirectBuffers;
    public final ConcurrentLinkedQueue<ByteBuffer2> mixedBuffers;

    public final boolean sharesDirect;
    public final boolean sharesIndirect;
    public final int maxCapacity;
    /**
     * Number of buffers held across all three queues. It is incremented in release before an add
     * and decremented whenever a poll removes one.
     */
    public final AtomicInteger count = new AtomicInteger();

    public ByteBufferPool(BufferType direct,
                          int directSize,
                          BufferType indirect,
                          int indirectSize,
                          BufferType new_,
                          int maxCapacity) {
        super(direct, directSize, indirect, indirectSize, new_);
        this.directBuffers = new ConcurrentLinkedQueue<>();
        this.indirectBuffers = new ConcurrentLinkedQueue<>();
        this.mixedBuffers = new ConcurrentLinkedQueue<>();

        this.sharesDirect = (direct == new_);
        this.sharesIndirect = (indirect == new_);
        this.maxCapacity = maxCapacity;
    }

    @Override
    public ByteBuffer2 acquireIndirect() {
        final ByteBuffer2 b = indirectBuffers.poll();
        if (b == null) {
            return newIndirect();
        }
        count.decrementAndGet();
        return b;
    }

    @Override
    public ByteBuffer2 acquire(int size) {
        // A size goes to a typed queue only when that type is the one new_ produces, compared by
        // reference, and the size matches exactly.
        if (sharesDirect && size == directSize) {
            return acquireDirect();
        }
        if (sharesIndirect && size == indirectSize) {
            return acquireIndirect();
        }
        ByteBuffer2 b = mixedBuffers.poll();
        // buffers of another size are dropped from the pool
        while (b != null && b.capacity() != size) {
            // Example: asking for 512 with 256 then 512 queued discards the 256 and lowers count
            // here, then lowers it again when the 512 is returned.
            count.decrementAndGet();
            b = mixedBuffers.poll();
        }
        if (b == null) {
            return newBuffer(size);
        }

        count.decrementAndGet();
        return b;
    }

    @Override
    public ByteBuffer2 acquireDirect() {
        final ByteBuffer2 b = directBuffers.poll();
        if (b == null)
            return newDirect();
        count.decrementAndGet();
        return b;
    }

    @Override
    public void release(ByteBuffer2 buffer) {
        ByteBuffer2 b = buffer;
        b.clear();
        if (b.isUnpoolable() || ((org.eclipse.jetty.io.a) b).d())
            return;

        // A slot is reserved first and undone if over the cap. With maxCapacity 2 and count 2, the
        // increment gives 3, so count goes back to 2 and the buffer is dropped.
        if (count.incrementAndGet() > maxCapacity) {
            count.decrementAndGet();
            return;
        }

        if (isDirect(b)) {
            directBuffers.add(b);
        } else if (isIndirect(b)) {
            indirectBuffers.add(b);
        } else {
            mixedBuffers.add(b);
        }
    }

    @Override
    public String toString() {
        return String.format("%s [%d/%d@%d,%d/%d@%d,%d/%d@-]",
                ByteBufferPool.class.getSimpleName(),
                directBuffers.size(), maxCapacity, directSize,
                indirectBuffers.size(), maxCapacity, indirectSize,
                mixedBuffers.size(), maxCapacity);
    }
}
