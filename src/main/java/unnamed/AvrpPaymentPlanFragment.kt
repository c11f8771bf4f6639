/*
 * Shows a payment-plan selection screen built from an AvrpResponse passed in the fragment
 * arguments. init looks up the views and reads the response and the sign-in request from the
 * arguments. It copies the first payment option and the first day option into string fields, then
 * calls bindPlanSelection to fill the labels, the amounts, up to three plan cards and the day
 * radio buttons. Plan rows, the continue button, cancel and the change-initial-payment link each
 * get a listener that is handed this fragment. A later resolution response with status "0" merges
 * new payment options, applies pendingPrePlanAmt and rebinds; other statuses show a dialog or an
 * alert.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse.AvrpResponse
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel.AvrpSignInRequest
import com.rentatro.njezpass.presentation.utils.customview.CMRadioButton
import com.rentatro.njezpass.presentation.utils.customview.CMRadioGroup
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class AvrpPaymentPlanFragment : ViolationInvoiceFragment() {

    /**
     * Kept from init so onResolutionResponse can rebind the same view tree later; while it is
     * still null, that rebind is skipped.
     */
    var rootView: View? = null
    lateinit var tvTotalAmount: CMTextView
    lateinit var tvTotalDue: CMTextView
    lateinit var tvTollBillDescription: CMTextView
    lateinit var tvTollBillDescription1: CMTextView
    lateinit var titleEZPassAccount: CMTextView
    lateinit var valueEZPassAccount: CMTextView
    lateinit var titleInitialPaymentAccount: CMTextView
    lateinit var valueInitialPaymentAccount: CMTextView
    lateinit var titlePaymentPlanAmount: CMTextView
    lateinit var valuePaymentPlanAmount: CMTextView
    lateinit var tvMonthlyPaymentPlan: CMTextView
    lateinit var tvPaymentDuration: CMTextView
    lateinit var tvContinueConfirmation: CMTextView
    lateinit var tvDayOfPayment: CMTextView
    lateinit var tvChangeInitialPaymentPlan: CMTextView
    lateinit var rgPaymentPlanOptions: CMRadioGroup
    lateinit var llmpp1: LinearLayout
    lateinit var llmpp2: LinearLayout
    lateinit var llmpp3: LinearLayout
    @JvmField
    var rbPaymentFirst: CMRadioButton? = null
    @JvmField
    var rbPaymentSecond: CMRadioButton? = null
    @JvmField
    var rbPaymentThird: CMRadioButton? = null
    var cardViewFirst: CardView? = null
    var cardViewSecond: CardView? = null
    var cardViewThird: CardView? = null
    /**
     * Read from the "avrpResponse" argument in init, and read again from the arguments on each
     * successful resolution response before being patched.
     */
    @JvmField
    var avrpResponse: AvrpResponse? = null
    @JvmField
    var avrpRequest: AvrpSignInRequest? = null
    lateinit var btnContinue: CMButton
    lateinit var tvCancel: CMTextView
    /**
     * Starts empty and is refreshed from the first entry of paymentOptionsList in init and after a
     * status "0" response; a null property becomes the text "null" through Kotlin's
     * Any?.toString().
     */
    @JvmField
    var payOption: String = ""
    @JvmField
    var paymentDuration: String = ""
    @JvmField
    var monthlyPayment: String = ""
    /**
     * Filled from the first entry of dayOptionsList in init only; it stays empty when that list is
     * null or empty.
     */
    @JvmField
    var dayOption: String = ""
    @JvmField
    var paymentDay: String = ""
    /**
     * Initial payment amount currently applied; empty when the response carries no prePlanAmt, and
     * replaced by pendingPrePlanAmt on a successful resolution response.
     */
    @JvmField
    var prePlanAmt: String = ""
    /**
     * Only read in this class: onResolutionResponse copies it into prePlanAmt and into the
     * response's prePlanAmt on success.
     */
    @JvmField
    var pendingPrePlanAmt: String = ""

    override fun getResourceId(): Int = R.layout.fragment_avrp_payment_plan_selection

    /**
     * Every lateinit view must be assigned before bindPlanSelection runs, because reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    override fun init(view: View) {
        rootView = view
        val btnBack = view.findViewById<ImageView>(R.id.back)
        btnBack.visibility = View.GONE
        tvTotalAmount = view.findViewById(R.id.tv_total_amount)
        tvTotalDue = view.findViewById(R.id.tv_total_amount_due)
        tvTollBillDescription = view.findViewById(R.id.toll_payment_plan_desciption)
        tvTollBillDescription1 = view.findViewById(R.id.payment_plan_desciption2)
        titleEZPassAccount = view.findViewById(R.id.title_ez_pass_account)
        valueEZPassAccount = view.findViewById(R.id.value_ez_pass_account)
        titleInitialPaymentAccount = view.findViewById(R.id.title_initial_payment_amount)
        valueInitialPaymentAccount = view.findViewById(R.id.value_initial_payment_amount)
        titlePaymentPlanAmount = view.findViewById(R.id.title_payment_plan_amount)
        valuePaymentPlanAmount = view.findViewById(R.id.value_payment_plan_amount)
        tvMonthlyPaymentPlan = view.findViewById(R.id.tv_monthly_pp)
        tvPaymentDuration = view.findViewById(R.id.tv_payment_duration)
        tvDayOfPayment = view.findViewById(R.id.tv_day_of_payment)
        rgPaymentPlanOptions = view.findViewById(R.id.rg_payment_plan_options)
        llmpp1 = view.findViewById(R.id.ll_mpp1)
        llmpp2 = view.findViewById(R.id.ll_mpp2)
        llmpp3 = view.findViewById(R.id.ll_mpp3)
        rbPaymentFirst = view.findViewById(R.id.rb_payment_first)
        rbPaymentSecond = view.findViewById(R.id.rb_payment_second)
        rbPaymentThird = view.findViewById(R.id.rb_payment_third)
        tvContinueConfirmation = view.findViewById(R.id.tv_continue_confirmation)
        btnContinue = view.findViewById(R.id.btn_continue)
        tvCancel = view.findViewById(R.id.txt_cancel)
        tvChangeInitialPaymentPlan = view.findViewById(R.id.change_initial_payment_text)
        cardViewFirst = view.findViewById(R.id.card_view_first)
        cardViewSecond = view.findViewById(R.id.card_view_second)
        cardViewThird = view.findViewById(R.id.card_view_third)
        // Cancel is hidden, but its listener (index 0) stays attached, as does the
        // change-initial-payment listener (index 1) attached at the end of init.
        tvCancel.visibility = View.GONE
        tvCancel.setOnClickListener(InitialPaymentClickListener(this, 0))
        // arguments may be null, which leaves both fields null; a non-null value of another type
        // makes the nullable cast throw ClassCastException.
        avrpResponse = arguments?.getSerializable("avrpResponse") as AvrpResponse?
        avrpRequest = arguments?.getSerializable("avrpReq") as AvrpSignInRequest?
        if (avrpResponse?.resolutionPlanDetails?.paymentOptionsList?.isNotEmpty() == true) {
            payOption =
                avrpResponse?.resolutionPlanDetails?.paymentOptionsList?.get(0)?.payOption.toString()
            paymentDuration =
                avrpResponse?.resolutionPlanDetails?.paymentOptionsList?.get(0)?.paymentDuration.toString()
            monthlyPayment =
                avrpResponse?.resolutionPlanDetails?.paymentOptionsList?.get(0)?.monthlyPayment.toString()
        }
        if (avrpResponse?.resolutionPlanDetails?.dayOptionsList?.isNotEmpty() == true) {
            dayOption =
                avrpResponse?.resolutionPlanDetails?.dayOptionsList?.get(0)?.dayOption.toString()
            paymentDay =
                avrpResponse?.resolutionPlanDetails?.dayOptionsList?.get(0)?.paymentDay.toString()
        }
        prePlanAmt = avrpResponse?.resolutionPlanDetails?.prePlanAmt ?: ""
        bindPlanSelection(view, avrpResponse)
        tvChangeInitialPaymentPlan.setOnClickListener(InitialPaymentClickListener(this, 1))
    }

    /**
     * Fills every label and value from the response and can be called again, since each
     * setOnClickListener replaces the previous listener; each call also resets the highlight and
     * the radio choice to the first option.
     */
    fun bindPlanSelection(view: View, response: AvrpResponse?) {
        tvTotalAmount.text = AppUtils.formatCurrency(response?.resolutionPlanDetails?.totalDue)
        tvTotalDue.text = StringResources.getLabel("total_due")
        // Two description labels are joined with a blank line between them in one text view.
        tvTollBillDescription.text = StringResources.getLabel("vrp_plan_selection_description1") +
            "\n\n" + StringResources.getLabel("vrp_plan_selection_description2")
        tvTollBillDescription1.text = StringResources.getLabel("vrp_plan_selection_description3")
        titleEZPassAccount.text = StringResources.getLabel("ez_pass_account")
        valueEZPassAccount.text = response?.resolutionPlanDetails?.accountNumber
        tvChangeInitialPaymentPlan.text = StringResources.getLabel("change_initial_payment_plan")
        titleInitialPaymentAccount.text =
            StringResources.getLabel("initial_payment_amount") + ":"
        valueInitialPaymentAccount.text =
            AppUtils.formatCurrency(response?.resolutionPlanDetails?.prePlanAmt)
        titlePaymentPlanAmount.text =
            StringResources.getLabel("payment_plan_amount") + ":"
        valuePaymentPlanAmount.text =
            AppUtils.formatCurrency(response?.resolutionPlanDetails?.planAmt)
        tvMonthlyPaymentPlan.text =
            StringResources.getLabel("monthly_payment_plan") + ":"
        // One card per available option: a list of two entries shows the first two cards and hides
        // the third, and an empty or null list hides all three.
        if (response?.resolutionPlanDetails?.paymentOptionsList?.isNotEmpty() == true) {
            cardViewFirst?.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.amount1).text = java.lang.String.format(
                StringResources.getLabel("avrp_monthly_payment_text"),
                response.resolutionPlanDetails?.paymentOptionsList?.get(0)?.monthlyPayment,
                response.resolutionPlanDetails?.paymentOptionsList?.get(0)?.paymentDuration
            )
        } else {
            cardViewFirst?.visibility = View.GONE
        }
        // After the isNotEmpty() check is true, the list is known to be non-null, and the size
        // test decides whether index 1 exists.
        if (response?.resolutionPlanDetails?.paymentOptionsList?.isNotEmpty() == true && response.resolutionPlanDetails?.paymentOptionsList?.size!! > 1) {
            cardViewSecond?.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.amount2).text = java.lang.String.format(
                StringResources.getLabel("avrp_monthly_payment_text"),
                response.resolutionPlanDetails?.paymentOptionsList?.get(1)?.monthlyPayment,
                response.resolutionPlanDetails?.paymentOptionsList?.get(1)?.paymentDuration
            )
        } else {
            cardViewSecond?.visibility = View.GONE
        }
        if (response?.resolutionPlanDetails?.paymentOptionsList?.isNotEmpty() == true && response.resolutionPlanDetails?.paymentOptionsList?.size!! > 2) {
            cardViewThird?.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.amount3).text = java.lang.String.format(
                StringResources.getLabel("avrp_monthly_payment_text"),
                response.resolutionPlanDetails?.paymentOptionsList?.get(2)?.monthlyPayment,
                response.resolutionPlanDetails?.paymentOptionsList?.get(2)?.paymentDuration
            )
        } else {
            cardViewThird?.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.month1).text = StringResources.getLabel("month")
        view.findViewById<TextView>(R.id.month2).text = StringResources.getLabel("month")
        view.findViewById<TextView>(R.id.month3).text = StringResources.getLabel("month")
        llmpp1.setBackgroundColor(Color.parseColor("#009688"))
        // With paymentDuration 12 this gives the payment_duration label, then ": 12 ", then the
        // months label; with no options, only the label and ": " are shown.
        if (response?.resolutionPlanDetails?.paymentOptionsList?.isNotEmpty() == true) {
            val tempStr = StringResources.getLabel("payment_duration")
            tvPaymentDuration.text = tempStr + ": " +
                response?.resolutionPlanDetails?.paymentOptionsList?.get(0)?.paymentDuration + " " +
                StringResources.getLabel("months")
        } else {
            tvPaymentDuration.text =
                StringResources.getLabel("payment_duration") + ": "
        }
        tvDayOfPayment.text = StringResources.getLabel("day_of_payment") + ":"
        // get(0) cannot fail inside this non-empty check, while getOrNull leaves the second or
        // third button's text null when fewer than three day options exist.
        if (response?.resolutionPlanDetails?.dayOptionsList?.isNotEmpty() == true) {
            rbPaymentFirst?.text =
                response.resolutionPlanDetails?.dayOptionsList?.get(0)?.dayOptionText
            rbPaymentSecond?.text =
                response.resolutionPlanDetails?.dayOptionsList?.getOrNull(1)?.dayOptionText
            rbPaymentThird?.text =
                response.resolutionPlanDetails?.dayOptionsList?.getOrNull(2)?.dayOptionText
        }
        // The first day option is checked on every bind, so a rebind drops any earlier day choice.
        rgPaymentPlanOptions.check(R.id.rb_payment_first)
        tvContinueConfirmation.text = StringResources.getLabel("vrp_plan_selection_confirm_message")
        btnContinue.text = StringResources.getLabel("global_continue")
        tvCancel.text = StringResources.getLabel("global_cancel")
        // The first plan option starts out highlighted
        llmpp1.background = mActivity!!.getDrawable(R.drawable.rectangle_bg_border)
        view.findViewById<CMTextView>(R.id.amount1).setTextColor(Color.WHITE)
        view.findViewById<CMTextView>(R.id.month1).setTextColor(Color.WHITE)
        // The index given to each listener matches the position in paymentOptionsList that its
        // card shows.
        llmpp1.setOnClickListener(PaymentOptionClickListener(this, response, view, 0))
        llmpp2.setOnClickListener(PaymentOptionClickListener(this, response, view, 1))
        llmpp3.setOnClickListener(PaymentOptionClickListener(this, response, view, 2))
        btnContinue.setOnClickListener(ActionClickListener2(6, this, response))
    }

    /**
     * Status "0" rebuilds the screen, "1457" asks for confirmation with the server message, and
     * any other code shows a simple alert.
     */
    override fun onResolutionResponse(response: AvrpResponse) {
        if (response.statusCode == "0") {
            // Starts again from the argument copy, so only the options and the pending amount from
            // this response are applied on top of it.
            avrpResponse = arguments?.getSerializable("avrpResponse") as AvrpResponse?
            if (response.resolutionPlanDetails != null) {
                // Only a non-empty list replaces the current options; a null or empty list keeps
                // the previous ones.
                if (response.resolutionPlanDetails?.paymentOptionsList?.isNotEmpty() == true) {
                    avrpResponse?.resolutionPlanDetails?.paymentOptionsList =
                        response.resolutionPlanDetails?.paymentOptionsList!!
                }
            }
            // The pending amount is applied even when no new options arrived.
            avrpResponse?.resolutionPlanDetails?.prePlanAmt = pendingPrePlanAmt
            prePlanAmt = pendingPrePlanAmt
            if (avrpResponse?.resolutionPlanDetails?.paymentOptionsList?.isNotEmpty() == true) {
                payOption =
                    avrpResponse?.resolutionPlanDetails?.paymentOptionsList?.get(0)?.payOption.toString()
                paymentDuration =
                    avrpResponse?.resolutionPlanDetails?.paymentOptionsList?.get(0)?.paymentDuration.toString()
                monthlyPayment =
                    avrpResponse?.resolutionPlanDetails?.paymentOptionsList?.get(0)?.monthlyPayment.toString()
            }
            // Rebinding resets the highlight and the day selection to the first entries, which
            // matches the fields just refreshed from index 0.
            rootView?.let {
                bindPlanSelection(it, avrpResponse)
            }
            valueInitialPaymentAccount.text = AppUtils.formatCurrency(pendingPrePlanAmt)
            return
        } else if (response.statusCode == "1457") {
            val message = response.message
            mActivity!!
            // When labels is null, both button texts fall back to empty strings.
            CsBaseActivity.showConfirmDialog(
                requireActivity(), "VRP", message,
                StringResources.labels?.optString("global_continue") ?: "",
                StringResources.labels?.optString("global_cancel") ?: "", {
                }, {
                })
            return
        } else {
            // The alert is skipped when mActivity is null.
            mActivity?.showSimpleAlert(response.message)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
