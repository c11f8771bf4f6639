/*
 * Turns the results of dispute requests into calls on a BaseDisputeFragment. onSuccess and onError
 * each compare the request code with RequestType ordinals in a fixed order and run the first
 * branch that matches. Success branches copy fields from the typed response into a freshly built
 * presentation model, hide the progress dialog, then pick a view callback from that model. The two
 * step-based flows first derive a DisputeCStep from the response's runtime class and translate it
 * through DisputeStepMap into a switch case. Most error branches hide the dialog, show the error
 * through the view's activity, and sometimes notify the view. The view field is the only shared
 * state and must be assigned before any callback arrives.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.dispute.DisputeCStep;
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeAModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeBModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCAwayModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute;
import com.rentatro.njezpass.entities.dispute.VerifyInvoiceDisputeBModel;
import com.rentatro.njezpass.entities.dispute.VerifyViolationDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeAModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCAwayModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;

import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Handles all dispute-related API responses (success + error) and routes them
 * to the view.
 */
public final class DisputeResponseHandler implements ResponseListener {

    /**
     * The fragment that receives every callback, assigned by whoever registers this handler.
     * onSuccess reads it before checking the request code, so a null value fails on any success
     * response. onError only touches it inside a matching branch.
     */
    public BaseDisputeFragment view;

    /**
     * Takes no action. Error display for dispute requests is driven by onError below.
     */
    @Override
    public void onFailure(NzError.ErrorResponce responce) {
    }

    /**
     * Dispatches on requestCode through a nested if/else chain, so only the first branch whose
     * ordinal equals the code runs. Most branches cast the response straight to the type they
     * expect, so an object of another class for that code throws ClassCastException. The two
     * step-based branches test with instanceof instead.
     */
    @Override
    public void onSuccess(int requestCode, Object response) {
        // Copies the field into a local once, so every branch below talks to the same fragment
        // even if the field is reassigned during the call.
        BaseDisputeFragment view = this.view;
        // The message template is read before dispatch. Only the SR-number branches use it,
        // passing it with the returned number to ViewLabelUtils.formatMessage.
        String msg = view.serviceRequestMessage;
        RequestType disputeType = RequestType.VERI_VIOLATION_DISPUTE_A1;
        // Request codes are RequestType ordinals. Inserting or reordering enum constants changes
        // every code, so the caller and this handler must use the same RequestType. A code that
        // matches no branch does nothing, and the progress dialog is not hidden.
        if (requestCode == disputeType.ordinal()) {
            // Verification of an A1 violation dispute does not read the response. The only visible
            // effect is that the progress dialog closes.
            ViolationDisputeAModel.PresentationModel violationDisputeAPresentationModel = new ViolationDisputeAModel().new PresentationModel();
            view.hideProgressDialog();
        } else {
            if (requestCode == RequestType.VERI_INVOICE_DISPUTE_A1.ordinal()) {
                // Invoice A1 verification behaves the same way: the response is not read and only
                // the dialog closes.
                InvoiceDisputeAModel.PresentationModel invoiceDisputeAPresentationModel = new InvoiceDisputeAModel().new PresentationModel();
                view.hideProgressDialog();
            } else {
                if (requestCode == RequestType.VIOLATION_DISPUTE_A1.ordinal()) {
                    // Violation A1 submission. The SR number is copied from the response into the
                    // presentation model and read back, so the message shown carries the number
                    // the server returned.
                    ViolationDisputeAModel violationDisputeAModel2 =  new ViolationDisputeAModel();
                    ViolationDisputeAModel.PresentationModel violationDisputeAPresentationModel2 = violationDisputeAModel2.new PresentationModel();
                    // The cast assumes the caller delivers a ViolationDisputeAModel.Response for
                    // this code.
                    violationDisputeAPresentationModel2.setSrNumber(((ViolationDisputeAModel.Response) response).getSrNumber());
                    view.hideProgressDialog();
                    // Logged at warning level under the DisputeController logger name, not this
                    // class's name. Log filters have to match that name.
                    Logger.getLogger(DisputeController.class.getName()).warning("Dispute Success..");
                    String srNumber = violationDisputeAPresentationModel2.getSrNumber();
                    // A null SR number skips the success message entirely. The dialog was already
                    // hidden above, so the screen is left as it is, with no message.
                    if (srNumber != null) {
                        String title = "";
                        // StringResources.json is a shared static label table that may not be
                        // loaded. When it is null the title stays empty instead of failing.
                        JSONObject labels = StringResources.json;
                        if (labels != null) {
                            // JSONObject.optString returns an empty string for a missing key. So
                            // with a loaded table that lacks this label, for example {}, the title
                            // is still "".
                            String text = labels.optString("global_request_submitted");
                            if (text != null) {
                                title = text;
                            }
                        }
                        // Only the title and the formatted body vary. The remaining arguments are
                        // fixed empty strings or nulls, and the other SR-number branches below use
                        // the same set.
                        view.showSuccessMessage(title, ViewLabelUtils.formatMessage(msg, srNumber), null, "", "", "", null, "");
                    }
                } else if (requestCode == RequestType.VERI_VIOLATION_DISP_B.ordinal()) {
                    // Verification of a B violation dispute hands the invoice status from the
                    // response to onDisputeMessage after hiding the dialog. The view decides what
                    // the status means.
                    VerifyViolationDisputeBModel.PresentationModel verifyViolationDisputeBPresentationModel = new VerifyViolationDisputeBModel().new PresentationModel();
                    verifyViolationDisputeBPresentationModel.setInvoiceStatus(((VerifyViolationDisputeBModel.Response) response).getInvoiceStatus());
                    view.hideProgressDialog();
                    // The status is passed through unchanged, null included.
                    view.onDisputeMessage(verifyViolationDisputeBPresentationModel.getInvoiceStatus());
                } else if (requestCode == RequestType.VIOLATION_DISP_B.ordinal()) {
                    // Violation B submission follows the same SR-number path as A1: copy the
                    // number, hide the dialog, log, and show the success dialog only when the
                    // number is non-null.
                    ViolationDisputeBModel.PresentationModel violationDisputeBPresentationModel = new ViolationDisputeBModel().new PresentationModel();
                    violationDisputeBPresentationModel.setSrNumber(((ViolationDisputeBModel.Response) response).getSrNumber());
                    view.hideProgressDialog();
                    // Logs under the ViolationInvoiceFragment name, unlike the violation A1 branch
                    // above, which uses DisputeController.
                    Logger.getLogger(ViolationInvoiceFragment.class.getName()).warning("Dispute Success..");
                    String srNumber2 = violationDisputeBPresentationModel.getSrNumber();
                    if (srNumber2 != null) {
                        String title = "";
                        JSONObject labels = StringResources.json;
                        if (labels != null) {
                            String text = labels.optString("global_request_submitted");
                            if (text != null) {
                                title = text;
                            }
                        }
                        // The title lookup is repeated here, so labels that were loaded after an
                        // earlier response are picked up on this call.
                        view.showSuccessMessage(title, ViewLabelUtils.formatMessage(msg, srNumber2), null, "", "", "", null, "");
                    }
                } else if (requestCode == RequestType.INVOICE_DISPUTE_A1.ordinal()) {
                    // Invoice A1 submission repeats the SR-number flow with the invoice A response
                    // type.
                    InvoiceDisputeAModel invoiceDisputeAModel2 = new  InvoiceDisputeAModel();
                    InvoiceDisputeAModel.PresentationModel invoiceDisputeAPresentationModel2 = invoiceDisputeAModel2.new PresentationModel();
                    invoiceDisputeAPresentationModel2.setSrNumber(((InvoiceDisputeAModel.Response) response).getSrNumber());
                    view.hideProgressDialog();
                    Logger.getLogger(ViolationInvoiceFragment.class.getName()).warning("Dispute Success..");
                    String srNumber3 = invoiceDisputeAPresentationModel2.getSrNumber();
                    // As in the other submission branches, a null number ends the branch right
                    // after the dialog has closed.
                    if (srNumber3 != null) {
                        String title = "";
                        JSONObject labels = StringResources.json;
                        if (labels != null) {
                            String text = labels.optString("global_request_submitted");
                            if (text != null) {
                                title = text;
                            }
                        }
                        // The body is the service request template filled with the invoice SR
                        // number.
                        view.showSuccessMessage(title, ViewLabelUtils.formatMessage(msg, srNumber3), null, "", "", "", null, "");
                    }
                } else if (requestCode == RequestType.VERI_INVOICE_DISP_B.ordinal()) {
                    // Invoice B verification mirrors violation B verification. The invoice status
                    // goes straight to onDisputeMessage.
                    VerifyInvoiceDisputeBModel.PresentationModel verifyInvoiceDisputeBPresentationModel = new VerifyInvoiceDisputeBModel().new PresentationModel();
                    verifyInvoiceDisputeBPresentationModel.setInvoiceStatus(((VerifyInvoiceDisputeBModel.Response) response).getInvoiceStatus());
                    view.hideProgressDialog();
                    view.onDisputeMessage(verifyInvoiceDisputeBPresentationModel.getInvoiceStatus());
                } else if (requestCode == RequestType.INVOICE_DISP_B.ordinal()) {
                    // Invoice B submission uses the same SR-number flow, with the invoice B
                    // response type.
                    InvoiceDisputeBModel.PresentationModel invoiceDisputeBPresentationModel = new InvoiceDisputeBModel().new PresentationModel();
                    invoiceDisputeBPresentationModel.setSrNumber(((InvoiceDisputeBModel.Response) response).getSrNumber());
                    view.hideProgressDialog();
                    Logger.getLogger(ViolationInvoiceFragment.class.getName()).warning("Dispute Success..");
                    String srNumber4 = invoiceDisputeBPresentationModel.getSrNumber();
                    if (srNumber4 != null) {
                        String title = "";
                        JSONObject labels = StringResources.json;
                        if (labels != null) {
                            String text = labels.optString("global_request_submitted");
                            if (text != null) {
                                title = text;
                            }
                        }
                        view.showSuccessMessage(title, ViewLabelUtils.formatMessage(msg, srNumber4), null, "", "", "", null, "");
                    }
                } else if (requestCode == RequestType.VIOLATION_DISPUTE_USING_PPTL.ordinal()) {
                    // PPTL-balance dispute flow. One request code serves several server steps, so
                    // the step is decided from the response's runtime class, not from the code.
                    ViolationDisputeCHomeModel homeModel = new  ViolationDisputeCHomeModel();
                    ViolationDisputeCHomeModel.PresentationModel presentationModel = homeModel.new PresentationModel();
                    DisputeUsingPptlBalanceModel pptlBalanceModel = new DisputeUsingPptlBalanceModel();
                    // A fresh presentation model is built on each callback. Fields set while
                    // handling an earlier step are not carried over, so each view call sees only
                    // what this response supplied plus the model's starting values.
                    DisputeUsingPptlBalanceModel.PresentationModel disputeUsingPptlBalanceModel = pptlBalanceModel.new PresentationModel();
                    // The instanceof tests run in order and only the first match applies. A
                    // response of none of these classes leaves the step null; the switch below
                    // turns that into -1, which reaches the default case.
                    if (response instanceof DisputeUsingPptlBalanceModel.ResponseStep) {
                        // This response class contributes no fields; only the step is recorded.
                        disputeUsingPptlBalanceModel.setStep(DisputeCStep.ONE);
                    } else if (response instanceof DisputeUsingPptlBalanceModel.LoginResponse) {
                        // Login result. Copies the account, email, vehicle, balance,
                        // payment-session, limit and lock fields from the login response, and
                        // records step TWO.
                        DisputeUsingPptlBalanceModel.LoginResponse loginResponse = (DisputeUsingPptlBalanceModel.LoginResponse) response;
                        disputeUsingPptlBalanceModel.setStatusCode(loginResponse.getStatusCode());
                        disputeUsingPptlBalanceModel.setStep(DisputeCStep.TWO);
                        disputeUsingPptlBalanceModel.setAccountName(loginResponse.getAccountName());
                        disputeUsingPptlBalanceModel.setAccountNumber(loginResponse.getAccountNumber());
                        disputeUsingPptlBalanceModel.setEmailId(loginResponse.getEmailId());
                        disputeUsingPptlBalanceModel.setVehicleList(loginResponse.getVehicleList());
                        disputeUsingPptlBalanceModel.setAccountNumber(loginResponse.getAccountNumber());
                        disputeUsingPptlBalanceModel.setPptlBalanceDetails(loginResponse.getPptlBalanceDetails());
                        disputeUsingPptlBalanceModel.setVehicleAdditionDisabled(loginResponse.isVehicleAdditionDisabled());
                        disputeUsingPptlBalanceModel.setDisputeCLimitExceeded(loginResponse.isDisputeCLimitExceeded());
                        disputeUsingPptlBalanceModel.setAccountAsvLockEnabled(loginResponse.getAccountAsvLockEnabled());
                        disputeUsingPptlBalanceModel.setPaymentSessionId(loginResponse.getPaymentSessionId());
                        // The card list is copied only when both the holder and its list are
                        // non-null. Otherwise the setter is skipped and the model keeps its
                        // starting value. The holder is fetched again on the next line, so the
                        // null check is repeated there.
                        PaymentMethodModel.CreditCardListType creditCardListType = loginResponse.getCreditCardListType();
                        if ((creditCardListType != null ? creditCardListType.getCardsList() : null) != null) {
                            PaymentMethodModel.CreditCardListType creditCardListType2 = loginResponse.getCreditCardListType();
                            disputeUsingPptlBalanceModel.setCreditCardListType(creditCardListType2 != null ? creditCardListType2.getCardsList() : null);
                        }
                        // The optional address and messages are copied only when present. A null
                        // from the server therefore leaves the model's own starting value in place
                        // instead of overwriting it.
                        if (loginResponse.getDefaultAddress() != null) {
                            disputeUsingPptlBalanceModel.setDefaultAddress(loginResponse.getDefaultAddress());
                        }
                        if (loginResponse.getVehicleValidationMsg() != null) {
                            disputeUsingPptlBalanceModel.setVehicleValidationMsg(loginResponse.getVehicleValidationMsg());
                        }
                        if (loginResponse.getPlateFoundInEZpassActMsg() != null) {
                            disputeUsingPptlBalanceModel.setPlateFoundInEZpassActMsg(loginResponse.getPlateFoundInEZpassActMsg());
                        }
                        // When present, the same vehicle validation message is also stored through
                        // setVehicleValidationMsgN.
                        if (loginResponse.getVehicleValidationMsg() != null) {
                            disputeUsingPptlBalanceModel.setVehicleValidationMsgN(loginResponse.getVehicleValidationMsg());
                        }
                    } else if (response instanceof DisputeUsingPptlBalanceModel.ConfirmationResponse) {
                        // First confirmation response. Stores the email result, transaction id,
                        // reference, violation number, deducted amount, email and account, and
                        // records CONFIRMATIONRESPONSEONE.
                        DisputeUsingPptlBalanceModel.ConfirmationResponse confirmationResponse = (DisputeUsingPptlBalanceModel.ConfirmationResponse) response;
                        disputeUsingPptlBalanceModel.setEmailMessage(confirmationResponse.getEmailMessage());
                        disputeUsingPptlBalanceModel.setEmailStatusCode(confirmationResponse.getEmailStatusCode());
                        disputeUsingPptlBalanceModel.setStep(DisputeCStep.CONFIRMATIONRESPONSEONE);
                        disputeUsingPptlBalanceModel.setTransactionId(confirmationResponse.getTransactionId());
                        disputeUsingPptlBalanceModel.setRefrenceNumber(confirmationResponse.getRefrenceNumber());
                        disputeUsingPptlBalanceModel.setViolationNo(confirmationResponse.getViolationNo());
                        disputeUsingPptlBalanceModel.setEmailId(confirmationResponse.getEmailId());
                        disputeUsingPptlBalanceModel.setAmountDeductPreBalance(confirmationResponse.getAmountDeductPreBalance());
                        disputeUsingPptlBalanceModel.setAccountNumber(confirmationResponse.getAccountNumber());
                    } else if (response instanceof DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2) {
                        // The second confirmation scenario copies the same fields as the branch
                        // above. It differs only in the step it records, CONFIRMATIONRESPONSE234.
                        DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2 confirmationResponseScenario2 = (DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2) response;
                        disputeUsingPptlBalanceModel.setEmailMessage(confirmationResponseScenario2.getEmailMessage());
                        disputeUsingPptlBalanceModel.setEmailStatusCode(confirmationResponseScenario2.getEmailStatusCode());
                        disputeUsingPptlBalanceModel.setStep(DisputeCStep.CONFIRMATIONRESPONSE234);
                        disputeUsingPptlBalanceModel.setTransactionId(confirmationResponseScenario2.getTransactionId());
                        disputeUsingPptlBalanceModel.setRefrenceNumber(confirmationResponseScenario2.getRefrenceNumber());
                        disputeUsingPptlBalanceModel.setViolationNo(confirmationResponseScenario2.getViolationNo());
                        disputeUsingPptlBalanceModel.setEmailId(confirmationResponseScenario2.getEmailId());
                        disputeUsingPptlBalanceModel.setAmountDeductPreBalance(confirmationResponseScenario2.getAmountDeductPreBalance());
                        disputeUsingPptlBalanceModel.setAccountNumber(confirmationResponseScenario2.getAccountNumber());
                    } else if (response instanceof ViolationDisputeCHomeModel.ResponseStep3) {
                        // The step 3 response comes from the home C model. It supplies a status
                        // code plus toll amount, admin fee and disputed plate number, which
                        // onSuccessAction reads below.
                        ViolationDisputeCHomeModel.ResponseStep3 responseStep3 = (ViolationDisputeCHomeModel.ResponseStep3) response;
                        disputeUsingPptlBalanceModel.setStatusCode(responseStep3.getStatusCode());
                        disputeUsingPptlBalanceModel.setStep(DisputeCStep.THREE);
                        disputeUsingPptlBalanceModel.setAdminFee(responseStep3.getAdminFee());
                        disputeUsingPptlBalanceModel.setTollAmount(responseStep3.getTollAmount());
                        disputeUsingPptlBalanceModel.setDisputedPlateNumber(responseStep3.getDisputedPlateNumber());
                    } else if (response instanceof ViolationDisputeCHomeModel.ResponseStep4) {
                        // Step 4 records only the status code alongside the step.
                        disputeUsingPptlBalanceModel.setStep(DisputeCStep.FOUR);
                        disputeUsingPptlBalanceModel.setStatusCode(((ViolationDisputeCHomeModel.ResponseStep4) response).getStatusCode());
                    } else if (response instanceof ViolationDisputeCHomeModel.ResponseStep5) {
                        // Step 5 carries no fields; only the step is set.
                        disputeUsingPptlBalanceModel.setStep(DisputeCStep.FIVE);
                    }
                    // The dialog is hidden before the switch, so it closes for every response
                    // here, including one that matched no instanceof test.
                    view.hideProgressDialog();
                    DisputeCStep step4 = disputeUsingPptlBalanceModel.getStep();
                    // DisputeStepMap turns the enum ordinal into a case number, so the case labels
                    // follow that table rather than the ordinals themselves. A null step becomes
                    // -1 and lands in default.
                    switch (step4 == null ? -1 : DisputeStepMap.$SwitchMap$com$rentatro$njezpass$entities$dispute$DisputeCStep[step4.ordinal()]) {
                        // Completion case. The view is only told that the dispute is done; no data
                        // goes with the call.
                        case 1:
                            disputeUsingPptlBalanceModel.getEmailId();
                            disputeUsingPptlBalanceModel.getViolationNo();
                            disputeUsingPptlBalanceModel.getTransactionId();
                            disputeUsingPptlBalanceModel.getAccountNumber();
                            disputeUsingPptlBalanceModel.getRefrenceNumber();
                            view.onDisputeComplete();
                            return;
                        case 2:
                            // Gathers the login fields stored above and hands them to
                            // onPptlBalanceDetails together with the card list, address and flags.
                            String accountName = disputeUsingPptlBalanceModel.getAccountName();
                            String accountNumber4 = disputeUsingPptlBalanceModel.getAccountNumber();
                            String emailId2 = disputeUsingPptlBalanceModel.getEmailId();
                            VehicleLisDispute vehicleList = disputeUsingPptlBalanceModel.getVehicleList();
                            DisputeUsingPptlBalanceModel.PPTLBalanceDetails pptlBalanceDetails = disputeUsingPptlBalanceModel.getPptlBalanceDetails();
                            // Several values are turned into text with String.valueOf, so for
                            // example the vehicle-addition flag arrives as "true" or "false". The
                            // vehicle validation message fills two consecutive arguments.
                            view.onPptlBalanceDetails(accountName, accountNumber4, emailId2, vehicleList, pptlBalanceDetails,
                                    disputeUsingPptlBalanceModel.getCreditCardListType(), disputeUsingPptlBalanceModel.getDefaultAddress(),
                                    String.valueOf(disputeUsingPptlBalanceModel.getVehicleValidationMsg()),
                                    String.valueOf(disputeUsingPptlBalanceModel.getVehicleValidationMsg()),
                                    String.valueOf(disputeUsingPptlBalanceModel.isVehicleAdditionDisabled()),
                                    String.valueOf(disputeUsingPptlBalanceModel.getPlateFoundInEZpassActMsg()),
                                    disputeUsingPptlBalanceModel.getAccountAsvLockEnabled(), disputeUsingPptlBalanceModel.getPaymentSessionId());
                            return;
                        // Several outcomes share this case, and the status code decides which view
                        // call runs.
                        case 3:
                            // Status codes are compared as strings with the literal first, so a
                            // null status falls through instead of throwing. "1453" reaches
                            // onSuccessAction, "1454" reaches onSurveyClosed, and any other value
                            // reaches onPaymentResult.
                            if ("1453".equals(disputeUsingPptlBalanceModel.getStatusCode())) {
                                view.onSuccessAction(disputeUsingPptlBalanceModel.getTollAmount(), disputeUsingPptlBalanceModel.getAdminFee(), disputeUsingPptlBalanceModel.getDisputedPlateNumber());
                                return;
                            }
                            if ("1454".equals(disputeUsingPptlBalanceModel.getStatusCode())) {
                                view.onSurveyClosed();
                                return;
                            }
                            // The fallback passes the deducted amount, email, violation number and
                            // transaction id from this callback's model. Fields the current
                            // response did not set keep the model's starting values.
                            view.onPaymentResult(disputeUsingPptlBalanceModel.getAmountDeductPreBalance(), disputeUsingPptlBalanceModel.getEmailId(), disputeUsingPptlBalanceModel.getViolationNo(), disputeUsingPptlBalanceModel.getTransactionId());
                            return;
                        // Sends the same four confirmation values as onPaymentResult, but to
                        // onDisputeDetails.
                        case 4:
                            view.onDisputeDetails(disputeUsingPptlBalanceModel.getAmountDeductPreBalance(), disputeUsingPptlBalanceModel.getEmailId(), disputeUsingPptlBalanceModel.getViolationNo(), disputeUsingPptlBalanceModel.getTransactionId());
                            return;
                        // Reports the payment result with the same four values as the status
                        // fallback above.
                        case 5:
                            view.onPaymentResult(disputeUsingPptlBalanceModel.getAmountDeductPreBalance(), disputeUsingPptlBalanceModel.getEmailId(), disputeUsingPptlBalanceModel.getViolationNo(), disputeUsingPptlBalanceModel.getTransactionId());
                            return;
                        // Only status "1454" closes the survey. Any other status, null included,
                        // makes the view reset the dispute.
                        case 6:
                            if ("1454".equals(disputeUsingPptlBalanceModel.getStatusCode())) {
                                view.onSurveyClosed();
                                return;
                            } else {
                                view.onDisputeReset();
                                return;
                            }
                        // Tells the view to clear the dispute; nothing from the model is passed.
                        case 7:
                            view.onDisputeCleared();
                            return;
                        // Unmapped cases, and the -1 for a null step, do nothing more because the
                        // dialog is already hidden.
                        default:
                            return;
                    }
                } else if (requestCode == RequestType.INVOICE_DISPUTE_HOME_C.ordinal()) {
                    // Invoice home C flow. It works like the PPTL branch, but with its own
                    // response classes, and each step copies its own subset of fields into one
                    // fresh presentation model.
                    InvoiceDisputeCHomeModel.PresentationModel presentationModel2 = new InvoiceDisputeCHomeModel().new PresentationModel();
                    // Step 1 copies the account, email, violation, transaction, amount, reference
                    // and lock fields, but no vehicle list.
                    if (response instanceof InvoiceDisputeCHomeModel.ResponseStep1) {
                        InvoiceDisputeCHomeModel.ResponseStep1 responseStep1 = (InvoiceDisputeCHomeModel.ResponseStep1) response;
                        presentationModel2.setStatusCode(responseStep1.getStatusCode());
                        presentationModel2.setStep(DisputeCStep.ONE);
                        presentationModel2.setAccountName(responseStep1.getAccountName());
                        presentationModel2.setAccountNumber(responseStep1.getAccountNumber());
                        presentationModel2.setEmailId(responseStep1.getEmailId());
                        presentationModel2.setViolationNo(responseStep1.getViolationNo());
                        presentationModel2.setTransactionId(responseStep1.getTransactionId());
                        presentationModel2.setAmountDeductPreBalance(responseStep1.getAmountDeductPreBalance());
                        presentationModel2.setRefrenceNumber(responseStep1.getRefrenceNumber());
                        presentationModel2.setAccountAsvLockEnabled(responseStep1.getAccountAsvLockEnabled());
                    } else if (response instanceof InvoiceDisputeCHomeModel.ResponseStep2) {
                        // Step 2 is the only step response in this flow that supplies a vehicle
                        // list, alongside the same account and confirmation fields as step 1.
                        InvoiceDisputeCHomeModel.ResponseStep2 responseStep2 = (InvoiceDisputeCHomeModel.ResponseStep2) response;
                        presentationModel2.setStatusCode(responseStep2.getStatusCode());
                        presentationModel2.setStep(DisputeCStep.TWO);
                        presentationModel2.setAccountName(responseStep2.getAccountName());
                        presentationModel2.setAccountNumber(responseStep2.getAccountNumber());
                        presentationModel2.setEmailId(responseStep2.getEmailId());
                        presentationModel2.setVehicleList(responseStep2.getVehicleList());
                        presentationModel2.setViolationNo(responseStep2.getViolationNo());
                        presentationModel2.setTransactionId(responseStep2.getTransactionId());
                        presentationModel2.setAmountDeductPreBalance(responseStep2.getAmountDeductPreBalance());
                        presentationModel2.setRefrenceNumber(responseStep2.getRefrenceNumber());
                        presentationModel2.setAccountAsvLockEnabled(responseStep2.getAccountAsvLockEnabled());
                    } else if (response instanceof InvoiceDisputeCHomeModel.ResponseStep3) {
                        // Step 3 adds toll amount, admin fee and plate number to the confirmation
                        // fields. onSuccessAction and onPaymentResult below therefore both find
                        // their values in the same model.
                        InvoiceDisputeCHomeModel.ResponseStep3 responseStep32 = (InvoiceDisputeCHomeModel.ResponseStep3) response;
                        presentationModel2.setStatusCode(responseStep32.getStatusCode());
                        presentationModel2.setStep(DisputeCStep.THREE);
                        presentationModel2.setAdminFee(responseStep32.getAdminFee());
                        presentationModel2.setTollAmount(responseStep32.getTollAmount());
                        presentationModel2.setDisputedPlateNumber(responseStep32.getDisputedPlateNumber());
                        presentationModel2.setEmailId(responseStep32.getEmailId());
                        presentationModel2.setViolationNo(responseStep32.getViolationNo());
                        presentationModel2.setTransactionId(responseStep32.getTransactionId());
                        presentationModel2.setAmountDeductPreBalance(responseStep32.getAmountDeductPreBalance());
                        presentationModel2.setRefrenceNumber(responseStep32.getRefrenceNumber());
                        presentationModel2.setAccountAsvLockEnabled(responseStep32.getAccountAsvLockEnabled());
                    } else if (response instanceof InvoiceDisputeCHomeModel.ResponseStep4) {
                        // Step 4 keeps only its status code.
                        presentationModel2.setStep(DisputeCStep.FOUR);
                        presentationModel2.setStatusCode(((InvoiceDisputeCHomeModel.ResponseStep4) response).getStatusCode());
                    } else if (response instanceof InvoiceDisputeCHomeModel.ResponseStep5) {
                        // Step 5 carries no fields.
                        presentationModel2.setStep(DisputeCStep.FIVE);
                    }
                    // As in the PPTL flow, the dialog is hidden before the switch whatever
                    // response class arrived.
                    view.hideProgressDialog();
                    DisputeCStep step5 = presentationModel2.getStep();
                    // Unlike the PPTL switch there are no cases 4 and 5 here, so steps that
                    // DisputeStepMap sends there end with only the dialog hidden.
                    switch (step5 == null ? -1 : DisputeStepMap.$SwitchMap$com$rentatro$njezpass$entities$dispute$DisputeCStep[step5.ordinal()]) {
                        case 1:
                            presentationModel2.getEmailId();
                            presentationModel2.getViolationNo();
                            presentationModel2.getTransactionId();
                            presentationModel2.getAccountNumber();
                            presentationModel2.getRefrenceNumber();
                            view.onDisputeComplete();
                            return;
                        case 2:
                            // The vehicle screen receives the account name and number, email,
                            // vehicle list and lock flag copied from the response.
                            view.onDisputeVehicle(presentationModel2.getAccountName(), presentationModel2.getAccountNumber(), presentationModel2.getEmailId(), presentationModel2.getVehicleList(), presentationModel2.getAccountAsvLockEnabled());
                            return;
                        case 3:
                            // Same status dispatch as the PPTL flow: "1453" goes to
                            // onSuccessAction, "1454" to onSurveyClosed, and anything else, null
                            // included, to onPaymentResult.
                            if ("1453".equals(presentationModel2.getStatusCode())) {
                                view.onSuccessAction(presentationModel2.getTollAmount(), presentationModel2.getAdminFee(), presentationModel2.getDisputedPlateNumber());
                                return;
                            }
                            if ("1454".equals(presentationModel2.getStatusCode())) {
                                view.onSurveyClosed();
                                return;
                            }
                            view.onPaymentResult(presentationModel2.getAmountDeductPreBalance(), presentationModel2.getEmailId(), presentationModel2.getViolationNo(), presentationModel2.getTransactionId());
                            return;
                        // Only "1454" closes the survey; any other status resets the dispute.
                        case 6:
                            if ("1454".equals(presentationModel2.getStatusCode())) {
                                view.onSurveyClosed();
                                return;
                            } else {
                                view.onDisputeReset();
                                return;
                            }
                        // Clears the dispute on the view, with no data attached.
                        case 7:
                            view.onDisputeCleared();
                            return;
                        default:
                            return;
                    }
                } else if (requestCode == RequestType.VIOLATION_DISPUTE_AWAY_C.ordinal()) {
                    // Away C violation submission ignores the response body. The dialog closes and
                    // onSubmitStarted runs.
                    ViolationDisputeCAwayModel.PresentationModel violationDisputeCAwayPresentationModel = new ViolationDisputeCAwayModel().new PresentationModel();
                    view.hideProgressDialog();
                    view.onSubmitStarted();
                } else if (requestCode == RequestType.INVOICE_DISPUTE_AWAY_C.ordinal()) {
                    // Invoice away C submission is handled exactly like the violation away C
                    // branch above.
                    InvoiceDisputeCAwayModel ivDisputeAwayCModel = new  InvoiceDisputeCAwayModel();
                    InvoiceDisputeCAwayModel.PresentationModel invoiceDisputeAwayCPresentationModel = ivDisputeAwayCModel.new PresentationModel();
                    view.hideProgressDialog();
                    view.onSubmitStarted();
                }
            }
        }
    }

    /**
     * Error dispatch tests the same codes in the same order as onSuccess. Apart from the PPTL
     * branch, each matching branch hides the progress dialog and shows the error through the
     * fragment's activity when one exists, and a null responce is passed on as null. Some branches
     * then make a further view call. A code that matches nothing does nothing and never touches
     * the view.
     */
    @Override
    public void onError(NzError.ErrorResponce responce, int requestCode) {
        BaseDisputeFragment view = this.view;
        RequestType disputeType = RequestType.VERI_VIOLATION_DISPUTE_A1;
        // A1 violation verification errors. After the display step, onDisputeLoading runs even
        // when there was no activity to show the message.
        if (requestCode == disputeType.ordinal()) {
            // The null and non-null paths differ only in the argument given to showErrorResponse.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity = view.getMActivity();
                // A null activity skips only the message; the follow-up call below still runs.
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
                view.onDisputeLoading();
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity2 = view.getMActivity();
            if (mActivity2 != null) {
                mActivity2.showErrorResponse(responce);
            }
            view.onDisputeLoading();
            return;
        }
        // Invoice A1 verification errors follow the violation verification path exactly, ending
        // with onDisputeLoading.
        if (requestCode == RequestType.VERI_INVOICE_DISPUTE_A1.ordinal()) {
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity3 = view.getMActivity();
                if (mActivity3 != null) {
                    mActivity3.showErrorResponse(null);
                }
                view.onDisputeLoading();
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity4 = view.getMActivity();
            if (mActivity4 != null) {
                mActivity4.showErrorResponse(responce);
            }
            view.onDisputeLoading();
            return;
        }
        // Violation A1 submission errors only display the message, with no follow-up view call. A
        // missing activity ends the branch silently once the dialog has closed.
        if (requestCode == RequestType.VIOLATION_DISPUTE_A1.ordinal()) {
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity5 = view.getMActivity();
                if (mActivity5 == null) {
                    return;
                }
                mActivity5.showErrorResponse(null);
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity6 = view.getMActivity();
            if (mActivity6 == null) {
                return;
            }
            mActivity6.showErrorResponse(responce);
        } else if (requestCode == RequestType.VERI_VIOLATION_DISP_B.ordinal()) {
            // Violation B verification errors end with onDisputeDismissed on both paths, whether
            // or not an activity was there to show the message.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity7 = view.getMActivity();
                if (mActivity7 != null) {
                    mActivity7.showErrorResponse(null);
                }
                view.onDisputeDismissed();
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity8 = view.getMActivity();
            if (mActivity8 != null) {
                mActivity8.showErrorResponse(responce);
            }
            view.onDisputeDismissed();
        } else if (requestCode == RequestType.VIOLATION_DISP_B.ordinal()) {
            // Violation B submission errors are display only, like A1 submission.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity9 = view.getMActivity();
                if (mActivity9 == null) {
                    return;
                }
                mActivity9.showErrorResponse(null);
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity10 = view.getMActivity();
            if (mActivity10 == null) {
                return;
            }
            mActivity10.showErrorResponse(responce);
        } else if (requestCode == RequestType.INVOICE_DISPUTE_A1.ordinal()) {
            // Invoice A1 submission errors are display only as well.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity11 = view.getMActivity();
                if (mActivity11 == null) {
                    return;
                }
                mActivity11.showErrorResponse(null);
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity12 = view.getMActivity();
            if (mActivity12 == null) {
                return;
            }
            mActivity12.showErrorResponse(responce);
        } else if (requestCode == RequestType.VERI_INVOICE_DISP_B.ordinal()) {
            // Invoice B verification errors show the message, then call onDisputeDismissed.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity13 = view.getMActivity();
                if (mActivity13 != null) {
                    mActivity13.showErrorResponse(null);
                }
                view.onDisputeDismissed();
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity14 = view.getMActivity();
            if (mActivity14 != null) {
                mActivity14.showErrorResponse(responce);
            }
            view.onDisputeDismissed();
        } else if (requestCode == RequestType.INVOICE_DISP_B.ordinal()) {
            // Invoice B submission errors are display only.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity15 = view.getMActivity();
                if (mActivity15 == null) {
                    return;
                }
                mActivity15.showErrorResponse(null);
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity16 = view.getMActivity();
            if (mActivity16 == null) {
                return;
            }
            mActivity16.showErrorResponse(responce);
        } else if (requestCode == RequestType.VIOLATION_DISPUTE_USING_PPTL.ordinal()) {
            // The PPTL flow hands the error, null or not, to the fragment's own
            // handleErrorResponse. The dialog is not hidden here, so any dialog handling is left
            // to that method.
            if (responce == null) {
                view.handleErrorResponse(null);
                return;
            }
            view.handleErrorResponse(responce);
        } else if (requestCode == RequestType.INVOICE_DISPUTE_HOME_C.ordinal()) {
            // Home C errors end with onRequestFailed after the display step, whether or not an
            // activity was present.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity17 = view.getMActivity();
                if (mActivity17 != null) {
                    mActivity17.showErrorResponse(null);
                }
                view.onRequestFailed();
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity18 = view.getMActivity();
            if (mActivity18 != null) {
                mActivity18.showErrorResponse(responce);
            }
            view.onRequestFailed();
        } else if (requestCode == RequestType.VIOLATION_DISPUTE_AWAY_C.ordinal()) {
            // Violation away C errors show the message if an activity exists and make no further
            // view call. Both inner returns end the method the same way.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity19 = view.getMActivity();
                if (mActivity19 != null) {
                    mActivity19.showErrorResponse(null);
                    return;
                }
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity20 = view.getMActivity();
            if (mActivity20 == null) {
                return;
            }
            mActivity20.showErrorResponse(responce);
        } else if (requestCode == RequestType.INVOICE_DISPUTE_AWAY_C.ordinal()) {
            // Invoice away C errors get the same display-only handling.
            if (responce == null) {
                view.hideProgressDialog();
                CsBaseActivity mActivity21 = view.getMActivity();
                if (mActivity21 != null) {
                    mActivity21.showErrorResponse(null);
                    return;
                }
                return;
            }
            view.hideProgressDialog();
            CsBaseActivity mActivity22 = view.getMActivity();
            if (mActivity22 == null) {
                return;
            }
            mActivity22.showErrorResponse(responce);
        }
    }
}
