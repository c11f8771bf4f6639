/*
 * Loads a violation statement and lets the user pick violations, or a payment plan they are
 * already under, to act on. init binds the views, turns every action off and calls loadViolations.
 * The presenter's answer arrives in onViolationDetailsLoaded, which rebuilds the list, the owner
 * block and the select-all box, and then calls bindPaymentPlans for the plan picker. The public
 * fields hold the state that other classes read: the running selected total, the plan on screen
 * and the amount picked for it. Notices are downloaded, saved as a PDF and handed to a viewer app.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Locale

/**
 * The violations of a guest violation session ("serviceId" argument, from the violation look-up or a
 * payment plan look-up) or of the signed-in account ("isFromLoginViolations"): totals, owner, the
 * list with notices, and the actions of PayBillClickListener: pay the selected violations (0), set
 * up a violation resolution plan for them (1), dispute them (2), pay a payment plan (3), close.
 */
class TollViolationBillFragment : ViolationInvoiceFragment(), PermissionGrantedListener {
    @JvmField var isFromLoginViolations = false
    @JvmField var isFromGuestViolations = false
    @JvmField var isLoggedIn = false
    @JvmField var isComingFrom = false
    @JvmField var isFromPaymentPlan = false
    @JvmField var responseModel: GetViolationDetailsModel.Response? = null
    @JvmField var violationResponse: GetViolationDetailsModel.ViolationResponse? = null
    @JvmField var violationAdapter: ViolationBillAdapter? = null
    /**
     * Running sum of the selected rows, changed only through addAmountToSelectedTotal and reset to
     * zero on every load.
     */
    @JvmField var totalSelectedAmount = 0.0
    @JvmField var avrpValidateRequest: AvrpViolationsValidateReq.AvrpViolationsValidateReq? = null
    @JvmField var paymentPlanInfoList: List<GetViolationDetailsModel.PaymentPlanInfoList>? = null
    @JvmField var violResolutionPlans: List<GetViolationDetailsModel.ViolResolutionPlanList>? = null
    /**
     * ID of the first resolution plan in the response, or null when there is none.
     */
    @JvmField var selectedPlanId: String? = null
    /**
     * ID of the first payment plan in the response, or null when there is none.
     */
    @JvmField var lastPlanId: String? = null
    /**
     * The plan now shown in the amounts text. onPlanAmountChosen does nothing while this is null.
     */
    @JvmField var planIdNumber: String? = null
    /**
     * "Y" when the first plan shown is a resolution plan. This picks which of the two radio groups
     * is visible.
     */
    @JvmField var paymentAllowedCode: String? = null
    @JvmField var planBalance: String? = null
    /**
     * Amount of the option picked for the plan on screen. It is null until an option is picked and
     * is cleared whenever the plan changes.
     */
    @JvmField var planSelectedPastDue: String? = null
    /**
     * Label of the picked option, one of "Past Due", "Total Due" or "Monthly Due".
     */
    @JvmField var previousSelectedTotalDue: String? = null
    var selectedViolation: GetViolationDetailsModel.Violation? = null

    /**
     * All lateinit views are assigned in init. Reading one before init runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cbSelectAll: CMCheckBox
    lateinit var txtTotalSelectedAmount: CMTextView
    lateinit var btnPaySelected: CMButton
    lateinit var btnDisputeSelected: CMButton
    lateinit var btnSetUpVrp: CMButton
    lateinit var btnPayPlanAmount: CMButton
    lateinit var rgPaymentPlanOptions: RadioGroup
    lateinit var rgAvrpPaymentPlanOptions: RadioGroup
    lateinit var rvViolationBillList: RecyclerView
    lateinit var ddPaymentPlan: CMDropDownView
    lateinit var tvPaymentPlanAmount: CMTextView

    override fun getResourceId(): Int = R.layout.fragment_toll_violation_bill_workflow

    override fun init(view: View) {
        arguments?.let {
            isFromLoginViolations = it.getBoolean("isFromLoginViolations")
            isFromGuestViolations = it.getBoolean("isFromGuestViolations")
            isComingFrom = it.getBoolean("isComingFrom")
        }
        // Stored sign-in state from the app's private preferences; it reads as false when the key
        // was never written.
        isLoggedIn = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
            .getBoolean("is_logged_in", false)
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getString("violations")
        view.findViewById<CMTextView>(R.id.tv_total_amount_due).text = StringResources.getString("pay_bill_total_amount_due")
        view.findViewById<CMTextView>(R.id.tv_toll_violation_bill_num).text = StringResources.getString("violation_number")
        view.findViewById<CMTextView>(R.id.tv_vehicle_owner_info).text = StringResources.getString("global_vehicle_owner_info")
        view.findViewById<CMTextView>(R.id.tv_item_title).text = StringResources.getString("global_violation(s)")
        view.findViewById<CMTextView>(R.id.tv_selected_amount_title).text = StringResources.getString("global_selected_amount")
        cbSelectAll = view.findViewById(R.id.cb_select_all)
        // The select-all label is upper-cased with the device locale.
        cbSelectAll.text = StringResources.getString("pay_bill_select_all").uppercase(Locale.getDefault())
        txtTotalSelectedAmount = view.findViewById(R.id.tv_selected_amount)
        txtTotalSelectedAmount.text = AppUtils.formatCurrency("0.0")
        rvViolationBillList = view.findViewById(R.id.rv_toll_bill_list)
        rvViolationBillList.layoutManager = LinearLayoutManager(mActivity)
        btnPaySelected = view.findViewById(R.id.btn_pay_selected)
        btnDisputeSelected = view.findViewById(R.id.btn_dispute_selected)
        btnSetUpVrp = view.findViewById(R.id.btn_set_up_vrp)
        btnPayPlanAmount = view.findViewById(R.id.btn_pay_plan_amount)
        btnPaySelected.text = StringResources.getString("pay_bill_pay_selected")
        btnDisputeSelected.text = StringResources.getString("pay_bill_dispute_selected")
        btnSetUpVrp.text = StringResources.getString("avrp_vrp_full_form")
        btnPayPlanAmount.text = StringResources.getString("pay_bill_pay_plan_amount")
        rgPaymentPlanOptions = view.findViewById(R.id.rg_payment_plan_options)
        rgAvrpPaymentPlanOptions = view.findViewById(R.id.rg_avrp_payment_plan_options)
        ddPaymentPlan = view.findViewById(R.id.dd_payment_plan)
        tvPaymentPlanAmount = view.findViewById(R.id.tv_payment_plan)
        view.findViewById<android.widget.RadioButton>(R.id.rb_past_due).text = StringResources.getString("payment_plan_past_due")
        view.findViewById<android.widget.RadioButton>(R.id.rb_total_due).text = StringResources.getString("payment_plan_total_due")
        view.findViewById<android.widget.RadioButton>(R.id.rb_monthly_due).text = StringResources.getString("payment_plan_monthly_due")
        view.findViewById<android.widget.RadioButton>(R.id.rb_additional_amount).text = StringResources.getString("payment_plan_additional_amount")
        // The plan block, both radio groups and the content start hidden. INVISIBLE on the parent
        // keeps its layout space until data arrives.
        view.findViewById<View>(R.id.ll_payment_plan).visibility = View.GONE
        rgPaymentPlanOptions.visibility = View.GONE
        rgAvrpPaymentPlanOptions.visibility = View.GONE
        view.findViewById<View>(R.id.ll_parent).visibility = View.INVISIBLE
        // The actions stay off until a load and a selection turn them on.
        btnPaySelected.disable()
        btnDisputeSelected.disable()
        btnSetUpVrp.disable()
        btnSetUpVrp.visibility = View.GONE
        btnPaySelected.setOnClickListener(PayBillClickListener(this, 0))
        btnSetUpVrp.setOnClickListener(PayBillClickListener(this, 1))
        btnDisputeSelected.setOnClickListener(PayBillClickListener(this, 2))
        btnPayPlanAmount.setOnClickListener(PayBillClickListener(this, 3))
        view.findViewById<View>(R.id.back).setOnClickListener(PayBillClickListener(this, 4))
        // Both radio groups share one handler; which plan it applies to comes from planIdNumber,
        // not from the group that fired.
        rgPaymentPlanOptions.setOnCheckedChangeListener { _, checkedId -> onPlanAmountChosen(checkedId) }
        rgAvrpPaymentPlanOptions.setOnCheckedChangeListener { _, checkedId -> onPlanAmountChosen(checkedId) }
        // Placeholder listener; each completed load replaces it with a fresh dispatcher.
        cbSelectAll.setOnCheckedChangeListener(CheckedChangeDispatcher(15, this))
        loadViolations()
    }

    /** The account's violations when signed in, else those of the guest session. */
    fun loadViolations() {
        showProgressDialog()
        // While this flag stays set, onResume does not start another load.
        isAPICalled = true
        AppState.isLoggedIn = isLoggedIn
        if (isFromLoginViolations) {
            // The signed-in path always uses the app-wide service ID and passes true.
            presenter?.getViolationDetails(AppConfig.serviceId, true)
        } else {
            // A guest session uses the "serviceId" argument, or falls back to the app-wide ID when
            // the argument is missing.
            presenter?.getViolationDetails(arguments?.getString("serviceId") ?: AppConfig.serviceId, false)
        }
    }

    /** Back on the list once a payment's confirmation has closed (isAPICalled cleared), it is loaded again. */
    override fun onResume() {
        super.onResume()
        if (!isAPICalled) loadViolations()
    }

    /**
     * Runs on each load and rebuilds the whole screen from the new response, so state left by an
     * earlier load is reset here.
     */
    override fun onViolationDetailsLoaded(model: GetViolationDetailsModel.PresentationModel) {
        val root = view1
        responseModel = model.response
        val response = model.response?.violationResponse
        violationResponse = response
        root.findViewById<View>(R.id.ll_parent).visibility = View.VISIBLE
        // Copied into a new ArrayList; a missing list becomes an empty one, which shows the
        // no-result text.
        val violations = ArrayList(response?.violationList.orEmpty())
        root.findViewById<CMTextView>(R.id.tv_toll_violation_bill_num_value).text = response?.violationNumber
        root.findViewById<CMTextView>(R.id.tv_total_amount_due_by).text =
            StringResources.getString("open_violations") + " " + (response?.openViolations ?: "-")
        val totalDue = response?.totalDue.orEmpty()
        // A negative total is shown in parentheses. For example, "-12.50" drops every '-' and
        // shows "(" + formatCurrency("12.50") + ")".
        root.findViewById<CMTextView>(R.id.tv_total_amount).text =
            if (totalDue.contains("-")) "(" + AppUtils.formatCurrency(totalDue.replace("-", "")) + ")" else AppUtils.formatCurrency(totalDue)
        // Owner block: name, the two address lines, then city, state and zip joined by spaces on
        // one line. Null or empty parts are dropped, so a missing state gives "city zip", and an
        // empty last line is skipped.
        val owner = listOf(response?.vehicleOwnerName, response?.addressOne, response?.addressTwo,
            listOf(response?.city, response?.state, response?.zipCode).filter { !it.isNullOrEmpty() }.joinToString(" "))
            .filter { !it.isNullOrEmpty() }.joinToString("\n")
        root.findViewById<CMTextView>(R.id.tv_vehicel_owner_info_value).text = owner
        val noData = root.findViewById<CMTextView>(R.id.txt_no_data_found)
        noData.text = StringResources.getString("global_no_result_found")
        noData.visibility = if (violations.isEmpty()) View.VISIBLE else View.GONE
        // The new adapter starts with nothing selected, so the total is zeroed to match.
        totalSelectedAmount = 0.0
        txtTotalSelectedAmount.text = AppUtils.formatCurrency("0.0")
        // One dispatcher instance is given both to the row listener and to the checkbox.
        val selectAllListener = CheckedChangeDispatcher(15, this)
        violationAdapter = ViolationBillAdapter(violations, this, true, true).also {
            it.listener = ViolationBillListener(this, selectAllListener)
        }
        rvViolationBillList.adapter = violationAdapter
        cbSelectAll.setOnCheckedChangeListener(selectAllListener)
        // This runs after the new listener is attached, so a box left checked by a previous load
        // is unchecked through it.
        cbSelectAll.isChecked = false
        listOf(btnPaySelected, btnDisputeSelected, btnSetUpVrp).forEach { it.disable() }
        // Select-all is usable only when at least one row has paymentAllowed "Y", compared without
        // regard to case.
        cbSelectAll.isEnabled = violations.any { "Y".equals(it.paymentAllowed, true) }
        // A resolution plan can be set up while any violation is eligible for one.
        val vrpEligible = violations.any { it.vrpEligible == "Y" }
        btnSetUpVrp.visibility = if (vrpEligible) View.VISIBLE else View.GONE
        val vrpNote = root.findViewById<CMTextView>(R.id.tv_need_to_set_up_violation_resolution_plan)
        vrpNote.visibility = if (vrpEligible) View.VISIBLE else View.GONE
        if (vrpEligible) {
            // The whole note becomes one link span. LinkMovementMethod is what lets a TextView
            // pass taps to that span.
            val text = SpannableString(AppUtils.parseHtml(StringResources.getString("need_to_set_up_violation_resolution_plan")))
            text.setSpan(BookingLinkSpan(this), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            vrpNote.text = text
            vrpNote.movementMethod = LinkMovementMethod.getInstance()
        }
        bindPaymentPlans(root, response)
    }

    /** The payment plans the violations are already under: a plan picker and the amount options. */
    private fun bindPaymentPlans(root: View, response: GetViolationDetailsModel.ViolationResponse?) {
        paymentPlanInfoList = response?.paymentPlanInfoList
        violResolutionPlans = response?.violResolutionPlanList
        val plans = paymentPlanInfoList.orEmpty()
        // With neither plan list present the plan block stays hidden, as init left it.
        if (plans.isEmpty() && violResolutionPlans.isNullOrEmpty()) return
        root.findViewById<View>(R.id.ll_payment_plan).visibility = View.VISIBLE
        val planIds = LinkedHashMap<String, String>()
        // A LinkedHashMap keeps the response order, and a repeated plan ID keeps a single entry.
        // Payment plans are listed before resolution plans, and each ID is both key and label.
        plans.forEach { plan -> plan.planID?.let { planIds[it] = it } }
        violResolutionPlans.orEmpty().forEach { plan -> plan.planID?.let { planIds[it] = it } }
        ddPaymentPlan.setHashMap(planIds)
        ddPaymentPlan.setDropDownItemSelectListener(PaymentPlanSelectionListener(this))
        // The first plan is the starting choice; a resolution plan of the account is paid with the
        // AVRP options.
        lastPlanId = plans.firstOrNull()?.planID
        selectedPlanId = violResolutionPlans?.firstOrNull()?.planID
        // If neither list has a first plan with an ID, nothing is preselected.
        val first = lastPlanId ?: selectedPlanId ?: return
        // Example: no payment plans and resolution plan R1 gives first = R1, code "Y", and the
        // resolution options are shown. Payment plan P1 with resolution plan R1 gives first = P1,
        // code null, and the regular options are shown.
        paymentAllowedCode = if (first == selectedPlanId) "Y" else null
        rgPaymentPlanOptions.visibility = if (paymentAllowedCode == "Y") View.GONE else View.VISIBLE
        rgAvrpPaymentPlanOptions.visibility = if (paymentAllowedCode == "Y") View.VISIBLE else View.GONE
        ddPaymentPlan.setSelectedDescription(first)
        updateAmountsForPlan(this, first)
    }

    /** A plan amount option was picked: the amount to pay and its name for the payment screens. */
    private fun onPlanAmountChosen(checkedId: Int) {
        val planId = planIdNumber ?: return
        // The plan ID is looked up in both lists; either lookup is null when the ID belongs only
        // to the other list.
        val info = paymentPlanInfoList?.firstOrNull { it.planID == planId }
        val plan = violResolutionPlans?.firstOrNull { it.planID == planId }
        when (checkedId) {
            R.id.rb_past_due -> {
                planSelectedPastDue = info?.pastDue
                previousSelectedTotalDue = "Past Due"
            }
            R.id.rb_total_due -> {
                planSelectedPastDue = info?.totalDue
                previousSelectedTotalDue = "Total Due"
            }
            R.id.rb_monthly_due -> {
                planSelectedPastDue = plan?.monthlyDue
                previousSelectedTotalDue = "Monthly Due"
            }
        }
        // The button is enabled for any checked id once a plan is on screen. updateAmountsForPlan
        // relies on this order and disables it afterwards.
        btnPayPlanAmount.enable()
    }

    /** The user changed the plan from the one first shown (offers to save the new payment method). */
    fun hasPaymentPlanChanged(): Boolean = isFromPaymentPlan

    fun validateAvrpViolations(request: AvrpViolationsValidateReq.AvrpViolationsValidateReq?) {
        submitViolationsValidation(request)
    }

    /** Validated for a resolution plan: the plan's agreement opens; otherwise the server's message. */
    override fun onResolutionResponse(response: AVRPResponse.AvrpResponse) {
        // A status code of "0" means the violations may go under a resolution plan; the same span
        // used in the note then opens its agreement.
        if (response.statusCode == "0") {
            BookingLinkSpan(this).onClick(view1)
        } else {
            mActivity?.showSimpleAlert(response.message)
        }
    }

    /** The owner's name, address and contacts, as the payment and dispute screens read them. */
    fun putCustomerDetails(bundle: Bundle) {
        // Without a response or customer details, every key is still written, each with a null
        // value.
        val customer = violationResponse?.custDetails
        bundle.putString("first_name", customer?.firstName)
        bundle.putString("middle_name", customer?.middleInitial)
        bundle.putString("last_name", customer?.lastName)
        bundle.putString("address_line1", customer?.address)
        bundle.putString("address_line2", customer?.addressline2)
        bundle.putString("contry", customer?.country)
        bundle.putString("city", customer?.city)
        bundle.putString("state", customer?.state)
        bundle.putString("zip_code", customer?.zipCode)
        bundle.putString("zip_code_plus", customer?.zipCodePlus)
        bundle.putString("cell_phone", customer?.phone)
        bundle.putString("email_address", customer?.emailAddress)
    }

    /** The notice PDF of a violation row: the account's when signed in, else the guest session's. */
    fun openNotice(violation: GetViolationDetailsModel.Violation) {
        selectedViolation = violation
        openSelectedNotice()
    }

    override fun openSelectedNotice() {
        // A row without a notice file name does nothing.
        val pdfName = selectedViolation?.noticePdfName ?: return
        if (isFromLoginViolations) downloadInvoicePdf(pdfName) else downloadViolationPdf(pdfName)
    }

    override fun onInvoicePdfDownloaded(presentationModel: com.rentatro.njezpass.entities.paybill.DownLoadViolationInvoicePDFModel.PresentationModel) {
        val stream = presentationModel.response ?: return
        // A millisecond timestamp gives each download its own file name.
        val fileName = "violation" + System.currentTimeMillis() + ".pdf"
        // The viewer is pointed at filesDir plus this name, the same name passed to
        // saveStreamAsPdf. Nothing opens when saving fails.
        if (ErrorUtils.saveStreamAsPdf(stream, requireContext(), fileName)) {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
                setDataAndType(AppUtils.getFileUri(requireContext(), java.io.File(requireContext().filesDir, fileName).absolutePath), "application/pdf")
                // NO_HISTORY keeps the viewer out of the back stack. The read grant lets the
                // chosen app open the file URI.
                addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(android.content.Intent.createChooser(intent, StringResources.getString("global_open_with")))
        }
    }

    fun closeScreen() {
        mActivity?.onBackPressed()
    }

    companion object {
        /** Adds a selected (or, negative, unselected) violation's amount to the shown total. */
        @JvmStatic
        fun addAmountToSelectedTotal(fragment: TollViolationBillFragment, amount: String?) {
            // Example: a total of 25.0 with "-5.00" gives 20.0. If parsing throws, the total and
            // the shown text both stay unchanged.
            try {
                fragment.totalSelectedAmount += AppUtils.parseCurrency(amount)
                fragment.txtTotalSelectedAmount.text = AppUtils.formatCurrency(fragment.totalSelectedAmount.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Shows the chosen plan's amounts and makes it the plan to pay. */
        @JvmStatic
        fun updateAmountsForPlan(fragment: TollViolationBillFragment, planId: String) {
            val info = fragment.paymentPlanInfoList?.firstOrNull { it.planID == planId }
            val plan = fragment.violResolutionPlans?.firstOrNull { it.planID == planId }
            fragment.planIdNumber = planId
            // A resolution plan's balance is preferred; otherwise the payment plan's total due is
            // used.
            fragment.planBalance = plan?.balance ?: info?.totalDue
            val lines = ArrayList<String>()
            info?.let {
                lines.add(StringResources.getString("payment_plan_past_due") + ": " + AppUtils.formatCurrency(it.pastDue))
                lines.add(StringResources.getString("payment_plan_current_due") + ": " + AppUtils.formatCurrency(it.currentDue))
                lines.add(StringResources.getString("payment_plan_total_due") + ": " + AppUtils.formatCurrency(it.totalDue))
            }
            plan?.let {
                lines.add(StringResources.getString("payment_plan_monthly_due") + ": " + AppUtils.formatCurrency(it.monthlyDue))
                lines.add(StringResources.getString("avrp_plan_total_due") + ": " + AppUtils.formatCurrency(it.balance))
            }
            fragment.tvPaymentPlanAmount.text = lines.joinToString("\n")
            // clearCheck reports -1 to the groups' listeners, and onPlanAmountChosen then enables
            // the pay button. Disabling it last leaves it off until an option is picked for the
            // new plan.
            fragment.rgPaymentPlanOptions.clearCheck()
            fragment.rgAvrpPaymentPlanOptions.clearCheck()
            // The old amount is dropped so a payment cannot use the previous plan's figure.
            fragment.planSelectedPastDue = null
            fragment.btnPayPlanAmount.disable()
        }
    }
}
