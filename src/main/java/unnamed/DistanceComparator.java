/*
 * Orders PointWithSize values by how far each radius lies from a fixed target. Mode 0 first puts
 * the higher cornerCount ahead and only on a tie places the point closer to the target first. Any
 * other mode uses distance alone and places the farther point first.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class DistanceComparator implements Serializable, Comparator {
    public final int mode;
    public final float target;

    public DistanceComparator(int mode, float f) {
        this.mode = mode;
        this.target = f;
    }

    @Override
    public int compare(Object first, Object second) {
        // result starts at 1, which is returned when second is strictly closer to target in mode
        // 0, or strictly farther in the other modes.
        int result = 1;
        switch (this.mode) {
            case 0: {
                PointWithSize resultPoint = (PointWithSize) first;
                PointWithSize resultPoint2 = (PointWithSize) second;
                int count2 = resultPoint2.cornerCount;
                int count = resultPoint.cornerCount;
                // Example with target 10: a first radius of 12 and a second radius of 15 give abs
                // 5 and abs2 2, so result is -1 and first sorts ahead.
                if (count2 == count) {
                    float abs = Math.abs(resultPoint2.radius - this.target);
                    float abs2 = Math.abs(resultPoint.radius - this.target);
                    if (!(abs < abs2)) {
                        if (abs == abs2) {
                            result = 0;
                        } else {
                            result = -1;
                        }
                    }
                } else {
                    // higher count sorts first
                    result = count2 - count;
                }
                return result;
            }
            default: {
                PointWithSize resultPoint = (PointWithSize) first;
                // Example with target 10: a first radius of 12 and a second radius of 15 give abs
                // 5 and abs2 2; neither branch matches, so result stays 1 and the farther second
                // point sorts ahead.
                float abs = Math.abs(((PointWithSize) second).radius - this.target);
                float abs2 = Math.abs(resultPoint.radius - this.target);
                if (abs < abs2) {
                    result = -1;
                } else if (abs == abs2) {
                    result = 0;
                }
                return result;
            }
        }
    }
}
