/*
 * Adjusts how a view is reported to accessibility services, with one integer kind, fixed at
 * construction, choosing the behaviour. Kind 1 makes the node look like a clickable button and
 * turns the platform's click action into a real performClick. Kinds 0, 2 and any unlisted kind
 * only relabel the node as a button. Kinds 3 to 8 blank the node text and take a content
 * description from the shared StringResources.strings JSON table, falling back to an empty string.
 * Event sending always ends in the platform call.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import org.json.JSONObject;

public final class ActionAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Read by every override, so one instance keeps the same behaviour for its whole life.
     */
    public final int kind;

    public ActionAccessibilityDelegate(int i) {
        this.kind = i;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (this.kind) {
            case 1:
                // getClass() here and below only forces a NullPointerException when its receiver
                // is null, before any other work is done.
                host.getClass();
                // Action 16 is AccessibilityNodeInfo.ACTION_CLICK. For kind 1 it is consumed here
                // and reported as handled; every other action, and every other kind, goes to the
                // platform.
                if (action != 16) {
                    return super.performAccessibilityAction(host, action, args);
                }
                host.performClick();
                return true;
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        // Every branch ends in the same platform call. The groups differ only in whether host is
        // first checked for null.
        switch (this.kind) {
            case 0:
            case 2:
            case 3:
                host.getClass();
                super.sendAccessibilityEvent(host, eventType);
                break;
            case 1:
            case 6:
            case 8:
            default:
                super.sendAccessibilityEvent(host, eventType);
                break;
            case 4:
            case 5:
            case 9:
                host.getClass();
                super.sendAccessibilityEvent(host, eventType);
                break;
            case 7:
                host.getClass();
                super.sendAccessibilityEvent(host, eventType);
                break;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        JSONObject jSONObject;
        String strOptString;
        String strOptString2;
        String strOptString3;
        host.getClass();
        info.getClass();
        // Each branch calls the platform first, so the setters after it overwrite the platform's
        // defaults rather than the reverse.
        switch (this.kind) {
            case 0:
            case 2:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName("android.widget.Button");
                break;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName("android.widget.Button");
                // Kind 1 also advertises the click action, so the click handled in
                // performAccessibilityAction is offered to the user.
                info.setClickable(true);
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                break;
            case 3:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The node's own text is cleared and a localized label from the string table is
                // set as its description instead.
                info.setText("");
                jSONObject = StringResources.strings;
                // optString returns an empty string for a missing key, so this fallback mainly
                // covers the string table not being loaded, when strings is null.
                if (jSONObject == null || (strOptString = jSONObject.optString("payment_account_number")) == null) {
                    strOptString = "";
                }
                info.setContentDescription(strOptString);
                break;
            case 4:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText("");
                jSONObject = StringResources.strings;
                if (jSONObject == null || (strOptString = jSONObject.optString("sign_up_add_credit_card_cvv")) == null) {
                    strOptString = "";
                }
                info.setContentDescription(strOptString);
                break;
            case 5:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText("");
                info.setText("");
                jSONObject = StringResources.strings;
                if (jSONObject == null || (strOptString = jSONObject.optString("sign_up_enter_pin")) == null) {
                    strOptString = "";
                }
                info.setContentDescription(strOptString);
                break;
            case 6:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText("");
                jSONObject = StringResources.strings;
                if (jSONObject == null || (strOptString = jSONObject.optString("search_vehicles")) == null) {
                    strOptString = "";
                }
                info.setContentDescription(strOptString);
                break;
            case 7:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText("");
                jSONObject = StringResources.strings;
                if (jSONObject == null || (strOptString3 = jSONObject.optString("sign_up_enter_security_answer")) == null) {
                    strOptString3 = "";
                }
                info.setContentDescription(strOptString3);
                break;
            case 8:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText("");
                jSONObject = StringResources.strings;
                if (jSONObject == null || (strOptString2 = jSONObject.optString("tags_search")) == null) {
                    strOptString2 = "";
                }
                info.setContentDescription(strOptString2);
                break;
            // Any kind not listed above, including negative values, gets the same plain button
            // relabel as kinds 0 and 2.
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName("android.widget.Button");
                break;
        }
    }
}
