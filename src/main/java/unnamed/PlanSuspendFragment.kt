/*
 * Reads the plan argument and fills the title, the plan name and the start-date field from label
 * strings. It then hands the date input, this fragment and the plan to ClickHandler2 for the
 * suspend button.
 */
package unnamed

import android.os.Build
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.entities.plans.GetPlanModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Date

/**
 * Suspends a plan of the account from a chosen start date (server action suspendPlan, sent by
 * ClickHandler2 kind 3); the plan comes in the "plan" argument.
 */
class PlanSuspendFragment : BasePlanFragment() {
    lateinit var etStartDate: CMDateInput
    lateinit var btnSuspend: CMButton

    override fun getResourceId(): Int = R.layout.fragment_plan_suspend

    override fun init(view: View) {
        // Android 13 and later use the typed getParcelable, and older releases fall back to the
        // deprecated untyped call; a missing argument gives a null plan.
        val plan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("plan", GetPlanModel.Plan::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<GetPlanModel.Plan>("plan")
        }
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getString("plan_suspend")
        view.findViewById<CMTextView>(R.id.tv_plan_name).text = StringResources.getString("plan_name")
        // The description is preferred, the plan name is shown when it is null, and a null plan
        // shows nothing.
        view.findViewById<CMTextView>(R.id.tv_plan_name_value).text = plan?.planDescription ?: plan?.planName
        etStartDate = view.findViewById(R.id.et_start_date)
        btnSuspend = view.findViewById(R.id.btn_suspend)
        etStartDate.setLabel(StringResources.getString("global_start_date"))
        // Today's date, in the API date format, is the earliest start date offered.
        etStartDate.setMinDate(EntityConstants.apiDateFormat.format(Date()))
        btnSuspend.text = StringResources.getString("plan_suspend")
        btnSuspend.setOnClickListener(ClickHandler2(etStartDate, this, plan, 3))
    }
}
