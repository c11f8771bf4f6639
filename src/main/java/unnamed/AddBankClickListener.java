package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;

import java.util.Objects;

/**
 * Buttons of the add/edit bank account screen: action 0 (Save) sends the account, any other
 * action (the info icon) shows where the routing and account numbers are on a check.
 */
public final class AddBankClickListener implements View.OnClickListener {
    public final AddBankAccountFragment fragment;
    public final int action;

    public AddBankClickListener(AddBankAccountFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            fragment.onPaymentComplete();
            return;
        }
        Dialog dialog = new Dialog(Objects.requireNonNull(fragment.getMActivity()));
        dialog.setContentView(R.layout.layout_cvv);
        ((LinearLayout) dialog.findViewById(R.id.ll_security_code)).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.txt_security_code)).setText(StringResources.getString("payment_us_check"));
        ImageView checkImage = dialog.findViewById(R.id.check_popup);
        if (checkImage != null) {
            checkImage.setImageResource(R.drawable.check_popup);
        }
        ImageView cancel = dialog.findViewById(R.id.iv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }
}
