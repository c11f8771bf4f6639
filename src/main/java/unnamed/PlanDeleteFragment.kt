/*
 * Shows a plan passed in the fragment arguments and lets the user delete it after a confirm
 * dialog. init reads the Parcelable plan with the typed getParcelable on API 33 and later, and
 * with the older form before that. It then fills the labels and hooks up the delete button. A tap
 * goes through onDeletePlan and deletePlanOnOtpSuccess to showConfirmDialog, and OK hands the plan
 * to ActionClickListener2 with the delete button as the clicked view. onViewCreated sets the
 * window's accessibility importance to auto and moves focus to the back button.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED

import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.plans.GetPlanModel.Plan
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class PlanDeleteFragment : BasePlanFragment() {
    /**
     * Kept as a field so the confirm callback can pass it as the clicked view.
     */
    var deleteButton: CMButton? = null
    var planNameValue: CMTextView? = null
    var planTagValue: CMTextView? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_plan_delete
    }

    override fun init(view: View) {
        // Both branches give null when arguments are absent or hold no plan under "plan".
        val plan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.let {
            it.getParcelable(
                "plan", Plan::class.java
            )
        } else {
            arguments?.getParcelable<Plan>("plan")
        }
        deleteButton = view?.findViewById<CMButton>(R.id.delete_btn)
        planNameValue = view?.findViewById(R.id.tv_plan_name_value)
        planTagValue = view?.findViewById(R.id.tv_plan_tag_value)
        planNameValue?.text = plan?.planName
        planTagValue?.text = plan?.transponderNumber
        // The plan is captured now; a null plan makes the tap do nothing, because
        // deletePlanOnOtpSuccess skips it.
        deleteButton?.setOnClickListener { v: View? -> onDeletePlan(plan) }

        (view?.findViewById<CMTextView>(R.id.toolbar_title))?.text =
            StringResources.strings?.optString("plan_delete_plan") ?: ""
        (view?.findViewById<CMTextView>(R.id.tv_title))?.text =
            StringResources.strings?.optString("plan_delete_veri") ?: ""
        (view?.findViewById<CMTextView>(R.id.tv_desc))?.text =
            StringResources.strings?.optString("plan_delete_desc") ?: ""
        (view?.findViewById<CMTextView>(R.id.tv_plan_name))?.text =
            "${StringResources.strings?.optString("plan_name") ?: ""} : "
        (view?.findViewById<CMTextView>(R.id.tv_tag_name))?.text =
            "${StringResources.strings?.optString("global_tag") ?: ""} : "
        // The same view as deleteButton, looked up again to set its label.
        val btnDeleteText = view?.findViewById<CMButton>(R.id.delete_btn)
        btnDeleteText?.text = StringResources.strings?.optString("plan_delete_plan") ?: ""
        (view?.findViewById<CMTextView>(R.id.tv_plan_name_value))?.text = plan?.planName
        (view?.findViewById<CMTextView>(R.id.tv_plan_tag_value))?.text =
            if (plan?.transponderNumber == "") "-" else plan?.transponderNumber
    }

    private fun onDeletePlan(plan: Plan?) {
        // The app has no step-up (OTP) check for plans, so the confirm dialog opens straight away.
        deletePlanOnOtpSuccess(plan)
    }

    private fun deletePlanOnOtpSuccess(plan: Plan?) {
        if (plan != null) {
            showConfirmDialog(plan)
        }
    }

    /** Confirming sends deletePlan for [plan] (ActionClickListener2 kind 15). */
    private fun showConfirmDialog(plan: Plan) {
        // Returns early when detached, because requireActivity would throw.
        if (!this@PlanDeleteFragment.isAdded) return
        val title: String = StringResources.strings?.optString("plan_delete_plan") ?: ""
        // OK ignores its argument and runs ActionClickListener2 with the delete button as the
        // view; Cancel uses DismissAction.
        CsBaseActivity.showConfirmDialog(
            requireActivity(),
            title,
            StringResources.strings?.optString("plan_delete_plan_message") ?: "",
            StringResources.strings?.optString("global_ok") ?: "",
            StringResources.strings?.optString("global_cancel") ?: "",
            { _ -> ActionClickListener2(15, this, plan).onClick(deleteButton) },
            DismissAction()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = requireActivity().window.decorView
        // Sets the whole window's decor view to automatic accessibility importance, then focuses
        // back once layout has run.
        root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        val back = view.findViewById<View>(R.id.back)
        back.post {
            back.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
        }
    }

    companion object {
        const val NO_FLAG = 0
    }
}
