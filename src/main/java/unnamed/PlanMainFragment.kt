/*
 * Hosts the plans screen. init sets the title, places a PlanListFragment in frame_plan_list with
 * this fragment as its navigator, and shows an add-plan button gated by a feature flag. onResume
 * consumes the shared reloadPending and isFirstLoad flags from BasePlanFragment, clearing each
 * before it triggers a refetch. A back stack listener is registered in onViewCreated and removed
 * in onDestroyView.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class PlanMainFragment : BasePlanFragment() {

    private var planListFragment: PlanListFragment? = null
    /**
     * The suspended-plan refetch in onResume runs only if this field has been set, since init
     * never assigns it.
     */
    var planSummaryFragment: SuspendedPlanFragment? = null
    private var backStackListener: BackStackListener? = null


    override fun getResourceId(): Int {
        return R.layout.fragment_plan_main
    }

    override fun init(view: View) {
        // Set title
        val title: TextView? = view.findViewById<CMTextView>(R.id.toolbar_title)
        title?.text = StringResources.labels?.optString("global_plans") ?: ""

        // Add PlanListFragment
        planListFragment = PlanListFragment()
        planListFragment?.navigator = this
        // The list is not added to the back stack, so pressing back cannot pop it and leave the
        // frame empty.
        replaceFragment(
            R.id.frame_plan_list,
            planListFragment!!,
            "PlanListFragment",
            addToBackStack = false
        )

        // Menu
        val menuIcon = view.findViewById<ImageView>(R.id.menu)
        // Hide the add button unless the plan maintenance flag is '1'
        val planMaintenanceFlag =
            AccessibilityUtils.accessFlags?.getOrNull(FeatureFlag.PLAN_MAINTENANCE.value)
        // The button is hidden only when a flag character exists and is not '1'. A null flag
        // string, or one too short for the index, leaves the button visible.
        if (planMaintenanceFlag != null && planMaintenanceFlag != '1') {
            menuIcon?.visibility = View.GONE
        } else {
            menuIcon?.visibility = View.VISIBLE
            menuIcon?.setImageDrawable(mActivity!!.getDrawable(R.drawable.ic_add_plan))
            menuIcon?.contentDescription = StringResources.labels?.optString("plan_add_plan") ?: ""
            menuIcon.setOnClickListener {
                ActionClickListener(3, this).onClick(it)
            }
            menuIcon.contentDescription = StringResources.labels?.optString("plan_add_plan") ?: ""



            (menuIcon.parent as? View)?.apply {
                // Set a TouchDelegate to increase clickable area
                post {
                    // This runs in post so the icon has been laid out and getHitRect returns real
                    // bounds, given in the parent's coordinates. Each side grows by 32 pixels, so
                    // a 48x48 icon becomes a 112x112 touch area.
                    val rect = Rect()
                    menuIcon.getHitRect(rect)
                    rect.top -= 32
                    rect.bottom += 32
                    rect.left -= 32
                    rect.right += 32
                    setTouchDelegate(TouchDelegate(rect, menuIcon))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (BasePlanFragment.reloadPending) {
            BasePlanFragment.reloadPending = false
            // A plans screen opened anew loads its list itself once the list is added.
            planListFragment?.takeIf { it.isAdded }?.fetchPlanList()
        }

        if (BasePlanFragment.isFirstLoad) {
            BasePlanFragment.isFirstLoad = false
            planSummaryFragment?.fetchSuspendedPlans()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fm = requireActivity().supportFragmentManager
        // The listener is kept so the same instance can be removed in onDestroyView; the
        // activity's manager outlives this view.
        backStackListener = BackStackListener(fm).also { fm.addOnBackStackChangedListener(it) }

        val backButton = view.findViewById<View>(R.id.back)
        // Focus is posted until the button is attached. The focused event tells accessibility
        // services, so screen readers move to the back button.
        backButton.post {
            backButton.requestFocus()
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    override fun onDestroyView() {
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
