/*
 * LinearLayout layout params subclass whose four constructors pass their arguments unchanged to
 * the matching superclass constructors: copying another params object, inflating from XML
 * attributes, or taking explicit width and height.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExtendedLinearLayoutParams extends LinearLayout.LayoutParams {

    public ExtendedLinearLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtendedLinearLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ExtendedLinearLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedLinearLayoutParams(int width, int height) {
        super(width, height);
    }

}
