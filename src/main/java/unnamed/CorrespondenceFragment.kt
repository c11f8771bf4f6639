/*
 * Shows correspondence found between a start and an end date, loaded page by page into a
 * RecyclerView. init labels the views and fills the dates with the last 60 days, counting today.
 * It also wires the adapter's load-more callback and the Search button, then runs a first search.
 * performSearch reads both date fields and calls requestCorrespondence with the current
 * pageNumber. Results arrive in showCorrespondence, which appends them to the list the adapter
 * shares, or in onDataReady. A back-stack listener is registered on the activity's fragment
 * manager in init and removed in onDestroy.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Calendar
import java.util.Date

class CorrespondenceFragment : BaseCorrespondenceFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchButton: CMButton
    lateinit var startDateInput: CMDateInput
    lateinit var endDateInput: CMDateInput
    private lateinit var noDataText: CMTextView
    private var adapter: CorrespondenceAdapter? = null
    /**
     * The same list object is given to the adapter, so every change here must be followed by a
     * notify call.
     */
    private val correspondenceItems = arrayListOf<GetCorrespondenceModel.Correspondence?>()

    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Zero-based page index, sent to requestCorrespondence as a string.
     */
    private var pageNumber: Int = 0
    private var totalCount: Int = 0
    /**
     * Kept so onDestroy can unregister the exact listener that init added.
     */
    private var backStackListener: BackStackListener? = null

    override fun getResourceId(): Int = R.layout.fragment_correspondence

    override fun init(view: View) {
        view.findViewById<CMDateInput>(R.id.et_start_date).setLabel(StringResources.c?.optString("global_start_date") ?: "")
        view.findViewById<CMDateInput>(R.id.et_end_date).setLabel(StringResources.c?.optString("global_end_date") ?: "")
        view.findViewById<CMButton>(R.id.btn_search).setText(StringResources.c?.optString("gobal_search") ?: "")
        view.findViewById<CMTextView>(R.id.txt_no_data_found).setText(StringResources.c?.optString("global_no_result_found") ?: "")
        view.findViewById<CMTextView?>(R.id.toolbar_title)?.text= StringResources.c?.optString("correspondence") ?: ""
        
        recyclerView = view.findViewById(R.id.rv_correspondence_list)
        searchButton = view.findViewById(R.id.btn_search)
        startDateInput = view.findViewById(R.id.et_start_date)
        endDateInput = view.findViewById(R.id.et_end_date)
        noDataText = view.findViewById(R.id.txt_no_data_found)

        val fragManager = requireActivity().supportFragmentManager
        val listener = BackStackListener(fragManager)
        backStackListener = listener
        fragManager.addOnBackStackChangedListener(listener)
        view.findViewById<CMTextView>(R.id.statementDetail).visibility = View.GONE

        startDateInput.setEndIconContentDescription(StringResources.c?.optString("global_calendar") ?: "")
        endDateInput.setEndIconContentDescription(StringResources.c?.optString("global_calendar") ?: "")

        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter = CorrespondenceAdapter(correspondenceItems, recyclerView)
        recyclerView.adapter = adapter
        // Each load-more request moves to the next page before searching, so results are appended
        // rather than replaced.
        adapter?.setLoadMoreListener {
            pageNumber++
            performSearch()
        }

        // A new search restarts at page 0 with an empty list and attaches load-more again, because
        // showCorrespondence may have removed it after the last page.
        searchButton.setOnClickListener {
            pageNumber = 0
            correspondenceItems.clear()
            adapter?.notifyDataSetChanged()
            adapter?.setLoadMoreListener {
                pageNumber++
                performSearch()
            }
            performSearch()
        }

        startDateInput.editText.addTextChangedListener(
            ViewTextWatcher(this, startDateInput)
        )
        endDateInput.editText.addTextChangedListener(
            ViewTextWatcher(this, endDateInput)
        )

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Going back 59 days from today makes the default range 60 calendar days, counting both
        // ends.
        calendar.add(Calendar.DAY_OF_MONTH, -59)

        startDateInput.editText.setText(EntityConstants.apiDateFormat.format(calendar.time))

        val currentDate = EntityConstants.apiDateFormat.format(Date())
        endDateInput.editText.setText(currentDate)
        // The end date cannot be picked later than today.
        endDateInput.setMaxDate(currentDate)


        performSearch()
    }

 override fun onDataReady() {
        // Before the empty state is decided, the last list entry is removed and the adapter is
        // told its position; only a list that is then empty shows the no-result text.
        if (correspondenceItems.isNotEmpty()) {
            correspondenceItems.removeAt(correspondenceItems.size - 1)
            adapter?.apply { notifyItemRemoved(correspondenceItems.size) }
        }
        if (correspondenceItems.isEmpty()) {
            showNoData()
        }
    }

 override fun showCorrespondence(correspondence: GetCorrespondenceModel.PresentationModel) {
        if (correspondenceItems.isNotEmpty()) {
            correspondenceItems.removeAt(correspondenceItems.size - 1)
            adapter?.apply { notifyItemRemoved(correspondenceItems.size) }
        }
        correspondence.correspondenceList?.also {
            // totalCount holds the size of the latest page only, not a running total.
            totalCount = it.size
        }
        recyclerView.visibility = View.VISIBLE
        noDataText.visibility = View.GONE
        correspondence.correspondenceList?.also {
            correspondenceItems.addAll(it)
        }
        if (correspondenceItems.isNotEmpty()) {
            // Paging stops once the loaded count reaches correspondence.size: with a size of 45
            // and pages of 20, the third page brings the count to 45, 45 >= 45, and the load-more
            // listener is cleared.
            correspondence.size?.also { size ->
                if (correspondenceItems.size >= size.toInt()) {
                    adapter?.setLoadMoreListener(null)
                }
            }
            adapter?.apply { notifyDataSetChanged() }
            adapter?.setLoaded()
        } else {
            showNoData()
        }
    }

     private fun showNoData() {
        recyclerView.visibility = View.GONE
        noDataText.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // The listener is registered on the activity's manager, which outlives this fragment, so
        // it is removed here before super.onDestroy.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    /**
     * Dates are read from the fields on every call, so paging uses whatever the fields show now;
     * with no network, only an error dialog appears and neither the request nor the progress
     * dialog starts.
     */
    private fun performSearch() {

        startDate = startDateInput.text.toString()
        endDate = endDateInput.text.toString()
        if (AppUtils.isNetworkConnected(mActivity)) {
            showProgressDialog()
            requestCorrespondence(startDate, endDate, "$pageNumber")
        } else {
            CsBaseActivity.showErrorDialog(requireActivity(),  StringResources.c?.optString("global_check_connection")?:"",  StringResources.c?.optString("global_ok")?:"",
                AlertType.ERROR, null )
        }
    }
}
