/*
 * Abstract base whose subclasses apply a Matrix to a Path; each instance holds its own Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransformer {
    public final Matrix matrix = new Matrix();

    public abstract void transformPath(Matrix matrix, Path path);
}
