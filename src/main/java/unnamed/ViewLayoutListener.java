/*
 * Nested-scroll callback that also receives a view's new bounds after layout.
 */
package unnamed;

import android.view.View;

	public interface ViewLayoutListener extends NestedScrollCallbacks {
		void onLayout(View v, int left, int top, int right, int bottom, int changed, int[] changedLayout);
	}
