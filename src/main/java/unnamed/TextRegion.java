package unnamed;

import android.graphics.RectF;

/**
 * A button drawn behind a notification row swiped open (SwipeActionCallback): its label, colour,
 * the screen it belongs to (listener's target), where it was drawn and the row's position.
 */
public final class TextRegion {
    public String text;
    public int color;
    public ActionClickListener listener;
    public RectF bounds;
    public int adapterPosition;
}
