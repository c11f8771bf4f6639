/*
 * Shows a summary of a payment to be taken from the prepaid balance and, when the balance falls
 * short, offers to add funds. init reads every value from the fragment's arguments bundle. It then
 * fills in the balance, the greeting, the toolbar amount and one expandable row per violation or
 * invoice in a single container. It also picks a description message from fromTollViolation,
 * sufficientFlag and disputeLimitExceeded. onAccountPayBalanceResult refreshes the fields and the
 * on-screen values from a new result and writes the key values back into the same arguments
 * bundle, so later readers of the bundle see the refreshed state. The shortfall is kept in the
 * shared companion amountToBeAdded and shown by showInsufficientFundsDialog, whose message
 * highlights that amount.
 */
package unnamed

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class PptlPrepaidBalanceFragment : PptlPaymentBaseFragment() {

    /**
     * Read from the "selectdInvoiceList" key. When non-null, init renders invoice rows and
     * relabels the list header, and this list is used before tollBillList.
     */
    @JvmField var selectedInvoices: ArrayList<GetInvoiceDetailsModel.Invoice>? = null
    /**
     * Filled from "tollBillListC" only in the disputePPTL branch of init. Its rows are rendered
     * only when selectedInvoices is null.
     */
    @JvmField var tollBillList: ArrayList<InvoiceDisputeCHomeModel.InvoicePayment>? = null
    /**
     * Read from the "vehiclesList" key in init. onAccountPayBalanceResult writes vehicleList, not
     * this field, back under that same key.
     */
    private var vehiclesList: ArrayList<Parcelable>? = null
    /**
     * Raw balance text. Every display path formats it with AppUtils.formatCurrency and falls back
     * to "$0.00" when it is null or empty.
     */
    @JvmField var pptlBalance: String? = null
    /**
     * Defaults to "0.0" when the "balanceAfterPayment" argument is absent, because the elvis in
     * init replaces a null read.
     */
    private var intalBalanceAfterPayment: String = "0.0"
    @JvmField var cardListData: ArrayList<Parcelable>? = null
    @JvmField var defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress? = null

    @JvmField var cardList: List<*>? = null
    @JvmField var violationList: ArrayList<Parcelable>? = null
    @JvmField var vehicleList: ArrayList<Parcelable>? = null

    /**
     * The default true is replaced in init by Bundle.getBoolean, which yields false when the key
     * is absent. The field stays null only when arguments is null. Every check uses == true or ==
     * false, so a null value matches neither case.
     */
    @JvmField var sufficientFlag: Boolean? = true
    /**
     * Chooses between the normal payment message and the limit-reached or insufficient messages in
     * init. A null value fails every == false test and so takes the limit branch.
     */
    @JvmField var disputeLimitExceeded: Boolean? = true
    private var accountName: String? = null
    private var loginType: String? = null
    /**
     * Set only in the disputePPTL branch of init. onAccountPayBalanceResult writes "disputePPTL"
     * back under "From" when this is non-null, and "pptl" otherwise.
     */
    @JvmField var from: String? = null
    private var password: String? = null
    private var emailReceipt: String? = null
    private var vehicleDisputeList: VehicleLisDispute? = null
    @JvmField var onDisputeScenario: String? = null
    @JvmField var accountAsvLockEnabled: String? = ""
    @JvmField var disputeSessionId: String? = ""
    @JvmField var totalDeductAmount: String? = "0"
    @JvmField var disputeCount: String? = "0"
    @JvmField var disputeLimit: String? = "0"
    @JvmField var totalToll: String? = "0.0"
    @JvmField var totalFees: String? = "0.0"
    @JvmField var totalNsfFees: String? = "0.0"
    @JvmField var balanceAfterPayment: String? = "0.0"
    private var fromTollViolation: String? = null
    @JvmField var accountNumber: String? = null
    @JvmField var agreeFullPayFlag: String? = null
    @JvmField var deductAmount: String? = "0"
    @JvmField var replenishAmount: String? = "0"
    @JvmField var rebillThreshold: String? = "0"
    @JvmField var rebillAmount: String? = "0"
    @JvmField var addVehicleFlag: String? = null
    @JvmField var emailId: String? = null
    /**
     * Exactly "CASH" or "CHECK" (case-sensitive) switches the dialog's appended formula text to
     * the check variant.
     */
    private var primaryPayType: String? = ""
    @JvmField var additionalFunds: String? = ""
    @JvmField var verifyNote: String? = ""
    @JvmField var amountDue: String? = null
    /**
     * Single container for all violation and invoice rows. It is assigned first in init, before
     * any row is added.
     */
    private lateinit var llViolations: LinearLayout
    private var usernameText: CMTextView? = null
    private var balanceValueText: CMTextView? = null
    private var continueButton: CMButton? = null
    private var cancelButton: CMTextView? = null
    private var dashboardDescriptionText: CMTextView? = null
    private var toolbarAmountText: CMTextView? = null

    companion object {
        @JvmField var amountToBeAdded = 0.0
    }

    override fun getResourceId(): Int = R.layout.fragment_pptl_prepaid_balance

    /**
     * The order of steps matters. View lookups come first, then argument reads, then
     * amountToBeAdded, which needs sufficientFlag and the deduct amounts already read. Text and
     * rows come after that. When arguments is null, every read leaves the field at null or its
     * declared default.
     */
    override fun init(view: View) {
        llViolations = view.findViewById(R.id.ll_violations)
        usernameText = view.findViewById(R.id.username_tv)
        balanceValueText = view.findViewById(R.id.balance_value_tv)
        continueButton = view.findViewById(R.id.btn_continue)
        cancelButton = view.findViewById(R.id.btn_cancel)
        dashboardDescriptionText = view.findViewById(R.id.txtViolationDes)
        toolbarAmountText = view.findViewById(R.id.toolbar_amount)
        accountName = arguments?.getString("accountName")
        pptlBalance = arguments?.getString("pptlBalance")
        val pptlFirstName = arguments?.getString("pptlFirstName")
        val pptlLastName = arguments?.getString("pptlLastName")
        val pptlAddress = arguments?.getString("pptlAddress")
        val pptlCity = arguments?.getString("pptlCity")
        val pptlZipCode = arguments?.getString("pptlZipCode")
        val pptlState = arguments?.getString("pptlState")
        val paymentAmount = arguments?.getString("paymentAmount")
        val cccardType = arguments?.getString("cccardType")
        val ccexpMonth = arguments?.getString("ccexpMonth")
        val ccexpYear = arguments?.getString("ccexpYear")
        val ccMiddleName = arguments?.getString("ccMiddleName")
        val ccAddressLine2 = arguments?.getString("ccAddressLine2")
        val country = arguments?.getString("country")
        emailReceipt = arguments?.getString("emailReceipt")
        val cellPhone = arguments?.getString("cellPhone")
        fromTollViolation = arguments?.getString("fromTollViolation")
        val cccardSsecurity = arguments?.getString("ccsecurityCode")
        // Replaced a few lines below in both branches by the lowercase "accountnumber" key, so
        // this value survives only through those reads. A missing lowercase key leaves
        // accountNumber null.
        accountNumber = arguments?.getString("accountNumber")
        val cardHolderNum = arguments?.getString("cardHolderNum")
        val fromExistingCard = arguments?.getBoolean("fromExistingCard")
        vehiclesList = arguments?.getParcelableArrayList("vehiclesList")
        arguments?.getString("From")
        loginType = arguments?.getString("loginType")
        password = arguments?.getString("password")
        accountName = arguments?.getString("accountName")
        // Takes the same key as balanceAfterPayment below, but keeps its own "0.0" fallback
        // independently of the branch taken.
        intalBalanceAfterPayment = arguments?.getString("balanceAfterPayment") ?: "0.0"
        vehicleDisputeList = arguments?.getParcelable("vehicleDisputeList")
        onDisputeScenario = arguments?.getString("onDisputePPTLScenario")
        accountAsvLockEnabled = arguments?.getString("accountAsvLockEnabled")
        disputeSessionId = arguments?.getString("disputePPTLSessionId")

        // Both branches read mostly the same keys. Only the disputePPTL branch loads cardListData,
        // from, agreeFullPayFlag, violationList, tollBillList and addVehicleFlag, while the other
        // branch loads cardList instead. The totals get elvis defaults only when their key is
        // absent, whereas deductAmount, replenishAmount, rebillThreshold and rebillAmount become
        // null when missing.
        if (arguments?.getString("From") == "disputePPTL") {
            sufficientFlag = arguments?.getBoolean("isSufficientFlag")
            disputeLimitExceeded = arguments?.getBoolean("isDisputeCLimitExceeded")
            fromTollViolation = arguments?.getString("fromTollViolation")
            pptlBalance = arguments?.getString("pptlBalance")
            amountDue = arguments?.getString("amountDue")
            disputeCount = arguments?.getString("disputeCount") ?: "0"
            disputeLimit = arguments?.getString("disputeLimit") ?: "0"
            totalDeductAmount = arguments?.getString("totalDeductAmount") ?: "0"
            totalToll = arguments?.getString("totalToll") ?: "0.0"
            totalFees = arguments?.getString("totalFees") ?: "0.0"
            totalNsfFees = arguments?.getString("totalNsfFees") ?: "0.0"
            balanceAfterPayment = arguments?.getString("balanceAfterPayment") ?: "0.0"
            cardListData = arguments?.getParcelableArrayList("cardListData")
            vehicleList = arguments?.getParcelableArrayList("vehicleList")
            accountNumber = arguments?.getString("accountnumber")
            from = arguments?.getString("From")
            agreeFullPayFlag = arguments?.getString("agreeFullPayFlag")
            defaultAddress = arguments?.getParcelable("defaultAddress")
            onDisputeScenario = arguments?.getString("onDisputePPTLScenario")
            violationList = arguments?.getParcelableArrayList("violationList")
            tollBillList = arguments?.getParcelableArrayList("tollBillListC")
            addVehicleFlag = arguments?.getString("addVehicleFlag")
            // Has no default here, so a missing key leaves deductAmount null. The amountToBeAdded
            // calculation then falls back to 0.0 through its elvis.
            deductAmount = arguments?.getString("deductAmount")
            replenishAmount = arguments?.getString("replenishAmount")
            rebillThreshold = arguments?.getString("rebillThreshold")
            rebillAmount = arguments?.getString("rebillAmount")
            val isVehicleAdditionDisabled =
                arguments?.getString("isVehicleAdditionDisabled")
            val plateFoundInEZpassActMsg =
                arguments?.getString("plateFoundInEZpassActMsg")
            emailId = arguments?.getString("emailId")
        } else {
            // Same keys as the dispute branch for the flags and totals. That keeps amountToBeAdded
            // and the message selection below independent of which branch ran.
            sufficientFlag = arguments?.getBoolean("isSufficientFlag")
            disputeLimitExceeded = arguments?.getBoolean("isDisputeCLimitExceeded")
            fromTollViolation = arguments?.getString("fromTollViolation")
            pptlBalance = arguments?.getString("pptlBalance")
            amountDue = arguments?.getString("amountDue")
            disputeCount = arguments?.getString("disputeCount") ?: "0"
            disputeLimit = arguments?.getString("disputeLimit") ?: "0"
            totalDeductAmount = arguments?.getString("totalDeductAmount") ?: "0"
            totalToll = arguments?.getString("totalToll") ?: "0.0"
            totalFees = arguments?.getString("totalFees") ?: "0.0"
            totalNsfFees = arguments?.getString("totalNsfFees") ?: "0.0"
            balanceAfterPayment = arguments?.getString("balanceAfterPayment") ?: "0.0"
            // Only this branch fills cardList, and it leaves cardListData null.
            cardList = arguments?.getParcelableArrayList<Parcelable>("cardList")
            accountNumber = arguments?.getString("accountnumber")
            defaultAddress = arguments?.getParcelable("defaultAddress")
            vehicleList = arguments?.getParcelableArrayList("vehicleList")
            deductAmount = arguments?.getString("deductAmount")
            replenishAmount = arguments?.getString("replenishAmount")
            rebillThreshold = arguments?.getString("rebillThreshold")
            rebillAmount = arguments?.getString("rebillAmount")
            val isVehicleAdditionDisabled =
                arguments?.getString("isVehicleAdditionDisabled")
            val plateFoundInEZpassActMsg =
                arguments?.getString("plateFoundInEZpassActMsg")
            emailId = arguments?.getString("emailId")
        }

        verifyNote = arguments?.getString("verifyNote")
        selectedInvoices = arguments?.getParcelableArrayList("selectdInvoiceList")
        primaryPayType = arguments?.getString("primarypay")
        additionalFunds = arguments?.getString("additionalFunds")
        // Worked example: with sufficientFlag true and totalDeductAmount "12.50" the result is
        // 12.5. With sufficientFlag false and deductAmount "7" it is 7.0. A null flag also takes
        // the deductAmount side, because only an exact true selects the first branch.
        amountToBeAdded = if (sufficientFlag == true) {
            (totalDeductAmount?.toDouble() ?: 0.0)
        } else {
            (deductAmount?.toDouble() ?: 0.0)
        }
        // The dialog opens during init only for the "violation", "Violation" and "tollBill" flows
        // and only when sufficientFlag is exactly false. The "violationLogin" flow never triggers
        // it here.
        if ((fromTollViolation == "violation" || fromTollViolation.equals(
                "Violation"
            ) || fromTollViolation == "tollBill") && sufficientFlag == false
        ) {
            showInsufficientFundsDialog(AppUtils.formatCurrency(amountToBeAdded.toString()).toString())
        }
        // This header text is replaced further down with the toll-bill label whenever invoice rows
        // are present.
        view.findViewById<CMTextView>(R.id.txt_violation).text =
            StringResources.getString("global_violation(s)") + ":"

        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            StringResources.getString("pptl_prepaid_balance")
        view.findViewById<CMTextView>(R.id.txt_prepaid_balance).text =
            StringResources.getString("global_prepaid_balance")
        // The four arguments are start, top, end and bottom drawable resource ids, and 0 means
        // none. This puts the bag icon after the amount text only.
        view.findViewById<CMTextView>(R.id.toolbar_amount).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_noun_bag,
            0
        )
        // The first matching branch wins. For a fromTollViolation value outside the listed ones,
        // or a null sufficientFlag, the description keeps whatever the layout set. The two
        // branches for violation and tollBill pick the same keys. If the limit is not exceeded,
        // the message is "pptl_dashboard_payment_info1". If it is exceeded, the message is
        // "you_have_reached_maximum" when From is disputePPTL and
        // "pptl_dashboard_insufficient_info1" otherwise.
        when {
            (fromTollViolation.equals("violation") || fromTollViolation.equals(
                "Violation"
            ) || fromTollViolation.equals("tollBill")) && sufficientFlag == true -> {
                if (arguments?.getString("From") == "disputePPTL") {
                    if (disputeLimitExceeded == false) {
                        // Html.fromHtml turns the markup into styled text for display. Its
                        // toString gives plain text for contentDescription, so screen readers do
                        // not receive tags.
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                    } else {
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                            Html.fromHtml(StringResources.getString("you_have_reached_maximum"), Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                            Html.fromHtml(StringResources.getString("you_have_reached_maximum"), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                    }
                } else {
                    if (disputeLimitExceeded == false) {
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                    } else {
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_insufficient_info1"), Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_insufficient_info1"), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                    }
                }
            }

            (fromTollViolation.equals("violation") || fromTollViolation.equals(
                "Violation"
            ) || fromTollViolation.equals("tollBill")) && sufficientFlag == false -> {
                if (arguments?.getString("From") == "disputePPTL") {
                    if (disputeLimitExceeded == false) {
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                    } else {
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                            Html.fromHtml(StringResources.getString("you_have_reached_maximum"), Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                            Html.fromHtml(StringResources.getString("you_have_reached_maximum"), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                    }
                } else {
                    if (disputeLimitExceeded == false) {
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                    } else {
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_insufficient_info1"), Html.FROM_HTML_MODE_LEGACY)
                        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                            Html.fromHtml(StringResources.getString("pptl_dashboard_insufficient_info1"), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                    }
                }
            }

            // In the violationLogin flow with enough funds, the dispute-limit flag is not
            // consulted and the payment info message is always shown.
            fromTollViolation == "violationLogin" && sufficientFlag == true -> {
                view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                    Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                    Html.fromHtml(StringResources.getString("pptl_dashboard_payment_info1"), Html.FROM_HTML_MODE_LEGACY)
                        .toString()
            }

            // In the violationLogin flow without enough funds, a limit that is not exceeded uses
            // its own login message, and a limit that is exceeded or null uses the generic
            // insufficient message.
            fromTollViolation == "violationLogin" && sufficientFlag == false -> {
                if (disputeLimitExceeded == false) {
                    view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                        Html.fromHtml(StringResources.getString("login_Violation_insufficientbal"), Html.FROM_HTML_MODE_LEGACY)
                    view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                        Html.fromHtml(StringResources.getString("login_Violation_insufficientbal"), Html.FROM_HTML_MODE_LEGACY)
                            .toString()
                } else {
                    view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
                        Html.fromHtml(StringResources.getString("pptl_dashboard_insufficient_info1"), Html.FROM_HTML_MODE_LEGACY)
                    view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).contentDescription =
                        Html.fromHtml(StringResources.getString("pptl_dashboard_insufficient_info1"), Html.FROM_HTML_MODE_LEGACY)
                            .toString()
                }
            }
        }

        if (sufficientFlag == true) {
            continueButton?.text = StringResources.getString("global_continue")
        } else {
            continueButton?.text = StringResources.getString("global_continue")
        }
        cancelButton?.text = StringResources.getString("global_cancel")
        // The integer passed here is 1, and the cancel button's listener gets 0. The listener
        // receives this fragment so it can act on its state.
        continueButton?.setOnClickListener(PptlNavigationClickListener(this, 1))
        updateDashboardDescription()
        // The violation and tollBill flows take the account number from the lowercase
        // "accountnumber" argument and the rows from "violationList". Every other flow takes the
        // number from the application's presentation model and the rows from
        // "accountViolationList".
        if (fromTollViolation == "violation" || fromTollViolation.equals("Violation") || fromTollViolation == "tollBill") {
            balanceValueText?.text = if (!pptlBalance.isNullOrEmpty()) AppUtils.formatCurrency(pptlBalance) else "$0.00"

            usernameText?.text = StringResources.getString("global_welcome") + " " +
                    (if (!arguments?.getString("accountnumber").isNullOrEmpty()) arguments?.getString("accountnumber") else "")
            usernameText?.contentDescription = AccessibilityUtils.contentDescriptionOf(
                StringResources.getString("global_welcome") + " " +
                    (if (!arguments?.getString("accountnumber").isNullOrEmpty()) arguments?.getString("accountnumber") else "")
            )

            // Read directly from arguments rather than from the violationList field, which is
            // filled only in the disputePPTL branch.
            val accountList: ArrayList<Parcelable>? = arguments?.getParcelableArrayList("violationList")

            // A null or empty list adds no rows. The container then shows only the invoice rows
            // appended later, if any.
            if (accountList != null && !accountList.isEmpty()) {
                for (i in accountList.indices) {
                    llViolations.addView(inflateViolationRow(accountList[i]))
                }
            }
        } else {
            val presentationModel: ProfileModel.PresentationModel? =
                mActivity?.applicationInstance?.presentationModel
            balanceValueText?.text = if (!pptlBalance.isNullOrEmpty()) AppUtils.formatCurrency(pptlBalance) else "$0.00"
            usernameText?.text = StringResources.getString("global_welcome") + " " +
                    (if (!presentationModel?.accountNumber.isNullOrEmpty()) presentationModel?.accountNumber else "")
            usernameText?.contentDescription = AccessibilityUtils.contentDescriptionOf(
                    StringResources.getString("global_welcome") + " " +
                    (if (!presentationModel?.accountNumber.isNullOrEmpty()) presentationModel?.accountNumber else "")
            )
            // Each element is cast to AccountViolationPaymentModel.ViolationPayment inside the
            // loop. Any other element type in this list throws ClassCastException after its row
            // has been added.
            val accountList = arguments?.getParcelableArrayList<Parcelable>("accountViolationList")

            if (accountList != null && !accountList.isEmpty()) {
                for (i in accountList.indices) {
                    llViolations.addView(inflateViolationRow(accountList[i]))
                    AppUtils.parseCurrency((accountList[i] as AccountViolationPaymentModel.ViolationPayment).amountDue)
                }
            }
        }

        view.findViewById<CMTextView>(R.id.btn_cancel).setOnClickListener(
            PptlNavigationClickListener(
                this,
                0
            )
        )

        // Invoice rows are appended after any violation rows in the same container. When
        // StringResources.strings is null, the header becomes an empty string.
        if (selectedInvoices != null || tollBillList != null) {
            view.findViewById<CMTextView>(R.id.txt_violation).text =
                StringResources.strings?.optString("global_toll_bill(s)") ?: ""
            if (selectedInvoices != null) {

                // The !! is backed by the non-null check just above. Each element goes through
                // inflateInvoiceRow, which takes either invoice model type.
                for (i in selectedInvoices!!.indices) {
                    llViolations.addView(inflateInvoiceRow(selectedInvoices?.get(i)))
                }
            } else if (tollBillList != null) {

                for (i in tollBillList!!.indices) {
                    llViolations.addView(inflateInvoiceRow(tollBillList?.get(i)))
                }
            }
        }
        // Example: "$12.50" is shown unchanged, while "12.5" or a missing value ("0.0") goes
        // through formatCurrency. This keeps an already formatted amount from being formatted
        // twice.
        if (totalDeductAmount?.contains("$") == true) {
            toolbarAmountText?.text = totalDeductAmount ?: "0.0"
        } else {
            toolbarAmountText?.text = AppUtils.formatCurrency(totalDeductAmount ?: "0.0")
        }
        // The spoken text is the "payment_amount" label, a space, and then whatever the toolbar
        // amount finally shows.
        toolbarAmountText?.contentDescription =
            (StringResources.strings?.optString("payment_amount") ?: "") + " " + toolbarAmountText?.text.toString()

    }

    /**
     * Error "1612" hides the progress dialog, pops the back stack and then, if an activity is
     * present, shows a confirm dialog offering to add funds or cancel. Every other error,
     * including a null response, hides the progress dialog and passes the response to the
     * activity's error display.
     */
    override fun onDisputeConfirmError(responce: NzError.ErrorResponce?) {
        if (responce?.error == "1612") {
            hideProgressDialog()
            // popBackStack only queues the pop, so this fragment is still attached when
            // requireActivity() builds the dialog in the same call.
            if (fragmentManager != null) fragmentManager?.popBackStack()
            if (mActivity != null) {
                CsBaseActivity.showConfirmDialog(
                    requireActivity(),
                    StringResources.strings?.optString("app_name_without_italics") ?: "",
                    responce?.error_description,
                    StringResources.strings?.optString("sign_up_add_funds") ?: "",
                    StringResources.strings?.optString("global_cancel") ?: "",
                    AddFundsConfirmListener(this),
                    EmptyCallback(29)
                )
                return
            }
        } else {
            hideProgressDialog()
            mActivity?.showErrorResponse(responce)
        }
    }

    /**
     * The method updates the balance display and sufficientFlag first, and then writes the
     * refreshed values into arguments. After that it copies every result field into this fragment
     * and recomputes amountToBeAdded. Last, it may open the insufficient-funds dialog, which reads
     * those updated values.
     */
    override fun onAccountPayBalanceResult(results: AccountPayUsingPptlBalanceModel.PresentationModel) {
        pptlBalance = results.pptlBalance
        balanceValueText?.text = if (!pptlBalance.isNullOrEmpty()) AppUtils.formatCurrency(pptlBalance) else "$0.00"
        sufficientFlag = results.isSufficientFlag
        // Written only when the result carries a non-null flag, so an earlier bundle value is not
        // replaced by a missing one.
        sufficientFlag?.let { arguments?.putBoolean("isSufficientFlag", it) }
        if (results.defaultAddress != null) {
            arguments?.putParcelable("defaultAddress", results.defaultAddress)
            defaultAddress = results.defaultAddress
        }
        if (results.balanceAfterPayment != null) {
            arguments?.putString("balanceAfterPayment", results.balanceAfterPayment)
            balanceAfterPayment = results.balanceAfterPayment
        }

        if (results.pptlBalance != null) {
            arguments?.putString("pptlBalance", results.pptlBalance)
            pptlBalance = results.pptlBalance
        }
        if (results.totalDeductAmount != null) {
            // The new total is stored under "amountDue", not "totalDeductAmount", so a later init
            // reads it into amountDue while totalDeductAmount keeps its previous bundle value.
            arguments?.putString("amountDue", results.totalDeductAmount)
            totalDeductAmount = results.totalDeductAmount
            if (totalDeductAmount?.contains("$") == true) {
                toolbarAmountText?.text = totalDeductAmount
            } else {
                toolbarAmountText?.text = AppUtils.formatCurrency(totalDeductAmount)
            }
            toolbarAmountText?.contentDescription =
                (StringResources.strings?.optString("payment_amount") ?: "") + " " +
                    toolbarAmountText?.text.toString()
        }
        if (pptlBalance != null) {
            arguments?.putString("pptlBalance", pptlBalance)
        }
        // Writes the account number held before this result. The field is replaced further down,
        // after this write.
        arguments?.putString("accountNumber", accountNumber)
        // Uses amountToBeAdded as it stands before the recomputation at the end of this method,
        // formatted as currency text.
        arguments?.putString("amountToBeAdded", AppUtils.formatCurrency(amountToBeAdded.toString()).toString())
        arguments?.putString("balanceAfterPayment", balanceAfterPayment)
        arguments?.putString("fromTollViolation", fromTollViolation)
        arguments?.putString("addVehicleFlag", addVehicleFlag)
        arguments?.putString("onDisputePPTLScenario", onDisputeScenario)
        // vehicleList is written under the "vehiclesList" key, which init reads into vehiclesList.
        // A null or empty list leaves any earlier entry in place.
        if (vehicleList != null && !vehicleList!!.isEmpty()) arguments?.putParcelableArrayList(
            "vehiclesList",
            vehicleList!!
        )
        // Only non-empty lists are written, so an empty result keeps whatever invoice list the
        // bundle already held.
        if (selectedInvoices != null && ((!selectedInvoices!!.isEmpty()))) {
            arguments?.putParcelableArrayList("selectdInvoiceList", selectedInvoices)
        }
        if (tollBillList != null && (!tollBillList!!.isEmpty())) arguments?.putParcelableArrayList(
            "tollBillListC",
            tollBillList
        )

        if (from != null) {
            arguments?.putString("From", "disputePPTL")
        } else {
            arguments?.putString("From", "pptl")
        }
        // Unlike the guarded bundle writes above, these assignments copy nulls from the result as
        // they are. For example, a null totalDeductAmount nulls the field while the toolbar keeps
        // its earlier text.
        accountNumber = results.accountNumber
        disputeCount = results.disputeCount
        disputeLimit = results.disputeLimit
        totalDeductAmount = results.totalDeductAmount
        totalToll = results.totalToll
        totalFees = results.totalFees
        totalNsfFees = results.totalNsfFees
        balanceAfterPayment = results.balanceAfterPayment
        deductAmount = results.deductAmount
        replenishAmount = results.replenishAmount
        rebillThreshold = results.rebillThreshold
        rebillAmount = results.rebillAmount
        emailId = results.emailId
        additionalFunds = results.additionalFunds
        disputeCount = results.disputeCount
        disputeLimit = results.disputeLimit
        verifyNote = results.verifyNote

        // Replaces the result's account number with the one from the application's presentation
        // model. It becomes null if any link in that chain is null.
        accountNumber = mActivity?.applicationInstance?.presentationModel?.accountNumber
        cardList = results.creditCardListType

        updateDashboardDescription()
        // Both disputeCount and disputeLimit must be non-null integer text, because toInt()!!
        // throws on null or non-numeric input. Example: count "3" and limit "3" take
        // totalDeductAmount "25.00", giving 25.0. Count "1" and limit "3" with totalToll "4.5"
        // give 4.5. A totalToll of "" gives 0.0, and a null totalToll also ends at 0.0 through the
        // elvis.
        amountToBeAdded =
            if (results.disputeCount?.toInt()!! >= results.disputeLimit?.toInt()!!) {
                results.totalDeductAmount?.toDouble() ?: 0.0
            } else if (results.totalToll?.isEmpty() != true) {
                results.totalToll?.toDouble() ?: 0.0
            } else {
                0.0
            }
        // The dialog opens only for an exact false flag and a known balance, and it shows the
        // amount just recomputed.
        if (sufficientFlag == false && pptlBalance != null) showInsufficientFundsDialog(AppUtils.formatCurrency(amountToBeAdded.toString()).toString())
    }

    /**
     * Accepts either GetInvoiceDetailsModel.Invoice or InvoiceDisputeCHomeModel.InvoicePayment.
     * Any other type returns a row with labels only. Inflating with a null parent means the root's
     * layout_* attributes are ignored, so the row takes the container's default layout params when
     * added.
     */
    fun inflateInvoiceRow(invoiceFacing: Parcelable?): View {
        val inflater: LayoutInflater = LayoutInflater.from(mActivity)
        val view: View = inflater.inflate(R.layout.pptl_tollbill_item, null)
        val invoiceNumber = view.findViewById<CMTextView>(R.id.txt_tollbill_number)
        val invoiceTotal = view.findViewById<CMTextView>(R.id.txt_amount)
        val statusLabel = view.findViewById<TextView>(R.id.txt_status)
        val imgUpArrow = view.findViewById<CMImageView>(R.id.img_up_arrow)
        val imgDownArrow = view.findViewById<CMImageView>(R.id.img_down_arrow)
        val llPayTollBill = view.findViewById<LinearLayout>(R.id.ll_pay_toll_bill)
        val llTollBill = view.findViewById<LinearLayout>(R.id.toll_bill_layout)
        val totalBilled = view.findViewById<TextView>(R.id.txt_total_billed_value)
        val billDate = view.findViewById<CMTextView>(R.id.txt_bill_date_value)
        val dueDate = view.findViewById<TextView>(R.id.txt_due_date_value)
        val tollAmount = view.findViewById<TextView>(R.id.txt_toll_amount_value)
        val fee = view.findViewById<TextView>(R.id.txt_fee_value)
        val nsfFee = view.findViewById<TextView>(R.id.txt_nsf_fee_value)
        val credits = view.findViewById<TextView>(R.id.txt_credits_value)

        view.findViewById<CMTextView>(R.id.txt_total_billed).text =
            StringResources.getString("violation_total_billed")
        view.findViewById<CMTextView>(R.id.txt_bill_date).text =
            StringResources.getString("toll_bill_date")
        // The due-date slot carries the license plate. Its label is the license-plate text, and
        // its value is filled with a plate number below, for both model types.
        view.findViewById<CMTextView>(R.id.txt_due_date).text =
            StringResources.getString("global_license_plate")
        view.findViewById<CMTextView>(R.id.txt_toll_amount).text =
            StringResources.getString("pay_bill_toll_amount")
        view.findViewById<CMTextView>(R.id.txt_fee).text = StringResources.getString("pay_bill_fee")
        view.findViewById<CMTextView>(R.id.txt_nsf_fee).text =
            StringResources.getString("pay_bill_nsf_fee")
        view.findViewById<CMTextView>(R.id.txt_credits).text =
            StringResources.getString("global_credits_adjustments")

        imgDownArrow.contentDescription = StringResources.getString("expand_arrow")
        imgUpArrow.contentDescription = StringResources.getString("collapse_arrow")
        AccessibilityUtils.bindExpandArrows(imgUpArrow, llTollBill)
        AccessibilityUtils.bindExpandArrows(imgDownArrow, llTollBill)
        // The header's click listener receives the detail layout and both arrow views, so all
        // collapse and expand state for this row stays inside that listener.
        llTollBill.setOnClickListener(
            ArrowToggleListener(
                llPayTollBill,
                imgUpArrow,
                imgDownArrow,
                10
            )
        )
        // A null item enters this branch through the nullable cast. Either way, totalAmountDue
        // must be non-null, because the !! further down throws otherwise.
        if (invoiceFacing == null || invoiceFacing is GetInvoiceDetailsModel.Invoice) {
            val invoice = invoiceFacing as GetInvoiceDetailsModel.Invoice?
            if (invoice?.invoiceStatus.equals(StringResources.getString("global_unbilled"))) {
                invoiceNumber.text = StringResources.getString("global_to_be_billed")
                billDate.text = "-"
                fee.text = "-"
                totalBilled.text = "-"
                nsfFee.text = "-"
                dueDate.text = "-"
            } else {
                invoiceNumber.text = invoice?.invoiceNumber
                invoiceNumber.contentDescription =
                    AccessibilityUtils.contentDescriptionOf(invoice?.invoiceNumber.toString())
                if (!invoice?.invoiceDate.isNullOrEmpty()) {
                    billDate.text = invoice?.invoiceDate
                    billDate.contentDescription = AccessibilityUtils.dateContentDescription(invoice?.invoiceDate.toString())
                } else {
                    billDate.text = "-"
                }
                if (!invoice?.invoiceDuedate.isNullOrEmpty()) {
                    dueDate.text = invoice?.licensePlateNumber
                } else {
                    dueDate.text = "-"
                }
                if (!invoice?.civilPenaltyFees.isNullOrEmpty()) {
                    fee.text = AppUtils.formatCurrency(invoice?.civilPenaltyFees)
                } else {
                    fee.text = "-"
                }
                if (!invoice?.otherInvFees.isNullOrEmpty()) {
                    nsfFee.text = AppUtils.formatCurrency(invoice?.otherInvFees)
                } else {
                    nsfFee.text = "-"
                }
                if (!invoice?.totalBilled.isNullOrEmpty()) {
                    totalBilled.text = AppUtils.formatCurrency(invoice?.totalBilled)
                } else {
                    totalBilled.text = "-"
                }
            }
            statusLabel.text = AppUtils.getStatusLabel(invoice?.invoiceStatus)
            // A negative amount is shown in parentheses. For example, "-12.00" has every minus
            // removed, is formatted as currency, and is then wrapped in "(" and ")".
            if (invoice?.totalAmountDue!!.contains("-")) {
                invoiceTotal.text =
                    "(" + AppUtils.formatCurrency(invoice?.totalAmountDue!!.replace("-", "")) + ")"
            } else {
                invoiceTotal.text = AppUtils.formatCurrency(invoice?.totalAmountDue)
            }
            tollAmount.text = AppUtils.formatCurrency(invoice?.newTolls)
            credits.text = AppUtils.formatCurrency(invoice?.amountPaid)
            // The invoice number turns red for a toll-bill violation. Without a file name it is
            // set to black and made not clickable. With a file name, its styling is left
            // unchanged.
            if (invoice!!.tbViolation == true) {
                invoiceNumber.setTextColor(
                    mActivity!!.getColor(R.color.red)
                )
            } else if (!invoice.fileName.isNullOrEmpty()) invoiceNumber.paintFlags =
                invoiceNumber.paintFlags
            else {
                invoiceNumber.setTextColor(Color.parseColor("#000000"))
                invoiceNumber.isClickable = false
            }
        } else if (invoiceFacing is InvoiceDisputeCHomeModel.InvoicePayment) {
            // The plate shown here depends only on licensePlateNumber, and there is no file-name
            // check. Non-violation numbers keep the layout's own color.
            view.findViewById<CMTextView>(R.id.txt_due_date).text =
                StringResources.getString("global_license_plate")
            val invoice: InvoiceDisputeCHomeModel.InvoicePayment = invoiceFacing
            if (invoice.invoiceStatus.equals(StringResources.getString("global_unbilled"))) {
                invoiceNumber.text = StringResources.getString("global_to_be_billed")
                billDate.text = "-"
                fee.text = "-"
                totalBilled.text = "-"
                nsfFee.text = "-"
                dueDate.text = "-"
            } else {
                invoiceNumber.text = invoice.invoiceNumber
                invoiceNumber.contentDescription =
                    AccessibilityUtils.contentDescriptionOf(invoice.invoiceNumber.toString())
                if (!invoice.invoiceDate.isNullOrEmpty()) {
                    billDate.text = invoice.invoiceDate
                    billDate.contentDescription =
                        AccessibilityUtils.dateContentDescription(invoice.invoiceDate.toString())
                } else {
                    billDate.text = "-"
                }
                if (!invoice.licensePlateNumber.isNullOrEmpty()) {
                    dueDate.text = invoice.licensePlateNumber
                } else {
                    dueDate.text = "-"
                }
                if (!invoice.civilPenaltyFees.isNullOrEmpty()) {
                    fee.text = AppUtils.formatCurrency(invoice.civilPenaltyFees)
                } else {
                    fee.text = "-"
                }
                if (!invoice.otherInvFees.isNullOrEmpty()) {
                    nsfFee.text = AppUtils.formatCurrency(invoice.otherInvFees)
                } else {
                    nsfFee.text = "-"
                }
                if (!invoice.totalBilled.isNullOrEmpty()) {
                    totalBilled.text = AppUtils.formatCurrency(invoice.totalBilled)
                } else {
                    totalBilled.text = "-"
                }
            }
            statusLabel.text = AppUtils.getStatusLabel(invoice.invoiceStatus)
            // totalAmountDue must be non-null for this model type too. Negative values get the
            // same parentheses treatment as above.
            if (invoice.totalAmountDue!!.contains("-")) {
                invoiceTotal.text =
                    "(" + AppUtils.formatCurrency(invoice.totalAmountDue!!.replace("-", "")) + ")"
            } else {
                invoiceTotal.text = AppUtils.formatCurrency(invoice.totalAmountDue)
            }
            tollAmount.text = AppUtils.formatCurrency(invoice.newTolls)
            credits.text = AppUtils.formatCurrency(invoice.amountPaid)
            if (invoice.tbViolation == true) {
                invoiceNumber.setTextColor(
                    mActivity!!.getColor(R.color.red)
                )
            }
        }
        return view
    }

    /**
     * Handles three violation model types with the same steps. They differ only in the fee field
     * name and in whether a null amountDue is allowed. An unrecognised type, or null, returns a
     * row with labels only.
     */
    fun inflateViolationRow(violation: Any?): View {
        val inflater: LayoutInflater = LayoutInflater.from(mActivity)
        val view: View = inflater.inflate(R.layout.pptl_violation_item, null)
        val violationNumber = view.findViewById<CMTextView>(R.id.txt_violationbill_number)
        val violationTotal = view.findViewById<CMTextView>(R.id.txt_violationbill_amount)
        val statusLabel = view.findViewById<TextView>(R.id.txt_status)
        val imgUpArrow = view.findViewById<CMImageView>(R.id.img_up_arrow)
        val imgDownArrow = view.findViewById<CMImageView>(R.id.img_down_arrow)
        val llPayViolationBill = view.findViewById<LinearLayout>(R.id.ll_pay_violation_bill)
        val llViolationBill = view.findViewById<LinearLayout>(R.id.violation_bill_layout)
        val totalBilled = view.findViewById<TextView>(R.id.txt_total_billed_value)
        val billDate = view.findViewById<CMTextView>(R.id.txt_bill_date_value)
        val time = view.findViewById<TextView>(R.id.txt_time_value)
        val tollAmount = view.findViewById<TextView>(R.id.txt_toll_amount_value)
        val fee = view.findViewById<TextView>(R.id.txt_fee_value)
        val nsfFee = view.findViewById<TextView>(R.id.txt_nsf_fee_value)
        view.findViewById<CMTextView>(R.id.txt_violation_bill_total_billed).text =
            StringResources.getString("violation_total_billed")
        view.findViewById<CMTextView>(R.id.txt_bill_date).text =
            StringResources.getString("violation_bill_date")
        view.findViewById<CMTextView>(R.id.txt_time).text =
            StringResources.getString("global_time")
        view.findViewById<CMTextView>(R.id.txt_toll_amount).text =
            StringResources.getString("pay_bill_toll_amount")
        view.findViewById<CMTextView>(R.id.txt_fee).text = StringResources.getString("pay_bill_fee")
        view.findViewById<CMTextView>(R.id.txt_nsf_fee).text =
            StringResources.getString("pay_bill_nsf_fee")

        imgDownArrow.contentDescription = StringResources.getString("expand_arrow")
        imgUpArrow.contentDescription = StringResources.getString("collapse_arrow")
        AccessibilityUtils.bindExpandArrows(imgUpArrow, llViolationBill)
        AccessibilityUtils.bindExpandArrows(imgDownArrow, llViolationBill)
        llViolationBill.setOnClickListener(
            ArrowToggleListener(
                llPayViolationBill,
                imgUpArrow,
                imgDownArrow,
                9
            )
        )
        if (violation is ViolationPaymentModel.ViolationPayment) {
            violationNumber.text = violation.violationNumber
            violationNumber.contentDescription =
                AccessibilityUtils.contentDescriptionOf(violation.violationNumber.toString())
            statusLabel.text = AppUtils.getStatusLabel(violation.status)
            val dateAndTime = violation.dateAndTime
            if (dateAndTime != null) {
                // dateAndTime must contain a space. The text before the first space becomes the
                // bill date and the rest becomes the time. Without a space, indexOf returns -1 and
                // substring(0, -1) throws StringIndexOutOfBoundsException.
                val index: Int = dateAndTime.indexOf(' ')
                billDate.text = violation.dateAndTime?.substring(0, index)
                billDate.contentDescription =
                    AccessibilityUtils.dateContentDescription(violation.dateAndTime?.substring(0, index).toString())
                time.text = violation.dateAndTime?.substring(index + 1)
            }
            val amountDue = violation.amountDue
            // A null amountDue skips the parentheses and is passed to formatCurrency as null.
            if (amountDue != null && amountDue.contains("-")) {
                violationTotal.text =
                    "(" + AppUtils.formatCurrency(violation.amountDue?.replace("-", "")) + ")"
            } else {
                violationTotal.text = AppUtils.formatCurrency(violation.amountDue)
            }
            // Total billed repeats amountDue, but formatted directly with its minus sign instead
            // of in parentheses.
            totalBilled.text = AppUtils.formatCurrency(violation.amountDue)
            tollAmount.text = AppUtils.formatCurrency(violation.tollAmount)
            fee.text = AppUtils.formatCurrency(violation.feeAmount)
            nsfFee.text = AppUtils.formatCurrency(violation.nsfAmount)
        } else if (violation is AccountViolationPaymentModel.ViolationPayment) {
            violationNumber.text = violation.violationNumber
            violationNumber.contentDescription =
                AccessibilityUtils.contentDescriptionOf(violation.violationNumber.toString())
            statusLabel.text = AppUtils.getStatusLabel(violation.status)
            val dateAndTime = violation.dateAndTime
            if (dateAndTime != null) {
                val index: Int = dateAndTime.indexOf(' ')
                billDate.text = violation.dateAndTime?.substring(0, index)
                billDate.contentDescription =
                    AccessibilityUtils.dateContentDescription(violation.dateAndTime?.substring(0, index).toString())
                time.text = violation.dateAndTime?.substring(index + 1)
            }
            val amountDue = violation.amountDue
            if (amountDue != null && amountDue.contains("-")) {
                violationTotal.text =
                    "(" + AppUtils.formatCurrency(violation.amountDue?.replace("-", "")) + ")"
            } else {
                violationTotal.text = AppUtils.formatCurrency(violation.amountDue)
            }
            totalBilled.text = AppUtils.formatCurrency(violation.amountDue)
            tollAmount.text = AppUtils.formatCurrency(violation.tollAmount)
            fee.text = AppUtils.formatCurrency(violation.feeAmount)
            nsfFee.text = AppUtils.formatCurrency(violation.nsfAmount)
        } else if (violation is ViolationDisputeCHomeModel.ViolationPayment) {
            violationNumber.text = violation.violationNumber
            violationNumber.contentDescription =
                AccessibilityUtils.contentDescriptionOf(violation.violationNumber.toString())
            statusLabel.text = AppUtils.getStatusLabel(violation.status)
            val dateAndTime = violation.dateAndTime
            if (dateAndTime != null) {
                val index: Int = dateAndTime.indexOf(' ')
                billDate.text = violation.dateAndTime?.substring(0, index)
                billDate.contentDescription =
                    AccessibilityUtils.dateContentDescription(violation.dateAndTime?.substring(0, index).toString())
                time.text = violation.dateAndTime?.substring(index + 1)
            }
            // For this model type, amountDue must be non-null, because the !! throws before any
            // formatting.
            if (violation.amountDue!!.contains("-")) {
                violationTotal.text =
                    "(" + AppUtils.formatCurrency(violation.amountDue!!.replace("-", "")) + ")"
            } else {
                violationTotal.text = AppUtils.formatCurrency(violation.amountDue)
            }
            totalBilled.text = AppUtils.formatCurrency(violation.amountDue)
            tollAmount.text = AppUtils.formatCurrency(violation.tollAmount)
            fee.text = AppUtils.formatCurrency(violation.fee)
            nsfFee.text = AppUtils.formatCurrency(violation.nsfAmount)
        }
        return view
    }

    /**
     * Called from init and again after each balance result. Display and spoken text come from the
     * same HTML string, and a null strings table gives an empty description.
     */
    fun updateDashboardDescription() {
        dashboardDescriptionText?.text = Html.fromHtml(
            StringResources.strings?.optString("pptl_DashboardString1") ?: "",
            Html.FROM_HTML_MODE_LEGACY
        )
        dashboardDescriptionText?.contentDescription =
            Html.fromHtml(StringResources.strings?.optString("pptl_DashboardString1") ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
    }


    /**
     * Builds a custom-view dialog whose cancel and add-funds buttons get listeners tagged 0 and 1,
     * each holding the dialog and this fragment. The message joins a dispute or normal template,
     * filled with the amount, to a payment-type formula. The amount is then coloured and bolded,
     * and each occurrence of the brand phrase is italicised.
     */
    fun showInsufficientFundsDialog(amount: String) {
        val dialogBuilder = AlertDialog.Builder(mActivity)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_insufficient_funds, null)
        dialogBuilder.setView(dialogView)

        // The dialog is created before the buttons are wired, because each listener needs the
        // dialog instance.
        val alertDialog = dialogBuilder.create()

        dialogView.findViewById<CMTextView>(R.id.txt_cancel)
            .setOnClickListener(ReloadDialogClickListener(alertDialog, this, 0))

        dialogView.findViewById<CMTextView>(R.id.txt_add_funds)
            .setOnClickListener(ReloadDialogClickListener(alertDialog, this, 1))

        dialogView.findViewById<CMTextView>(R.id.txt_cancel).text = StringResources.getString("global_cancel")
        dialogView.findViewById<CMTextView>(R.id.txt_add_funds).text =
            StringResources.getString("pptl_dashboard_popup_btn2")
        dialogView.findViewById<CMTextView>(R.id.txt_title).text = StringResources.getString("pptl_dashboard_popup_title1")
        var formula = StringResources.getString("pptl_normal_formula")
        if (primaryPayType == "CASH" || primaryPayType == "CHECK") {
            formula = StringResources.getString("pptl_check_formula")
        }

        // Chooses the dispute template only when the "From" argument is "disputePPTL", and the
        // template's format placeholder receives the amount. A null template becomes "", so the
        // message is then just a space followed by the formula.
        val message = (if (arguments?.getString("From") == "disputePPTL")
            String.format(
                StringResources.getString("pptl_dashboard_insufficient_popup1_Disputes") ?: "",
                amount
            )
        else
            String.format(
                StringResources.getString("pptl_dashboard_insufficient_popup1") ?: "",
                amount
            )) + " " + formula

        val messageText = dialogView.findViewById<CMTextView>(R.id.txt_message1)
        // Needs an attached activity for the colour lookup, because mActivity!! throws when it is
        // null.
        val color = mActivity!!.getColor(R.color.colorBlack)
        val spannable = SpannableString(message)
        try {
            // The amount is located once and its colour and bold spans are reapplied on each pass.
            // The first brand search is case-sensitive, while later ones ignore case and start one
            // character past the previous match. The italic span length of 10 matches the searched
            // phrase's length.
            val amountStart = message.indexOf(amount)
            var brandStart = message.indexOf("NJ E-ZPass")
            // Ends once setSpan rejects a negative index.
            while (amountStart >= 0 || brandStart >= 0) {
                val amountEnd = amount.length + amountStart
                spannable.setSpan(ForegroundColorSpan(color), amountStart, amountEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), amountStart, amountEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.ITALIC), brandStart, brandStart + 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                brandStart = message.indexOf("NJ E-ZPass", brandStart + 1, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        messageText.text = spannable

        val addFundsButtonText = StringResources.strings?.optString("pptl_dashboard_popup_btn2") ?: ""
        val clickAddFundsText = StringResources.strings?.optString("pptl_click_add_funds") ?: ""
        // The second line is built from the click-add-funds text, the add-funds button label and
        // the black colour. Either string falls back to "" when the strings table is null.
        dialogView.findViewById<CMTextView>(R.id.txt_message2).text = AppUtils.highlightSubstring(
            mActivity!!.getColor(R.color.colorBlack),
            clickAddFundsText,
            addFundsButtonText
        )

        // The dialog is shown only after both message lines and the button labels have been set.
        alertDialog.show()
    }
}
