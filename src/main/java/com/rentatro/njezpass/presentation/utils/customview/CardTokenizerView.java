package com.rentatro.njezpass.presentation.utils.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CardTokenizerWebViewClient;
import unnamed.ServerConfig;
import unnamed.StringConsumer;
import unnamed.TokenCallback;

/**
 * Card number field hosted in a web page from the app's assets (setHTMLFileName). The page takes
 * the card number and hands the app only a token for it, through the "CardTokenizer" JavaScript
 * interface: onTokenReceived(token, error) with each new token, and onLoadError(url) when the
 * payment gateway's field could not be loaded. The screens hear when the field has loaded (null)
 * or failed (the error URL), and each token.
 */
public class CardTokenizerView extends WebView {
    public static final int STATE_LOADING = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_TOKEN_RECEIVED = 2;
    public static final int STATE_FAILED = 3;

    /** What the last tokenizer page reported (STATE_*). */
    public static int tokenizerState = STATE_LOADING;

    /** Read by CardTokenizerWebViewClient when the page has finished loading. */
    public TokenCallback tokenCallback;

    private String token;
    private StringConsumer cardFieldLoadListener;
    private StringConsumer tokenListener;
    private Function2<? super String, ? super String, Unit> tokenErrorListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CardTokenizerView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public CardTokenizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new CardTokenizerWebViewClient(this));
        addJavascriptInterface(this, "CardTokenizer");
        this.tokenCallback = () -> {
            tokenizerState = STATE_LOADED;
            if (this.cardFieldLoadListener != null) {
                this.cardFieldLoadListener.accept(null);
            }
        };
    }

    /** Where the tokenizer pages post the card number (the same service as generateTokenFromGPayData). */
    public static final String TOKENIZER_URL = "https://tokenizer.example/cardsecure/api/v1/ccn/tokenize";

    /** Loads the tokenizer page of that name from the app's assets, telling it the tokenizer's URL. */
    public void setHTMLFileName(String fileName) {
        tokenizerState = STATE_LOADING;
        this.token = null;
        loadUrl("file:///android_asset/" + fileName + "?tokenizer=" + Uri.encode(ServerConfig.url(TOKENIZER_URL)));
    }

    /** The listener gets null once the field has loaded, or the error URL when it failed. */
    public void setOnCardFieldLoadListener(StringConsumer listener) {
        this.cardFieldLoadListener = listener;
    }

    /** The listener gets each token (null or empty when the number was cleared or refused). */
    public void setTokenReceivedListener(StringConsumer listener) {
        this.tokenListener = listener;
    }

    /** The listener gets each token together with the page's error text, if any. */
    public void setTokenReceivedListener(Function2<? super String, ? super String, Unit> listener) {
        this.tokenErrorListener = listener;
    }

    /** The last token the page handed over, or null. */
    public String getToken() {
        return this.token;
    }

    @JavascriptInterface
    public void onTokenReceived(String token, String error) {
        // JavaScript calls arrive on a background thread; listeners run on the main thread.
        this.mainHandler.post(() -> {
            this.token = token;
            tokenizerState = STATE_TOKEN_RECEIVED;
            if (this.tokenListener != null) {
                this.tokenListener.accept(token);
            }
            if (this.tokenErrorListener != null) {
                this.tokenErrorListener.invoke(token, error);
            }
        });
    }

    @JavascriptInterface
    public void onLoadError(String url) {
        this.mainHandler.post(() -> {
            tokenizerState = STATE_FAILED;
            if (this.cardFieldLoadListener != null) {
                this.cardFieldLoadListener.accept(url);
            }
        });
    }
}
