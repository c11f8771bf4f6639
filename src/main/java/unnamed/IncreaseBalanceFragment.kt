/*
 * Shows a keypad screen where the user enters an amount to add to an account balance. init binds
 * the views and forces the English locale. It then copies the fragment's Bundle into public fields
 * along one of three paths, chosen by the "From" argument. Next it formats the starting amount
 * into the display and keypad, works out the minimum and its label, and wires the continue button.
 * putBalanceArguments prepares the default path: it derives the amount, a negative flag and the
 * balance from the application's presentation model and stores them as arguments for init to read.
 * Most fields are @JvmField, so Java code reads and writes them as plain fields.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import com.rentatro.apollo.ui.CMKeypad
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.apollo.ui.CMButton
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.ArrayList
import java.util.Locale

class IncreaseBalanceFragment : AccountActivityBaseFragment() {
    var toolbarTitle: CMTextView? = null
    /**
     * Target view of the keypad; init dereferences it with !!, so the layout must contain
     * txt_payment_amouont.
     */
    @JvmField var paymentAmountView: CMTextView? = null
    var paymentKeypad: CMKeypad? = null

    /**
     * Keeps "$0.00" only when the fragment has no arguments, because every branch of init
     * reassigns it from the Bundle, where a missing key gives null.
     */
    var replenishedAmount: String? = "$0.00"
    var isNegativeBalance = false
    var args: Bundle? = null
    @JvmField
    var paymentAmount: String? = null
    var fromPPTLAddFunds = false
    @JvmField
    var cardsList: ArrayList<Parcelable>? = null
    @JvmField
    var accountNumber: String? = null
    @JvmField
    var defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress? = null

    @JvmField
    var amountDue: String? = null

    @JvmField
    var invoiceList: ArrayList<Parcelable>? = null
    @JvmField
    var vehiclesList: ArrayList<Parcelable>? = null

    @JvmField
    var addVehicleFlag: String? = null
    @JvmField
    var agreeFullPayFlag: String? = null

    @JvmField
    var isDisputeCLimitExceeded: Boolean? = false
    @JvmField
    var onDisputePPTLScenario: String? = null
    @JvmField
    var tollBillList: ArrayList<Parcelable>? = null

    /**
     * disputeCount and disputeLimit keep "0" when their keys are missing, through the elvis
     * fallbacks in the pptl path.
     */
    @JvmField
    var disputeCount: String? = "0"
    @JvmField
    var disputeLimit: String? = "0"

    /**
     * Unlike totalDeductAmount, the fields deductAmount, replenishAmount, rebillThreshold and
     * rebillAmount are reassigned without a fallback in the pptl path, so a missing key leaves
     * them null.
     */
    @JvmField
    var deductAmount: String? = "0"
    @JvmField
    var totalDeductAmount: String? = "0"
    @JvmField
    var replenishAmount: String? = "0"
    @JvmField
    var rebillThreshold: String? = "0"
    @JvmField
    var rebillAmount: String? = "0"

    @JvmField
    var totalFees: String? = "0.0"
    @JvmField
    var totalToll: String? = "0.0"
    @JvmField
    var totalNsfFees: String? = "0.0"
    @JvmField
    var balanceAfterPayment: String? = "0.0"
    @JvmField
    var emailId: String? = null
    @JvmField
    var pptlBalance: String? = null


    @JvmField
    var additionalFunds: String? = ""
    @JvmField
    var verifyNote: String? = ""

    @JvmField
    var accountAsvLockEnabled: String? = ""
    @JvmField
    var disputePPTLSessionId: String? = ""

    /**
     * init resets this to 10.00 on every call and raises it by the owed balance when
     * isNegativeBalance is set.
     */
    @JvmField var minimumAmount: Double = 10.00



    override fun getResourceId() = R.layout.fragment_account_reload

    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        paymentAmountView = view.findViewById(R.id.txt_payment_amouont)
        paymentKeypad = view.findViewById(R.id.cm_keypad)
        toolbarTitle?.text = StringResources.strings?.optString("account_increase_balance") ?: ""

        // Sets the process default locale and the activity's base resources to English, so later
        // default-locale formatting, such as the String.format for the minimum label, follows
        // English rules whatever the device language.
        val languageToLoad = "en"
        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        this.activity?.baseContext?.resources?.updateConfiguration(
            config,
            this.resources.displayMetrics
        )

        // args and arguments hold the same Bundle; additionalFunds and verifyNote are read for
        // every path, before the branch.
        args = this.arguments
        additionalFunds = arguments?.getString("additionalFunds")
        verifyNote = arguments?.getString("verifyNote")

        args?.let {
            // The branch is picked by an exact, case-sensitive match on "From"; a missing "From"
            // gives null, which matches neither string, so control falls to the else path that
            // putBalanceArguments feeds.
            when {
                it.getString("From").equals("pptl", false) -> {
                    replenishedAmount = args?.getString("replenishedAmount")
                    cardsList = args?.getParcelableArrayList("cardsList")
                    // getBoolean returns false for a missing key; the elvis only covers a null
                    // Bundle.
                    fromPPTLAddFunds = args?.getBoolean("fromPPTLAddFunds") ?: false
                    paymentAmount = args?.getString("paymentAmount")
                    accountNumber = args?.getString("accountNumber")
                    defaultAddress = args?.getParcelable("defaultAddress")
                    invoiceList = args?.getParcelableArrayList("selectdInvoiceList")
                    vehiclesList = args?.getParcelableArrayList("vehiclesList")

                    disputeCount = arguments?.getString("disputeCount") ?: "0"
                    disputeLimit = arguments?.getString("disputeLimit") ?: "0"
                    totalDeductAmount = arguments?.getString("totalDeductAmount") ?: "0"
                    totalToll = arguments?.getString("totalToll") ?: "0.0"

                    totalFees = arguments?.getString("totalFees") ?: "0.0"
                    totalNsfFees = arguments?.getString("totalNsfFees") ?: "0.0"
                    balanceAfterPayment = arguments?.getString("balanceAfterPayment") ?: "0.0"
                    deductAmount = arguments?.getString("deductAmount")
                    replenishAmount = arguments?.getString("replenishAmount")
                    rebillThreshold = arguments?.getString("rebillThreshold")
                    rebillAmount = arguments?.getString("rebillAmount")
                    arguments?.getString("isVehicleAdditionDisabled")
                    arguments?.getString("plateFoundInEZpassActMsg")
                    emailId = arguments?.getString("emailId")
                    pptlBalance = arguments?.getString("pptlBalance")
                    amountDue = arguments?.getString("amountDue")
                    accountAsvLockEnabled = arguments?.getString("accountAsvLockEnabled")
                    disputePPTLSessionId = arguments?.getString("disputePPTLSessionId")

                }

                args?.getString("From").equals("disputePPTL", false) -> {
                    replenishedAmount = args?.getString("replenishedAmount")
                    // This path reads the card list under "cardListData", not "cardsList" as the
                    // pptl path does.
                    cardsList = args?.getParcelableArrayList("cardListData")
                    vehiclesList = args?.getParcelableArrayList("vehiclesList")
                    args?.getParcelableArrayList<Parcelable>("violationList")
                    invoiceList = args?.getParcelableArrayList("invoiceList")

                    fromPPTLAddFunds = args?.getBoolean("fromPPTLAddFunds") ?: false
                    paymentAmount = args?.getString("paymentAmount")
                    accountNumber = args?.getString("accountNumber")
                    addVehicleFlag = args?.getString("addVehicleFlag")

                    defaultAddress = args?.getParcelable("defaultAddress")
                    agreeFullPayFlag = args?.getString("agreeFullPayFlag")
                    onDisputePPTLScenario = args?.getString("onDisputePPTLScenario")

                    invoiceList = args?.getParcelableArrayList("selectdInvoiceList")

                    // A missing key gives false here; the field becomes null only when the Bundle
                    // itself is null.
                    isDisputeCLimitExceeded = arguments?.getBoolean("isDisputeCLimitExceeded")
                    tollBillList = arguments?.getParcelableArrayList("tollBillListC")

                    accountAsvLockEnabled = arguments?.getString("accountAsvLockEnabled")
                    disputePPTLSessionId = arguments?.getString("disputePPTLSessionId")


                }

                else -> {
                    // Default path: only the amount and the negative flag are read here; the
                    // matching "currentBalance" is read later, when the minimum is computed.
                    replenishedAmount = args?.getString("replenishedAmount")
                    isNegativeBalance = args?.getBoolean("isNegativeBalance") ?: false

                }
            }
        }


        view.findViewById<Button>(R.id.btn_continue_reload).setOnClickListener(
            ClickDispatcher(
                3, this
            )
        )

        // Strips "$" before formatting and requires replenishedAmount to be non-null; the !!
        // throws when the chosen path found no "replenishedAmount" key.
        val number =
            AppUtils.formatCurrency(replenishedAmount?.replace("$", "")!!).toString()
        paymentAmountView?.text = number
        // The keypad gets the bare number: if the formatted text is "$25.00" it receives "25",
        // while "$25.50" stays "25.50".
        paymentKeypad?.updateCurrentValue(
            number.replace("$", "")
                .replace(".00", "")
        )

        paymentKeypad?.targetView = paymentAmountView!!
        // The amount keeps at most two decimals (the keypad shows it in the target view).
        paymentKeypad?.setKeyPressListener(KeyPressListener { paymentKeypad?.setDecimalInputLimitOrNull(2) })

        // Example: if putBalanceArguments stored a currentBalance of 5.0 for a negative balance,
        // the minimum becomes 10.0 + 5.0 = 15.0.
        minimumAmount = 10.00
        if (this.isNegativeBalance) {
            minimumAmount += this.arguments?.getDouble("currentBalance") ?: 0.0
        }

        view.findViewById<CMButton>(R.id.btn_continue_reload).text =
            StringResources.strings?.optString("global_continue") ?: ""

        // A negative balance shows the computed minimum. The PPTL add-funds flow fills the
        // enter_min_dollar template with the formatted paymentAmount. Every other case shows the
        // enter_min_10_dollar text.
        if (this.isNegativeBalance) {
            view.findViewById<CMTextView>(R.id.txt_minimum_label)?.let {
                it.text = AppUtils.formatCurrency(
                    minimumAmount.toString() + " " + (StringResources.strings?.optString("global_minimum") ?: "")
                )
            }
        } else if (fromPPTLAddFunds) {
            val minimum_amount =
                String.format(
                    StringResources.strings?.optString("enter_min_dollar") ?: "",
                    AppUtils.formatCurrency(paymentAmount)
                )
            view.findViewById<CMTextView>(R.id.txt_minimum_label)?.text = minimum_amount
        } else {
            view.findViewById<CMTextView>(R.id.txt_minimum_label)?.text =
                StringResources.strings?.optString("enter_min_10_dollar") ?: ""
        }

        // setOnClickListener keeps only one listener, so in the PPTL add-funds flow
        // ActionClickListener2, given the formatted starting amount, replaces the ClickDispatcher
        // set earlier.
        if (fromPPTLAddFunds) {
            view.findViewById<Button>(R.id.btn_continue_reload).setOnClickListener(
                ActionClickListener2(
                    2, this, number
                )
            )
        }
    }

    /**
     * Stores the given Bundle as this fragment's arguments. The method adds no "From" key, so init
     * takes its default path unless the caller put one in.
     */
    fun putBalanceArguments(activity: CsBaseActivity?, arguments: Bundle) {
        var replenishedAmount: String?
        var isNegativeBalance = false

        val static = activity?.getApplicationInstance()?.presentationModel;
        replenishedAmount = static?.replenishedAmount;

        // The minus sign is removed before parsing, so this is the balance's absolute value; it is
        // stored as "currentBalance" even when the balance is positive.
        var balance = AppUtils.parseCurrency(
            static?.currentBalance?.replace("-", "")
        )

        // A negative balance is added to the amount. For example, if parseCurrency reads "$20.00"
        // and "5.00" as 20.0 and 5.0, replenishedAmount becomes the string "25.0".
        if (static?.currentBalance?.contains("-") == true) {
            isNegativeBalance = true
            replenishedAmount = (AppUtils.parseCurrency(replenishedAmount) + balance).toString()
        }


        arguments.putString("replenishedAmount", replenishedAmount)
        arguments.putBoolean("isNegativeBalance", isNegativeBalance)
        arguments.putDouble("currentBalance", balance)
        this.arguments = arguments
    }
}
