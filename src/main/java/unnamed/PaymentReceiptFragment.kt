/*
 * Shows a payment receipt. init binds the receipt views, sets their captions from StringResources,
 * reads the receipt values from the fragment arguments and fills the rows. The source_flow
 * argument chooses how the payment rows are laid out. The "pptl" and "disputePPTL" flows show the
 * payment type with a masked account number. Other flows show the card type and card number when
 * both are given. Customer name and billing address rows are hidden when empty, and the violation
 * and prepaid amount rows end hidden on every path. The export icon opens the receipt dialog, and
 * openReceiptPdf hands a saved PDF to an outside viewer.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.FileProvider

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

import java.io.File

class PaymentReceiptFragment : BaseFragment() {
    @JvmField var layout_container: LinearLayout? = null
    private lateinit var billingAddressLayout: RelativeLayout
    private lateinit var customerNameLayout: RelativeLayout
    private lateinit var violationAmountLayout: RelativeLayout
    private lateinit var txtViolationAmount: CMTextView
    private lateinit var violationAmount: CMTextView
    private lateinit var prepaidAmountLayout: RelativeLayout
    private lateinit var txtPrepaidAmount: CMTextView
    private lateinit var prepaidAmount: CMTextView
    /**
     * Read from the "isSufficientFlag" argument; it stays false when there are no arguments or the
     * key is missing, since getBoolean defaults to false.
     */
    private var sufficientFlag = false
    private lateinit var toolbarTitle: CMTextView
    private lateinit var exportImage: ImageView
    private lateinit var title: CMTextView
    private lateinit var paymentReferenceNumber: CMTextView
    private lateinit var txtReferenceNumber: CMTextView
    private lateinit var transactionDate: CMTextView
    private lateinit var txtTransactionDate: CMTextView
    private lateinit var customerName: CMTextView
    private lateinit var txtCustomerName: CMTextView
    private lateinit var billingAddress: CMTextView
    private lateinit var txtBillingAddress: CMTextView
    private lateinit var emailAddress: CMTextView
    private lateinit var txtEmailAddress: CMTextView
    private lateinit var paymentType: CMTextView
    private lateinit var txtPaymentType: CMTextView
    private lateinit var accountNumber: CMTextView
    private lateinit var txtAccountNumber: CMTextView
    private lateinit var violationNumber: CMTextView
    private lateinit var txtViolationNumber: CMTextView
    private lateinit var amountPaid: CMTextView
    private lateinit var txtAmountPaid: CMTextView


    /**
     * These public values start as "" but init replaces them with the argument strings, so any of
     * them becomes null when its key is missing.
     */
    var referenceNumberValue: String? = ""
    var transactionDateValue: String? = ""
    var customerNameValue: String? = ""
    var billingAddressValue: String? = ""
    var emailAddressValue: String? = ""
    var paymentTypeValue: String? = ""
    var accountNumberValue: String? = ""
    var violationNumberValue: String? = ""
    var amountPaidValue: String? = ""
    /**
     * Card type and number are never null. If either one is empty, the account-number layout is
     * used and the permission request is skipped.
     */
    private var cardTypeValue: String = ""
    private var cardNumberValue: String = ""
    private var violationAmountValue: String = ""
    private var prepaidAmountValue: String = ""
    /**
     * Holds the last four characters of accountNumberValue, or "" when the number is null or
     * shorter than four characters; it is shown after eight asterisks.
     */
    private var maskedAccountSuffix: String = ""
    var source_flow: String? = ""


    override fun getResourceId(): Int = R.layout.fragment_payment_receipt


    /**
     * The steps run in a fixed order: views are bound first, then static captions, then argument
     * values, then the flow-specific rows. Each step uses fields set by the one before.
     */
    override fun init(view: View) {
        layout_container = ViewLabelUtils.findView(view, R.id.layout)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        exportImage = view.findViewById<ImageView>(R.id.menu)
        exportImage.visibility = View.VISIBLE
        exportImage.setImageResource(R.drawable.export)

        title = view.findViewById(R.id.title)
        paymentReferenceNumber = view.findViewById(R.id.paymentReferenceNumber)
        txtReferenceNumber = view.findViewById(R.id.txtReferenceNumber)
        transactionDate = view.findViewById(R.id.transactionDate)
        txtTransactionDate = view.findViewById(R.id.txtTransactionDate)
        customerName = view.findViewById(R.id.customerName)
        txtCustomerName = view.findViewById(R.id.txtCustomerName)
        billingAddress = view.findViewById(R.id.billingAddress)
        txtBillingAddress = view.findViewById(R.id.txtBillingAddress)
        emailAddress = view.findViewById(R.id.emailAddress)
        txtEmailAddress = view.findViewById(R.id.txtEmailAddress)
        paymentType = view.findViewById(R.id.paymentType)
        txtPaymentType = view.findViewById(R.id.txtPaymentType)
        accountNumber = view.findViewById(R.id.accountNumber)
        txtAccountNumber = view.findViewById(R.id.txtAccountNumber)
        violationNumber = view.findViewById(R.id.violationNumber)
        txtViolationNumber = view.findViewById(R.id.txtViolationNumber)
        amountPaid = view.findViewById(R.id.amountPaid)
        txtAmountPaid = view.findViewById(R.id.txtAmountPaid)
        customerNameLayout = view.findViewById(R.id.customerNameLayout)
        billingAddressLayout = view.findViewById(R.id.billingAddressLayout)

        violationAmountLayout = view.findViewById(R.id.violationAmountLayout)
        violationAmount = view.findViewById(R.id.violationAmount)
        txtViolationAmount = view.findViewById(R.id.txtViolationAmount)

        prepaidAmountLayout = view.findViewById(R.id.prepaidAmountLayout)
        prepaidAmount = view.findViewById(R.id.prepaidAmount)
        txtPrepaidAmount = view.findViewById(R.id.txtPrepaidAmount)
        // Only "pptl" and "disputePPTL" select the first layout below; any other value, including
        // "" for a missing argument, uses the card layout.
        source_flow = arguments?.getString("isFromPPTL") ?: ""

        // The listener reads the card fields only when clicked, so it sees the values that init
        // loads from the arguments further down.
        exportImage.setOnClickListener {
            if (cardTypeValue.length > 0 && cardNumberValue.length > 0) {
                checkRuntimePermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, object : PermissionGrantedListener {
                    override fun onGranted() = onNewReceiptClick()
                })
            } else {
                onNewReceiptClick()
            }
        }
        toolbarTitle.text = StringResources.getLabel("paymentReceipt")
        ViewLabelUtils.setLabel("violation_payment_receipt", title)
        paymentReferenceNumber.text =
            StringResources.getLabel("payment_reference_number")
        transactionDate.text = StringResources.getLabel("transaction_date_time")
        customerName.text = StringResources.getLabel("customer_name")
        billingAddress.text = StringResources.getLabel("pptl_billing_address")
        emailAddress.text = StringResources.getLabel("global_email") + ":"
        amountPaid.text = StringResources.getLabel("amount_paid")
        violationAmount.text = StringResources.getLabel("violation_amount")
        prepaidAmount.text = StringResources.getLabel("prepaid_amount")
        exportImage.contentDescription = StringResources.getLabel("download_receipt")

        // Without arguments, every value keeps its initial "" and sufficientFlag stays false.
        if (arguments != null) {
            referenceNumberValue = arguments?.getString("referenceNumber")
            transactionDateValue = arguments?.getString("transactionDate")
            customerNameValue = arguments?.getString("customerName")
            billingAddressValue = arguments?.getString("billingAddress")
            emailAddressValue = arguments?.getString("emailAddress")
            paymentTypeValue = arguments?.getString("paymentType")
            paymentTypeValue = arguments?.getString("paymentType")
            accountNumberValue = arguments?.getString("accountNumber")
            violationNumberValue = arguments?.getString("violationNumber")
            amountPaidValue = arguments?.getString("amountPaid")
            arguments?.getBoolean("capeMay")
            // A missing card argument becomes "", so the length checks on these two values treat a
            // missing key as absent.
            cardTypeValue = arguments?.getString("cardType") ?: "";
            cardNumberValue = arguments?.getString("cardNumber") ?: "";
            violationAmountValue = arguments?.getString("violationAmount").toString()
            prepaidAmountValue = arguments?.getString("prepaidAmount").toString()
            sufficientFlag = arguments?.getBoolean("isSufficientFlag") ?: false
        }


        // A null or empty value hides the whole row with both its caption and its value, so no
        // blank caption is left on the receipt.
        if (customerNameValue.isNullOrEmpty()) {
            customerNameLayout.visibility = View.GONE
            customerName.visibility = View.GONE
            txtCustomerName.visibility = View.GONE
        } else {
            customerNameLayout.visibility = View.VISIBLE
            customerName.visibility = View.VISIBLE
            txtCustomerName.visibility = View.VISIBLE
        }

        if (billingAddressValue.isNullOrEmpty()) {
            billingAddressLayout.visibility = View.GONE
            billingAddress.visibility = View.GONE
            txtBillingAddress.visibility = View.GONE
        } else {
            billingAddressLayout.visibility = View.VISIBLE
            billingAddress.visibility = View.VISIBLE
            txtBillingAddress.visibility = View.VISIBLE
        }

        // For example, "1234567890" gives "7890", so the account row reads "********7890"; "123"
        // gives "", and the row reads "********".
        maskedAccountSuffix =
            accountNumberValue?.takeIf { it.length >= 4 }?.let { it.substring(it.length - 4) } ?: ""

        txtReferenceNumber.text = referenceNumberValue
        txtReferenceNumber.contentDescription = AccessibilityUtils.toContentDescription(referenceNumberValue ?: "")
        txtTransactionDate.text = transactionDateValue
        txtCustomerName.text = customerNameValue
        txtBillingAddress.text = billingAddressValue
        txtBillingAddress.contentDescription = AccessibilityUtils.toContentDescription(billingAddressValue ?: "")
        txtEmailAddress.text = emailAddressValue
        txtViolationNumber.text = violationNumberValue
        txtViolationNumber.contentDescription = AccessibilityUtils.toContentDescription(violationNumberValue ?: "")
        if (amountPaidValue != null && amountPaidValue!!.contains("$")) txtAmountPaid.text =
            amountPaidValue else txtAmountPaid.text = "$" + String.format(
            "%.2f", amountPaidValue?.toDouble()
        )
        if (source_flow.equals("pptl") || source_flow.equals("disputePPTL")) {
            if (sufficientFlag) {
                violationAmountLayout.visibility = View.GONE
                prepaidAmountLayout.visibility = View.GONE

            } else {
                violationAmountLayout.visibility = View.GONE
                prepaidAmountLayout.visibility = View.GONE

            }

            // These amounts are formatted even though their rows are hidden. A missing amount (the
            // text "null") is formatted as "$null" rather than parsed.
            txtViolationAmount.text = "$" + String.format(
                "%.2f", violationAmountValue.toDoubleOrNull()
            )
            txtPrepaidAmount.text = "$" + String.format(
                "%.2f", prepaidAmountValue.toDoubleOrNull()
            )

            // Each caption falls back to "" when StringResources.labels is null.
            paymentType.text =
                StringResources.labels?.optString("sufficient_confirmation_payment_type") ?: ""
            txtPaymentType.text = paymentTypeValue
            accountNumber.text =
                StringResources.labels?.optString("global_account_number") ?: ""
            txtAccountNumber.text = "********" + maskedAccountSuffix

            // A violation number that contains "B", such as "B12345", gets the toll bill number
            // caption; every other number, null included, gets the violation number caption.
            if (violationNumberValue?.contains("B") == true) {
                violationNumber.text = (StringResources.labels?.optString(
                    "pay_bill_toll_bill_num") ?: "") + ":"
            } else {
                violationNumber.text =
                    (StringResources.labels?.optString("violation_number") ?: "") + ":"
            }
        } else {
            paymentType.text =
                StringResources.labels?.optString("pay_bill_card_type") ?: ""
            // Both card values must be non-empty to show the card, and the card number is shown in
            // full as passed in, with no masking here.
            if (cardTypeValue.length > 0 && cardNumberValue.length > 0) {
                txtPaymentType.text = cardTypeValue
                accountNumber.text =
                    StringResources.labels?.optString("pay_bill_card_number") ?: ""
                txtAccountNumber.text = cardNumberValue
                txtAccountNumber.contentDescription = AccessibilityUtils.toContentDescription(cardNumberValue)

            } else {
                txtPaymentType.text = paymentTypeValue
                accountNumber.text =
                    StringResources.labels?.optString("global_account_number") ?: ""
                txtAccountNumber.text = "********" + maskedAccountSuffix

            }
            if (violationNumberValue?.contains("B") == true) {
                violationNumber.text = (StringResources.labels?.optString(
                    "pay_bill_toll_bill_num") ?: "") + ":"
            } else {
                violationNumber.text =
                    (StringResources.labels?.optString("violation_number") ?: "") + ":"
            }
            // Outside the pptl flows the amount rows stay hidden, and their values are never
            // formatted.
            violationAmountLayout.visibility = View.GONE
            prepaidAmountLayout.visibility = View.GONE

        }
    }

    /** The export menu: the receipt dialog (save as PDF or print, ActionClickListener 2). */
    fun onNewReceiptClick() {
        // exportImage is passed to the listener as the clicked view.
        ActionClickListener(2, this).onClick(exportImage)
    }

    /**
     * Opens a saved receipt PDF in an outside app through a content URI, so the other app gets a
     * URI rather than the raw file path.
     */
    fun openReceiptPdf(file: File) {

        // The authority must match a FileProvider declared for this package; getUriForFile throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        val authority = requireContext().packageName + ".provider"
        val uri = FileProvider.getUriForFile(requireContext(), authority, file)

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Read permission lets the chosen viewer open the content URI. NO_HISTORY keeps the
            // viewer out of the activity history once the user leaves it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }

        // A chooser is always shown, titled with the "global_open_with" label, or "" when labels
        // are missing.
        startActivity(
            Intent.createChooser(
                intent,
                StringResources.labels?.optString("global_open_with") ?: "")
        )


    }


}
