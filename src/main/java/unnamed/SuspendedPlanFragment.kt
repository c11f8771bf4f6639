/*
 * Shows the suspended-plan screen. init binds the recycler, sets four heading texts from
 * StringResources, and calls fetchSuspendedPlans, whose result arrives in onSuspendedPlansLoaded.
 * A null result hides the list; otherwise a SuspendedPlanAdapter is attached over it.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class SuspendedPlanFragment : BasePlanFragment() {
    @JvmField
    var suspendedListRecycler: RecyclerView? = null
    override fun getResourceId(): Int = R.layout.fragment_suspended_plan

    override fun init(view: View) {
        suspendedListRecycler = view.findViewById(R.id.suspended_list_recycler)
        suspendedListRecycler?.layoutManager = LinearLayoutManager(mActivity)
        // With nested scrolling off, the list moves with its scrolling parent and does not scroll
        // on its own.
        suspendedListRecycler?.isNestedScrollingEnabled = false

        view.findViewById<CMTextView>(R.id.commuter_plan_txt).text = StringResources.labels?.optString("plan_commuter_title").orEmpty()
        view.findViewById<CMTextView>(R.id.commuter_plan_desc_txt).text = StringResources.labels?.optString("plan_commuter_desc").orEmpty()
        view.findViewById<CMTextView>(R.id.recent_suspension_txt).text = StringResources.labels?.optString("plan_recent_title").orEmpty()
        view.findViewById<CMTextView>(R.id.recent_suspension_desc_txt).text = StringResources.labels?.optString("plan_recent_desc").orEmpty()


        fetchSuspendedPlans()
    }

    override fun onSuspendedPlansLoaded(data: List<*>?) {
        if (data == null) {
            suspendedListRecycler?.visibility = View.GONE
        } else {
            suspendedListRecycler?.visibility = View.VISIBLE
            // Here mActivity must be non-null and data must be an ArrayList, or this line throws;
            // an empty list still leaves the recycler visible.
            suspendedListRecycler?.adapter = SuspendedPlanAdapter(mActivity!!, data as ArrayList<*>, this)
        }
    }
}
