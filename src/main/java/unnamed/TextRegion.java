package unnamed;

import android.graphics.RectF;

public final class TextRegion {
    public int start;
    public int end;
    public String text;
    public RectF bounds;
    public TextDecoration decoration;
}
