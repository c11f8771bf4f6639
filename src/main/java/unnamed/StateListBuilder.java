/*
 * Maps view state sets to corner sizes, built by addState or by inflate from XML item elements.
 * findValue returns the first entry matching the state, then the first matching the wildcard set,
 * then defaultValue. stateSets and values are parallel arrays sharing one size and grown together.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.rentatro.ezpassnj.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListBuilder {
    /**
     * Number of used slots in both stateSets and values.
     */
    public int size;
    public TextSizeMeasurer defaultValue;
    public int[][] stateSets = new int[10][];
    public TextSizeMeasurer[] values = new TextSizeMeasurer[10];

    /**
     * Registering under the wildcard set makes the value both the default and a match for any
     * state.
     */
    public static StateListBuilder fromDefault(TextSizeMeasurer textSizeMeasurer) {
        StateListBuilder stateListBuilder = new StateListBuilder();
        stateListBuilder.addState(StateSet.WILD_CARD, textSizeMeasurer);
        return stateListBuilder;
    }

    public final void addState(int[] iArr, TextSizeMeasurer textSizeMeasurer) {
        int i = this.size;
        // The first entry, or any later empty state set, becomes the default; a later empty set
        // replaces an earlier default.
        if (i == 0 || iArr.length == 0) {
            this.defaultValue = textSizeMeasurer;
        }
        int[][] iArr2 = this.stateSets;
        // Both arrays grow by 10 together, e.g. adding an 11th entry copies 10 slots into arrays
        // of length 20.
        if (i >= iArr2.length) {
            int i2 = i + 10;
            int[][] iArr3 = new int[i2][];
            System.arraycopy(iArr2, 0, iArr3, 0, i);
            this.stateSets = iArr3;
            TextSizeMeasurer[] textSizeMeasurerArr = new TextSizeMeasurer[i2];
            System.arraycopy(this.values, 0, textSizeMeasurerArr, 0, i);
            this.values = textSizeMeasurerArr;
        }
        this.stateSets[i] = iArr;
        this.values[i] = textSizeMeasurer;
        this.size = i + 1;
    }

    /**
     * Scans in insertion order, so the first matching entry wins and the order of addState calls
     * matters.
     */
    public final TextSizeMeasurer findValue(int[] iArr) {
        int i = 0;
        int i2 = -1;
        while (true) {
            if (i >= this.size) {
                break;
            }
            if (StateSet.stateSetMatches(this.stateSets[i], iArr)) {
                i2 = i;
                break;
            }
            i++;
        }
        if (i2 < 0) {
            int[] iArr2 = StateSet.WILD_CARD;
            int i3 = 0;
            while (true) {
                if (i3 >= this.size) {
                    break;
                }
                if (StateSet.stateSetMatches(this.stateSets[i3], iArr2)) {
                    i2 = i3;
                    break;
                }
                i3++;
            }
        }
        // With nothing matching, defaultValue is returned, which is null if no state was ever
        // added.
        if (i2 < 0) {
            return this.defaultValue;
        }
        return this.values[i2];
    }

    /**
     * Reads the children of the current element until END_DOCUMENT (1) or an END_TAG (3) shallower
     * than the child depth.
     */
    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        int next;
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            next = xmlResourceParser.next();
            if (next != 1) {
                int depth2 = xmlResourceParser.getDepth();
                if (depth2 < depth && next == 3) {
                    return;
                }
                // Only item START_TAG elements (2) at child depth become states; other tags are
                // passed over.
                if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                    Resources resources = context.getResources();
                    int[] iArr = StateAttrs.ATTRS;
                    // Without a theme, plain resource attributes are read; with one, theme-styled
                    // values resolve too.
                    TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, iArr) : theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
                    // A missing corner size falls back to an absolute size of 0.
                    TextSizeMeasurer cornerSize = ShapeAppearanceModel.getCornerSize(obtainAttributes, 5, new AbsoluteCornerSize(0.0f));
                    obtainAttributes.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] iArr2 = new int[attributeCount];
                    int i = 0;
                    // Every attribute other than cornerSize becomes a state id, kept positive when
                    // its boolean value is true and negated otherwise, e.g. a pressed state set to
                    // false is stored as the negative id.
                    for (int i2 = 0; i2 < attributeCount; i2++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(i2);
                        if (attributeNameResource != R.attr.cornerSize) {
                            int i3 = i + 1;
                            if (!attributeSet.getAttributeBooleanValue(i2, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            iArr2[i] = attributeNameResource;
                            i = i3;
                        }
                    }
                    // Only the first i slots hold state ids, so the array is trimmed to that
                    // count.
                    addState(StateSet.trimStateSet(iArr2, i), cornerSize);
                }
            } else {
                return;
            }
        }
    }
}
