/*
 * Fills in each PptlPaymentActions method with an empty body, covering balance payments,
 * sufficient and insufficient balance payments, account payments and disputes, each split by
 * payment method. No argument is read, so null requests and ids pass without error and a call has
 * no effect. The class keeps no fields, so instances share nothing and calls may come in any
 * order.
 */
package unnamed;

import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLInSufficientPayBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLSufficientPayBalanceModel;

/**
 * The LOCAL source of the prepaid-balance (PPTL) requests, beside RemotePptlDataSource. The app
 * keeps no prepaid balance of its own, so, like the other local sources (LocalPaymentRequestHandler), it
 * sends nothing and no reply comes back. The screens always pick the REMOTE source.
 */
public final class LocalPptlDataSource implements PptlPaymentActions {
    /**
     * Every dispute method takes an id string beside its request; neither is read here.
     */
    @Override
    public void disputeWithPaypal(String id, DisputeUsingPptlBalanceModel.RequestDisputeWithPaypal requestDisputeWithPaypal) {
    }

    /**
     * disputeWithAch, disputeWithAchAlt and disputeWithAchAlt2 take the same argument types and
     * all do nothing here, so a caller gets the same result whichever it picks.
     */
    @Override
    public void disputeWithAch(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH) {
    }

    /**
     * payWithPptlBalance and the other balance payments do not deduct, record or confirm anything.
     */
    @Override
    public void payWithPptlBalance(PayUsingPPTLBalanceModel.Request request) {
    }

    @Override
    public void payWithSufficientPptlBalance(PayUsingPPTLSufficientPayBalanceModel.Request request) {
    }

    /**
     * The same holds for the three existing-bank-account dispute methods and the three
     * check-scanning ones.
     */
    @Override
    public void disputeWithExistingBankAccount(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount) {
    }

    @Override
    public void disputeWithGPay(String id, DisputeUsingPptlBalanceModel.RequestDisputeWithGPay requestDisputeWithGPay) {
    }

    @Override
    public void accountPayWithPaypal(AccountPayUsingPptlBalanceModel.RequestWithPayPal requestWithPayPal) {
    }

    /**
     * payWithCheckScanning takes no id, unlike disputeWithCheckScanning, and likewise ignores its
     * request.
     */
    @Override
    public void payWithCheckScanning(PayUsingPPTLBalanceModel.RequestPPTLWithCheckScanning requestPPTLWithCheckScanning) {
    }

    @Override
    public void disputeRequest(String id, DisputeUsingPptlBalanceModel.Request request) {
    }

    @Override
    public void disputeWithAchAlt(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH) {
    }

    /**
     * accountPayRequest and the accountPayWith methods follow the same rule: the request object is
     * never inspected.
     */
    @Override
    public void accountPayRequest(AccountPayUsingPptlBalanceModel.Request request) {
    }

    @Override
    public void payWithExistingBankAch(PayUsingPPTLBalanceModel.RequestPPTLBalancePayWithExistingBankWithACH requestPPTLBalancePayWithExistingBankWithACH) {
    }

    @Override
    public void disputeWithExistingBankAccountAlt(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount) {
    }

    /**
     * payWithAch and payWithExistingBankAch send no bank transfer request.
     */
    @Override
    public void payWithAch(PayUsingPPTLBalanceModel.RequestPPTLWithACH requestPPTLWithACH) {
    }

    @Override
    public void accountPayWithDifferentCard(AccountPayUsingPptlBalanceModel.RequestWithDifferentCard requestWithDifferentCard) {
    }

    @Override
    public void disputeWithAchAlt2(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH requestDisputeUsingPPTLWithACH) {
    }

    @Override
    public void disputeConfirmExistingCard(String id, DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard requestDisputeConfirmExistingCard) {
    }

    @Override
    public void accountPayWithSavedCard(AccountPayUsingPptlBalanceModel.RequestWithSavedCard requestWithSavedCard) {
    }

    @Override
    public void disputeWithCheckScanning(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning) {
    }

    @Override
    public void payInsufficientWithSavedCard(PayUsingPPTLInSufficientPayBalanceModel.RequestWithSavedCard requestWithSavedCard) {
    }

    @Override
    public void disputeWithCheckScanningAlt(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning) {
    }

    /**
     * payInsufficientBalance and its saved-card and other variants are dropped the same way as the
     * sufficient-balance call.
     */
    @Override
    public void payInsufficientBalance(PayUsingPPTLInSufficientPayBalanceModel.Request request) {
    }

    @Override
    public void accountPayWithGPay(AccountPayUsingPptlBalanceModel.RequestWithGPay requestWithGPay) {
    }

    @Override
    public void payInsufficientWithGPay(PayUsingPPTLInSufficientPayBalanceModel.RequestWithGPay requestWithGPay) {
    }

    @Override
    public void disputeWithExistingBankAccountAlt2(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount requestDisputeUsingPPTLWithExistingBankAccount) {
    }

    @Override
    public void payInsufficientWithPaypal(PayUsingPPTLInSufficientPayBalanceModel.RequestWithPayPal requestWithPayPal) {
    }

    /**
     * disputeConfirm and disputeConfirmExistingCard confirm nothing; any confirmation step relying
     * on this source waits without an answer.
     */
    @Override
    public void disputeConfirm(String id, DisputeUsingPptlBalanceModel.RequestDisputeConfirm requestDisputeConfirm) {
    }

    /**
     * The class is final and concrete, so adding a method to PptlPaymentActions requires a body
     * here too.
     */
    @Override
    public void disputeWithCheckScanningAlt2(String id, DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning requestDisputeUsingPPTLWithCheckScanning) {
    }

}
