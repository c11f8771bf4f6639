/*
 * Shows a tag's number, current status, new status and fee, and asks the user to confirm with a
 * switch that the tag is lost or stolen before continuing. init reads the tag and both statuses
 * from the arguments, sets the labels, and picks the lost or stolen layout by comparing
 * newTagStatus with the translated "tags_report_lost" text; only the matching switch is shown.
 * Each switch listener stores its checked state and calls updateContinueButton. onCreateView logs
 * an analytics screen for the chosen case, and onResume pops this screen once
 * BaseTagsFragment.lostStolenVerified is set.
 */
package unnamed

import unnamed.ActionClickListener as ContinueClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.tags.Transponder
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale
import com.google.firebase.crashlytics.FirebaseCrashlytics

class VerifyLostOrStolenTagFragment : BaseTagsFragment() {
    lateinit var btnContinue: CMButton
    lateinit var verifyLostSwitch: CMSwitch
    lateinit var verifyStolenSwitch: CMSwitch
    lateinit var txtTagNumValue: CMTextView
    lateinit var txtStatusValue: CMTextView
    lateinit var txtNewStatusValue: CMTextView
    lateinit var txtFeeValue: CMTextView
    lateinit var txt_note: CMTextView

    /**
     * Read from "isReqRplacement"; null when the fragment has no arguments.
     */
    @JvmField var isReplacementRequested: Boolean? = null
    @JvmField var transponder: Transponder? = null
    /**
     * Changed only by the switch listeners, so they stay false until a switch is toggled.
     */
    var isLostChecked = false
    var isStolenChecked = false
    var newTagStatus: String? = null
    var tagStatus: String? = null
    lateinit var stolenLayout: LinearLayout
    lateinit var lostLayout: LinearLayout

    // Continue is enabled once either switch is checked
    fun updateContinueButton() {
        // Example: lost switch on and stolen switch off still enables Continue, because either one
        // is enough.
        if (isLostChecked || isStolenChecked) {
            btnContinue.enable()
        } else {
            btnContinue.disable()
        }
    }

    override fun getResourceId(): Int = R.layout.fragment_verify_lost_or_stolen_tag

    override fun init(view: View) {
        transponder = arguments?.getParcelable("tags")
        newTagStatus = arguments?.getString("newTagStatus")
        isReplacementRequested = arguments?.getBoolean("isReqRplacement")
        this.tagStatus = arguments?.getString("tagStatus")

        val createLostTag = view.findViewById<CMTextView>(R.id.toolbar_title)
        // Initial toolbar title. A null translations object gives an empty string. Both branches
        // at the end of init replace this text.
        createLostTag?.text = StringResources.translations?.optString("tags_verify_lost_tag") ?: ""

        // Init Views
        txtTagNumValue = view.findViewById(R.id.txt_tag_num_value)
        txtStatusValue = view.findViewById(R.id.txt_status_value)
        txtNewStatusValue = view.findViewById(R.id.txt_new_status_value)
        txtFeeValue = view.findViewById(R.id.txt_fee_value)
        txt_note = view.findViewById(R.id.txt_note)
        btnContinue = view.findViewById(R.id.btn_continue)
        verifyLostSwitch = view.findViewById(R.id.switch_verify_lost_switch)
        verifyStolenSwitch = view.findViewById(R.id.switch_verify_stolen_switch)
        stolenLayout = view.findViewById(R.id.stolen_layout)
        lostLayout = view.findViewById(R.id.lost_layout)

        // Translations
        (ViewLabelUtils.setTextAndFind(
            "global_fee",
            ViewLabelUtils.setTextAndFind(
                "global_fee",
                ViewLabelUtils.setTextAndFind(
                    "tags_lost",
                    ViewLabelUtils.setTextAndFind(
                        "tags_new_status",
                        ViewLabelUtils.setTextAndFind(
                            "tags_active",
                            ViewLabelUtils.setTextAndFind(
                                "global_tags_status",
                                ViewLabelUtils.setTextAndFind(
                                    "global_tag_number",
                                    ViewLabelUtils.setTextAndFind(
                                        "tags_verify_lost_tag_desc",
                                        view.findViewById<CMTextView>(R.id.txt_type),
                                        view,
                                        R.id.txt_tag_number
                                    ) as CMTextView, view, R.id.txt_status
                                ) as CMTextView, view, R.id.txt_status_value
                            ) as CMTextView, view, R.id.txt_new_status
                        ) as CMTextView, view, R.id.txt_new_status_value
                    ) as CMTextView, view, R.id.txt_fee
                ) as CMTextView, view, R.id.txt_fee_value
            ) as CMTextView, view, R.id.switch_verify_lost_switch
        ) as CMSwitch).text = StringResources.translate("tags_verify_lost_switch")

        // The stolen switch's label is set on its own, looked up by id, outside the chain above.
        view.findViewById<CMSwitch>(R.id.switch_verify_stolen_switch).text =
            StringResources.translate("tags_verify_stolen_switch")
        btnContinue.text = StringResources.translate("global_continue")

        // These lines run after the translation chain above, so the text left on the tag number,
        // status value and fee value views comes from the arguments here.
        txtTagNumValue.text = transponder?.transponderNo
        txtStatusValue.text = tagStatus
        txtFeeValue.text = AppUtils.formatFee(transponder?.basePrice)

        // Listeners
        verifyLostSwitch.setOnCheckedChangeListener { _, isChecked ->
            isLostChecked = isChecked
            // stateDescription gives accessibility services a spoken On or Off for the switch.
            verifyLostSwitch.stateDescription = if (isChecked) "On" else "Off"
            updateContinueButton()
        }

        verifyStolenSwitch.setOnCheckedChangeListener { _, isChecked ->
            isStolenChecked = isChecked
            verifyStolenSwitch.stateDescription = if (isChecked) "On" else "Off"
            updateContinueButton()
        }

        // Change listeners fire only on later toggles, so the initial descriptions are set here
        // from each switch's current state.
        verifyLostSwitch.let { lostSwitch ->
            lostSwitch.stateDescription = if (lostSwitch.isChecked) "On" else "Off"
        }
        verifyStolenSwitch.let { stolenSwitch ->
            stolenSwitch.stateDescription = if (stolenSwitch.isChecked) "On" else "Off"
        }

        btnContinue.setOnClickListener(ContinueClickListener(20, this))
        // Sets Continue's starting state. While both flags still hold their initial false,
        // Continue starts disabled.
        updateContinueButton()

        // Load Content Based on Lost Tag or Stolen Tag
        // If User is Reporting Tag as Lost,
        if (newTagStatus.equals(
                StringResources.translate("tags_report_lost"),
                false
            )
        ) {
            // Reached only on an exact, case-sensitive match with the translated
            // "tags_report_lost" text. This branch shows the lost switch and layout and hides the
            // stolen ones.
            txtNewStatusValue.text =
                StringResources.translate("tags_lost").uppercase(Locale.ROOT)
            createLostTag.text = StringResources.translate("tags_verify_lost_tag")
            ViewLabelUtils.setText("tags_lost_note", txt_note)
            verifyLostSwitch.visibility = View.VISIBLE
            verifyStolenSwitch.visibility = View.GONE
            lostLayout.visibility = View.VISIBLE
            stolenLayout.visibility = View.GONE
        } else {
            // Any newTagStatus that doesn't match exactly lands here, including the lost text in a
            // different case. This branch shows the stolen switch and layout.
            txtNewStatusValue.text = StringResources.translate("tags_stolen").uppercase(Locale.ROOT)
            createLostTag.text = StringResources.translate("tags_verify_stolen_tag")
            ViewLabelUtils.setText("tags_stolen_note", txt_note)
            verifyLostSwitch.visibility = View.GONE
            verifyStolenSwitch.visibility = View.VISIBLE
            lostLayout.visibility = View.GONE
            stolenLayout.visibility = View.VISIBLE
        }

    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        super.onCreateView(layoutInflater, viewGroup, bundle)
        val newTagStatus = newTagStatus

        // Same lost/stolen test as in init, but against optString with an empty-string fallback.
        // The result is the screen and event name "verify_report_lost" or "verify_stolen_tag".
        val verifyStatus =
            if (newTagStatus.equals(
                    StringResources.translations?.optString("tags_report_lost") ?: "",
                    false
                )
            ) "verify_report_lost" else "verify_stolen_tag"

        // Analytics
        val activity = mActivity
        // activity!! throws if mActivity is null at this point.
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        val serviceId = AppConfig.serviceId
        // The ServiceId key is set only when the service id has text.
        if (!serviceId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        }
        analytics.setCurrentScreen(activity, verifyStatus, null)
        analytics.logEvent(verifyStatus, null)

        return view1
    }

    override fun onResume() {
        super.onResume();
        // lostStolenVerified lives on BaseTagsFragment. When it is set, resuming this screen pops
        // the top back-stack entry instead of showing the screen again. With no fragmentManager,
        // nothing happens.
        if(BaseTagsFragment.lostStolenVerified)
        {
            fragmentManager?.popBackStack();
        }
    }


}
