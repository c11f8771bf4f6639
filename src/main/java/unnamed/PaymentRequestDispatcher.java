/*
 * Sends payment, payment-method, invoice, violation, dispute and logoff requests through the
 * inherited invokeWithRequest and invokeWithStringAndRequest helpers, passing this as the callback
 * so every reply returns to onResult or onError. Each call is tagged with a RequestType, and
 * onResult compares requestId with those ordinals to pick a success rule before notifying the
 * shared listener field. The static useAccountEndpoint flag switches a few calls between
 * ACCOUNT_URL and PUBLIC_URL and, for violation disputes, also the endpoint name. It is read at
 * send time and shared by all instances, so it must be set before the call.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpPayment;
import com.rentatro.njezpass.entities.checkscan.RequestWithCheckScanning;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel;
import com.rentatro.njezpass.entities.login.LogOutModel;
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel;
import com.rentatro.njezpass.entities.payment.AccountReplenishmentModel;
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.CardModel;
import com.rentatro.njezpass.entities.payment.CardModelHierarchy;
import com.rentatro.njezpass.entities.payment.CreditCardModelHierarchy;
import com.rentatro.njezpass.entities.payment.DeleteCardModel;
import com.rentatro.njezpass.entities.payment.DeleteCardModelHierarchy;
import com.rentatro.njezpass.entities.payment.EditCreditCardModelHierarchy;
import com.rentatro.njezpass.entities.payment.GPayTokenizationModel;
import com.rentatro.njezpass.entities.payment.InvoicePayment;
import com.rentatro.njezpass.entities.payment.PayBankAccountWithEcheck;
import com.rentatro.njezpass.entities.payment.PayBankWithNewEcheck;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel;
import com.rentatro.njezpass.entities.payment.PaymentNewCard;
import com.rentatro.njezpass.entities.payment.PaypalNonceModel;
import com.rentatro.njezpass.entities.payment.PaypalTokenModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel;
import com.rentatro.njezpass.entities.vrppaymentmethods.VrpPaymentMethodModel;

import java.util.logging.Logger;

public final class PaymentRequestDispatcher extends ApiClientBase implements PaymentRequestHandler, ResultErrorListener {
    /**
     * Static, so one value applies to every instance. Only submitNewEcheckPayment,
     * submitAvrpPlanSetUp and the four violation dispute methods read it.
     */
    public static boolean useAccountEndpoint;
    /**
     * Receives every onSuccess and onFailure from onResult and is handed to ErrorUtils on errors;
     * onResult reads it once per reply.
     */
    public ResponseListener listener;

    /**
     * Tagged VRP_PAYMENT_METHOD, the same tag submitCreditCardVrp uses, so onResult treats both
     * replies alike. That tag has no special branch there, so success depends only on
     * ErrorUtils.isIgnorableCode.
     */
    @Override
    public void addBankVrp(final CardModelHierarchy.AddBankVrpRequest bankVrpRequest) {

        invokeWithRequest("managePaymentMethodsVrp",
                bankVrpRequest, RequestType.VRP_PAYMENT_METHOD, this);
    }

    /**
     * Tagged UPDATE_CREDIT_CARD, which onResult answers with onSuccess once the status code passes
     * ErrorUtils.isIgnorableCode.
     */
    @Override
    public void updateCreditCardVrp(final VrpPaymentMethodModel.UpdateCreditCardRequest creditCardRequest) {

        invokeWithRequest("managePaymentMethodsVrp",
                creditCardRequest, RequestType.UPDATE_CREDIT_CARD, this);
    }

    /**
     * Also tagged UPDATE_CREDIT_CARD, so a bank-card update reply takes the same onResult path and
     * requestId as a credit-card update.
     */
    @Override
    public void updateBankCardVrp(final VrpPaymentMethodModel.UpdateBankCardRequest bankCardRequest) {

        invokeWithRequest("managePaymentMethodsVrp",
                bankCardRequest, RequestType.UPDATE_CREDIT_CARD, this);
    }

    /**
     * Same endpoint and tag as addBankVrp; only the request body type differs.
     */
    @Override
    public void submitCreditCardVrp(final CreditCardModelHierarchy.CreditCardVrpRequest creditCardRequest) {

        invokeWithRequest("managePaymentMethodsVrp",
                creditCardRequest, RequestType.VRP_PAYMENT_METHOD, this);
    }

    /**
     * ADD_CARD is the one tag whose reply counts as success when getStatusCode returns null. A
     * non-null code goes through the general ignorable-code check in onResult.
     */
    @Override
    public void submitCardRequest(CardModel.Request cardRequest) {
        // it is dealing with card below
        invokeWithRequest("addCreditCard",
                cardRequest, RequestType.ADD_CARD, this);
    }

    /**
     * PAY_METHODS has no special branch in onResult; compare PAY_METHODS_HIERARCHY in
     * submitPaymentMethodsHierarchy.
     */
    @Override
    public void submitPaymentMethod(final PaymentMethodModel.Request paymentMethodRequest) {
        invokeWithRequest(
                "managePaymentMethods",
                paymentMethodRequest,
                RequestType.PAY_METHODS, this
        );
    }

    /**
     * Posts to deleteCreditCard with DELETE_CARD, whereas submitDeleteCardHierarchy sends through
     * managePaymentMethods with DELETE_CARD_HIERARCHY.
     */
    @Override
    public void submitDeleteCard(DeleteCardModel.Request deleteCardRequest) {
        invokeWithRequest("deleteCreditCard",
                deleteCardRequest, RequestType.DELETE_CARD, this);
    }

    @Override
    public void submitDeleteCardHierarchy(DeleteCardModelHierarchy.Request deleteCardRequest) {
        invokeWithRequest("managePaymentMethods",
                deleteCardRequest, RequestType.DELETE_CARD_HIERARCHY, this);
    }

    /**
     * Logoff replies reach the same listener as payment replies, told apart only by the
     * LOGOFF_USER requestId.
     */
    @Override
    public void logoffUser(LogOutModel.Request request) {
        invokeWithRequest("logoffUser",
                request, RequestType.LOGOFF_USER, this);
    }

    /**
     * Posts the card to editCreditCard tagged UPDATE_CARD, while submitCardRequest sends the same
     * request type to addCreditCard tagged ADD_CARD.
     */
    @Override
    public void submitCardPayment(CardModel.Request cardRequest) {
        invokeWithRequest("editCreditCard",
                cardRequest, RequestType.UPDATE_CARD, this);
    }

    /**
     * Tagged ADD_BANK_HIERARCHY. submitCardHierarchy sends the same request type to the same
     * endpoint under UPDATE_BANK_HIERARCHY, so the tag is all that separates their replies.
     */
    @Override
    public void submitCardHierarchyRequest(final CardModelHierarchy.Request hierarchyRequest) {
        invokeWithRequest("managePaymentMethods",
                hierarchyRequest, RequestType.ADD_BANK_HIERARCHY, this);
    }

    @Override
    public void submitCreditCardHierarchy(final CreditCardModelHierarchy.Request hierarchyRequest) {
        invokeWithRequest("managePaymentMethods",
                hierarchyRequest, RequestType.ADD_CARD_HIERARCHY, this);
    }

    /**
     * Tagged PAYMENT_VERIFICATION_CREDITCARD. submitOneTimePaymentWithCheckScanning, submitNewCard
     * and submitNewEcheckRequest hit the same endpoint under PAYMENT_NEW_CREDITCARD instead.
     */
    @Override
    public void submitBankAccountWithEcheck(PayBankAccountWithEcheck.Request cardRequest) {
        // it is dealing with bank(eCheck) below
        invokeWithRequest("paymentVerificationCreditCard",
                cardRequest, RequestType.PAYMENT_VERIFICATION_CREDITCARD, this);
    }

    /**
     * Shares endpoint and tag with submitBankAccountWithEcheck, so a listener cannot tell these
     * two replies apart by requestId alone.
     */
    @Override
    public void submitAccountReplenishment(AccountReplenishmentModel.Request replenishmentRequest) {
        invokeWithRequest("paymentVerificationCreditCard",
                replenishmentRequest, RequestType.PAYMENT_VERIFICATION_CREDITCARD, this);
    }

    @Override
    public void submitOneTimePaymentWithCheckScanning(RequestWithCheckScanning.RequestOneTimePaymentWithCheckScanning
                                                              cardRequest) {
        // it is dealing with bank(eCheck) below
        invokeWithRequest("paymentVerificationCreditCard",
                cardRequest, RequestType.PAYMENT_NEW_CREDITCARD, this);
    }

    /**
     * Invoice payments always go to PUBLIC_URL whatever useAccountEndpoint holds. Card and ACH
     * variants share INVOICE_PAYMENT.
     */
    @Override
    public void submitInvoicePayment(final InvoicePayment.Request invoiceRequest) {
        invokeWithStringAndRequest("InvoicePayment",
                ActionCodes.PUBLIC_URL, invoiceRequest, RequestType.INVOICE_PAYMENT, this);
    }

    @Override
    public void submitInvoiceWithAch(final InvoicePayment.RequestInvoiceWithACH invoiceRequest) {
        invokeWithStringAndRequest("InvoicePayment",
                ActionCodes.PUBLIC_URL, invoiceRequest, RequestType.INVOICE_PAYMENT, this);
    }

    /**
     * Check-scan and PayPal invoice variants use INVOICE_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN so the
     * listener can handle them apart from card and ACH payments.
     */
    @Override
    public void submitInvoiceWithCheckScanning(final InvoicePayment.RequestInvoiceWithCheckScanning invoiceRequest) {
        invokeWithStringAndRequest("InvoicePayment",
                ActionCodes.PUBLIC_URL, invoiceRequest, RequestType.INVOICE_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    @Override
    public void submitInvoiceWithPaypal(InvoicePayment.RequestInvoiceWithPaypal invoiceRequest) {
        invokeWithStringAndRequest("InvoicePayment",
                ActionCodes.PUBLIC_URL, invoiceRequest, RequestType.INVOICE_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    @Override
    public void submitNewCard(final PaymentNewCard.Request newCardRequest) {
        invokeWithRequest("paymentVerificationCreditCard",
                newCardRequest, RequestType.PAYMENT_NEW_CREDITCARD, this);
    }

    /**
     * Tagged UPDATE_CARD_HIERARCHY, the hierarchy counterpart of the UPDATE_CARD tag used by
     * submitCardPayment.
     */
    @Override
    public void submitEditCreditCardHierarchy(final EditCreditCardModelHierarchy.Request editCardRequest) {
        invokeWithRequest("managePaymentMethods",
                editCardRequest, RequestType.UPDATE_CARD_HIERARCHY, this);
    }

    /**
     * The address is chosen when the call is made: true gives ACCOUNT_URL, false gives PUBLIC_URL.
     * The endpoint name validateACH and the VALIDATE_ACH tag stay the same either way.
     */
    @Override
    public void submitNewEcheckPayment(PayBankWithNewEcheck.Request eCheckRequest) {
        String action;
        if (useAccountEndpoint) {
            action = ActionCodes.ACCOUNT_URL;
        } else {
            action = ActionCodes.PUBLIC_URL;
        }
        invokeWithStringAndRequest("validateACH",
                action, eCheckRequest, RequestType.VALIDATE_ACH, this);
    }

    /**
     * Takes the same request type as submitNewEcheckPayment but skips validateACH, sending
     * straight to paymentVerificationCreditCard tagged PAYMENT_NEW_CREDITCARD.
     */
    @Override
    public void submitNewEcheckRequest(PayBankWithNewEcheck.Request eCheckRequest) {
        invokeWithRequest("paymentVerificationCreditCard",
                eCheckRequest, RequestType.PAYMENT_NEW_CREDITCARD, this);
    }

    /**
     * PAY_METHODS_HIERARCHY is the only tag for which onResult accepts status code "1201" as
     * success before the general ignorable-code check.
     */
    @Override
    public void submitPaymentMethodsHierarchy(final PaymentMethodsHierarchyModel.Request hierarchyRequest) {
        invokeWithRequest("managePaymentMethods",
                hierarchyRequest, RequestType.PAY_METHODS_HIERARCHY, this);
    }

    /**
     * Card and ACH violation payments share VIOLATION_PAYMENT and PUBLIC_URL. The check-scan and
     * PayPal variants below switch to the WITH_PAYPAL_OR_CHECK_SCAN tag.
     */
    @Override
    public void submitViolation(final ViolationPaymentModel.Request paymentRequest) {
        invokeWithStringAndRequest("ViolationPayment",
                ActionCodes.PUBLIC_URL, paymentRequest, RequestType.VIOLATION_PAYMENT, this);
    }

    @Override
    public void submitViolationWithACH(final ViolationPaymentModel.RequestViolationWithACH paymentRequest) {
        invokeWithStringAndRequest("ViolationPayment",
                ActionCodes.PUBLIC_URL, paymentRequest, RequestType.VIOLATION_PAYMENT, this);
    }

    @Override
    public void submitViolationWithCheckScanning(final ViolationPaymentModel.RequestViolationWithCheckScanning paymentRequest) {
        invokeWithStringAndRequest("ViolationPayment",
                ActionCodes.PUBLIC_URL, paymentRequest, RequestType.VIOLATION_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    @Override
    public void submitViolationWithPaypal(ViolationPaymentModel.RequestViolationWithPaypal paymentRequest) {
        invokeWithStringAndRequest("ViolationPayment",
                ActionCodes.PUBLIC_URL, paymentRequest, RequestType.VIOLATION_PAYMENT_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    /**
     * Violation plans follow the same split: card and ACH use VIOLATION_PAYMENT_PLAN, while
     * check-scan and PayPal use the WITH_PAYPAL_OR_CHECK_SCAN form, all on PUBLIC_URL.
     */
    @Override
    public void submitViolationPlan(final ViolationPaymentPlanModel.Request paymentRequest) {
        invokeWithStringAndRequest("ViolationPaymentPlan",
                ActionCodes.PUBLIC_URL, paymentRequest, RequestType.VIOLATION_PAYMENT_PLAN, this);
    }

    @Override
    public void submitViolationPlanWithAch(final ViolationPaymentPlanModel.RequestViolationPlanWithACH paymentRequest) {
        invokeWithStringAndRequest("ViolationPaymentPlan",
                ActionCodes.PUBLIC_URL, paymentRequest, RequestType.VIOLATION_PAYMENT_PLAN, this);
    }

    @Override
    public void submitViolationPlanWithCheckScanning(final ViolationPaymentPlanModel.RequestViolationPlanWithCheckScanning paymentRequest) {
        invokeWithStringAndRequest("ViolationPaymentPlan",
                ActionCodes.PUBLIC_URL, paymentRequest, RequestType.VIOLATION_PAYMENT_PLAN_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    @Override
    public void submitViolationPlanWithPaypal(ViolationPaymentPlanModel.RequestViolationPlanWithPaypal paymentRequest) {
        invokeWithStringAndRequest("ViolationPaymentPlan",
                ActionCodes.PUBLIC_URL, paymentRequest, RequestType.VIOLATION_PAYMENT_PLAN_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    /**
     * Same endpoint and tag as submitViolationPlan, but always sent to ACCOUNT_URL, ignoring
     * useAccountEndpoint.
     */
    @Override
    public void submitViolationPlanRequest(final ViolationPaymentPlanModel.Request violationPlanRequest) {
        invokeWithStringAndRequest("ViolationPaymentPlan",
                ActionCodes.ACCOUNT_URL, violationPlanRequest, RequestType.VIOLATION_PAYMENT_PLAN, this);
    }

    /**
     * Account violation payments use the invokeWithRequest helper, which takes no address string.
     * They are tagged VIOLATION_PAYMENT_LOGIN, or its WITH_PAYPAL_OR_CHECK_SCAN form for the
     * check-scan and PayPal variants.
     */
    @Override
    public void submitAccountViolationPayment(AccountViolationPaymentModel.Request paymentRequest) {
        invokeWithRequest("AccountViolationPayment",
                paymentRequest, RequestType.VIOLATION_PAYMENT_LOGIN, this);
    }

    @Override
    public void submitAccountViolationWithAch(AccountViolationPaymentModel.RequestAccountViolationWithACH paymentRequest) {
        invokeWithRequest("AccountViolationPayment",
                paymentRequest, RequestType.VIOLATION_PAYMENT_LOGIN, this);
    }

    @Override
    public void submitAccountViolationWithCheckScanning(AccountViolationPaymentModel
                                                                .RequestAccountViolationWithCheckScanning paymentRequest) {
        invokeWithRequest("AccountViolationPayment",
                paymentRequest, RequestType.VIOLATION_PAYMENT_LOGIN_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    @Override
    public void submitAccountViolationWithPaypal(AccountViolationPaymentModel
                                                         .RequestAccountViolationWithPaypal paymentRequest) {
        invokeWithRequest("AccountViolationPayment",
                paymentRequest, RequestType.VIOLATION_PAYMENT_LOGIN_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    /**
     * Same request type and endpoint as submitCardHierarchyRequest, but tagged
     * UPDATE_BANK_HIERARCHY instead of ADD_BANK_HIERARCHY.
     */
    @Override
    public void submitCardHierarchy(CardModelHierarchy.Request request) {
        invokeWithRequest("managePaymentMethods",
                request, RequestType.UPDATE_BANK_HIERARCHY, this);
    }

    /**
     * A reply with a failed transport goes to onFailure. A reply with a successful transport first
     * meets the tag-specific rules for ADD_CARD, GPAY_TOKENIZATION and PAY_METHODS_HIERARCHY, then
     * the general rule, where an ignorable status code means onSuccess and any other code goes to
     * ErrorUtils.notifyErrorResponse.
     */
    @Override
    public void onResult(ApiResponse result, int requestId) {
        // Reading the field once keeps every branch of this call on the same listener. When it is
        // null, the onSuccess and onFailure calls below are skipped.
        final ResponseListener mListener = listener;
        // A successful transport can still carry an error status in its body, which the checks
        // below look for.
        if (result.rawResponse.successful) {
            ViewUtils.logInfo(PaymentRequestDispatcher.class, "onResponse success..");
            Object response = result.body;
            if (RequestType.ADD_CARD.ordinal() == requestId) {
                BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) response;
                if (baseResponse.getStatusCode() == null) {
                    if (mListener != null) {
                        mListener.onSuccess(requestId, response);
                    }
                    return;
                }
            } else if (RequestType.GPAY_TOKENIZATION.ordinal() == requestId) {
                final GPayTokenizationModel.Response gPayTokenizationModel = (GPayTokenizationModel.Response) response;
                // GPay replies are judged by errorcode. Only a non-null 0 is an immediate success;
                // null or any other value falls through to the status check below.
                final Integer errorCode = gPayTokenizationModel.getErrorcode();
                if (errorCode != null && errorCode == 0) {
                    if (mListener != null) {
                        mListener.onSuccess(requestId, response);
                    }
                    return;
                }
            } else if (RequestType.PAY_METHODS_HIERARCHY.ordinal() == requestId) {
                // Handle ignorable errors
                final BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) response;
                final String statusCode = baseResponse.getStatusCode();
                // For other tags the same "1201" code is judged only by
                // ErrorUtils.isIgnorableCode.
                if (ObjectUtils.areEqual(statusCode, "1201")) {
                    if (mListener != null) {
                        mListener.onSuccess(requestId, response);
                    }
                    return;
                }
            }
            // Reached by every successful reply that no branch above returned for, for example an
            // ADD_CARD reply with a non-null code or a GPay reply with errorcode 1.
            final BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) response;
            final String statusCode = baseResponse.getStatusCode();
            // The error path hands the listener over even when it is null, leaving that case to
            // ErrorUtils.
            if (!ErrorUtils.isIgnorableCode(statusCode)) {
                ErrorUtils.notifyErrorResponse(baseResponse, requestId, mListener);
                return;
            } else {
                // These two early returns make the same onSuccess call as the fall-through below,
                // so every ignorable code, for any tag, ends in onSuccess.
                if (RequestType.UPDATE_CREDIT_CARD.ordinal() == requestId) {
                    if (mListener != null) {
                        mListener.onSuccess(requestId, response);
                    }
                    return;
                }
                if (RequestType.UPDATE_BANK_ACCOUNT.ordinal() == requestId) {
                    if (mListener != null) {
                        mListener.onSuccess(requestId, response);
                    }
                    return;
                }
                if (mListener != null) {
                    mListener.onSuccess(requestId, response);
                }
            }
        } else {
            // The failed result is turned into an NzError.ErrorResponce and logged through this
            // class's logger before onFailure receives it with the requestId.
            final NzError.ErrorResponce errorResponce = ViewUtils.toErrorResponse("onResponse fail..",
                    result, Logger.getLogger(PaymentRequestDispatcher.class.getName()), result);
            if (mListener != null) {
                mListener.onFailure(errorResponce, requestId);
            }
        }
    }

    /**
     * onError receives no requestId, so ErrorUtils.handleError is told only the listener and the
     * throwable, not which request failed.
     */
    @Override
    public void onError(Throwable t) {
        Logger.getLogger(PaymentRequestDispatcher.class.getName()).warning("onFailure.." + t.getMessage());
        ErrorUtils.handleError(listener, t);
    }

    /**
     * In account mode the caller's request object has its action overwritten before sending, so
     * the change stays visible to the caller. In public mode the request is sent as given.
     */
    @Override
    public void submitAvrpPlanSetUp(AvrpPayment.AvrpPlanSetUpRequest avrpPaymentRequest) {
        if (useAccountEndpoint) {
            avrpPaymentRequest.setAction("accountResolutionPlanSetup");
            invokeWithStringAndRequest("resolutionPlanSetup",
                    ActionCodes.ACCOUNT_URL, avrpPaymentRequest, RequestType.AVRP_PLAN_PAYMENT, this);
        } else {
            invokeWithStringAndRequest("resolutionPlanSetup",
                    ActionCodes.PUBLIC_URL, avrpPaymentRequest, RequestType.AVRP_PLAN_PAYMENT, this);
        }
    }

    /**
     * Tagged VIOIALTION_INVOICE_INQUIRY and always sent to PUBLIC_URL.
     */
    @Override
    public void submitInvoiceInquiry(final InvoiceInquiryModel.Request request) {
        invokeWithStringAndRequest("violationInvoiceInquiry",
                ActionCodes.PUBLIC_URL, request, RequestType.VIOIALTION_INVOICE_INQUIRY, this);
    }

    /**
     * Invoice disputes always use PUBLIC_URL. ACH and plain requests share INVOICE_PAY_N_DISP_B,
     * while check-scan and PayPal list requests share its WITH_PAYPAL_OR_CHECK_SCAN form.
     */
    @Override
    public void submitInvoiceDisputeWithAch(InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithACH invoiceRequest) {
        invokeWithStringAndRequest("InvoiceDisputeB",
                ActionCodes.PUBLIC_URL, invoiceRequest, RequestType.INVOICE_PAY_N_DISP_B, this);
    }

    @Override
    public void submitInvoiceDisputeWithCheckScanning(InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithCheckScanning invoiceRequest) {
        invokeWithStringAndRequest("InvoiceDisputeB",
                ActionCodes.PUBLIC_URL, invoiceRequest, RequestType.INVOICE_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    /**
     * Passes a fixed tokenizer address instead of an ActionCodes constant, and its reply is judged
     * by errorcode in onResult.
     */
    @Override
    public void submitGPayTokenization(GPayTokenizationModel.Request request) {
        invokeWithStringAndRequest("generateTokenFromGPayData",
                "https://tokenizer.example/cardsecure/api/v1/ccn/tokenize", request, RequestType.GPAY_TOKENIZATION, this);
    }

    @Override
    public void submitInvoiceListWithPaypal(InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal invoiceRequestList) {
        invokeWithStringAndRequest("InvoiceDisputeB",
                ActionCodes.PUBLIC_URL, invoiceRequestList, RequestType.INVOICE_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN, this);
    }

    @Override
    public void submitInvoicePayAndDispute(InvoicePayAndDisputeBModel.Request
                                                   invoicePayAndDisputeRequest) {
        invokeWithStringAndRequest("InvoiceDisputeB",
                ActionCodes.PUBLIC_URL, invoicePayAndDisputeRequest, RequestType.INVOICE_PAY_N_DISP_B, this);
    }

    /**
     * For the violation dispute calls the flag changes both the endpoint name,
     * acctViolationDisputeB or ViolationDisputeB, and the address constant. The tag stays the same
     * in both branches.
     */
    @Override
    public void submitViolationPayAndDispute(ViolationPayAndDisputeBModel.Request violationPayAndDisputeRequest) {
        if (useAccountEndpoint) {
            invokeWithStringAndRequest("acctViolationDisputeB",
                    ActionCodes.ACCOUNT_URL, violationPayAndDisputeRequest, RequestType.VIOLATION_PAY_N_DISP_B, this);
        } else {
            invokeWithStringAndRequest("ViolationDisputeB",
                    ActionCodes.PUBLIC_URL, violationPayAndDisputeRequest, RequestType.VIOLATION_PAY_N_DISP_B, this);
        }
    }

    @Override
    public void submitViolationDisputeWithAch(ViolationPayAndDisputeBModel.RequestViolationDisputeBWithACH violationPayAndDisputeRequest) {
        if (useAccountEndpoint) {
            invokeWithStringAndRequest("acctViolationDisputeB",
                    ActionCodes.ACCOUNT_URL, violationPayAndDisputeRequest, RequestType.VIOLATION_PAY_N_DISP_B, this);
        } else {
            invokeWithStringAndRequest("ViolationDisputeB",
                    ActionCodes.PUBLIC_URL, violationPayAndDisputeRequest, RequestType.VIOLATION_PAY_N_DISP_B, this);
        }
    }

    @Override
    public void submitViolationDisputeWithCheckScanning(ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning violationPayAndDisputeRequest) {
        if (useAccountEndpoint) {
            invokeWithStringAndRequest("acctViolationDisputeB",
                    ActionCodes.ACCOUNT_URL, violationPayAndDisputeRequest, RequestType.VIOLATION_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN, this);
        } else {
            invokeWithStringAndRequest("ViolationDisputeB",
                    ActionCodes.PUBLIC_URL, violationPayAndDisputeRequest, RequestType.VIOLATION_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN, this);
        }
    }

    @Override
    public void submitViolationDisputeWithPaypal(ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal violationPayAndDisputeRequest) {
        if (useAccountEndpoint) {
            invokeWithStringAndRequest("acctViolationDisputeB",
                    ActionCodes.ACCOUNT_URL, violationPayAndDisputeRequest, RequestType.VIOLATION_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN, this);
        } else {
            invokeWithStringAndRequest("ViolationDisputeB",
                    ActionCodes.PUBLIC_URL, violationPayAndDisputeRequest, RequestType.VIOLATION_PAY_N_DISP_B_WITH_PAYPAL_OR_CHECK_SCAN, this);
        }
    }

    /**
     * The caller supplies the address here, so the paymentVerificationCreditCard endpoint can be
     * sent to an address outside ActionCodes.
     */
    @Override
    public void submitPaypalNonce(String tokenNizationUrl, PaypalNonceModel.Request paypalNonceRequest) {
        invokeWithStringAndRequest("paymentVerificationCreditCard",
                tokenNizationUrl, paypalNonceRequest, RequestType.PAY_PAL_NONCE, this);
    }

    /**
     * The string named paymentRequest fills the address slot that most other methods give an
     * ActionCodes constant.
     */
    @Override
    public void submitPaypalToken(String paymentRequest, PaypalTokenModel.Request reqParams) {
        invokeWithStringAndRequest("getPaypalClientToken",
                paymentRequest, reqParams, RequestType.PAY_PAL_TOKENIZATION, this);
    }
}
