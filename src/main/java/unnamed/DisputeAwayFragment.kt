/*
 * Shows a dispute confirmation screen built from two optional lists passed in the fragment
 * arguments. For each violation or toll bill entry it inflates one expandable item, fills the
 * item's values and captions from the entry and the shared label strings, and adds it to one
 * vertical container. The screen title and message change depending on whether a violation list
 * was passed. Continue and Cancel share one click listener type, onResume moves accessibility
 * focus to the back button after a delay, and onSubmitStarted picks a confirmation text from the
 * "From" argument before showing the success message.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class DisputeAwayFragment : BaseDisputeFragment() {

    /**
     * Filled from the "ViolationListC" argument in init and stays null when that key is missing,
     * in which case no violation items are drawn and the toll bill wording is used.
     */
    var violationList: ArrayList<ViolationDisputeCHomeModel.ViolationPayment>? = null
    /**
     * Filled from "tollBillListC". Both lists may arrive together, and then the violation items
     * come first in the container.
     */
    var tollBillList: ArrayList<InvoiceDisputeCHomeModel.InvoicePayment>? =  null
    /**
     * Receives one inflated item per list entry. It is assigned in init, so reading it before init
     * runs throws.
     */
    lateinit var llViolations: LinearLayout

    var isLoggedIn = false
    var emailId = ""
    var accountName = ""
    /**
     * The layout returned here must contain ll_violations, the toolbar texts and both buttons that
     * init looks up.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_violation_dispute_away
    }

    /**
     * Binds everything in one pass: it reads the arguments, builds all items, then sets the screen
     * texts and button listeners. The container is never cleared here, so a second run on the same
     * view would append every item again.
     */
    override fun init(view: View) {

        llViolations = view.findViewById(R.id.ll_violations)
        // mActivity must be attached at this point, because the !! throws otherwise. The flag is
        // false when the preference was never written.
        isLoggedIn = mActivity!!.getSharedPreferences(
            "EzPassPref",
            Context.MODE_PRIVATE
        ).getBoolean("is_logged_in", false)


        emailId = arguments?.getString("emailId") ?: ""
        accountName = arguments?.getString("accountName") ?: ""

        // getParcelableArrayList returns null when the key is absent, and the null checks below
        // rely on that.
        violationList = arguments?.getParcelableArrayList("ViolationListC")
        tollBillList = arguments?.getParcelableArrayList("tollBillListC")

        violationList?.let {
            for (i in 0 until it.size) {
                val model = violationList?.get(i)

                // Inflating with a null parent drops the layout_ attributes on the item's root, so
                // the container's default layout params apply when the item is added.
                val viewItem =
                    LayoutInflater.from(mActivity).inflate(R.layout.violation_resolution_item, null)

                viewItem.findViewById<CMTextView>(R.id.txt_violation_number).text =
                    model?.violationNumber
                // Each bindAmount call fills the given view and returns the view with the next id
                val txtViolationAmount = viewItem.findViewById<CMTextView>(R.id.txt_violation_amount)
                // These calls are chained. The amount due is written into txt_violation_amount,
                // the returned total-billed view gets the same amount in the next call, and the
                // view found after that, the plate value, gets the plate number as plain text.
                val txtTotalBilledValue = ViewUtils.setCurrencyTextAndFind(
                    model?.amountDue, txtViolationAmount, viewItem, R.id.txt_total_billed_value
                ) as CMTextView
                (ViewUtils.setCurrencyTextAndFind(
                    model?.amountDue, txtTotalBilledValue, viewItem, R.id.txt_licence_plate_value
                ) as CMTextView).text = model?.plateNumber
                viewItem.findViewById<CMTextView>(R.id.txt_status).text =
                    AppUtils.getStatusLabel(model?.status)
                viewItem.findViewById<CMTextView>(R.id.txt_state_value).text =
                    model?.state
                viewItem.findViewById<CMTextView>(R.id.txt_interchange_no_value).text =
                    model?.facility
                val txtTollAmountValue = viewItem.findViewById<CMTextView>(R.id.txt_toll_amount_value)
                // The fee rows use the same chaining. tollAmount goes into the toll amount view,
                // fee into the total fee view and nsfAmount into the NSF view. The last view
                // returned is the violation number view, which gets a spoken description of that
                // number.
                val txtTotalFeeAmount = ViewUtils.setCurrencyTextAndFind(
                    model?.tollAmount, txtTollAmountValue, viewItem, R.id.txt_total_fee_amount
                ) as CMTextView
                val txtTotalNsfFeeAmount = ViewUtils.setCurrencyTextAndFind(
                    model?.fee, txtTotalFeeAmount, viewItem, R.id.txt_total_nsffee_amount
                ) as CMTextView
                (ViewUtils.setCurrencyTextAndFind(
                    model?.nsfAmount, txtTotalNsfFeeAmount, viewItem, R.id.txt_violation_number
                ) as CMTextView).contentDescription =
                AccessibilityUtils.toContentDescription(model?.violationNumber ?: "")

                // Splits on single spaces. A value with one space gives a date part and a time
                // part. With more spaces only the first two parts are shown. With no space the
                // whole string goes into the date field, and a null value leaves both fields
                // unchanged.
                val dateList = model?.dateAndTime?.split(" ")
                if (dateList != null) {
                    if (dateList.size > 1) {
                        viewItem.findViewById<CMTextView>(R.id.txt_bill_date_value).text =
                            dateList.get(0)
                        viewItem.findViewById<CMTextView>(R.id.txt_time_value).text =
                            dateList.get(1)
                    } else {
                        viewItem.findViewById<CMTextView>(R.id.txt_bill_date_value).text =
                            model?.dateAndTime
                    }
                }
                val plateNumber = model?.plateNumber
                val imgDownArrow = viewItem.findViewById<CMImageView>(R.id.img_down_arrow)
                // When the shared label set is null, the description becomes empty text.
                imgDownArrow.setContentDescription(StringResources.labels?.optString("expand_arrow")?:"")
                val imgUpArrow = viewItem.findViewById<CMImageView>(R.id.img_up_arrow)
                imgUpArrow.setContentDescription(StringResources.labels?.optString("collapse_arrow")?:"")
                // Each arrow gets a listener bound to this item's view with its own code.
                // Violations use 7 and 8, and toll bills below use 5 and 6.
                viewItem.findViewById<CMImageView>(R.id.img_up_arrow)
                    .setOnClickListener(ExpandCollapseClickListener2(viewItem, 7))
                viewItem.findViewById<CMImageView>(R.id.img_down_arrow)
                    .setOnClickListener(ExpandCollapseClickListener2(viewItem, 8))

                // The captions use safe calls, so if the layout lacks one of these ids that
                // caption is skipped instead of throwing.
                viewItem.findViewById<CMTextView>(R.id.txt_total_billed)
                    ?.setText(StringResources.labels?.optString("violation_total_billed")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_licence_plate)
                    ?.setText(StringResources.labels?.optString("global_license_plate")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_state)
                    ?.setText(StringResources.labels?.optString("global_state")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_interchange_no)
                    ?.setText(StringResources.labels?.optString("global_facility")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_bill_date)
                    ?.setText(StringResources.labels?.optString("global_date")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_time)
                    ?.setText(StringResources.labels?.optString("global_time")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_toll_amount)
                    ?.setText(StringResources.labels?.optString("pay_bill_toll_amount")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_total_fee)
                    ?.setText(StringResources.labels?.optString("pay_bill_fee")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_total_nsffee)
                    ?.setText(StringResources.labels?.optString("pay_bill_nsf_fee")?:"")
                // Items are appended in list order below any items already in the container.
                llViolations.addView(viewItem)
            }
        }

        tollBillList?.let {
            for (i in 0 until it.size) {

                // The same item layout is reused for toll bills. Several rows here carry other
                // data than their ids suggest, and the captions set below are changed to match.
                val model = tollBillList?.get(i)

                val viewItem =
                    LayoutInflater.from(mActivity).inflate(R.layout.violation_resolution_item, null)

                viewItem.findViewById<CMTextView>(R.id.txt_violation_number).text =
                    model?.invoiceNumber
                val txtViolationAmount = viewItem.findViewById<CMTextView>(R.id.txt_violation_amount)
                // Uses the same chaining as the violation branch. The total due fills both the
                // amount view and the total billed view, then the plate value view gets the plate
                // text.
                val txtTotalBilledValue = ViewUtils.setCurrencyTextAndFind(
                    model?.totalAmountDue, txtViolationAmount, viewItem, R.id.txt_total_billed_value
                ) as CMTextView
                (ViewUtils.setCurrencyTextAndFind(
                    model?.totalAmountDue, txtTotalBilledValue, viewItem, R.id.txt_licence_plate_value
                ) as CMTextView).text = model?.licensePlateNumber
                viewItem.findViewById<CMTextView>(R.id.txt_status).text =
                    AppUtils.getStatusLabel(model?.invoiceStatus)
                viewItem.findViewById<CMTextView>(R.id.txt_state_value).text =
                    model?.licenseState
                val txtInterchangeNoValue = viewItem.findViewById<CMTextView>(R.id.txt_interchange_no_value)
                // In this branch the facility row shows civilPenaltyFees, the toll amount row
                // shows newTolls, the bill date row shows otherInvFees, and the time row receives
                // invoiceDate as plain text.
                val txtTollAmountValue = ViewUtils.setCurrencyTextAndFind(
                    model?.civilPenaltyFees, txtInterchangeNoValue, viewItem, R.id.txt_toll_amount_value
                ) as CMTextView
                val txtBillDateValue = ViewUtils.setCurrencyTextAndFind(
                    model?.newTolls, txtTollAmountValue, viewItem, R.id.txt_bill_date_value
                ) as CMTextView
                (ViewUtils.setCurrencyTextAndFind(
                    model?.otherInvFees, txtBillDateValue, viewItem, R.id.txt_time_value
                ) as CMTextView).text = model?.invoiceDate
                val plateNumber = model?.licensePlateNumber
                val imgDownArrow = viewItem.findViewById<CMImageView>(R.id.img_down_arrow)
                imgDownArrow.setContentDescription(StringResources.labels?.optString("expand_arrow")?:"")
                val imgUpArrow = viewItem.findViewById<CMImageView>(R.id.img_up_arrow)
                imgUpArrow.setContentDescription(StringResources.labels?.optString("collapse_arrow")?:"")
                // Unlike the violation branch, the number view is looked up directly here to set
                // its spoken description.
                viewItem.findViewById<CMTextView>(R.id.txt_violation_number).contentDescription =
                    AccessibilityUtils.toContentDescription(model?.invoiceNumber ?: "")
                viewItem.findViewById<CMImageView>(R.id.img_up_arrow)
                    .setOnClickListener(ExpandCollapseClickListener2(viewItem, 5))
                viewItem.findViewById<CMImageView>(R.id.img_down_arrow)
                    .setOnClickListener(ExpandCollapseClickListener2(viewItem, 6))

                viewItem.findViewById<CMTextView>(R.id.txt_total_billed)
                    ?.setText(StringResources.labels?.optString("violation_total_billed")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_licence_plate)
                    ?.setText(StringResources.labels?.optString("global_license_plate")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_state)
                    ?.setText(StringResources.labels?.optString("global_state")?:"")
                // Captions for the reused rows: the facility row is labelled as fee, the bill date
                // row as NSF fee and the time row as toll bill date. This branch sets no caption
                // for txt_total_fee or txt_total_nsffee.
                viewItem.findViewById<CMTextView>(R.id.txt_interchange_no)
                    ?.setText(StringResources.labels?.optString("pay_bill_fee")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_bill_date)
                    ?.setText(StringResources.labels?.optString("pay_bill_nsf_fee")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_time)
                    ?.setText(StringResources.labels?.optString("toll_bill_date")?:"")
                viewItem.findViewById<CMTextView>(R.id.txt_toll_amount)
                    ?.setText(StringResources.labels?.optString("pay_bill_toll_amount")?:"")
                llViolations.addView(viewItem)
            }
        }


        // Only whether violationList is null decides the wording. An empty violation list still
        // gets the violation texts, and when both lists are present the violation texts are used.
        if (violationList != null) {
            view.findViewById<CMTextView>(R.id.toolbar_title).text =
                (StringResources.labels?.optString("dispute_violation_resolution_request")?:"")
            view.findViewById<CMTextView>(R.id.txt_message).text =
                (StringResources.labels?.optString("dispute_verify_and_click_continue")?:"")
            view.findViewById<CMTextView>(R.id.toll_bills_due_text).text =
                (StringResources.labels?.optString("dispute_violation_and_tolls_due")?:"")
            view.findViewById<CMButton>(R.id.btn_continue).text = (StringResources.labels?.optString("global_continue")?:"")
            view.findViewById<CMButton>(R.id.btn_cancel).text = (StringResources.labels?.optString("global_cancel")?:"")
        } else {
            view.findViewById<CMTextView>(R.id.toolbar_title).text = (StringResources.labels?.optString("dispute_toll_bill_resolution_request")?:"")
            view.findViewById<CMTextView>(R.id.txt_message).text = (StringResources.labels?.optString("dispute_verify_and_click_continue")?:"")
            view.findViewById<CMTextView>(R.id.toll_bills_due_text).text = (StringResources.labels?.optString("dispute_toll_bills_due")?:"")
            view.findViewById<CMButton>(R.id.btn_continue).text = (StringResources.labels?.optString("global_continue")?:"")
            view.findViewById<CMButton>(R.id.btn_cancel).text = (StringResources.labels?.optString("global_cancel")?:"")
        }

        // Both buttons use the same listener type, which receives this fragment and a code: 0 for
        // Continue and 1 for Cancel.
        view.findViewById<CMButton>(R.id.btn_continue).setOnClickListener(
            DisputeAwayClickListener(this, 0)
        )

        view.findViewById<CMButton>(R.id.btn_cancel).setOnClickListener(
            DisputeAwayClickListener(this, 1)
        )
    }

    /**
     * Runs on every resume, so focus moves back to the back button each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        // The block runs in the view lifecycle scope, so the delayed work is cancelled if the view
        // is destroyed first. The view can still be null inside it, which is why the calls below
        // are safe calls.
        AbstractHelper.asyncWithDefault(viewLifecycleOwner.lifecycleScope,
            null, {
                // Once the screen has settled, screen readers start from the back button.
                kotlinx.coroutines.delay(600)
                view?.findViewById<View>(R.id.back)?.let { back ->
                    back.requestFocus()
                    // Sending TYPE_VIEW_FOCUSED right after requestFocus makes screen readers
                    // announce the back button.
                    back.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }, 3)
    }

    /**
     * Chooses the confirmation text from the "From" argument. Only the exact value "Violation"
     * selects the violation message. Any other value, or a missing argument, keeps the toll bill
     * message.
     */
    override fun onSubmitStarted() {
        var successMessage =
            StringResources.labels?.optString("global_toll_bill_resolution_confirmation") ?: ""
        if (("Violation" == arguments?.getString("From"))) successMessage =
            StringResources.labels?.optString("global_violation_resolution_confirmation") ?: ""

        // The second text is fixed for this away flow, and the remaining arguments are passed as
        // empty strings or null.
        showSuccessMessage(successMessage,
        StringResources.labels?.optString("dispute_c_away_success")?:"", "", "", "", "", null, "")
    }

}
