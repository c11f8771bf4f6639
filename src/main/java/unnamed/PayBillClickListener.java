/*
 * Turns a click on the toll-violation bill screen into one of several actions, chosen by the
 * action code the listener was built with. The actions are: pay the selected violations, validate
 * them for AVRP, dispute them, pay against a chosen payment plan, or close the screen. Every input
 * is read from the owning TollViolationBillFragment: its loaded violationResponse, each
 * violation's selected flag, the total-amount text view, the plan lists and the selected plan id.
 * The activity's presentation model is also read. Charge-back flags from either source can stop
 * the flow with an alert. Otherwise the branch fills a Bundle and hands a new fragment to the
 * owner's replaceFragment, or calls the owner to start validation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.ViolationPayment;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel;
import com.rentatro.njezpass.entities.userprofile.ChargeBackData;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

/**
 * One click listener shared by several buttons. Each instance is bound to one fragment and one
 * action code at construction, and onClick only switches on that code. Nothing here changes after
 * construction, so the same instance gives the same branch every time it is clicked.
 */
public final class PayBillClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. 0 pays the selected violations, 1 builds and sends an AVRP
     * validation request, 2 opens the dispute screen, and 3 pays a payment plan. Every other
     * value, including 4, 5 and negatives, just closes the screen. The constructor does not check
     * the value.
     */
    public final int actionId;

    /**
     * The owning screen. The listener reads its state and also writes some of it back:
     * avrpValidateRequest in case 1, and planSelectedPastDue and previousSelectedTotalDue in the
     * additional-amount path of case 3.
     */
    public final TollViolationBillFragment fragment;

    /**
     * Stores the pair as given, with no checks. A null fragment only fails later, when onClick
     * dereferences it.
     */
    public PayBillClickListener(TollViolationBillFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        // Filled only in case 1, from the response's violation list; the other branches keep their
        // own local lists.
        List<GetViolationDetailsModel.Violation> violations = null;
        String text = null;
        TollViolationBillFragment fragment = this.fragment;
        switch (actionId) {
            // Pay selected violations. The login-violations flag chooses the payload type.
            // Logged-in flows build AccountViolationPaymentModel entries and pass the
            // "accountViolationList" key. Guest flows build ViolationPaymentModel entries with
            // more fields and pass "violationList". Both end on PayBillSummaryFragment.
            case 0:
                if (fragment.isFromLoginViolations) {
                    // getMActivity can return null. In that case presentationModel stays null and
                    // every later read of it falls back to null, so the charge-back gate below
                    // cannot fire.
                    CsBaseActivity mActivity = fragment.getMActivity();
                    ProfileModel.PresentationModel presentationModel;
                    if (mActivity != null) {
                        presentationModel = mActivity.getApplicationInstance().presentationModel;
                    } else {
                        presentationModel = null;
                    }
                    // Read once here for the gate. The bundle code further down reads the same
                    // getters again rather than reusing this local.
                    String chargeBackFlag;
                    if (presentationModel != null) {
                        chargeBackFlag = presentationModel.getChargeBackFlag();
                    } else {
                        chargeBackFlag = null;
                    }
                    // The payment is blocked only when both the charge-back flag and the ACH
                    // charge-back flag match "Y". If either is null or different, the flow goes on
                    // to the summary screen. When blocked, nothing is navigated, and the alert is
                    // shown only if an activity is attached.
                    if (StringUtils.equals(chargeBackFlag, "Y", true)
                            && StringUtils.equals(presentationModel != null ? presentationModel.getAchChargeBackFlag() : null, "Y", true)) {
                        CsBaseActivity alertActivity = fragment.getMActivity();
                        if (alertActivity != null) {
                            if (presentationModel != null) {
                                List<ChargeBackData> cbMessageList = presentationModel.getCbMessageList();
                                if (cbMessageList != null) {
                                    // The message is looked up in the charge-back message list
                                    // under the key "One Time Password". If the model or its list
                                    // is null, text stays null and showSimpleAlert receives null.
                                    text = AppUtils.findChargeBackMessage("One Time Password", cbMessageList);
                                }
                            }
                            alertActivity.showSimpleAlert(text);
                        }
                    } else {
                        // A raw ArrayList is used so it can be passed to putParcelableArrayList
                        // below. Its elements are the Parcelable payment entries built in the
                        // loop, one per selected violation in list order.
                        ArrayList selectedViolations = new ArrayList<>();
                        GetViolationDetailsModel.ViolationResponse response = fragment.violationResponse;
                        boolean plateSuspended;
                        // Collecting stops at the first selected violation whose plate is MVC-suspended
                        collectAccountViolations: {
                            if (response != null) {
                                List<GetViolationDetailsModel.Violation> violationList = response.getViolationList();
                                if (violationList != null) {
                                    int size = violationList.size();
                                    // The size is read once, so the loop assumes the list is not
                                    // changed during iteration. Unselected entries are skipped and
                                    // do not count toward anything.
                                    for (int i = 0; i < size; i++) {
                                        GetViolationDetailsModel.Violation violation = violationList.get(i);
                                        if (violation.isSelected()) {
                                            // The third argument to StringUtils.equals is false
                                            // here, while the charge-back checks pass true. The
                                            // suspend marker and the flags are therefore not
                                            // compared the same way.
                                            if (StringUtils.equals(violation.getPlateMVCSuspend(), "MVCSUSPEND", false)) {
                                                plateSuspended = true;
                                                break collectAccountViolations;
                                            }
                                            violation.getAmountInDouble();
                                            String amountDue = violation.getAmountDue();
                                            String feeAmount = violation.getFeeAmount();
                                            String penaltyAmount = violation.getPenaltyAmount();
                                            String rowId = violation.getRowId();
                                            String status = violation.getStatus();
                                            String violationNumber = violation.getViolationNumber();
                                            String citationLevelDesc = violation.getCitationLevelDesc();
                                            String tollAmount = violation.getTollAmount();
                                            String nsfAmount = violation.getNsfAmount();
                                            String licensePlateState = violation.getLicensePlateState();
                                            String dateAndTime = violation.getDateAndTime();
                                            String licensePlateNumber = violation.getLicensePlateNumber();
                                            // The six trailing constructor slots are passed null
                                            // in this logged-in form. The guest branch below fills
                                            // the matching extra fields instead.
                                            selectedViolations.add(new AccountViolationPaymentModel.ViolationPayment(amountDue,
                                                    feeAmount, penaltyAmount, rowId, status, violationNumber,
                                                    citationLevelDesc, tollAmount, nsfAmount, licensePlateState,
                                                    dateAndTime, licensePlateNumber, null, null, null, null, null, null));
                                        }
                                    }
                                }
                            }
                            // Reached only when the loop runs to the end, or when the response or
                            // its list is null. With nothing selected, or no response, the summary
                            // opens with an empty list and plateSuspended false.
                            plateSuspended = false;
                        }
                        Fragment summaryFragment = new PayBillSummaryFragment();
                        Bundle bundle = new Bundle();
                        // isLoggedIn picks where the charge-back and ASV-lock values come from.
                        // Logged in, they come from the activity's presentation model, and the
                        // message is looked up under "One Time Password". Not logged in, they come
                        // from the violation response, whose own getChargeBackMsg is used. The
                        // same four keys are written either way.
                        if (fragment.isLoggedIn) {
                            bundle.putString("achChargeBackFlag", presentationModel != null ? presentationModel.getAchChargeBackFlag() : null);
                            bundle.putString("chargeBackFlag", presentationModel != null ? presentationModel.getChargeBackFlag() : null);
                            List<ChargeBackData> cbMessageList;
                            String chargeBackMsg;
                            if (presentationModel != null && (cbMessageList = presentationModel.getCbMessageList()) != null) {
                                chargeBackMsg = AppUtils.findChargeBackMessage("One Time Password", cbMessageList);
                            } else {
                                chargeBackMsg = null;
                            }
                            bundle.putString("chargeBackMsg", chargeBackMsg);
                            bundle.putString("accountAsvLockEnabled", presentationModel != null ? presentationModel.getAccountAsvLockEnabled() : null);
                        } else {
                            // Each key re-reads fragment.violationResponse and checks it for null
                            // separately. A null response gives null for all four keys rather than
                            // failing.
                            GetViolationDetailsModel.ViolationResponse chargeBackFlagResponse = fragment.violationResponse;
                            bundle.putString("chargeBackFlag", chargeBackFlagResponse != null ? chargeBackFlagResponse.getChargeBackFlag() : null);
                            GetViolationDetailsModel.ViolationResponse chargeBackMsgResponse = fragment.violationResponse;
                            bundle.putString("chargeBackMsg", chargeBackMsgResponse != null ? chargeBackMsgResponse.getChargeBackMsg() : null);
                            GetViolationDetailsModel.ViolationResponse achFlagResponse = fragment.violationResponse;
                            bundle.putString("achChargeBackFlag", achFlagResponse != null ? achFlagResponse.getAchChargeBackFlag() : null);
                            GetViolationDetailsModel.ViolationResponse asvLockResponse = fragment.violationResponse;
                            bundle.putString("accountAsvLockEnabled", asvLockResponse != null ? asvLockResponse.getAccountAsvLockEnabled() : null);
                        }
                        // Marks the summary screen's origin as the logged-in violation flow; the
                        // guest branch writes "violation" under the same key.
                        bundle.putString("fromTollViolation", "violationLogin");
                        bundle.putParcelableArrayList("accountViolationList", selectedViolations);
                        AppCompatTextView totalAmountView = fragment.txtTotalSelectedAmount;
                        // txtTotalSelectedAmount must already be bound, or this throws.
                        // ObjectUtils raises the uninitialized-property error; the throw after it
                        // only tells the compiler that this branch cannot continue.
                        if (totalAmountView == null) {
                            ObjectUtils.throwUninitializedPropertyAccessException("txtTotalSelectedAmount");
                            throw null;
                        }
                        // amountDue is the text the total view currently shows, not a sum computed
                        // from the list built above. If the loop stopped at a suspended plate,
                        // this total can differ from the entries passed.
                        bundle.putString("amountDue", totalAmountView.getText().toString());
                        GetViolationDetailsModel.ViolationResponse emailResponse = fragment.violationResponse;
                        GetViolationDetailsModel.CustDetails emailCustDetails;
                        String emailAddress;
                        // Email, phone and owner name come only from the violation response, even
                        // in the logged-in case. A null response or null customer details yields
                        // null values.
                        if (emailResponse != null && (emailCustDetails = emailResponse.getCustDetails()) != null) {
                            emailAddress = emailCustDetails.getEmailAddress();
                        } else {
                            emailAddress = null;
                        }
                        bundle.putString("email", emailAddress);
                        GetViolationDetailsModel.ViolationResponse phoneResponse = fragment.violationResponse;
                        GetViolationDetailsModel.CustDetails phoneCustDetails;
                        String phone;
                        if (phoneResponse != null && (phoneCustDetails = phoneResponse.getCustDetails()) != null) {
                            phone = phoneCustDetails.getPhone();
                        } else {
                            phone = null;
                        }
                        bundle.putString("phone", phone);
                        GetViolationDetailsModel.ViolationResponse ownerResponse = fragment.violationResponse;
                        bundle.putString("vehicleOwnerName", ownerResponse != null ? ownerResponse.getVehicleOwnerName() : null);
                        GetViolationDetailsModel.ViolationResponse surveyResponse = fragment.violationResponse;
                        // text is still null here, because the alert branch was not taken, so a
                        // missing response writes null.
                        bundle.putString("surveyOptIn", surveyResponse != null ? surveyResponse.getSurveyOptIn() : text);
                        // Tells the summary screen whether collection stopped at a suspended
                        // plate.
                        bundle.putBoolean("plateMVCSuspend", plateSuspended);
                        // Customer details are added after the keys above. If putCustomerDetails
                        // writes a key already set, Bundle keeps the later value.
                        fragment.putCustomerDetails(bundle);
                        // Arguments must be set before the transaction, so the new fragment can
                        // read them when it is created.
                        summaryFragment.setArguments(bundle);
                        fragment.replaceFragment(R.id.frameLayout, summaryFragment, "PayBillSummaryFragment", true);
                    }
                } else {
                    // Guest path. It is the same collection with a labeled early exit as above.
                    // Here each entry also carries facility, fee-paid, plate country, link
                    // sequence, plaza and fee id, in the ViolationPaymentModel form.
                    ArrayList selectedViolations = new ArrayList<>();
                    GetViolationDetailsModel.ViolationResponse response = fragment.violationResponse;
                    boolean plateSuspended;
                    // Collecting stops at the first selected violation whose plate is MVC-suspended
                    collectViolations: {
                        if (response != null) {
                            List<GetViolationDetailsModel.Violation> violationList = response.getViolationList();
                            if (violationList != null) {
                                int size = violationList.size();
                                for (int i = 0; i < size; i++) {
                                    GetViolationDetailsModel.Violation violation = violationList.get(i);
                                    if (violation.isSelected()) {
                                        violation.getAmountInDouble();
                                        // A suspended plate again ends collection early. The
                                        // entries gathered so far are kept, and plateSuspended
                                        // becomes true.
                                        if (StringUtils.equals(violation.getPlateMVCSuspend(), "MVCSUSPEND", false)) {
                                            plateSuspended = true;
                                            break collectViolations;
                                        }
                                        String amountDue = violation.getAmountDue();
                                        String feeAmount = violation.getFeeAmount();
                                        String penaltyAmount = violation.getPenaltyAmount();
                                        String rowId = violation.getRowId();
                                        String status = violation.getStatus();
                                        String violationNumber = violation.getViolationNumber();
                                        String citationLevelDesc = violation.getCitationLevelDesc();
                                        String tollAmount = violation.getTollAmount();
                                        String nsfAmount = violation.getNsfAmount();
                                        String licensePlateState = violation.getLicensePlateState();
                                        String dateAndTime = violation.getDateAndTime();
                                        String licensePlateNumber = violation.getLicensePlateNumber();
                                        String facility = violation.getFacility();
                                        String feePaid = violation.getFeePaid();
                                        String licensePlateCountry = violation.getLicensePlateCountry();
                                        String linkSequence = violation.getLinkSequence();
                                        // Both this and licensePlateState read
                                        // getLicensePlateState, so the constructor gets the same
                                        // value in both slots.
                                        String plateState = violation.getLicensePlateState();
                                        String plazaExternId = violation.getPlazaExternId();
                                        String violFeeId = violation.getViolFeeId();
                                        selectedViolations.add(new ViolationPaymentModel.ViolationPayment(amountDue, feeAmount,
                                                penaltyAmount, rowId, status, violationNumber, citationLevelDesc,
                                                tollAmount, nsfAmount, licensePlateState, dateAndTime,
                                                licensePlateNumber, facility, feePaid, licensePlateCountry,
                                                linkSequence, plateState, plazaExternId, violFeeId));
                                    }
                                }
                            }
                        }
                        // Skipped when the break above leaves the block; otherwise it records that
                        // no selected plate was suspended.
                        plateSuspended = false;
                    }
                    Fragment summaryFragment = new PayBillSummaryFragment();
                    Bundle bundle = new Bundle();
                    // The guest path always sets FromSignUpSave to true; the logged-in path above
                    // does not write this key.
                    bundle.putBoolean("FromSignUpSave", true);
                    bundle.putString("fromTollViolation", "violation");
                    // The key differs from the logged-in path, "violationList" here versus
                    // "accountViolationList". The summary screen must read the one that matches
                    // fromTollViolation.
                    bundle.putParcelableArrayList("violationList", selectedViolations);
                    AppCompatTextView totalAmountView = fragment.txtTotalSelectedAmount;
                    if (totalAmountView == null) {
                        ObjectUtils.throwUninitializedPropertyAccessException("txtTotalSelectedAmount");
                        throw null;
                    }
                    // As in the logged-in path, this is the displayed total text, so a bound view
                    // is required.
                    bundle.putString("amountDue", totalAmountView.getText().toString());
                    // In the guest path the charge-back values always come from the response; no
                    // presentation model is consulted.
                    GetViolationDetailsModel.ViolationResponse chargeBackFlagResponse = fragment.violationResponse;
                    bundle.putString("chargeBackFlag", chargeBackFlagResponse != null ? chargeBackFlagResponse.getChargeBackFlag() : null);
                    GetViolationDetailsModel.ViolationResponse chargeBackMsgResponse = fragment.violationResponse;
                    bundle.putString("chargeBackMsg", chargeBackMsgResponse != null ? chargeBackMsgResponse.getChargeBackMsg() : null);
                    GetViolationDetailsModel.ViolationResponse achFlagResponse = fragment.violationResponse;
                    bundle.putString("achChargeBackFlag", achFlagResponse != null ? achFlagResponse.getAchChargeBackFlag() : null);
                    GetViolationDetailsModel.ViolationResponse emailResponse = fragment.violationResponse;
                    GetViolationDetailsModel.CustDetails emailCustDetails;
                    String emailAddress;
                    if (emailResponse != null && (emailCustDetails = emailResponse.getCustDetails()) != null) {
                        emailAddress = emailCustDetails.getEmailAddress();
                    } else {
                        emailAddress = null;
                    }
                    bundle.putString("email", emailAddress);
                    GetViolationDetailsModel.ViolationResponse phoneResponse = fragment.violationResponse;
                    GetViolationDetailsModel.CustDetails phoneCustDetails;
                    String phone;
                    if (phoneResponse != null && (phoneCustDetails = phoneResponse.getCustDetails()) != null) {
                        phone = phoneCustDetails.getPhone();
                    } else {
                        phone = null;
                    }
                    bundle.putString("phone", phone);
                    GetViolationDetailsModel.ViolationResponse surveyResponse = fragment.violationResponse;
                    bundle.putString("surveyOptIn", surveyResponse != null ? surveyResponse.getSurveyOptIn() : null);
                    GetViolationDetailsModel.ViolationResponse ownerResponse = fragment.violationResponse;
                    bundle.putString("vehicleOwnerName", ownerResponse != null ? ownerResponse.getVehicleOwnerName() : null);
                    GetViolationDetailsModel.ViolationResponse asvLockResponse = fragment.violationResponse;
                    // text is null at this point, so a null response gives a null ASV-lock value.
                    bundle.putString("accountAsvLockEnabled", asvLockResponse != null ? asvLockResponse.getAccountAsvLockEnabled() : text);
                    // Carries the suspended-plate outcome of the labeled loop above.
                    bundle.putBoolean("plateMVCSuspend", plateSuspended);
                    fragment.putCustomerDetails(bundle);
                    summaryFragment.setArguments(bundle);
                    fragment.replaceFragment(R.id.frameLayout, summaryFragment, "PayBillSummaryFragment", true);
                }
                return;
            // AVRP validation. It sets two static flags from the fragment's login state before the
            // request is built. Any code reading AppState.isLoggedIn or
            // PaymentRequestDispatcher.useAccountEndpoint sees the new value from now on, not only
            // this request.
            case 1:
                {
                    boolean loggedIn = fragment.isLoggedIn;
                    AppState.isLoggedIn = loggedIn;
                    PaymentRequestDispatcher.useAccountEndpoint = loggedIn;
                    String serviceId;
                    // Logged-in users use the configured service id. Guests use the "serviceId"
                    // fragment argument. String.valueOf turns a missing argument or missing
                    // arguments into the four-character text "null", not a null reference.
                    if (loggedIn) {
                        serviceId = String.valueOf(AppConfig.serviceId);
                    } else {
                        BaseBundle arguments = fragment.getArguments();
                        serviceId = String.valueOf(arguments != null ? arguments.getString("serviceId") : null);
                    }
                    // A null response leaves violations null, so the request carries an empty
                    // payment list.
                    GetViolationDetailsModel.ViolationResponse response = fragment.violationResponse;
                    if (response != null) {
                        violations = response.getViolationList();
                    }
                    ArrayList<AvrpSignInModel.ViolationListPayment.ViolationPayment> payments = new ArrayList<>();
                    if (violations != null) {
                        // Every selected violation is included with eight fields. Unlike case 0,
                        // there is no suspended-plate check, so suspended plates are sent too.
                        for (GetViolationDetailsModel.Violation violation : violations) {
                            if (violation.isSelected()) {
                                String amountDue = violation.getAmountDue();
                                String citationLevelDesc = violation.getCitationLevelDesc();
                                String feeAmount = violation.getFeeAmount();
                                String penaltyAmount = violation.getPenaltyAmount();
                                String rowId = violation.getRowId();
                                String status = violation.getStatus();
                                String tollAmount = violation.getTollAmount();
                                String violationNumber = violation.getViolationNumber();
                                payments.add(new AvrpSignInModel.ViolationListPayment.ViolationPayment(amountDue,
                                        citationLevelDesc, feeAmount, penaltyAmount, rowId, status, tollAmount,
                                        violationNumber));
                            }
                        }
                    }
                    AvrpSignInModel.ViolationListPayment payment = new AvrpSignInModel.ViolationListPayment(payments);
                    (fragment.avrpValidateRequest = new AvrpViolationsValidateReq.AvrpViolationsValidateReq(serviceId, "", "", payment))
                            .setScreenMode("");
                    // Reads the stored request back as a BaseRequest to tag it with the
                    // "resolutionPlanSetup" action before sending.
                    BaseModel.BaseRequest baseRequest = fragment.avrpValidateRequest;
                    if (baseRequest != null) {
                        baseRequest.setAction("resolutionPlanSetup");
                    }
                    // Hands the fully built request to the fragment. What happens with the reply
                    // is up to validateAvrpViolations.
                    fragment.validateAvrpViolations(fragment.avrpValidateRequest);
                    return;
                }
            // Dispute. Two parallel lists are built from the same selected violations of the same
            // response. "ViolationList" holds ten-field ViolationPayment entries. "ViolationListC"
            // holds fifteen-field dispute-home entries. Both loops walk the same list in the same
            // order, so position i in one list matches position i in the other.
            case 2:
                {
                    GetViolationDetailsModel.ViolationResponse response = fragment.violationResponse;
                    List<GetViolationDetailsModel.Violation> violationList;
                    if (response != null) {
                        violationList = response.getViolationList();
                    } else {
                        violationList = null;
                    }
                    ArrayList disputePayments = new ArrayList<>();
                    if (violationList != null) {
                        for (GetViolationDetailsModel.Violation violation : violationList) {
                            if (violation.isSelected()) {
                                violation.getAmountInDouble();
                                String amountDue = violation.getAmountDue();
                                KeyStore keyStore = AppUtils.keyStore;
                                String citationLevelDesc = violation.getCitationLevelDesc();
                                // A null citation level becomes an empty string in this model. The
                                // fee id below gets the same treatment, and the other fields pass
                                // through unchanged.
                                String citationLevel = citationLevelDesc != null ? citationLevelDesc : "";
                                String dateAndTime = violation.getDateAndTime();
                                String feeAmount = violation.getFeeAmount();
                                String nsfAmount = violation.getNsfAmount();
                                String rowId = violation.getRowId();
                                String status = violation.getStatus();
                                String tollAmount = violation.getTollAmount();
                                String violationNumber = violation.getViolationNumber();
                                String violFeeId = violation.getViolFeeId();
                                // Null fee id is replaced with "" so the entry always holds a
                                // non-null fee id.
                                String feeId = violFeeId == null ? "" : violFeeId;
                                disputePayments.add(new ViolationPayment(amountDue, citationLevel, dateAndTime, feeAmount, nsfAmount, rowId,
                                        status, tollAmount, violationNumber, feeId));
                            }
                        }
                    }
                    // The response is read again for the second list. Within this single click the
                    // same field gives the same list, so both loops see the same selection.
                    GetViolationDetailsModel.ViolationResponse detailResponse = fragment.violationResponse;
                    List<GetViolationDetailsModel.Violation> detailViolationList;
                    if (detailResponse != null) {
                        detailViolationList = detailResponse.getViolationList();
                    } else {
                        detailViolationList = null;
                    }
                    ArrayList disputeDetailPayments = new ArrayList<>();
                    if (detailViolationList != null) {
                        for (GetViolationDetailsModel.Violation violation : detailViolationList) {
                            if (violation.isSelected()) {
                                violation.getAmountInDouble();
                                String amountDue = violation.getAmountDue();
                                KeyStore keyStore = AppUtils.keyStore;
                                String citationLevelDesc = violation.getCitationLevelDesc();
                                // The same null-to-empty rule for citation level applies in the
                                // second model.
                                String citationLevel = citationLevelDesc != null ? citationLevelDesc : "";
                                String dateAndTime = violation.getDateAndTime();
                                String facility = violation.getFacility();
                                String feeAmount = violation.getFeeAmount();
                                String nsfAmount = violation.getNsfAmount();
                                String licensePlateCountry = violation.getLicensePlateCountry();
                                String licensePlateNumber = violation.getLicensePlateNumber();
                                String rowId = violation.getRowId();
                                String detailSequenceNumber = violation.getDetailSequenceNumber();
                                String licensePlateState = violation.getLicensePlateState();
                                String status = violation.getStatus();
                                String tollAmount = violation.getTollAmount();
                                // Lane and facility are joined, with a single-space string between
                                // them, into one field. Facility is also passed on its own in the
                                // slot before.
                                String laneAndFacility = ViewUtils.concat(violation.getLane(), " ", violation.getFacility());
                                String violationNumber = violation.getViolationNumber();
                                disputeDetailPayments.add(new ViolationDisputeCHomeModel.ViolationPayment(amountDue, citationLevel, dateAndTime,
                                        facility, feeAmount, nsfAmount, licensePlateCountry, licensePlateNumber, rowId,
                                        detailSequenceNumber, licensePlateState, status, tollAmount, laneAndFacility,
                                        violationNumber));
                            }
                        }
                    }
                    Fragment disputeSelectedFragment = new DisputeSelectedFragment();
                    Bundle bundle = new Bundle();
                    // Here customer details go in first and the keys below are written after. A
                    // shared key would take the value set later, the reverse of the order in cases
                    // 0 and 3.
                    fragment.putCustomerDetails(bundle);
                    bundle.putParcelableArrayList("ViolationList", disputePayments);
                    bundle.putParcelableArrayList("ViolationListC", disputeDetailPayments);
                    GetViolationDetailsModel.ViolationResponse chargeBackFlagResponse = fragment.violationResponse;
                    bundle.putString("chargeBackFlag", chargeBackFlagResponse != null ? chargeBackFlagResponse.getChargeBackFlag() : null);
                    GetViolationDetailsModel.ViolationResponse chargeBackMsgResponse = fragment.violationResponse;
                    bundle.putString("chargeBackMsg", chargeBackMsgResponse != null ? chargeBackMsgResponse.getChargeBackMsg() : null);
                    GetViolationDetailsModel.ViolationResponse achFlagResponse = fragment.violationResponse;
                    bundle.putString("achChargeBackFlag", achFlagResponse != null ? achFlagResponse.getAchChargeBackFlag() : null);
                    // Tells the dispute screen it was opened from the violation flow.
                    bundle.putString("From", "Violation");
                    GetViolationDetailsModel.ViolationResponse emailResponse = fragment.violationResponse;
                    GetViolationDetailsModel.CustDetails emailCustDetails;
                    String emailAddress;
                    if (emailResponse != null && (emailCustDetails = emailResponse.getCustDetails()) != null) {
                        emailAddress = emailCustDetails.getEmailAddress();
                    } else {
                        emailAddress = null;
                    }
                    bundle.putString("email", emailAddress);
                    GetViolationDetailsModel.ViolationResponse phoneResponse = fragment.violationResponse;
                    GetViolationDetailsModel.CustDetails phoneCustDetails;
                    String phone;
                    if (phoneResponse != null && (phoneCustDetails = phoneResponse.getCustDetails()) != null) {
                        phone = phoneCustDetails.getPhone();
                    } else {
                        phone = null;
                    }
                    bundle.putString("phone", phone);
                    GetViolationDetailsModel.ViolationResponse ownerResponse = fragment.violationResponse;
                    // The loginType key is filled from the response's vehicle owner name.
                    bundle.putString("loginType", ownerResponse != null ? ownerResponse.getVehicleOwnerName() : null);
                    AppCompatTextView totalAmountView = fragment.txtTotalSelectedAmount;
                    // The dispute path also needs the total view bound; otherwise this throws
                    // before any navigation.
                    if (totalAmountView == null) {
                        ObjectUtils.throwUninitializedPropertyAccessException("txtTotalSelectedAmount");
                        throw null;
                    }
                    // As in case 0, the amount passed is the displayed total text.
                    bundle.putString("amountDue", totalAmountView.getText().toString());
                    GetViolationDetailsModel.ViolationResponse surveyResponse = fragment.violationResponse;
                    // text is still null here, so a null response writes null.
                    bundle.putString("surveyOptIn", surveyResponse != null ? surveyResponse.getSurveyOptIn() : text);
                    disputeSelectedFragment.setArguments(bundle);
                    fragment.replaceFragment(R.id.frameLayout, disputeSelectedFragment, "DisputeSelectedFragment", true);
                    return;
                }
            // Plan payment. The pay-plan button is disabled first. The two charge-back gates that
            // follow end the click without navigation and without re-enabling the button here.
            // Only when neither gate fires are the selected plan's entries gathered and one of two
            // screens opened.
            case 3:
                {
                    // btnPayPlanAmount must be bound, or this throws before anything else in the
                    // case runs.
                    CMButton payPlanButton = fragment.btnPayPlanAmount;
                    if (payPlanButton == null) {
                        ObjectUtils.throwUninitializedPropertyAccessException("btnPayPlanAmount");
                        throw null;
                    }
                    payPlanButton.disable();
                    CsBaseActivity mActivity = fragment.getMActivity();
                    ProfileModel.PresentationModel presentationModel = mActivity != null ? mActivity.getApplicationInstance().presentationModel : null;
                    GetViolationDetailsModel.ViolationResponse response = fragment.violationResponse;
                    // Gate one uses the violation response. The charge-back flag must match "Y", a
                    // message must be present and the ACH flag must match "Y". Then the response's
                    // own message is shown and the method returns. If the message is null, this
                    // gate is skipped even when both flags are "Y".
                    if (StringUtils.equals(response != null ? response.getChargeBackFlag() : null, "Y", true)) {
                        GetViolationDetailsModel.ViolationResponse msgResponse = fragment.violationResponse;
                        if ((msgResponse != null ? msgResponse.getChargeBackMsg() : null) != null) {
                            GetViolationDetailsModel.ViolationResponse achResponse = fragment.violationResponse;
                            if (StringUtils.equals(achResponse != null ? achResponse.getAchChargeBackFlag() : null, "Y", true)) {
                                CsBaseActivity alertActivity = fragment.getMActivity();
                                if (alertActivity != null) {
                                    GetViolationDetailsModel.ViolationResponse alertResponse = fragment.violationResponse;
                                    // text is null, so a response that has become null gives a
                                    // null alert message.
                                    alertActivity.showSimpleAlert(alertResponse != null ? alertResponse.getChargeBackMsg() : text);
                                }
                                return;
                            }
                        }
                    }
                    // Gate two applies only to login violations. It uses the presentation model's
                    // two flags, as case 0 does, and shows the "One Time Password" message from
                    // its list. When it fires, the else branch is skipped and the method reaches
                    // the return below.
                    if (fragment.isFromLoginViolations && StringUtils.equals(presentationModel != null ? presentationModel.getChargeBackFlag() : null, "Y", true)
                            && StringUtils.equals(presentationModel != null ? presentationModel.getAchChargeBackFlag() : null, "Y", true)) {
                        CsBaseActivity alertActivity = fragment.getMActivity();
                        if (alertActivity != null) {
                            if (presentationModel != null) {
                                List<ChargeBackData> cbMessageList = presentationModel.getCbMessageList();
                                if (cbMessageList != null) {
                                    text = AppUtils.findChargeBackMessage("One Time Password", cbMessageList);
                                }
                            }
                            alertActivity.showSimpleAlert(text);
                        }
                    } else {
                        // Both lists keep every entry whose plan id equals selectedPlanId, so
                        // repeated ids give repeated entries. If nothing matches, or the source
                        // list is null, the list stays empty and is still passed on.
                        ArrayList paymentPlans = new ArrayList<>();
                        ArrayList resolutionPlanPayments = new ArrayList<>();
                        // The plan lists are raw, and each element is cast when read. An element
                        // of another type would throw ClassCastException here.
                        List planInfos = fragment.paymentPlanInfoList;
                        if (planInfos != null) {
                            int size = planInfos.size();
                            for (int i = 0; i < size; i++) {
                                GetViolationDetailsModel.PaymentPlanInfoList planInfo = (GetViolationDetailsModel.PaymentPlanInfoList) planInfos.get(i);
                                if (ObjectUtils.areEqual(fragment.selectedPlanId, planInfo.getPlanID())) {
                                    String currentDue = planInfo.getCurrentDue();
                                    String pastDue = planInfo.getPastDue();
                                    String totalDue = planInfo.getTotalDue();
                                    String planID = planInfo.getPlanID();
                                    // The third slot of the plan entry is passed an empty string,
                                    // while the other four come from the plan info.
                                    paymentPlans.add(new ViolationPaymentPlanModel.ViolationPaymentPlan(currentDue, pastDue,
                                            "", totalDue, planID));
                                }
                            }
                        }
                        List resolutionPlans = fragment.violResolutionPlans;
                        if (resolutionPlans != null) {
                            int size = resolutionPlans.size();
                            for (int i = 0; i < size; i++) {
                                GetViolationDetailsModel.ViolResolutionPlanList resolutionPlan = (GetViolationDetailsModel.ViolResolutionPlanList) resolutionPlans.get(i);
                                // The same element is fetched and cast again for the comparison,
                                // so it matches resolutionPlan.
                                if (ObjectUtils.areEqual(fragment.selectedPlanId, ((GetViolationDetailsModel.ViolResolutionPlanList) resolutionPlans.get(i)).getPlanID())) {
                                    String planID = resolutionPlan.getPlanID();
                                    String planRowID = resolutionPlan.getPlanRowID();
                                    String linkedAccountNo = resolutionPlan.getLinkedAccountNo();
                                    String createdDate = resolutionPlan.getCreatedDate();
                                    String planTotal = resolutionPlan.getPlanTotal();
                                    String amtPaid = resolutionPlan.getAmtPaid();
                                    String balance = resolutionPlan.getBalance();
                                    String monthlyPayAmt = resolutionPlan.getMonthlyPayAmt();
                                    String lastPaymentAmt = resolutionPlan.getLastPaymentAmt();
                                    String nextPaymentDate = resolutionPlan.getNextPaymentDate();
                                    String planEndDate = resolutionPlan.getPlanEndDate();
                                    String minPaymentAmt = resolutionPlan.getMinPaymentAmt();
                                    String monthlyDue = resolutionPlan.getMonthlyDue();
                                    String totalDue = resolutionPlan.getTotalDue();
                                    // The fourteen resolution-plan fields are copied in getter
                                    // order into the constructor.
                                    resolutionPlanPayments.add(new ViolationPaymentPlanModel.ViolationResolutionPlan(planID, planRowID,
                                            linkedAccountNo, createdDate, planTotal, amtPaid, balance, monthlyPayAmt,
                                            lastPaymentAmt, nextPaymentDate, planEndDate, minPaymentAmt, monthlyDue,
                                            totalDue));
                                }
                            }
                        }
                        // The checked radio button chooses the target. "Additional amount" opens
                        // AccountReloadFragment; every other choice, including none checked, goes
                        // to the summary.
                        RadioGroup radioGroup = fragment.rgAvrpPaymentPlanOptions;
                        if (radioGroup == null) {
                            ObjectUtils.throwUninitializedPropertyAccessException("rgAVRPPaymentPlanOptions");
                            throw null;
                        }
                        // getCheckedRadioButtonId returns -1 when nothing is checked, which never
                        // equals the additional-amount id, so the summary branch runs.
                        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_additional_amount) {
                            Fragment additionalAmountKeypadFragment = new AccountReloadFragment();
                            Bundle bundle = new Bundle();
                            // isAVRP is written only when a payment-allowed code exists, so a
                            // missing code leaves the key absent rather than null.
                            String paymentAllowedCode = fragment.paymentAllowedCode;
                            if (paymentAllowedCode != null) {
                                bundle.putString("isAVRP", paymentAllowedCode);
                            }
                            // These two writes stay on the fragment after the click. They are also
                            // read straight back below, so amountDue is "0.0" and
                            // planSelectedOption is "Other Amount" on this path. A later
                            // summary-path click reads whatever values they hold then.
                            fragment.planSelectedPastDue = "0.0";
                            fragment.previousSelectedTotalDue = "Other Amount";
                            // FromSignUpSave reflects the guest-violations flag in plan payments,
                            // not the fixed true of case 0's guest path.
                            bundle.putBoolean("FromSignUpSave", fragment.isFromGuestViolations);
                            GetViolationDetailsModel.ViolationResponse chargeBackFlagResponse = fragment.violationResponse;
                            bundle.putString("chargeBackFlag", chargeBackFlagResponse != null ? chargeBackFlagResponse.getChargeBackFlag() : null);
                            GetViolationDetailsModel.ViolationResponse chargeBackMsgResponse = fragment.violationResponse;
                            bundle.putString("chargeBackMsg", chargeBackMsgResponse != null ? chargeBackMsgResponse.getChargeBackMsg() : null);
                            GetViolationDetailsModel.ViolationResponse achFlagResponse = fragment.violationResponse;
                            bundle.putString("achChargeBackFlag", achFlagResponse != null ? achFlagResponse.getAchChargeBackFlag() : null);
                            bundle.putBoolean("isFromLoginViolations", fragment.isFromLoginViolations);
                            // The origin marker depends on the login-violations flag:
                            // "violationLogin" when set, otherwise "violationPlan".
                            bundle.putString("fromTollViolation", fragment.isFromLoginViolations ? "violationLogin" : "violationPlan");
                            bundle.putString("amountDue", fragment.planSelectedPastDue);
                            bundle.putString("planSelectedOption", fragment.previousSelectedTotalDue);
                            bundle.putParcelableArrayList("violationPlanList", paymentPlans);
                            bundle.putParcelableArrayList("violationResPlanList", resolutionPlanPayments);
                            GetViolationDetailsModel.ViolationResponse emailResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails emailCustDetails;
                            String emailAddress;
                            if (emailResponse != null && (emailCustDetails = emailResponse.getCustDetails()) != null) {
                                emailAddress = emailCustDetails.getEmailAddress();
                            } else {
                                emailAddress = null;
                            }
                            bundle.putString("email", emailAddress);
                            GetViolationDetailsModel.ViolationResponse phoneResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails phoneCustDetails;
                            String phone;
                            if (phoneResponse != null && (phoneCustDetails = phoneResponse.getCustDetails()) != null) {
                                phone = phoneCustDetails.getPhone();
                            } else {
                                phone = null;
                            }
                            bundle.putString("phone", phone);
                            // The reload screen is told whether the payment plan changed, under
                            // the save-card key.
                            bundle.putBoolean("displaySaveCardOption", fragment.hasPaymentPlanChanged());
                            GetViolationDetailsModel.ViolationResponse surveyResponse = fragment.violationResponse;
                            bundle.putString("surveyOptIn", surveyResponse != null ? surveyResponse.getSurveyOptIn() : null);
                            GetViolationDetailsModel.ViolationResponse ownerResponse = fragment.violationResponse;
                            bundle.putString("vehicleOwnerName", ownerResponse != null ? ownerResponse.getVehicleOwnerName() : null);
                            // Passes the fragment's plan balance and selected plan id unchanged.
                            bundle.putString("totalBalance", fragment.planBalance);
                            bundle.putString("planIdNumber", fragment.selectedPlanId);
                            // The name and address fields below each re-read the response and its
                            // customer details. A null at either level gives null for that key,
                            // and the rest continue.
                            GetViolationDetailsModel.ViolationResponse firstNameResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails firstNameCustDetails;
                            String firstName;
                            if (firstNameResponse != null && (firstNameCustDetails = firstNameResponse.getCustDetails()) != null) {
                                firstName = firstNameCustDetails.getFirstName();
                            } else {
                                firstName = null;
                            }
                            bundle.putString("first_name", firstName);
                            GetViolationDetailsModel.ViolationResponse middleNameResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails middleNameCustDetails;
                            String middleInitial;
                            if (middleNameResponse != null && (middleNameCustDetails = middleNameResponse.getCustDetails()) != null) {
                                middleInitial = middleNameCustDetails.getMiddleInitial();
                            } else {
                                middleInitial = null;
                            }
                            bundle.putString("middle_name", middleInitial);
                            GetViolationDetailsModel.ViolationResponse lastNameResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails lastNameCustDetails;
                            String lastName;
                            if (lastNameResponse != null && (lastNameCustDetails = lastNameResponse.getCustDetails()) != null) {
                                lastName = lastNameCustDetails.getLastName();
                            } else {
                                lastName = null;
                            }
                            bundle.putString("last_name", lastName);
                            GetViolationDetailsModel.ViolationResponse addressResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails addressCustDetails;
                            String address;
                            if (addressResponse != null && (addressCustDetails = addressResponse.getCustDetails()) != null) {
                                address = addressCustDetails.getAddress();
                            } else {
                                address = null;
                            }
                            bundle.putString("address_line1", address);
                            GetViolationDetailsModel.ViolationResponse address2Response = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails address2CustDetails;
                            String addressline2;
                            if (address2Response != null && (address2CustDetails = address2Response.getCustDetails()) != null) {
                                addressline2 = address2CustDetails.getAddressline2();
                            } else {
                                addressline2 = null;
                            }
                            bundle.putString("address_line2", addressline2);
                            GetViolationDetailsModel.ViolationResponse countryResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails countryCustDetails;
                            String country;
                            if (countryResponse != null && (countryCustDetails = countryResponse.getCustDetails()) != null) {
                                country = countryCustDetails.getCountry();
                            } else {
                                country = null;
                            }
                            // The key is spelled "contry"; the receiving screen must read exactly
                            // this spelling.
                            bundle.putString("contry", country);
                            GetViolationDetailsModel.ViolationResponse cityResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails cityCustDetails;
                            String city;
                            if (cityResponse != null && (cityCustDetails = cityResponse.getCustDetails()) != null) {
                                city = cityCustDetails.getCity();
                            } else {
                                city = null;
                            }
                            bundle.putString("city", city);
                            GetViolationDetailsModel.ViolationResponse stateResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails stateCustDetails;
                            String state;
                            if (stateResponse != null && (stateCustDetails = stateResponse.getCustDetails()) != null) {
                                state = stateCustDetails.getState();
                            } else {
                                state = null;
                            }
                            bundle.putString("state", state);
                            GetViolationDetailsModel.ViolationResponse zipResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails zipCustDetails;
                            String zipCode;
                            if (zipResponse != null && (zipCustDetails = zipResponse.getCustDetails()) != null) {
                                zipCode = zipCustDetails.getZipCode();
                            } else {
                                zipCode = null;
                            }
                            bundle.putString("zip_code", zipCode);
                            // text is null on entry to this path, so it ends as the zip-plus value
                            // or stays null.
                            GetViolationDetailsModel.ViolationResponse zipPlusResponse = fragment.violationResponse;
                            if (zipPlusResponse != null) {
                                GetViolationDetailsModel.CustDetails zipPlusCustDetails = zipPlusResponse.getCustDetails();
                                if (zipPlusCustDetails != null) {
                                    text = zipPlusCustDetails.getZipCodePlus();
                                }
                            }
                            bundle.putString("zip_code_plus", text);
                            additionalAmountKeypadFragment.setArguments(bundle);
                            // Only this path opens the reload screen, tagged
                            // "AdditionalAmountKeypadFragment".
                            fragment.replaceFragment(R.id.frameLayout, additionalAmountKeypadFragment, "AdditionalAmountKeypadFragment", true);
                        } else {
                            // Summary path for any plan choice other than additional amount. It
                            // passes the plan's past-due amount and chosen option as the fragment
                            // last stored them.
                            Fragment summaryFragment = new PayBillSummaryFragment();
                            Bundle bundle = new Bundle();
                            // As in the reload path, FromSignUpSave follows the guest-violations
                            // flag.
                            bundle.putBoolean("FromSignUpSave", fragment.isFromGuestViolations);
                            GetViolationDetailsModel.ViolationResponse chargeBackFlagResponse = fragment.violationResponse;
                            bundle.putString("chargeBackFlag", chargeBackFlagResponse != null ? chargeBackFlagResponse.getChargeBackFlag() : null);
                            GetViolationDetailsModel.ViolationResponse chargeBackMsgResponse = fragment.violationResponse;
                            bundle.putString("chargeBackMsg", chargeBackMsgResponse != null ? chargeBackMsgResponse.getChargeBackMsg() : null);
                            GetViolationDetailsModel.ViolationResponse achFlagResponse = fragment.violationResponse;
                            bundle.putString("achChargeBackFlag", achFlagResponse != null ? achFlagResponse.getAchChargeBackFlag() : null);
                            // String.valueOf turns a null planSelectedPastDue into the text "null"
                            // rather than leaving the value null.
                            bundle.putString("amountDue", String.valueOf(fragment.planSelectedPastDue));
                            bundle.putString("planSelectedOption", fragment.previousSelectedTotalDue);
                            bundle.putParcelableArrayList("violationPlanList", paymentPlans);
                            bundle.putParcelableArrayList("violationResPlanList", resolutionPlanPayments);
                            GetViolationDetailsModel.ViolationResponse emailResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails emailCustDetails;
                            String emailAddress;
                            if (emailResponse != null && (emailCustDetails = emailResponse.getCustDetails()) != null) {
                                emailAddress = emailCustDetails.getEmailAddress();
                            } else {
                                emailAddress = null;
                            }
                            bundle.putString("email", emailAddress);
                            GetViolationDetailsModel.ViolationResponse phoneResponse = fragment.violationResponse;
                            GetViolationDetailsModel.CustDetails phoneCustDetails;
                            String phone;
                            if (phoneResponse != null && (phoneCustDetails = phoneResponse.getCustDetails()) != null) {
                                phone = phoneCustDetails.getPhone();
                            } else {
                                phone = null;
                            }
                            bundle.putString("phone", phone);
                            bundle.putBoolean("displaySaveCardOption", fragment.hasPaymentPlanChanged());
                            GetViolationDetailsModel.ViolationResponse surveyResponse = fragment.violationResponse;
                            bundle.putString("surveyOptIn", surveyResponse != null ? surveyResponse.getSurveyOptIn() : null);
                            GetViolationDetailsModel.ViolationResponse ownerResponse = fragment.violationResponse;
                            // text is still null in this branch, so a null response writes null.
                            bundle.putString("vehicleOwnerName", ownerResponse != null ? ownerResponse.getVehicleOwnerName() : text);
                            bundle.putString("violationPlanId", fragment.selectedPlanId);
                            // isComingFrom is added only when the private preferences flag
                            // "is_logged_in" is true, with false as the default when the flag is
                            // absent. The value is read from the activity at click time.
                            if (fragment.getMActivity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getBoolean("is_logged_in", false)) {
                                bundle.putBoolean("isComingFrom", fragment.isComingFrom);
                            }
                            String paymentAllowedCode = fragment.paymentAllowedCode;
                            if (paymentAllowedCode != null) {
                                bundle.putString("isAVRP", paymentAllowedCode);
                            }
                            // When the payment-allowed code equals "Y", planIdNumber carries
                            // selectedPlanId; for any other code, including null, it carries the
                            // fragment's planIdNumber. For example, with code "Y", selected plan
                            // "12" and stored plan "7", "12" is sent. With code "N", "7" is sent.
                            bundle.putString("planIdNumber", ObjectUtils.areEqual(fragment.paymentAllowedCode, "Y") ? fragment.selectedPlanId : fragment.planIdNumber);
                            bundle.putBoolean("isFromLoginViolations", fragment.isFromLoginViolations);
                            bundle.putString("fromTollViolation", fragment.isFromLoginViolations ? "violationLogin" : "violationPlan");
                            // Customer details are added after every key above, so a key written
                            // by both keeps the customer-details value.
                            fragment.putCustomerDetails(bundle);
                            summaryFragment.setArguments(bundle);
                            fragment.replaceFragment(R.id.frameLayout, summaryFragment, "PayBillSummaryFragment", true);
                        }
                    }
                    return;
                }
            // Codes 4, 5 and every unlisted value all only close the screen; no bundle is built
            // and no state is read.
            case 4:
                fragment.closeScreen();
                return;
            case 5:
                fragment.closeScreen();
                return;
            default:
                fragment.closeScreen();
                return;
        }
    }
}
