/*
 * Routes the results of payment-screen network requests back to a PaymentBaseFragment. Each
 * callback gets an int that is compared against RequestType ordinals, and the matching branch
 * hides the progress dialog, unpacks the response or error, and calls the fragment hook for that
 * request. Success branches cast the untyped result to that request's response class and copy the
 * needed fields into a fresh presentation model; some also show a localized confirmation dialog
 * and then pop the current screen. Failure branches hand the error to the host activity, the
 * fragment, or both. Static state is read or written on the way: PaymentBaseFragment.sessionFlag,
 * PaymentBaseFragment.pendingFlag and AccessibilityUtils.featureFlags.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.njezpass.entities.avrpSignup.AvrpPayment;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel;
import com.rentatro.njezpass.entities.login.LogOutModel;
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel;
import com.rentatro.njezpass.entities.payment.AccountReplenishmentModel;
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.BankModel;
import com.rentatro.njezpass.entities.payment.CardModel;
import com.rentatro.njezpass.entities.payment.CardModelHierarchy;
import com.rentatro.njezpass.entities.payment.CreditCardModelHierarchy;
import com.rentatro.njezpass.entities.payment.DeleteCardModel;
import com.rentatro.njezpass.entities.payment.DeleteCardModelHierarchy;
import com.rentatro.njezpass.entities.payment.EditCreditCardModelHierarchy;
import com.rentatro.njezpass.entities.payment.GPayTokenizationModel;
import com.rentatro.njezpass.entities.payment.InvoicePayment;
import com.rentatro.njezpass.entities.payment.PayBankAccountWithEcheck;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.payment.PaymentModel;
import com.rentatro.njezpass.entities.payment.PaymentNewCard;
import com.rentatro.njezpass.entities.payment.PaypalNonceModel;
import com.rentatro.njezpass.entities.payment.PaypalTokenModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel;
import com.rentatro.njezpass.entities.vrppaymentmethods.VrpPaymentMethodModel;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements ResponseListener with no state besides the target fragment. One instance can serve
 * every payment request type, because the request kind arrives in the callback's int argument
 * rather than through separate listener classes.
 */
public final class PaymentResponseHandler implements ResponseListener {

    /**
     * Receives every callback. Each method copies it into a local on entry, so it must be non-null
     * before any response arrives, or the first call on that local throws NullPointerException.
     * Reassigning it sends later callbacks to another fragment.
     */
    public PaymentBaseFragment fragment;

    /**
     * Failure path for errors that come without a request type. It does not branch: it dismisses
     * the progress dialog and forwards the error, null included, to onPaymentError. The
     * two-argument overload gives PAY_METHODS the same handling.
     */
    @Override
    public final void onFailure(NzError.ErrorResponce errorResponce) {
        PaymentBaseFragment paymentBaseFragment = this.fragment;
        paymentBaseFragment.hideProgressDialog();
        paymentBaseFragment.onPaymentError(errorResponce);
    }

    /**
     * Compares i against RequestType ordinals in turn and stops at the first match. A value that
     * matches no listed type falls through and does nothing, which leaves the progress dialog
     * visible. Four reactions recur: show the error on the host activity only; show it and then
     * call onPaymentFailed; show it and call onPaypalOrCheckScanPaymentFailed; or pass it to a
     * fragment-level error hook. Within each type the null and non-null branches make the same
     * calls, so a null error reaches the callee unchanged.
     */
    @Override
    public final void onFailure(NzError.ErrorResponce errorResponce, int i) {
        PaymentBaseFragment paymentBaseFragment = this.fragment;
        // Errors from fetching the list of payment methods go to the fragment rather than the
        // activity, so the fragment decides how to render them on its own list screen.
        if (i == RequestType.PAY_METHODS.ordinal()) {
            if (errorResponce == null) {
                // The dialog is dismissed before onPaymentError runs, so the fragment's error
                // handling starts with the screen already unblocked.
                paymentBaseFragment.hideProgressDialog();
                paymentBaseFragment.onPaymentError(null);
                return;
            } else {
                paymentBaseFragment.hideProgressDialog();
                paymentBaseFragment.onPaymentError(errorResponce);
                return;
            }
        }
        // The bank and card add, update and delete types below all end the same way: the dialog is
        // hidden, then the host activity from getMActivity shows the error. If the fragment has no
        // activity reference the error is dropped without a message, but hideProgressDialog has
        // already run, so the screen is not left blocked.
        if (i == RequestType.ADD_BANK.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.UPDATE_BANK.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.ADD_CARD.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.ADD_CARD_HIERARCHY.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.ADD_BANK_HIERARCHY.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.UPDATE_CARD.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.UPDATE_CARD_HIERARCHY.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.UPDATE_BANK_HIERARCHY.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        // A failed PAYMENT request is reported only through the activity, like the
        // method-management types above. Unlike the verification and submission types that follow,
        // it makes no fragment callback.
        if (i == RequestType.PAYMENT.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.DELETE_CARD.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.DELETE_CARD_HIERARCHY.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        // These payment submissions differ from the method-management types above. After the
        // activity shows the error, onPaymentFailed runs even when getMActivity returned null, so
        // the fragment learns of the failure whether or not a message was displayed.
        if (i == RequestType.PAYMENT_VERIFICATION_CREDITCARD.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaymentFailed();
            return;
        }
        if (i == RequestType.PAYMENT_NEW_CREDITCARD.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaymentFailed();
            return;
        }
        if (i == RequestType.INVOICE_PAYMENT.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaymentFailed();
            return;
        }
        if (i == RequestType.VIOLATION_PAYMENT.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaymentFailed();
            return;
        }
        if (i == RequestType.VIOLATION_PAYMENT_LOGIN.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaymentFailed();
            return;
        }
        if (i == RequestType.VIOLATION_PAY_N_DISP_B.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaymentFailed();
            return;
        }
        if (i == RequestType.INVOICE_PAY_N_DISP_B.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaymentFailed();
            return;
        }
        if (i == RequestType.VIOLATION_PAYMENT_PLAN.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaymentFailed();
            return;
        }
        // GPAY_TOKENIZATION has no separate null branch. The error, possibly null, goes straight
        // to showErrorResponse, which produces the same calls the split branches make for other
        // types.
        if (i == RequestType.GPAY_TOKENIZATION.ordinal()) {
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        // In this case and in PAY_PAL_NONCE below, the error is shown before hideProgressDialog
        // runs, the reverse of the other branches. No further fragment hook is called, so the
        // screen stays where it was.
        if (i == RequestType.PAY_PAL_TOKENIZATION.ordinal()) {
            if (errorResponce == null) {
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.hideProgressDialog();
                return;
            }
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.hideProgressDialog();
            return;
        }
        if (i == RequestType.PAY_PAL_NONCE.ordinal()) {
            if (errorResponce == null) {
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.hideProgressDialog();
                return;
            }
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.hideProgressDialog();
            return;
        }
        // The six request types ending in WITH_PAYPAL_OR_CHECK_SCAN report to
        // onPaypalOrCheckScanPaymentFailed instead of onPaymentFailed, which keeps these flows'
        // failure handling apart from the card payment ones. The activity still shows the message
        // first when an activity is present.
        if (i == RequestType.VIOLATION_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
            return;
        }
        if (i == RequestType.VIOLATION_PAYMENT_PLAN_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
            return;
        }
        if (i == RequestType.INVOICE_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
            return;
        }
        if (i == RequestType.VIOLATION_PAYMENT_LOGIN_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
            return;
        }
        if (i == RequestType.VIOLATION_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
            return;
        }
        if (i == RequestType.INVOICE_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
            paymentBaseFragment.onPaypalOrCheckScanPaymentFailed();
            return;
        }
        // Errors from an AVRP plan payment go only to onInvoiceError. The activity is not asked to
        // show anything here, so any message comes from the fragment's own handling.
        if (i == RequestType.AVRP_PLAN_PAYMENT.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                paymentBaseFragment.onInvoiceError(null);
                return;
            } else {
                paymentBaseFragment.hideProgressDialog();
                paymentBaseFragment.onInvoiceError(errorResponce);
                return;
            }
        }
        // UPDATE_BANK_ACCOUNT, UPDATE_CREDIT_CARD and VIOIALTION_INVOICE_INQUIRY repeat the
        // activity-only pattern. On success the first two reset the fragment stack in onSuccess;
        // on failure the user stays on the current screen.
        if (i == RequestType.UPDATE_BANK_ACCOUNT.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.UPDATE_CREDIT_CARD.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        if (i == RequestType.VIOIALTION_INVOICE_INQUIRY.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            paymentBaseFragment.hideProgressDialog();
            CsBaseActivity mActivity = paymentBaseFragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
                return;
            }
            return;
        }
        // When VRP_PAYMENT_METHOD fails, the error content is not displayed. Whether or not
        // errorResponce is null, the dialog is hidden and one entry is popped from the activity's
        // back stack, which returns the user to the previous screen. If the fragment is detached
        // and getActivity returns null, nothing happens beyond hiding the dialog.
        if (i == RequestType.VRP_PAYMENT_METHOD.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                FragmentActivity activity = paymentBaseFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            }
            // getClass() here only asserts that the error is non-null; the object is not otherwise
            // read.
            errorResponce.getClass();
            paymentBaseFragment.hideProgressDialog();
            FragmentActivity activity = paymentBaseFragment.getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                    return;
                }
                return;
            }
            return;
        }
        // Logging off is the only type in this method that does not touch the progress dialog; the
        // error goes straight to onAccountError.
        if (i == RequestType.LOGOFF_USER.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.onAccountError(null);
                return;
            } else {
                paymentBaseFragment.onAccountError(errorResponce);
                return;
            }
        }
        // ACH validation errors go to onPlanError after the dialog is hidden. This is the last
        // type checked, so its branches need no return.
        if (i == RequestType.VALIDATE_ACH.ordinal()) {
            if (errorResponce == null) {
                paymentBaseFragment.hideProgressDialog();
                paymentBaseFragment.onPlanError(null);
            } else {
                paymentBaseFragment.hideProgressDialog();
                paymentBaseFragment.onPlanError(errorResponce);
            }
        }
    }

    /**
     * Mirrors the failure dispatcher: i selects the branch by RequestType ordinal, obj is cast to
     * that request's response class, and the branch returns after notifying the fragment. The cast
     * is unchecked, so a result of the wrong class for i throws ClassCastException. Most branches
     * call obj.getClass() first, which throws NullPointerException on a null result. Values of i
     * that match nothing do nothing.
     */
    @Override
    public final void onSuccess(int i, Object obj) {
        // Scratch variable used by every branch that reads a string from StringResources.json
        // inside a condition. It holds whatever the last optString call returned and carries no
        // meaning between branches.
        String optString;
        PaymentBaseFragment paymentBaseFragment = this.fragment;
        // Builds the list of saved cards for the methods screen. A null response, a null
        // credit-card list type or a null list all lead to the second path, which stores an empty
        // list in the model instead of leaving it null.
        if (i == RequestType.PAY_METHODS.ordinal()) {
            List<PaymentMethodModel.Cards> cards = null;
            PaymentMethodModel.PresentationModel model = new PaymentMethodModel().new PresentationModel();
            PaymentMethodModel.Response response = (PaymentMethodModel.Response) obj;
            if (response != null) {
                PaymentMethodModel.CreditCardListType creditCardListType = response.getCreditCardListType();
                if (creditCardListType != null) {
                    cards = creditCardListType.getCardsList();
                }
            }
            if (cards != null) {
                model.setCardsList(response.getCreditCardListType().getCardsList());
                paymentBaseFragment.hideProgressDialog();
                List<PaymentMethodModel.Cards> cardsList = model.getCardsList();
                if (cardsList != null) {
                    // The list is copied into a new ArrayList before sorting, so the response's
                    // own list keeps its received order and the model gets a mutable list. Sorting
                    // uses the natural ordering of Cards, so Cards must implement Comparable. With
                    // zero or one card the sort is skipped. For example, three cards received as
                    // [C, A, B] are presented as [A, B, C] if their compareTo orders them
                    // alphabetically.
                    ArrayList arrayList = new ArrayList(cardsList);
                    if (arrayList.size() > 1) {
                        Collections.sort(arrayList);
                    }
                    model.setCardsList(arrayList);
                }
                paymentBaseFragment.onPaymentMethodsPresented(model);
                return;
            }
            // The same copy-and-present steps run here on an empty list: the fragment receives a
            // fresh empty ArrayList and the sort is skipped.
            model.setCardsList(Collections.emptyList());
            paymentBaseFragment.hideProgressDialog();
            List<PaymentMethodModel.Cards> cardsList = model.getCardsList();
            if (cardsList != null) {
                ArrayList arrayList = new ArrayList(cardsList);
                if (arrayList.size() > 1) {
                    Collections.sort(arrayList);
                }
                model.setCardsList(arrayList);
            }
            paymentBaseFragment.onPaymentMethodsPresented(model);
            return;
        }
        // Used in place of a null transaction id in the WITH_PAYPAL_OR_CHECK_SCAN success
        // branches, so onPaypalOrCheckScanPaymentSuccess receives an empty string instead of null.
        String fallback = "";
        // Successful bank and card add, update and delete requests share one sequence: hide the
        // dialog, set the static sessionFlag, show a localized success message with an OK button
        // using the SUCCESS alert type, then pop the current screen. The getClass() calls on
        // getMActivity() and on the required activity assert that both exist. requireActivity
        // throws IllegalStateException when the fragment is not attached, so these branches assume
        // the fragment is still on screen.
        if (i == RequestType.ADD_BANK.ordinal()) {
            new BankModel().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            // sessionFlag is a static member of PaymentBaseFragment. Setting it here is visible to
            // every payment fragment instance, not only the one receiving this callback.
            PaymentBaseFragment.sessionFlag = true;
            paymentBaseFragment.getMActivity().getClass();
            FragmentActivity activity = paymentBaseFragment.requireActivity();
            activity.getClass();
            // Text comes from the shared StringResources.json table. If the table is not loaded,
            // the message and the button label fall back to empty strings. org.json's optString
            // also returns an empty string for a missing key, so a missing entry gives an empty
            // label rather than null.
            JSONObject json = StringResources.json;
            String message = json == null ? "" : json.optString("payment_method_added_success");
            String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
            // showErrorDialog also serves as the success dialog: AlertType.SUCCESS selects its
            // presentation. popCurrent is called as soon as showErrorDialog returns.
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            paymentBaseFragment.popCurrent();
            return;
        }
        if (i == RequestType.UPDATE_BANK.ordinal()) {
            new BankModel().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            paymentBaseFragment.getMActivity().getClass();
            FragmentActivity activity = paymentBaseFragment.requireActivity();
            activity.getClass();
            JSONObject json = StringResources.json;
            String message = json == null ? "" : json.optString("payment_method_updated_success");
            String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            paymentBaseFragment.popCurrent();
            return;
        }
        if (i == RequestType.ADD_CARD.ordinal()) {
            new CardModel().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            paymentBaseFragment.getMActivity().getClass();
            FragmentActivity activity = paymentBaseFragment.requireActivity();
            activity.getClass();
            JSONObject json = StringResources.json;
            String message = json == null ? "" : json.optString("payment_method_added_success");
            String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            paymentBaseFragment.popCurrent();
            return;
        }
        // Default mode for the hierarchy success messages. The branches below switch to "edit"
        // when the fragment's arguments have isEdit set to true, so one success-text helper serves
        // both the add and edit flows.
        String action = "add";
        // The hierarchy variants build the message with AppUtils.getSuccessMessage from three
        // inputs: the mode, the isPosition argument and the static pendingFlag. Bundle.getInt
        // returns 0 when isPosition is absent, so a bundle without that key gives position 0. A
        // fragment with no arguments at all leaves position null, and the getClass() check then
        // throws NullPointerException, so these branches require arguments to be set.
        if (i == RequestType.ADD_CARD_HIERARCHY.ordinal()) {
            new CreditCardModelHierarchy().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            // The dialog is shown only while the fragment is attached, but popCurrent below runs
            // either way, so the screen is removed even when no confirmation could be shown.
            if (paymentBaseFragment.isAdded()) {
                boolean pending = PaymentBaseFragment.pendingFlag;
                BaseBundle arguments = paymentBaseFragment.getArguments();
                Integer position = null;
                if (arguments != null) {
                    position = arguments.getInt("isPosition");
                }
                BaseBundle editArguments = paymentBaseFragment.getArguments();
                // For example, arguments with isEdit set to true give "edit". A missing key or a
                // false value gives "add", because getBoolean returns the supplied default false
                // when the key is absent.
                String mode = editArguments != null && editArguments.getBoolean("isEdit", false) ? "edit" : action;
                KeyStore keyStore = AppUtils.keyStore;
                position.getClass();
                String message = AppUtils.getSuccessMessage(mode, position, pending);
                paymentBaseFragment.getMActivity().getClass();
                FragmentActivity activity = paymentBaseFragment.requireActivity();
                activity.getClass();
                JSONObject json = StringResources.json;
                String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            }
            paymentBaseFragment.popCurrent();
            return;
        }
        if (i == RequestType.ADD_BANK_HIERARCHY.ordinal()) {
            new CardModelHierarchy().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            // Unlike the card add branch above, popCurrent sits inside the isAdded check here. A
            // detached fragment neither shows the dialog nor pops itself; the callback then only
            // hides the progress dialog and sets sessionFlag.
            if (paymentBaseFragment.isAdded()) {
                boolean pending = PaymentBaseFragment.pendingFlag;
                BaseBundle arguments = paymentBaseFragment.getArguments();
                Integer position = null;
                if (arguments != null) {
                    position = arguments.getInt("isPosition");
                }
                BaseBundle editArguments = paymentBaseFragment.getArguments();
                String mode = editArguments != null && editArguments.getBoolean("isEdit", false) ? "edit" : action;
                KeyStore keyStore = AppUtils.keyStore;
                position.getClass();
                String message = AppUtils.getSuccessMessage(mode, position, pending);
                paymentBaseFragment.getMActivity().getClass();
                FragmentActivity activity = paymentBaseFragment.requireActivity();
                activity.getClass();
                JSONObject json = StringResources.json;
                String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
                paymentBaseFragment.popCurrent();
                return;
            }
            return;
        }
        if (i == RequestType.DELETE_CARD.ordinal()) {
            new DeleteCardModel().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            paymentBaseFragment.getMActivity().getClass();
            FragmentActivity activity = paymentBaseFragment.requireActivity();
            activity.getClass();
            JSONObject json = StringResources.json;
            String message = json == null ? "" : json.optString("payment_method_deleted_success");
            String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            paymentBaseFragment.popCurrent();
            return;
        }
        // Deletion uses the fixed mode "delete" and passes false for the pending flag, whatever
        // PaymentBaseFragment.pendingFlag holds. The message is built before the isAdded check, so
        // a missing arguments bundle throws even when the fragment is detached. popCurrent runs
        // whether or not the dialog was shown.
        if (i == RequestType.DELETE_CARD_HIERARCHY.ordinal()) {
            new DeleteCardModelHierarchy().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            BaseBundle arguments = paymentBaseFragment.getArguments();
            Integer position = null;
            if (arguments != null) {
                position = arguments.getInt("isPosition");
            }
            KeyStore keyStore = AppUtils.keyStore;
            position.getClass();
            String message = AppUtils.getSuccessMessage("delete", position, false);
            if (paymentBaseFragment.isAdded()) {
                paymentBaseFragment.getMActivity().getClass();
                FragmentActivity activity = paymentBaseFragment.requireActivity();
                activity.getClass();
                JSONObject json = StringResources.json;
                String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            }
            paymentBaseFragment.popCurrent();
            return;
        }
        if (i == RequestType.UPDATE_CARD.ordinal()) {
            new CardModel().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            paymentBaseFragment.getMActivity().getClass();
            FragmentActivity activity = paymentBaseFragment.requireActivity();
            activity.getClass();
            JSONObject json = StringResources.json;
            String message = json == null ? "" : json.optString("payment_method_updated_success");
            String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            paymentBaseFragment.popCurrent();
            return;
        }
        if (i == RequestType.UPDATE_CARD_HIERARCHY.ordinal()) {
            new EditCreditCardModelHierarchy().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            boolean pending = PaymentBaseFragment.pendingFlag;
            BaseBundle arguments = paymentBaseFragment.getArguments();
            Integer position = null;
            if (arguments != null) {
                position = arguments.getInt("isPosition");
            }
            BaseBundle editArguments = paymentBaseFragment.getArguments();
            // Here action itself is reassigned instead of a separate mode local. The change
            // affects only this call, because action is a local set to "add" on every onSuccess
            // invocation.
            if (editArguments != null && editArguments.getBoolean("isEdit", false)) {
                action = "edit";
            }
            // As in the bank hierarchy add branch, both the message and popCurrent depend on
            // isAdded, so a detached fragment is left in place. position is checked for null only
            // inside this block, so a missing arguments bundle causes no exception while the
            // fragment is detached.
            if (paymentBaseFragment.isAdded()) {
                KeyStore keyStore = AppUtils.keyStore;
                position.getClass();
                String message = AppUtils.getSuccessMessage(action, position, pending);
                paymentBaseFragment.getMActivity().getClass();
                FragmentActivity activity = paymentBaseFragment.requireActivity();
                activity.getClass();
                JSONObject json = StringResources.json;
                String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
                paymentBaseFragment.popCurrent();
                return;
            }
            return;
        }
        // This branch has no isAdded check. requireActivity throws IllegalStateException if the
        // fragment is already detached when the update completes.
        if (i == RequestType.UPDATE_BANK_HIERARCHY.ordinal()) {
            new CardModelHierarchy().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            PaymentBaseFragment.sessionFlag = true;
            boolean pending = PaymentBaseFragment.pendingFlag;
            BaseBundle arguments = paymentBaseFragment.getArguments();
            Integer position = null;
            if (arguments != null) {
                position = arguments.getInt("isPosition");
            }
            BaseBundle editArguments = paymentBaseFragment.getArguments();
            String mode = editArguments != null && editArguments.getBoolean("isEdit", false) ? "edit" : action;
            KeyStore keyStore = AppUtils.keyStore;
            position.getClass();
            String message = AppUtils.getSuccessMessage(mode, position, pending);
            paymentBaseFragment.getMActivity().getClass();
            FragmentActivity activity = paymentBaseFragment.requireActivity();
            activity.getClass();
            JSONObject json = StringResources.json;
            String okText = (json == null || (optString = json.optString("global_ok")) == null) ? "" : optString;
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            paymentBaseFragment.popCurrent();
            return;
        }
        // A plain payment success hands the whole response to the fragment inside a presentation
        // model. obj is cast without a null check, so a null result is passed to setResponse as
        // null.
        if (i == RequestType.PAYMENT.ordinal()) {
            PaymentModel.PresentationModel model = new PaymentModel().new PresentationModel();
            model.setResponse((PaymentModel.Response) obj);
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaymentPresented(model);
            return;
        }
        // Card verification copies only the transaction id into the model. A non-null permission
        // string from the server replaces the static AccessibilityUtils.featureFlags for the whole
        // process. A null permission leaves the previous value in place rather than clearing it.
        if (i == RequestType.PAYMENT_VERIFICATION_CREDITCARD.ordinal()) {
            AccountReplenishmentModel.PresentationModel model = new AccountReplenishmentModel().new PresentationModel();
            obj.getClass();
            AccountReplenishmentModel.Response response = (AccountReplenishmentModel.Response) obj;
            model.setTransactionId(response.getTransactionId());
            String permission = response.getPermission();
            if (permission != null) {
                AccessibilityUtils.featureFlags = permission;
            }
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onReplenishmentPresented(model);
            return;
        }
        // Unreachable: the same request type is already handled above.
        if (i == RequestType.PAYMENT_VERIFICATION_CREDITCARD.ordinal()) {
            PayBankAccountWithEcheck.PresentationModel model = new PayBankAccountWithEcheck().new PresentationModel();
            obj.getClass();
            PayBankAccountWithEcheck.Response response = (PayBankAccountWithEcheck.Response) obj;
            model.setTransactionId(response.getTransactionId());
            String permission = response.getPermission();
            if (permission != null) {
                AccessibilityUtils.featureFlags = permission;
            }
            paymentBaseFragment.hideProgressDialog();
            return;
        }
        // The save-card status code is copied only when present, so a null code leaves whatever
        // default the model was constructed with. Both values go to onPaymentStatusE; permission
        // handling matches the verification branch above.
        if (i == RequestType.PAYMENT_NEW_CREDITCARD.ordinal()) {
            PaymentNewCard.PresentationModel model = new PaymentNewCard().new PresentationModel();
            obj.getClass();
            PaymentNewCard.Response response = (PaymentNewCard.Response) obj;
            model.setTransactionId(response.getTransactionId());
            if (response.getSaveCardStatusCode() != null) {
                model.setSaveCardStatusCode(response.getSaveCardStatusCode());
            }
            String permission = response.getPermission();
            if (permission != null) {
                AccessibilityUtils.featureFlags = permission;
            }
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaymentStatusE(model.getTransactionId(), model.getSaveCardStatusCode());
            return;
        }
        // onPaymentStatusC receives the transaction id as returned, null included, with an empty
        // second argument. The violation branch below converts a null id to an empty string before
        // the same call.
        if (i == RequestType.INVOICE_PAYMENT.ordinal()) {
            InvoicePayment.PresentationModel model = new InvoicePayment().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((InvoicePayment.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaymentStatusC(model.getTransactionId(), "");
            return;
        }
        if (i == RequestType.VIOLATION_PAYMENT.ordinal()) {
            ViolationPaymentModel.PresentationModel model = new ViolationPaymentModel().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((ViolationPaymentModel.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            String transactionId = model.getTransactionId();
            paymentBaseFragment.onPaymentStatusC(transactionId == null ? "" : transactionId, "");
            return;
        }
        // Logged-in violation payment has its own response class but forwards like invoice
        // payment: the id is passed without null substitution, and the second argument is empty.
        if (i == RequestType.VIOLATION_PAYMENT_LOGIN.ordinal()) {
            AccountViolationPaymentModel.PresentationModel model = new AccountViolationPaymentModel().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((AccountViolationPaymentModel.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaymentStatusC(model.getTransactionId(), "");
            return;
        }
        // Pay-and-dispute successes carry a service request number as well as a transaction id.
        // Both go to onPaymentStatusA, the only hook here that takes that pair.
        if (i == RequestType.VIOLATION_PAY_N_DISP_B.ordinal()) {
            ViolationPayAndDisputeBModel.PresentationModel model = new ViolationPayAndDisputeBModel().new PresentationModel();
            obj.getClass();
            ViolationPayAndDisputeBModel.Response response = (ViolationPayAndDisputeBModel.Response) obj;
            model.setTransactionId(response.getTransactionId());
            model.setSrNumber(response.getSrNumber());
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaymentStatusA(model.getTransactionId(), model.getSrNumber());
            return;
        }
        if (i == RequestType.INVOICE_PAY_N_DISP_B.ordinal()) {
            InvoicePayAndDisputeBModel.PresentationModel model = new InvoicePayAndDisputeBModel().new PresentationModel();
            obj.getClass();
            InvoicePayAndDisputeBModel.Response response = (InvoicePayAndDisputeBModel.Response) obj;
            model.setTransactionId(response.getTransactionId());
            model.setSrNumber(response.getSrNumber());
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaymentStatusA(model.getTransactionId(), model.getSrNumber());
            return;
        }
        // Violation plan payment success follows the invoice payment pattern: the transaction id,
        // possibly null, plus an empty second argument to onPaymentStatusC.
        if (i == RequestType.VIOLATION_PAYMENT_PLAN.ordinal()) {
            ViolationPaymentPlanModel.PresentationModel model = new ViolationPaymentPlanModel().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((ViolationPaymentPlanModel.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaymentStatusC(model.getTransactionId(), "");
            return;
        }
        // A null token ends the callback after the dialog is hidden, with no status call and no
        // error shown, so the fragment is not notified at all.
        if (i == RequestType.GPAY_TOKENIZATION.ordinal()) {
            GPayTokenizationModel.PresentationModel model = new GPayTokenizationModel().new PresentationModel();
            obj.getClass();
            model.setToken(((GPayTokenizationModel.Response) obj).getToken());
            paymentBaseFragment.hideProgressDialog();
            String token = model.getToken();
            if (token != null) {
                paymentBaseFragment.onPaymentStatusB(token);
                return;
            }
            return;
        }
        // The client token is used only if the host activity is present and the token is
        // non-empty. In every other case the dialog is hidden and nothing more happens, so an
        // empty token is treated the same as a missing one.
        if (i == RequestType.PAY_PAL_TOKENIZATION.ordinal()) {
            PaypalTokenModel.PresentationModel model = new PaypalTokenModel().new PresentationModel();
            obj.getClass();
            model.setToken(((PaypalTokenModel.Response) obj).getPaypalClientToken());
            paymentBaseFragment.hideProgressDialog();
            if (paymentBaseFragment.getMActivity() == null) {
                return;
            }
            String token = model.getToken();
            if (token != null && token.length() != 0) {
                paymentBaseFragment.onPaypalTokenPresented(model);
                return;
            }
            return;
        }
        // The nonce result mirrors card verification: the transaction id goes into the model, and
        // a non-null permission overwrites AccessibilityUtils.featureFlags before
        // onPaypalNoncePresented is called.
        if (i == RequestType.PAY_PAL_NONCE.ordinal()) {
            PaypalNonceModel.PresentationModel model = new PaypalNonceModel().new PresentationModel();
            obj.getClass();
            PaypalNonceModel.Response response = (PaypalNonceModel.Response) obj;
            model.setTransactionId(response.getTransactionId());
            String permission = response.getPermission();
            if (permission != null) {
                AccessibilityUtils.featureFlags = permission;
            }
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaypalNoncePresented(model);
            return;
        }
        // The six WITH_PAYPAL_OR_CHECK_SCAN successes reuse the response classes of their plain
        // counterparts. All of them report through onPaypalOrCheckScanPaymentSuccess with only the
        // transaction id; for example, a null id arrives as the empty fallback string.
        if (i == RequestType.VIOLATION_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            ViolationPaymentModel.PresentationModel model = new ViolationPaymentModel().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((ViolationPaymentModel.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            String transactionId = model.getTransactionId();
            paymentBaseFragment.onPaypalOrCheckScanPaymentSuccess(transactionId != null ? transactionId : fallback);
            return;
        }
        if (i == RequestType.VIOLATION_PAYMENT_PLAN_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            ViolationPaymentPlanModel.PresentationModel model = new ViolationPaymentPlanModel().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((ViolationPaymentPlanModel.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            String transactionId = model.getTransactionId();
            paymentBaseFragment.onPaypalOrCheckScanPaymentSuccess(transactionId != null ? transactionId : fallback);
            return;
        }
        if (i == RequestType.INVOICE_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            InvoicePayment.PresentationModel model = new InvoicePayment().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((InvoicePayment.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            String transactionId = model.getTransactionId();
            paymentBaseFragment.onPaypalOrCheckScanPaymentSuccess(transactionId != null ? transactionId : fallback);
            return;
        }
        if (i == RequestType.VIOLATION_PAYMENT_LOGIN_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            AccountViolationPaymentModel.PresentationModel model = new AccountViolationPaymentModel().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((AccountViolationPaymentModel.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            String transactionId = model.getTransactionId();
            paymentBaseFragment.onPaypalOrCheckScanPaymentSuccess(transactionId != null ? transactionId : fallback);
            return;
        }
        if (i == RequestType.VIOLATION_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            ViolationPayAndDisputeBModel.PresentationModel model = new ViolationPayAndDisputeBModel().new PresentationModel();
            obj.getClass();
            model.setTransactionId(((ViolationPayAndDisputeBModel.Response) obj).getTransactionId());
            paymentBaseFragment.hideProgressDialog();
            String transactionId = model.getTransactionId();
            paymentBaseFragment.onPaypalOrCheckScanPaymentSuccess(transactionId != null ? transactionId : fallback);
            return;
        }
        // The service request number is copied into the model, but only the transaction id is
        // passed to the fragment, as in the other five branches of this group.
        if (i == RequestType.INVOICE_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN.ordinal()) {
            InvoicePayAndDisputeBModel.PresentationModel model = new InvoicePayAndDisputeBModel().new PresentationModel();
            obj.getClass();
            InvoicePayAndDisputeBModel.Response response = (InvoicePayAndDisputeBModel.Response) obj;
            model.setTransactionId(response.getTransactionId());
            model.setSrNumber(response.getSrNumber());
            paymentBaseFragment.hideProgressDialog();
            String transactionId = model.getTransactionId();
            paymentBaseFragment.onPaypalOrCheckScanPaymentSuccess(transactionId != null ? transactionId : fallback);
            return;
        }
        // After a getClass() null check, the plan response is forwarded as received, without a
        // presentation model.
        if (i == RequestType.AVRP_PLAN_PAYMENT.ordinal()) {
            obj.getClass();
            AvrpPayment.AvrpPaymentPlanResponse avrpPaymentPlanResponse = (AvrpPayment.AvrpPaymentPlanResponse) obj;
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onAvrpPaymentPlanPresented(avrpPaymentPlanResponse);
            return;
        }
        // The cast to CreditCardResponse enforces the result type, throwing ClassCastException
        // otherwise, although no field is read. The only effect is resetFragmentStack; this branch
        // and the next do not call hideProgressDialog themselves.
        if (i == RequestType.UPDATE_BANK_ACCOUNT.ordinal()) {
            obj.getClass();
            VrpPaymentMethodModel.CreditCardResponse creditCardResponse = (VrpPaymentMethodModel.CreditCardResponse) obj;
            paymentBaseFragment.resetFragmentStack();
            return;
        }
        if (i == RequestType.UPDATE_CREDIT_CARD.ordinal()) {
            obj.getClass();
            VrpPaymentMethodModel.CreditCardResponse creditCardResponse = (VrpPaymentMethodModel.CreditCardResponse) obj;
            paymentBaseFragment.resetFragmentStack();
            return;
        }
        // Invoice inquiry wraps the full response in a presentation model for onInvoicePresented,
        // after a getClass() null check on obj.
        if (i == RequestType.VIOIALTION_INVOICE_INQUIRY.ordinal()) {
            InvoiceInquiryModel.PresentationModel model = new InvoiceInquiryModel().new PresentationModel();
            obj.getClass();
            model.setResponse((InvoiceInquiryModel.Response) obj);
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onInvoicePresented(model);
            return;
        }
        // Success reuses the payment_method_added_success text. The dialog is requested first,
        // then the activity's back stack is popped once, the same navigation the failure branch
        // performs. requireActivity and the getClass() checks require the fragment to be attached
        // when this branch starts.
        if (i == RequestType.VRP_PAYMENT_METHOD.ordinal()) {
            new EditCreditCardModelHierarchy().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            JSONObject json = StringResources.json;
            // Here the message also goes through the optString null check, and both texts become
            // empty strings when StringResources.json is not loaded.
            String message = (json == null || (optString = json.optString("payment_method_added_success")) == null) ? "" : optString;
            paymentBaseFragment.getMActivity().getClass();
            FragmentActivity activity = paymentBaseFragment.requireActivity();
            activity.getClass();
            JSONObject okJson = StringResources.json;
            String okText = (okJson == null || (optString = okJson.optString("global_ok")) == null) ? "" : optString;
            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.SUCCESS, null);
            FragmentActivity currentActivity = paymentBaseFragment.getActivity();
            if (currentActivity == null) {
                return;
            }
            FragmentManager supportFragmentManager = currentActivity.getSupportFragmentManager();
            if (supportFragmentManager == null) {
                return;
            }
            supportFragmentManager.popBackStack();
            return;
        }
        // Logging off reports completion through onPaymentDone without hiding the progress dialog,
        // matching the failure branch, which also leaves the dialog alone.
        if (i == RequestType.LOGOFF_USER.ordinal()) {
            new LogOutModel().new PresentationModel();
            paymentBaseFragment.onPaymentDone();
            return;
        }
        // ACH validation success hides the dialog and then calls onPaymentComplete. As the last
        // type checked, it needs no return.
        if (i == RequestType.VALIDATE_ACH.ordinal()) {
            new PaymentNewCard().new PresentationModel();
            paymentBaseFragment.hideProgressDialog();
            paymentBaseFragment.onPaymentComplete();
        }
    }
}
