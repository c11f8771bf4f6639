/*
 * Screen where the user enters a violation or toll bill number and a licence plate, then continues
 * into a toll-bill or violation-bill fragment. init binds the views, attaches listeners and text
 * watchers, fills labels from StringResources, and builds the amnesty texts with clickable "click
 * here" spans. Either inquiry callback stores serviceId and paymentSessionId in AppConfig,
 * switches to the matching flow, and clears both inputs. updateViewBillButton enables the button
 * only when both public validity flags are true.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class PayViolationOrTollBillFragment : ViolationInvoiceFragment(), PermissionGrantedListener{
    lateinit var tollviolationNumEdt: CMTextInput
    lateinit var licenceNumberEdt: CMTextInput
    lateinit var btnViewBill: CMButton
    lateinit var tvHaveAPaymentPlan: CMTextView
    /**
     * Both flags start false, so the view-bill button stays disabled until each is set true and
     * updateViewBillButton runs again.
     */
    var isTollNumValid = false
    var isLicenceValid = false
    /**
     * True after onInvoiceInquiryLoaded and false after onInvoiceInquiryUpdated, so it records
     * which branch the last inquiry took.
     */
    var isTollBillFlow = false
    lateinit var amnestyTitle: CMTextView
    lateinit var amnestyDes: CMTextView
    lateinit var amnestyView: LinearLayout
    lateinit var normalView: LinearLayout
    lateinit var amnestyFirstDes: CMTextView
    lateinit var amnestyLearnMoreDes: CMTextView
    lateinit var rootLayout: ConstraintLayout
    /**
     * Stays empty unless AppUtils.amnestyEndDate is non-empty; init puts it at the front of the
     * amnesty deadline text.
     */
    var dayOfWeek = ""

    override fun onInvoiceInquiryLoaded(
        response: InvoiceInquiryModel.PresentationModel
    ) {

        isTollBillFlow = true
        // These must be set before openTollBillFlow, which reads AppConfig.serviceId into the next
        // fragment's bundle; a null response.response makes both values null.
        AppConfig.serviceId = response.response?.serviceId
        AppConfig.paymentSessionId = response.response?.paymentSessionId
        openTollBillFlow()
        // Clearing the fields also fires the BillNumberWatcher instances that init attaches to
        // both edit texts.
        tollviolationNumEdt.editText.setText("")
        licenceNumberEdt.editText.setText("")
    }

    override fun onInvoiceInquiryUpdated(
        response: InvoiceInquiryModel.PresentationModel
    ) {
        isTollBillFlow = false
        // Same ordering as the loaded case: AppConfig must hold serviceId before
        // openViolationBillFlow copies it into the bundle.
        AppConfig.serviceId = response.response?.serviceId
        AppConfig.paymentSessionId = response.response?.paymentSessionId
        openViolationBillFlow()
        tollviolationNumEdt.editText.setText("")
        licenceNumberEdt.editText.setText("")
    }

    fun updateViewBillButton() {
        // Example: a valid toll number with an invalid plate leaves the button disabled.
        if ((isTollNumValid && isLicenceValid)) {
            btnViewBill.enable()
        } else
            btnViewBill.disable()
    }

    fun openTollBillFlow() {
        val fragment = TollBillFragment()
        val bundle = Bundle()
        // The next fragment receives serviceId under the "serviceId" key; the transaction uses the
        // frameLayout container and this tag.
        bundle.putString("serviceId", AppConfig.serviceId)
        fragment.arguments = bundle
        this.replaceFragment(R.id.frameLayout,fragment,"TollBillWorkFlowFragment",true)
    }

    fun openViolationBillFlow() {
        val fragment = TollViolationBillFragment()
        val bundle = Bundle()
        bundle.putString("serviceId", AppConfig.serviceId)
        // Unlike the toll flow, this bundle also sets isFromGuestViolations to true.
        bundle.putBoolean("isFromGuestViolations", true)
        fragment.arguments = bundle
        this.replaceFragment(R.id.frameLayout,fragment,"ViolationBillWorkFlowFragment",true)
    }

    override fun openScanner() {
        // Puts BarcodeScannerFragment into the same frameLayout container that the two bill flows
        // use.
        this.replaceFragment(R.id.frameLayout,BarcodeScannerFragment(),"ScanFragment",true)
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_pay_violation_or_toll_bill
    }

    /**
     * The lateinit fields are assigned here, so every method that touches them depends on init
     * having run first.
     */
    override fun init(root: View) {
        tollviolationNumEdt = root.findViewById(R.id.et_violation_toll_num)
        licenceNumberEdt = root.findViewById(R.id.et_licence_plate_num)
        btnViewBill = root.findViewById(R.id.btn_view_bill)
        tvHaveAPaymentPlan = root.findViewById(R.id.tv_have_a_payment_plan)
        // The back button reuses ViewBillClickListener with these two views, each with a different
        // integer.
        btnViewBill.setOnClickListener(ViewBillClickListener(this, 0))
        tvHaveAPaymentPlan.setOnClickListener(ViewBillClickListener(this, 1))
        amnestyTitle = root.findViewById(R.id.amnestyTitle)
        amnestyDes = root.findViewById(R.id.amnestyDes)
        amnestyView = root.findViewById(R.id.amnestyView)
        normalView = root.findViewById(R.id.view)
        amnestyFirstDes = root.findViewById(R.id.amnestyFirstDes)
        amnestyLearnMoreDes = root.findViewById(R.id.amnestyLearnMoreDes)
        rootLayout = root.findViewById(R.id.rootLayout)
        root.findViewById<CMImageView>(R.id.toolbar_title_img)
            .contentDescription = StringResources.getString("app_name_without_italics")
        // Focus starts on the bill number field.
        tollviolationNumEdt.requestFocus()
        tollviolationNumEdt.setEndIconContentDescription(StringResources.getString("camera"))
        setAccessibilityDelegateForDigits(tollviolationNumEdt.editText)
        setAccessibilityDelegateForDigits(licenceNumberEdt.editText)
        root.findViewById<View>(R.id.img_back).setOnClickListener(
            ViewBillClickListener(
                this, 2
            )
        )
        root.findViewById<View>(R.id.img_back)
            .contentDescription = StringResources.getString("global_back")
        // Each input gets its own watcher, and the integer passed differs between the two.
        tollviolationNumEdt.editText.addTextChangedListener(BillNumberWatcher(this, 0))
        licenceNumberEdt.editText.addTextChangedListener(BillNumberWatcher(this, 1))
        // Sets the title and description texts by key, then the description's content description
        (ViewLabelUtils.findLabeledView(
            "pay_bill_pay_violation_or_toll_bill_desc",
            ViewLabelUtils.findLabeledView(
                "pay_bill_pay_violation_or_toll_bill",
                root.findViewById<CMTextView>(R.id.tv_pay_violation_or_toll_bill_title),
                root,
                R.id.tv_pay_violation_or_toll_bill_desc
            ) as CMTextView,
            root,
            R.id.tv_pay_violation_or_toll_bill_desc
        ) as CMTextView)
            .contentDescription = StringResources.getString("pay_bill_pay_violation_or_toll_bill_desc")
            .htmlToString()
        root.findViewById<CMTextView>(R.id.tv_have_a_payment_plan)
            .text = StringResources.getString("payment_plan_have_a_payment_plan")
        tollviolationNumEdt.label = StringResources.getString("pay_bill_violation_or_toll_bill_num")
        licenceNumberEdt.label = StringResources.getString("global_licence_plate_number")
        btnViewBill.text = StringResources.getString("pay_bill_view_bill")
        // Both inputs use TYPE_TEXT_FLAG_CAP_CHARACTERS, which asks the soft keyboard to
        // capitalise every character.
        tollviolationNumEdt.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        licenceNumberEdt.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        // The five amnesty views and normalView always get opposite visibility, so only one
        // section shows.
        if (AppUtils.amnestyEnabled) {
            amnestyTitle.visibility = View.VISIBLE
            amnestyDes.visibility = View.VISIBLE
            amnestyView.visibility = View.VISIBLE
            amnestyFirstDes.visibility = View.VISIBLE
            normalView.visibility = View.GONE
            amnestyLearnMoreDes.visibility = View.VISIBLE
        } else {
            amnestyTitle.visibility = View.GONE
            amnestyDes.visibility = View.GONE
            amnestyView.visibility = View.GONE
            amnestyFirstDes.visibility = View.GONE
            normalView.visibility = View.VISIBLE
            amnestyLearnMoreDes.visibility = View.GONE
        }
        amnestyTitle.text = StringResources.getString("amnesty_program")

        if (AppUtils.amnestyEndDate.isNotEmpty()) {
            // Before conversion, dateRegex matches, commas and apostrophes are removed from the
            // end date.
            dayOfWeek = AppUtils.convertDateToDayOfWeek(
                AppUtils.dateRegex.replace(AppUtils.amnestyEndDate, "").replace(",", "")
                    .replace("'", "")
            ).toString()
        }

        // Example: dayOfWeek "Monday" and end date D give "Monday, D, 11:59 P.M.".
        val descValue =
            "$dayOfWeek, ${AppUtils.amnestyEndDate}, 11:59 P.M."


        // The amnesty_first_des string is a format pattern that receives descValue.
        amnestyFirstDes.text = String.format(
            StringResources.getString("amnesty_first_des"),
            descValue
        )


        arguments?.let {

            // If arguments exist but lack "rawResult", the !! throws; when it is present, it fills
            // the bill number field.
            val rawResult = it.getString("rawResult")!!
            tollviolationNumEdt.text = rawResult

        }

        // The end-icon tap on the number field goes to GenericHandler with code 9 and this
        // fragment.
        tollviolationNumEdt.setDrawableClickListener(
            GenericHandler(
                9,
                this
            )
        )
        // Editor actions from the licence field's keyboard go to EditorActionClickListener with
        // code 4.
        licenceNumberEdt.editText.setOnEditorActionListener(
            EditorActionClickListener(this, 4)
        )


        // The description string is parsed as legacy HTML together with the amnesty start and end
        // dates.
        val htmlText = Html.fromHtml(
            "${StringResources.getString("amnesty_program_des")} ${AppUtils.amnestyStartDate} - ${AppUtils.amnestyEndDate}",
            Html.FROM_HTML_MODE_LEGACY
        )

        // When stringsJson is null, this link text falls back to an empty string.
        val clickHereText = StringResources.stringsJson?.optString("ezpass_click_here") ?: ""
        val stringBuilder = SpannableString(htmlText)

        // indexOf finds only the first match, so only that span of text gets the link, underline
        // and white colour.
        if (stringBuilder.contains(clickHereText)) {
            val clickableSpan = ClickHereSpan(this, 0)


            val startPosition = stringBuilder.indexOf(clickHereText)
            val endPosition = startPosition + clickHereText.length

            stringBuilder.setSpan(
                clickableSpan,
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(UnderlineSpan(), startPosition, endPosition, 0)
            stringBuilder.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.colorWhite)),
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            amnestyDes.text = stringBuilder
            // Without LinkMovementMethod, the ClickableSpan would not receive taps; the
            // transparent highlight hides the press colour.
            amnestyDes.movementMethod = LinkMovementMethod.getInstance()
            amnestyDes.highlightColor = Color.TRANSPARENT
        } else {
            amnestyDes.text = stringBuilder
        }

        // The learn-more text repeats the same steps, using ClickHereSpan with code 1 instead of
        // 0.
        val learnMoreText = StringResources.getString("learn_more_amnesty_program")

        val learnMoreLinkText = StringResources.stringsJson?.optString("ezpass_click_here") ?: ""
        val stringBuilder1 = SpannableString(Html.fromHtml(learnMoreText, Html.FROM_HTML_MODE_LEGACY))

        if (stringBuilder1.contains(learnMoreLinkText)) {
            val clickableSpan = ClickHereSpan(this,1)

            // Again, only the first occurrence of the link text gets the spans.
            val startPosition = stringBuilder1.indexOf(learnMoreLinkText)
            val endPosition = startPosition + learnMoreLinkText.length

            stringBuilder1.setSpan(
                clickableSpan,
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder1.setSpan(UnderlineSpan(), startPosition, endPosition, 0)
            stringBuilder1.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.colorWhite)),
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            amnestyLearnMoreDes.text = stringBuilder1
            amnestyLearnMoreDes.movementMethod = LinkMovementMethod.getInstance()
            amnestyLearnMoreDes.highlightColor = Color.TRANSPARENT
        } else {
            // If the clickable text is not found, set the entire text
            amnestyLearnMoreDes.text = stringBuilder1
        }


        // The form is padded above the keyboard while it is open.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            // The insets are returned unconsumed, so they keep dispatching to child views.
            insets
        }
    }
}
