/*
 * Runs the "Have a payment plan?" lookup screen. init labels the plan number and email inputs and
 * the view bill button, then attaches listeners that each get this fragment and a number. The
 * button's state follows the two validity flags through updateButton. When an invoice inquiry
 * answer arrives, onInvoiceInquiryUpdated stores its service and payment session ids in AppConfig,
 * opens TollViolationBillFragment as a guest payment plan flow, and empties both inputs.
 */
package unnamed

import android.os.Bundle
import android.text.InputType
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * "Have a payment plan?": looks up a violation payment plan by its plan number and email address
 * and opens the plan's violations (the guest violation flow with "isPaymentPlan").
 */
class PaymentPlanFragment : ViolationInvoiceFragment() {
    lateinit var planNumberEdt: CMTextInput
    lateinit var emailEdt: CMTextInput
    lateinit var btnViewBill: CMButton
    /**
     * Both flags start false, so the button starts disabled until each is set true.
     */
    @JvmField var isEmailValidPlan = false
    @JvmField var isPlanNumValidPlan = false

    override fun getResourceId(): Int = R.layout.fragment_payment_plan

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getString("payment_plan_have_a_payment_plan")
        view.findViewById<CMTextView>(R.id.tv_payment_plan_desc).text = StringResources.getString("payment_plan_desc")
        planNumberEdt = view.findViewById(R.id.et_payment_plan_num)
        emailEdt = view.findViewById(R.id.et_email)
        btnViewBill = view.findViewById(R.id.btn_view_bill)
        planNumberEdt.label = StringResources.getString("payment_plan_number")
        emailEdt.label = StringResources.getString("global_email_address")
        btnViewBill.text = StringResources.getString("pay_bill_view_bill")
        // The capital-letters flag only shapes the keyboard; it does not change text that is typed
        // or pasted.
        planNumberEdt.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        emailEdt.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The numbers 1 and 0 tell the plan number watcher apart from the email watcher, which
        // share one class.
        planNumberEdt.editText.addTextChangedListener(TextChangeWatcher(this, 1))
        emailEdt.editText.addTextChangedListener(TextChangeWatcher(this, 0))
        emailEdt.editText.setOnEditorActionListener(EditorActionClickListener(this, 5))
        btnViewBill.setOnClickListener(ViewBillClickListener(this, 3))
        // Runs once after setup so the button matches the flags before any typing.
        updateButton()
    }

    /** "View bill" is enabled while both fields hold text. */
    fun updateButton() {
        if (isEmailValidPlan && isPlanNumValidPlan) btnViewBill.enable() else btnViewBill.disable()
    }

    override fun onInvoiceInquiryUpdated(response: InvoiceInquiryModel.PresentationModel) {
        // A null inner response stores null for both ids, and that null serviceId is then passed
        // on in the bundle.
        AppConfig.serviceId = response.response?.serviceId
        AppConfig.paymentSessionId = response.response?.paymentSessionId
        val fragment = TollViolationBillFragment()
        val bundle = Bundle()
        bundle.putString("serviceId", AppConfig.serviceId)
        bundle.putBoolean("isFromGuestViolations", true)
        bundle.putBoolean("isPaymentPlan", true)
        fragment.arguments = bundle
        replaceFragment(R.id.frameLayout, fragment, "ViolationBillWorkFlowFragment", true)
        planNumberEdt.editText.setText("")
        emailEdt.editText.setText("")
    }
}
