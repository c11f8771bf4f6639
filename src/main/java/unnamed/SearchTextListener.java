package unnamed;

/**
 * Hears the text of a CMSearchView on every change, including when it becomes empty.
 */
public interface SearchTextListener {
    void onSearchTextChanged(String text);
}
