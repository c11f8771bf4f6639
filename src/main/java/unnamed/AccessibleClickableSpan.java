/*
 * Clickable text span that, when clicked, asks its accessibility node to perform the stored
 * action, passing spanId in a Bundle so the handler can tell which span was clicked.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat host;
    public final int action;

    public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat host,
                                   int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Bundle args = new Bundle();
        // The bundle key must match the key the action's handler reads, or the span id is not
        // found.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID",
                spanId);
        host.performAction(action, args);
    }



}
