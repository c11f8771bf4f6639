/*
 * Describes a shape by four corner treatments, four corner sizes and four edge treatments. The
 * default constructor gives rounded corners of size 0 and plain edges, while the static factories
 * read a theme style, optionally overlaid, into a ShapeAppearanceBuilder in which one shared
 * corner family and one shared size act as fallbacks for each corner. isRoundRect tells whether
 * the shape is a plain rounded rectangle, and toBuilder copies the current parts into a new
 * builder so they can be changed.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel {
    public static final FractionCornerSize HALF_CORNER_SIZE = new FractionCornerSize(0.5f);
    public CornerShape bottomLeftCorner;
    public TextSizeMeasurer bottomLeftCornerSize;
    public CornerShape bottomRightCorner;
    public TextSizeMeasurer bottomRightCornerSize;
    public CharAdapters bottomEdge;
    public CharAdapters leftEdge;
    public CharAdapters rightEdge;
    public CharAdapters topEdge;
    public CornerShape topLeftCorner;
    public TextSizeMeasurer topLeftCornerSize;
    public CornerShape topRightCorner;
    public TextSizeMeasurer topRightCornerSize;

    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        // All sizes start at 0 and edges at CharAdapters(0); with the rounded treatments above,
        // hasRoundedCorners is true for this default.
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new CharAdapters(0);
        this.rightEdge = new CharAdapters(0);
        this.bottomEdge = new CharAdapters(0);
        this.leftEdge = new CharAdapters(0);
    }

    public static ShapeAppearanceBuilder fromStyleResource(Context context, int i, int i2) {
        return fromStyleWithDefault(context, i, i2, new AbsoluteCornerSize(0.0f));
    }

    public static ShapeAppearanceBuilder fromStyleWithDefault(Context context, int i, int i2, TextSizeMeasurer textSizeMeasurer) {
        Context contextThemeWrapper = new ContextThemeWrapper(context, i);
        // A style id of 0 means no overlay; any other id is applied over the theme with force
        // true, so its values replace ones already set.
        if (i2 != 0) {
            contextThemeWrapper.getTheme().applyStyle(i2, true);
        }
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(StateAttrs.shapeAppearance);
        try {
            // Index 0 holds the family shared by all corners, and each corner index (3, 4, 2, 1)
            // falls back to it when unset; for example, a shared family of 1 with only index 4 set
            // to 0 gives top-right 0 and the other three corners 1.
            int i3 = obtainStyledAttributes.getInt(0, 0);
            int i4 = obtainStyledAttributes.getInt(3, i3);
            int i5 = obtainStyledAttributes.getInt(4, i3);
            int i6 = obtainStyledAttributes.getInt(2, i3);
            int i7 = obtainStyledAttributes.getInt(1, i3);
            // Sizes follow the same scheme: index 5 is the shared size, defaulting to the caller's
            // size, and indexes 8, 9, 7 and 6 override it per corner.
            TextSizeMeasurer cornerSize = getCornerSize(obtainStyledAttributes, 5, textSizeMeasurer);
            TextSizeMeasurer cornerSize2 = getCornerSize(obtainStyledAttributes, 8, cornerSize);
            TextSizeMeasurer cornerSize3 = getCornerSize(obtainStyledAttributes, 9, cornerSize);
            TextSizeMeasurer cornerSize4 = getCornerSize(obtainStyledAttributes, 7, cornerSize);
            TextSizeMeasurer cornerSize5 = getCornerSize(obtainStyledAttributes, 6, cornerSize);
            ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder();
            // cornerTreatmentFor turns each stored family number into a corner treatment object.
            shapeAppearanceBuilder.topLeftCorner = BaseCollectionFlags.cornerTreatmentFor(i4);
            shapeAppearanceBuilder.topLeftCornerSize = cornerSize2;
            shapeAppearanceBuilder.topRightCorner = BaseCollectionFlags.cornerTreatmentFor(i5);
            shapeAppearanceBuilder.topRightCornerSize = cornerSize3;
            shapeAppearanceBuilder.bottomRightCorner = BaseCollectionFlags.cornerTreatmentFor(i6);
            shapeAppearanceBuilder.bottomRightCornerSize = cornerSize4;
            shapeAppearanceBuilder.bottomLeftCorner = BaseCollectionFlags.cornerTreatmentFor(i7);
            shapeAppearanceBuilder.bottomLeftCornerSize = cornerSize5;
            return shapeAppearanceBuilder;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static ShapeAppearanceBuilder fromAttributeSet(Context context, AttributeSet attributeSet, int i, int i2) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0.0f);
        // Reads two style resource ids from the attributes: index 0 is the base style and index 1
        // the overlay, each 0 when absent.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StateAttrs.shapeAppearanceRefs, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // Recycled before the style is resolved, since only the two ids are needed from it.
        obtainStyledAttributes.recycle();
        // An overlay id of 0 passed on here is skipped inside fromStyleWithDefault.
        return fromStyleWithDefault(context, resourceId, resourceId2, absoluteCornerSize);
    }

    public static TextSizeMeasurer getCornerSize(TypedArray typedArray, int i, TextSizeMeasurer textSizeMeasurer) {
        TypedValue peekValue = typedArray.peekValue(i);
        // No value at this index means the fallback size is kept.
        if (peekValue == null) {
            return textSizeMeasurer;
        }
        int i2 = peekValue.type;
        // Type 5 is TypedValue.TYPE_DIMENSION; the dimension is converted to whole pixels for the
        // current display, so 8dp at density 2 gives 16.
        if (i2 == 5) {
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
        }
        // Type 6 is TypedValue.TYPE_FRACTION; it is read with base and parent base 1, so 50%
        // becomes 0.5.
        if (i2 == 6) {
            return new FractionCornerSize(peekValue.getFraction(1.0f, 1.0f));
        }
        // Any other type, such as a plain integer, also keeps the fallback.
        return textSizeMeasurer;
    }

    public final boolean hasRoundedCorners() {
        // True only when all four corners are RoundedCornerTreatment instances, subclasses
        // included.
        if ((this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment)) {
            return true;
        }
        return false;
    }

    public final boolean isRoundRect(RectF rectF) {
        boolean z;
        boolean z2;
        // Edges count as plain only when each one's class is exactly CharAdapters; a subclass
        // fails this check.
        if (this.leftEdge.getClass().equals(CharAdapters.class) && this.rightEdge.getClass().equals(CharAdapters.class) && this.topEdge.getClass().equals(CharAdapters.class) && this.bottomEdge.getClass().equals(CharAdapters.class)) {
            z = true;
        } else {
            z = false;
        }
        // All four sizes are measured against the same bounds and compared with the top-left size
        // by exact float equality.
        float measureTextSize = this.topLeftCornerSize.measureTextSize(rectF);
        if (this.topRightCornerSize.measureTextSize(rectF) == measureTextSize && this.bottomLeftCornerSize.measureTextSize(rectF) == measureTextSize && this.bottomRightCornerSize.measureTextSize(rectF) == measureTextSize) {
            z2 = true;
        } else {
            z2 = false;
        }
        // A round rect needs plain edges, equal sizes and rounded corners; measured sizes of 8, 8,
        // 8 and 7.5 give false.
        if (z && z2 && hasRoundedCorners()) {
            return true;
        }
        return false;
    }

    public final ShapeAppearanceBuilder toBuilder() {
        // Fields are assigned directly, so the builder shares the same treatment, size and edge
        // objects as this model.
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        shapeAppearanceBuilder.topLeftCorner = this.topLeftCorner;
        shapeAppearanceBuilder.topRightCorner = this.topRightCorner;
        shapeAppearanceBuilder.bottomRightCorner = this.bottomRightCorner;
        shapeAppearanceBuilder.bottomLeftCorner = this.bottomLeftCorner;
        shapeAppearanceBuilder.topLeftCornerSize = this.topLeftCornerSize;
        shapeAppearanceBuilder.topRightCornerSize = this.topRightCornerSize;
        shapeAppearanceBuilder.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeAppearanceBuilder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeAppearanceBuilder.topEdge = this.topEdge;
        shapeAppearanceBuilder.rightEdge = this.rightEdge;
        shapeAppearanceBuilder.bottomEdge = this.bottomEdge;
        shapeAppearanceBuilder.leftEdge = this.leftEdge;
        return shapeAppearanceBuilder;
    }

    @Override
    public final String toString() {
        // Lists only the four corner sizes, clockwise from top-left; treatments and edges are left
        // out.
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
    }

    // Leaves all corners and edges unset.
    public ShapeAppearanceModel(int i) {
    }
}
