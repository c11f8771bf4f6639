package unnamed;

public final class FilterQueryListener implements QueryTextListener {

    public final TagsListAdapter adapter;

    public FilterQueryListener(TagsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFilterChanged(String filterText) {
        // Builds a new ListFilter over the adapter for each filter change.
        new ListFilter(this.adapter, 1).filter(filterText);
    }
}
