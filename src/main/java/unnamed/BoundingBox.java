/*
 * Holds the four corner points of a region on a BitGrid and the integer extents derived from them.
 * The constructor checks which corners are present, and computeBounds fills in a missing side and
 * then computes minX, maxX, minY and maxY from the corners.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class BoundingBox {
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public BitGrid image;
    public PointBase topLeft;
    public PointBase bottomLeft;
    public PointBase topRight;
    public PointBase bottomRight;

    public BoundingBox() {
    }

    public BoundingBox(BitGrid bVar, PointBase resultPoint, PointBase resultPoint2, PointBase resultPoint3, PointBase resultPoint4) throws NotFoundException {
        // Accepts only when a top point and a bottom point exist and each side that has a top also
        // has its bottom. For example, topLeft with bottomLeft and no right side passes, but
        // topLeft alone throws NotFoundException.
        if ((resultPoint != null || resultPoint3 != null) && ((resultPoint2 != null || resultPoint4 != null) && ((resultPoint == null || resultPoint2 != null) && (resultPoint3 == null || resultPoint4 != null)))) {
            this.image = bVar;
            this.topLeft = resultPoint;
            this.bottomLeft = resultPoint2;
            this.topRight = resultPoint3;
            this.bottomRight = resultPoint4;
            computeBounds();
            return;
        }
        throw NotFoundException.c;
    }

    // Fills a missing left or right side with points on the image edge, then derives the extents.
    public final void computeBounds() {
        PointBase left = this.topLeft;
        PointBase right = this.topRight;
        if (left == null) {
            // A missing left side gets points at x = 0, and a missing right side gets points at x
            // = width - 1; each takes its y values from the corners on the other side.
            this.topLeft = new PointBase(0.0f, right.y);
            this.bottomLeft = new PointBase(0.0f, this.bottomRight.y);
        } else if (right == null) {
            int width = this.image.width;
            this.topRight = new PointBase(width - 1, left.y);
            this.bottomRight = new PointBase(width - 1, this.bottomLeft.y);
        }
        // The int casts truncate, so a top-left x of 12.7 and a bottom-left x of 10.2 give minX
        // 10.
        this.minX = (int) Math.min(this.topLeft.x, this.bottomLeft.x);
        this.maxX = (int) Math.max(this.topRight.x, this.bottomRight.x);
        this.minY = (int) Math.min(this.topLeft.y, this.topRight.y);
        this.maxY = (int) Math.max(this.bottomLeft.y, this.bottomRight.y);
    }
}
