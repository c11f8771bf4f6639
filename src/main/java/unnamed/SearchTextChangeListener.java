package unnamed;

/**
 * Search box listener of the FAQ screen (kind 27): every change filters the FAQ sections by the
 * typed text (an empty text shows them all).
 */
public final class SearchTextChangeListener implements SearchTextListener {
    public final FaqFragment fragment;

    public SearchTextChangeListener(int kind, FaqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchTextChanged(String text) {
        FaqAdapter adapter = fragment.getFaqAdapter();
        // Before the FAQs have loaded there is nothing to filter.
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
    }
}
