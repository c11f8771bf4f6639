/*
 * Builds the close-account screen and switches it to a closed-account confirmation once closing
 * succeeds. onCreate loads the closing reasons, init hands them to the reason drop-down, labels
 * the views, links the terms phrase in the description and reads the close link and violation
 * figures from the application instance. onStart attaches the drop-down listener, so it relies on
 * init having already bound the drop-down. The close button only enables when
 * updateCloseButtonState finds canClose set together with messageOptional or hasOpenViolations.
 * onCloseAccountPresented hides the form panels, shows the closed-account panel and logs the
 * confirmation screen.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.closeaccount.CloseAccountModel
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.LinkedHashMap
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CloseAccountFragment : CloseAccountBaseFragment() {

    lateinit var llCloseAccountInfo: LinearLayout
    lateinit var llCloseAccountWarning: LinearLayout
    lateinit var llAccountClosedInfo: LinearLayout
    lateinit var dropdownReasonForClosingAccount: CMDropDownView
    lateinit var btnCloseAccount: CMButton
    lateinit var btnOk: CMButton
    lateinit var etMessage: CMTextInput

    lateinit var reasonForClosingAccountList: LinkedHashMap<String, String>
    /**
     * Starts false, so the close button stays disabled until something outside this file sets it
     * and calls updateCloseButtonState.
     */
    @JvmField var canClose: Boolean = false

    lateinit var toolbarBack: ImageView

    /**
     * Assigned in every path of init, falling back to an empty string, so later reads never hit an
     * uninitialised lateinit.
     */
    lateinit var closeAccountLink: String
    lateinit var openViolCount: String
    lateinit var violationsBalance: String
    /**
     * A second way to enable the close button when the message is not optional; it is only read
     * here, in updateCloseButtonState.
     */
    @JvmField var hasOpenViolations = false
    /** Set by the reason drop-down: the message may stay empty unless the reason is "other". */
    @JvmField var messageOptional = true

    override fun getResourceId(): Int {
        return R.layout.fragment_close_account
    }

    /**
     * The reason list must exist before init passes it to the drop-down with setHashMap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // reasons for closing come from the dynamic page data
        reasonForClosingAccountList = AppUtils.toLinkedHashMap(DropDownData.dynamicPageLoad?.accountCloseReasonList)
    }

    override fun onStart() {
        super.onStart()
        // The listener receives this fragment; the lateinit drop-down must already be bound by
        // init, or this access throws.
        dropdownReasonForClosingAccount.setDropDownItemSelectListener(DropDownSelectListener(15, this))
    }

    override fun init(view: View) {
        toolbarBack = ViewLabelUtils.findView<ImageView>(view, R.id.back)
        
        view.findViewById<CMTextView>(R.id.toolbar_title)?.text =
            StringResources.stringsJson?.optString("settings_close_my_account") ?: ""

        llCloseAccountInfo = view.findViewById(R.id.ll_close_account_info)
        llCloseAccountWarning = view.findViewById(R.id.ll_close_account_warning)
        llAccountClosedInfo = view.findViewById(R.id.ll_account_closed_info)
        dropdownReasonForClosingAccount = view.findViewById(R.id.dd_reason_for_closing_account)
        etMessage = view.findViewById(R.id.et_close_account_message)
        btnCloseAccount = view.findViewById(R.id.btn_close_my_account)
        btnOk = view.findViewById(R.id.btn_ok)

        // All three buttons share one listener class, and the integer argument is the only thing
        // that tells them apart; the description text uses 3 further down.
        view.findViewById<View>(R.id.btn_continue).setOnClickListener(CloseAccountClickListener(this, 0))
        btnCloseAccount.setOnClickListener(CloseAccountClickListener(this, 1))
        btnOk.setOnClickListener(CloseAccountClickListener(this, 2))

        dropdownReasonForClosingAccount.setHashMap(reasonForClosingAccountList)

        (ViewUtils.setFormattedTextAndFind(
            "close_account_warning_points",
            0,
            ViewUtils.setTextAndFind(
                "close_account_warning_updated",
                ViewLabelUtils.setTextAndFind(
                    "global_continue",
                    view.findViewById<CMButton>(R.id.btn_continue),
                    view,
                    R.id.txt_close_account_warning
                ) as CMTextView,
                view,
                R.id.txt_close_account_points
            ) as CMTextView,
            view,
            R.id.dd_reason_for_closing_account
        ) as CMDropDownView).setLabel(StringResources.getString("close_account_reason_for_closing"))

        // Each helper writes a string key into the view it is given and returns the view found
        // under the id, as the casts show, so in nested calls the innermost view is labelled first
        // and its id's view becomes the next target.
        val txtClosedAccountInfo = ViewLabelUtils.setTextAndFind(
            "settings_close_my_account",
            view.findViewById<CMButton>(R.id.btn_close_my_account),
            view,
            R.id.txt_closed_account_info
        ) as CMTextView

        val txtClosedAccountDesc = ViewUtils.setTextAndFind(
            "close_account_info_for_closed_account",
            txtClosedAccountInfo,
            view,
            R.id.txt_closed_account_desc
        ) as CMTextView

        (ViewUtils.setStyledTextAndFind(
            "close_account_by_mail_address",
            ViewUtils.setTextAndFind(
                "close_account_by_mail",
                ViewUtils.setStyledTextAndFind(
                    "close_account_description_for_closed_account",
                    txtClosedAccountDesc,
                    view,
                    R.id.txt_by_mail
                ) as CMTextView,
                view,
                R.id.txt_by_mail_address
            ) as CMTextView,
            view,
            R.id.txt_by_mail_address
        ) as CMTextView).apply {
            // Built from the same key as the visible text; the styled result is flattened to a
            // plain string before being made speakable.
            val contentDesc: String =
                AccessibilityUtils.toSpeakableText(AppUtils.toStyledText(StringResources.getString("close_account_by_mail_address")).toString())
            contentDescription = contentDesc
        }
        (ViewUtils.setStyledTextAndFind(
            "close_account_str_in_person_address",
            ViewUtils.setTextAndFind(
                "close_account_in_person",
                view.findViewById<CMTextView>(R.id.txt_in_person),
                view,
                R.id.txt_in_person_address
            ) as CMTextView,
            view,
            R.id.txt_in_person_address
        ) as CMTextView).apply {
            // Same spoken-description treatment as the mail address, using the in-person address
            // key.
            contentDescription =
                AccessibilityUtils.toSpeakableText(AppUtils.toStyledText(StringResources.getString("close_account_str_in_person_address")).toString())
        }

        // OK button text and message input label
        (ViewLabelUtils.setTextAndFind(
            "global_ok",
            view.findViewById<CMButton>(R.id.btn_ok),
            view,
            R.id.et_close_account_message
        ) as CMTextInput).setLabel(StringResources.getString("close_account_reason_optional"))

        // link the terms and conditions inside the close account description
        val termsAndCondition = StringResources.getString("global_terms_conditions")
        // Styled description wrapped in a SpannableString so spans can be added over part of its
        // text.
        val spannableDesc = SpannableString(AppUtils.toStyledText(StringResources.getString("close_account_description")))
        // If the translated description does not contain the terms phrase, nothing is linked and
        // the plain description is set instead.
        if (spannableDesc.contains(termsAndCondition)) {
            val clickableSpan: ClickableSpan = LinkSpan(1, this@CloseAccountFragment)
            // Only the first occurrence is linked; for "Read the Terms & Conditions" and the
            // phrase "Terms & Conditions", start is 9 and end is 27.
            val start = spannableDesc.indexOf(termsAndCondition)
            val end = start + termsAndCondition.length
            spannableDesc.setSpan(
                clickableSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableDesc.setSpan(
                UnderlineSpan(),
                start,
                end,
                0
            )
            spannableDesc.setSpan(
                ForegroundColorSpan(Color.BLUE),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val txtCloseAccountDesc: CMTextView = view.findViewById(R.id.txt_close_account_desc)
            txtCloseAccountDesc.text = spannableDesc
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; a
            // highlight colour of 0 is transparent, so tapping shows no press highlight.
            txtCloseAccountDesc.movementMethod = LinkMovementMethod.getInstance()
            txtCloseAccountDesc.highlightColor = 0
            AccessibilityUtils.setupLinkAccessibility(txtCloseAccountDesc)
            // Taps elsewhere on the description go to listener 3, separate from the link span.
            txtCloseAccountDesc.setOnClickListener(CloseAccountClickListener(this, 3))
        } else {
            ViewLabelUtils.setText("close_account_description", view.findViewById<CMTextView>(R.id.txt_close_account_desc))
        }

        // apply fetched profile and account settings if available
        if (mActivity?.applicationInstance?.profilePresentation != null) {
            // Entered when the profile presentation is present, so the profile read two lines
            // below came through the same null check.
            val accountSettings: AccountSettingModel.PresentationModel? = mActivity?.applicationInstance?.accountSettingPresentation
            closeAccountLink = accountSettings?.closeAccountLink ?: ""
            val profile: ProfileModel.PresentationModel? = mActivity?.applicationInstance?.profilePresentation
            openViolCount = profile!!.openViolCount ?: ""
            violationsBalance = profile.volationsBalance ?: ""
        } else {
            // Without a profile, violation figures become empty strings while the close link still
            // comes from the account settings.
            closeAccountLink = mActivity?.applicationInstance?.accountSettingPresentation?.closeAccountLink ?: ""
            openViolCount = ""
            violationsBalance = ""
        }

        // The button state is recomputed only after the close link and violation values have been
        // assigned.
        if (closeAccountLink == "true") {
            updateCloseButtonState()
        } else {
            updateCloseButtonState()
        }

        // watch the message input
        etMessage.editText.addTextChangedListener(SharedTextWatcher(2, this))
    }

    /**
     * After closing, both form panels are gone and only the closed-account panel is visible;
     * INVISIBLE keeps the back icon's space in the toolbar while hiding it.
     */
    override fun onCloseAccountPresented(model: CloseAccountModel.PresentationModel) {
        // show the account closed view
        llCloseAccountInfo.visibility = View.GONE
        llCloseAccountWarning.visibility = View.GONE
        llAccountClosedInfo.visibility = View.VISIBLE
        toolbarBack.visibility = View.INVISIBLE

        // Throws if the fragment is no longer attached to an activity when the result arrives.
        val activity = mActivity!!
        // analytics for the close account confirmation screen
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        // The crash-report ServiceId key is written only for a non-empty service id.
        if (!AppConfig.serviceId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        }
        firebaseAnalytics.setCurrentScreen(activity, "close_my_account_confirmation", null)
        firebaseAnalytics.logEvent("close_my_account_confirmation", null)
    }

    /**
     * Example: canClose true, messageOptional false and hasOpenViolations false leave the button
     * disabled; setting hasOpenViolations to true enables it; while canClose is false it stays
     * disabled whatever the other two are.
     */
    fun updateCloseButtonState() {
        if (canClose && (messageOptional || hasOpenViolations)) {
            btnCloseAccount.enable()
        } else {
            btnCloseAccount.disable()
        }
    }
}
