/*
 * Opens a help dialog when the right drawable of the watched view is tapped. The dialog uses the
 * layout_cvv layout with its security-code row hidden, a text label taken from StringResources,
 * and a check image. The left-drawable callback does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.Objects;

import org.json.JSONObject;

public final class CvvHelpDialogListener implements DrawableClickListener {
    public final PaymentMethodFragment.BankAccountInfoFragment host;

    public CvvHelpDialogListener(PaymentMethodFragment.BankAccountInfoFragment host) {
        this.host = host;
    }

    @Override
    public final void onDrawableLeftClick(View target) {
    }

    @Override
    public final void onDrawableRightClick(View target) {
        // requireNonNull makes a missing host activity fail here with NullPointerException rather
        // than inside the Dialog constructor.
        Dialog dialog = new Dialog(Objects.requireNonNull(this.host.getMActivity()));
        dialog.setContentView(R.layout.layout_cvv);

        ((LinearLayout) dialog.findViewById(R.id.ll_security_code)).setVisibility(View.GONE);

        TextView cMTextView = (CMTextView) dialog.findViewById(R.id.txt_security_code);
        JSONObject labels = StringResources.labels;
        String payment_us_check;
        // Falls back to empty text when the label table is not loaded.
        if (labels == null || (payment_us_check = labels.optString("payment_us_check")) == null) {
            payment_us_check = "";
        }
        cMTextView.setText(payment_us_check);

        // The image and the close icon are optional in the layout; each is set up only when it is
        // found.
        ImageView imageView = (ImageView) dialog.findViewById(R.id.check_popup);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.check_popup);
        }

        // Tapping the close icon is handled by a DialogCloseClickListener that holds this dialog.
        View cancel = (ImageView) dialog.findViewById(R.id.iv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new DialogCloseClickListener(dialog, 9));
        }

        dialog.show();
    }
}
