/*
 * Reads, writes and compares one accessibility property of a View, with kind choosing which one: 0
 * and 1 route text through two different accessor classes, and any other value treats the property
 * as a Boolean. The constructor stores the tag key, value type, content-change type and minimum
 * SDK in inherited fields. readValue, writeValue and shouldUpdate all branch on the same kind, so
 * the casts in one must match the values produced by the others.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class AccessibilityStateSetter extends ViewAdapterBase {
    public final int kind;

    public AccessibilityStateSetter(int i, Class cls, int i2, int i3, int i4) {
        super(0);
        this.kind = i4;
        this.tagKey = i;
        this.valueType = cls;
        this.contentChangeType = i2;
        this.minSdk = i3;
    }

    @Override // unnamed.ViewAdapterBase
    public final Object readValue(View view) {
        int i = this.kind;
        if (i == 0) {
            return ViewAccessibilityAccess.getTextProperty(view);
        } else if (i != 1) {
            return ViewAccessibilityAccess.getBooleanProperty(view);
        } else {
            return ViewAccessibilityTextAccess.getTextProperty(view);
        }
    }

    @Override // unnamed.ViewAdapterBase
    public final void writeValue(View view, Object obj) {
        int i = this.kind;
        if (i == 0) {
            ViewAccessibilityAccess.setTextProperty(view, (CharSequence) obj);
        } else if (i != 1) {
            ViewAccessibilityAccess.setBooleanProperty(view, (Boolean) obj);
        } else {
            ViewAccessibilityTextAccess.setTextProperty(view, (CharSequence) obj);
        }
    }

    @Override // unnamed.ViewAdapterBase
    public final boolean shouldUpdate(Object obj, Object obj2) {
        boolean z;
        int i = this.kind;
        if (i == 0) {
            z = !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
        } else if (i != 1) {
            Boolean bool = (Boolean) obj;
            Boolean bool2 = (Boolean) obj2;
            // A null Boolean counts as false, so null and FALSE compare equal and give no update.
            // The text branches use TextUtils.equals, which also treats two nulls as equal.
            z = !((bool != null && bool.booleanValue()) == (bool2 != null && bool2.booleanValue()));
        } else {
            z = !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
        }
        return z;
    }
}
