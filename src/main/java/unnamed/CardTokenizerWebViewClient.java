/*
 * Forwards the WebView's page-finished event to the tokenizer view's TokenCallback.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView;

public final class CardTokenizerWebViewClient extends WebViewClient {
    public final CardTokenizerView tokenizerView;

    public CardTokenizerWebViewClient(CardTokenizerView cardTokenizerView) {
        this.tokenizerView = cardTokenizerView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // The callback is read on each event, so one set after construction is still reached; with
        // none set the event is ignored.
        TokenCallback tokenCallback = this.tokenizerView.tokenCallback;
        if (tokenCallback != null) {
            tokenCallback.onPageLoaded();
        }
    }
}
