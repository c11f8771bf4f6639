/*
 * Builds payment entries from the selected violations among a list of violation details.
 */
package unnamed;

import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;

import java.util.ArrayList;
import java.util.List;

public interface ViolationPaymentMapper {
    /**
     * A null list gives an empty list, never null; unselected violations are skipped, and each
     * selected one is copied field by field into a payment, keeping the input order.
     */
    static ArrayList<AvrpSignInModel.ViolationListPayment.ViolationPayment> toViolationPayments(List list) {
        ArrayList<AvrpSignInModel.ViolationListPayment.ViolationPayment> arrayList = new ArrayList<>();
        if (list != null) {
            // The raw list is cast, so an element that is not a Violation fails with
            // ClassCastException during the loop.
            for (GetViolationDetailsModel.Violation violation : (List<GetViolationDetailsModel.Violation>) list) {
                if (violation.isSelected()) {
                    arrayList.add(new AvrpSignInModel.ViolationListPayment.ViolationPayment(violation.getAmountDue(), violation.getCitationLevelDesc(), violation.getFeeAmount(), violation.getPenaltyAmount(), violation.getRowId(), violation.getStatus(), violation.getTollAmount(), violation.getViolationNumber()));
                }
            }
        }
        return arrayList;
    }
}
