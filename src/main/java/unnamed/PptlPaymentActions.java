/*
 * Callback contract for payment and dispute actions that draw on a PPTL balance, each receiving a
 * request model for the chosen payment route. Dispute actions also take a String id, while pay and
 * account-pay actions take only the request. Several actions share a request type, so an
 * implementer tells them apart by which method is called, not by the argument it gets.
 */
package unnamed;

import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLInSufficientPayBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLSufficientPayBalanceModel;

public interface PptlPaymentActions {
    /**
     * Dispute actions pass the id first, then the route-specific dispute request.
     */
    void disputeWithPaypal(String id, DisputeUsingPptlBalanceModel.RequestDisputeWithPaypal requestDisputeWithPaypal);
    void disputeWithAch(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH);
    /**
     * Plain balance payment; the sufficient and insufficient variants below take their own request
     * models.
     */
    void payWithPptlBalance(PayUsingPPTLBalanceModel.Request request);
    void payWithSufficientPptlBalance(PayUsingPPTLSufficientPayBalanceModel.Request request);
    void disputeWithExistingBankAccount(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount);
    void disputeWithGPay(String id, DisputeUsingPptlBalanceModel.RequestDisputeWithGPay requestDisputeWithGPay);
    /**
     * Account-pay actions pair with a separate family of request models, one per route.
     */
    void accountPayWithPaypal(AccountPayUsingPptlBalanceModel.RequestWithPayPal requestWithPayPal);
    void payWithCheckScanning(PayUsingPPTLBalanceModel.RequestPPTLWithCheckScanning requestPPTLWithCheckScanning);
    void disputeRequest(String id, DisputeUsingPptlBalanceModel.Request request);
    /**
     * disputeWithAch, disputeWithAchAlt and disputeWithAchAlt2 share one request type and differ
     * only in name.
     */
    void disputeWithAchAlt(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH);
    void accountPayRequest(AccountPayUsingPptlBalanceModel.Request request);
    void payWithExistingBankAch(PayUsingPPTLBalanceModel.RequestPPTLBalancePayWithExistingBankWithACH requestPPTLBalancePayWithExistingBankWithACH);
    void disputeWithExistingBankAccountAlt(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount);
    void payWithAch(PayUsingPPTLBalanceModel.RequestPPTLWithACH requestPPTLWithACH);
    void accountPayWithDifferentCard(AccountPayUsingPptlBalanceModel.RequestWithDifferentCard requestWithDifferentCard);
    void disputeWithAchAlt2(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH);
    void disputeConfirmExistingCard(String id, DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard requestDisputeConfirmExistingCard);
    void accountPayWithSavedCard(AccountPayUsingPptlBalanceModel.RequestWithSavedCard requestWithSavedCard);
    void disputeWithCheckScanning(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning);
    /**
     * Insufficient-balance variants cover saved card, GPay, PayPal and a general request.
     */
    void payInsufficientWithSavedCard(PayUsingPPTLInSufficientPayBalanceModel.RequestWithSavedCard requestWithSavedCard);
    void disputeWithCheckScanningAlt(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning);
    void payInsufficientBalance(PayUsingPPTLInSufficientPayBalanceModel.Request request);
    void accountPayWithGPay(AccountPayUsingPptlBalanceModel.RequestWithGPay requestWithGPay);
    void payInsufficientWithGPay(PayUsingPPTLInSufficientPayBalanceModel.RequestWithGPay requestWithGPay);
    void disputeWithExistingBankAccountAlt2(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount);
    void payInsufficientWithPaypal(PayUsingPPTLInSufficientPayBalanceModel.RequestWithPayPal requestWithPayPal);
    /**
     * The two confirm actions take their own confirm request models.
     */
    void disputeConfirm(String id, DisputeUsingPptlBalanceModel.RequestDisputeConfirm requestDisputeConfirm);
    void disputeWithCheckScanningAlt2(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning);
}
