/*
 * Callbacks for taps on a view's left or right drawable.
 */
package unnamed;

import android.view.View;

public interface DrawableClickListener {
    void onDrawableLeftClick(View view);

    void onDrawableRightClick(View view);
}
