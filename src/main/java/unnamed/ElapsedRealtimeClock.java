/*
 * Reports time since boot in nanoseconds. Mode 0 uses the nanosecond clock; other modes scale the
 * millisecond clock, so 1500 ms becomes 1,500,000,000.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends AbstractHelper {
    public final int mode;

    public ElapsedRealtimeClock(int mode) {
        super(14);
        this.mode = mode;
    }

    @Override
    public final long getTimeout() {
        switch (mode) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return SystemClock.elapsedRealtime() * 1000000L;
        }
    }
}
