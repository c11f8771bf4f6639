/*
 * Shows the line items of one toll bill or violation invoice in a shared recycler-view layout and
 * keeps running totals of the amount due and of the amount selected for payment. init binds the
 * views and localized labels, reads the invoice number and mode flags from the fragment arguments,
 * and asks the presenter for details when a network is available. The results arrive in
 * onTollBillDetailsLoaded or onViolationDetailsLoaded, which choose an adapter and attach
 * select-all and per-item listeners, each given this fragment. The lateinit views and
 * invoiceNumber are assigned in init, so both callbacks and addToSelectedTotal depend on init
 * having run first.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.CheckedChangeHandler as ViolationSelectAllListener

/**
 * Overrides the layout id, the view setup in init, and the two details-loaded callbacks of
 * ViolationInvoiceFragment.
 */
class PayBillDetailsFragment :
    ViolationInvoiceFragment() {

    var toolbarTitle: CMTextView? = null

    var tvNoData: CMTextView? = null
    @JvmField
    var btnPaySelected: CMButton? = null
    lateinit var rvTollBillList: RecyclerView
    lateinit var invTransactionsList: List<GetTollBillDetails.InvTransaction>
    /**
     * Comes from the required "invoiceNumber" argument; it is shown as the toolbar title and, for
     * violations, matched against each entry's first violation number.
     */
    lateinit var invoiceNumber: String
    @JvmField
    var isViolation: Boolean = false
    @JvmField
    var isCapeMayPlaza: Boolean = false

    lateinit var tvTotalAmountDue: CMTextView


    lateinit var tvSelectedAmount: CMTextView

    lateinit var llToll: LinearLayout
    lateinit var llFee: LinearLayout
    lateinit var llCredits: LinearLayout
    lateinit var llTotalAmount: LinearLayout

    lateinit var amountLayout: LinearLayout


    @JvmField
    var selectedTotal = 0.0
    /**
     * Starts at 0.0 and is only ever added to by the loaded callbacks, never reset here.
     */
    var totalAmountDue = 0.0

    lateinit var cbSelectAll: CMCheckBox
    lateinit var tvAmountDue: CMTextView
    lateinit var tvSelectedAmountLabel: CMTextView
    lateinit var violationsDTOList: ArrayList<GetViolationDetailsModel.ViolationsDTO>

    var sjtaAgency: String = ""
    /**
     * Set to "Y" when a response reports an SJTA plaza; nothing in this class clears it again.
     */
    @JvmField
    var sjtaFlag: String = ""

    override fun getResourceId() = R.layout.fragment_common_recyclerview

    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        tvNoData = view.findViewById(R.id.txt_no_data_found)

        btnPaySelected = view.findViewById(R.id.btn_pay_selected)
        btnPaySelected?.text =
            StringResources.jsonStrings?.optString("pay_bill_pay_selected").orEmpty()
        // The click listener receives this fragment and the code 13; the pay action itself is
        // handled there.
        btnPaySelected?.setOnClickListener(ActionClickListener(13, this))

        rvTollBillList = view.findViewById(R.id.rv_common_recyclerview_list)
        rvTollBillList.layoutManager = LinearLayoutManager(mActivity)
        tvSelectedAmount = view.findViewById(R.id.tv_selected_amount)
        cbSelectAll = view.findViewById(R.id.cb_select_all)
        cbSelectAll.text =
            StringResources.jsonStrings?.optString("pay_bill_select_all").orEmpty().uppercase()

        llToll = view.findViewById(R.id.ll_toll)
        llFee = view.findViewById(R.id.ll_fee)
        llCredits = view.findViewById(R.id.ll_credits)
        llTotalAmount = view.findViewById(R.id.ll_total_amount)

        tvAmountDue = view.findViewById(R.id.textAmountDue)
        tvTotalAmountDue = view.findViewById(R.id.totalAmountDue)
        tvSelectedAmountLabel = view.findViewById(R.id.textSelectedAmount)
        amountLayout = view.findViewById(R.id.amountLayout)
        tvAmountDue.text =
            StringResources.jsonStrings?.optString("pay_bill_total_amount_due").orEmpty()
        tvSelectedAmountLabel.text =
            StringResources.jsonStrings?.optString("total_selected_amount").orEmpty()
        arguments?.let {
            // The double-bang makes a missing "invoiceNumber" argument throw here, and if
            // arguments is null the later reads of the lateinit field throw instead.
            invoiceNumber = it.getString("invoiceNumber")!!
            isViolation = it.getBoolean("tbViolation", false)
            sjtaAgency = it.getString("isCapeMayorSJTAAgency") ?: ""
        }
        // Offline, the fragment shows an error dialog and makes no request, so neither loaded
        // callback runs and the list stays empty.
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            showProgressDialog()
            presenter?.getBillDetails(isViolation, invoiceNumber, sjtaAgency)
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.jsonStrings?.optString("global_check_connection").orEmpty(),
                StringResources.jsonStrings?.optString("global_ok").orEmpty(),
                AlertType.ERROR,
                null
            )
        }
        toolbarTitle?.text = invoiceNumber
        toolbarTitle?.contentDescription = AccessibilityUtils.accessibleText(invoiceNumber)
        // Toll bills fill the four summary rows from the argument strings passed in; violations
        // hide those rows because the values are not supplied.
        if (!isViolation) {
            view.findViewById<CMTextView>(R.id.txt_toll_amount).text =
                StringResources.jsonStrings?.optString("pay_bill_toll_amount").orEmpty()
            view.findViewById<CMTextView>(R.id.txt_fee).text =
                StringResources.jsonStrings?.optString("pay_bill_late_fee").orEmpty()
            view.findViewById<CMTextView>(R.id.txt_credits).text =
                StringResources.jsonStrings?.optString("global_credits_adjustments").orEmpty()
            view.findViewById<CMTextView>(R.id.txt_total_amount).text =
                StringResources.jsonStrings?.optString("pay_bill_total_amount_due").orEmpty()

            view.findViewById<CMTextView>(R.id.txt_toll_amount_value).text =
                arguments?.getString("tollAmount")
            view.findViewById<CMTextView>(R.id.txt_fee_value).text =
                arguments?.getString("lateFee")
            view.findViewById<CMTextView>(R.id.txt_credits_value).text =
                arguments?.getString("credits")
            view.findViewById<CMTextView>(R.id.txt_total_amount_value).text =
                arguments?.getString("totalAmount")
        } else {
            llToll.visibility = View.GONE
            llFee.visibility = View.GONE
            llCredits.visibility = View.GONE
            llTotalAmount.visibility = View.GONE
        }
    }

    /**
     * Picks one of three layouts from the response flags: a selectable list for Cape May, a
     * selectable list for SJTA, or a read-only list with the summary rows visible.
     */
    override fun onTollBillDetailsLoaded(model: GetTollBillDetails.PresentationModel) {
        // The double-bang throws if the response, invoice response or transaction list is null, so
        // an empty list is the only no-data case handled.
        invTransactionsList = model.response?.invoiceResponse?.invTransactions!!
        if (invTransactionsList.isNotEmpty()) {
            if (model.response?.invoiceResponse?.capeMayPlazaExists == true) {
                isCapeMayPlaza = true
                // The cast requires the response list to be an ArrayList at runtime, otherwise a
                // ClassCastException is thrown.
                val adapter = TollBillAdapter(
                    invTransactionsList as ArrayList<GetTollBillDetails.InvTransaction>,
                    model.response?.invoiceResponse?.capeMayPlazaExists
                )
                rvTollBillList.adapter = adapter
                // Selectable lists replace the summary rows with the pay button and the total
                // computed below.
                btnPaySelected?.visibility = View.VISIBLE
                llToll.visibility = View.GONE
                llFee.visibility = View.GONE
                llCredits.visibility = View.GONE
                llTotalAmount.visibility = View.GONE

                // Sums amountDue over every transaction; for example, amounts 2.5 and 3.75 with an
                // initial total of 0.0 give 6.25, which is formatted and shown.
                for (i in 0 until model.response?.invoiceResponse?.invTransactions!!.size) {
                    totalAmountDue += model.response?.invoiceResponse?.invTransactions!![i].amountDue
                }
                tvTotalAmountDue.text = AppUtils.formatCurrency(totalAmountDue.toString())
                // The final argument 0 is what distinguishes this Cape May select-all listener
                // from the SJTA one built with 1.
                val selectAllListener =
                    TollSelectAllListener(
                        model,
                        adapter,
                        this@PayBillDetailsFragment,
                        0
                    )
                cbSelectAll.setOnCheckedChangeListener(selectAllListener)

                val paymentDisabled = model.response?.invoiceResponse?.paymentDisabled
                // The item listener is given the select-all listener, so item changes can reach
                // the same handler that the select-all box uses.
                adapter.listener = TollItemSelectListener(
                    this@PayBillDetailsFragment,
                    selectAllListener
                )

            } else if (model.response?.invoiceResponse?.plazaSJTAExists == true) {
                isCapeMayPlaza = false
                // Marks SJTA mode; the rest of this branch mirrors the Cape May branch except for
                // the flag passed to the adapter and the listener code.
                sjtaFlag = "Y"

                val adapter = TollBillAdapter(
                    invTransactionsList as ArrayList<GetTollBillDetails.InvTransaction>,
                    model.response?.invoiceResponse?.plazaSJTAExists
                )
                rvTollBillList.adapter = adapter
                btnPaySelected?.visibility = View.VISIBLE
                llToll.visibility = View.GONE
                llFee.visibility = View.GONE
                llCredits.visibility = View.GONE
                llTotalAmount.visibility = View.GONE

                for (i in 0 until model.response?.invoiceResponse?.invTransactions!!.size) {
                    totalAmountDue += model.response?.invoiceResponse?.invTransactions!![i].amountDue
                }
                tvTotalAmountDue.text = AppUtils.formatCurrency(totalAmountDue.toString())
                val selectAllListener =
                    TollSelectAllListener(
                        model,
                        adapter,
                        this@PayBillDetailsFragment,
                        1
                    )
                cbSelectAll.setOnCheckedChangeListener(selectAllListener)

                val paymentDisabled = model.response?.invoiceResponse?.paymentDisabled
                adapter.listener = TollItemSelectListener(
                    this@PayBillDetailsFragment,
                    selectAllListener
                )

            } else {
                // Neither plaza flag is set, so the list is shown without select-all, selected
                // amount, or item listeners, and the bill totals come from the summary rows.
                isCapeMayPlaza = false
                llToll.visibility = View.VISIBLE
                llFee.visibility = View.VISIBLE
                llCredits.visibility = View.VISIBLE
                llTotalAmount.visibility = View.VISIBLE
                cbSelectAll.visibility = View.GONE
                tvSelectedAmount.visibility = View.GONE
                rvTollBillList.adapter = TollBillAdapter(
                    invTransactionsList as ArrayList<GetTollBillDetails.InvTransaction>,
                    model.response?.invoiceResponse?.capeMayPlazaExists
                )
            }
        } else {
            // An empty transaction list hides the list and shows the localized no-result text in
            // its place.
            rvTollBillList.visibility = View.GONE
            tvNoData?.visibility = View.VISIBLE
            tvNoData?.text =
                StringResources.jsonStrings?.optString("global_no_result_found").orEmpty()
        }
    }

    /**
     * Walks the violation list to find the entry whose first violation number equals invoiceNumber
     * and shows only that entry's violations.
     */
    override fun onViolationDetailsLoaded(model: GetViolationDetailsModel.PresentationModel) {
        val violationList = model.response?.violationResponse?.violationList
        // Violations never show the amount layout or the select-all box, whatever the response
        // holds.
        amountLayout.visibility = View.GONE
        cbSelectAll.visibility = View.GONE

        // The plaza flags set here are independent of the list below; if neither flag is true,
        // isCapeMayPlaza and sjtaFlag keep their earlier values.
        if (model.response?.violationResponse != null) {
            if (model.response?.violationResponse?.capeMayPlazaExists == true) {
                isCapeMayPlaza = true
            } else if (model.response?.violationResponse?.plazaSJTAExists == true) {
                isCapeMayPlaza = false
                sjtaFlag = "Y"
            }
        }

        if ((violationList?.size ?: 0) > 0) {
            if (violationList != null) {
                for (i in 0 until violationList.size) {
                    if (violationList[i].violationsDTOList != null)
                        violationsDTOList = violationList[i].violationsDTOList!!
                    // isInitialized guards the first entries whose DTO list is null, since reading
                    // an unassigned lateinit field would throw.
                    if (::violationsDTOList.isInitialized && violationsDTOList.isNotEmpty() && violationsDTOList[0].violationNumber == invoiceNumber) {
                        val adapter = ViolationsAdapter(violationsDTOList, false, true, false)
                        adapter.isViolation = isViolation
                        adapter.paymentAllowed = arguments?.getString("paymentAllowed")

                        // Only the matched entry's amountDue is added; a null amount counts as
                        // 0.0, so an entry due 12.5 raises a 0.0 total to 12.5.
                        totalAmountDue += violationList[i].amountDue?.toDouble() ?: 0.0
                        tvTotalAmountDue.text = AppUtils.formatCurrency(totalAmountDue.toString())
                        // The code 3 and the adapter are passed to the shared checked-change
                        // handler imported under this alias.
                        val selectAllListener =
                            ViolationSelectAllListener(3, this@PayBillDetailsFragment, adapter)
                        cbSelectAll.setOnCheckedChangeListener(selectAllListener)
                        adapter.listener = ViolationItemSelectListener(
                            this@PayBillDetailsFragment,
                            selectAllListener
                        )
                        rvTollBillList.adapter = adapter
                        // Stops at the first match, so later entries with the same violation
                        // number are never shown.
                        break
                    }
                }
            }
            // The pay button appears for any non-empty violation list, even when no entry matched
            // and no adapter was set.
            btnPaySelected?.visibility = View.VISIBLE
        } else {
            // A null or empty violation list hides the list and shows the no-result text.
            rvTollBillList.visibility = View.GONE
            tvNoData?.visibility = View.VISIBLE
            tvNoData?.text =
                StringResources.jsonStrings?.optString("global_no_result_found").orEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun addToSelectedTotal(fragment: PayBillDetailsFragment, amount: String) {
            try {

                // The parse runs before the addition, so if parseCurrency throws, selectedTotal is
                // left unchanged; if it returns 2.5, a total of 5.0 becomes 7.5.
                fragment.selectedTotal += (AppUtils.parseCurrency(amount))

                fragment.tvSelectedAmount.text =
                    AppUtils.formatCurrency(fragment.selectedTotal.toString())
            } catch (e: java.lang.Exception) {
                // Any exception, including an uninitialized tvSelectedAmount, is printed and
                // swallowed; in that case the total may already be updated while the label still
                // shows the old value.
                e.printStackTrace()
            }
        }
    }
}
