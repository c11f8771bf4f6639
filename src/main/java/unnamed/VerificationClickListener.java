/*
 * Handles clicks on the violation payment verification screen, reading all payment state from the
 * owning fragment at click time. Mode 0 first refreshes the two plan wrappers from the fragment's
 * plan lists. It then picks one payment method from the fragment's flags, and picks requests by
 * whether fromTollViolation contains "violationPlan" or "violationLogin". Each request is built in
 * full here and handed to the matching fragment method. PayPal instead starts a client token
 * fetch, and Google Pay a payment request built from the amount. Any other mode goes back.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.view.View;

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation;
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Mode 0 submits the payment using the method flagged on the fragment. Any other mode navigates
 * back.
 */
public final class VerificationClickListener implements View.OnClickListener {

    /**
     * Set once at construction. 0 is the submit action, and every other value, negative ones
     * included, is the back action.
     */
    public final int mode;
    /**
     * Every value is read from this fragment's fields when the click happens, so a field changed
     * after the listener was created is still picked up.
     */
    public final AvrpVerificationFragment owner;

    public VerificationClickListener(AvrpVerificationFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The mode decides the whole click, and only case 0 ends with a break.
        switch (this.mode) {
            case 0:
                // When fromTollViolation contains neither marker, the ACH, check scan and card
                // branches send nothing, while the PayPal and Google Pay branches still act.
                AvrpVerificationFragment owner = this.owner;
                Collection violationPlans = owner.violationPlans;
                // Plan wrappers are rebuilt only when the lists have entries. An empty or null
                // list leaves any earlier wrapper in place.
                if (violationPlans != null && !violationPlans.isEmpty()) {
                    ArrayList plans = owner.violationPlans;
                    // Stored on the fragment, where each request below reads it instead of the raw
                    // list.
                    owner.paymentPlanList = plans != null ? new ViolationPaymentPlanModel.ViolationPaymentPlanList(plans) : null;
                }

                Collection violationResPlans = owner.violationResPlans;
                if (violationResPlans != null && !violationResPlans.isEmpty()) {
                    ArrayList resPlans = owner.violationResPlans;
                    // The ACH and check requests pass the two wrappers in opposite orders: plan
                    // requests send payment then resolution, and login requests send resolution
                    // then payment.
                    owner.resolutionPlanList = resPlans != null ? new ViolationPaymentPlanModel.ViolationResolutionPlanList(resPlans) : null;
                }

                // Methods are checked in order: ACH, PayPal, Google Pay, check scan, then card.
                // The first flag equal to true wins, so only one method is used.
                if (ObjectUtils.isEqual(owner.isAch, true)) {
                    // "violationPlan" is tested before "violationLogin". If fromTollViolation
                    // contains neither, no request is sent.
                    if (StringUtils.contains(owner.fromTollViolation, "violationPlan", false)) {
                        // Each field is read once into a local, so the null checks in the call
                        // below test the same value that is sent.
                        String amountDue = owner.amountDue;
                        String cellPhone = owner.cellPhone;
                        String landPhone = owner.landPhone;
                        // The contact email goes into the local named cardName. It is sent in the
                        // slot right after surveyOptIn, with null turned into an empty string.
                        String cardName = owner.contactEmail;
                        String currentPhoneNumber = owner.currentPhoneNumber;
                        // Only "$" is removed from the amount, so "$1,250.00" is sent as
                        // "1,250.00". Null phones and card names are sent as empty strings.
                        owner.requestViolationPlanWithAch(new ViolationPaymentPlanModel.RequestViolationPlanWithACH(
                                owner.yesFlag, AppConfig.serviceId, owner.planSelectedOption,
                                amountDue != null ? StringUtils.replace(amountDue, "$", "", false) : null, "Y",
                                owner.achAccountType, owner.achAccountNumber, owner.achRoutingNumber,
                                owner.vehicleOwnerName, "", cellPhone == null ? "" : cellPhone,
                                landPhone == null ? "" : landPhone, owner.surveyOptIn,
                                cardName == null ? "" : cardName,
                                currentPhoneNumber == null ? "" : currentPhoneNumber,
                                owner.paymentPlanList, owner.resolutionPlanList));
                    } else if (StringUtils.contains(owner.fromTollViolation, "violationLogin", false)) {
                        String amountDue = owner.amountDue;
                        String cellPhone = owner.cellPhone;
                        String landPhone = owner.landPhone;
                        // Unlike the plan request, the amount comes before planSelectedOption
                        // here. No contact email or current phone is sent (empty strings take
                        // their slots), and a null comes before the plan wrappers.
                        owner.payViolationWithAch(new AccountViolationPaymentModel.RequestAccountViolationWithACH(
                                owner.yesFlag, AppConfig.serviceId,
                                amountDue != null ? StringUtils.replace(amountDue, "$", "", false) : null,
                                owner.planSelectedOption, "Y", owner.achAccountType, owner.achAccountNumber,
                                owner.achRoutingNumber, owner.vehicleOwnerName, "",
                                cellPhone == null ? "" : cellPhone, landPhone == null ? "" : landPhone, "", "",
                                owner.surveyOptIn, null, owner.resolutionPlanList, owner.paymentPlanList));
                    }
                } else if (ObjectUtils.isEqual(owner.isPayPal, true)) {
                    KeyStore keyStore = AppUtils.keyStore;
                    // The PayPal token is fetched only when checkConnection returns true.
                    // Otherwise the click does nothing.
                    if (AppUtils.checkConnection(owner.getMActivity(), owner.getMActivity())) {
                        String actionCode = ActionCodes.defaultCode;
                        // Only the client token fetch starts here. For PayPal this listener reads
                        // no amount and sends no payment request itself.
                        owner.fetchPaypalClientToken(ServerConfig.url("https://mobile.tolls.example/service/account/home/viewController.do?json=true"));
                    }
                } else if (ObjectUtils.isEqual(owner.isGooglePay, true)) {
                    // Google Pay ignores fromTollViolation, so plan and login flows send the same
                    // request, built from the amount alone.
                    String amountDue = owner.amountDue;
                    if (amountDue != null) {
                        // Both "$" and "," are stripped here, so "$1,250.00" becomes "1250.00". A
                        // null amount sends no request.
                        PaymentsUtil.requestPayment(StringUtils.replace(StringUtils.replace(amountDue, "$", "", false), ",", "", false));
                    }
                } else if (ObjectUtils.isEqual(owner.isCheckScan, true)) {
                    // Where the ACH requests send "Y", the check requests send the fixed string
                    // "CHECK". The phones are passed as they are, null included, with no
                    // empty-string fallback.
                    if (StringUtils.contains(owner.fromTollViolation, "violationPlan", false)) {
                        String amountDue = owner.amountDue;
                        CheckPaymentValidation.PresentationModel details = owner.checkScanDetails;
                        // With no scan details, every image token and name is sent as null.
                        owner.requestViolationPlanWithScanning(new ViolationPaymentPlanModel.RequestViolationPlanWithCheckScanning(
                                owner.yesFlag, AppConfig.serviceId, owner.planSelectedOption,
                                amountDue != null ? StringUtils.replace(amountDue, "$", "", false) : null, "CHECK",
                                details != null ? details.getRearImageToken() : null,
                                details != null ? details.getFrontImageToken() : null,
                                details != null ? details.getFrontImageName() : null,
                                details != null ? details.getRearImageName() : null,
                                details != null ? details.getFrontGreyImageName() : null,
                                details != null ? details.getRearGreyImageName() : null,
                                owner.vehicleOwnerName, null, owner.cellPhone, owner.landPhone, "", "",
                                owner.surveyOptIn, owner.paymentPlanList, owner.resolutionPlanList));
                    }

                    // This is a separate if, not else-if. A value containing both "violationPlan"
                    // and "violationLogin" sends both check requests.
                    if (StringUtils.contains(owner.fromTollViolation, "violationLogin", false)) {
                        // The login check request sends a ViolationListPayment made from null
                        // where the plan request sends paymentPlanList. It passes paymentPlanList
                        // last, after the resolution wrapper.
                        AccountViolationPaymentModel.ViolationListPayment payment = new AccountViolationPaymentModel.ViolationListPayment(null);
                        String amountDue = owner.amountDue;
                        // Read again in this scope, since both check requests can run on one
                        // click.
                        CheckPaymentValidation.PresentationModel details = owner.checkScanDetails;
                        owner.payViolationWithScanning(new AccountViolationPaymentModel.RequestAccountViolationWithCheckScanning(
                                owner.yesFlag, AppConfig.serviceId,
                                amountDue != null ? StringUtils.replace(amountDue, "$", "", false) : null,
                                owner.planSelectedOption, "CHECK",
                                details != null ? details.getRearImageToken() : null,
                                details != null ? details.getFrontImageToken() : null,
                                details != null ? details.getFrontImageName() : null,
                                details != null ? details.getRearImageName() : null,
                                details != null ? details.getFrontGreyImageName() : null,
                                details != null ? details.getRearGreyImageName() : null,
                                owner.vehicleOwnerName, null, owner.cellPhone, owner.landPhone, "", "",
                                owner.surveyOptIn, payment, owner.resolutionPlanList, owner.paymentPlanList));
                    }
                } else {
                    // Card payment is the fallback when no other method flag is true.
                    if (StringUtils.contains(owner.fromTollViolation, "violationPlan", false)) {
                        String amountDue = owner.amountDue;
                        // The card plan request passes every address, card and contact field one
                        // by one. As in the ACH branch, only "$" is stripped from the amount, so
                        // thousands commas stay.
                        owner.submitViolationPaymentPlan(owner.yesFlag,
                                amountDue != null ? StringUtils.replace(amountDue, "$", "", false) : null,
                                owner.addressLine1, owner.addressLine2, owner.city, owner.firstName, owner.lastName,
                                owner.middleName, owner.state, owner.zipCode, owner.cardHolderNum, owner.cardType,
                                owner.expMonth, owner.expYear, owner.ccSecurityCode, owner.cellPhone, owner.country,
                                owner.email, owner.planSelectedOption, owner.paymentPlanList, owner.vehicleOwnerName,
                                owner.landPhone, owner.contactEmail, owner.currentPhoneNumber, owner.saveCardFlag,
                                owner.isFromLoginViolations, owner.surveyOptIn, owner.resolutionPlanList);
                    } else if (StringUtils.contains(owner.fromTollViolation, "violationLogin", false)) {
                        String amountDue = owner.amountDue;
                        // The login card request leaves out the vehicle owner name, land phone,
                        // save-card flag and survey opt-in. It passes null after email, puts the
                        // resolution wrapper before the payment one, and adds cardRowId last.
                        owner.submitAccountViolationPayment(owner.yesFlag,
                                amountDue != null ? StringUtils.replace(amountDue, "$", "", false) : null,
                                owner.planSelectedOption, owner.addressLine1, owner.addressLine2, owner.city,
                                owner.firstName, owner.lastName, owner.middleName, owner.state, owner.zipCode,
                                owner.cardHolderNum, owner.cardType, owner.expMonth, owner.expYear,
                                owner.ccSecurityCode, owner.cellPhone, owner.country, owner.email, null,
                                owner.contactEmail, owner.currentPhoneNumber, owner.resolutionPlanList,
                                owner.paymentPlanList, owner.cardRowId);
                    }
                }
                // Without this break the submit path would fall through into the back navigation
                // of the default case.
                break;
            default:
                // Back navigation is skipped when the fragment has no activity.
                FragmentActivity activity = this.owner.getMActivity();
                if (activity != null) {
                    // Runs the activity's onBackPressed, so any back handling that activity
                    // defines applies here too.
                    activity.onBackPressed();
                }
        }

    }
}
