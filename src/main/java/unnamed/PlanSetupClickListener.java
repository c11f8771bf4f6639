/*
 * Handles clicks on the plan payment verification screen: action 0 builds a resolution plan setup
 * request and submits it, while any other action sends the activity back. For action 0 the
 * fragment's sign-in request is first updated, then copied into a new plan setup request. That
 * copy is filled from either the selected saved payment method or the fragment arguments, then
 * handed to a request dispatcher wired to the payment bridge's response handler. All state lives
 * on the fragment, so the listener reads and writes the fragment's fields rather than keeping its
 * own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;

import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse;
import com.rentatro.njezpass.entities.avrpSignup.AvrpPayment;
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;

public final class PlanSetupClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 submits the plan setup, every other value goes back.
     */
    public final int action;
    public final AvrpPlanPaymentVerificationFragment fragment;

    /**
     * actionId selects the behaviour in onClick; the fragment supplies all state that is read and
     * written.
     */
    public PlanSetupClickListener(AvrpPlanPaymentVerificationFragment fragment, int actionId) {
        action = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View paramView) {
        AvrpPlanPaymentVerificationFragment owner = fragment;
        switch (action) {
            case 0: {
                // The login flag is read first because it decides below whether serviceId is put
                // on the sign-in request.
                SharedPreferences mPreference = owner.getMActivity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                owner.isLoaded = mPreference.getBoolean("is_logged_in", false);
                AvrpSignInModel.AvrpSignInRequest signInRequest = owner.avrpSignInRequest;
                // The sign-in request may be null; each write to it is guarded, so a missing
                // request just skips the field.
                if (signInRequest != null)
                    signInRequest.setScreenMode("confirm");
                // getBoolean returns false for a missing key, so fromExistingCard is null only
                // when the fragment has no arguments.
                BaseBundle arguments = owner.getArguments();
                Boolean fromExistingCard = arguments != null ? Boolean.valueOf(arguments.getBoolean("fromExistingCard")) : null;
                String rowId = arguments != null ? arguments.getString("rowId") : null;
                String vehicleOwnerName = arguments != null ? arguments.getString("vehicleOwnerName") : null;
                AvrpSignInModel.AvrpSignInRequest signInRequest1 = owner.avrpSignInRequest;
                // String.valueOf on a null String gives the text "null", so a missing rowId is
                // stored as that text rather than as null.
                if (signInRequest1 != null)
                    signInRequest1.setCardRowId(String.valueOf(rowId));
                // serviceId from AppConfig is added only for a logged-in user.
                if (owner.isLoaded) {
                    AvrpSignInModel.AvrpSignInRequest signInRequest2 = owner.avrpSignInRequest;
                    if (signInRequest2 != null)
                        signInRequest2.setServiceId(String.valueOf(AppConfig.serviceId));
                }
                AvrpSignInModel.AvrpSignInRequest signInRequest2 = owner.avrpSignInRequest;
                if (signInRequest2 != null)
                    signInRequest2.setVehicleOwnerName(String.valueOf(vehicleOwnerName));
                // Copy the sign-in request into a plan setup request via JSON
                com.google.gson.Gson parser = new com.google.gson.Gson();
                // Every sign-in field set above must be in place before this serialization, since
                // later edits to the sign-in request do not reach the copy.
                String json = parser.toJson(owner.avrpSignInRequest);
                // The copy is a new object; when the sign-in request is null it can also be null,
                // which is why every later write checks planSetupRequest.
                owner.planSetUpRequest =
                        parser.fromJson(json, AvrpPayment.AvrpPlanSetUpRequest.class);
                boolean fromExisting = ObjectUtils.areEqual(fromExistingCard, Boolean.TRUE);
                boolean isAch = owner.isAch;
                // Field source depends on two flags: a saved method takes bank or card details
                // from selectedCards, a new one takes them from arguments, and isAch picks bank
                // fields over card fields. For example, fromExisting true and isAch false copies
                // card type, number and expiry from selectedCards but still reads the security
                // code from the ccsecurityCode argument.
                AvrpPayment.AvrpPlanSetUpRequest planSetupRequest = owner.planSetUpRequest;
                if (fromExisting) {
                    if (isAch) {
                        if (planSetupRequest != null) {
                            PaymentMethodModel.Cards cards = owner.selectedCards;
                            // A null selectedCards makes each of these fields the text "null".
                            planSetupRequest.setBankAccountType(String.valueOf(cards != null ? cards.getBankAccountType() : null));
                        }
                        if (planSetupRequest != null) {
                            PaymentMethodModel.Cards cards = owner.selectedCards;
                            planSetupRequest.setBankAccountNumber(String.valueOf(cards != null ? cards.getBankAccountNumber() : null));
                        }
                        if (planSetupRequest != null) {
                            PaymentMethodModel.Cards cards = owner.selectedCards;
                            planSetupRequest.setBankRoutingNumber(String.valueOf(cards != null ? cards.getBankRoutingNumber() : null));
                        }
                        // Only the bank branches set the eCheck flag to Y; the card branches never
                        // set it.
                        if (planSetupRequest != null)
                            planSetupRequest.setECheckFlag("Y");
                    } else {
                        if (planSetupRequest != null) {
                            PaymentMethodModel.Cards cards = owner.selectedCards;
                            planSetupRequest.setCccardType(String.valueOf(cards != null ? cards.getCardType() : null));
                        }
                        if (planSetupRequest != null) {
                            PaymentMethodModel.Cards cards = owner.selectedCards;
                            planSetupRequest.setCccardNumber(String.valueOf(cards != null ? cards.getCardNumber() : null));
                        }
                        if (planSetupRequest != null) {
                            PaymentMethodModel.Cards cards = owner.selectedCards;
                            planSetupRequest.setCcexpMonth(String.valueOf(cards != null ? cards.getExpMonth() : null));
                        }
                        if (planSetupRequest != null) {
                            PaymentMethodModel.Cards cards = owner.selectedCards;
                            planSetupRequest.setCcexpYear(String.valueOf(cards != null ? cards.getExpYear() : null));
                        }
                        if (planSetupRequest != null)
                            planSetupRequest.setCcsecurityCode(String.valueOf(arguments != null ? arguments.getString("ccsecurityCode") : null));
                    }
                } else if (isAch) {
                    if (planSetupRequest != null)
                        planSetupRequest.setBankAccountType(String.valueOf(arguments != null ? arguments.getString("achBankAccountType") : null));
                    if (planSetupRequest != null)
                        planSetupRequest.setBankAccountNumber(String.valueOf(arguments != null ? arguments.getString("achBankAccountNumber") : null));
                    if (planSetupRequest != null)
                        planSetupRequest.setBankRoutingNumber(String.valueOf(arguments != null ? arguments.getString("achRoutingNumber") : null));
                    if (planSetupRequest != null)
                        planSetupRequest.setECheckFlag("Y");
                } else {
                    if (planSetupRequest != null)
                        planSetupRequest.setCccardType(String.valueOf(arguments != null ? arguments.getString("cccardType") : null));
                    if (planSetupRequest != null)
                        planSetupRequest.setCccardNumber(String.valueOf(arguments != null ? arguments.getString("cardHolderNum") : null));
                    if (planSetupRequest != null)
                        planSetupRequest.setCcexpMonth(String.valueOf(arguments != null ? arguments.getString("ccexpMonth") : null));
                    if (planSetupRequest != null)
                        planSetupRequest.setCcexpYear(String.valueOf(arguments != null ? arguments.getString("ccexpYear") : null));
                    if (planSetupRequest != null)
                        planSetupRequest.setCcsecurityCode(String.valueOf(arguments != null ? arguments.getString("ccsecurityCode") : null));
                }
                // Contact and address fields are passed through unconverted, so missing arguments
                // leave them null instead of the text "null".
                if (planSetupRequest != null)
                    planSetupRequest.setEmailReceipt(arguments != null ? arguments.getString("emailReceipt") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setCellPhone(arguments != null ? arguments.getString("cellPhone") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setLandLine(arguments != null ? arguments.getString("land_phone") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setFirstName(arguments != null ? arguments.getString("firstName") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setLastName(arguments != null ? arguments.getString("lastName") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setMiddleName(arguments != null ? arguments.getString("middleName") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setAddressLine1(arguments != null ? arguments.getString("address") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setAddressLine2(arguments != null ? arguments.getString("addressLine2") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setCity(arguments != null ? arguments.getString("city") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setState(arguments != null ? arguments.getString("state") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setCountry(arguments != null ? arguments.getString("country") : null);
                if (planSetupRequest != null)
                    planSetupRequest.setZipCode(arguments != null ? arguments.getString("zipcode") : null);
                // Pay plan number and amount due come from the fragment's earlier AVRP response;
                // if the response or its plan details are missing, both become the text "null".
                if (planSetupRequest != null) {
                    AVRPResponse.AvrpResponse avrpResponse = owner.avrpResponse;
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails;
                    String payPlanNumber;
                    if (avrpResponse != null && (resolutionPlanDetails = avrpResponse.getResolutionPlanDetails()) != null) {
                        payPlanNumber = resolutionPlanDetails.getPayPlanNumber();
                    } else {
                        payPlanNumber = null;
                    }
                    planSetupRequest.setPayPlanNumber(String.valueOf(payPlanNumber));
                }
                if (planSetupRequest != null) {
                    AVRPResponse.AvrpResponse avrpResponse = owner.avrpResponse;
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails;
                    String prePlanAmt;
                    if (avrpResponse != null && (resolutionPlanDetails = avrpResponse.getResolutionPlanDetails()) != null) {
                        prePlanAmt = resolutionPlanDetails.getPrePlanAmt();
                    } else {
                        prePlanAmt = null;
                    }
                    planSetupRequest.setAmountDue(String.valueOf(prePlanAmt));
                }
                // saveCardFlag and vrpCheckbox are only ever set to Y here; when their conditions
                // fail they keep whatever the JSON copy gave them.
                if (ObjectUtils.areEqual(arguments != null ? Boolean.valueOf(arguments.getBoolean("saveCardFlag")) : null, Boolean.TRUE) && planSetupRequest != null)
                    planSetupRequest.setSaveCardFlag("Y");
                if (owner.isConfirmed && planSetupRequest != null)
                    planSetupRequest.setVrpCheckbox("Y");
                // Read back from the fragment so the submitted request is the same object filled
                // above.
                AvrpPayment.AvrpPlanSetUpRequest pendingRequest = owner.planSetUpRequest;
                // The progress dialog is shown before the bridge check, so it appears even when
                // getPaymentBridge returns null and nothing is submitted.
                owner.showProgressDialog();
                PaymentBridge bridge = owner.getPaymentBridge();
                if (bridge != null) {
                    // The source is fixed to REMOTE, so the dispatcher built below is a
                    // PaymentRequestDispatcher.
                    DataSource source = DataSource.REMOTE;
                    // Responses to the submitted request go to the bridge's response handler.
                    PaymentResponseHandler api = bridge.responseHandler;
                    PaymentRequestHandler dispatcher;
                    switch (source) {
                        case LOCAL: {
                            LocalPaymentRequestHandler local = new LocalPaymentRequestHandler();
                            dispatcher = local;
                            local.listener = api;
                            break;
                        }
                        case REMOTE: {
                            PaymentRequestDispatcher remote = new PaymentRequestDispatcher();
                            dispatcher = remote;
                            remote.listener = api;
                            break;
                        }
                        default:
                            // Reached only for an enum constant not listed above; onClick then
                            // returns without submitting.
                            ErrorReporter.noWhenBranchMatched();
                            return;
                    }
                    if (pendingRequest != null) {
                        // The action name is set last, just before dispatch, and overrides any
                        // value the copy carried.
                        pendingRequest.setAction("resolutionPlanSetup");
                        dispatcher.submitAvrpPlanSetUp(pendingRequest);
                    }
                }
                return;
            }
            default: {
                // Any action other than 0 goes back; a null activity makes the click do nothing.
                CsBaseActivity activity = owner.getMActivity();
                if (activity != null)
                    activity.onBackPressed();
                return;
            }
        }

    }
}
