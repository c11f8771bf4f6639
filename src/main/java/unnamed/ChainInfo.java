/*
 * Plain mutable holder describing a chain of constraint-layout widgets. Only the anchor, position
 * and inverted flag are fixed at construction; all other fields start at their defaults and stay
 * open to assignment.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class ChainInfo {
    public final ConstraintWidget anchor;
    public ConstraintWidget first;
    public ArrayList members;
    public ConstraintWidget head;
    public ConstraintWidget last;
    public ConstraintWidget previous;
    public ConstraintWidget tail;
    public final boolean inverted;
    public final int position;
    public ConstraintWidget next;
    public int index;
    public int count;
    public float weight = 0.0f;
    public boolean vertical;
    public boolean horizontal;
    public boolean wrapped;
    public boolean centered;

    public ChainInfo(ConstraintWidget anchor, int position, boolean relative) {
        this.anchor = anchor;
        this.position = position;
        // The constructor's relative argument is stored under the name inverted.
        this.inverted = relative;
    }
}
