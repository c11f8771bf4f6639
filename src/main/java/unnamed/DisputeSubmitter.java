/*
 * Declares the calls that submit invoice and violation disputes, each in A, B, C-home and C-away
 * forms, plus card-payment submissions for both, a balance-based submission and verification for
 * the B forms. Every method returns void, so callers cannot get an outcome from a return value.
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

public interface DisputeSubmitter {
    void submitInvoiceADispute(InvoiceDisputeAModel.Request request);
    void submitInvoiceBDispute(InvoiceDisputeBModel.Request request);

    /**
     * Only the C forms, home and away alike, pair the request with a unitId string; the A and B
     * forms take the request alone.
     */
    void submitInvoiceCHomeDispute(String unitId, InvoiceDisputeCHomeModel.Request request);

    void submitInvoiceCAwayDispute(String unitId, InvoiceDisputeCAwayModel.Request request);

    void submitViolationADispute(ViolationDisputeAModel.Request request);

    void submitViolationBDispute(ViolationDisputeBModel.Request request);

    void submitViolationCHomeDispute(String unitId, ViolationDisputeCHomeModel.Request request);

    void submitViolationCAwayDispute(String unitId, ViolationDisputeCAwayModel.Request request);
    /**
     * Request data comes as raw HashMap instances and card details as separate strings. Key names,
     * value types and the format of month and year are therefore set only by implementations and
     * their callers, not by this signature.
     */
    void submitInvoiceDisputeWithPayment(String zipCode, HashMap body, HashMap payloadMap,
                                         String zipCodePayment, String cardNumber, String nickName,
                                         String cardCVV, String expirationDateMonth, String expirationDateYear, InvoiceDisputeAModel.InvoiceListPayment listPayment);

    void submitViolationDisputeWithPayment(String id, HashMap headerMap,
                                           HashMap disputePayloadMap, String zipCodePayment,
                                           String cardNumber, String nickName, String cardCVV,
                                           String expirationDateMonth, String expirationDateYear, ViolationListPayment listPayment);

    void submitPptlBalanceDispute(String accountId, DisputeUsingPptlBalanceModel.Request request);

    /**
     * Verification is declared only for the B forms of invoices and violations.
     */
    void verifyInvoiceBDispute(VerifyInvoiceDisputeBModel.Request request);
    void verifyViolationBDispute(VerifyViolationDisputeBModel.Request request);
}
