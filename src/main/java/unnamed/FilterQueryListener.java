/*
 * Reruns the tag list filter on every search text change, creating a new ListFilter with argument
 * 1 each time.
 */
package unnamed;

public final class FilterQueryListener implements SearchTextListener {

    public final TagsListAdapter adapter;

    public FilterQueryListener(TagsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSearchTextChanged(String filterText) {
        new ListFilter(this.adapter, 1).filter(filterText);
    }
}
