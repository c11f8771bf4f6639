/*
 * Shows a read-only summary of a toll dispute payment before it is submitted, with card details,
 * billing address and the first invoice or violation in the dispute. The caller passes all values
 * as fragment arguments; `init` copies them into the nullable fields and then renders them into
 * the layout. The make-edits button sends a subset of those fields to `PaymentMethodFragment`, and
 * cancel closes the activity stack. The payment result comes back through `onPaymentStatusA`,
 * which pops this screen and then posts the outcome to the main thread. Invoice data is drawn
 * first and violation data second, so when both lists are present the violation values win
 * wherever they share a view.
 */
package unnamed

import unnamed.PaymentBaseFragment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.dispute.InvoicePayment
import com.rentatro.njezpass.entities.dispute.ViolationPayment
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.ArrayList

class TollDisputeVerificationFragment : PaymentBaseFragment() {

    /**
     * Each of the string fields below is filled in `init` from the argument with the same key. A
     * field stays null when there are no arguments or the key is absent.
     */
    var amount: String? = null

    var addressLine1: String? = null

    var addressLine2: String? = null

    var city: String? = null

    var firstName: String? = null

    var lastName: String? = null

    var middleName: String? = null

    var state: String? = null

    var zipcode: String? = null

    var zipcodePlus: String? = null

    var cardHolderNum: String? = null

    var cardType: String? = null

    var cardExpiryMonth: String? = null

    var cardExpiryYear: String? = null

    var cvv: String? = null

    var cellPhone: String? = null

    var county: String? = null

    var invoiceStatus: String? = null

    var disputeComments: String? = null

    var email: String? = null

    /**
     * Parcelable lists read from the arguments in `init`. Only element 0 of each list is
     * displayed, and a null list skips its whole rendering block.
     */
    var disputeViolationList: ArrayList<ViolationPayment>? = null

    var disputeInvoiceList: ArrayList<InvoicePayment>? = null

    var currentEmailAddress: String? = null

    var currentPhoneNumber: String? = null

    var surveyOptIn: String? = null

    /**
     * Supplies the layout that the base fragment inflates before it calls `init` with the
     * resulting view.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_toll_dispute_verification
    }

    /**
     * Leaves this screen first, then posts the result handling to the main looper so it runs after
     * the current message has finished. `toString()` turns a null status or message into the text
     * "null" rather than passing null on.
     */
    override fun onPaymentStatusA(status: String?, message: String?) {
        mActivity?.onBackPressed()
        (Handler(Looper.getMainLooper())).post(DispatchRunnable4(this, status.toString(), message.toString(), 10))
    }


    /**
     * Sets the static labels and reads the arguments first, because the card, amount and address
     * views below are built from the fields filled here.
     */
    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            StringResources.getString("pay_bill_pay_toll_and_dispute_verification")

        arguments?.let {
            amount = it.getString("amount")
            addressLine1 = it.getString("addressLine1")
            addressLine2 = it.getString("addressLine2")
            city = it.getString("city")
            firstName = it.getString("firstName")
            lastName = it.getString("lastName")
            middleName = it.getString("middleName")
            state = it.getString("state")
            zipcode = it.getString("zipcode")
            cardHolderNum = it.getString("cardHolderNum")
            cardType = it.getString("cardType")
            cardExpiryMonth = it.getString("cardExpiryMonth")
            cardExpiryYear = it.getString("cardExpiryYear")
            cvv = it.getString("cvv")
            cellPhone = it.getString("cellPhone")
            county = it.getString("county")
            invoiceStatus = it.getString("invoiceStatus")
            disputeComments = it.getString("disputeComments")
            email = it.getString("email")
            currentEmailAddress = it.getString("currentEmailAddress")
            currentPhoneNumber = it.getString("currentPhoneNumber")
            zipcodePlus = it.getString("zipcodePlus")
            surveyOptIn = it.getString("surveyOptIn")
        }

        (view.findViewById<CMTextView>(R.id.tv_payment_info_label)).text =StringResources.getString("pay_bill_payment_information")
        (view.findViewById<CMTextView>(R.id.tv_card_type_label)).text =StringResources.getString("pay_bill_card_type")
        (view.findViewById<CMTextView>(R.id.tv_card_number_label)).text =StringResources.getString("pay_bill_card_number")
        (view.findViewById<CMTextView>(R.id.tv_expiry_date_label)).text =StringResources.getString("pay_bill_exp_date")
        (view.findViewById<CMTextView>(R.id.tv_total_payment_due_label)).text =StringResources.getString("pay_bill_total_payment_due")
        (view.findViewById<CMTextView>(R.id.tv_billing_address_label)).text =StringResources.getString("pay_bill_billing_address")


        (view.findViewById<CMButton>(R.id.btn_submit_payment)).text =StringResources.getString("pay_bill_submit_payment")
        (view.findViewById<CMButton>(R.id.btn_submit_payment)).setOnClickListener(
            TollDisputeVerificationClickListener(this, 0)
        )

        (view.findViewById<CMButton>(R.id.btn_make_edits)).text =StringResources.getString("pay_bill_make_edits")
        (view.findViewById<CMButton>(R.id.btn_make_edits)).setOnClickListener {
            // The keys here differ from those read in `init` (for example `first_name` rather than
            // `firstName`, `emailAddress` rather than `email`). Card type, expiry, CVV, county and
            // zip-plus are not passed on.
            val bundle = bundleOf(
                "addressLine1" to addressLine1,
                "addressLine2" to addressLine2,
                "city" to city,
                "state" to state,
                "zipcode" to zipcode,
                "first_name" to firstName,
                "middle_name" to middleName,
                "last_name" to lastName,
                "card_number" to cardHolderNum,
                "amount" to amount,
                "emailAddress" to email,
                "phoneNumber" to cellPhone


            )
            // The last argument asks the base fragment to put this fragment on the back stack, so
            // back returns to this summary.
            replaceFragment(R.id.frameLayout, PaymentMethodFragment().also { it.arguments = bundle }, "PayNowFragment", true)
        }

        (view.findViewById<CMButton>(R.id.btn_cancel)).text =StringResources.getString("global_cancel")
        (view.findViewById<CMButton>(R.id.btn_cancel)).setOnClickListener {

            // `finish` closes this activity, and `finishAffinity` also closes the activities below
            // it in the same task.
            mActivity?.finish()
            mActivity?.finishAffinity()
        }
        // The licence plate row is reused to show the NSF fee
        (view.findViewById<CMTextView>(R.id.txt_licence_plate)).text =StringResources.getString("pay_bill_nsf_fee")
        disputeViolationList = arguments?.getParcelableArrayList("disputeViolationList")
        disputeInvoiceList = arguments?.getParcelableArrayList("disputeInvoiceList")
        // The up and down arrows act as a toggle for the `tollprepaidCard` section. Each arrow's
        // handler shows or hides the section and swaps which arrow is visible.
        view.findViewById<CMImageView>(R.id.img_up_arrow).setOnClickListener {
            view.findViewById<CMImageView>(R.id.img_up_arrow).visible()
            view.findViewById<CMImageView>(R.id.img_down_arrow).gone()
            view.findViewById<LinearLayout>(R.id.tollprepaidCard).visible()
        }
        view.findViewById<CMImageView>(R.id.img_down_arrow).setOnClickListener {
            view.findViewById<CMImageView>(R.id.img_up_arrow).gone()
            view.findViewById<CMImageView>(R.id.img_down_arrow).visible()
            view.findViewById<LinearLayout>(R.id.tollprepaidCard).gone()
        }

        view.findViewById<CMTextView>(R.id.tv_card_type_value).text = cardType
        // A null card number reaches the masker as the text "null", because `toString()` on a null
        // String? gives that.
        view.findViewById<CMTextView>(R.id.tv_card_number_value).text =
            AppUtils.maskAccountNumber(cardHolderNum.toString())
        view.findViewById<CMTextView>(R.id.tv_expiry_date_value).text =
            "$cardExpiryMonth / $cardExpiryYear"
        view.findViewById<CMTextView>(R.id.tv_total_payment_due_value).text =
            amount.formatCurrency()

        // The plus-four part is appended only when it is non-empty. For example, zipcode 07001
        // with plus 1234 gives "07001-1234", and an empty plus gives "07001".
        val zipcodeText = if (!zipcodePlus.isNullOrEmpty()) {
            "$zipcode-$zipcodePlus"
        } else {
            zipcode
        }

        val addressValue = StringBuilder()
        addressValue.append(firstName).append(" ").append(middleName).append(" ").append(lastName)
            .append("\n").append(addressLine1).append("\n")
            .append(addressLine2).append("\n")
            .append(city)
            .append(", ").append(state).append(", ").append(zipcodeText)
            .append("\n").append(email)
        view.findViewById<CMTextView>(R.id.tv_billing_address_value).text = addressValue.toString()

        // Invoice rendering assumes the list has at least one element, since it reads index 0
        // without a size check. The fee, bill date and time views are reused here for penalty,
        // invoice date and other invoice fee.
        if (disputeInvoiceList != null) {
            view.findViewById<CMTextView>(R.id.txt_violation_number).text =
                disputeInvoiceList?.get(0)?.invoiceNumber
            view.findViewById<CMTextView>(R.id.txt_violation_amount).text =
                disputeInvoiceList?.get(0)?.amountDue
            view.findViewById<CMTextView>(R.id.txt_total_billed_value).text =
                disputeInvoiceList?.get(0)?.amountDue
            view.findViewById<CMTextView>(R.id.txt_status).text =
                disputeInvoiceList?.get(0)?.invoiceStatus
            view.findViewById<CMTextView>(R.id.txt_interchange_no_value).text =
                disputeInvoiceList?.get(0)?.penaltyAmount
            view.findViewById<CMTextView>(R.id.txt_toll_amount_value).text =
                disputeInvoiceList?.get(0)?.newTollsUnformated
            // In this branch the whole `dateAndTime` value goes into the date field unsplit,
            // unlike the violation branch below.
            view.findViewById<CMTextView>(R.id.txt_bill_date_value).text =
                disputeInvoiceList?.get(0)?.dateAndTime

            view.findViewById<CMTextView>(R.id.txt_time_value).text =
                disputeInvoiceList?.get(0)?.otherInvFee


            (view.findViewById<LinearLayout>(R.id.llNSFFeeLayout)).gone()

            // These handlers replace the arrow listeners set earlier, so the toggle works the same
            // with or without an invoice list.
            view.findViewById<CMImageView>(R.id.img_up_arrow).setOnClickListener {
                view.findViewById<CMImageView>(R.id.img_up_arrow).visible()
                view.findViewById<CMImageView>(R.id.img_down_arrow).gone()
                view.findViewById<LinearLayout>(R.id.tollprepaidCard).visible()
            }
            view.findViewById<CMImageView>(R.id.img_down_arrow).setOnClickListener {
                view.findViewById<CMImageView>(R.id.img_up_arrow).gone()
                view.findViewById<CMImageView>(R.id.img_down_arrow).visible()
                view.findViewById<LinearLayout>(R.id.tollprepaidCard).gone()
            }
            val tvtotalBilled = view.findViewById<CMTextView>(R.id.txt_total_billed)
            tvtotalBilled?.let {
                // `optString` returns an empty string for a missing key. If the string table
                // itself is null, the elvis operator also leaves the label empty.
                val text = StringResources.strings?.optString("violation_total_billed") ?: ""
                it.text = text
            }
            val txtLicencePlate = view.findViewById<CMTextView>(R.id.txt_licence_plate)
            txtLicencePlate?.let {
                val text = StringResources.strings?.optString("global_license_plate") ?: ""
                it.text = text
            }
            val txtState = view.findViewById<CMTextView>(R.id.txt_state)
            txtState?.let {
                val text = StringResources.strings?.optString("global_state") ?: ""
                it.text = text
            }
            val txtInterchange = view.findViewById<CMTextView>(R.id.txt_interchange_no)
            txtInterchange?.let {
                val text = StringResources.strings?.optString("pay_bill_fee") ?: ""
                it.text = text
            }
            val txtBilldate = view.findViewById<CMTextView>(R.id.txt_bill_date)
            txtBilldate?.let {
                val text = StringResources.strings?.optString("toll_bill_date") ?: ""
                it.text = text
            }
            val txtTime = view.findViewById<CMTextView>(R.id.txt_time)
            txtTime?.let {
                // In the invoice layout, the time row carries the other invoice fee value, so it
                // is labelled as the NSF fee.
                val text = StringResources.strings?.optString("pay_bill_nsf_fee") ?: ""
                it.text = text
            }
            val txtToll = view.findViewById<CMTextView>(R.id.txt_toll_amount)
            txtToll?.let {
                val text = StringResources.strings?.optString("pay_bill_toll_amount") ?: ""
                it.text = text
            }


        }

        // Violation rendering also reads only index 0 and runs after the invoice block, so its
        // values overwrite any invoice values in the shared views. Here the licence-plate value
        // view holds the NSF amount.
        if (disputeViolationList != null) {
            view.findViewById<CMTextView>(R.id.txt_violation_number).text =
                disputeViolationList?.get(0)?.violationNumber
            view.findViewById<CMTextView>(R.id.txt_violation_amount).text =
                disputeViolationList?.get(0)?.amountDue
            view.findViewById<CMTextView>(R.id.txt_total_billed_value).text =
                disputeViolationList?.get(0)?.amountDue
            view.findViewById<CMTextView>(R.id.txt_status).text =
                disputeViolationList?.get(0)?.status
            view.findViewById<CMTextView>(R.id.txt_interchange_no_value).text =
                disputeViolationList?.get(0)?.fee
            view.findViewById<CMTextView>(R.id.txt_toll_amount_value).text =
                disputeViolationList?.get(0)?.tollAmount
            view.findViewById<CMTextView>(R.id.txt_licence_plate_value).text =
                disputeViolationList?.get(0)?.nsfAmount
            (view.findViewById<LinearLayout>(R.id.llNSFFeeLayout)).visible()
            // The date-time string is split on single spaces. With one space, the first part
            // becomes the date and the second the time. With more spaces, only the first two parts
            // are shown. With no space, the whole string goes into the date field and the time
            // view keeps its earlier text.
            val dateTime =
                disputeViolationList?.get(0)?.dateAndTime?.split(" ")

            if (dateTime != null) {
                if (dateTime.size > 1) {
                    view.findViewById<CMTextView>(R.id.txt_bill_date_value).text =
                        dateTime[0]
                    view.findViewById<CMTextView>(R.id.txt_time_value).text =
                        dateTime[1]
                } else {
                    view.findViewById<CMTextView>(R.id.txt_bill_date_value).text =
                        disputeViolationList?.get(0)?.dateAndTime
                }
            }
            // The violation branch reuses the invoice labels except for the date and time rows,
            // which get the generic date and time labels.
            val tvtotalBilled = view.findViewById<CMTextView>(R.id.txt_total_billed)
            tvtotalBilled?.let {
                val text = StringResources.strings?.optString("violation_total_billed") ?: ""
                it.text = text
            }
            val txtLicencePlate = view.findViewById<CMTextView>(R.id.txt_licence_plate)
            txtLicencePlate?.let {
                val text = StringResources.strings?.optString("global_license_plate") ?: ""
                it.text = text
            }
            val txtState = view.findViewById<CMTextView>(R.id.txt_state)
            txtState?.let {
                val text = StringResources.strings?.optString("global_state") ?: ""
                it.text = text
            }
            val txtInterchange = view.findViewById<CMTextView>(R.id.txt_interchange_no)
            txtInterchange?.let {
                val text = StringResources.strings?.optString("pay_bill_fee") ?: ""
                it.text = text
            }
            val txtBilldate = view.findViewById<CMTextView>(R.id.txt_bill_date)
            txtBilldate?.let {
                val text = StringResources.strings?.optString("global_date") ?: ""
                it.text = text
            }
            val txtTime = view.findViewById<CMTextView>(R.id.txt_time)
            txtTime?.let {
                val text = StringResources.strings?.optString("global_time") ?: ""
                it.text = text
            }
            val txtToll = view.findViewById<CMTextView>(R.id.txt_toll_amount)
            txtToll?.let {
                val text = StringResources.strings?.optString("pay_bill_toll_amount") ?: ""
                it.text = text
            }


            // This runs last and relabels the licence-plate row as the NSF fee, matching the
            // `nsfAmount` value placed in it above. It undoes the licence-plate label set a few
            // lines earlier.
            val txtNsf = view.findViewById<CMTextView>(R.id.txt_licence_plate)
            txtNsf.text = StringResources.strings?.optString("pay_bill_nsf_fee") ?: ""


        }

    }
}
