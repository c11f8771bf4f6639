/*
 * Builds the violation resolution plan agreement screen: init binds the views of the layout named
 * by getResourceId and fills them with text labels. It then wires the agreement check box,
 * Continue and Cancel, and inflates one row per plan text into a vertical container. Labels come
 * from StringResources, either directly or through ViewLabelUtils.applyLabel. The fragment's
 * arguments are copied into a fresh Bundle, and the Continue listener holds that copy, taken when
 * init runs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Locale
import unnamed.ActionClickListener2 as ContinueClickListener

class AvrpPlanAgreementFragment : ViolationInvoiceFragment() {

    lateinit var toolbarTitle: CMTextView
    lateinit var vrpEligiblePlanText: CMTextView
    lateinit var vrpDescriptionOneText: CMTextView
    lateinit var vrpEligibleCheckBox: CMCheckBox
    lateinit var btnVrpPlanContinue: CMButton
    lateinit var btnVrpEligibleCancel: CMTextView
    lateinit var planResolutionView: LinearLayout
    /**
     * Plan texts in display order; init clears and refills it, so after each init it holds exactly
     * the eight label strings.
     */
    val planTextsList: ArrayList<String> = arrayListOf()

    override fun init(view: View) {
        planResolutionView = ViewLabelUtils.findView(view, R.id.dot_Relative)

        toolbarTitle = view.findViewById(R.id.toolbar_title)
        vrpEligiblePlanText = view.findViewById(R.id.vrp_eligible_plan_text)
        vrpDescriptionOneText = view.findViewById(R.id.vrp_description_one_text)

        vrpEligibleCheckBox = view.findViewById(R.id.vrp_eligible_check_box)
        btnVrpPlanContinue = view.findViewById(R.id.btn_vrp_plan_continue)
        btnVrpEligibleCancel = view.findViewById(R.id.btn_vrp_eligible_cancel)
        view.findViewById<CMTextView>(R.id.vrp_eligible_accept_text).text =
            StringResources.getLabel("resolution_plan_text_terms_condition")
        /// Set title
        toolbarTitle.text = StringResources.getLabel("violation_resolution_plan")

        /// update eligible plan content
        ViewLabelUtils.applyLabel("resolution_plan_text_title", vrpEligiblePlanText)


        /// First description text
        ViewLabelUtils.applyLabel("resolution_plan_text_eight", vrpDescriptionOneText)


        btnVrpEligibleCancel.text = StringResources.getLabel("global_cancel")
        btnVrpPlanContinue.text =
            StringResources.getLabel("global_continue").uppercase(Locale.getDefault())

        // Copies the fragment arguments into a new Bundle, so adding or removing top-level entries
        // in one does not change the other.
        val viewX = arguments
        val bundle = Bundle()
        bundle.putAll(viewX)
        vrpEligibleCheckBox.setOnCheckedChangeListener(CheckedChangeDispatcher(0, this))
        btnVrpPlanContinue.setOnClickListener(ContinueClickListener(0, bundle, this))

        // Cancel leaves the screen through the activity's back dispatcher; nothing happens while
        // mActivity is null.
        btnVrpEligibleCancel.setOnClickListener {
            mActivity?.apply {
                this.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // Cleared first so that a repeated init does not append a second set of texts to the list.
        planTextsList.clear()

        // A missing label becomes an empty string, so the list always has eight entries and a row
        // is inflated even for a blank text.
        planTextsList.add(StringResources.labels?.optString("resolution_plan_text_first") ?: "")
        planTextsList.add(StringResources.labels?.optString("resolution_plan_text_second") ?: "")
        planTextsList.add(StringResources.labels?.optString("resolution_plan_text_only") ?: "")
        planTextsList.add(StringResources.labels?.optString("resolution_plan_text_third") ?: "")
        planTextsList.add(StringResources.labels?.optString("resolution_plan_text_fourth") ?: "")
        planTextsList.add(StringResources.labels?.optString("resolution_plan_text_fifth") ?: "")
        planTextsList.add(StringResources.labels?.optString("resolution_plan_text_sixth") ?: "")
        planTextsList.add(StringResources.labels?.optString("resolution_plan_text_seven") ?: "")

        val totalCount = planTextsList.size
        var counter = 0
        for (planText in planTextsList) {
            val container = planResolutionView
            // Inflated without a parent, so the row root's layout_ attributes are not applied;
            // addView then gives it the container's default layout params.
            val planResolutionViewLsLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.planresolutionviewlayout, null)
            val descriptionOption: CMTextView =
                planResolutionViewLsLayout.findViewById(R.id.vrp_description_one_text)
            descriptionOption.text = AppUtils.toStyledText(planText)
            // Index 2 is the "resolution_plan_text_only" entry, the only row shown without a
            // bullet dot; rows 0, 1 and 3 to 7 keep the dot.
            if (counter == 2) {
                planResolutionViewLsLayout.findViewById<CMImageView>(R.id.img_dot).visibility =
                    View.GONE
            } else {
                planResolutionViewLsLayout.findViewById<CMImageView>(R.id.img_dot).visibility =
                    View.VISIBLE
            }
            container.addView(planResolutionViewLsLayout)
            // Stops once the row at index totalCount - 1 has been added, which is index 7 for the
            // eight texts.
            if (counter == totalCount - 1) {
                break
            }
            counter++
        }
    }

    override fun getResourceId(): Int {
        return R.layout.violationresolutionplan
    }


}
