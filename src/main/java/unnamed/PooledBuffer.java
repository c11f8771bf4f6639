/*
 * Carries a buffer plus context set by one of two constructors. One stores a CharBufferPool owner
 * and a pooled flag; the other stores a SourceInfo as the request and clears data. release hands
 * an array back to the owner.
 */
package unnamed;

import java.io.Serializable;

public final class PooledBuffer {
    public boolean pooled;
    public Object buffer;

    public Object owner;
    public Serializable request;
    public Object data;
    public Serializable key;
    public Serializable value;

    public PooledBuffer(CharBufferPool head, Object bytes, boolean isDirect) {
        this.owner = head;
        this.buffer = bytes;
        this.pooled = isDirect;
    }

    public PooledBuffer(SourceInfo charset, Object bytes) {
        this.buffer = bytes;
        this.data = null;
        this.request = charset;
    }

    /**
     * Puts bytes in the owner's slot 3 and clears data, but refuses an array shorter than data
     * unless it is data itself. data must be a byte array and owner a CharBufferPool.
     */
    public void release(byte[] bytes) {
        byte[] data = (byte[]) this.data;
        if (bytes != data && bytes.length < data.length) {
            ErrorReporter.report("Trying to release buffer smaller than original");
            return;
        }
        this.data = null;
        ((CharBufferPool) owner).bufferSlots.set(3, bytes);
    }
}
