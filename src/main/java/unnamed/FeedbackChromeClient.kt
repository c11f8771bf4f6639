package unnamed

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome client of the survey page: the page's JavaScript confirm() is asked in the app's own
 * confirm dialog (FeedbackFragment.showJsConfirm).
 */
class FeedbackChromeClient(private val fragment: FeedbackFragment) : WebChromeClient() {
    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        FeedbackFragment.showJsConfirm(fragment, result, message)
        return true
    }
}
