/*
 * Shows the account's tags with search, the outstanding tag-request count and request buttons.
 * init localizes the labels and gates the request-tag and request-supplies buttons on feature
 * flags. It loads tags only when the network is connected, and otherwise shows a connection error.
 * onResume reloads when tagRequested or lostStolenCompleted is set, clearing each one first. The
 * overrides showTags, showOutstandingCount and showEmptyState render whatever data they are given.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMSearchView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.tags.OutStandingTagsCountModel
import com.rentatro.njezpass.entities.tags.TagsModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Each init registers a listener on the activity's fragment manager, so it also sees back-stack
 * changes made by other fragments; it is removed when the screen is destroyed.
 */
class TagsFragment : BaseTagsFragment() {
    lateinit var searchView: CMSearchView
    var tagsRecyclerView: RecyclerView? = null
    lateinit var outstandingCountTv: CMTextView
    lateinit var txtNoDataFound: CMTextView
    /**
     * Kept so onDestroy can remove exactly the instance that init registered.
     */
    private var backStackListener: BackStackListener? = null

    override fun getResourceId(): Int = R.layout.fragment_tags

    override fun init(view: View) {
        val backStack = requireActivity().supportFragmentManager
        backStackListener = BackStackListener(backStack).also { backStack.addOnBackStackChangedListener(it) }

        view.findViewById<CMTextView>(R.id.toolbar_title)?.text = getLOCALIZE("global_tags")

        tagsRecyclerView = view.findViewById(R.id.recycle_tags_list)
        searchView = view.findViewById(R.id.search_tags)
        outstandingCountTv = view.findViewById(R.id.outstanding_count_tv)
        txtNoDataFound = view.findViewById(R.id.txt_no_data_found)

        view.findViewById<CMTextView>(R.id.txt_tag_description).text = getLOCALIZE("tags_description")

        view.findViewById<CMSearchView>(R.id.search_tags).setHint(getLOCALIZE("global_tag_number"))

        view.findViewById<CMButton>(R.id.btn_request_tag).text = getLOCALIZE("tags_request_a_tag")

        view.findViewById<CMButton>(R.id.btn_request_supplies).text = getLOCALIZE("tags_request_supplies")

        txtNoDataFound.text = getLOCALIZE("global_no_result_found")

        outstandingCountTv.text = getLOCALIZE("tags_outstanding_tag_requests")

        // A feature is turned off when the session flags hold anything but '1' at its index.
        val deviceRequest = FeatureFlag.DEVICE_REQUEST
        val deviceRequestFlags = AccessibilityUtils.featureFlags
        // For example, if flags are "10" and DEVICE_REQUEST.value is 1, the character there is
        // '0', so the button is disabled and hidden with no listener. Flags "1" are too short for
        // index 1, so the listener is attached.
        if (deviceRequestFlags != null && deviceRequestFlags.length > deviceRequest.value &&
            '1' != deviceRequestFlags[deviceRequest.value]
        ) {
            view.findViewById<CMButton>(R.id.btn_request_tag).disable()
            view.findViewById<CMButton>(R.id.btn_request_tag).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.btn_request_tag)
                .setOnClickListener(TagsClickListener(this, 0))
        }
        val requestSupplies = FeatureFlag.REQUEST_SUPPLIES
        // Uses the same rule as the request-tag button, applied at the REQUEST_SUPPLIES index.
        val requestSuppliesFlags = AccessibilityUtils.featureFlags
        if (requestSuppliesFlags != null && requestSuppliesFlags.length > requestSupplies.value &&
            '1' != requestSuppliesFlags[requestSupplies.value]
        ) {
            view.findViewById<CMButton>(R.id.btn_request_supplies).disable()
            view.findViewById<CMButton>(R.id.btn_request_supplies).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.btn_request_supplies)
                .setOnClickListener(TagsClickListener(this, 1))
        }

        // The list needs a layout manager before showTags sets an adapter, or nothing is laid out.
        tagsRecyclerView?.layoutManager = LinearLayoutManager(mActivity)
        searchView.accessibilityDelegate = ActionAccessibilityDelegate(8)

        // When offline, the error dialog is shown and no load is attempted, so the list stays as
        // laid out until a later reload.
        if (AppUtils.isNetworkConnected(mActivity)) {
            loadTags()
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                getLOCALIZE("global_check_connection"),
                getLOCALIZE("global_ok"),
                AlertType.ERROR,
                null
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before the network check, so an offline resume drops the reload and
        // a later resume does not retry it.
        if (tagRequested) {
            tagRequested = false
            if (AppUtils.isNetworkConnected(mActivity)) loadTags() else CsBaseActivity.showErrorDialog(
                requireActivity(),
                getLOCALIZE("global_check_connection"),
                getLOCALIZE("global_ok"),
                AlertType.ERROR,
                null
            )
        }

        if (lostStolenCompleted) {
            lostStolenCompleted = false
            // This path shows the loading indicator and calls refreshTags rather than loadTags.
            if (AppUtils.isNetworkConnected(mActivity)) {
                mActivity?.showLoading()
                refreshTags()
            } else CsBaseActivity.showErrorDialog(
                requireActivity(),
                getLOCALIZE("global_check_connection"),
                getLOCALIZE("global_ok"),
                AlertType.ERROR,
                null
            )
        }
    }

    override fun showTags(data: TagsModel.PresentationModel) {
        // A null or empty list shows the no-data text and hides both the list and the search
        // field.
        if (data.transponderList.isNullOrEmpty()) {
            txtNoDataFound.visibility = View.VISIBLE
            tagsRecyclerView?.visibility = View.GONE
            searchView.visibility = View.GONE
        } else {
            txtNoDataFound.visibility = View.GONE
            tagsRecyclerView?.visibility = View.VISIBLE
            searchView.visibility = View.VISIBLE

            // A new adapter is built on each call, and the search listener is rebound to it so
            // filtering acts on the current data.
            val adapter = TagsListAdapter(context, data.transponderList)
            tagsRecyclerView?.adapter = adapter
            searchView.setSearchTextChangeListener(FilterQueryListener(adapter))
        }
    }

    override fun showOutstandingCount(model: OutStandingTagsCountModel.PresentationModel) {
        // A null or empty value shows "0"; a value of "3" gives the label text followed directly
        // by "3", with no separator added.
        val count = if (model.outStandingTagRequest.isNullOrEmpty()) "0" else model.outStandingTagRequest
        outstandingCountTv.text = getLOCALIZE("tags_outstanding_tag_requests") + count
    }

    override fun showEmptyState() {
        txtNoDataFound.visibility = View.VISIBLE
        tagsRecyclerView?.visibility = View.GONE
        // Unlike the empty branch of showTags, this keeps the search field visible.
        searchView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // If the fragment is no longer attached to an activity, the listener is not removed, but
        // the reference is still cleared.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }
}
