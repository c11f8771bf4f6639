/*
 * Hosts the sign-up steps in a pager that can't be swiped, with a step indicator above it and an
 * optional reference ID. init must run first, because it binds the lateinit views and the adapter
 * that getPager, setReferenceIdText and updateStepDescription read. It registers two page-change
 * listeners and posts three deferred view actions. The accessibility description of the indicator
 * is built from the page index, and the steps fall into three groups: account, vehicle and
 * checkout. onDestroy resets the host activity's sign-up session state.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.rentatro.apollo.ui.CMStepView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.rentatro.njezpass.presentation.utils.customview.CMViewPager
import java.util.ArrayList
import unnamed.SignUpBaseFragment
import unnamed.StringResources.labels as bilingualContent

class SignUpStepsFragment : SignUpBaseFragment() {
    private lateinit var mPager: CMViewPager
    private lateinit var mStepView: CMStepView
    private lateinit var tvReferenceId: CMTextView
    @JvmField var pagerAdapter: SignUpStepsPagerAdapter? = null
    /** The pager, or null before init has bound it. */
    val viewPager: CMViewPager? get() = if (::mPager.isInitialized) mPager else null

    private var stepTitles: ArrayList<String>? = null

    /**
     * Returns quietly if the fragment is detached, the host isn't a SignUpActivity or it has no
     * back view. The focus change is posted so it runs after the current layout work. Speech is
     * interrupted only when accessibility is enabled.
     */
    fun focusBackButton() {
        val activity = activity ?: return
        val backButton = (activity as? SignUpActivity)?.findViewById<View>(R.id.back) ?: return

        backButton.post {
            backButton.isFocusable = true
            backButton.requestFocus()

            (activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .takeIf { it.isEnabled }
                ?.interrupt()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException before init. The nullable viewPager property is
     * the safe alternative.
     */
    fun getPager(): CMViewPager {
        return mPager
    }

    /**
     * The same "ID: " text feeds both the visible label and the spoken description.
     */
    fun setReferenceIdText(referenceId: String) {
        tvReferenceId.text = "ID: $referenceId"
        tvReferenceId.contentDescription = AccessibilityUtils.referenceDescription("ID: $referenceId")
    }

    /**
     * currentFragment is the zero-based page index. For example, index 4 with seven adapter
     * fragments gives "<vehicle label> page 5 of 7". With no adapter the total is 0, and an index
     * above 6 gets an empty step name.
     */
    fun updateStepDescription(currentFragment: Int) {
        val totalSteps = pagerAdapter?.fragments?.size ?: 0
        val currentStep = currentFragment + 1

        // This grouping matches the stepTitles in init, where indices 0, 3 and 6 carry these same
        // labels.
        val stepName: String = when (currentFragment) {
            0, 1, 2 -> bilingualContent?.optString("global_account") ?: ""
            3, 4, 5 -> bilingualContent?.optString("sign_up_vehicle")?: ""
            6 -> bilingualContent?.optString("sign_up_checkout") ?: ""
            else -> {
                ""
            }
        }
        var description = "$stepName page $currentStep of $totalSteps"
        mStepView.contentDescription = description
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_signup_steps
    }

    override fun init(view: View) {
        if (mActivity!!.resources.getBoolean(R.bool.isTablet)) {
            view.findViewById<View?>(R.id.ll_steps_text).setVisibility(View.GONE)
        } else {
            view.findViewById<View?>(R.id.ll_steps_text).setVisibility(View.VISIBLE)
        }
        view.findViewById<CMTextView>(R.id.toolbar_title).text = bilingualContent?.optString("global_sign_up") ?: ""
        mPager = view.findViewById(R.id.viewPager)
        getPager().setPagingEnabled(false)
        getPager().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        mStepView = view.findViewById(R.id.signup_stepView)
        tvReferenceId = view.findViewById(R.id.tv_reference_id)
        // requireFragmentManager throws IllegalStateException if the fragment isn't attached to a
        // fragment manager.
        pagerAdapter = SignUpStepsPagerAdapter(requireFragmentManager())
        getPager().setAdapter(pagerAdapter)
        getPager().addOnPageChangeListener(StepViewPageListener(0, mStepView))
        getPager().addOnPageChangeListener(StepViewPageListener(2, this))
        // There are seven titles, one per step. Indices 1, 2, 4 and 5 stay blank, so only the
        // first step of each group is labelled on the indicator.
        stepTitles = ArrayList<String>()
        stepTitles?.add(bilingualContent?.optString("global_account") ?: "")
        stepTitles?.add("")
        stepTitles?.add("")
        stepTitles?.add(bilingualContent?.optString("sign_up_vehicle") ?: "")
        stepTitles?.add("")
        stepTitles?.add("")
        stepTitles?.add(bilingualContent?.optString("sign_up_checkout") ?: "")
        mStepView.setSteps(stepTitles!!)
        mStepView.post(DeferredViewAction(this, 0))
        mStepView.post(DeferredViewAction(this, 2))
        // Sets the first page's description before any page change can fire.
        updateStepDescription(0)
        if (!AppUtils.isNullOrEmpty(
                accountInfo.referenceId
            )
        ) {
            // The non-empty check above is what makes the !! safe here.
            setReferenceIdText(accountInfo.referenceId!!)
        }
        view.post(DeferredViewAction(this, 1))
    }

    /**
     * The host must be a SignUpActivity, or the cast throws ClassCastException. A fresh
     * SignUpFlowState discards the details gathered in this flow.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mActivity as SignUpActivity).sessionState = SignUpFlowState()
    }
}
