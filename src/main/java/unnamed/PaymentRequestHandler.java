/*
 * Declares void operations that each take one request object from the entities packages; two of
 * them also take a leading String. Going by their request types, they cover card and bank payment
 * methods, violation, invoice and account payments by card, ACH, check scanning or PayPal,
 * disputes, payment plans, VRP updates and logout. Every method returns void, so no outcome
 * reaches the caller as a return value.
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

public interface PaymentRequestHandler {

   void submitPaymentMethod(PaymentMethodModel.Request p0);

   void submitPaymentMethodsHierarchy(PaymentMethodsHierarchyModel.Request p0);

   void submitGPayTokenization(GPayTokenizationModel.Request p0);

   /**
    * submitCardPayment takes the same CardModel.Request type, so an implementation can tell the
    * two apart only by which method is called.
    */
   void submitCardRequest(CardModel.Request p0);

   /**
    * submitCardHierarchy shares this CardModelHierarchy.Request parameter, so the two are
    * distinguished by method alone.
    */
   void submitCardHierarchyRequest(CardModelHierarchy.Request p0);

   void submitCardPayment(CardModel.Request p0);

   void submitCardHierarchy(CardModelHierarchy.Request p0);

   /**
    * The plain, ACH, check-scanning and PayPal violation forms each take a distinct nested type of
    * ViolationPaymentModel; the invoice, account violation, dispute and plan methods follow the
    * same pattern with their own model classes.
    */
   void submitViolation(ViolationPaymentModel.Request p0);

   void submitViolationWithACH(ViolationPaymentModel.RequestViolationWithACH p0);

   void submitViolationWithCheckScanning(ViolationPaymentModel.RequestViolationWithCheckScanning p0);

   void submitViolationWithPaypal(ViolationPaymentModel.RequestViolationWithPaypal p0);

   void submitInvoiceWithAch(InvoicePayment.RequestInvoiceWithACH p0);

   void submitInvoiceWithCheckScanning(InvoicePayment.RequestInvoiceWithCheckScanning p0);

   void submitInvoiceWithPaypal(InvoicePayment.RequestInvoiceWithPaypal p0);

   /**
    * This method and submitPaypalToken are the only two that take a String ahead of the request
    * object.
    */
   void submitPaypalNonce(String p0, PaypalNonceModel.Request p1);

   void submitPaypalToken(String p0, PaypalTokenModel.Request p1);

   void submitInvoicePayment(InvoicePayment.Request p0);

   void submitNewCard(PaymentNewCard.Request p0);

   void submitInvoiceInquiry(InvoiceInquiryModel.Request p0);

   void submitAccountViolationPayment(AccountViolationPaymentModel.Request p0);

   void submitAccountViolationWithAch(AccountViolationPaymentModel.RequestAccountViolationWithACH p0);

   void submitAccountViolationWithCheckScanning(AccountViolationPaymentModel.RequestAccountViolationWithCheckScanning p0);

   void submitAccountViolationWithPaypal(AccountViolationPaymentModel.RequestAccountViolationWithPaypal p0);

   void submitAccountReplenishment(AccountReplenishmentModel.Request p0);

   /**
    * Credit-card VRP requests come from two classes: this one from CreditCardModelHierarchy and
    * updateCreditCardVrp's from VrpPaymentMethodModel.
    */
   void submitCreditCardVrp(CreditCardModelHierarchy.CreditCardVrpRequest p0);

   void submitCreditCardHierarchy(CreditCardModelHierarchy.Request p0);

   void submitEditCreditCardHierarchy(EditCreditCardModelHierarchy.Request p0);

   void submitDeleteCardHierarchy(DeleteCardModelHierarchy.Request p0);

   void submitDeleteCard(DeleteCardModel.Request p0);

   /**
    * submitNewEcheckRequest takes the same PayBankWithNewEcheck.Request type, so callers choose
    * between them by name only.
    */
   void submitNewEcheckPayment(PayBankWithNewEcheck.Request p0);

   void submitNewEcheckRequest(PayBankWithNewEcheck.Request p0);

   void submitBankAccountWithEcheck(PayBankAccountWithEcheck.Request p0);

   /**
    * The only method whose request type comes from the login package.
    */
   void logoffUser(LogOutModel.Request p0);

   void updateCreditCardVrp(VrpPaymentMethodModel.UpdateCreditCardRequest p0);

   void updateBankCardVrp(VrpPaymentMethodModel.UpdateBankCardRequest p0);

   /**
    * Its request type is nested in CardModelHierarchy, the same class that supplies the requests
    * of submitCardHierarchyRequest and submitCardHierarchy.
    */
   void addBankVrp(CardModelHierarchy.AddBankVrpRequest p0);

   void submitViolationDisputeWithPaypal(ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal p0);

   void submitViolationDisputeWithAch(ViolationPayAndDisputeBModel.RequestViolationDisputeBWithACH p0);

   void submitViolationDisputeWithCheckScanning(ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning p0);

   void submitViolationPayAndDispute(ViolationPayAndDisputeBModel.Request p0);

   void submitInvoicePayAndDispute(InvoicePayAndDisputeBModel.Request p0);

   void submitInvoiceDisputeWithCheckScanning(InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithCheckScanning p0);

   void submitInvoiceListWithPaypal(InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal p0);

   void submitInvoiceDisputeWithAch(InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithACH p0);

   /**
    * Its request type comes from the checkscan package's RequestWithCheckScanning rather than a
    * payment model.
    */
   void submitOneTimePaymentWithCheckScanning(RequestWithCheckScanning.RequestOneTimePaymentWithCheckScanning p0);

   void submitAvrpPlanSetUp(AvrpPayment.AvrpPlanSetUpRequest p0);

   /**
    * submitViolationPlan takes the same ViolationPaymentPlanModel.Request type as this method.
    */
   void submitViolationPlanRequest(ViolationPaymentPlanModel.Request p0);

   void submitViolationPlan(ViolationPaymentPlanModel.Request p0);

   void submitViolationPlanWithPaypal(ViolationPaymentPlanModel.RequestViolationPlanWithPaypal p0);

   void submitViolationPlanWithAch(ViolationPaymentPlanModel.RequestViolationPlanWithACH p0);

   void submitViolationPlanWithCheckScanning(ViolationPaymentPlanModel.RequestViolationPlanWithCheckScanning p0);
}
