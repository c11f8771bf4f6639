/*
 * Builds a description whose trailing phrase is bold, coloured and tappable, sets up the plan
 * RecyclerView and requests the plan list. When the list arrives, onPlanListLoaded installs its
 * adapter and, if a navigator is set, puts a SuspendedPlanFragment into the suspension frame and
 * records it on the navigator.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class PlanListFragment : BasePlanFragment() {

    var planListRecycler: RecyclerView? = null
    var navigator: PlanMainFragment? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_plan_list
    }

    override fun init(view: View) {

        val planDescriptionTxt = view.findViewById<CMTextView>(R.id.plan_description_txt)

        val planDescription = StringResources.stringsJson?.optString("plan_description") ?: ""
        val viewPlanDescription = StringResources.stringsJson?.optString("view_plan_description") ?: ""
        // Joined so the spans cover exactly the second part: if planDescription has 40 characters
        // and viewPlanDescription 12, the spans run from 40 to 52.
        val  message= "$planDescription$viewPlanDescription"
        val ssb: Spannable = SpannableString(message)
        val clickableSpan: ClickableSpan = LinkSpan(5, this@PlanListFragment)
        val boldStyle = StyleSpan(Typeface.BOLD)
        ssb.setSpan(
            boldStyle,
            planDescription.length,
            planDescription.length + viewPlanDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            clickableSpan,
            planDescription.length,
            planDescription.length + viewPlanDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(mActivity!!.getColor(R.color.colorSky)),
            planDescription.length,
            planDescription.length + viewPlanDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        planDescriptionTxt.text = ssb
        // The plain text without spans is used as the spoken description.
        planDescriptionTxt.contentDescription = ssb.toString()
        // Needed for the ClickableSpan to receive taps.
        planDescriptionTxt.movementMethod = LinkMovementMethod.getInstance()

        planListRecycler = view.findViewById(R.id.plan_list_recycler)

        planListRecycler?.layoutManager = LinearLayoutManager(mActivity)
        planListRecycler?.isNestedScrollingEnabled = false

        // The plans come first; their answer opens the suspended-plans list below them.
        fetchPlanList()

    }

    override fun onPlanListLoaded(planList: List<*>?) {
        if (planList != null) {
            // The cast throws if the list passed in is not an ArrayList; when the list is null, no
            // adapter is set.
            planListRecycler?.adapter = PlanListAdapter(mActivity!!, planList as ArrayList<*>)
        }

        // Runs even when planList is null; with no navigator, no suspended list is shown.
        navigator?.let {
            // show the suspended plan list fragment
            val suspendedPlanListFragment = SuspendedPlanFragment()
            it.planSummaryFragment = suspendedPlanListFragment
            it.replaceFragment(
                R.id.frame_suspension_list,
                suspendedPlanListFragment,
                "SuspendedPlanListFragment",
                false
            )
        }
    }
}
