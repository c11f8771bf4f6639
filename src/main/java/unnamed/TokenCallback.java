package unnamed;

/**
 * Told by CardTokenizerWebViewClient when the card tokenizer page has finished loading.
 */
public interface TokenCallback {
    void onPageLoaded();
}
