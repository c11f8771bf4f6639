/*
 * Yields exactly spec.count elements by reading ChunkReaders one after another, each built from
 * the next segment of a SegmentSource. The constructor reads the first segment right away. hasNext
 * looks only at the remaining count, never at the chunks.
 */
package unnamed;

import java.util.Iterator;

public final class ChunkIterator implements Iterator {
    public ChunkReader currentChunk;
    public final SegmentSource segments;

    public int remaining;

    public ChunkIterator(ChunkSpec spec) {
        this.segments = new SegmentSource(spec);
        this.currentChunk = new ChunkReader(this.segments.next());
        this.remaining = spec.count;
    }

    public boolean hasNext() {
        return this.remaining > 0;
    }

    public Object next() {
        if (!this.currentChunk.hasNext()) {
            this.currentChunk = new ChunkReader(this.segments.next());
        }
        this.remaining--;
        return this.currentChunk.nextElement();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
