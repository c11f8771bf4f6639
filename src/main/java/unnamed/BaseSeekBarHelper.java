package unnamed;

import android.content.DialogInterface;

/**
 * Two helpers of ViolationBillFragment (the violations eligible for a resolution plan). kind 6:
 * the row-selection link of its adapter (ViolationBillAdapter2.host): the screen and its
 * select-all listener, which a row's checkbox updates. kind 7: "Continue" of the confirmation a
 * plan validation asks for (status 1457): goes on as after a plain success, to the plan set-up
 * when signed in, else to the plan sign-in with the server's message.
 */
public final class BaseSeekBarHelper implements ConfirmCallback {
    public final Object fragment;
    public final Object listener;

    public BaseSeekBarHelper(int kind, Object fragment, Object listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        ViolationBillFragment billFragment = (ViolationBillFragment) fragment;
        if (billFragment.isLoggedIn) {
            billFragment.startPaymentPlanSetup();
        } else {
            billFragment.navigateToLogin((String) listener);
        }
    }
}
