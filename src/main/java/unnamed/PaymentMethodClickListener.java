/*
 * Click handler for the two choices of a payment-method dialog. Both modes close the dialog first,
 * then open a new fragment in payment_main_frame with the argument fromPrimary set to the
 * fragment's isLoaded. Mode 0 opens AddEditPaymentMethodFragment, and every other mode opens
 * EChequePaymentMethodFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.rentatro.ezpassnj.R;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int mode;
    public final android.app.Dialog dialog;
    public final AddPaymentMethodFragment fragment;

    public PaymentMethodClickListener(android.app.Dialog d, AddPaymentMethodFragment fragment, int mode) {
        this.mode = mode;
        this.dialog = d;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                androidx.fragment.app.Fragment editFragment = new AddEditPaymentMethodFragment();
                Bundle paramBundle = new Bundle();
                paramBundle.putBoolean("fromPrimary", this.fragment.isLoaded);
                editFragment.setArguments(paramBundle);
                // Mode 0 swaps fragments through the fragment's listener, and a null listener
                // throws at getClass. The other mode calls replaceFragment on the fragment itself.
                BaseFragment mFragmentListener = this.fragment.listener;
                mFragmentListener.getClass();
                mFragmentListener.replaceFragment(R.id.payment_main_frame, editFragment, "AddEditPaymentMethodFragment", true);
                break;
            default:
                dialog.dismiss();
                androidx.fragment.app.Fragment echequeFragment = new EChequePaymentMethodFragment();
                Bundle echequeBundle = new Bundle();
                echequeBundle.putBoolean("fromPrimary", this.fragment.isLoaded);
                echequeFragment.setArguments(echequeBundle);
                // Tagged "AddEchequePaymentMethodFragment", which differs from the class name of
                // the fragment being shown.
                this.fragment.replaceFragment(R.id.payment_main_frame, echequeFragment, "AddEchequePaymentMethodFragment", true);
                break;
        }
    }
}
