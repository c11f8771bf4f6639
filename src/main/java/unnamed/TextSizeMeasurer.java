/*
 * A callback that returns a text size chosen to fit the given rectangle of available space.
 */
package unnamed;

import android.graphics.RectF;

public interface TextSizeMeasurer {
    float measureTextSize(RectF availableSpace);
}
