/*
 * Shows and refreshes the account's payment methods. init wires presenter, response handler and
 * fragment together and creates an adapter over an empty row list. onResume then asks the remote
 * dispatcher for the hierarchy on every resume. Results come back through the response handler
 * into populatePaymentDetails, which rebuilds the rows, or into showErrorDialog. The row list
 * always holds five entries in a fixed order: header, card list, additional-payment text, add-card
 * row and add-bank row. A visibility flag of 1 or 0 on each entry decides whether it is shown.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.DynamicPageLoad
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import unnamed.PaymentBaseFragment
import unnamed.DataSource as DataSourceType

class PaymentMethodsHierarchyFragment : PaymentBaseFragment() {

    /**
     * Set only in init. If it is null, onResume shows the progress dialog but sends no request.
     */
    var paymentPresenter: PaymentMethodsPresenter? = null
    lateinit var adapter: PaymentMethodAdapter
    /**
     * Backs the adapter. populatePaymentDetails clears and refills it on each response.
     */
    lateinit var paymentScreenDetails: ArrayList<PaymentItem>
    /**
     * Built once in init, while populatePaymentDetails formats bank descriptions with the map it
     * receives as a parameter.
     */
    lateinit var cardTypeMap: LinkedHashMap<String, String>

    override fun getResourceId(): Int {
        return R.layout.fragment_payment_method_hierarchy
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title)?.text =
            StringResources.json?.optString("payment_methods") ?: ""
        val responseHandler = PaymentMethodsResponseHandler()
        responseHandler.fragment = this
        val presenter = PaymentMethodsPresenter()
        presenter.responseHandler = responseHandler
        paymentPresenter = presenter
        // The list must exist before the adapter is built over it below.
        paymentScreenDetails = ArrayList()
        recyclerView = view.findViewById(R.id.recycler_payment_hierarchy)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val dynamicPageLoad: DynamicPageLoad? = DropDownData.dynamicPageLoad
        // The ACH type list may be null when no dynamic page data has loaded yet.
        cardTypeMap = AppUtils.buildAchTypeMap(
            dynamicPageLoad?.achTypeList
        )
        showProgressDialog()
        adapter = PaymentMethodAdapter(paymentScreenDetails)
        recyclerView.adapter = adapter
        val sharedPreferences: SharedPreferences =
            (mActivity as MainActivity).getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        // The extra back handler is added only when the "is_from_settings" flag in "EzPassPref" is
        // true. Because it is bound to viewLifecycleOwner, it goes away with the view.
        if (sharedPreferences.getBoolean("is_from_settings", false)) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                PaymentHierarchyBackPressedCallback(this)
            )
        }
    }

    override fun onBackPressed(): Boolean {
        val activity = mActivity
        val fragmentManager: FragmentManager = activity?.getSupportFragmentManager()!!
        // The count is read once, so the loop pops all but one entry. For example, 4 entries give
        // 3 pops. With 0 or 1 entries, n is 0 or less and nothing is popped.
        val n: Int = fragmentManager.getBackStackEntryCount() - 1
        for (i in 0 until n) {
            fragmentManager.popBackStack()
        }
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The request runs on every resume, not only the first, so returning to this screen
        // reloads the hierarchy.
        showProgressDialog()

        val presenter = paymentPresenter
        if (presenter != null) {
            val responseHandler = presenter.responseHandler!!
            // Fixed to REMOTE, so PaymentRequestDispatcher is always the one used. Either handler
            // reports to the same response handler.
            val dataSourceType = DataSourceType.REMOTE
            val repository: PaymentRequestHandler = when (dataSourceType) {
                DataSourceType.LOCAL -> LocalPaymentRequestHandler().also { it.listener = responseHandler }
                DataSourceType.REMOTE -> PaymentRequestDispatcher().also { it.listener = responseHandler }
            }
            val accountNumber = AppConfig.accountNumber
            // Without an account number, no request is sent.
            if (accountNumber != null) {
                val request = PaymentMethodsHierarchyModel.Request(accountNumber, "view")
                request.action = "managePaymentMethods"
                repository.submitPaymentMethodsHierarchy(request)
            }
        }
    }


    /**
     * Left empty, so this screen adds no behaviour when asked to pop itself.
     */
    override fun popCurrent() {

    }

    fun showErrorDialog(responce: NzError.ErrorResponce?) {

        // The loading dialog is dismissed before the isAdded check, so it closes even when no
        // error dialog can be shown.
        mActivity!!.dismissLoadingDialog()
        var errorMsg: String = StringResources.getString("global_unknown_error")
       // The unknown-error text is used unless the response carries a non-empty description. A
       // null response also falls back to it.
       if (responce?.error_description != null && responce.error_description!!.isNotEmpty()) {
            errorMsg = responce.error_description!!
        }
        if (!isAdded) {
            return
        }

       // Code "1668" gets a confirm dialog with continue and cancel. "1003" and "1004" get an
       // error dialog with an activity-bound listener. Every other code, or no code, gets a plain
       // error dialog tied to this fragment.
       if (responce?.error == "1668") {
                    CsBaseActivity.showConfirmDialog(requireActivity(),
                        StringResources.getString("app_name_without_italics"),
                        errorMsg, StringResources.getString("global_continue"),
                        StringResources.getString("global_cancel"),
                        ErrorContinueListener(responce, this), DismissDialogListener())
                } else if (responce?.error != null && ("1003" == responce.error || "1004" == responce.error)) {
                    // Errors 1003 and 1004 get their own dialog listener
                    CsBaseActivity.showErrorDialog(
                        requireActivity(),
                        errorMsg,
                        StringResources.getString("global_ok"),
                        AlertType.ERROR,
                        ErrorDialogClickListener(responce, mActivity!!)
                    )
                } else {
                    CsBaseActivity.showErrorDialog(
                        this.requireActivity(),
                        errorMsg,
                        StringResources.getString("global_ok"),
                        AlertType.ERROR,
                        ErrorDialogListener(this)
                    )
                }
    }

    /**
     * maxAddPayMethods must be a decimal integer string because it is parsed with toInt. The first
     * element of list is treated as the primary method.
     */
    fun populatePaymentDetails(
        list: List<PaymentMethodsHierarchyModel.Cards>,
        maxAddPayMethods: String,
        allowAddBank: Boolean,
        map: LinkedHashMap<String, String>
    ) {
        // Clearing first means repeated responses replace the rows instead of appending another
        // set of five.
        paymentScreenDetails.clear()
        var headerItem = PaymentHeaderItem()
        headerItem.visibility = 1
        headerItem.vrpReminderMessage = ""
        headerItem.primaryMethodDescription = ""
        val presentationModel: ProfileModel.PresentationModel? =
            mActivity?.getProfilePresentation()?.presentationModel
        // With no methods, the header message is chosen in order: any charge-back, ACH charge-back
        // or ASV lock flag first, then a cash account, then the default text.
        if (list.isEmpty()) {
            if (presentationModel?.vrpPlanFlag == "Y") {
                headerItem.vrpReminderMessage = presentationModel?.vrpPlanReminderMsg.toString()
            }
            if (presentationModel?.chargeBackFlag.equals("Y", true) ||
                presentationModel?.achChargeBackFlag.equals("Y", true) ||
                presentationModel?.accountAsvLockEnabled.equals("Y", true)) {
                headerItem.message =
                    (StringResources.json?.optString("payment_no_methods") ?: "") +
                    (StringResources.json?.optString("payment_default") ?: "") +
                    "<br><br>" +
                    presentationModel?.cbMessageList?.let { AppUtils.getChargeBackMessage("Manage Payment Method", it) } +
                    (StringResources.json?.optString("ezpass_atleast_one_creditcard") ?: "")
            }else if (AppConfig.cashAccountFlag.equals(
                    "Y",
                    true
                )
            ) {
                headerItem.message = StringResources.json?.optString("cash_account_payment_methods") ?: ""
            } else {
                headerItem.message = (StringResources.json?.optString("payment_no_methods") ?: "") +
                    (StringResources.json?.optString("payment_default") ?: "") +
                    (StringResources.json?.optString("ezpass_atleast_one_creditcard") ?: "")
            }
        } else {
            if (list.isNotEmpty()) {

                if (presentationModel?.vrpPlanFlag == "Y") {
                    headerItem.vrpReminderMessage = presentationModel?.vrpPlanReminderMsg.toString()
                }
                // For a primary bank account, the ACH type description fills both format slots.
                // Then every "." in the result is replaced with the payment_account text, because
                // replace with ignoreCase false substitutes all occurrences.
                if (list[0].bankAccount == true) {
                    val bankData = AppUtils.getAchTypeDescription(
                        list[0].bankAccountType.toString(), map
                    )
                    val primaryPaymentMethodDescription = String.format(
                        StringResources.json?.optString("primary_payment_method_desc") ?: "",
                        bankData.toString() + "\n",
                        bankData.toString() + "\n"
                    )
                    headerItem.primaryMethodDescription = primaryPaymentMethodDescription.replace(
                        ".",
                        StringResources.json?.optString("payment_account") ?: "",
                        false
                    )
                } else {
                    // For a primary card, its cardType string fills both format slots unchanged.
                    val cardType = list[0].cardType.toString()
                    headerItem.primaryMethodDescription = String.format(
                        StringResources.json?.optString("primary_payment_method_desc") ?: "",
                        cardType,
                        cardType
                    )
                }
            } else
                headerItem.primaryMethodDescription =
                    String.format(StringResources.json?.optString("primary_payment_method_desc") ?: "", "-", "-")

            // lastSection stays empty for cash accounts. Otherwise it depends on whether any entry
            // has bankAccount equal to false. An entry whose flag is null counts as not a card
            // here.
            val isCashAccount = AppConfig.cashAccountFlag.equals("Y", true)
            var lastSection:String =""
            if(!isCashAccount)
            {
                if (list.stream().filter { card -> card.bankAccount == false }.findFirst().isPresent) {
                    lastSection = StringResources.json?.optString("ezpass_parking_in_payment_method_credit_card_present")?:""
                } else {
                    lastSection = StringResources.json?.optString("ezpass_parking_in_payment_method_no_credit_card")?:""
                }
            }
            // This branch checks only the charge-back and ASV lock flags. The empty-list branch
            // also checks achChargeBackFlag.
            if (presentationModel?.chargeBackFlag.equals("Y", true) ||
                presentationModel?.accountAsvLockEnabled.equals("Y", true)) {
                headerItem.message =
                    (StringResources.json?.optString("payment_methods_linked") ?: "") +
                    presentationModel?.cbMessageList?.let { AppUtils.getChargeBackMessage("Manage Payment Method", it) } +
                    "<br><br>" +
                    headerItem.primaryMethodDescription +
                    lastSection
            } else {
                headerItem.message = (StringResources.json?.optString("payment_methods_linked") ?: "") +
                    headerItem.primaryMethodDescription +
                    lastSection
            }
        }

        paymentScreenDetails.add(headerItem)
        val paymentItem = PaymentListItem()
        // count mirrors list.size. The cards are copied into a mutable list for the row.
        paymentItem.count = list.size
        paymentItem.cards = list.toMutableList()
        paymentScreenDetails.add(paymentItem)

        val additionalValue = TextValue()
        // Shown only when the list is non-empty, the account is not a cash account and fewer than
        // the maximum methods exist. With max "3", 2 methods give 1 and 3 methods give 0.
        additionalValue.visibility =
            if (list.isNullOrEmpty()) 0 else if (!AppConfig.cashAccountFlag.equals("Y", true) && list.size < maxAddPayMethods.toInt()) 1 else 0
        additionalValue.text =
            (StringResources.json?.optString("payment_hierarchy_additional_payment") ?: "").uppercase(Locale.ROOT) +
            (StringResources.json?.optString("payment_additional_payment_description") ?: "")
        paymentScreenDetails.add(additionalValue)

        val creditCardItem = CardItem()
        // Uses != rather than <. With max "3", an empty list gives 1 and 3 methods give 0, both
        // for a non-cash account.
        creditCardItem.visibility = if (maxAddPayMethods.toInt() != list.size && !AppConfig.cashAccountFlag.equals("Y", true)) 1 else 0

        creditCardItem.label = StringResources.json?.optString("account_add_credit_card")?:""
        paymentScreenDetails.add(creditCardItem)

        val bankItem = BankAccountItem()
        // Uses the same cash-account and count conditions as the card row, with an extra condition
        // on allowAddBank.
        bankItem.visibility =
            if (!AppConfig.cashAccountFlag.equals("Y", true) && !allowAddBank && maxAddPayMethods.toInt() != list.size) 1 else 0
        bankItem.label = StringResources.json?.optString("account_add_bank_account")?:""
        paymentScreenDetails.add(bankItem)

        // A new adapter and layout manager replace the old ones on each call instead of notifying
        // the existing adapter.
        adapter = PaymentMethodAdapter(paymentScreenDetails)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    /**
     * Assigned in init, which therefore must run before populatePaymentDetails touches it.
     */
    lateinit var recyclerView: RecyclerView
}
