/*
 * Answers payment requests locally, with no network. All but three of the methods have empty
 * bodies and return without reading their argument or touching the listener. The three others, for
 * AVRP plan setup, bank account update and credit card update, each parse a fixed JSON string with
 * Gson into the matching response model. Each then hands the result to the listener, tagged with
 * the ordinal of a RequestType constant. The listener is a public field set from outside; while it
 * is null those three methods still parse but deliver nothing. No request content affects any
 * response.
 */
package unnamed;

import com.rentatro.njezpass.entities.avrpSignup.AvrpPayment;
import com.rentatro.njezpass.entities.checkscan.RequestWithCheckScanning;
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

/**
 * Every method is void, so callers get results only through the listener callback. That callback
 * runs on the calling thread before the method returns, not later.
 */
public final class LocalPaymentRequestHandler implements PaymentRequestHandler {
    /**
     * Receives responses as onResponse(requestCode, model). It is read once per call, so it must
     * be set before a responding method runs, or that call's result is dropped rather than queued.
     */
    public ResponseListener listener;

    // region submitAccountViolationPayment
    @Override
    public void submitAccountViolationPayment(AccountViolationPaymentModel.Request request) {

    }
    // endregion

    // region submitAccountViolationWithAch
    @Override
    public void submitAccountViolationWithAch(AccountViolationPaymentModel.RequestAccountViolationWithACH requestAccountViolationWithACH) {

    }
    // endregion

    // region submitAccountViolationWithCheckScanning
    @Override
    public void submitAccountViolationWithCheckScanning(AccountViolationPaymentModel.RequestAccountViolationWithCheckScanning requestAccountViolationWithCheckScanning) {

    }
    // endregion

    // region submitAccountViolationWithPaypal
    @Override
    public void submitAccountViolationWithPaypal(AccountViolationPaymentModel.RequestAccountViolationWithPaypal requestAccountViolationWithPaypal) {

    }
    // endregion

    // region submitAccountReplenishment
    @Override
    public void submitAccountReplenishment(AccountReplenishmentModel.Request request) {

    }
    //endregion

    // region submitAvrpPlanSetUp
    @Override
    public void submitAvrpPlanSetUp(AvrpPayment.AvrpPlanSetUpRequest request) {
        // The reference number, plan number, status code and message are all fixed text, and the
        // request argument is never read, so every call yields the same values. Line breaks and
        // indentation only make the literal readable; JSON parsing ignores that whitespace.
        String response = "{\n" +
                "    \"refrenceNumber\": \"1-4234608334\",\n" +
                "    \"planNumber\": \"V12345678901234567\",\n" +
                "    \"statusCode\": \"0\",\n" +
                "    \"message\": \"Success\"\n" +
                "}";

        // A new Gson instance is built on each call. Keys are matched to the model's fields as
        // Gson maps that class, and a key with no matching field is ignored rather than failing
        // the parse.
        AvrpPayment.AvrpPaymentPlanResponse data = new com.google.gson.Gson().fromJson(response, AvrpPayment.AvrpPaymentPlanResponse.class);
        // The request code is the enum ordinal, so reordering RequestType constants changes the
        // number the listener receives. With a null listener the parsed object is discarded.
        if(listener != null) listener.onResponse(RequestType.AVRP_PLAN_PAYMENT.ordinal(), data);
    }
    // endregion

    // region submitBankAccountWithEcheck
    @Override
    public void submitBankAccountWithEcheck(PayBankAccountWithEcheck.Request request) {

    }

    // endregion

    // region submitCardHierarchy
    @Override
    public void submitCardHierarchy(CardModelHierarchy.Request requestModel) {

    }
    // endregion

    // region submitCardHierarchyRequest
    @Override
    public void submitCardHierarchyRequest(CardModelHierarchy.Request request) {

    }
    // endregion

    @Override
    public void addBankVrp(CardModelHierarchy.AddBankVrpRequest request) {

    }

    // region submitCardPayment
    @Override
    public void submitCardPayment(CardModel.Request cardRequest) {

    }
// endregion

    // region submitCardRequest
    @Override
    public void submitCardRequest(CardModel.Request cardRequest) {

    }
// endregion

    // region submitCreditCardHierarchy
    @Override
    public void submitCreditCardHierarchy(CreditCardModelHierarchy.Request requestModel) {

    }
    // endregion

    @Override
    public void submitCreditCardVrp(CreditCardModelHierarchy.CreditCardVrpRequest creditCardVrpRequest) {

    }

    // region submitDeleteCard
    @Override
    public void submitDeleteCard(DeleteCardModel.Request deleteCardModelRequest) {

    }
// endregion

    // region submitDeleteCardHierarchy
    @Override
    public void submitDeleteCardHierarchy(DeleteCardModelHierarchy.Request requestModel) {

    }
    // endregion

    // region submitEditCreditCardHierarchy
    @Override
    public void submitEditCreditCardHierarchy(EditCreditCardModelHierarchy.Request requestModel) {

    }
    // endregion

    // region submitInvoiceDisputeWithAch
    @Override
    public void submitInvoiceDisputeWithAch(InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithACH request) {

    }
    // endregion

    // region submitInvoiceDisputeWithCheckScanning
    @Override
    public void submitInvoiceDisputeWithCheckScanning(InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithCheckScanning request) {

    }
    // endregion

    // region submitInvoicePayAndDispute
    @Override
    public void submitInvoicePayAndDispute(InvoicePayAndDisputeBModel.Request request) {

    }
    // endregion

    // region submitInvoiceInquiry
    @Override
    public void submitInvoiceInquiry(InvoiceInquiryModel.Request request) {

    }
    // endregion

    @Override
    public void submitInvoiceListWithPaypal(InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal request) {

    }

    // region submitInvoicePayment
    @Override
    public void submitInvoicePayment(InvoicePayment.Request request) {

    }
    // endregion

    // region submitInvoiceWithAch
    @Override
    public void submitInvoiceWithAch(InvoicePayment.RequestInvoiceWithACH requestInvoiceWithACH) {

    }
    // endregion

    // region submitInvoiceWithCheckScanning
    @Override
    public void submitInvoiceWithCheckScanning(InvoicePayment.RequestInvoiceWithCheckScanning requestInvoiceWithCheckScanning) {

    }
    // endregion

    // region submitInvoiceWithPaypal
    @Override
    public void submitInvoiceWithPaypal(InvoicePayment.RequestInvoiceWithPaypal request) {

    }
    // endregion

    // region submitNewCard
    @Override
    public void submitNewCard(PaymentNewCard.Request requestModel) {

    }
// endregion

    // region submitNewEcheckPayment
    @Override
    public void submitNewEcheckPayment(PayBankWithNewEcheck.Request request) {

    }
    // endregion

    // region submitNewEcheckRequest
    @Override
    public void submitNewEcheckRequest(PayBankWithNewEcheck.Request request) {

    }
    // endregion

    // region submitOneTimePaymentWithCheckScanning
    @Override
    public void submitOneTimePaymentWithCheckScanning(RequestWithCheckScanning.RequestOneTimePaymentWithCheckScanning request) {

    }
    // endregion

    // region submitGPayTokenization
    @Override
    public void submitGPayTokenization(GPayTokenizationModel.Request requestModel) {

    }
    // endregion

    // region submitPaymentMethod
    @Override
    public void submitPaymentMethod(PaymentMethodModel.Request request) {

    }
    // endregion

    // region submitPaymentMethodsHierarchy
    @Override
    public void submitPaymentMethodsHierarchy(PaymentMethodsHierarchyModel.Request requestModel) {

    }
    // endregion

    // region submitPaypalNonce
    @Override
    public void submitPaypalNonce(String headers, PaypalNonceModel.Request request) {

    }
    // endregion

    // region submitPaypalToken
    @Override
    public void submitPaypalToken(String headers, PaypalTokenModel.Request request) {

    }
    // endregion

    // region submitViolation
    @Override
    public void submitViolation(ViolationPaymentModel.Request request) {

    }
    // endregion

    // region submitViolationDisputeWithAch
    @Override
    public void submitViolationDisputeWithAch(ViolationPayAndDisputeBModel.RequestViolationDisputeBWithACH request) {

    }
    // endregion

    // region submitViolationDisputeWithCheckScanning
    @Override
    public void submitViolationDisputeWithCheckScanning(ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning request) {

    }
    // endregion

    // region submitViolationDisputeWithPaypal
    @Override
    public void submitViolationDisputeWithPaypal(ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal request) {

    }
    // endregion

    // region submitViolationPayAndDispute
    @Override
    public void submitViolationPayAndDispute(ViolationPayAndDisputeBModel.Request request) {

    }
    // endregion

    // region submitViolationPlan
    @Override
    public void submitViolationPlan(ViolationPaymentPlanModel.Request request) {

    }
    // endregion

    // region submitViolationPlanRequest
    @Override
    public void submitViolationPlanRequest(ViolationPaymentPlanModel.Request request) {

    }
    // endregion

    // region submitViolationPlanWithAch
    @Override
    public void submitViolationPlanWithAch(ViolationPaymentPlanModel.RequestViolationPlanWithACH requestViolationPlanWithACH) {

    }
    // endregion

    // region submitViolationPlanWithCheckScanning
    @Override
    public void submitViolationPlanWithCheckScanning(ViolationPaymentPlanModel.RequestViolationPlanWithCheckScanning requestViolationPlanWithCheckScanning) {

    }
    // endregion

    // region submitViolationPlanWithPaypal
    @Override
    public void submitViolationPlanWithPaypal(ViolationPaymentPlanModel.RequestViolationPlanWithPaypal requestViolationPlanWithPaypal) {

    }
    // endregion

    // region submitViolationWithCheckScanning
    @Override
    public void submitViolationWithCheckScanning(ViolationPaymentModel.RequestViolationWithCheckScanning requestViolationWithCheckScanning) {

    }
    // endregion

    // region submitViolationWithAch
    @Override
    public void submitViolationWithACH(ViolationPaymentModel.RequestViolationWithACH requestViolationWithACH) {

    }
    // endregion

    // region submitViolationWithPaypal
    @Override
    public void submitViolationWithPaypal(ViolationPaymentModel.RequestViolationWithPaypal requestViolationWithPaypal) {

    }
    // endregion

    // region logoffUser
    @Override
    public void logoffUser(LogOutModel.Request request) {

    }
    // endregion

    // region updateBankCardVrp
    @Override
    public void updateBankCardVrp(VrpPaymentMethodModel.UpdateBankCardRequest request) {
        // Holds only a status code and a message, fewer fields than the plan response. The credit
        // card update builds the same text in its own separate literal.
        String response = "{\n" +
                "    \"statusCode\": \"0\",\n" +
                "    \"message\": \"Success\"\n" +
                "}";

        // The bank-account update also parses into CreditCardResponse, so the listener gets the
        // same model type for both updates and must use the request code to tell them apart.
        VrpPaymentMethodModel.CreditCardResponse data = new com.google.gson.Gson().fromJson(response, VrpPaymentMethodModel.CreditCardResponse.class);
        // The UPDATE_BANK_ACCOUNT ordinal is the only thing that marks this delivery as the bank
        // update rather than the card update.
        if(listener != null) listener.onResponse(RequestType.UPDATE_BANK_ACCOUNT.ordinal(), data);
    }
    // endregion

    // region updateCreditCardVrp
    @Override
    public void updateCreditCardVrp(VrpPaymentMethodModel.UpdateCreditCardRequest request) {
        // The same status code and message as the bank update, kept as its own copy, so editing
        // one literal leaves the other response unchanged.
        String response = "{\n" +
                "    \"statusCode\": \"0\",\n" +
                "    \"message\": \"Success\"\n" +
                "}";

        // Parsed again on every call, so each delivery gets a fresh object that the listener may
        // change without affecting later calls.
        VrpPaymentMethodModel.CreditCardResponse data = new com.google.gson.Gson().fromJson(response, VrpPaymentMethodModel.CreditCardResponse.class);
        // Tagged with the UPDATE_CREDIT_CARD ordinal; apart from this code, the listener receives
        // the same content as for the bank update.
        if(listener != null) listener.onResponse(RequestType.UPDATE_CREDIT_CARD.ordinal(), data);
    }
    // endregion
}
