package unnamed

import android.content.Intent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web client of a letter's page: once the page is shown, focus goes to the back button (the page
 * itself is kept out of focus and accessibility); links open in the browser.
 */
class CorrespondenceWebViewClient(
    private val backBtn: View?,
    private val fragment: CorrespondenceSummaryFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        backBtn?.requestFocus()
        backBtn?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        return true
    }
}
