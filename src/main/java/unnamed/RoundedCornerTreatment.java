/*
 * Builds a rounded corner on a shape path. The radius is size scaled by interpolation, and a
 * 90-degree arc from 180 to 270 degrees is added to both the drawing and the shadow operations.
 */
package unnamed;

public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        float radius = size * interpolation;
        shapePath.addArc(radius, 180.0F, 90.0F);
        float diameter = radius * 2;
        float x = 0f;
        ArcShape arcShape = new ArcShape(x, 0.0F, diameter, diameter);
        arcShape.startAngle = 180F;
        arcShape.sweepAngle = 90F;
        shapePath.operations.add(arcShape);
        PathArcOperation arcOperation = new PathArcOperation(arcShape);
        shapePath.setAngle(180.0F);
        shapePath.shadowOperations.add(arcOperation);
        float angle1 = 270F;
        shapePath.startAngle = angle1;
        // The end point lies on the arc at 270 degrees. For example, radius 4 gives diameter 8, a
        // centre of (4,4) and an end point of (4,0).
        float centerX = (x + diameter) * 0.5f;
        float centerY = (0.0F + diameter) * 0.5f;
        shapePath.endX = centerX + (diameter - x) / 2 * (float) Math.cos(Math.toRadians(angle1));
        shapePath.endY = centerY + (diameter - 0.0F) / 2 * (float) Math.sin(Math.toRadians(angle1));
    }

    public RoundedCornerTreatment() {
        super(0);
    }
}
