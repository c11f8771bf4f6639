/*
 * Builds pay-by-PPTL-balance, account-payment, ACH and dispute-confirmation requests and passes
 * each one to a PptlPaymentActions repository. The PptlPaymentView callbacks are left empty for
 * subclasses to fill in. onCreate must run first: it reads the stored login flag, copies it into
 * two class-level flags, and creates the SessionHolder whose store is a PptlRepository pointing
 * back at this fragment. Every request method shows the progress dialog first and then, if a
 * holder exists, wraps that store in a new RemotePptlDataSource. For violation disputes, the login
 * flag later chooses the action name.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLSufficientPayBalanceModel
import com.rentatro.njezpass.entities.dispute.Vehicle
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel

abstract class PptlPaymentBaseFragment : BaseDisputeFragment(), PptlPaymentView {

    /**
     * Null until onCreate. While it is null, every request method shows the progress dialog, sends
     * nothing, and leaves the dialog up.
     */
    var presenter: SessionHolder? = null

    fun payUsingPptlBalance(
        xUserName: String,
        xPassword: String,
        transactions: ArrayList<ViolationPaymentModel.ViolationPayment>?,
        vehicleForPaymentList: ArrayList<GetInvoiceDetailsModel.Invoice>? = null,
        flag: String,
        vehicleList: ArrayList<Vehicle>?
    ) {
        // The progress dialog is shown before any check. A missing device id hides it again; every
        // other early return below leaves it to the callbacks or the subclass to hide.
        showProgressDialog()
        presenter?.let { holder ->

            val repo: PptlPaymentActions = when (DataSource.REMOTE) {
                DataSource.REMOTE -> RemotePptlDataSource(holder.store)
                DataSource.LOCAL -> LocalPptlDataSource()
                else -> { ErrorReporter.reportUnhandledCase(); return }
            }

            // Nothing is sent without a device id
            val deviceId = AppConfig.deviceId ?: run { hideProgressDialog(); return }

            // This is an exact, case-sensitive match. Only "validate" builds a
            // PayUsingPPTLBalanceModel for payWithPptlBalance. Any other flag, including
            // "Validate", builds a PayUsingPPTLSufficientPayBalanceModel for
            // payWithSufficientPptlBalance. Both kinds carry the same action name.
            if (flag == "validate") {
                // A null invoice list means violations are being paid: transactions fill the
                // violation slot and the invoice slot is null. Otherwise the invoice list is sent,
                // and transactions are dropped even if non-null. For example, flag "validate" with
                // no invoices and two transactions sends a ViolationListPayment of those two, plus
                // the vehicle list.
                if(null == vehicleForPaymentList){
                    val model = PayUsingPPTLBalanceModel.Request(
                        xUserName,
                        xPassword,
                        flag,
                        deviceId,
                        PayUsingPPTLBalanceModel.ViolationListPayment(transactions),
                        null,
                        PayUsingPPTLBalanceModel.PPTLVehicleList(vehicleList)
                    ).apply { action = "payUsingPptlBalance" }
                    repo.payWithPptlBalance(model)
                } else {
                    val model = PayUsingPPTLBalanceModel.Request(
                        xUserName,
                        xPassword,
                        flag,
                        deviceId,
                        null,
                        PayUsingPPTLBalanceModel.GetInvoiceDetailsPPTlModel(vehicleForPaymentList),
                        PayUsingPPTLBalanceModel.PPTLVehicleList(vehicleList)
                    ).apply { action = "payUsingPptlBalance" }
                    repo.payWithPptlBalance(model)
                }

            } else {
                // The same invoice-or-violation split as the validate branch, applied to the
                // sufficient-balance request type. Both calls below go to
                // payWithSufficientPptlBalance.
                if(null == vehicleForPaymentList) {
                    val model = PayUsingPPTLSufficientPayBalanceModel.Request(
                        xUserName,
                        xPassword,
                        flag,
                        deviceId,
                        PayUsingPPTLSufficientPayBalanceModel.ViolationListPayment(transactions),
                        null,
                        PayUsingPPTLSufficientPayBalanceModel.PPTLVehicleList(vehicleList)
                    ).apply { action = "payUsingPptlBalance" }
                    repo.payWithSufficientPptlBalance(model)
                }else{
                    val model = PayUsingPPTLSufficientPayBalanceModel.Request(
                        xUserName,
                        xPassword,
                        flag,
                        deviceId,
                        null,
                        PayUsingPPTLSufficientPayBalanceModel.GetInvoiceDetailsPPTlModel(vehicleForPaymentList),
                        PayUsingPPTLSufficientPayBalanceModel.PPTLVehicleList(vehicleList)
                    ).apply { action = "payUsingPptlBalance" }
                    repo.payWithSufficientPptlBalance(model)
                }

            }
        }
    }

    /**
     * Empty defaults for the balance-payment callbacks. Nothing in this class hides the progress
     * dialog, so an override that ends the request is where that would happen.
     */
    override fun onPayBalanceSuccess(response: PayUsingPPTLBalanceModel.PresentationModel, xFlag: String?) {}
    override fun onSufficientPayBalanceSuccess(response: PayUsingPPTLSufficientPayBalanceModel.PresentationModel) {}
    override fun onPayBalanceError(errorResponce: NzError.ErrorResponce?) {}
    override fun onSufficientPayError(errorResponce: NzError.ErrorResponce?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mActivity must already be set when onCreate runs, because !! throws otherwise. A missing
        // "is_logged_in" key reads as false.
        val sharedPref = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        val loggedIn = sharedPref.getBoolean("is_logged_in", false)
        // Both flags are class-level, so every instance sees the value from the most recently
        // created fragment. SessionHolder.enabled is read again when dispute requests pick their
        // action name.
        RemotePptlDataSource.testMode = loggedIn
        SessionHolder.enabled = loggedIn
        // The store's view is this fragment, and each request method wraps this same store, so
        // every repository built later shares one PptlRepository.
        presenter = SessionHolder().apply {
            store =
                PptlRepository().also { it.view = this@PptlPaymentBaseFragment }
        }
    }

    fun accountPayUsingPptlBalance(
        accountsForPaymentInfoToPPTLList: ArrayList<AccountViolationPaymentModel.ViolationPayment>,
        xUserName: String,
        vehicleList: ArrayList<Vehicle>?
    ) {
        // Unlike payUsingPptlBalance, no password or flag is sent. The vehicle list is wrapped in
        // PayUsingPPTLBalanceModel's vehicle-list type, and the action name is
        // "accountPayUsingPptlBalance".
        showProgressDialog()
        presenter?.let { holder ->
            val repository: PptlPaymentActions = when (DataSource.REMOTE) {
                DataSource.REMOTE -> RemotePptlDataSource(holder.store)
                DataSource.LOCAL -> LocalPptlDataSource()
                else -> {
                    ErrorReporter.reportUnhandledCase()
                    return
                }
            }
            // The same device-id guard as in payUsingPptlBalance: the dialog comes down and no
            // request is built.
            val deviceId = AppConfig.deviceId ?: run { hideProgressDialog(); return }
            val model = AccountPayUsingPptlBalanceModel.Request(
                xUserName,
                deviceId,
                AccountPayUsingPptlBalanceModel.ViolationListPayment(accountsForPaymentInfoToPPTLList),
                PayUsingPPTLBalanceModel.PPTLVehicleList(vehicleList)
            ).apply { action = "accountPayUsingPptlBalance" }
            repository.accountPayRequest(model)
        }
    }

    fun payWithExistingBankAch(existingApModel: PayUsingPPTLBalanceModel.RequestPPTLBalancePayWithExistingBankWithACH) {
        // There is no device-id guard here. The caller's model goes out as given, apart from its
        // action.
        showProgressDialog()
        presenter?.let { holder ->

            val repo: PptlPaymentActions = when (DataSource.REMOTE) {
                DataSource.REMOTE -> RemotePptlDataSource(holder.store)
                DataSource.LOCAL -> LocalPptlDataSource()
                else -> { ErrorReporter.reportUnhandledCase(); return }
            }

            // apply sets action on the caller's own object and returns that same object, so the
            // model passed in is changed and any action it already held is overwritten.
            val model = existingApModel.apply { action = "payUsingPptlBalance" }
            repo.payWithExistingBankAch(model)
        }
    }

    fun payWithAch(existingApModel: PayUsingPPTLBalanceModel.RequestPPTLWithACH) {
        showProgressDialog()
        presenter?.let { holder ->

            val repo: PptlPaymentActions = when (DataSource.REMOTE) {
                DataSource.REMOTE -> RemotePptlDataSource(holder.store)
                DataSource.LOCAL -> LocalPptlDataSource()
                else -> { ErrorReporter.reportUnhandledCase(); return }
            }

            // The same in-place action stamp as payWithExistingBankAch; only the repository call
            // differs.
            val model = existingApModel.apply { action = "payUsingPptlBalance" }
            repo.payWithAch(model)
        }
    }

    /**
     * Builds a RequestDisputeConfirm and sends it with xtransaction_ref handed to the repository
     * separately. Unlike the pay methods, AppConfig.deviceId goes into the request as it stands,
     * with no guard and no way for this method to hide the dialog itself.
     */
    fun disputeConfirm(
        xUserName: String,
        xPassword: String,
        licNumber: String,
        plateType: String,
        licPlateSt: String,
        disputeName: String,
        vehicleList: VehicleLisDispute?,
        transactionsPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        invoicePayment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
        xtransaction_ref: String,
        primaryLicNumber: String,
        primaryPlateType: String,
        addr1: String,
        addr2: String,
        city: String,
        state: String,
        zip: String,
        eMail: String,
        phone: String,
        cardType: String,
        paymentAmount: String,
        firstName: String,
        middleInit: String,
        lastName: String,
        isSmsTxt: String
    ) {
        showProgressDialog()
        presenter?.let { holder ->
            val repository: PptlPaymentActions = when (DataSource.REMOTE) {
                DataSource.REMOTE -> RemotePptlDataSource(holder.store)
                DataSource.LOCAL -> LocalPptlDataSource()
                else -> {
                    ErrorReporter.reportUnhandledCase()
                    return
                }
            }
            // A violation dispute is chosen when invoicePayment or its inner invoicePayment is
            // null; only then is transactionsPayment sent and does the login flag matter. Example:
            // logged in with no invoices gives "acctDisputeUsingPptlBalance", logged out gives
            // "DisputeUsingPptlBalance".
            val request = if (null == invoicePayment?.invoicePayment) {
                if (SessionHolder.enabled) {
                    // Three empty strings and "Confirm" are fixed in every request built here.
                    // Only the violation or invoice slot and the action name change between the
                    // branches.
                    DisputeUsingPptlBalanceModel.RequestDisputeConfirm(
                        xUserName,
                        xPassword,
                        "",
                        "",
                        "",
                        "Confirm",
                        licNumber,
                        plateType,
                        licPlateSt,
                        AppConfig.deviceId,
                        disputeName,
                        vehicleList,
                        transactionsPayment,
                        null,
                        primaryLicNumber,
                        primaryPlateType,
                        addr1, addr2,
                        city,
                        state,
                        zip, eMail,
                        phone,
                        cardType,
                        paymentAmount,
                        firstName,
                        middleInit,
                        lastName,
                        isSmsTxt
                    ).apply { action = "acctDisputeUsingPptlBalance" }
                } else {
                    DisputeUsingPptlBalanceModel.RequestDisputeConfirm(
                        xUserName,
                        xPassword,
                        "",
                        "",
                        "",
                        "Confirm",
                        licNumber,
                        plateType,
                        licPlateSt,
                        AppConfig.deviceId,
                        disputeName,
                        vehicleList,
                        transactionsPayment,
                        null,
                        primaryLicNumber,
                        primaryPlateType,
                        addr1, addr2,
                        city,
                        state,
                        zip, eMail,
                        phone,
                        cardType,
                        paymentAmount,
                        firstName,
                        middleInit,
                        lastName,
                        isSmsTxt
                    ).apply { action = "DisputeUsingPptlBalance" }
                }
            } else {
                // Invoice disputes send invoicePayment with a null violation slot and always use
                // "DisputeUsingPptlBalance", whatever the login flag says.
                DisputeUsingPptlBalanceModel.RequestDisputeConfirm(
                    xUserName,
                    xPassword,
                    "",
                    "",
                    "",
                    "Confirm",
                    licNumber,
                    plateType,
                    licPlateSt,
                    AppConfig.deviceId,
                    disputeName,
                    vehicleList,
                    null,
                    invoicePayment,
                    primaryLicNumber,
                    primaryPlateType,
                    addr1, addr2,
                    city,
                    state,
                    zip, eMail,
                    phone,
                    cardType,
                    paymentAmount,
                    firstName,
                    middleInit,
                    lastName,
                    isSmsTxt
                ).apply { action = "DisputeUsingPptlBalance" }
            }
            // The transaction reference travels beside the request, not inside it.
            repository.disputeConfirm(xtransaction_ref, request)
        }
    }

    /**
     * Same branching and action names as disputeConfirm, but this request carries transId and
     * isSaveSmsTxt in place of the payment amount, name and SMS fields.
     */
    fun disputeConfirmExistingCard(
        xUserName: String,
        xPassword: String,
        licNumber: String,
        plateType: String,
        licPlateSt: String,
        disputeName: String,
        vehicleList: VehicleLisDispute?,
        transactionsPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        invoicePayment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
        xtransaction_ref: String,
        primaryLicNumber: String,
        primaryPlateType: String,
        addr1: String,
        addr2: String,
        city: String,
        state: String,
        zip: String,
        eMail: String,
        phone: String,
        cardType: String,
        transId: String,
        isSaveSmsTxt: String
    ) {
        showProgressDialog()
        presenter?.let { holder ->
            val repository: PptlPaymentActions = when (DataSource.REMOTE) {
                DataSource.REMOTE -> RemotePptlDataSource(holder.store)
                DataSource.LOCAL -> LocalPptlDataSource()
                else -> {
                    ErrorReporter.reportUnhandledCase()
                    return
                }
            }
            // Same rule as disputeConfirm: a null outer or inner invoice payment means a violation
            // dispute, and its action depends on SessionHolder.enabled.
            val request = if (null == invoicePayment?.invoicePayment) {

                if (SessionHolder.enabled) {
                    DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard(
                        xUserName,
                        xPassword,
                        "",
                        "",
                        "",
                        "Confirm",
                        licNumber,
                        plateType,
                        licPlateSt,
                        AppConfig.deviceId,
                        disputeName,
                        vehicleList,
                        transactionsPayment,
                        null,
                        primaryLicNumber,
                        primaryPlateType,
                        addr1, addr2,
                        city,
                        state,
                        zip, eMail,
                        phone,
                        cardType,
                        transId,
                        isSaveSmsTxt
                    ).apply { action = "acctDisputeUsingPptlBalance" }
                } else{
                     DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard(
                         xUserName,
                         xPassword,
                         "",
                         "",
                         "",
                         "Confirm",
                         licNumber,
                         plateType,
                         licPlateSt,
                         AppConfig.deviceId,
                         disputeName,
                         vehicleList,
                         transactionsPayment,
                         null,
                         primaryLicNumber,
                         primaryPlateType,
                         addr1, addr2,
                         city,
                         state,
                         zip, eMail,
                         phone,
                         cardType,
                         transId,
                         isSaveSmsTxt
                     ).apply { action = "DisputeUsingPptlBalance" }
                }

            } else {

                // Invoice branch: the violation slot is null and the action is always
                // "DisputeUsingPptlBalance".
                DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard(
                    xUserName,
                    xPassword,
                    "",
                    "",
                    "",
                    "Confirm",
                    licNumber,
                    plateType,
                    licPlateSt,
                    AppConfig.deviceId,
                    disputeName,
                    vehicleList,
                    null,
                    invoicePayment,
                    primaryLicNumber,
                    primaryPlateType,
                    addr1, addr2,
                    city,
                    state,
                    zip, eMail,
                    phone,
                    cardType,
                    transId,
                    isSaveSmsTxt
                ).apply { action = "DisputeUsingPptlBalance" }
            }

            // Like disputeConfirm, the reference is passed alongside the built request.
            repository.disputeConfirmExistingCard(xtransaction_ref, request)
        }
    }

    /**
     * Dispute and account-payment callbacks from PptlPaymentView, left empty so a subclass
     * overrides only what it uses.
     */
    override fun onDisputePayBalanceSuccess(responce: DisputeUsingPptlBalanceModel.PresentationModel) {}
    override fun onDisputePayError(errorResponce: NzError.ErrorResponce?) {}

    override fun onAccountPayBalanceSuccess(response: AccountPayUsingPptlBalanceModel.PresentationModel) {}
    override fun onAccountPayBalanceResult(response: AccountPayUsingPptlBalanceModel.PresentationModel) {}
    override fun onAccountPayError(errorResponce: NzError.ErrorResponce?) {}

    /**
     * Open hooks declared in this class rather than overridden; by default they do nothing.
     */
    open fun onDisputeConfirmSuccess(response: DisputeUsingPptlBalanceModel.PresentationModel) {}
    open fun onDisputeConfirmError(errorResponce: NzError.ErrorResponce?) {}
}
