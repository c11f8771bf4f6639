package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Paging of the closed-violations list: when the list is scrolled to its end and no page is being
 * loaded, the next page of the same date range is requested. ClosedViolationsPresenter removes
 * this listener once the whole list is in.
 */
class ClosedViolationsScrollListener(private val fragment: ClosedViolationsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || recyclerView.canScrollVertically(1) || fragment.isLoading) return
        fragment.isLoading = true
        fragment.startIndex += fragment.count
        fragment.loadClosedViolations(fragment.startDate, fragment.startIndex, fragment.count, fragment.endDate)
    }
}
