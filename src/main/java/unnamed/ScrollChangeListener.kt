package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging of the account activity list: when the list is scrolled to its end and no page is being
 * loaded, the next page of the same date range is requested (the fragment's hasMore marks a page
 * in flight until it arrives).
 */
class ScrollChangeListener(private val fragment: AccountActivityFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || recyclerView.canScrollVertically(1) || fragment.hasMore) return
        fragment.hasMore = true
        fragment.page += 1
        fragment.progressBar.visibility = View.VISIBLE
        fragment.loadAccountHistory(
            fragment.startDate,
            fragment.endDate,
            fragment.page.toString(),
            fragment.pageSize.toString()
        )
    }
}
