/*
 * One editor-action listener shared by seven fragment screens; type chooses which fragment class
 * target is cast to and which button gets pressed. In each case, a hardware Enter key event or the
 * Done action clicks that screen's button when the button exists and is enabled. Every path
 * returns false, so the action is reported as not consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionClickListener implements TextView.OnEditorActionListener {
    public final int            type;
    public final BaseFragment target;

    public EditorActionClickListener(BaseFragment baseFragment2, int i) {
        this.type = i;
        this.target = baseFragment2;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // type must match the fragment class of target; a mismatch throws ClassCastException at
        // the cast.
        switch (this.type) {
            case 0:
                AvrpLoginFragment avrpLoginFragment = (AvrpLoginFragment) this.target;
                // keyEvent is null for soft-keyboard actions, so either a hardware Enter or the
                // Done action id triggers the click.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
                    View view = avrpLoginFragment.loginButton;
                    // A null or disabled login button means nothing happens, with no error.
                    if (view != null && true == view.isEnabled()) {
                        View view2 = avrpLoginFragment.loginButton;
                        if (view2 != null) {
                            view2.performClick();
                        }
                    }
                }
                return false;
            case 1:
                DisputeSelectedFragment disputeSelectedFragment = (DisputeSelectedFragment) this.target;
                // Cases 1, 4 and 5 test the negated condition and return early when the event is
                // neither Enter nor Done.
                if ((keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                View button = disputeSelectedFragment.loginButton;
                // Unlike cases 0, 2 and 3, a null button here is an error. throwUninitialized is
                // given the field name btnLogin, and throw null ends the path with a
                // NullPointerException if that call returns.
                if (button == null) {
                    ObjectUtils.throwUninitialized("btnLogin");
                    throw null;
                } else if (button.isEnabled()) {
                    View button2 = disputeSelectedFragment.loginButton;
                    if (button2 != null) {
                        button2.performClick();
                        return false;
                    }
                    ObjectUtils.throwUninitialized("btnLogin");
                    throw null;
                } else {
                    return false;
                }
            case 2:
                LoginFragment loginFragment = (LoginFragment) this.target;
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
                    View button3 = loginFragment.loginButton;
                    // Same lenient handling as case 0: a null or disabled button is skipped
                    // silently.
                    if (button3 != null && true == button3.isEnabled()) {
                        View button4 = loginFragment.loginButton;
                        if (button4 != null) {
                            button4.performClick();
                        }
                        return false;
                    }
                }
                return false;
            case 3:
                PptlLoginFragment pptlLoginFragment = (PptlLoginFragment) this.target;
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
                    View view3 = pptlLoginFragment.loginButton;
                    if (view3 != null && true == view3.isEnabled()) {
                        View view4 = pptlLoginFragment.loginButton;
                        if (view4 != null) {
                            view4.performClick();
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            case 4:
                PayViolationOrTollBillFragment payViolationOrTollBillFragment = (PayViolationOrTollBillFragment) this.target;
                if ((keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                // Cases 4 and 5 press btnViewBill and treat a null field as an error, the same way
                // case 1 does.
                View button5 = payViolationOrTollBillFragment.btnViewBill;
                if (button5 == null) {
                    ObjectUtils.throwUninitialized("btnViewBill");
                    throw null;
                } else if (button5.isEnabled()) {
                    View button6 = payViolationOrTollBillFragment.btnViewBill;
                    if (button6 != null) {
                        button6.performClick();
                    } else {
                        ObjectUtils.throwUninitialized("btnViewBill");
                        throw null;
                    }
                }
                return false;
            case 5:
                PaymentPlanFragment paymentPlanFragment = (PaymentPlanFragment) this.target;
                if ((keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                View button7 = paymentPlanFragment.btnViewBill;
                if (button7 == null) {
                    ObjectUtils.throwUninitialized("btnViewBill");
                    throw null;
                } else if (button7.isEnabled()) {
                    View button8 = paymentPlanFragment.btnViewBill;
                    if (button8 != null) {
                        button8.performClick();
                    } else {
                        ObjectUtils.throwUninitialized("btnViewBill");
                        throw null;
                    }
                }
                return false;
            // Any type other than 0 to 5 lands here. It is treated as TwoFactorVerificationCodeFragment
            // and presses its continue button.
            default:
                TwoFactorVerificationCodeFragment verificationCodeFragment2 = (TwoFactorVerificationCodeFragment) this.target;
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
                    // continueButton gets the lenient handling of cases 0, 2 and 3: a null or
                    // disabled button means no click.
                    View view5 = verificationCodeFragment2.continueButton;
                    if (view5 != null && true == view5.isEnabled()) {
                        View view6 = verificationCodeFragment2.continueButton;
                        if (view6 != null) {
                            view6.performClick();
                        }
                        return false;
                    }
                }
                return false;
        }
    }
}
