/*
 * Shows a paged list of account activity between two chosen dates, which default to the last 90
 * days including today. The init method binds the views, attaches the adapter to the shared
 * accountItems list and attaches the scroll listener, fills the labels from
 * StringResources.config, and then runs a first search. Each search resets paging, clears the list
 * and asks the base class to load page 1. Results come back through showData or onEmptyResponse,
 * and showData appends rows and drops the scroll listener once the total count is reached.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.account.AccountActivityModel
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class AccountActivityFragment : AccountActivityBaseFragment() {
    var hasMore: Boolean = false
    lateinit var toolbarTitle: CMTextView
    var startDate: String = ""
    var endDate: String = ""
    var page = 1
    var pageSize = 10
    lateinit var etStartDate: CMDateInput
    lateinit var etEndDate: CMDateInput
    lateinit var btnSearch: CMButton
    /**
     * The adapter holds this same list instance, so rows added or cleared here appear only after a
     * notify call.
     */
    val accountItems = arrayListOf<AccountActivityModel.AccountActivityData>()
    lateinit var recycleAccountList: RecyclerView
    lateinit var adapter: AccountActivityAdapter
    lateinit var txtNodataFound: CMTextView
    lateinit var progressBar: ProgressBar
    lateinit var scrollChangeListener: ScrollChangeListener
    override fun getResourceId(): Int {
        return R.layout.activity_account
    }


    override fun init(view: View) {
        recycleAccountList = view.findViewById(R.id.recycle_account_list)
        toolbarTitle = view.findViewById(R.id.toolbar_title)!!
        etStartDate = view.findViewById(R.id.et_start_date)!!
        etEndDate = view.findViewById(R.id.et_end_date)!!
        btnSearch = view.findViewById(R.id.btn_search)!!
        progressBar = view.findViewById(R.id.progressBar)!!
        txtNodataFound = view.findViewById(R.id.txt_no_data_found)!!
        val layoutManager = LinearLayoutManager(mActivity)
        recycleAccountList.setLayoutManager(layoutManager)
        recycleAccountList.isNestedScrollingEnabled = false;

        adapter = AccountActivityAdapter(
            accountItems
        )
        recycleAccountList.adapter = adapter
        // The fragment passes this one instance to both addOnScrollListener and
        // removeOnScrollListener, so it must not be replaced.
        scrollChangeListener = ScrollChangeListener(this)
        recycleAccountList.addOnScrollListener(scrollChangeListener)
        toolbarTitle.text = StringResources.config?.optString("account_activity") ?: ""
        txtNodataFound.text = StringResources.config?.optString("global_no_result_found") ?: ""
        etStartDate.setLabel(StringResources.config?.optString("global_start_date") ?: "")
        etEndDate.setLabel(StringResources.config?.optString("global_end_date") ?: "")
        btnSearch.text = StringResources.config?.optString("gobal_search") ?: ""
        etStartDate.setEndIconContentDescription(
            StringResources.config?.optString("global_calendar") ?: "")
        etEndDate.setEndIconContentDescription(
            StringResources.config?.optString("global_calendar") ?: "")
        etStartDate.editText.addTextChangedListener(ViewTextWatcher(this, etStartDate))
        etEndDate.editText.addTextChangedListener(ViewTextWatcher(this, etEndDate))

        // Set default start date to 89 days back from current date
        val calendar = GregorianCalendar()
        calendar.setTime(Date())
        // Going back 89 days gives a 90-day window that counts today: on 31 March in a non-leap
        // year, the start is 1 January.
        calendar.add(Calendar.DAY_OF_MONTH, -89)
        etStartDate.editText.setText(EntityConstants.apiDateFormat.format(calendar.time))
        // Both pickers get the same bounds, so neither date can fall before the window's first day
        // or after today.
        etStartDate.setMinDate(EntityConstants.apiDateFormat.format(calendar.time))
        val today = EntityConstants.apiDateFormat.format(Date())
        etStartDate.setMaxDate(today)
        etEndDate.editText.setText(today)
        etEndDate.setMaxDate(today)
        etEndDate.setMinDate(EntityConstants.apiDateFormat.format(calendar.time))
        search()
        btnSearch.setOnClickListener {
            search()
        }
    }

    override fun onEmptyResponse() {
        showNoData()
    }

    override fun showData(model: AccountActivityModel.PresentationModel) {
        // A null list does not equal 0 here, so it falls through, adds no rows and only updates
        // the visibility.
        if (model.accountActivityData?.size == 0) {
            showNoData()
            return
        }
        model.accountActivityData?.let { accountItems.addAll(it) }
        adapter.notifyDataSetChanged()
        progressBar.visibility = View.GONE
        // A missing count is treated as 0, so the listener is dropped at once. With a count of 25
        // and pages of 10, it is dropped after the third page brings the list to 25.
        if (accountItems.size >= (model.count?.toInt() ?: 0)) {
            recycleAccountList.removeOnScrollListener(scrollChangeListener)
        } else hasMore = false
        recycleAccountList.visibility = View.VISIBLE
        txtNodataFound.visibility = View.GONE
    }
    /**
     * Only the first page swaps the list for the no-result text, so an empty later page leaves the
     * loaded rows visible.
     */
    fun showNoData() {
        if (page == 1) {
            recycleAccountList.visibility = View.GONE
            txtNodataFound.visibility = View.VISIBLE
        }
    }

    fun search() {
        // Every search restarts at page 1 with pages of 10, whatever paging had reached.
        page = 1
        pageSize = 10
        startDate = etStartDate.text.toString()
        endDate = etEndDate.text.toString()
        if (AppUtils.isNetworkConnected(mActivity)) {
            showProgressDialog()
            // Clearing before the load keeps the previous range's rows from mixing with the new
            // ones.
            accountItems.clear()
            adapter.notifyDataSetChanged()
            hasMore = false
            // Removing before adding leaves exactly one registration, whether or not showData had
            // already detached the listener.
            recycleAccountList.removeOnScrollListener(scrollChangeListener)
            recycleAccountList.addOnScrollListener(scrollChangeListener)

            loadAccountHistory(
                startDate,
                endDate,
                page.toString(),
                pageSize.toString()

            )
        } else {
            // Without a connection, nothing is cleared or requested, so the old results stay on
            // screen.
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.config?.optString("global_check_connection") ?: "",
                StringResources.config?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null
            )
        }
    }
}
