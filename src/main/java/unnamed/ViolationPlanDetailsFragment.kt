/*
 * Shows one violation resolution plan, taken from the arguments under "violationResolution",
 * together with the first entry of the returned payment methods, and starts the invoice flow for
 * that plan. init binds the views, fills the plan fields and creates a PaymentPresenter whose
 * listener holds this fragment as callback. onStart shows the progress dialog and asks that
 * presenter for the plan's details. onSuccess hides the dialog and fills the card view.
 * onPaymentDone sends a violation invoice inquiry, and onInvoicePresented stores the returned ids
 * in AppConfig and replaces the screen with a TollViolationBillFragment.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.PaymentBaseFragment

class ViolationPlanDetailsFragment :
    PaymentBaseFragment(),
    PaymentMethodsCallback {
    /**
     * Set in init; init and onStart also read the same parcelable again into locals.
     */
    var plan: ProfileModel.ViolResolutionPlanList? = null

    /**
     * Both are set by onSuccess from the first entry of cardsList only, and keep their old values
     * when the list is empty or missing.
     */
    var selectedCard: PaymentMethodsHierarchyModel.Cards? = null
    var isBankAccount: Boolean = false

    override fun getResourceId(): Int = R.layout.fragment_vrp_transaction_details

    var titleText: CMTextView? = null
    lateinit var setupVrpButton: RelativeLayout
    lateinit var cardView: CardView
    lateinit var planText: CMTextView
    lateinit var cardImage: CMImageView
    lateinit var cardNameText: CMTextView
    lateinit var cardNumberText: CMTextView
    lateinit var routingNumberText: CMTextView
    /**
     * Created in init; onStart's ?. call skips loading while it is null.
     */
    var presenter: PaymentPresenter? = null

    override fun init(view: View) {
        plan = arguments?.getParcelable("violationResolution")
        titleText = view.findViewById(R.id.toolbar_title)
        titleText?.setTextColor(mActivity!!.getColor(R.color.colorBlack))
        setupVrpButton = view.findViewById(R.id.btn_set_up_vrp)
        cardView = view.findViewById(R.id.layout_vehicle_item)
        planText = view.findViewById(R.id.txt_plan)
        cardImage = view.findViewById(R.id.img_card)
        cardNameText = view.findViewById(R.id.tv_card_name)
        cardNumberText = view.findViewById(R.id.tv_card_number)
        routingNumberText = view.findViewById(R.id.tv_routing_number)
        planText.text = StringResources.getLabel("pay_bill_pay_plan_amount")

        setupVrpButton.setOnClickListener(ViolationPlanClickListener(this, 0))
        // fails fast when no activity is attached
        mActivity!!
        // The presenter's listener holds this fragment as its PaymentMethodsCallback.
        presenter =
            PaymentPresenter().apply {
                listener =
                    PaymentPresenterListener().apply {
                        callback = this@ViolationPlanDetailsFragment
                    }
            }

        val violResolutionPlanList: ProfileModel.ViolResolutionPlanList? =
            arguments?.getParcelable("violationResolution")
        titleText?.setText("Plan Details")
        view.findViewById<TextView>(R.id.txt_transaction_amount_val).text =
            AppUtils.formatCurrency(violResolutionPlanList?.balance)
        view.findViewById<TextView>(R.id.tv_plan_number_val).text =
            violResolutionPlanList?.planID
        view.findViewById<TextView>(R.id.tv_creation_date_val).text =
            violResolutionPlanList?.createdDate
        view.findViewById<TextView>(R.id.tv_monthly_payment_date_val).text =
            AppUtils.formatCurrency(violResolutionPlanList?.monthlyPayAmt)
        // A paymentDuration of 12 shows as "12 months"; with a null plan or duration, the template
        // renders "null months".
        view.findViewById<TextView>(R.id.tv_payment_duration_val).text =
            "${violResolutionPlanList?.paymentDuration} months"
        view.findViewById<TextView>(R.id.tv_next_payment_date_val).text =
            violResolutionPlanList?.nextPaymentDate
        view.findViewById<TextView>(R.id.tv_plan_end_date_val).text =
            violResolutionPlanList?.planEndDate

        // Each call labels the given text view and returns the next label view.
        val planNumberLabel =
            ViewLabelUtils.findLabeledView(
                "avrp_plan_total_due",
                view.findViewById<CMTextView>(R.id.txt_transaction_amount),
                view,
                R.id.txt_plan_number,
            ) as CMTextView
        // planNumberLabel is the txt_plan_number view. This call labels it "plan_number" and
        // returns the creation-date view, and each later call works one step further down. Each as
        // CMTextView cast throws ClassCastException if the returned view is another type.
        val creationDateLabel =
            ViewLabelUtils.findLabeledView("plan_number", planNumberLabel, view, R.id.txt_creation_date) as CMTextView
        val monthlyPaymentLabel =
            ViewLabelUtils.findLabeledView("creation_date", creationDateLabel, view, R.id.txt_monthly_payment_date) as CMTextView
        val paymentDurationLabel =
            ViewLabelUtils.findLabeledView("monthly_payment_amount", monthlyPaymentLabel, view, R.id.txt_payment_duration) as CMTextView
        val nextPaymentDateLabel =
            ViewLabelUtils.findLabeledView("payment_duration", paymentDurationLabel, view, R.id.txt_next_payment_date) as CMTextView
        val planEndDateLabel =
            ViewLabelUtils.findLabeledView("next_payment_date", nextPaymentDateLabel, view, R.id.txt_plan_end_date) as CMTextView
        // The chain returns the plan-end-date view without labeling it, so its label is set here.
        planEndDateLabel.text = StringResources.getLabel("plan_end_date")

        cardView.setOnClickListener(ViolationPlanClickListener(this, 1))
    }

    /**
     * Runs on every start, so each return to this fragment shows the dialog and reloads; a null
     * serviceId or planID is passed on as it is.
     */
    override fun onStart() {
        super.onStart()
        showProgressDialog()
        val violationResolution: ProfileModel.ViolResolutionPlanList? =
            arguments?.getParcelable("violationResolution")
        presenter?.loadPlanDetails(AppConfig.serviceId, violationResolution?.planID)
    }

    override fun onSuccess(response: PaymentMethodsHierarchyModel.Response?) {
        hideProgressDialog()
        // The card view is shown only when cardsList has at least one entry; with [bank account,
        // card], only the bank account is displayed.
        if (response?.creditCardListType != null && response.creditCardListType?.cardsList != null && response.creditCardListType?.cardsList!!.isNotEmpty()) {
            cardView.visibility = View.VISIBLE
            selectedCard = response.creditCardListType?.cardsList!![0]
            // The first entry's bankAccount must be non-null here, or !! throws
            // NullPointerException.
            isBankAccount = response.creditCardListType?.cardsList?.get(0)?.bankAccount!!
            if (response.creditCardListType?.cardsList?.get(0)?.bankAccount == true) {
                cardImage.setImageResource(R.drawable.ic_bank)
                cardNameText.text = response.creditCardListType?.cardsList?.get(0)?.bankAccountType
                cardNumberText.text = response.creditCardListType?.cardsList?.get(0)?.bankAccountNumber
                // The routing label falls back to an empty string when StringResources.labels is
                // null.
                ViewUtils.setJoinedText(
                    StringResources.labels?.optString("routing_number") ?: "",
                    ": ",
                    response.creditCardListType?.cardsList?.get(0)?.bankRoutingNumber,
                    routingNumberText,
                )
                routingNumberText.visibility = View.VISIBLE
            } else {
                // A first entry with bankAccount false takes this branch, which hides the routing
                // line.
                cardImage.setImageDrawable(mActivity!!.getDrawable(R.drawable.paynow_icon))
                routingNumberText.visibility = View.GONE
                cardNameText.text = response.creditCardListType?.cardsList?.get(0)?.cardType
                cardNumberText.text = response.creditCardListType?.cardsList?.get(0)?.cardNumber
            }
        } else {
            cardView.visibility = View.GONE
        }
    }

    override fun onPaymentDone() {
        // Clears is_logged_in with commit, which writes synchronously, before any inquiry starts;
        // nothing is written when no activity is attached.
        val editor = mActivity?.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)?.edit()
        editor?.putBoolean("is_logged_in", false)
        editor?.commit()
        val violationResolutionPlanList =
            arguments?.getParcelable<ProfileModel.ViolResolutionPlanList>(
                "violationResolution",
            )
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            // toString on a null planID yields the text "null", and that text is sent as the plan
            // id; the same holds for planEmail.
            val planId: String = violationResolutionPlanList?.planID.toString()
            val planEmail: String = violationResolutionPlanList?.planEmail.toString()

            showProgressDialog()
            // paymentBridge comes from the base class; while it is null, no request is sent.
            val bridge = paymentBridge
            if (bridge != null) {
                // Fixed to REMOTE, so a PaymentRequestDispatcher with the bridge's responseHandler
                // as listener sends the request.
                val dataSource = DataSource.REMOTE
                val callback = bridge.responseHandler
                val handler: PaymentRequestHandler =
                    when (dataSource) {
                        DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = callback }
                        DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = callback }
                    }

                val request =
                    InvoiceInquiryModel.Request(
                        null,
                        null,
                        planId,
                        planEmail,
                    )

                // The first two request fields stay null, so the plan id and email are the only
                // values passed in.
                handler.submitInvoiceInquiry(request.apply { action = "violationInvoiceInquiry" })
            }
        } else {
            // fails fast when no activity is attached
            mActivity!!
            // Without a network connection, no request is made and only the connection error
            // dialog appears.
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null,
            )
        }
    }

    override fun resetFragmentStack() {
    }

    override fun onAccountError(responce: NzError.ErrorResponce) {
        // Does nothing when the fragment has no activity.
        mActivity?.showErrorResponse(responce)
    }

    override fun onInvoicePresented(model: InvoiceInquiryModel.PresentationModel) {
        // These AppConfig values are global, so the new serviceId replaces the old one app-wide
        // and is also what the bill fragment receives.
        AppConfig.serviceId = model.response?.serviceId
        AppConfig.paymentSessionId = model.response?.paymentSessionId

        val billingFragment = TollViolationBillFragment()
        val bundle =
            Bundle().apply {
                // Pass the necessary data to the fragment
                putString("serviceId", AppConfig.serviceId)
                putBoolean("isFromGuestViolations", true)
                putBoolean("isFromAvrp", true)
            }
        billingFragment.arguments = bundle
        // Swaps the frameLayout content for the bill fragment under the given tag.
        replaceFragment(
            R.id.frameLayout,
            billingFragment,
            "ViolationBillWorkFlowFragment",
            false,
        )
    }
}
