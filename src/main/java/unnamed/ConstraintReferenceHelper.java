/*
 * A helper view that sits in a ConstraintLayout and can copy its own visibility and elevation onto
 * the views it references. g turns on applyVisibility or applyElevation when the matching XML
 * attribute is present. onAttachedToWindow then applies them once, looking up each of the first b
 * ids in a through the parent's a map. setVisibility and setElevation pass the parent layout to d
 * after each change, as e does; applyConstraints is left to subclasses.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintReferenceHelper extends fe0 {
    /**
     * Both flags start false, and g only ever sets them to true; the attribute's value itself is
     * never read.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    public ConstraintReferenceHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public abstract void applyConstraints(vb1 layout, int widthSpec, int heightSpec);

    @Override
    public final void e(ConstraintLayout constraintLayout) {
        this.d(constraintLayout);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With neither flag set, attaching does nothing beyond the superclass call.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent viewParent = this.getParent();
            if (viewParent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewParent;
                int n = this.getVisibility();
                float f = this.getElevation();
                for (int i = 0; i < this.b; ++i) {
                    View view = (View) constraintLayout.a.get(this.a[i]);
                    // Ids with no view in the parent's map are skipped rather than failing.
                    if (view == null) continue;
                    if (this.applyVisibility) {
                        view.setVisibility(n);
                    }
                    // Elevation is added to the view's current translationZ, so a view at 2 with a
                    // helper elevation of 4 ends at 6; zero or negative elevation leaves the view
                    // unchanged.
                    if (!this.applyElevation || !(f > 0.0f)) continue;
                    view.setTranslationZ(view.getTranslationZ() + f);
                }
            }
        }
    }

    @Override
    public void g(AttributeSet attributeSet) {
        super.g(attributeSet);
        if (attributeSet != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, vg3.b);
            int n = typedArray.getIndexCount();
            for (int i = 0; i < n; ++i) {
                int n2 = typedArray.getIndex(i);
                // Index 6 of vg3.b turns on visibility copying and index 22 turns on elevation
                // copying.
                if (n2 == 6) {
                    this.applyVisibility = true;
                    continue;
                }
                if (n2 != 22) continue;
                this.applyElevation = true;
            }
            typedArray.recycle();
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        ViewParent viewParent = this.getParent();
        if (viewParent != null && viewParent instanceof ConstraintLayout) {
            this.d((ConstraintLayout) viewParent);
        }
    }

    @Override
    public void setVisibility(int n) {
        super.setVisibility(n);
        ViewParent viewParent = this.getParent();
        if (viewParent != null && viewParent instanceof ConstraintLayout) {
            this.d((ConstraintLayout) viewParent);
        }
    }
}
