/*
 * Draws a filled circular bullet in a paragraph's leading margin, reserving the bullet's diameter
 * plus gapWidth, and puts the paint's style and color back after drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class BulletSpan implements LeadingMarginSpan {
	    public final int gapWidth;
	    public final int radius;
	    public Path circlePath;

	    @Override
	    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
	        // Only the line where this span starts gets a bullet; text must be Spanned or the cast
	        // throws.
	        if (((Spanned)text).getSpanStart(this) == start) {
	            int count = 0;
	            Paint.Style saveStyle = paint.getStyle();
	            int saveColor = paint.getColor();
	            paint.setStyle(Paint.Style.FILL);
	            int bulletOffset = count + this.radius;
	            float y_position;
	            if (layout != null) {
	                // With a layout, the centre sits two radii above the start line's baseline,
	                // e.g. baseline 40 and radius 4 give 32; without a layout it is midway between
	                // top and bottom.
	                int line = layout.getLineForOffset(start);
	                int yPosition = layout.getLineBaseline(line);
	                float avg_y = (float)yPosition - (float)(2 * this.radius);
	                y_position = avg_y;
	            } else {
	                float avg_y = (float)(top + bottom) / 2.0F;
	                y_position = avg_y;
	            }

	            // The centre sits one radius in from x along dir, so radius 4 at x 0 gives 4 for
	            // dir 1 and -4 for dir -1.
	            float x_position = (float)(x + dir * bulletOffset);
	            if (canvas.isHardwareAccelerated()) {
	                int state;
	                // The path is built once around the origin and reused; the canvas is
	                // translated to place it and restored even if drawing throws.
	                if (this.circlePath == null) {
	                    this.circlePath = new Path();
	                    this.circlePath.addCircle(0.0F, 0.0F, (float)this.radius, Path.Direction.CW);
	                }

	                state = canvas.save();
	                canvas.translate(x_position, y_position);

	                try {
	                    canvas.drawPath(this.circlePath, paint);
	                } finally {
	                    canvas.restoreToCount(state);
	                }
	            } else {
	                canvas.drawCircle(x_position, y_position, (float)this.radius, paint);
	            }

	            paint.setStyle(saveStyle);
	            paint.setColor(saveColor);
	        }

	    }

	    @Override
	    public final int getLeadingMargin(boolean first) {
	        return 2 * this.radius + this.gapWidth;
	    }

	    public BulletSpan(int radius, int gapWidth) {
	        this.radius = radius;
	        this.gapWidth = gapWidth;
	    }
	}
