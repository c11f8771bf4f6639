/*
 * Fills the detail screen of one transaction from its fragment arguments. init reads four boolean
 * flags, then takes the transaction from one of three argument keys and copies its plate, lane
 * transaction id and, for violations, its number and dispute data into public fields. It then
 * writes eight labels and eight values in a fixed order. The two buttons'
 * PlateSelectionClickListener instances read those fields when clicked, so init has to set them
 * first; the dispute button is hidden for toll-bill transactions and closed violations.
 */
package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.dispute.ViolationPayment
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel
import com.rentatro.njezpass.entities.violation.Violations
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * One transaction of a violation notice ("violationsDTO") or of a toll bill ("invTransaction" with
 * "isFromTolls"): date and time, plaza and lane, plate, amounts and status, with its photos
 * (PlateSelectionClickListener 0) and, for an open violation, a dispute (1).
 */
class ViolationTransactionDetailFragment : BaseFragment() {
    /**
     * Chooses the toll-bill branch of init and, with isFromClosedViolations, hides the dispute
     * button.
     */
    @JvmField var isFromTolls = false
    /**
     * This flag and isFromLoginViolations are only set from arguments in this class; init does not
     * branch on them.
     */
    @JvmField var isFromGuestViolations = false
    @JvmField var isFromLoginViolations = false
    @JvmField var isFromClosedViolations = false
    /**
     * Set only in the toll-bill branch; both violation branches leave it null.
     */
    @JvmField var txImages: List<String>? = null
    @JvmField var photoImageName: String? = null
    @JvmField var plateNumber: String? = null
    @JvmField var violationNumber: String? = null
    /**
     * Every branch of init assigns this, to null when the parcel or its field is missing.
     */
    @JvmField var laneTxId: String? = null
    /** The violation as its dispute screen takes it. */
    @JvmField var disputed: ViolationPayment? = null

    override fun getResourceId(): Int = R.layout.fragment_violation_transaction_detail

    /**
     * The order matters: the flags decide the branch, the branch fills the fields and values, and
     * the buttons are wired last.
     */
    override fun init(view: View) {
        val args = arguments
        // getBoolean gives false for a missing key, and the elvis covers a fragment with no
        // arguments at all, so every flag defaults to false.
        isFromTolls = args?.getBoolean("isFromTolls") ?: false
        isFromGuestViolations = args?.getBoolean("isFromGuestViolations") ?: false
        isFromLoginViolations = args?.getBoolean("isFromLoginViolations") ?: false
        isFromClosedViolations = args?.getBoolean("isFromClosedViolations") ?: false
        // Pairs each label view with its string key; this order matches valueIds, so the n-th
        // label sits beside the n-th value.
        val labels = listOf(
            R.id.txt_date_time to "global_date_time", R.id.txt_plaza to "global_plaza",
            R.id.txt_lane to "global_lane", R.id.txt_plate to "global_licence_plate_number",
            R.id.txt_toll_amount to "pay_bill_toll_amount", R.id.txt_fee to "pay_bill_fee",
            R.id.txt_amount_due to "pay_bill_total_amount_due", R.id.txt_status to "global_status"
        )
        labels.forEach { (id, key) -> view.findViewById<CMTextView>(id).text = StringResources.getString(key) }
        // Each branch must build exactly eight entries in valueIds order, because the loop below
        // indexes values by position; fewer entries would throw when reading values[index].
        val values: List<String?>
        if (isFromTolls) {
            val transaction = args?.getParcelable<GetTollBillDetails.InvTransaction>("invTransaction")
            txImages = transaction?.txImages
            plateNumber = transaction?.plateNumber
            laneTxId = transaction?.laneTxId
            // listOfNotNull drops a missing date or time before joining, so a null time shows just
            // the date and both null give an empty text. The plaza name falls back to the plaza
            // code.
            values = listOf(
                listOfNotNull(transaction?.txDate, transaction?.txTime).joinToString(" "),
                transaction?.exitPlazaName ?: transaction?.exitPlaza, transaction?.exitLane, transaction?.plateNumber,
                AppUtils.formatCurrency(transaction?.tollAmount?.toString()), AppUtils.formatCurrency(transaction?.feeAmount?.toString()),
                AppUtils.formatCurrency(transaction?.amountDue?.toString()), AppUtils.getStatusLabel(transaction?.status)
            )
        } else if (args?.containsKey("violation") == true) {
            // A row of the home screen's recent violations (ViolationClickListener).
            val violation = args.getParcelable<Violations>("violation")
            // Builds the dispute payload from the violation. A null citation level or fee id
            // becomes an empty string, and the other fields pass through unchanged.
            disputed = violation?.run { ViolationPayment(amountDue, citationLevelDesc ?: "", dateAndTime, feeAmount, nsfAmount, rowId, status, tollAmount, violationNumber, violFeeId ?: "") }
            plateNumber = violation?.licensePlateNumber
            violationNumber = violation?.violationNumber
            laneTxId = violation?.laneTxId
            // Plate and state are joined by a space, so "ABC123" and "NJ" show as "ABC123 NJ", and
            // a null state shows the plate alone.
            values = listOf(
                violation?.dateAndTime, violation?.facility, violation?.lane,
                listOfNotNull(violation?.licensePlateNumber, violation?.licensePlateState).joinToString(" "),
                AppUtils.formatCurrency(violation?.tollAmount), AppUtils.formatCurrency(violation?.feeAmount),
                AppUtils.formatCurrency(violation?.amountDue), AppUtils.getStatusLabel(violation?.status)
            )
        } else {
            // The default branch, used when neither isFromTolls nor a "violation" key applies. A
            // missing parcel leaves every value and field null.
            val violation = args?.getParcelable<GetViolationDetailsModel.ViolationsDTO>("violationsDTO")
            disputed = violation?.run { ViolationPayment(amountDue, citationLevelDesc ?: "", dateAndTime, feeAmount, nsfAmount, rowId, status, tollAmount, violationNumber, violFeeId ?: "") }
            plateNumber = violation?.licensePlateNumber
            violationNumber = violation?.violationNumber
            laneTxId = violation?.laneTxId
            // Unlike the "violation" branch, the plaza here prefers exitPlaza and falls back to
            // facility.
            values = listOf(
                violation?.dateAndTime, violation?.exitPlaza ?: violation?.facility, violation?.lane,
                listOfNotNull(violation?.licensePlateNumber, violation?.licensePlateState).joinToString(" "),
                AppUtils.formatCurrency(violation?.tollAmount), AppUtils.formatCurrency(violation?.feeAmount),
                AppUtils.formatCurrency(violation?.amountDue), AppUtils.getStatusLabel(violation?.status)
            )
        }
        // The title shows the violation number, or the plate when there is none. The toll-bill
        // branch never sets violationNumber, so a toll transaction always shows its plate.
        view.findViewById<CMTextView>(R.id.toolbar_title).text = violationNumber ?: plateNumber
        val valueIds = listOf(R.id.txt_date_time_value, R.id.txt_plaza_value, R.id.txt_lane_value, R.id.txt_plate_value,
            R.id.txt_toll_amount_value, R.id.txt_fee_value, R.id.txt_amount_due_value, R.id.txt_status_value)
        // Writes values[index] into the index-th value view, relying on the order fixed above.
        valueIds.forEachIndexed { index, id -> view.findViewById<CMTextView>(id).text = values[index] }
        val imagesButton = view.findViewById<CMButton>(R.id.btn_view_image)
        imagesButton.text = StringResources.getString("global_view_image")
        // Kind 0 opens the photos from the fields set above.
        imagesButton.setOnClickListener(PlateSelectionClickListener(this, 0))
        val disputeButton = view.findViewById<CMButton>(R.id.btn_dispute)
        disputeButton.text = StringResources.getString("pay_bill_dispute")
        // Disputes are offered only for violations that are still open. Toll-bill and
        // closed-violation transactions hide the button.
        disputeButton.visibility = if (isFromTolls || isFromClosedViolations) View.GONE else View.VISIBLE
        // The listener is attached even when the button is hidden, but a GONE view cannot be
        // tapped.
        disputeButton.setOnClickListener(PlateSelectionClickListener(this, 1))
    }
}
