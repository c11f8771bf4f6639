package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import android.app.Dialog;

import com.rentatro.ezpassnj.R;

/**
 * When one of the app's alert dialogs shows: its buttons take the app's button colour. The update
 * dialog (KIND_UPDATE) also gets a positive button that opens the app's store page
 * (ActionClickListener2 case 7).
 */
public final class ShowListenerAction implements DialogInterface.OnShowListener {
    public static final int KIND_UPDATE = 4;

    public final Dialog dialog;
    public final Context context;
    public final int kind;

    public ShowListenerAction(Dialog dialog, Context context, int kind) {
        this.dialog = dialog;
        this.context = context;
        this.kind = kind;
    }

    public ShowListenerAction(Dialog dialog, Context context) {
        this(dialog, context, 0);
    }

    /** For a dialog opened from a view's click: the view's context. */
    public ShowListenerAction(Dialog dialog, android.view.View view, int kind) {
        this(dialog, view.getContext(), kind);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        int color = context.getColor(R.color.colorPositiveButton);
        Button positive = dialog.findViewById(android.R.id.button1);
        if (positive != null) {
            positive.setTextColor(color);
            if (kind == KIND_UPDATE) {
                positive.setOnClickListener(new ActionClickListener2(7, dialog, context));
            }
        }
        Button negative = dialog.findViewById(android.R.id.button2);
        if (negative != null) {
            negative.setTextColor(color);
        }
    }
}
