/*
 * Lists the user's violation resolution plans from the shared presentation model in a vertical
 * RecyclerView, or shows a no-data message in its place. init sets fixed toolbar and header text,
 * then attaches a ViolationPlanAdapter when the model's list has entries.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class ViolationResolutionPlanFragment : AbstractTransactionFragment() {
    override fun getResourceId(): Int {
        return R.layout.fragment_violation_resolution_plan_list
    }

    private var toolbarTitle: CMTextView? = null
    private var recyclerVrpList: RecyclerView? = null
    private lateinit var noData: CMTextView

    override fun init(view: View) {
        view.findViewById<TextView>(R.id.txt_all).text="All"
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        noData = view.findViewById(R.id.txt_no_data_found)
        toolbarTitle?.apply {
            // mActivity!! throws if the fragment has no activity when init runs.
            setTextColor(mActivity!!.getColor(R.color.colorBlack))
            text = "Violation Resolution Plan Details"
        }

        recyclerVrpList = view.findViewById(R.id.recycle_vrp_list)

        recyclerVrpList?.let {
            it.layoutManager = LinearLayoutManager(mActivity)
        }
        // If the activity, application instance or model is missing, vrpList is null and the
        // no-data branch is taken.
        val presentationModel = mActivity?.applicationInstance?.presentationModel
        val vrpList = presentationModel?.violResolutionPlanList
        if (!vrpList.isNullOrEmpty()) {
            // The list is cast to ArrayList for the adapter. It is already known to be non-null
            // and non-empty at this point.
            val vrpListArrayList =
                presentationModel?.violResolutionPlanList as ArrayList<ProfileModel.ViolResolutionPlanList>

            if (vrpListArrayList.isEmpty()){
                noData.visibility = View.VISIBLE
                val noRecentTransactions =
                    StringResources.jsonConfig?.optString("no_recent_transactions") ?: ""
                noData.text = noRecentTransactions
                recyclerVrpList?.visibility = View.GONE
                view.findViewById<TextView>(R.id.txt_all).visibility = View.GONE
            }else {
                recyclerVrpList?.adapter = ViolationPlanAdapter(mActivity!!, vrpListArrayList)
            }
        } else {
            // For a null or empty list, this shows the no_recent_transactions text and hides the
            // RecyclerView, but leaves the "All" header visible.
            noData.visibility = View.VISIBLE
            val noRecentTransactions =
                StringResources.jsonConfig?.optString("no_recent_transactions") ?: ""

            noData.text = noRecentTransactions
            recyclerVrpList?.visibility = View.GONE
        }
    }


}
