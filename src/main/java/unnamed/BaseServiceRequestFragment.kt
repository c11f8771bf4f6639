/*
 * Provides shared service-request handling for fragments. onCreate builds a
 * ServiceRequestPresenter around a ServiceRequestHandler, which gets this fragment as its
 * callbacks, and the load methods send remote requests through that presenter. Results come back
 * through the ServiceRequestCallbacks overrides, which are empty here so that subclasses override
 * only the ones they use. The presenter stays null until onCreate runs, and each call reaches it
 * through a safe call, so a request made before then does nothing.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.contactus.ContactUsModel
import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel
import com.rentatro.njezpass.entities.login.DynamicCacheModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.base.MainActivity
import java.io.File

abstract class BaseServiceRequestFragment : BaseFragment(), ServiceRequestCallbacks {

    /**
     * When true, loadDynamicCache asks the host activity to show its loading indicator before it
     * sends the request.
     */
    var loadingActive = false
    /**
     * Only this class assigns it; subclasses can read it but not replace it.
     */
    protected var presenter: ServiceRequestPresenter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ServiceRequestPresenter(
            ServiceRequestHandler(this)
        )
    }

    override fun onDataLoaded() {
    }

    override fun onServiceRequestModelLoaded(model: ServiceRequestModel.PresentationModel) {
    }

    override fun onContactUsModelLoaded(model: ContactUsModel.PresentationModel) {
    }

    fun loadDynamicCache() {

        if (loadingActive) mActivity?.showLoading()

        presenter?.loadDynamicCache(
            DataSource.REMOTE,
            DynamicCacheModel.Request(NJEZPassApplication.language)
        )
    }


    /**
     * Shows the progress dialog, then builds one of two request shapes depending on whether a
     * session account id exists. The parameters that belong to the other shape are not sent.
     */
    protected fun fetchAccountSRList(
        startDate: String,
        endDate: String,
        statusCode: String,
        ticketId: String?,
        srType: String?,
        srSubType: String?,
        scCode: String?
    ) {
        showProgressDialog()
        val accountId = AppConfig.sessionAccountId
        presenter?.getAccountSRList(
            DataSource.REMOTE,
            // Logged-in accounts search by date range and status, otherwise by the request's own details
            if (accountId != null) {
                // With an account id, the request carries the account, start, end and status
                // values, and its last four fields are null. The detail arguments are dropped.
                ServiceRequestModel.Request(
                    accountId,
                    startDate,
                    endDate,
                    statusCode,
                    null,
                    null,
                    null,
                    null
                )
            } else {
                // Without a session, the date range and status are dropped and only the four
                // detail fields are sent.
                ServiceRequestModel.Request(
                    null,
                    null,
                    null,
                    null,
                    ticketId,
                    srType,
                    srSubType,
                    scCode
                )
            }
        )
    }

    /** The same search as fetchAccountSRList, for callers that may pass no value (null). */
    fun submitSearch(
        startDate: String?,
        endDate: String?,
        statusCode: String?,
        ticketId: String?,
        srType: String?,
        srSubType: String?,
        scCode: String?
    ) {
        // Nulls in the three date and status values become empty strings so they fit
        // fetchAccountSRList's non-null parameters. The other four values pass through unchanged.
        fetchAccountSRList(startDate ?: "", endDate ?: "", statusCode ?: "", ticketId, srType, srSubType, scCode)
    }

    fun downloadAttachment(srId: String) {
        showProgressDialog()
        // The account id is attached only when the host is a MainActivity. From any other
        // activity, the request carries a null account.
        val accountId = if (mActivity is MainActivity) AppConfig.sessionAccountId else null
        // The download target is a fixed file name in app-private storage, so every call passes
        // the same destination path.
        val psth: String = File(requireContext().filesDir, "temp123.pdf").absolutePath
        presenter?.downloadServiceRequestAttachment(
            DataSource.REMOTE,
            DownloadServiceRequestModel.Request(accountId, srId).apply { destinationFile = psth }
        )
    }

    override fun onDownloadModelLoaded(model: DownloadServiceRequestModel.PresentationModel) {

    }

    companion object {
        @JvmField var sessionFlag = false
    }

    override fun onEmptyState() {
    }

}
