/*
 * Routes an activity result to a payment or attachment handler chosen by the integer kind given at
 * construction, acting on the target cast to the fragment type that kind expects. The payment
 * kinds read wallet details from AppUtils.activeDialog and amounts and addresses from the fragment
 * or from static fields of PaymentMethodFragment. From these they build a request model and hand
 * it to the fragment, the holder or a payment controller. The attachment kinds treat the result as
 * a Uri, reject TIFF files and files over 2048 KB, and otherwise record the file's path on the
 * fragment. The static values are only read here, so they must be set before the callback fires.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.dispute.InvoiceListPayment;
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationListPayment;
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel;
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.InvoicePayment;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.payment.PaypalNonceModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.avayachat.fragment.ChatTranscriptFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects which behaviour an instance performs
 * and {@code target} holds the object it works on.
 */
public final class MultiTaskDispatcher implements androidx.activity.result.ActivityResultCallback {
    /**
     * Selects the branch taken in onActivityResult: 0, 1, 3, 10, 16, 17, 18 and a default. (The
     * library kinds merged into this class were taken out.)
     */
    public final int kind;
    /**
     * Must be the type the chosen kind casts to: AvrpVerificationFragment for 0,
     * DisputeSelectedFragment for 10 and the default, PaymentMethodFragment.AddressFormHolder for
     * 16, PaymentSelectionFragment for 17 and CreditCardCheckoutFragment for 18. Any other type
     * makes onActivityResult throw ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a mismatch between kind and target only shows up
     * when a result is delivered.
     */
    public MultiTaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kind 18. It builds a PaypalNonceModel.Request from the wallet details in
     * AppUtils.activeDialog, the fragment's amount due and the signed-in profile's address, then
     * passes it to verifyCreditCardWithNonce with ApiConstants.baseUrl as the endpoint. If the
     * wallet details or the amount are missing, it hides the progress dialog and shows
     * ApiConstants.errorMessage when one is set. If both are present but AppConfig.serviceId is
     * null, it returns without sending anything and without reporting an error.
     */
    private void sendPaypalNonceRequest(Object result) {
        CreditCardCheckoutFragment fragment = (CreditCardCheckoutFragment) this.target;
        // The wallet details are read from a shared static slot, so they must already be stored
        // there by the flow that produced this result.
        DialogHelper dialogHelper = AppUtils.activeDialog;
        // A request needs both the wallet details and an amount; if either is missing, control
        // goes to the error branch at the end.
        if (dialogHelper != null && fragment.amountDue != null) {
            CsBaseActivity mActivity = fragment.getMActivity();
            String zipPrefix = null;
            ProfileModel.PresentationModel presentationModel;
            // Without an activity there is no profile, so each address field below falls back to
            // the text "null".
            if (mActivity != null) {
                presentationModel = mActivity.getProfileState().profile;
            } else {
                presentationModel = null;
            }
            String zipCode;
            List zipParts;
            // The stored ZIP code is split on hyphens, and only the first piece, trimmed further
            // down, becomes the postal code; for example, 12345-6789 yields 12345.
            if (presentationModel != null && (zipCode = presentationModel.getZipCode()) != null) {
                zipParts = StringSearchUtils.split(zipCode, 6, new String[]{"-"});
            } else {
                zipParts = null;
            }
            // A null service id skips the request entirely, and the method then ends without
            // hiding the progress dialog or showing an error.
            String sessionToken = AppConfig.serviceId;
            if (sessionToken != null) {
                String amount = fragment.amountDue;
                amount.getClass();
                // The raw amount due goes through AppUtils.formatAmount, and its result is what
                // the request sends as the amount.
                String formattedAmount = AppUtils.formatAmount(amount);
                // String.valueOf turns a missing profile or field into the text "null" rather than
                // a null reference, so these five request fields are never null.
                String addressLine1 = String.valueOf(presentationModel != null ? presentationModel.getAddressLine1() : null);
                String addressLine2 = String.valueOf(presentationModel != null ? presentationModel.getAddressLine2() : null);
                String city = String.valueOf(presentationModel != null ? presentationModel.getCity() : null);
                String state = String.valueOf(presentationModel != null ? presentationModel.getState() : null);
                String country = String.valueOf(presentationModel != null ? presentationModel.getCountry() : null);
                if (zipParts != null) {
                    // Only the first piece of the split is used; a null piece leaves zipPrefix
                    // null.
                    String firstZip = (String) zipParts.get(0);
                    if (firstZip != null) {
                        zipPrefix = StringSearchUtils.trim(firstZip).toString();
                    }
                }
                // With no profile, no ZIP code or a null first piece, zipPrefix is null and is
                // sent as the text "null".
                String postalCode = String.valueOf(zipPrefix);
                // The nonce is passed as is and may be null, while the email is converted with
                // String.valueOf and so becomes "null" when missing.
                String nonce = dialogHelper.nonce;
                String email = String.valueOf(dialogHelper.email);
                String payerId = dialogHelper.payerId;
                // payerId, firstName and lastName must be non-null; a missing one throws
                // NullPointerException here, before any request is built.
                payerId.getClass();
                String firstName = dialogHelper.firstName;
                firstName.getClass();
                String lastName = dialogHelper.lastName;
                lastName.getClass();
                // The arguments are positional: "Y", the currency "USD" and the payment type
                // "PayPalAccount" are fixed literals, and the empty strings are sent exactly as
                // given.
                PaypalNonceModel.Request request = new PaypalNonceModel.Request(sessionToken, formattedAmount, addressLine1,
                        addressLine2, city, state, country, postalCode, "", "Y", nonce, email, payerId, "USD",
                        "PayPalAccount", firstName, lastName, "");
                // The fragment makes the network call; this method only assembles the request and
                // picks ApiConstants.baseUrl as the endpoint.
                fragment.verifyCreditCardWithNonce(ApiConstants.baseUrl, request);
                return;
            }
        } else {
            // Error path: the progress dialog is closed, and the user sees
            // ApiConstants.errorMessage only when it is non-null and non-empty.
            fragment.hideProgressDialog();
            String errorMessage = ApiConstants.errorMessage;
            if (errorMessage != null && errorMessage.length() != 0) {
                // The message goes in the second constructor slot; the first is an empty string
                // and the remaining three are null.
                NzError.ErrorResponce errorResponce = new NzError.ErrorResponce("", ApiConstants.errorMessage, null, null, null);
                CsBaseActivity mActivity = fragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showError(errorResponce);
                }
            }
        }
    }

    /**
     * Dispatches on kind. Kinds 0, 16, 17 and 18 build wallet payment requests, while 10 and any
     * unlisted kind handle a picked attachment Uri. Every case ends in a return, so exactly one
     * branch runs per call.
     */
    @Override
    public void onActivityResult(Object result) {
        int i = this.kind;
        // The toast text starts empty and is replaced only by looked-up resource text, so a
        // missing string table yields a toast with empty text.
        String message = "";
        Object owner = this.target;
        switch (i) {
            case 0: {
                // Kind 0 handles payment from the violation verification screen. When isPayPal is
                // true, a plan request or an account request with address data is sent, depending
                // on the screen. Otherwise an account request without address fields is sent.
                AvrpVerificationFragment fragment = (AvrpVerificationFragment) owner;
                DialogHelper dialogHelper = AppUtils.activeDialog;
                // Without wallet details or an amount, kind 0 returns silently; unlike kinds 16,
                // 17 and 18, it shows no error and leaves the progress dialog alone.
                if (dialogHelper != null && fragment.amountDue != null) {
                    // Compared against Boolean.TRUE, a null isPayPal is treated like false and
                    // takes the branch without address fields.
                    boolean isPlanPayment = ObjectUtils.areEqual(fragment.isPayPal, Boolean.TRUE);
                    String fromScreen = fragment.fromTollViolation;
                    if (isPlanPayment) {
                        StringUtils.areEqual(fromScreen, "violationPlan", false);
                        // With the flag set, only the violationPlan and violationLogin screens
                        // send anything; any other fromTollViolation value ends the case without a
                        // request.
                        if (StringUtils.areEqual(fragment.fromTollViolation, "violationPlan", false)) {
                            String sessionToken = AppConfig.serviceId;
                            ViolationPaymentPlanModel.RequestViolationPlanWithPaypal paypal;
                            // The plan request is built only when a service id exists; otherwise
                            // paypal stays null and nothing is sent.
                            if (sessionToken != null) {
                                String amount = fragment.amountDue;
                                // Dollar signs are stripped, so "$25.00" goes out as "25.00"; a
                                // null amount stays null.
                                String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                                String country = fragment.country;
                                // The fragment's country fills two argument positions. The
                                // address, phone, email, owner name and survey values all come
                                // from fields on the fragment itself.
                                paypal = new ViolationPaymentPlanModel.RequestViolationPlanWithPaypal(fragment.yesFlag, sessionToken,
                                        cleanAmount, fragment.addressLine1, fragment.addressLine2, fragment.city, fragment.state,
                                        country, fragment.zipCode, fragment.planSelectedOption, "Y", dialogHelper.nonce, dialogHelper.email,
                                        dialogHelper.payerId, country, "PayPalAccount", "", dialogHelper.lastName,
                                        dialogHelper.firstName, "", "", "paypal", null, fragment.cellPhone, fragment.landPhone,
                                        fragment.contactEmail, fragment.currentPhoneNumber, fragment.vehicleOwnerName,
                                        fragment.surveyOptIn, null, null);
                            } else {
                                paypal = null;
                            }
                            if (paypal != null) {
                                fragment.requestViolationPlanWithPaypal(paypal);
                            }
                        } else if (StringUtils.areEqual(fragment.fromTollViolation, "violationLogin", false)) {
                            // The plan lists are wrapped only when non-empty. Otherwise
                            // paymentPlanList and resolutionPlanList keep whatever value the
                            // fragment already held, and that value is sent.
                            Collection paymentPlans = fragment.violationPlans;
                            if (paymentPlans != null && !paymentPlans.isEmpty()) {
                                ArrayList plans = fragment.violationPlans;
                                fragment.paymentPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(plans)
                                        : null;
                            }
                            // The resolution plans follow the same rule as the payment plans: an
                            // empty or null list leaves the stored wrapper unchanged.
                            Collection resolutionPlans = fragment.violationResPlans;
                            if (resolutionPlans != null && !resolutionPlans.isEmpty()) {
                                ArrayList plans = fragment.violationResPlans;
                                fragment.resolutionPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(plans)
                                        : null;
                            }
                            // Unlike the plan request, this account request is sent even when the
                            // service id is null; the null is forwarded as is.
                            String sessionToken = AppConfig.serviceId;
                            String amount = fragment.amountDue;
                            String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                            // The request reads both stored plan wrappers, so the wrapping above
                            // must happen before it is built.
                            fragment.payViolationWithPaypal(new AccountViolationPaymentModel.RequestAccountViolationWithPaypal(fragment.yesFlag,
                                    sessionToken, cleanAmount, fragment.planSelectedOption, fragment.addressLine1, fragment.addressLine2,
                                    fragment.city, fragment.state, fragment.zipCode, fragment.cellPhone, fragment.country, null,
                                    fragment.landPhone, "", "", "Y", dialogHelper.nonce, dialogHelper.email, dialogHelper.payerId,
                                    null, "PayPalAccount", "", dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal",
                                    null, fragment.resolutionPlanList, fragment.paymentPlanList));
                        }
                    } else {
                        // Without the flag, the account request is sent with the address fields
                        // and country set to null, keeping only the phones, plan option, reference
                        // flag and wallet details.
                        StringUtils.areEqual(fromScreen, "violationLogin", false);
                        // The plan wrapping follows the same keep-if-empty rule as the
                        // violationLogin branch above.
                        Collection paymentPlans = fragment.violationPlans;
                        if (paymentPlans != null && !paymentPlans.isEmpty()) {
                            ArrayList plans = fragment.violationPlans;
                            fragment.paymentPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(plans) : null;
                        }
                        Collection resolutionPlans = fragment.violationResPlans;
                        if (resolutionPlans != null && !resolutionPlans.isEmpty()) {
                            ArrayList plans = fragment.violationResPlans;
                            fragment.resolutionPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(plans) : null;
                        }
                        // The service id may be null here too and is forwarded unchanged.
                        String sessionToken = AppConfig.serviceId;
                        String amount = fragment.amountDue;
                        String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                        fragment.payViolationWithPaypal(new AccountViolationPaymentModel.RequestAccountViolationWithPaypal(fragment.yesFlag,
                                sessionToken, cleanAmount, fragment.planSelectedOption, null, null, null, null, null, fragment.cellPhone,
                                null, null, fragment.landPhone, "", "", "Y", dialogHelper.nonce, dialogHelper.email,
                                dialogHelper.payerId, null, "PayPalAccount", "", dialogHelper.lastName, dialogHelper.firstName,
                                "", "", "paypal", null, fragment.resolutionPlanList, fragment.paymentPlanList));
                    }
                }
                return;
            }
            case 10: {
                // Kind 10 handles a dispute attachment: the result is the picked content Uri, or
                // null when nothing came back.
                DisputeSelectedFragment fragment = (DisputeSelectedFragment) owner;
                Uri uri = (Uri) result;
                if (uri != null) {
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    // Throws NullPointerException if the fragment is not attached to an activity,
                    // before the file type is looked up.
                    activity.getClass();
                    String fileType = ClassRegistry.getFileType(uri, activity);
                    // Any type containing "tiff" is rejected with a long toast and nothing is
                    // stored. A null type is not treated as TIFF and goes on to the file check.
                    if (fileType != null && StringSearchUtils.contains(fileType, "tiff", false)) {
                        androidx.fragment.app.FragmentActivity activity1 = fragment.getActivity();
                        JSONObject strings = StringResources.strings;
                        if (strings != null) {
                            // optString gives an empty string for an absent key, so a missing key
                            // or a missing string table leaves the toast text empty.
                            String text = strings.optString("image_not_supported");
                            if (text != null) {
                                message = text;
                            }
                        }
                        // The toast uses the fragment's current activity, and no attachment state
                        // changes on this path.
                        Toast.makeText(activity1, message, Toast.LENGTH_LONG).show();
                    } else {
                        androidx.fragment.app.FragmentActivity activity1 = fragment.getActivity();
                        activity1.getClass();
                        // getFile resolves the Uri to a File; a null result stores nothing and
                        // shows no message.
                        File file = ClassRegistry.getFile(uri, activity1);
                        if (file != null) {
                            // The size check uses whole kilobytes with integer division: 2,098,175
                            // bytes gives 2048 and is accepted, while 2,098,176 bytes gives 2049
                            // and is rejected with the size toast.
                            if (file.length() / 1024L > 2048L) {
                                androidx.fragment.app.FragmentActivity activity2 = fragment.getActivity();
                                activity2.getClass();
                                JSONObject strings = StringResources.strings;
                                if (strings != null) {
                                    String text = strings.optString("global_attachment_size_less_than_2_mb");
                                    if (text != null) {
                                        message = text;
                                    }
                                }
                                Toast.makeText(activity2, message, Toast.LENGTH_LONG).show();
                            } else {
                                // The file's path string is stored under the fragment's current
                                // attachment slot, then the file name is shown.
                                fragment.getAttachmentPaths().put(fragment.getAttachmentSlot(), file.toString());
                                String name = file.getName();
                                fragment.showAttachment(name);
                                // Kind 10 also marks the form as having an attachment and
                                // re-evaluates the submit state, which the default branch does not
                                // do.
                                fragment.setHasAttachment(true);
                                fragment.updateSubmitState();
                            }
                        }
                    }
                } else {
                    // A null Uri is not shown to the user. It is logged as an error and as an
                    // event, each tagged with the activity's local class name, or "null" when
                    // there is no activity.
                    Activity mActivity = fragment.getMActivity();
                    AppLogger.logError("ServiceRequest", "data is null",
                            String.valueOf(mActivity != null ? mActivity.getLocalClassName() : null));
                    Activity mActivity1 = fragment.getMActivity();
                    AppLogger.logEvent("ServiceRequestOnActivityResult",
                            String.valueOf(mActivity1 != null ? mActivity1.getLocalClassName() : null));
                }
                return;
            }
            case 16: {
                // Kind 16 handles the payment method screen. Its inputs live in static fields of
                // PaymentMethodFragment, not on the holder; the holder supplies the progress
                // dialog, payment bridge, activity and request methods.
                PaymentMethodFragment.AddressFormHolder holder = (PaymentMethodFragment.AddressFormHolder) owner;
                DialogHelper dialogHelper = AppUtils.activeDialog;
                // Requires wallet details and a static amount; otherwise the final else branch
                // hides the progress dialog and reports ApiConstants.errorMessage.
                if (dialogHelper != null && PaymentMethodFragment.amount != null) {
                    Boolean isGuestPayment = PaymentMethodFragment.isGuestPayment;
                    Boolean yes = Boolean.TRUE;
                    // Guest payments from screens other than pptl and disputePPTL are sent right
                    // here for tollBill, violation and violationPlan, and any other guest
                    // paymentFor returns without sending. Guests on those two screens, guests with
                    // a null fromScreen, and signed-in users fall through to the checks below.
                    if (ObjectUtils.areEqual(isGuestPayment, yes)) {
                        String from = PaymentMethodFragment.fromScreen;
                        if (from != null && (!from.equals("pptl") && !StringUtils.areEqual(PaymentMethodFragment.fromScreen, "disputePPTL", false))) {
                            if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "tollBill", false)) {
                                // On API 33 and newer the list comes from BundleCompat; older
                                // versions read the serializable under "tollBillList".
                                Bundle bundle = PaymentMethodFragment.paymentBundle;
                                ArrayList tollBills;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (bundle != null) {
                                        tollBills = BundleCompat.getTollBills(bundle);
                                    } else {
                                        tollBills = null;
                                    }
                                    // A missing bundle or list throws NullPointerException here,
                                    // so a filled payment bundle is a precondition. The later
                                    // getString calls on the bundle rely on the same guarantee.
                                    tollBills.getClass();
                                } else {
                                    Serializable serializable;
                                    if (bundle != null) {
                                        serializable = bundle.getSerializable("tollBillList");
                                    } else {
                                        serializable = null;
                                    }
                                    serializable.getClass();
                                    // On older versions the serializable is cast straight to
                                    // ArrayList, so a value of another type throws
                                    // ClassCastException.
                                    tollBills = (ArrayList) serializable;
                                }
                                InvoicePayment.InvoiceListPaymentX invoiceListPaymentX = new InvoicePayment.InvoiceListPaymentX(tollBills);
                                String sessionToken = AppConfig.serviceId;
                                InvoicePayment.RequestInvoiceWithPaypal paypal;
                                if (sessionToken != null) {
                                    String amount = PaymentMethodFragment.amount;
                                    String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                                    // Address fields are read from the payment bundle with its own
                                    // keys, including the "contry" spelling, which must match how
                                    // the bundle was filled. The country value fills two argument
                                    // positions.
                                    paypal = new InvoicePayment.RequestInvoiceWithPaypal(sessionToken, cleanAmount,
                                            bundle.getString("address_line1"), bundle.getString("address_line2"),
                                            bundle.getString("city"), bundle.getString("state"), bundle.getString("contry"),
                                            bundle.getString("zip_code"), "Y", dialogHelper.nonce, dialogHelper.email,
                                            dialogHelper.payerId, bundle.getString("contry"), "PayPalAccount", "",
                                            dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal",
                                            PaymentMethodFragment.email, PaymentMethodFragment.cellPhone,
                                            PaymentMethodFragment.phoneType, "", "", PaymentMethodFragment.transactionId,
                                            invoiceListPaymentX, false, false);
                                } else {
                                    paypal = null;
                                }
                                // A null request, caused by a missing service id, ends the case
                                // without a progress dialog or an error.
                                if (paypal != null) {
                                    // The progress dialog is shown before the bridge is looked up.
                                    holder.showProgressDialog();
                                    PaymentBridge paymentBridge = holder.getPaymentBridge();
                                    if (paymentBridge != null) {
                                        // dataSource is fixed to REMOTE, so this switch always
                                        // creates a PaymentRequestDispatcher wired to the bridge's
                                        // responseHandler. The LOCAL and default branches are not
                                        // reached from here.
                                        DataSource dataSource = DataSource.REMOTE;
                                        PaymentResponseHandler paymentView = paymentBridge.responseHandler;
                                        PaymentRequestHandler paymentController;
                                        switch (dataSource) {
                                            case LOCAL: {
                                                LocalPaymentRequestHandler localSource = new LocalPaymentRequestHandler();
                                                paymentController = localSource;
                                                localSource.listener = paymentView;
                                                break;
                                            }
                                            case REMOTE: {
                                                PaymentRequestDispatcher remoteSource = new PaymentRequestDispatcher();
                                                paymentController = remoteSource;
                                                remoteSource.listener = paymentView;
                                                break;
                                            }
                                            default:
                                                ErrorReporter.noWhenBranchMatched();
                                                return;
                                        }
                                        // The action name is set on the request just before
                                        // submitting, marking it as an invoice payment as opposed
                                        // to the violation and dispute actions used elsewhere in
                                        // this method.
                                        paypal.setAction("InvoicePayment");
                                        paymentController.submitInvoiceWithPaypal(paypal);
                                        return;
                                    }
                                }
                                return;
                            }
                            if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "violation", false)) {
                                // The violation path follows the same bundle rules as the tollBill
                                // path, reading the list under "violationList" and building a
                                // ViolationPaymentModel request.
                                Bundle bundle = PaymentMethodFragment.paymentBundle;
                                ArrayList violations;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (bundle != null) {
                                        violations = BundleCompat.getViolations(bundle);
                                    } else {
                                        violations = null;
                                    }
                                    violations.getClass();
                                } else {
                                    Serializable serializable;
                                    if (bundle != null) {
                                        serializable = bundle.getSerializable("violationList");
                                    } else {
                                        serializable = null;
                                    }
                                    serializable.getClass();
                                    violations = (ArrayList) serializable;
                                }
                                // The list is wrapped before the service id check, so the wrapper
                                // exists even when no request follows.
                                ViolationPaymentModel.ViolationListPayment violationListPayment = new ViolationPaymentModel.ViolationListPayment(violations);
                                String sessionToken = AppConfig.serviceId;
                                ViolationPaymentModel.RequestViolationWithPaypal paypal;
                                if (sessionToken != null) {
                                    String amount = PaymentMethodFragment.amount;
                                    String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                                    paypal = new ViolationPaymentModel.RequestViolationWithPaypal(sessionToken, cleanAmount,
                                            bundle.getString("address_line1"), bundle.getString("address_line2"),
                                            bundle.getString("city"), bundle.getString("state"), bundle.getString("contry"),
                                            bundle.getString("zip_code"), "Y", dialogHelper.nonce, dialogHelper.email,
                                            dialogHelper.payerId, bundle.getString("contry"), "PayPalAccount", "",
                                            dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal",
                                            PaymentMethodFragment.email, PaymentMethodFragment.cellPhone,
                                            PaymentMethodFragment.phoneType, "", "", PaymentMethodFragment.transactionId,
                                            violationListPayment);
                                } else {
                                    paypal = null;
                                }
                                // As with toll bills, the progress dialog comes first and the
                                // request goes through a REMOTE controller.
                                if (paypal != null) {
                                    holder.showProgressDialog();
                                    PaymentBridge paymentBridge = holder.getPaymentBridge();
                                    if (paymentBridge != null) {
                                        DataSource dataSource = DataSource.REMOTE;
                                        PaymentResponseHandler paymentView = paymentBridge.responseHandler;
                                        PaymentRequestHandler paymentController;
                                        switch (dataSource) {
                                            case LOCAL: {
                                                LocalPaymentRequestHandler localSource = new LocalPaymentRequestHandler();
                                                paymentController = localSource;
                                                localSource.listener = paymentView;
                                                break;
                                            }
                                            case REMOTE: {
                                                PaymentRequestDispatcher remoteSource = new PaymentRequestDispatcher();
                                                paymentController = remoteSource;
                                                remoteSource.listener = paymentView;
                                                break;
                                            }
                                            default:
                                                ErrorReporter.noWhenBranchMatched();
                                                return;
                                        }
                                        // The action is set to "ViolationPayment" before
                                        // submitViolationWithPaypal, following the same order as
                                        // the invoice path.
                                        paypal.setAction("ViolationPayment");
                                        paymentController.submitViolationWithPaypal(paypal);
                                        return;
                                    }
                                }
                                return;
                            }
                            if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "violationPlan", false)) {
                                // Violation plans need both a payment plan list and a resolution
                                // plan list. The SDK level is read once and reused for both
                                // lookups.
                                Bundle bundle = PaymentMethodFragment.paymentBundle;
                                int sdk = Build.VERSION.SDK_INT;
                                ArrayList planItems;
                                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                                    if (bundle != null) {
                                        planItems = BundleCompat.getViolationPlans(bundle);
                                    } else {
                                        planItems = null;
                                    }
                                    // A missing bundle or plan list throws NullPointerException
                                    // here.
                                    planItems.getClass();
                                } else {
                                    Serializable serializable;
                                    if (bundle != null) {
                                        serializable = bundle.getSerializable("violationPlanList");
                                    } else {
                                        serializable = null;
                                    }
                                    serializable.getClass();
                                    planItems = (ArrayList) serializable;
                                }
                                ArrayList resolutionItems;
                                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                                    // The resolution list is read without a bundle null check, so
                                    // a non-null bundle holding that list is required.
                                    Serializable serializable = BundleCompat.getSerializableViolationResolutionPlans(bundle);
                                    serializable.getClass();
                                    resolutionItems = (ArrayList) serializable;
                                } else {
                                    Serializable serializable = bundle.getSerializable("violationResPlanList");
                                    serializable.getClass();
                                    resolutionItems = (ArrayList) serializable;
                                }
                                // An empty list is sent as null rather than as an empty wrapper.
                                // For example, two payment plans and no resolution plans give a
                                // two-item plan wrapper and a null resolution wrapper.
                                ViolationPaymentPlanModel.ViolationPaymentPlanList violationPaymentPlanList = !planItems.isEmpty()
                                        ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(planItems) : null;
                                ViolationPaymentPlanModel.ViolationResolutionPlanList violationResolutionPlanList = !resolutionItems.isEmpty()
                                        ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(resolutionItems) : null;
                                String sessionToken = AppConfig.serviceId;
                                ViolationPaymentPlanModel.RequestViolationPlanWithPaypal paypal;
                                if (sessionToken != null) {
                                    String amount = PaymentMethodFragment.amount;
                                    String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                                    // referenceId leads the argument list. planType, timeZone and
                                    // the current contact details come from the static fields of
                                    // PaymentMethodFragment.
                                    paypal = new ViolationPaymentPlanModel.RequestViolationPlanWithPaypal(PaymentMethodFragment.referenceId,
                                            sessionToken, cleanAmount, bundle.getString("address_line1"),
                                            bundle.getString("address_line2"), bundle.getString("city"),
                                            bundle.getString("state"), bundle.getString("contry"), bundle.getString("zip_code"),
                                            PaymentMethodFragment.planType, "Y", dialogHelper.nonce, dialogHelper.email,
                                            dialogHelper.payerId, bundle.getString("contry"), "PayPalAccount", "",
                                            dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal",
                                            PaymentMethodFragment.email, PaymentMethodFragment.cellPhone,
                                            PaymentMethodFragment.phoneType, PaymentMethodFragment.currentEmailAddress,
                                            PaymentMethodFragment.currentPhoneNumber, PaymentMethodFragment.timeZone,
                                            PaymentMethodFragment.transactionId, violationResolutionPlanList, violationPaymentPlanList);
                                } else {
                                    paypal = null;
                                }
                                if (paypal != null) {
                                    // Plan requests go through the holder's own method rather than
                                    // a controller, and no progress dialog is shown on this path.
                                    holder.requestViolationPlanWithPaypal(paypal);
                                    return;
                                }
                            }
                            // Ends the guest branch: guest paymentFor values other than the three
                            // handled above send nothing.
                            return;
                        }
                    }
                    // Reached by signed-in users and by guests on the pptl screens or with a null
                    // fromScreen. The pptl screens open a verification fragment, and the other
                    // branches pick a request by paymentFor. A paymentFor that is not
                    // violationLogin, violationDisputeB or invoiceDisputeB sends nothing.
                    String fromScreen = PaymentMethodFragment.fromScreen;
                    // && binds tighter than ||, so this reads as (fromScreen equals "pptl") or
                    // (fromScreen matches "disputePPTL").
                    if (fromScreen != null && fromScreen.equals("pptl") || StringUtils.areEqual(PaymentMethodFragment.fromScreen, "disputePPTL", false)) {
                        // Instead of sending a request, the pptl path hands everything to a new
                        // PptlPaymentVerificationFragment through its arguments.
                        androidx.fragment.app.Fragment pptlPaymentVerificationFragment = new PptlPaymentVerificationFragment();
                        Bundle bundle = new Bundle();
                        // The shared payment bundle is copied first, so every key put after it
                        // overrides an entry of the same name.
                        bundle.putAll(PaymentMethodFragment.paymentBundle);
                        bundle.putString("paypalNonce", dialogHelper.nonce);
                        bundle.putString("paypalEmail", dialogHelper.email);
                        bundle.putString("paypalPayerId", dialogHelper.payerId);
                        bundle.putString("paypalCountryCode", PaymentMethodFragment.county);
                        bundle.putString("paypalLastName", dialogHelper.lastName);
                        bundle.putString("paypalFirstName", dialogHelper.firstName);
                        // amountToBeAdded is used for the pptl and disputePPTL screens, and the
                        // plain amount for any other screen.
                        if (!StringUtils.areEqual(PaymentMethodFragment.fromScreen, "pptl", false) && !StringUtils.areEqual(PaymentMethodFragment.fromScreen, "disputePPTL", false)) {
                            bundle.putString("amount", PaymentMethodFragment.amount);
                        } else {
                            bundle.putString("amount", PaymentMethodFragment.amountToBeAdded);
                        }
                        // The add-funds flow adds extra keys. The vehicle and dispute details are
                        // added only when vehiclesList is non-empty, and the dispute toll bills
                        // only when that list is non-empty too.
                        if (ObjectUtils.areEqual(PaymentMethodFragment.isFromPptlAddFunds, yes)) {
                            Collection vehicles = PaymentMethodFragment.vehiclesList;
                            if (vehicles != null && !vehicles.isEmpty()) {
                                ArrayList bundleList = PaymentMethodFragment.vehiclesList;
                                bundleList.getClass();
                                bundle.putParcelableArrayList("vehiclesList", bundleList);
                                Collection disputeTollBills = PaymentMethodFragment.disputeTollBills;
                                if (disputeTollBills != null && !disputeTollBills.isEmpty()) {
                                    bundle.putParcelableArrayList("tollBillListC", PaymentMethodFragment.disputeTollBills);
                                }
                                bundle.putString("onDisputePPTLScenario", PaymentMethodFragment.onDisputePptlScenario);
                                bundle.putString("agreeFullPayFlag", PaymentMethodFragment.agreeFullPayFlag);
                                // The dispute-limit flag is stored as a primitive boolean, so a
                                // null field is stored as false.
                                bundle.putBoolean("isDisputeCLimitExceeded", ObjectUtils.areEqual(PaymentMethodFragment.isDisputeLimitExceeded, yes));
                            }
                            bundle.putString("From", PaymentMethodFragment.fromScreen);
                            bundle.putBoolean("isGooglePay", PaymentMethodFragment.isGooglePay);
                            bundle.putBoolean("isPaypal", PaymentMethodFragment.isPaypal);
                            bundle.putString("addVehicleFlag", PaymentMethodFragment.addVehicleFlag);
                            PaymentMethodModel.Cards cards = PaymentMethodFragment.selectedCard;
                            // The "cardType" and "cardHolderNum" values set here from the selected
                            // card are overwritten further down by the static cardType and
                            // cardHolderNum, because a later put replaces an earlier value.
                            bundle.putString("cardType", cards != null ? cards.getCardType() : null);
                            bundle.putBoolean("isFromPPTLAddFunds", ObjectUtils.areEqual(PaymentMethodFragment.isFromPptlAddFunds, yes));
                            bundle.putString("amountTobeAdded", PaymentMethodFragment.amountToBeAdded);
                            PaymentMethodModel.Cards cards2 = PaymentMethodFragment.selectedCard;
                            bundle.putString("cardHolderNum", cards2 != null ? cards2.getCardNumber() : null);
                            bundle.putString("pptlFirstName", String.valueOf(PaymentMethodFragment.firstName));
                            bundle.putString("pptlLastName", String.valueOf(PaymentMethodFragment.lastName));
                            bundle.putString("pptlAddress", String.valueOf(PaymentMethodFragment.addressLine1));
                            bundle.putString("pptlCity", String.valueOf(PaymentMethodFragment.city));
                            bundle.putString("pptlZipCode", String.valueOf(PaymentMethodFragment.zipCode));
                            bundle.putString("pptlState", String.valueOf(PaymentMethodFragment.state));
                            bundle.putString("replenishAmount", PaymentMethodFragment.replenishAmount);
                            bundle.putString("emailReceipt", PaymentMethodFragment.emailReceipt);
                            // "cellPhone" is written again further down with the same value, and
                            // emailReceipt is stored under both "emailReceipt" and "emailId".
                            bundle.putString("cellPhone", PaymentMethodFragment.cellPhone);
                            bundle.putString("accountNumber", PaymentMethodFragment.accountNumber);
                            bundle.putString("emailId", PaymentMethodFragment.emailReceipt);
                            // The violation and invoice lists are attached only when non-empty, so
                            // the receiving fragment finds no key instead of an empty list.
                            Collection violations = PaymentMethodFragment.violationList;
                            if (violations != null && !violations.isEmpty()) {
                                ArrayList bundleList = PaymentMethodFragment.violationList;
                                bundleList.getClass();
                                bundle.putParcelableArrayList("violationList", bundleList);
                            }
                            Collection invoices = PaymentMethodFragment.selectedInvoiceList;
                            if (invoices != null && !invoices.isEmpty()) {
                                ArrayList bundleList = PaymentMethodFragment.selectedInvoiceList;
                                bundleList.getClass();
                                bundle.putParcelableArrayList("selectdInvoiceList", bundleList);
                            }
                        }
                        // These keys are written on every pptl path, add-funds or not, and replace
                        // any same-named entries copied from the payment bundle or set above.
                        bundle.putString("addressLine1", PaymentMethodFragment.addressLine1);
                        bundle.putString("addressLine2", PaymentMethodFragment.addressLine2);
                        bundle.putString("city", PaymentMethodFragment.city);
                        bundle.putString("firstName", PaymentMethodFragment.firstName);
                        bundle.putString("lastName", PaymentMethodFragment.lastName);
                        bundle.putString("middleName", PaymentMethodFragment.middleName);
                        bundle.putString("state", PaymentMethodFragment.state);
                        bundle.putString("zipcode", PaymentMethodFragment.zipCode);
                        bundle.putString("cardHolderNum", PaymentMethodFragment.cardHolderNum);
                        bundle.putString("cardType", PaymentMethodFragment.cardType);
                        bundle.putString("cardExpiryMonth", PaymentMethodFragment.cardExpiryMonth);
                        bundle.putString("cardExpiryYear", PaymentMethodFragment.cardExpiryYear);
                        // The CVV is always passed as an empty string.
                        bundle.putString("cvv", "");
                        bundle.putString("cellPhone", PaymentMethodFragment.cellPhone);
                        bundle.putString("county", PaymentMethodFragment.county);
                        bundle.putString("invoiceStatus", PaymentMethodFragment.invoiceStatus);
                        bundle.putString("disputeComments", PaymentMethodFragment.disputeComments);
                        bundle.putString("email", PaymentMethodFragment.email);
                        bundle.putString("currentEmailAddress", PaymentMethodFragment.currentEmailAddress);
                        bundle.putString("currentPhoneNumber", PaymentMethodFragment.currentPhoneNumber);
                        bundle.putString("zipcodePlus", PaymentMethodFragment.zipCodePlus);
                        pptlPaymentVerificationFragment.setArguments(bundle);
                        // Without an activity, the verification fragment is built but never shown.
                        CsBaseActivity mActivity = holder.getMActivity();
                        if (mActivity != null) {
                            mActivity.replaceFragment(R.id.frameLayout, pptlPaymentVerificationFragment, "PPTLPaymentVerificationFragment", true);
                        }
                    } else if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "violationLogin", false)) {
                        // On the violationLogin path, account violations, payment plans and
                        // resolution plans are each read only when present, so a missing list
                        // becomes null instead of throwing.
                        Bundle bundle = PaymentMethodFragment.paymentBundle;
                        int sdk = Build.VERSION.SDK_INT;
                        ArrayList accountViolations;
                        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                            // On API 33 and newer, the typed getter only tests for presence, and
                            // the value comes from the serializable getter. A value that is not an
                            // ArrayList becomes null.
                            if ((bundle != null ? BundleCompat.getAccountViolations(bundle) : null) != null) {
                                Serializable serializable = BundleCompat.getSerializableAccountViolations(bundle);
                                if (serializable instanceof ArrayList) {
                                    accountViolations = (ArrayList) serializable;
                                } else {
                                    accountViolations = null;
                                }
                            } else {
                                accountViolations = null;
                            }
                        } else if ((bundle != null ? bundle.getSerializable("accountViolationList") : null) != null) {
                            Serializable serializable = bundle.getSerializable("accountViolationList");
                            serializable.getClass();
                            accountViolations = (ArrayList) serializable;
                        } else {
                            accountViolations = null;
                        }
                        // Plans follow the same presence rule as account violations and reuse the
                        // SDK level read above.
                        ArrayList planItems;
                        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                            if ((bundle != null ? BundleCompat.getViolationPlans(bundle) : null) != null) {
                                Serializable serializable = BundleCompat.getSerializableViolationPlans(bundle);
                                serializable.getClass();
                                planItems = (ArrayList) serializable;
                            } else {
                                planItems = null;
                            }
                        } else if ((bundle != null ? bundle.getSerializable("violationPlanList") : null) != null) {
                            Serializable serializable = bundle.getSerializable("violationPlanList");
                            serializable.getClass();
                            planItems = (ArrayList) serializable;
                        } else {
                            planItems = null;
                        }
                        ArrayList resolutionItems;
                        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                            if ((bundle != null ? BundleCompat.getViolationResolutionPlans(bundle) : null) != null) {
                                Serializable serializable = BundleCompat.getSerializableViolationResolutionPlans(bundle);
                                serializable.getClass();
                                resolutionItems = (ArrayList) serializable;
                            } else {
                                resolutionItems = null;
                            }
                        } else if ((bundle != null ? bundle.getSerializable("violationResPlanList") : null) != null) {
                            Serializable serializable = bundle.getSerializable("violationResPlanList");
                            serializable.getClass();
                            resolutionItems = (ArrayList) serializable;
                        } else {
                            resolutionItems = null;
                        }
                        // Null or empty lists become null wrappers. For example, a null plan list
                        // and three resolution plans give a null plan wrapper and a three-item
                        // resolution wrapper.
                        ViolationPaymentPlanModel.ViolationPaymentPlanList violationPaymentPlanList = planItems != null && !planItems.isEmpty()
                                ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(planItems) : null;
                        ViolationPaymentPlanModel.ViolationResolutionPlanList violationResolutionPlanList = resolutionItems != null
                                && !resolutionItems.isEmpty()
                                ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(resolutionItems) : null;
                        // The violation list is wrapped even when it is null, so the request
                        // always carries a wrapper object.
                        AccountViolationPaymentModel.ViolationListPayment violationListPayment = new AccountViolationPaymentModel.ViolationListPayment(accountViolations);
                        String sessionToken = AppConfig.serviceId;
                        String amount = PaymentMethodFragment.amount;
                        String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                        // The address fields use null-safe bundle lookups, so this path tolerates
                        // a missing bundle. The service id is forwarded even if null, and no
                        // progress dialog is shown here.
                        holder.payViolationWithPaypal(new AccountViolationPaymentModel.RequestAccountViolationWithPaypal(PaymentMethodFragment.referenceId,
                                sessionToken, cleanAmount, PaymentMethodFragment.planType,
                                bundle != null ? bundle.getString("address_line1") : null,
                                bundle != null ? bundle.getString("address_line2") : null,
                                bundle != null ? bundle.getString("city") : null,
                                bundle != null ? bundle.getString("state") : null,
                                bundle != null ? bundle.getString("zip_code") : null,
                                PaymentMethodFragment.cellPhone,
                                bundle != null ? bundle.getString("contry") : null,
                                PaymentMethodFragment.email, PaymentMethodFragment.phoneType, "", "", "Y",
                                dialogHelper.nonce, dialogHelper.email, dialogHelper.payerId,
                                bundle != null ? bundle.getString("contry") : null, "PayPalAccount", "",
                                dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal", violationListPayment,
                                violationResolutionPlanList, violationPaymentPlanList));
                    } else if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "violationDisputeB", false)) {
                        // On the violation dispute path, the list comes from
                        // "disputeViolationList" or the typed getter. On older versions, anything
                        // other than an ArrayList becomes null.
                        Bundle bundle = PaymentMethodFragment.paymentBundle;
                        ArrayList disputeViolations;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (bundle != null) {
                                disputeViolations = BundleCompat.getDisputeViolations(bundle);
                            } else {
                                disputeViolations = null;
                            }
                            if (disputeViolations == null) {
                                disputeViolations = null;
                            }
                        } else {
                            Serializable serializable;
                            if (bundle != null) {
                                serializable = bundle.getSerializable("disputeViolationList");
                            } else {
                                serializable = null;
                            }
                            if (serializable instanceof ArrayList) {
                                disputeViolations = (ArrayList) serializable;
                            } else {
                                disputeViolations = null;
                            }
                        }
                        // A null list is still wrapped, as on the account violation path.
                        ViolationListPayment violationListPayment = new ViolationListPayment(disputeViolations);
                        String sessionToken = AppConfig.serviceId;
                        String amount = PaymentMethodFragment.amount;
                        String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                        // The dispute's invoiceStatus and comments are read from the bundle
                        // alongside the address, each falling back to null when the bundle is
                        // missing.
                        ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal paypal = new ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal(sessionToken,
                                cleanAmount, bundle != null ? bundle.getString("address_line1") : null,
                                bundle != null ? bundle.getString("address_line2") : null,
                                bundle != null ? bundle.getString("city") : null,
                                bundle != null ? bundle.getString("state") : null,
                                bundle != null ? bundle.getString("zip_code") : null, PaymentMethodFragment.cellPhone,
                                bundle != null ? bundle.getString("contry") : null,
                                bundle != null ? bundle.getString("invoiceStatus") : null,
                                bundle != null ? bundle.getString("comments") : null, PaymentMethodFragment.email,
                                PaymentMethodFragment.phoneType, "", "", PaymentMethodFragment.transactionId, "Y",
                                dialogHelper.nonce, dialogHelper.email, dialogHelper.payerId,
                                bundle != null ? bundle.getString("contry") : null, "PayPalAccount", "",
                                dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal", violationListPayment);
                        // Whether the dispute belongs to an account decides the action name sent
                        // through the bridge: "acctViolationDisputeB" for account disputes and
                        // "ViolationDisputeB" otherwise. Without a bridge, the progress dialog is
                        // shown but nothing is sent.
                        holder.showProgressDialog();
                        boolean isAccountDispute = holder.isAccountDispute;
                        PaymentBridge paymentBridge = holder.getPaymentBridge();
                        if (isAccountDispute) {
                            if (paymentBridge != null) {
                                paymentBridge.sendDispute("acctViolationDisputeB", paypal);
                            }
                        } else if (paymentBridge != null) {
                            paymentBridge.sendDispute("ViolationDisputeB", paypal);
                        }
                    } else if (StringUtils.areEqual(PaymentMethodFragment.paymentFor, "invoiceDisputeB", false)) {
                        // The invoice dispute path mirrors the violation dispute, reading the toll
                        // bills under "tollBillListC" and turning a non-ArrayList value into null.
                        Bundle bundle = PaymentMethodFragment.paymentBundle;
                        ArrayList disputeTollBills;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (bundle != null) {
                                disputeTollBills = BundleCompat.getTollBillsC(bundle);
                            } else {
                                disputeTollBills = null;
                            }
                            if (disputeTollBills == null) {
                                disputeTollBills = null;
                            }
                        } else {
                            Serializable serializable;
                            if (bundle != null) {
                                serializable = bundle.getSerializable("tollBillListC");
                            } else {
                                serializable = null;
                            }
                            if (serializable instanceof ArrayList) {
                                disputeTollBills = (ArrayList) serializable;
                            } else {
                                disputeTollBills = null;
                            }
                        }
                        // The toll bill list is wrapped whether or not it was found.
                        InvoiceListPayment invoiceListPayment = new InvoiceListPayment(disputeTollBills);
                        String sessionToken = AppConfig.serviceId;
                        String amount = PaymentMethodFragment.amount;
                        String cleanAmount = amount != null ? StringUtils.replace(amount, "$", "", false) : null;
                        InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal paypal = new InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal(sessionToken,
                                cleanAmount, bundle != null ? bundle.getString("address_line1") : null,
                                bundle != null ? bundle.getString("address_line2") : null,
                                bundle != null ? bundle.getString("city") : null,
                                bundle != null ? bundle.getString("state") : null,
                                bundle != null ? bundle.getString("zip_code") : null, PaymentMethodFragment.cellPhone,
                                bundle != null ? bundle.getString("contry") : null,
                                bundle != null ? bundle.getString("invoiceStatus") : null,
                                bundle != null ? bundle.getString("comments") : null, PaymentMethodFragment.email,
                                PaymentMethodFragment.phoneType, "", "", PaymentMethodFragment.transactionId, "Y",
                                dialogHelper.nonce, dialogHelper.email, dialogHelper.payerId,
                                bundle != null ? bundle.getString("contry") : null, "PayPalAccount", "",
                                dialogHelper.lastName, dialogHelper.firstName, "", "", "paypal", invoiceListPayment);
                        // The request goes through a REMOTE controller with the action
                        // "InvoiceDisputeB", in the same order as the guest invoice payment: show
                        // progress, wire the listener, set the action, submit.
                        holder.showProgressDialog();
                        PaymentBridge paymentBridge = holder.getPaymentBridge();
                        if (paymentBridge != null) {
                            DataSource dataSource = DataSource.REMOTE;
                            PaymentResponseHandler paymentView = paymentBridge.responseHandler;
                            PaymentRequestHandler paymentController;
                            switch (dataSource) {
                                case LOCAL: {
                                    LocalPaymentRequestHandler localSource = new LocalPaymentRequestHandler();
                                    paymentController = localSource;
                                    localSource.listener = paymentView;
                                    break;
                                }
                                case REMOTE: {
                                    PaymentRequestDispatcher remoteSource = new PaymentRequestDispatcher();
                                    paymentController = remoteSource;
                                    remoteSource.listener = paymentView;
                                    break;
                                }
                                default:
                                    ErrorReporter.noWhenBranchMatched();
                                    return;
                            }
                            paypal.setAction("InvoiceDisputeB");
                            paymentController.submitInvoiceListWithPaypal(paypal);
                        }
                    }
                } else {
                    // Failure path for missing wallet details or amount: it closes the progress
                    // dialog and shows ApiConstants.errorMessage when that message is non-empty.
                    PaymentBaseFragment baseFragment = holder;
                    baseFragment.hideProgressDialog();
                    if (ApiConstants.errorMessage.length() > 0) {
                        NzError.ErrorResponce errorResponce = new NzError.ErrorResponce("", ApiConstants.errorMessage, null, null, null);
                        CsBaseActivity mActivity = baseFragment.getMActivity();
                        if (mActivity != null) {
                            mActivity.showError(errorResponce);
                        }
                    }
                }
                return;
            }
            case 17: {
                // Kind 17 repeats the kind 18 request building for PaymentSelectionFragment,
                // choosing the ZIP prefix in one combined condition. The endpoint passed to
                // verifyCreditCardWithNonce is a fixed literal rather than ApiConstants.baseUrl.
                PaymentSelectionFragment fragment = (PaymentSelectionFragment) owner;
                DialogHelper dialogHelper = AppUtils.activeDialog;
                if (dialogHelper != null && fragment.amountDue != null) {
                    CsBaseActivity mActivity = fragment.getMActivity();
                    ProfileModel.PresentationModel presentationModel;
                    if (mActivity != null) {
                        // With no activity there is no profile, and every address field below
                        // becomes the text "null".
                        presentationModel = mActivity.getProfileState().profile;
                    } else {
                        presentationModel = null;
                    }
                    String zipCode;
                    List zipParts;
                    if (presentationModel != null && (zipCode = presentationModel.getZipCode()) != null) {
                        zipParts = StringSearchUtils.split(zipCode, 6, new String[]{"-"});
                    } else {
                        zipParts = null;
                    }
                    String sessionToken = AppConfig.serviceId;
                    // A null service id sends no request and shows no error.
                    if (sessionToken != null) {
                        String amount = fragment.amountDue;
                        amount.getClass();
                        // The amount due was checked non-null above, and formatAmount's result is
                        // sent as the amount.
                        String formattedAmount = AppUtils.formatAmount(amount);
                        String addressLine1 = String.valueOf(presentationModel != null ? presentationModel.getAddressLine1() : null);
                        String addressLine2 = String.valueOf(presentationModel != null ? presentationModel.getAddressLine2() : null);
                        String city = String.valueOf(presentationModel != null ? presentationModel.getCity() : null);
                        String state = String.valueOf(presentationModel != null ? presentationModel.getState() : null);
                        String country = String.valueOf(presentationModel != null ? presentationModel.getCountry() : null);
                        String firstZip;
                        String zipPrefix;
                        // Takes the trimmed first hyphen-separated piece of the ZIP code, or null
                        // when there is no ZIP code or the piece is null.
                        if (zipParts != null && (firstZip = (String) zipParts.get(0)) != null) {
                            zipPrefix = StringSearchUtils.trim(firstZip).toString();
                        } else {
                            zipPrefix = null;
                        }
                        String postalCode = String.valueOf(zipPrefix);
                        String nonce = dialogHelper.nonce;
                        String email = String.valueOf(dialogHelper.email);
                        String payerId = dialogHelper.payerId;
                        // payerId and both names must be non-null, as in kind 18; a missing one
                        // throws NullPointerException before the request exists.
                        payerId.getClass();
                        String firstName = dialogHelper.firstName;
                        firstName.getClass();
                        String lastName = dialogHelper.lastName;
                        lastName.getClass();
                        // The fixed values match kind 18: "Y", "USD" and "PayPalAccount".
                        PaypalNonceModel.Request request = new PaypalNonceModel.Request(sessionToken, formattedAmount, addressLine1,
                                addressLine2, city, state, country, postalCode, "", "Y", nonce, email, payerId, "USD",
                                "PayPalAccount", firstName, lastName, "");
                        String baseUrl = ApiConstants.baseUrl;
                        fragment.verifyCreditCardWithNonce("https://mobile.tollservice.example/vectorwsweb/account/home/viewController.do?json=true",
                                request);
                    }
                } else {
                    // This error path is the same as kind 18's: hide the progress dialog and show
                    // ApiConstants.errorMessage when it is non-empty.
                    fragment.hideProgressDialog();
                    String errorMessage = ApiConstants.errorMessage;
                    if (errorMessage != null && errorMessage.length() != 0) {
                        NzError.ErrorResponce errorResponce = new NzError.ErrorResponce("", ApiConstants.errorMessage, null, null, null);
                        CsBaseActivity mActivity = fragment.getMActivity();
                        if (mActivity != null) {
                            mActivity.showError(errorResponce);
                        }
                    }
                }
                return;
            }
            case 18:
                // Kind 18 is handled by the helper above, which casts the same target to
                // CreditCardCheckoutFragment.
                sendPaypalNonceRequest(result);
                return;
            default: {
                // Any kind not listed, including 1 and 3, takes this attachment path and needs a
                // DisputeSelectedFragment target, or the cast throws ClassCastException.
                DisputeSelectedFragment fragment = (DisputeSelectedFragment) owner;
                Uri uri = (Uri) result;
                if (uri != null) {
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    // Throws NullPointerException if the fragment has no activity, just as in kind
                    // 10.
                    activity.getClass();
                    String fileType = ClassRegistry.getFileType(uri, activity);
                    // The TIFF check and its toast text lookup work exactly as in kind 10.
                    if (fileType != null && StringSearchUtils.contains(fileType, "tiff", false)) {
                        androidx.fragment.app.FragmentActivity activity1 = fragment.getActivity();
                        JSONObject strings = StringResources.strings;
                        if (strings != null) {
                            String text = strings.optString("image_not_supported");
                            if (text != null) {
                                message = text;
                            }
                        }
                        Toast.makeText(activity1, message, Toast.LENGTH_LONG).show();
                    } else {
                        androidx.fragment.app.FragmentActivity activity1 = fragment.getActivity();
                        activity1.getClass();
                        // A null File stores nothing and shows no message.
                        File file = ClassRegistry.getFile(uri, activity1);
                        if (file != null) {
                            // The same 2048 KB limit applies as in kind 10: 2,097,152 bytes is
                            // exactly 2048 KB and is accepted.
                            if (file.length() / 1024L > 2048L) {
                                androidx.fragment.app.FragmentActivity activity2 = fragment.getActivity();
                                activity2.getClass();
                                JSONObject strings = StringResources.strings;
                                if (strings != null) {
                                    String text = strings.optString("global_attachment_size_less_than_2_mb");
                                    if (text != null) {
                                        message = text;
                                    }
                                }
                                Toast.makeText(activity2, message, Toast.LENGTH_LONG).show();
                            } else {
                                // Stores the path and shows the name but, unlike kind 10, leaves
                                // the attachment flag and submit state untouched.
                                fragment.getAttachmentPaths().put(fragment.getAttachmentSlot(), file.toString());
                                String name = file.getName();
                                fragment.showAttachment(name);
                            }
                        }
                    }
                } else {
                    // A null Uri is logged the same way as in kind 10, as an error and an event
                    // tagged with the activity class name.
                    Activity mActivity = fragment.getMActivity();
                    AppLogger.logError("ServiceRequest", "data is null",
                            String.valueOf(mActivity != null ? mActivity.getLocalClassName() : null));
                    Activity mActivity1 = fragment.getMActivity();
                    AppLogger.logEvent("ServiceRequestOnActivityResult",
                            String.valueOf(mActivity1 != null ? mActivity1.getLocalClassName() : null));
                }
                return;
            }
        }
    }
}
