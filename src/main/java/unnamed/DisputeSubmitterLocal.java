/*
 * Every DisputeSubmitter operation has an empty body. Choosing this source makes each dispute
 * submission, payment-backed dispute and scenario B verification a no-op: no request, map or card
 * field is read, nothing is stored, and no success or error callback is ever made. A screen that
 * calls through this source receives no answer from it.
 */
package unnamed;

import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeAModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeBModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCAwayModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.VerifyInvoiceDisputeBModel;
import com.rentatro.njezpass.entities.dispute.VerifyViolationDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeAModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCAwayModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.ViolationListPayment;

import java.util.HashMap;

/**
 * The local dispute source (the data-source choice LOCAL): a dispute can only be filed with the
 * server and there is no local store of disputes, so this source takes no request and, having no
 * listener, reports nothing.
 */
public final class DisputeSubmitterLocal implements DisputeSubmitter {
    /**
     * The scenario A invoice request is dropped. A null request is accepted too, since nothing
     * dereferences it.
     */
    @Override
    public void submitInvoiceADispute(InvoiceDisputeAModel.Request request) {
    }

    @Override
    public void submitInvoiceBDispute(InvoiceDisputeBModel.Request request) {
    }

    /**
     * Both unitId and the request are ignored, whether null, empty or filled.
     */
    @Override
    public void submitInvoiceCHomeDispute(String unitId, InvoiceDisputeCHomeModel.Request request) {
    }

    @Override
    public void submitInvoiceCAwayDispute(String unitId, InvoiceDisputeCAwayModel.Request request) {
    }

    @Override
    public void submitViolationADispute(ViolationDisputeAModel.Request request) {
    }

    @Override
    public void submitViolationBDispute(ViolationDisputeBModel.Request request) {
    }

    @Override
    public void submitViolationCHomeDispute(String unitId, ViolationDisputeCHomeModel.Request request) {
    }

    @Override
    public void submitViolationCAwayDispute(String unitId, ViolationDisputeCAwayModel.Request request) {
    }

    /**
     * The zip codes, card number, CVV, expiry, nickname and both maps are neither read nor kept.
     */
    @Override
    public void submitInvoiceDisputeWithPayment(String zipCode, HashMap body, HashMap payloadMap, String zipCodePayment,
                                                String cardNumber, String nickName, String cardCVV, String expirationDateMonth,
                                                String expirationDateYear, InvoiceDisputeAModel.InvoiceListPayment listPayment) {
    }

    /**
     * As with the invoice variant, the violation id, header and payload maps and card fields go
     * unused.
     */
    @Override
    public void submitViolationDisputeWithPayment(String id, HashMap headerMap, HashMap disputePayloadMap, String zipCodePayment,
                                                  String cardNumber, String nickName, String cardCVV, String expirationDateMonth,
                                                  String expirationDateYear, ViolationListPayment listPayment) {
    }

    /**
     * The account id and the prepaid balance request are discarded.
     */
    @Override
    public void submitPptlBalanceDispute(String accountId, DisputeUsingPptlBalanceModel.Request request) {
    }

    /**
     * A scenario B verification through this source never produces a result.
     */
    @Override
    public void verifyInvoiceBDispute(VerifyInvoiceDisputeBModel.Request request) {
    }

    @Override
    public void verifyViolationBDispute(VerifyViolationDisputeBModel.Request request) {
    }
}
