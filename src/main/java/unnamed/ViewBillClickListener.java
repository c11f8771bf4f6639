package unnamed;

import android.view.View;

import com.rentatro.ezpassnj.R;

/**
 * The buttons of the guest bill look-up screens. kind 0: "View bill" on PayViolationOrTollBillFragment
 * (a toll bill or violation number with the licence plate); 1: "Have a payment plan?" opens
 * PaymentPlanFragment; 2: back; 3: "View bill" on PaymentPlanFragment (plan number and email).
 * A number that starts with a letter is a violation notice number, a numeric one a toll bill
 * (invoice) number; the answer arrives in onInvoiceInquiryUpdated or onInvoiceInquiryLoaded.
 */
public final class ViewBillClickListener implements View.OnClickListener {
    public final ViolationInvoiceFragment fragment;
    public final int kind;

    public ViewBillClickListener(ViolationInvoiceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                PayViolationOrTollBillFragment billFragment = (PayViolationOrTollBillFragment) fragment;
                if (!isOnline()) {
                    return;
                }
                String number = billFragment.tollviolationNumEdt.getEditText().getText().toString().trim().toUpperCase();
                String plate = billFragment.licenceNumberEdt.getEditText().getText().toString().trim().toUpperCase();
                boolean isViolation = number.length() > 0 && Character.isLetter(number.charAt(0));
                billFragment.showProgressDialog();
                BillPresenter presenter = billFragment.getPresenter();
                if (presenter != null) {
                    presenter.inquire(number, plate, isViolation);
                }
                return;
            }
            case 1:
                fragment.replaceFragment(R.id.frameLayout, new PaymentPlanFragment(), "PaymentPlanFragment", true);
                return;
            case 3: {
                PaymentPlanFragment planFragment = (PaymentPlanFragment) fragment;
                if (!isOnline()) {
                    return;
                }
                String planNumber = planFragment.planNumberEdt.getEditText().getText().toString().trim().toUpperCase();
                String email = planFragment.emailEdt.getEditText().getText().toString().trim();
                planFragment.showProgressDialog();
                BillPresenter presenter = planFragment.getPresenter();
                if (presenter != null) {
                    presenter.inquirePaymentPlan(planNumber, email);
                }
                return;
            }
            default:
                fragment.onBackButtonClicked();
        }
    }

    /** Hides the keyboard; without a connection shows the connection alert and returns false. */
    private boolean isOnline() {
        CsBaseActivity activity = fragment.getMActivity();
        if (activity == null) {
            return false;
        }
        AppUtils.hideKeyboard(activity);
        if (AppUtils.isNetworkConnected(activity)) {
            return true;
        }
        CsBaseActivity.showErrorDialog(activity, StringResources.getString("global_check_connection"),
                StringResources.getString("global_ok"), AlertType.ERROR, null);
        return false;
    }
}
