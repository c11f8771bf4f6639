/*
 * Shows a violation bill and lets the user choose violations for a resolution plan. init reads the
 * login flag from shared preferences and the violation details from the fragment arguments, fills
 * the header views, keeps only VRP-eligible violations in violationList and gives them to the
 * adapter. onResolutionResponse either starts startPaymentPlanSetup (logged in) or opens the login
 * screen through navigateToLogin. onResolutionPlanResponse moves to the plan selection screen with
 * the selected violations. addAmountToTotal keeps totalSelectedAmount and its label in step.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMCenteredIconButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Locale

class ViolationBillFragment : ViolationInvoiceFragment(), ViolationPaymentMapper,
    PermissionGrantedListener {
    /**
     * Running sum of selected amounts. In this code only addAmountToTotal changes it, and it
     * rewrites txtTotalSelectedAmount each time.
     */
    @JvmField
    var totalSelectedAmount: Double = 0.0
    /**
     * Both flags come from the arguments in init and are passed to the adapter.
     * isFromLoginViolations also hides the bill number and makes openSelectedNotice use the
     * invoice PDF.
     */
    var isFromLoginViolations: Boolean = false
    var isFromGuestViolations: Boolean = false
    /**
     * Loaded in init from shared preferences. onResolutionResponse uses it to choose between plan
     * setup and login, and navigateToLogin uses it to choose where serviceId comes from.
     */
    @JvmField
    var isLoggedIn: Boolean = false
    @JvmField
    var violationDetailsResponse: GetViolationDetailsModel.Response? = null
    @JvmField
    var violationAdapter: ViolationBillAdapter2? = null
    @JvmField
    var violationsValidateReq: AvrpViolationsValidateReq.AvrpViolationsValidateReq? = null
    /**
     * Set by openNotice and read by openSelectedNotice. If openNotice has not run first,
     * openSelectedNotice does nothing.
     */
    var selectedViolation: GetViolationDetailsModel.Violation? = null
    var signInRequest: AvrpSignInModel.AvrpSignInRequest? = null
    /**
     * Holds only the violations whose vrpEligible is "Y". The response keeps its full list until
     * navigateToLogin writes this filtered list back into it.
     */
    @JvmField
    var violationList: ArrayList<GetViolationDetailsModel.Violation> = ArrayList()

    lateinit var tvTotalAmount: CMTextView
    lateinit var tvOpenViolationCount: CMTextView
    lateinit var tvViolationBillNumLabel: CMTextView
    lateinit var tvViolationBillNum: CMTextView
    lateinit var tvVehicleOwnerAddress: CMTextView
    lateinit var btnSetUpVrp: CMButton
    lateinit var cbSelectAll: CMCheckBox
    lateinit var txtTotalSelectedAmount: CMTextView
    lateinit var rvViolationBillList: RecyclerView

    override fun getResourceId(): Int = R.layout.fragment_toll_violation_bill_workflow

    override fun init(view: View) {
        tvTotalAmount = view.findViewById(R.id.tv_total_amount)
        tvOpenViolationCount = view.findViewById(R.id.tv_total_amount_due_by)
        tvViolationBillNumLabel = view.findViewById(R.id.tv_toll_violation_bill_num)
        tvViolationBillNum = view.findViewById(R.id.tv_toll_violation_bill_num_value)
        tvVehicleOwnerAddress = view.findViewById(R.id.tv_vehicel_owner_info_value)
        cbSelectAll = view.findViewById(R.id.cb_select_all)
        txtTotalSelectedAmount = view.findViewById(R.id.tv_selected_amount)
        rvViolationBillList = view.findViewById(R.id.rv_toll_bill_list)

        // --- HIDE/SHOW UNUSED VIEWS ---
        tvTotalAmount.setTextColor(Color.parseColor("#C92500"))
        btnSetUpVrp = view.findViewById(R.id.btn_set_up_vrp)
        btnSetUpVrp.visibility = View.VISIBLE
        val btnSelectPayAmount: CMButton =
            view.findViewById(R.id.btn_pay_selected)
        btnSelectPayAmount.visibility = View.GONE
        val btnDisputeViolation: CMButton = view.findViewById(R.id.btn_dispute_selected)
        btnDisputeViolation.visibility = View.GONE
        val btnPayViolationAmount: CMButton =
            view.findViewById(R.id.btn_pay_plan_amount)
        val llParentView: ViewGroup = view.findViewById(R.id.ll_parent)
        val tvAboutToll: CMTextView = view.findViewById(R.id.toll_bill_desciption)
        tvAboutToll.visibility = View.GONE
        val tvImportantInfo: CMTextView = view.findViewById(R.id.tv_important_info)
        tvImportantInfo.visibility = View.GONE
        val tvNeedToSetUpVRP: CMTextView =
            view.findViewById(R.id.tv_need_to_set_up_violation_resolution_plan)
        tvNeedToSetUpVRP.visibility = View.GONE
        val tvMonthlySetupFee: CMTextView = view.findViewById(R.id.tv_set_up_violation_note)
        tvMonthlySetupFee.visibility = View.GONE

        val sharedPref =
            mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        // Defaults to false when the key has never been stored.
        isLoggedIn = sharedPref.getBoolean("is_logged_in", false)
        // ✅ Fragment argument check
        val args = arguments
        if (args != null) {
            isFromLoginViolations = args.getBoolean("isFromLoginViolations")
            isFromGuestViolations = args.getBoolean("isFromGuestViolations")
            // Stays null when the argument is missing. The violationRes block below is then
            // skipped.
            violationDetailsResponse =
                args.getSerializable("VIOLATION_DETAILS_RESPONSE") as GetViolationDetailsModel.Response?
        }
        // Hides the bill number for the login flow or a payment plan. The violationNumber check
        // further down can make it visible again when the response carries a number.
        if (isFromLoginViolations) {
            tvViolationBillNum.visibility = View.GONE
        } else if (args != null && args.getBoolean("isPaymentPlan", false)) {
            tvViolationBillNum.visibility = View.GONE
        }
        view.findViewById<CMTextView>(R.id.tv_total_amount_due).text =
            StringResources.getString("pay_bill_total_amount_due")
        view.findViewById<CMTextView>(R.id.tv_toll_violation_bill_num).text =
            StringResources.getString("violation_number")
        view.findViewById<CMTextView>(R.id.tv_vehicle_owner_info).text =
            StringResources.getString("global_vehicle_owner_info")
        view.findViewById<CMCenteredIconButton>(R.id.btn_set_up_vrp)
            .setText(StringResources.getString("avrp_vrp_full_form"))
        cbSelectAll = view.findViewById(R.id.cb_select_all)
        val selectAllText = StringResources.getString("pay_bill_select_all")
        cbSelectAll.setText(selectAllText.uppercase(Locale.getDefault()))

        view.findViewById<CMTextView>(R.id.tv_item_title).text =
            StringResources.getString("global_violation(s)")
        view.findViewById<CMTextView>(R.id.tv_selected_amount_title)
            .setText(StringResources.getString("global_selected_amount"))


        val violationRes = violationDetailsResponse?.violationResponse
        val accountResponse = violationDetailsResponse?.creditCardListType

        val storedCardList = accountResponse?.cardsList

        if (violationRes != null) {
            val violationNumber = violationRes.violationNumber
            if (violationNumber != null) {
                // ✅ HAS violation number — show real value
                tvViolationBillNum.text = violationRes.violationNumber
                tvViolationBillNum.visibility = View.VISIBLE
                tvViolationBillNumLabel.visibility = View.VISIBLE
            } else {
                // ✅ NO violation number — hide both the value and label
                tvViolationBillNum.visibility = View.GONE
                tvViolationBillNumLabel.visibility = View.GONE
            }


            val openViolation = violationRes.openViolations

            // A non-empty openViolations only picks the format. The number shown is
            // eligibleVrpCount, not openViolations. With no open violations the label ends in a
            // dash.
            if (openViolation.orEmpty().length > 0) {
                val count = violationRes.eligibleVrpCount
                val eligibleViolations =
                    StringResources.translations?.optString("eligible_violations") ?: ""
                tvOpenViolationCount.text = eligibleViolations + " " + count
            } else {
                val eligibleViolations =
                    StringResources.translations?.optString("eligible_violations") ?: ""
                tvOpenViolationCount.text = "$eligibleViolations -"
            }


            val totalDue = violationRes.totalDue
            // A negative total is shown in parentheses. For example, "-12.50" has every minus
            // removed, giving "12.50", which is formatted and wrapped as "(…)*". A null or empty
            // total shows $0.00.
            if (totalDue != null && totalDue.contains("-")) {
                val dueAmountFormat =
                    AppUtils.formatCurrency(violationRes.totalDue?.replace("-", ""))// parentheses around amount
                tvTotalAmount.text = "(" + dueAmountFormat + ")*"
            } else {
                tvTotalAmount.text =
                    if (AppUtils.isNullOrEmpty(violationRes.totalDue)) "$0.00" else AppUtils.formatCurrency(
                        violationRes.totalDue
                    )
            }


            // Call the function and setText
            tvVehicleOwnerAddress.text = formatOwnerAddress(violationRes)
            // The address is built a second time for the content description, so both texts come
            // from the same fields.
            tvVehicleOwnerAddress.contentDescription =
                AccessibilityUtils.toContentDescription(formatOwnerAddress(violationRes))
            tvVehicleOwnerAddress.setLineSpacing(0f, 1.3f)
        }

        val violationRes_ = violationDetailsResponse?.violationResponse
        val backendList = violationRes_?.violationList
        // The !! requires a response that has a violation list. Filtering is case-sensitive: only
        // an exact "Y" is kept, unlike the paymentAllowed check below.
        violationList = backendList
            ?.filter { it.vrpEligible == "Y" }
            ?.toCollection(ArrayList())!!


        violationAdapter = ViolationBillAdapter2(
            violationList,
            this,
            isFromLoginViolations,
            isFromGuestViolations,
        )
        rvViolationBillList.layoutManager = LinearLayoutManager(mActivity)
        rvViolationBillList.adapter = violationAdapter


        //Forces the correct initial state before user interaction
        val checkedChangeListener = CheckedChangeDispatcher(1, this)
        // The listener is attached before performClick, so the click's change goes through the
        // dispatcher when the screen first opens.
        cbSelectAll.setOnCheckedChangeListener(checkedChangeListener)
        cbSelectAll.performClick()
        // The adapter gets its host only after that first click, so that click is handled by the
        // checkbox listener alone.
        violationAdapter?.host = BaseSeekBarHelper(6, this, checkedChangeListener)

        // Enable Select All only if any item has paymentAllowed = "Y"
        val anyPaymentAllowed =
            violationDetailsResponse?.violationResponse?.violationList?.any { item ->
                "Y".equals(item.paymentAllowed, true)
            }

        // This checks the full backend list, not the filtered violationList, and ignores case. A
        // null list leaves the enabled state as the layout set it.
        if (anyPaymentAllowed != null) {
            cbSelectAll.isEnabled = anyPaymentAllowed
        }

        btnSetUpVrp.setOnClickListener(ClickDispatcher(1, this))
    }

    /**
     * Builds the plan sign-in request from the current selection and submits it. Without a network
     * connection, it shows a connection error dialog instead.
     */
    fun startPaymentPlanSetup() {
        // Only selected violations count. For example, selected 10.0 and 15.5 plus an unselected
        // 4.0 give 25.5. A missing list gives 0.0.
        val mAmountDue =
            violationDetailsResponse?.violationResponse?.violationList?.sumOf { violation ->
                if (violation.isSelected) violation.amountInDouble else 0.0
            } ?: 0.0
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            var mServiceID = AppConfig.serviceId.toString()
            val violationList =
                violationDetailsResponse?.violationResponse?.violationList
            // The whole list goes to the mapper, selected or not. Selection is reflected only in
            // amountDue.
            val violations = ViolationPaymentMapper.toViolationPayments(violationList)

            //Combine into ViolationListPayment
            val violationListPayment =
                AvrpSignInModel.ViolationListPayment(violations)

            //Build final request
            signInRequest = AvrpSignInModel.AvrpSignInRequest(mServiceID, "", "", violationListPayment)

            signInRequest?.let {
                it.screenMode = "initiatePlan"
                // This sets the same serviceId the constructor already received.
                it.serviceId = AppConfig.serviceId.toString()
                // Sent with two fixed decimals. For example, 25.5 is sent as "25.50" and
                // 30.0 as "30.00".
                it.amountDue = String.format(Locale.US, "%.2f", mAmountDue)
                submitResolutionPlanSignIn(it)
            }
        } else {
            // requires the hosting activity
            mActivity!!
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.translations?.optString("global_check_connection") ?: "",
                StringResources.translations?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null
            )
        }
    }

    /**
     * Remembers the violation for openSelectedNotice, then downloads its notice. isInvoice chooses
     * between the invoice and the violation PDF. Nothing is downloaded when noticePdfName is null.
     */
    fun openNotice(violation: GetViolationDetailsModel.Violation, isInvoice: Boolean) {
        selectedViolation = violation
        if (isInvoice) {
            violation.noticePdfName?.let { downloadInvoicePdf(it) }
        } else {
            violation.noticePdfName?.let { downloadViolationPdf(it) }
        }
    }

    override fun onError(responce: NzError.ErrorResponce?) {
        mActivity?.showErrorResponse(responce)
    }

    override fun onResolutionPlanResponse(response: AVRPResponse.AvrpResponse?) {
        // Navigates only when the status is "0" and both paymentOptionsList and dayOptionsList are
        // non-empty. Any other case, including a null response, shows the generic error dialog.
        if (response?.statusCode == "0" && !response.resolutionPlanDetails?.paymentOptionsList.isNullOrEmpty() && !response?.resolutionPlanDetails?.dayOptionsList.isNullOrEmpty()) {
            val fragment = AvrpPaymentPlanFragment()
            // Convert GetViolationDetailModel.Violation to AvrpSignInModel.ViolationListPayment.ViolationPayment
            val selectedViolations = violationDetailsResponse?.violationResponse?.violationList
            val paymentList = ArrayList<AvrpSignInModel.ViolationListPayment.ViolationPayment>()
            // Unlike startPaymentPlanSetup, only selected violations are copied here.
            selectedViolations?.forEach { violation ->
                if (violation.isSelected) {
                    val payment = AvrpSignInModel.ViolationListPayment.ViolationPayment(
                        violation.amountDue,
                        violation.citationLevelDesc,
                        violation.feeAmount,
                        violation.penaltyAmount,
                        violation.rowId,
                        violation.status,
                        violation.tollAmount,
                        violation.violationNumber
                    )
                    paymentList.add(payment)
                }
            }
            val violationListPayment = AvrpSignInModel.ViolationListPayment(paymentList)
            // The first three request fields are left empty. Only the selected violations are
            // carried forward.
            val signInRequest = AvrpSignInModel.AvrpSignInRequest(
                "",
                "",
                "",
                violationListPayment
            )
            val bundle = Bundle()
            bundle.putSerializable("avrpResponse", response)
            bundle.putSerializable("avrpReq", signInRequest)

            val vehicleOwnerNameFetchedFromGetVoilations =
                violationDetailsResponse?.violationResponse?.vehicleOwnerName
            bundle.putString("vehicleOwnerName", vehicleOwnerNameFetchedFromGetVoilations)

            fragment.arguments = bundle
            // This runs after the bundle is attached, but it still reaches the new fragment
            // because it is the same Bundle object. Keys from this fragment's arguments replace
            // same-named keys put above.
            bundle.putAll(arguments)
            replaceFragment(
                R.id.frameLayout,
                fragment,
                "avrpPaymentPlanSelection",
                true
            )
        } else {
            // requires the hosting activity
            mActivity!!
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.translations?.optString("global_unknown_error") ?: "",
                StringResources.translations?.optString("global_ok") ?: "",
                AlertType.ERROR,
                ErrorDismissListener(this)
            )
        }
    }

    /**
     * Joins name and address lines with newlines, then adds a final line of city, state and zip
     * separated by spaces. For example, name "N", addressOne "A", empty addressTwo, city "C",
     * state "S", zip "Z" give "N\nA\nC S Z". Each field must be non-null because of the !!. Empty
     * fields are skipped.
     */
    fun formatOwnerAddress(violation: GetViolationDetailsModel.ViolationResponse): String {
        var ownerAddress = ""

        if (violation.vehicleOwnerName!!.length > 0) {
            ownerAddress = ownerAddress + violation.vehicleOwnerName
        }

        if (violation.addressOne!!.length > 0) {
            ownerAddress = ownerAddress + "\n" + violation.addressOne
        }

        if (violation.addressTwo!!.length > 0) {
            ownerAddress = ownerAddress + "\n" + violation.addressTwo
        }
        // This newline is always added. If city, state and zip are all empty, the text ends with a
        // line break.
        ownerAddress += "\n"

        var cityStateZip = ""

        if (violation.city!!.length > 0) {
            cityStateZip = cityStateZip + violation.city + " "
        }

        if (violation.state!!.length > 0) {
            cityStateZip = cityStateZip + violation.state + " "
        }

        if (violation.zipCode!!.length > 0) {
            cityStateZip = cityStateZip + violation.zipCode
        }
        ownerAddress += cityStateZip
        return ownerAddress
    }

    override fun onResolutionError(responce: NzError.ErrorResponce) {
        mActivity?.showErrorResponse(responce)
    }

    override fun onResolutionResponse(response: AVRPResponse.AvrpResponse) {
        // Status "0" moves on. Two other codes get their own dialogs, and every other code shows
        // the message in a simple alert.
        when (response.statusCode) {
            "0" -> {
                if (isLoggedIn) {
                    startPaymentPlanSetup()
                }else{
                    navigateToLogin(response.message)
                }
            }
            "1457" -> {
                val message = response.message
                // requires the hosting activity
                mActivity!!
                CsBaseActivity.showConfirmDialog(
                    requireActivity(),
                    StringResources.translations?.optString("app_name") ?: "",
                    message,
                    StringResources.translations?.optString("global_continue") ?: "",
                    StringResources.translations?.optString("global_cancel") ?: "",
                    BaseSeekBarHelper(7, this, message),
                    DismissAction()
                )
            }
            "1712" -> {
                val context: Context? = mActivity
                if (context != null) {
                    val message = response.message
                    val builder = AlertDialog.Builder(context)
                    // The dialog cannot be dismissed by back or an outside tap. Only the OK button
                    // closes it.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.setTitle(
                        StringResources.translations?.optString("app_name_without_italics") ?: ""
                    )
                    dialog.setMessage(message)
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        StringResources.translations?.optString("global_ok") ?: "",
                        DialogButtonClickListener({ it.dismiss() }, 1)
                    )
                    // The message TextView is looked up after show(), because the dialog's views
                    // do not exist before it is shown. If the lookup returns null, the plain
                    // message set above stays.
                    dialog.show()
                    // the message may contain links, so render it as HTML and make them clickable
                    dialog.findViewById<TextView>(android.R.id.message)?.text =
                        Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                    dialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
                        LinkMovementMethod.getInstance()
                    dialog.findViewById<TextView>(android.R.id.message)
                        ?.setLinkTextColor(context.getColor(R.color.colorIcon))
                }
            }
            else -> {
                mActivity?.showSimpleAlert(response.message)
            }
        }
    }

    fun navigateToLogin(message: String) {
        val loginFragment =  AvrpLoginFragment()

        // A logged-in user gets the configured serviceId. Otherwise the serviceId is taken from
        // this fragment's arguments.
        val serviceId = if (isLoggedIn) {
            AppConfig.serviceId.toString()
        } else {
            arguments?.getString("serviceId").toString()
        }
        val bundle = Bundle()
        bundle.putBoolean("FromAvrpSignUp", true)
        // This writes the filtered list into the shared response object. The login screen then
        // receives only eligible violations, and this fragment's response changes as well.
        violationDetailsResponse?.violationResponse?.violationList = violationList
        bundle.putSerializable("violationRes", violationDetailsResponse?.violationResponse)
        bundle.putString("serviceId", serviceId)
        bundle.putString("message", message)

        loginFragment.arguments = bundle

        replaceFragment(R.id.frameLayout, loginFragment, "avrpLoginFragment", true)
    }

    /**
     * Re-opens the notice remembered by openNotice. The PDF type depends on isFromLoginViolations,
     * not on the isInvoice flag used at the first open.
     */
    override fun openSelectedNotice() {
        if (isFromLoginViolations) {
            selectedViolation?.noticePdfName?.let {
                downloadInvoicePdf(it)
            }
        } else {
            selectedViolation?.noticePdfName?.let {
                downloadViolationPdf(it)
            }
        }
    }

    companion object {
        @JvmStatic
        fun addAmountToTotal(
            frgm: ViolationBillFragment,
            amount: String?
        ) {
            // The parsed amount is added to the running total, and the label is reformatted from
            // the new sum. For example, a total of 10.0 plus a parsed 5.25 shows the formatted
            // 15.25. If parsing throws, the total and label stay unchanged and the error is only
            // printed.
            try {
                val amt =AppUtils.parseCurrency(amount)
                frgm.totalSelectedAmount += (amt)
                frgm.txtTotalSelectedAmount.setText(
                    AppUtils.formatCurrency((frgm.totalSelectedAmount).toString())
                )
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

}
