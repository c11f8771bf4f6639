/*
 * Holds an x/y pair plus a fixed mode that picks how toString formats it. The values can be set
 * directly, filled from a holder's view position, or turned into a PointBase.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {
    public final int mode;
    public int x;
    public int y;

    public static final ViewBounds ZERO = new ViewBounds(0, 0, 0);

    /**
     * Mode 6 with x fixed at 2 falls through to the default toString.
     */
    public ViewBounds(int y) {
        this.mode = 6;
        this.x = 2;
        this.y = y;
    }

    /**
     * The byte argument only picks this constructor; x and y stay 0.
     */
    public ViewBounds(int mode, byte marker) {
        this.mode = mode;
    }

    public ViewBounds(int x, int y, int mode) {
        this.mode = mode;
        this.x = x;
        this.y = y;
    }

    /**
     * Stores the view's left and top edges; right and bottom are read but not kept.
     */
    public void captureValues(RecyclerViewHolder holder) {
        View view = holder.view;
        this.x = view.getLeft();
        this.y = view.getTop();
        view.getRight();
        view.getBottom();
    }


    public PointBase toPoint() {
        return new PointBase(x, y);
    }

    @Override
    public String toString() {
        // Mode 0 formats as position and length, and mode 1 as "<x y>", for example "<3 5>". Any
        // other mode uses Object's default text.
        switch (this.mode) {
            case 0:
                StringBuilder builder = new StringBuilder();
                builder.append(ViewBounds.class.getSimpleName());
                builder.append("[position = ");
                builder.append(x);
                builder.append(", length = ");
                return StringBuilders.finish(builder, y, "]");
            case 1:
                StringBuilder pointp = new StringBuilder();
                pointp.append("<");
                pointp.append(x);
                pointp.append(" ");
                pointp.append(y);
                pointp.append(">");
                return pointp.toString();
        }
        return super.toString();

    }

}
