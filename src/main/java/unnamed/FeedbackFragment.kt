/*
 * Shows a feedback page in a WebView and picks how to ask for the feedback link from the fragment
 * arguments. init gives the layout's WebView JavaScript, a page client and a chrome client that
 * holds this fragment. The "nonCustomerLink" argument then chooses a guest request through a
 * remote data source, or a sendFeedback call with the code NC, WCC or C. The link comes back
 * through onFeedbackMessage, which loads it and moves accessibility focus to the back button.
 * onFeedbackError shows a dialog only while the fragment is attached, and showJsConfirm turns a
 * page's JavaScript confirm into a native OK/Cancel dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import android.webkit.JsResult
import android.webkit.WebView

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.feedback.FeedbackModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.DataSource as DataSourceType

class FeedbackFragment : BaseFeedbackFragment() {
    /**
     * Assigned in init and read by onFeedbackMessage, so init must run before a message arrives.
     */
    lateinit var webView: WebView

    override fun getResourceId(): Int {
        return R.layout.fragment_feedback
    }

    override fun init(view: View) {
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        toolbarTitle?.text = StringResources.strings?.optString("more_feedback") ?: ""
        webView = view.findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = FeedbackWebViewClient()
        webView.webChromeClient = FeedbackChromeClient(this)
        // Read once here but used only by the final customer branch; the other branches read
        // "accountNumber" again.
        val incVoiceNo = arguments?.getString("accountNumber")

        if ("GuestMoreFragment" == arguments?.getString("nonCustomerLink")) {
            val accountNumber: String? = arguments?.getString("accountNumber")
            showProgressDialog()
            // Runs only when a presenter exists; the data source reports back through the
            // presenter's callback.
            feedbackPresenter?.let { presenter ->
                FeedbackRemoteDataSource.appContext = NJEZPassApplication.appContext
                val listener = presenter.callback
                // Guest feedback is always requested from the remote source
                val dataSource: FeedbackApi = when (DataSourceType.REMOTE) {
                    DataSourceType.LOCAL -> FeedbackLocalDataSource()
                    DataSourceType.REMOTE -> {
                        val remoteDataSource = FeedbackRemoteDataSource()
                        remoteDataSource.listener = listener
                        remoteDataSource
                    }
                }
                // A null or empty account number becomes an empty string, so the request never
                // carries null.
                val request = FeedbackModel.GuestMoreRequest(
                    if (accountNumber.isNullOrEmpty()) "" else accountNumber,
                    "NC"
                )
                request.action = "requestFeedback"
                dataSource.requestGuestMoreFeedback(request)
            }
        } else if ("Dispute" == arguments?.getString("nonCustomerLink")) {

            // Dispute and guest requests both use the NC code, the chat transcript branch sends
            // WCC plus the agent id (empty if absent), and any other or missing link value sends
            // C.
            sendFeedback(arguments?.getString("accountNumber"), "NC", "")

        } else if ("ChatTranscriptFragment" == arguments?.getString("nonCustomerLink")) {

            sendFeedback(
                arguments?.getString("accountNumber"),
                "WCC",
                arguments?.getString("agentId") ?: ""
            )

        } else {
            sendFeedback(incVoiceNo, "C", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onFeedbackError(responce: NzError.ErrorResponce?) {
        val errorMessage = responce?.error_description
        // An empty description becomes null like a missing one, so the dialog gets null rather
        // than blank text.
        val bodyString = errorMessage?.takeIf { it.isNotEmpty() }
        // The callback can arrive after the fragment is detached, and requireActivity would throw
        // then, so the dialog is skipped.
        if (this@FeedbackFragment.isAdded) {
            val okString = StringResources.strings?.optString("global_ok") ?: ""
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                bodyString,
                okString,
                AlertType.SUCCESS,
                FeedbackErrorAction(this))
        }
    }

    override fun onFeedbackMessage(message: String?) {
        if (message != null) {
            // The message is loaded as a URL; a null message changes nothing on screen.
            webView.loadUrl(message)
            val backButton = view?.findViewById<View>(R.id.back)
            // Focus is sent on a later pass of the view's message queue and an announcement
            // follows 600 ms later; if the view is gone, backButton is null and both are skipped.
            backButton?.post {
                backButton.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
            }

            backButton?.postDelayed({
                backButton.sendAccessibilityEvent(TYPE_ANNOUNCEMENT)
            }, 600)
        }
    }

    companion object {
        @JvmStatic
        fun showJsConfirm(fragment: FeedbackFragment, result: JsResult, message: String?) {
            // With no activity no dialog appears, and the JsResult is neither confirmed nor
            // cancelled.
            if (fragment.mActivity != null) {
                // The app name string may hold HTML, so it is parsed down to plain text for the
                // title.
                val appName: String =
                    AppUtils.parseHtml(
                        StringResources.strings?.optString("app_name_without_italics") ?: ""
                    ).toString()
                val bodyString = message ?: ""
                val okString = StringResources.strings?.optString("global_ok") ?: ""
                val cancelString = StringResources.strings?.optString("global_cancel") ?: ""
                // OK calls confirm and Cancel calls cancel, which makes the page's confirm()
                // return true or false.
                CsBaseActivity.showConfirmDialog(
                    fragment.requireActivity(),
                    appName,
                    bodyString,
                    okString,
                    cancelString,
                    { result.confirm() },
                    {
                        result.cancel()
                    })
            }
        }
    }
}
