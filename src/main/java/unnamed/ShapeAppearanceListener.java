package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * ShapeAppearanceListener — objek yang bentuknya dapat diatur lewat ShapeAppearanceModel.
 */
public interface ShapeAppearanceListener {

	/**
	 * Implementations apply the given model to their own shape.
	 */
	void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
