/*
 * Shared base for the dispute screens. Each submit method shows the progress dialog and builds the
 * matching request model from its arguments, AppConfig.serviceId and an action string. It then
 * hands that request to a dispute source. onCreate must run first: it creates the
 * DisputeController and points that controller's handler at this fragment, and each remote call
 * builds its source from that handler. Subclasses get empty open hooks to override, shared error
 * dialogs through handleErrorResponse, and a switch to SuccessFragment through showSuccessMessage.
 * The companion flag refreshPending is shared by every instance and is checked on each resume.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeAModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCAwayModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute
import com.rentatro.njezpass.entities.dispute.ViolationDisputeAModel
import com.rentatro.njezpass.entities.dispute.ViolationDisputeBModel
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCAwayModel
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel
import com.rentatro.njezpass.entities.dispute.ViolationListPayment
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel

abstract class BaseDisputeFragment : BaseFragment(), PopCurrentable {

    companion object {
        @JvmField
        var refreshPending: Boolean = false
    }
    /**
     * Null until onCreate runs. While it is null, every submit method shows the progress dialog
     * but sends nothing, because each branch is wrapped in controller?.let.
     */
    @JvmField
    var controller: DisputeController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // apply sets handler.view before the controller is assigned, so the handler already refers
        // to this fragment by the time any submit method reads controller.
        controller = DisputeController().apply {
            handler.view = this@BaseDisputeFragment
        }
    }

    /** ---------------- Network ---------------- */
    fun submitInvoiceDisputeAction(invoice: InvoiceDisputeAModel.InvoiceListPayment?, action: String?){
        // Shown before the controller is checked. handleErrorResponse is the place in this class
        // that hides it again.
        showProgressDialog()
        // The subject is the constant DataSource.REMOTE, so the REMOTE branch is taken. Both
        // branches build the same request.
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    // Of the seven positional blanks (four strings, an empty list, then two more
                    // strings), none carries caller data. Only serviceId, the invoice and action
                    // do, and action is assigned on the built request inside apply rather than
                    // passed positionally.
                    RemoteDisputeSource(it.handler).submitInvoiceADispute( InvoiceDisputeAModel.Request(
                        "",
                        "",
                        "",
                        "",
                        arrayListOf(),
                        "",
                        "", AppConfig.serviceId, invoice).apply { this.action = action })
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    // A new DisputeSubmitterLocal is created on each call and, unlike
                    // RemoteDisputeSource, receives no handler.
                    DisputeSubmitterLocal().submitInvoiceADispute( InvoiceDisputeAModel.Request(
                        "",
                        "",
                        "",
                        "",
                        arrayListOf(),
                        "",
                        "", AppConfig.serviceId, invoice).apply { this.action = action })
                }
            }
        }
    }

    /**
     * Follows the same flow as submitInvoiceDisputeAction but carries a violation payment. Note
     * the parameter order here: action comes first, then payment.
     */
    fun submitViolationDisputeAction(action: String?, payment: ViolationListPayment?){
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    RemoteDisputeSource(it.handler).submitViolationADispute( ViolationDisputeAModel.Request(
                        "",
                        "",
                        "",
                        "",
                        arrayListOf(),
                        "",
                        "", AppConfig.serviceId, payment).apply { this.action = action })
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    DisputeSubmitterLocal().submitViolationADispute( ViolationDisputeAModel.Request(
                        "",
                        "",
                        "",
                        "",
                        arrayListOf(),
                        "",
                        "", AppConfig.serviceId, payment).apply { this.action = action })
                }
            }
        }
    }

    /**
     * The request's second field is always the literal "Dispute" and its last field is always
     * null. The caller's values fill the remaining fields in the order shown, with action assigned
     * afterwards.
     */
    fun submitViolationDisputeB(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String?,
        userName: String?,
        filePath: String?,
        payment: ViolationListPayment?,
        action: String?
    ) {
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    RemoteDisputeSource(it.handler).submitViolationBDispute(
                        ViolationDisputeBModel.Request(
                            requestId,
                            "Dispute",
                            ticketNumber,
                            emailAddress,
                            userName,
                            filePath,
                            AppConfig.serviceId,
                            payment,
                            null
                        ).apply { this.action = action })
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    DisputeSubmitterLocal().submitViolationBDispute(
                        ViolationDisputeBModel.Request(
                            requestId,
                            "Dispute",
                            ticketNumber,
                            emailAddress,
                            userName,
                            filePath,
                            AppConfig.serviceId,
                            payment,
                            null
                        ).apply { this.action = action })
                }
            }
        }
    }

    /**
     * Both branches first convert data into an attachment map with
     * ClassRegistry.buildAttachmentMap and mActivity. They then pass both the raw map and the
     * converted one to the source, followed by the caller's fields in a fixed order.
     */
    fun submitViolationDisputeA(

        requestId: String?,
        data: HashMap<*, *>,
        ticketNumber: String?,
        email: String?,
        userName: String?,
        deviceId: String?,
        selectedType: String?,
        filePath: String?,
        violationPayment: ViolationListPayment?
    ) {
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    // Callers must supply Int keys and String values. Because generics are erased,
                    // the cast itself succeeds, and an entry of the wrong type fails only when it
                    // is read.
                    val json = ClassRegistry.buildAttachmentMap(data as HashMap<Int, String>, mActivity)
                    RemoteDisputeSource(it.handler).submitViolationDisputeWithPayment(
                        requestId, data, json, ticketNumber, email, userName, deviceId, selectedType, filePath, violationPayment
                    )
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    val json = ClassRegistry.buildAttachmentMap(data as HashMap<Int, String>, mActivity)
                    DisputeSubmitterLocal().submitViolationDisputeWithPayment(
                        requestId, data, json, ticketNumber, email, userName, deviceId, selectedType, filePath, violationPayment
                    )
                }
            }
        }
    }

    /**
     * Invoice counterpart of submitViolationDisputeA, with the same attachment conversion and
     * argument order; the last argument is the invoice payment.
     */
    fun submitInvoiceDisputeA(
        requestId: String?,
        data: HashMap<*, *>,
        ticketNumber: String?,
        email: String?,
        userName: String?,
        deviceId: String?,
        selectedType: String?,
        filePath: String?,
        invoicePayment: InvoiceDisputeAModel.InvoiceListPayment?
    ) {
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    val json = ClassRegistry.buildAttachmentMap(data as HashMap<Int, String>, mActivity)
                    RemoteDisputeSource(it.handler).submitInvoiceDisputeWithPayment(
                        requestId , data, json, ticketNumber , email , userName , deviceId , selectedType, filePath, invoicePayment
                    )
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    val json = ClassRegistry.buildAttachmentMap(data as HashMap<Int, String>, mActivity)
                    DisputeSubmitterLocal().submitInvoiceDisputeWithPayment(
                        requestId , data, json, ticketNumber, email , userName , deviceId, selectedType , filePath , invoicePayment
                    )
                }
            }
        }
    }

    /** ---------------- Callbacks ---------------- */

    open fun onSurveyClosed() {}

    /**
     * Sends a dispute paid from the prepaid balance. Of the request's violation and invoice
     * payment slots, at most one is non-null, and requestKey travels separately from the request.
     */
    fun submitPptlBalanceDispute(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String?,
        userName: String?,
        deviceId: String?,
        selectedTypes: String?,
        filePath: String?,
        disputeListItem: VehicleLisDispute?,
        violationPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        invoicePayment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
        selectedReasonCode: String?,
        requestKey: String,
        action: String?
    ) {
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    // The test looks inside invoicePayment. If invoicePayment is null, or its own
                    // invoicePayment field is null, this branch sends violationPayment with a null
                    // invoice slot. Otherwise the else branch sends the invoice and leaves the
                    // violation slot null, even if a violationPayment was passed.
                    if (invoicePayment?.invoicePayment == null) {
                        // The four empty strings are positional filler between ticketNumber and
                        // emailAddress. deviceId from the caller and AppConfig.serviceId fill two
                        // separate slots.
                        RemoteDisputeSource(it.handler).submitPptlBalanceDispute(requestKey, DisputeUsingPptlBalanceModel.Request(
                            requestId,
                            ticketNumber,
                            "",
                            "",
                            "",
                            "",
                            emailAddress,
                            userName,
                            deviceId,
                            selectedTypes,
                            AppConfig.serviceId,
                            filePath,
                            disputeListItem,
                            violationPayment,
                            null,
                            selectedReasonCode).apply { this.action = action })
                    } else {
                        // Same fields as above, except the violation slot is null and the whole
                        // invoicePayment object goes into the invoice slot.
                        RemoteDisputeSource(it.handler).submitPptlBalanceDispute(requestKey, DisputeUsingPptlBalanceModel.Request(
                            requestId,
                            ticketNumber,
                            "",
                            "",
                            "",
                            "",
                            emailAddress,
                            userName,
                            deviceId,
                            selectedTypes,
                            AppConfig.serviceId,
                            filePath,
                            disputeListItem,
                            null,
                            invoicePayment,
                            selectedReasonCode).apply { this.action = action })
                    }
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    // Uses the same payment-slot choice as the remote branch.
                    if (invoicePayment?.invoicePayment == null) {
                        DisputeSubmitterLocal().submitPptlBalanceDispute(requestKey, DisputeUsingPptlBalanceModel.Request(
                            requestId,
                            ticketNumber,
                            "",
                            "",
                            "",
                            "",
                            emailAddress,
                            userName,
                            deviceId,
                            selectedTypes,
                            AppConfig.serviceId,
                            filePath,
                            disputeListItem,
                            violationPayment,
                            null,
                            selectedReasonCode).apply { this.action = action })
                    } else {
                        DisputeSubmitterLocal().submitPptlBalanceDispute(requestKey, DisputeUsingPptlBalanceModel.Request(
                            requestId,
                            ticketNumber,
                            "",
                            "",
                            "",
                            "",
                            emailAddress,
                            userName,
                            deviceId,
                            selectedTypes,
                            AppConfig.serviceId,
                            filePath,
                            disputeListItem,
                            null,
                            invoicePayment,
                            selectedReasonCode).apply { this.action = action })
                    }
                }
            }
        }
    }

    /**
     * Violation C-away request keyed by requestKey. Unlike the C-home and invoice C-away methods,
     * action here comes from the caller.
     */
    fun submitViolationDisputeCAway(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String?,
        payment: ViolationDisputeCHomeModel.ViolationListPayment?,
        requestKey: String,
        action: String?
    ) {
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    RemoteDisputeSource(it.handler).submitViolationCAwayDispute(
                        requestKey,
                        ViolationDisputeCAwayModel.Request(
                            requestId,
                            ticketNumber,
                            emailAddress,
                            AppConfig.serviceId, payment
                        ).apply { this.action = action })
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    DisputeSubmitterLocal().submitViolationCAwayDispute(
                        requestKey,
                        ViolationDisputeCAwayModel.Request(
                            requestId,
                            ticketNumber,
                            emailAddress,
                            AppConfig.serviceId, payment
                        ).apply { this.action = action })
                }
            }
        }
    }

    /**
     * Empty hooks for subclasses. The only ones this class calls itself are onRequestFailed (from
     * handleErrorResponse) and onSurveyClosed (from onResume).
     */
    open fun onSubmitStarted() {}
    open fun onDisputeReset() {}
    open fun onDisputeCleared() {}
    open fun onDisputeComplete() {}
    open fun onSuccessAction(msgTitle: String, type: String, btnTitle: String) {}
    /**
     * Receives the prepaid-balance details, cards and default address together with the dispute's
     * identifying fields. The base implementation does nothing.
     */
    open fun onPptlBalanceDetails(
        requestId: String,
        ticketNumber: String,
        emailAddress: String,
        vehicle: VehicleLisDispute?,
        details: DisputeUsingPptlBalanceModel.PPTLBalanceDetails?,
        vehicleList: List<PaymentMethodModel.Cards>?,
        defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress?,
        userName: String,
        deviceId: String,
        selectedTypes: String,
        filePath: String,
        selectedReasonCode: String?,
        action: String?
    ) {
    }

    open fun onDisputeDetails(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String?,
        json: String?
    ) {
    }

    open fun onPaymentResult(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String?,
        paymentToken: String?
    ) {
    }

    open fun onDisputeVehicle(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String,
        vehicle: VehicleLisDispute?,
        selectedVehicle: String
    ) {
    }

    open fun onDisputeDismissed() {}
    open fun onRequestFailed() {}
    open fun onDisputeLoading() {}
    open fun onDisputeMessage(msg: String?) {}

    override fun onResume() {
        super.onResume()
        // refreshPending is read here on every resume but never cleared, so each resume while it
        // stays true posts another onSurveyClosed.
        if (refreshPending) {
            // Posting to the main looper runs onSurveyClosed only after onResume and the rest of
            // the current main-thread message have finished.
            Handler(Looper.getMainLooper()).post { onSurveyClosed() }
        }
    }

    /** ---------------- UI helpers ---------------- */

    fun handleErrorResponse(responce: NzError.ErrorResponce?) {
        // Hidden for every outcome, including a null response.
        hideProgressDialog()
        // A null response has a null error and goes to else, which passes null on to
        // showErrorResponse.
        when (responce?.error) {
            "1612" -> {
                // Code 1612 shows a confirm dialog with the server's error_description and buttons
                // from the login and global_cancel strings. mActivity only guards the call; the
                // dialog itself is built on requireActivity().
                mActivity?.let {

                    CsBaseActivity.showConfirmDialog(
                        requireActivity(),
                        StringResources.getString("app_name_without_italics"),
                        responce.error_description,
                        StringResources.getString("login"),
                        StringResources.getString("global_cancel"),
                        RetryDialogListener(this),
                        DismissAction()
                    )
                }
            }

            "1580" -> {
                mActivity?.let {

                    // Code 1580 ignores the server's text and instead shows the localized
                    // account_not_good_condition message, parsed as HTML. It uses a different
                    // dismiss listener from the 1612 case.
                    CsBaseActivity.showAlertDialog(
                        requireActivity(),
                        StringResources.getString("app_name_without_italics"),
                        AppUtils.parseHtml(StringResources.getString("account_not_good_condition")),
                        StringResources.getString("login"),
                        StringResources.getString("global_cancel"),
                        RetryDialogListener(this),
                        DialogDismissListener7()
                    )
                }
            }

            else -> {
                mActivity?.showErrorResponse(responce)
                // Only this generic path notifies subclasses through onRequestFailed; the 1612 and
                // 1580 dialogs do not.
                onRequestFailed()
            }
        }
    }

    /**
     * Builds the arguments for SuccessFragment and swaps it into R.id.frameLayout under the tag
     * SuccessMsgFragment. paymentMethod is stored as amountPaid and isanNumber as accountNumber.
     */
    fun showSuccessMessage(
        msgTitle: String?,
        msgSubTitle: String?,
        paymentMethod: String?,
        isanNumber: String?,
        emailAddress: String?,
        ticketNumber: String?,
        vehicleList: ArrayList<*>?,
        transactionId: String?
    ) {

        val bundle = Bundle().apply {
            putString("msgTitle", msgTitle)
            putString("msgSubTitle", msgSubTitle)
            // From is always DisputeC. Later, paymentType and isSufficientFlag = true are also set
            // regardless of the inputs.
            putString("From", "DisputeC")

            // hideSurveyLink is the inverse of having a transaction id: a non-empty id such as
            // "TX1" gives false, while a null or empty id gives true.
            if (!transactionId.isNullOrEmpty())
                putBoolean("hideSurveyLink", false)
            else
                putBoolean("hideSurveyLink", true)
            // isVehicleAdded is true only for a non-null, non-empty vehicleList.
            if (vehicleList != null && vehicleList.isNotEmpty()) {
                putBoolean("isVehicleAdded", true)
            } else {
                putBoolean("isVehicleAdded", false)
            }

            // Unlike hideSurveyLink, this needs transactionId to be non-null and empty. If
            // transactionId is null, hideGreenBox is never put, whatever the vehicle list holds.
            if ((vehicleList == null || vehicleList.isEmpty()) && transactionId != null && transactionId.isEmpty()) {
                putBoolean("hideGreenBox", true)
            }

            // Added only for a non-empty id. String.format puts transactionId into the first
            // format specifier of the pptl_payment_reference_number template, and a missing
            // template becomes an empty format string.
            if (!transactionId.isNullOrEmpty() && transactionId.length > 0) {
                putString(
                    "inSufficientMessage",
                    String.format(
                        StringResources.getString("pptl_payment_reference_number").orEmpty(),
                        transactionId
                    )
                )
            }
            putString("paymentType", StringResources.getString("sufficient_confirmation_prepaid_acc_bal").orEmpty())
            putBoolean("isSufficientFlag", true)
            putString("customerName","")
            putString("billingAddress","")
            // referenceNumber is put even when transactionId is null or empty.
            putString("referenceNumber", transactionId)
            putString("accountNumber", isanNumber)
            putString("emailAddress", emailAddress)
            putString("violationNumber", ticketNumber)
            putString("amountPaid", paymentMethod)
            // Records the device's time at the moment this bundle is built, not the time of the
            // transaction.
            putString("transactionDate", AppUtils.getCurrentTimestamp())
            putString("btnTitle", StringResources.getString("global_ok") ?: "")
        }
        val successFragment = SuccessFragment().apply {
            arguments = bundle
        }
        replaceFragment(R.id.frameLayout, successFragment, "SuccessMsgFragment", true)
    }


    /**
     * Built once when each fragment instance is constructed, by joining two localized strings with
     * no separator between them. A missing string contributes nothing because of orEmpty.
     */
    @JvmField
    val serviceRequestMessage = "${StringResources.getString("global_your_service_request_has_been").orEmpty()}${StringResources.getString("global_your_appeal_will_be_reviewed").orEmpty()}"


    /**
     * action is always InvoiceDisputeCHome rather than coming from the caller. withoutDispute,
     * disputeName and the vehicle dispute pass straight into the request, with serviceId placed
     * between disputeName and dispute.
     */
    fun submitInvoiceDisputeCHome(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String?,
        userName: String?,
        deviceId: String?,
        selectedTypes: String?,
        filePath: String?,
        payment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
        withoutDispute: String?,
        disputeName: String?,
        requestKey: String,
        dispute: VehicleLisDispute?
    ) {
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    RemoteDisputeSource(it.handler).submitInvoiceCHomeDispute(requestKey, InvoiceDisputeCHomeModel.Request(
                        requestId,
                        ticketNumber,
                        emailAddress,
                        userName,
                        deviceId,
                        selectedTypes,
                        filePath,
                        payment,
                        withoutDispute,
                        disputeName, AppConfig.serviceId, dispute).apply { this.action = "InvoiceDisputeCHome" })
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    DisputeSubmitterLocal().submitInvoiceCHomeDispute(requestKey, InvoiceDisputeCHomeModel.Request(
                        requestId,
                        ticketNumber,
                        emailAddress,
                        userName,
                        deviceId,
                        selectedTypes,
                        filePath,
                        payment,
                        withoutDispute,
                        disputeName, AppConfig.serviceId, dispute).apply { this.action = "InvoiceDisputeCHome" })
                }
            }
        }
    }

    /**
     * The request's sixth field is always the literal "Verification" and action is always
     * ViolationDisputeCHome. selectedReasonCode, serviceId, the vehicle dispute and the payment
     * follow in the order shown.
     */
    fun submitViolationDisputeCHome(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String?,
        userName: String?,
        deviceId: String?,
        selectedTypes: String?,
        filePath: String?,
        selectedReasonCode: String?,
        dispute: VehicleLisDispute?,
        payment: ViolationDisputeCHomeModel.ViolationListPayment?,
        requestKey: String
    ) {
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    RemoteDisputeSource(it.handler).submitViolationCHomeDispute(
                        requestKey,
                        ViolationDisputeCHomeModel.Request(
                            requestId,
                            ticketNumber,
                            emailAddress,
                            userName,
                            deviceId,
                            "Verification",
                            selectedTypes,
                            filePath,
                            selectedReasonCode,
                            AppConfig.serviceId,
                            dispute,
                            payment
                        ).apply { this.action = "ViolationDisputeCHome" }
                    )
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    DisputeSubmitterLocal().submitViolationCHomeDispute(
                        requestKey,
                        ViolationDisputeCHomeModel.Request(
                            requestId,
                            ticketNumber,
                            emailAddress,
                            userName,
                            deviceId,
                            "Verification",
                            selectedTypes,
                            filePath,
                            selectedReasonCode,
                            AppConfig.serviceId,
                            dispute,
                            payment
                        ).apply { this.action = "ViolationDisputeCHome" }
                    )
                }
            }
        }
    }

    /**
     * action is always InvoiceDisputeCAway. Here serviceId comes after the payment, whereas the
     * violation C-away request puts it before.
     */
    fun submitInvoiceDisputeCAway(
        requestId: String?,
        ticketNumber: String?,
        emailAddress: String?,
        payment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
        requestKey: String
    ) {
        showProgressDialog()
        when (DataSource.REMOTE) {
            DataSource.REMOTE -> {
                controller?.let {
                    RemoteDisputeSource(it.handler).submitInvoiceCAwayDispute(requestKey, InvoiceDisputeCAwayModel.Request(
                        requestId,
                        ticketNumber,
                        emailAddress,
                        payment,
                        AppConfig.serviceId).apply { this.action = "InvoiceDisputeCAway" })
                }
            }

            DataSource.LOCAL -> {
                controller?.let {
                    DisputeSubmitterLocal().submitInvoiceCAwayDispute(requestKey, InvoiceDisputeCAwayModel.Request(
                        requestId,
                        ticketNumber,
                        emailAddress,
                        payment,
                        AppConfig.serviceId).apply { this.action = "InvoiceDisputeCAway" })
                }
            }
        }
    }
}
