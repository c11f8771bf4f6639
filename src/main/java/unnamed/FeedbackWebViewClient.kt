package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web client of the survey page: the survey's own links and form posts stay inside the screen's
 * WebView.
 */
class FeedbackWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
