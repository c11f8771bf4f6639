/*
 * Builds up in a Matrix the transform from a view's local coordinates to a CoordinatorLayout's
 * coordinates. It recurses to the outermost ancestor first, so outer offsets are applied before
 * inner ones. Two ThreadLocal fields are also declared.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMatrixUtils {
    public static final ThreadLocal matrixPool;
    public static final ThreadLocal rectPool;

    static {
        matrixPool = new ThreadLocal();
        rectPool = new ThreadLocal();
    }

    public static void transformToLayout(CoordinatorLayout layout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != layout) {
            View parentView = (View)parent;
            CoordinatorMatrixUtils.transformToLayout(layout, parentView, matrix);
            // Scrolled content is drawn shifted the other way: a parent scrolled 10px right shows
            // its child 10px further left, hence the negated offsets.
            matrix.preTranslate(((float)(-parentView.getScrollX())), ((float)(-parentView.getScrollY())));
        }

        matrix.preTranslate(((float)view.getLeft()), ((float)view.getTop()));
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
