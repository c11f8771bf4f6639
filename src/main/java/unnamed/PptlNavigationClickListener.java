/*
 * Routes the two buttons of the prepaid-balance screen by the kind given at construction. Continue
 * builds a Bundle from the screen's own arguments plus the keys below and opens
 * PptlPaymentVerificationFragment. When the host is a MainActivity it opens in that activity's
 * details area; otherwise it replaces the frame layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * Cancel (kind 0) and Continue (kind 1) of the prepaid-balance screen. Cancel goes back. Continue
 * goes on to the payment verification when the balance covers the amount; otherwise it offers the
 * add-funds dialog for the amount still missing.
 */
public final class PptlNavigationClickListener implements View.OnClickListener {
    public final PptlPrepaidBalanceFragment fragment;
    public final int kind;

    public PptlNavigationClickListener(PptlPrepaidBalanceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 acts as Continue.
        if (kind == 0) {
            fragment.onBackButtonClicked();
            return;
        }
        // A null sufficientFlag counts as insufficient, since only Boolean.TRUE passes this check.
        // The missing amount is read from a static field of the fragment class, not from this
        // instance.
        if (!Boolean.TRUE.equals(fragment.sufficientFlag)) {
            fragment.showInsufficientFundsDialog(AppUtils.formatCurrency(String.valueOf(PptlPrepaidBalanceFragment.amountToBeAdded)));
            return;
        }
        Bundle bundle = new Bundle();
        // Copying the incoming arguments first lets the keys set below overwrite any with the same
        // name.
        if (fragment.getArguments() != null) {
            bundle.putAll(fragment.getArguments());
        }
        bundle.putBoolean("isSufficientFlag", true);
        bundle.putString("accountNumber", fragment.accountNumber);
        // Any non-null from, whatever its value, selects the dispute source.
        bundle.putString("From", fragment.from != null ? "disputePPTL" : "pptl");
        // The billing address the verification shows: the prepaid account's own (its defaultAddress).
        PayUsingPPTLBalanceModel.DefaultAddress address = fragment.defaultAddress;
        if (address != null) {
            bundle.putString("pptlFirstName", address.getFirstName());
            bundle.putString("pptlLastName", address.getLastName());
            bundle.putString("pptlAddress", address.getAddressLine1());
            // The verification screen reads the second address line back under this key.
            bundle.putString("ccAddressLine2", address.getAddressLine2());
            bundle.putString("pptlCity", address.getCity());
            bundle.putString("pptlState", address.getState());
            bundle.putString("pptlZipCode", address.getZipCode());
        }
        Fragment verification = new PptlPaymentVerificationFragment();
        verification.setArguments(bundle);
        CsBaseActivity host = fragment.getMActivity();
        if (host instanceof MainActivity) {
            ((MainActivity) host).showDetailsFragment(verification, "PPTLPaymentVerificationFragment", true);
        } else {
            fragment.replaceFragment(R.id.frameLayout, verification, "PPTLPaymentVerificationFragment", true);
        }
    }
}
