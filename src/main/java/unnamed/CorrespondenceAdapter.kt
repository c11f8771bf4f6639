package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * The correspondence list: one row per letter (date, status, delivery), a tap opens the letter
 * (ActionClickListener2 case 10). Scrolling to the last row asks the screen for the next page;
 * meanwhile a null entry at the end shows a loading row, which the screen removes when the page
 * arrives.
 */
class CorrespondenceAdapter(
    private val items: ArrayList<GetCorrespondenceModel.Correspondence?>,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The hosting activity (a MainActivity), set when the first row is made. */
    lateinit var context: Context
    private var loadMoreListener: (() -> Unit)? = null
    private var loading = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val manager = rv.layoutManager as? LinearLayoutManager ?: return
                val listener = loadMoreListener ?: return
                if (!loading && items.isNotEmpty() && manager.findLastVisibleItemPosition() == items.size - 1) {
                    loading = true
                    items.add(null)
                    rv.post { notifyItemInserted(items.size - 1) }
                    listener()
                }
            }
        })
    }

    /** Null stops the paging (every page is loaded). */
    fun setLoadMoreListener(listener: (() -> Unit)?) {
        loadMoreListener = listener
    }

    /** The requested page has arrived; the next scroll to the end may ask for another. */
    fun setLoaded() {
        loading = false
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] == null) VIEW_LOADING else VIEW_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = if (viewType == VIEW_LOADING) {
            inflater.inflate(R.layout.item_loading, parent, false)
        } else {
            inflater.inflate(R.layout.fragment_common_filter_view_item, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] ?: return
        val row = holder.itemView
        row.findViewById<CMTextView>(R.id.txt_date).text = item.curDate
        row.findViewById<CMTextView>(R.id.txt_title).text = item.status
        row.findViewById<CMTextView>(R.id.txt_sub_title).text = item.deliveryType
        row.findViewById<View>(R.id.ll_layout).setOnClickListener(ActionClickListener2(10, item, this))
    }

    companion object {
        private const val VIEW_ITEM = 0
        private const val VIEW_LOADING = 1
    }
}
