/*
 * Lists earlier service requests, filtered by a date range and a status. init wires the views,
 * sets the range to the last 90 days and the status to the first key of statusMap, then runs a
 * search at once. The search button runs it again. searchRequests passes the chosen values to
 * fetchAccountSRList, and the result comes back in onServiceRequestModelLoaded, which fills the
 * list or switches to the no-data text. onCreate fills statusMap from the cached status list.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class PreviousRequestsFragment : BaseServiceRequestFragment() {
    private lateinit var previousRequestsList: RecyclerView
    lateinit var startDateInput: CMDateInput
    lateinit var endDateInput: CMDateInput
    private lateinit var noDataText: CMTextView
    private lateinit var searchButton: CMButton
    private lateinit var statusDropDown: CMDropDownView
    /**
     * Copied from the inputs at the start of each search, so they hold the values sent most
     * recently.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Its keys are what setSelectedDescription receives. Because it is a LinkedHashMap, insertion
     * order decides which key comes first and so becomes the default status.
     */
    var statusMap: LinkedHashMap<String, String> = linkedMapOf()

    override fun init(view: View) {
        val topBarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        if (topBarTitle != null) {
            topBarTitle.text =
                StringResources.labels?.optString("contactus_previous_requests") ?: ""
        }
        previousRequestsList =
            view.findViewById(R.id.rv_previous_requests_list)
        searchButton =
            view.findViewById(R.id.btn_search)
        startDateInput =
            view.findViewById(R.id.et_start_date)
        endDateInput =
            view.findViewById(R.id.et_end_date)
        statusDropDown =
            view.findViewById(R.id.dd_status)
        noDataText =
            view.findViewById(R.id.txt_no_data_found)

        startDateInput.setLabel(StringResources.getLabel("global_start_date"))
        endDateInput.setLabel(StringResources.getLabel("global_end_date"))
        statusDropDown.setLabel(StringResources.getLabel("global_status"))
        searchButton.text = StringResources.getLabel("gobal_search")
        noDataText.text = StringResources.getLabel("global_no_result_found")
        startDateInput.endIconContentDescription =StringResources.getLabel("global_calendar")
        endDateInput.endIconContentDescription = StringResources.getLabel("global_calendar")

        // Given to the drop-down before the default selection is made further down.
        statusDropDown.setHashMap(statusMap)
        previousRequestsList.layoutManager =
            LinearLayoutManager(mActivity)
        searchButton.setOnClickListener {
            searchRequests()
        }
        // Each date input gets its own ViewTextWatcher tied to this fragment, so every edit passes
        // through it, including the default text set below.
        startDateInput.editText.addTextChangedListener(
            ViewTextWatcher(
                this,
                startDateInput
            )
        )
        endDateInput.editText.addTextChangedListener(
            ViewTextWatcher(
                this,
                endDateInput
            )
        )
        val calendar = GregorianCalendar()
        calendar.time = Date()
        // Going back 89 days makes the range today plus the 89 days before it, which is 90 days
        // counted inclusively. Both ends are formatted with the API date format.
        calendar.add(Calendar.DAY_OF_MONTH, -89)
        startDateInput.editText.setText(EntityConstants.apiDateFormat.format(calendar.time))
        val endDate = Date()
        endDateInput.editText.setText(EntityConstants.apiDateFormat.format(endDate))
        // A default is chosen only when the map has at least one key. An empty map leaves the
        // drop-down without a preset selection.
        if (statusMap.keys.iterator().hasNext()) {
            statusDropDown.setSelectedDescription(statusMap.keys.first())
        }
        // The first search runs as soon as init finishes setting up, using the defaults above.
        searchRequests()
    }

    override fun onServiceRequestModelLoaded(model: ServiceRequestModel.PresentationModel) {
        // A null or empty list shows the no-data text and returns early. Any earlier adapter stays
        // attached, but the list is hidden.
        if (model.previousRequestList.isNullOrEmpty()) {
            showNoData()
            return
        }
        previousRequestsList.visibility = View.VISIBLE
        noDataText.visibility = View.GONE
        // Every non-empty result gets a new adapter that replaces the old one.
        val adapter = ServiceRequestAdapter(model.previousRequestList)
        previousRequestsList.adapter = adapter
        super.onServiceRequestModelLoaded(model)
    }

    private fun showNoData() {
        previousRequestsList.visibility = View.GONE
        noDataText.visibility = View.VISIBLE
    }

    fun searchRequests() {
        startDate = startDateInput.text.toString()
        endDate = endDateInput.text.toString()
        // Needs mActivity to be non-null, because the !! throws otherwise. Without a connection,
        // no request is made and an error dialog with the check-connection label is shown instead.
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            fetchAccountSRList(
                startDate,
                endDate,
                statusDropDown.getSelectedValue() ?: "",
                null, null, null, null
            )
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(), StringResources.labels?.optString("global_check_connection")
                ?: "", StringResources.labels?.optString("global_ok") ?: "", AlertType.ERROR, null
            )
        }
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_view_previous_requests
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Replaces the empty default map with one parsed from the cached service-request status
         // list.
         statusMap = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.serviceRequestStatusTypeList)

    }

    /**
     * The empty-state callback leads to the same no-data view as an empty result.
     */
    override fun onEmptyState() {
        showNoData()
    }
}
