/*
 * Sends payment and dispute requests through the inherited invoke helpers and turns each reply
 * into a call on the ResponseListener. Every request method passes itself as the callback, so
 * replies arrive in onResult and thrown errors in onError. Pay requests carry the operation name
 * payUsingPptlBalance or accountPayUsingPptlBalance, while dispute requests put the caller's
 * hearing request id in that slot. Each call is tagged with a RequestType, and onResult compares
 * requestType with RequestType ordinals to choose how a body is checked. The static testMode flag
 * selects ConfirmUsingAddress.TEST over DEFAULT for the methods that read it.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLInSufficientPayBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLSufficientPayBalanceModel;
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel;

import java.util.logging.Logger;

public final class RemotePptlDataSource extends ApiClientBase implements PptlPaymentActions, ResultErrorListener {

    /**
     * Static, so it applies to every instance at once; only the dispute methods and two of the
     * payInsufficient methods read it, while the other pay methods always send DEFAULT.
     */
    public static boolean testMode = false;

    /**
     * Receives every outcome: onSuccess with the tag and body, onFailure with an error object or
     * null, or whatever ErrorUtils.handleError passes on for thrown errors.
     */
    public final ResponseListener listener;

    public RemotePptlDataSource(ResponseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void payWithPptlBalance(final PayUsingPPTLBalanceModel.Request request) {
        // Tagged PAY_USING_PPTL_BALANCE, the same tag payWithExistingBankAch uses, although every
        // pay method here sends to this one operation name.
        invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, request, RequestType.PAY_USING_PPTL_BALANCE, this);
    }

    @Override
    public void payWithSufficientPptlBalance(final PayUsingPPTLSufficientPayBalanceModel.Request request) {
        // Differs from payWithPptlBalance only in its tag, PAY_USING_PPTL_SUFFICIENT_PAY_BALANCE.
        invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, request, RequestType.PAY_USING_PPTL_SUFFICIENT_PAY_BALANCE, this);
    }

    @Override
    public void payWithExistingBankAch(PayUsingPPTLBalanceModel.RequestPPTLBalancePayWithExistingBankWithACH requestPPTLBalancePayExistingBankWithACH) {
        // Uses the PAY_USING_PPTL_BALANCE tag, unlike payWithAch and payWithCheckScanning, which
        // use the insufficient-balance tag.
        invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, requestPPTLBalancePayExistingBankWithACH, RequestType.PAY_USING_PPTL_BALANCE, this);
    }

    @Override
    public void payWithAch(PayUsingPPTLBalanceModel.RequestPPTLWithACH requestPPTLWithACH) {
        // Tagged PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, as are payWithCheckScanning and every
        // payInsufficient method below.
        invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, requestPPTLWithACH, RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, this);
    }

    @Override
    public void payWithCheckScanning(PayUsingPPTLBalanceModel.RequestPPTLWithCheckScanning requestPPTLWithCheckScanning) {
        invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, requestPPTLWithCheckScanning, RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, this);
    }

    @Override
    public void payInsufficientBalance(PayUsingPPTLInSufficientPayBalanceModel.Request request) {
        invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, request, RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, this);
    }

    @Override
    public void payInsufficientWithGPay(PayUsingPPTLInSufficientPayBalanceModel.RequestWithGPay request) {
        // One of two pay methods that read testMode; both branches send the same request and tag
        // and differ only in the confirm address.
        if (testMode) {
            invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.TEST, request, RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, this);
        } else {
            invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, request, RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, this);
        }
    }

    @Override
    public void payInsufficientWithSavedCard(final PayUsingPPTLInSufficientPayBalanceModel.RequestWithSavedCard request) {
        invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, request, RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, this);
    }

    @Override
    public void payInsufficientWithPaypal(PayUsingPPTLInSufficientPayBalanceModel.RequestWithPayPal requestWithPayPal) {
        // Same branching as the method above: the TEST address in test mode, DEFAULT otherwise,
        // with the insufficient-balance tag either way.
        if (testMode) {
            invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.TEST, requestWithPayPal, RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, this);
        } else {
            invokeWithStringAndRequest("payUsingPptlBalance", ConfirmUsingAddress.DEFAULT, requestWithPayPal, RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE, this);
        }
    }

    @Override
    public void disputeRequest(String hearingReqId, DisputeUsingPptlBalanceModel.Request requestDispute) {
        // The hearing request id fills the string slot that pay methods use for the operation
        // name. Every dispute method picks TEST or DEFAULT from testMode. Only this method,
        // disputeWithCheckScanning, disputeWithExistingBankAccount and disputeWithAchAlt2 use the
        // SCENARIO_3 tag; all other dispute methods use SCENARIO_2.
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDispute, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDispute, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3, this);
        }
    }

    @Override
    public void disputeWithAch(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH) {
        // Tagged SCENARIO_2, while disputeWithAchAlt2, which sends the same request class, uses
        // SCENARIO_3, so the caller chooses the tag by choosing the method.
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithACH, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithACH, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeWithCheckScanning(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning) {
        if (testMode) {
            // Tagged SCENARIO_3; disputeWithCheckScanningAlt and Alt2 send the same request class
            // with SCENARIO_2.
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithCheckScanning, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithCheckScanning, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3, this);
        }
    }

    @Override
    public void disputeConfirmExistingCard(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard dispute) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, dispute, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, dispute, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeConfirm(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeConfirm dispute) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, dispute, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, dispute, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeWithExistingBankAccount(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount) {
        if (testMode) {
            // Tagged SCENARIO_3; the Alt and Alt2 variants send the same request class tagged
            // SCENARIO_2.
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithExistingBankAccount, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithExistingBankAccount, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3, this);
        }
    }

    @Override
    public void disputeWithExistingBankAccountAlt2(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithExistingBankAccount, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithExistingBankAccount, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeWithCheckScanningAlt2(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithCheckScanning, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithCheckScanning, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeWithAchAlt(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithACH, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithACH, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeWithAchAlt2(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH) {
        if (testMode) {
            // The only ACH dispute variant tagged SCENARIO_3.
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithACH, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithACH, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3, this);
        }
    }

    @Override
    public void disputeWithExistingBankAccountAlt(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithExistingBankAccount, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithExistingBankAccount, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeWithCheckScanningAlt(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeUsingPPTLWithCheckScanning, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeUsingPPTLWithCheckScanning, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeWithPaypal(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeWithPaypal requestDisputeWithPaypal) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, requestDisputeWithPaypal, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, requestDisputeWithPaypal, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void disputeWithGPay(String hearingReqId, DisputeUsingPptlBalanceModel.RequestDisputeWithGPay request) {
        if (testMode) {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.TEST, request, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        } else {
            invokeWithStringAndRequest(hearingReqId, ConfirmUsingAddress.DEFAULT, request, RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2, this);
        }
    }

    @Override
    public void accountPayRequest(AccountPayUsingPptlBalanceModel.Request request) {
        // Account pays go through invokeWithRequest, which is given no confirm address and no id,
        // so testMode does not affect them.
        invokeWithRequest("accountPayUsingPptlBalance", request, RequestType.ACCOUNT_PAY_USING_PPTL_BALANCE, this);
    }

    @Override
    public void accountPayWithSavedCard(AccountPayUsingPptlBalanceModel.RequestWithSavedCard requestWithSavedCard) {
        // The saved-card and different-card account pays share this operation name and differ only
        // in their INSUFFICIENT tag.
        invokeWithRequest("accountPayUsingPptlBalance", requestWithSavedCard, RequestType.ACCOUNT_PAY_USING_PPTL_INSUFFICIENT_EXISITING_CARD, this);
    }

    @Override
    public void accountPayWithDifferentCard(AccountPayUsingPptlBalanceModel.RequestWithDifferentCard requestWithDifferentCard) {
        invokeWithRequest("accountPayUsingPptlBalance", requestWithDifferentCard, RequestType.ACCOUNT_PAY_USING_PPTL_INSUFFICIENT_DIFFERENT_CARD, this);
    }

    @Override
    public void accountPayWithGPay(AccountPayUsingPptlBalanceModel.RequestWithGPay requestWithGPay) {

    }

    @Override
    public void accountPayWithPaypal(AccountPayUsingPptlBalanceModel.RequestWithPayPal requestWithPayPal) {

    }

    @Override
    public void onResult(final ApiResponse apiResponse, final int requestType) {
        // raw.successful separates replies that reach the listener as data from failures, which
        // are logged and passed to onFailure with a parsed error.
        if (apiResponse.raw.successful) {
            ViewUtils.logDebug(RemotePptlDataSource.class, "vehicle success..");
            final Object body = apiResponse.body;
            // PLATE_TYPE, MODEL_BY_MAKE and UPLOAD_FILE bodies are never cast to BaseResponse, but
            // every other body must be one. A status code that ErrorUtils.isIgnorableCode rejects
            // goes to notifyErrorResponse and never reaches onSuccess, for example a
            // PAY_USING_PPTL_BALANCE reply with such a code.
            if (RequestType.PLATE_TYPE.ordinal() != requestType && RequestType.MODEL_BY_MAKE.ordinal() != requestType && RequestType.UPLOAD_FILE.ordinal() != requestType) {
                BaseModel.BaseResponse response = (BaseModel.BaseResponse) body;
                if (!ErrorUtils.isIgnorableCode(response.getStatusCode())) {
                    ErrorUtils.notifyErrorResponse(response, requestType, listener);
                    return;
                }
            }
            // an upload without recognised results is reported as a failure
            if (RequestType.UPLOAD_FILE.ordinal() == requestType && ((ALPRModel.Response) body).getResults().size() == 0) {
                // No error object exists for this case, so the listener must accept a null error.
                listener.onFailure(null, requestType);
                return;
            }
            listener.onSuccess(requestType, body);
        } else {
            // ViewUtils.logFailure logs through this class's logger and returns the error object
            // handed to onFailure.
            final NzError.ErrorResponce errorHandler = ViewUtils.logFailure("vehicle fail..", apiResponse, Logger.getLogger(RemotePptlDataSource.class.getName()), apiResponse);
            listener.onFailure(errorHandler, requestType);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Thrown errors skip the status checks entirely; ErrorUtils.handleError decides what the
        // listener receives.
        ErrorUtils.handleError(listener, throwable);
    }
}
