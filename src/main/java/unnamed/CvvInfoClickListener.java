/*
 * Handles taps on a field's drawables: the left one is ignored and the right one opens a dialog
 * built from layout_cvv about card security codes. Its three labels come from
 * StringResources.labels, and the cancel icon, when present, closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.Objects;

import org.json.JSONObject;

public final class CvvInfoClickListener implements DrawableClickListener {
    public final BaseFragment holder;

    public CvvInfoClickListener(BaseFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onDrawableLeftClick(View target) {
    }

    @Override
    public final void onDrawableRightClick(View target) {
        // requireNonNull throws if the fragment has no activity at the time of the tap.
        final Dialog dialog = new Dialog(Objects.requireNonNull(this.holder.getMActivity()));
        dialog.setContentView(R.layout.layout_cvv);
        TextView txtSecurityCode = (CMTextView) dialog.findViewById(R.id.txt_security_code);
        JSONObject labels = StringResources.labels;
        // Each label falls back to empty text when the shared labels object is null; labels is
        // re-read before each lookup.
        String text = labels != null ? labels.optString("payment_security_code") : null;
        txtSecurityCode.setText(text != null ? text : "");
        TextView txtLast3Digits = (CMTextView) dialog.findViewById(R.id.txt_last_3_digits);
        labels = StringResources.labels;
        text = labels != null ? labels.optString("payment_last_3_digit_of_card") : null;
        txtLast3Digits.setText(text != null ? text : "");
        TextView txt4Digits = (CMTextView) dialog.findViewById(R.id.txt_4_digits);
        labels = StringResources.labels;
        text = labels != null ? labels.optString("payment_4_digits_on_the_front") : null;
        txt4Digits.setText(text != null ? text : "");
        ImageView ivCancel = (ImageView) dialog.findViewById(R.id.iv_cancel);
        if (ivCancel != null) {
            ivCancel.setOnClickListener((new DialogCloseClickListener(dialog, 7)));
        }

        dialog.show();
    }


}
