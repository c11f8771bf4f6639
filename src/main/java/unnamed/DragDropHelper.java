/*
 * Hands dropped clip data from a drag event to a view as received content, after asking the
 * activity for drag-and-drop permissions. The text-view path also moves the caret to the point
 * where the drop landed. Both paths use the platform content-info builder on API 31 and up and the
 * legacy builder below that, each with source value 3. They pass the built result to
 * ViewCompatHolder.receiveContent and return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {

    public static boolean handleDropOnTextView(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The caret move and the content insertion share one batch edit, and finally ends it even
        // when receiving the content throws, so the batch is not left open.
        textView.beginBatchEdit();
        try {
            // getText() must return a Spannable, or this cast throws ClassCastException.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ContentInfoBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new PlatformContentInfoBuilder(clipData, 3);
            } else {
                LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            ViewCompatHolder.receiveContent(textView, builder.build());
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    public static boolean handleDropOnView(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 3);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        ViewCompatHolder.receiveContent(view, builder.build());
        return true;
    }
}
