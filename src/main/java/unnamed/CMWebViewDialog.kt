package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A dialog that shows a web page in a WebView (the card tokenizer's retry page, opened when the
 * card field failed to load). It shows itself when made. The page answers through the JavaScript
 * interface "CMWebViewDialog": postResult(action, cardFieldValue) hands every result listener a
 * Bundle with "action" (the card brand, which the caller matches) and "data" (a Bundle with
 * "cardFieldValue", the tokenized card number), then closes the dialog.
 */
@SuppressLint("SetJavaScriptEnabled")
class CMWebViewDialog(context: Context, url: String) : Dialog(context) {
    private val resultListeners = ArrayList<(Bundle) -> Unit>()

    init {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(ResultBridge(), "CMWebViewDialog")
        setContentView(webView)
        webView.loadUrl(url)
        show()
    }

    fun addResultListener(listener: (Bundle) -> Unit) {
        resultListeners.add(listener)
    }

    /** Called by the page, on a background thread; the listeners run on the main thread. */
    inner class ResultBridge {
        @JavascriptInterface
        fun postResult(action: String?, cardFieldValue: String?) {
            val result = Bundle()
            result.putString("action", action)
            result.putBundle("data", Bundle().apply { putString("cardFieldValue", cardFieldValue) })
            Handler(Looper.getMainLooper()).post {
                resultListeners.forEach { it(result) }
                dismiss()
            }
        }
    }
}
