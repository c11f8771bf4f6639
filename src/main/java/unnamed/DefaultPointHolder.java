/*
 * Only a static initializer, which builds and discards a PointF(2, 2).
 */
package unnamed;

import android.graphics.PointF;

public final class DefaultPointHolder extends PointBase {
    static {
        new PointF(2.0f, 2.0f);
    }
}
