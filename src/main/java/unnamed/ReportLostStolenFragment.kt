/*
 * Shows the confirmation screen for reporting a transponder tag lost or stolen, and passes the
 * user's replacement choice on to the next step. init reads the tag and its current and new
 * statuses from the fragment arguments, fills the labels from StringResources, and picks lost or
 * stolen wording based on newTagStatus. The replacement switch writes replacementRequested, and
 * the Continue handler is handed this fragment. A back-stack listener is added to the activity's
 * fragment manager in init and removed in onDestroy. onResume pops this screen once
 * lostStolenVerified has been set.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.tags.Transponder
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class ReportLostStolenFragment : BaseTagsFragment() {

    @JvmField var replacementRequested = false
    private lateinit var txtTagNumValue: CMTextView
    /**
     * This and tagStatus are filled from the arguments in init, and each is null when its argument
     * is missing.
     */
    @JvmField var newTagStatus: String? = null
    private lateinit var txNnewStatusValue: CMTextView
    @JvmField var tagStatus: String? = null
    private lateinit var btnContinue: CMButton
    lateinit var switchReqRplacement: CMSwitch
    private lateinit var txtStatusValue: CMTextView
    private lateinit var switchLabel: CMTextView
    /**
     * Kept so onDestroy removes the same instance that init added; it is null before init and
     * after onDestroy.
     */
    private var backStackListener: BackStackListener? = null

    override fun getResourceId() = R.layout.fragment_report_lost_or_stolen

    override fun init(view: View) {

        val activity = requireActivity()
        val activityManager = activity.supportFragmentManager

        // Registered on the activity's manager, which outlives this fragment, so onDestroy must
        // remove it.
        val listener = BackStackListener(activityManager)
        activityManager.addOnBackStackChangedListener(listener)
        backStackListener = listener
        // A missing arguments bundle or key leaves the value null. A null transponder then leaves
        // the tag number text empty.
        val transponder = arguments?.getParcelable<Transponder>("tags")
        newTagStatus = arguments?.getString("newTagStatus")
        tagStatus = arguments?.getString("tagStatus")
        var title = view.findViewById<CMTextView>(R.id.toolbar_title)
        // This title is only provisional, because both branches of the lost/stolen check at the
        // end of init overwrite it.
        title?.apply {
            var report_lost = StringResources.jsonConfig?.optString("tags_report_lost") ?: ""
            text = report_lost
        }
        txtTagNumValue = view.findViewById(R.id.txt_tag_num_value)
        txtStatusValue = view.findViewById(R.id.txt_status_value)
        var txtTagNum = view.findViewById<CMTextView>(R.id.txt_tag_number)
        var txtStatus = view.findViewById<CMTextView>(R.id.txt_status)

        txNnewStatusValue = view.findViewById(R.id.txt_new_status_value)


        switchReqRplacement = view.findViewById(R.id.switch_req_replacement_switch)
        switchLabel = view.findViewById(R.id.switch_label)

        txtTagNumValue.text = transponder?.transponderNo
        txtTagNumValue.contentDescription = AccessibilityUtils.describe(transponder?.transponderNo.toString())
        txtStatusValue.text = tagStatus

        btnContinue = view.findViewById(R.id.btn_continue)

        switchReqRplacement.setOnCheckedChangeListener { _, isChecked ->
            replacementRequested = isChecked
            switchReqRplacement.stateDescription = if (isChecked) "On" else "Off"
        }
        // Set from the switch's state at this point; the checked-change listener above keeps it
        // current.
        switchReqRplacement.stateDescription = if (switchReqRplacement.isChecked) {
            "On"
        } else {
            "Off"
        }

        // Branches on the switch value captured by the listener, not on a fresh read of the
        // switch.
        // Continue opens the verify screen with the tag, both statuses and the replacement choice
        // (ActionClickListener2 kind 18).
        btnContinue.setOnClickListener(ActionClickListener2(18, this, transponder))

        txtTagNum.text = StringResources.getString("global_tag_number")
        txtStatus.text = StringResources.getString("global_tags_status")
        view.findViewById<CMTextView>(R.id.txt_new_status).text =
            StringResources.getString("tags_new_status")
        // This is a default only; both branches below replace it with uppercased lost or stolen
        // text.
        txNnewStatusValue.text = StringResources.getString("tags_lost")
        switchLabel.text = StringResources.getString("tags_request_replacement")
        btnContinue.text = StringResources.getString("global_continue")


        // The match is case-sensitive (ignoreCase is false) against the report-lost label. Any
        // other value, including the same text in different case, falls through to the stolen
        // wording.
        if (newTagStatus.equals(StringResources.getString("tags_report_lost"), false)) {
            txNnewStatusValue.text =
                StringResources.getString("tags_lost").uppercase()
            title.text =
                StringResources.getString("tags_report_lost")
            view.findViewById<CMTextView>(R.id.txt_report_lost_stolen_description).text =
                StringResources.getString("tags_report_lost_description")
        } else {
            txNnewStatusValue.text =
                StringResources.getString("tags_stolen").uppercase()
            title.text =
                StringResources.getString("tags_report_stolen")
            view.findViewById<CMTextView>(R.id.txt_report_lost_stolen_description).text =
                StringResources.getString("tags_report_stolen_description")
        }

    }


    override fun onDestroy() {
        // Removing the listener here stops the activity's fragment manager from holding on to this
        // fragment after it is destroyed.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before popping, so a later resume of this fragment does not pop the
        // back stack a second time.
        if (lostStolenVerified) {
            lostStolenVerified = false
            mActivity?.supportFragmentManager?.popBackStack()
        }
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backButton = view.findViewById<View>(R.id.back)
        // post defers the work until the view's message queue runs, after attachment, so
        // requestFocus can take effect.
        backButton.post {
            backButton.requestFocus()
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        // The focus event is sent a second time 600 ms later, so accessibility services get
        // another focus announcement for the back button.
        backButton.postDelayed({
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 600)
    }

}
