/*
 * Displays one correspondence item taken from the fragment arguments. Its status becomes the
 * toolbar title, and its HTML message is rendered in a WebView that is built in code and added to
 * a container. The WebView uses a CorrespondenceWebViewClient that holds the back button and this
 * fragment. When the arguments are null, nothing is set up.
 */
package unnamed

import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class CorrespondenceSummaryFragment : BaseCorrespondenceFragment() {
    /**
     * Assigned only inside init. Reading it before that assignment, or after WebView creation has
     * failed, throws.
     */
    lateinit var webView: WebView

    override fun getResourceId() = R.layout.fragment_correspondence_summary
    override fun init(view: View) {
        if (arguments != null) {
            val content = arguments?.getParcelable<GetCorrespondenceModel.Correspondence>("correspondence")
            val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
            toolbarTitle?.text = content?.status
            val webViewContainer: FrameLayout = view.findViewById(R.id.webViewContainer)
            val backBtn = view.findViewById<View>(R.id.back)

            try {
                webView = WebView(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Removes the WebView from focus and from accessibility traversal, so neither
                    // the keyboard nor a screen reader lands on the view itself.
                    isFocusable = false
                    isFocusableInTouchMode = false
                    importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    webViewClient = CorrespondenceWebViewClient(
                        backBtn = backBtn,
                        fragment = this@CorrespondenceSummaryFragment
                    )
                }
                webViewContainer.addView(webView)
            } catch (e: Exception) {
                // Handle WebView creation error
                e.printStackTrace()
                // Leaves before either loadData call, because webView is never assigned on this
                // path.
                return
            }

            content?.message?.let { message ->
                val data = message.toByteArray(Charsets.UTF_8)
                val base64 = Base64.encodeToString(data, Base64.NO_PADDING)
                webView.loadData(base64, "text/html", "base64")
            } ?: run {
                // A null content object and a null message both end up in this branch.
                webView.loadData(
                    "", // HTML content
                    "text/html; charset=UTF-8", // MIME type
                    null // Encoding
                )
            }
        }
    }
}
