/*
 * Collects four corner treatments, four corner sizes and four edge treatments, and build copies
 * them into a new yw3. The no-argument constructor starts every corner as an nq3, every size as
 * g0(0.0f) and every edge as CharAdapters(0). The int constructor leaves all twelve fields null.
 * build copies references, so a part object passed to several builders or models is shared among
 * them.
 */
package unnamed;

public final class ShapeAppearanceBuilder {
    public ArrayUtils bottomLeftCorner;
    public TextSizeMeasurer bottomLeftCornerSize;
    public CharAdapters leftEdge;
    public ArrayUtils bottomRightCorner;
    public TextSizeMeasurer bottomRightCornerSize;
    public CharAdapters rightEdge;
    public ArrayUtils topLeftCorner;
    public TextSizeMeasurer topLeftCornerSize;
    public CharAdapters bottomEdge;
    public ArrayUtils topRightCorner;
    public TextSizeMeasurer topRightCornerSize;
    public CharAdapters topEdge;

    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new nq3();
        this.topRightCorner = new nq3();
        this.bottomRightCorner = new nq3();
        this.bottomLeftCorner = new nq3();
        this.topLeftCornerSize = new g0(0.0f);
        this.topRightCornerSize = new g0(0.0f);
        this.bottomRightCornerSize = new g0(0.0f);
        this.bottomLeftCornerSize = new g0(0.0f);
        this.topEdge = new CharAdapters(0);
        this.rightEdge = new CharAdapters(0);
        this.bottomEdge = new CharAdapters(0);
        this.leftEdge = new CharAdapters(0);
    }

    public final yw3 build() {
        // Reassigning a field of this builder later does not change a model that was already
        // built, but mutating a shared part object does.
        yw3 shapeAppearanceModel = new yw3(0);
        shapeAppearanceModel.topLeftCorner = this.topLeftCorner;
        shapeAppearanceModel.topRightCorner = this.topRightCorner;
        shapeAppearanceModel.bottomRightCorner = this.bottomRightCorner;
        shapeAppearanceModel.bottomLeftCorner = this.bottomLeftCorner;
        shapeAppearanceModel.topLeftCornerSize = this.topLeftCornerSize;
        shapeAppearanceModel.topRightCornerSize = this.topRightCornerSize;
        shapeAppearanceModel.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeAppearanceModel.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeAppearanceModel.topEdge = this.topEdge;
        shapeAppearanceModel.rightEdge = this.rightEdge;
        shapeAppearanceModel.bottomEdge = this.bottomEdge;
        shapeAppearanceModel.leftEdge = this.leftEdge;
        return shapeAppearanceModel;
    }

    /**
     * The int argument is ignored. All fields stay null until they are set, and build copies those
     * nulls into the model.
     */
    public ShapeAppearanceBuilder(int i) {
    }
}
