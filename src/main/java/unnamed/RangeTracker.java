/*
 * Records a pending start and end exactly as given and copies them into start and end, swapping
 * the two when reversed.
 */
package unnamed;

public final class RangeTracker {
        public boolean hasPending;
        public int pendingStart;
        public int pendingEnd;
        public int lastStart;
        public int lastEnd;
        public int start;
        public int end;
        public boolean reversed;

        public final void setPending(int newStart, int newEnd) {
            this.hasPending = true;
            this.pendingStart = newStart;
            this.pendingEnd = newEnd;
            if (this.reversed) {
                // Integer.MIN_VALUE leaves that bound unchanged; e.g. reversed with setPending(2,
                // 8) gives start 8 and end 2, while pendingStart and pendingEnd keep 2 and 8.
                if (newEnd != Integer.MIN_VALUE) {
                    this.start = newEnd;
                }
                if (newStart != Integer.MIN_VALUE) {
                    this.end = newStart;
                }
            } else {
                if (newStart != Integer.MIN_VALUE) {
                    this.start = newStart;
                }
                if (newEnd != Integer.MIN_VALUE) {
                    this.end = newEnd;
                }
            }
        }
    }
