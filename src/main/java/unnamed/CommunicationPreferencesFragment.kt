/*
 * Shows and edits a user's communication preferences. onCreate picks the statement-delivery
 * options by account type and reads the saved push-notification flag, and init uses both to fill
 * the switches and dropdown from the fragment arguments. init also builds the tappable link text
 * and attaches the switch, click and dropdown listeners, handing this fragment to each of them.
 * onAddressValidationSuccess copies the current switch and dropdown state into the shared account
 * settings object and writes the push switch back to the same preferences file. openTermsOfUse
 * logs an analytics event and opens the messages terms screen.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.userprofile.CommunicationPreference
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Most view fields are lateinit and are filled only in init, so nothing may read them before init
 * has bound the layout.
 */
class CommunicationPreferencesFragment : ProfileBaseFragment() {
    lateinit var mailSwitchInfo: CMSwitch
    lateinit var eMailSwitchInfo: CMSwitch
    lateinit var textSwitchInfo: CMSwitch
    lateinit var switchNotificationsInfo: CMSwitch
    lateinit var btnSave: CMButton
    lateinit var stmtDeliveryDD: CMDropDownView
    lateinit var switchText: CMSwitch
    lateinit var switchEmail: CMSwitch
    lateinit var switchSurvey: CMSwitch
    @JvmField var txtTollReceipt: CMTextView? = null
    lateinit var switchTollReceipt: CMSwitch
    private lateinit var txtOptOut: CMTextView
    private lateinit var btnResetAll: CMButton
    private lateinit var txtResetNotifications: CMTextView
    private lateinit var resetPushNotifications: CMTextView
    private lateinit var tvMessagesTermsClick: CMTextView
    lateinit var switchNotificationsDevice: CMSwitch
    /**
     * Filled in onCreate and handed to the dropdown in init; if init ran first, reading this
     * lateinit field would throw UninitializedPropertyAccessException.
     */
    private lateinit var stmtDeliveryList: LinkedHashMap<String, String>
    @JvmField var cellPhone: String? = null
    @JvmField var emailAddress: String? = null

    /**
     * Filled in init from the argument list and passed as a whole to the account settings object
     * in onAddressValidationSuccess.
     */
    @JvmField val communicationPreferences = ArrayList<CommunicationPreference>()
    /**
     * Together with the next three fields, this keeps only the flags of the last entry read from
     * the argument list.
     */
    private var smsFlag: String? = null
    private var emailFlag: String? = null
    private var pushNotFlag: String? = null
    private var mailFlag: String? = null
    /**
     * Holds the argument as text, so a missing argument becomes the four-letter string "null"
     * rather than an empty value.
     */
    private var pushOptInCount: String = ""
    /**
     * Set to "on" or "off" in onCreate from the saved boolean; init uses it to set the device push
     * switch.
     */
    @JvmField var pushNotificationEnabled: String? = null

    /**
     * Maps each switch to "on" or "off" and stores it, with the dropdown value and the preference
     * list, on the account settings object; any null in the activity chain throws
     * NullPointerException before later fields are written.
     */
    override fun onAddressValidationSuccess() {
            (mActivity?.applicationInstance?.accountSettingPresentation
                ?: throw NullPointerException()).smsOption = if (switchText.isChecked) "on" else "off"
            (mActivity?.applicationInstance?.accountSettingPresentation
                ?: throw NullPointerException()).emailOption = if (switchEmail.isChecked) "on" else "off"
            (mActivity?.applicationInstance?.accountSettingPresentation
                ?: throw NullPointerException()).pusNotificationOption =
                if (switchNotificationsDevice.isChecked) "on" else "off"
            (mActivity?.applicationInstance?.accountSettingPresentation ?: throw NullPointerException()).deliveryType =
                stmtDeliveryDD.selectedValue
            (mActivity?.applicationInstance?.accountSettingPresentation
                ?: throw NullPointerException()).surveyOption = if (switchSurvey.isChecked) "on" else "off"
            (mActivity?.applicationInstance?.accountSettingPresentation ?: throw NullPointerException()).tollReceiptFlag =
                if (switchTollReceipt.isChecked) "on" else "off"
            (mActivity?.applicationInstance?.accountSettingPresentation
                ?: throw NullPointerException()).communicationPreferences = communicationPreferences
            (mActivity?.applicationInstance?.accountSettingPresentation ?: throw NullPointerException()).tollReceiptFlag =
                if (switchTollReceipt.isChecked) "on" else "off"
            // The push flag is persisted so that a later onCreate reads the value the user just
            // confirmed.
            val context: Context = mActivity ?: throw NullPointerException()
            val pushEnabled = switchNotificationsDevice.isChecked
            val editor = context.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).edit()
            editor.putBoolean("is_push_notification_enabled", pushEnabled)
            // commit writes synchronously, so the value is on disk before this method returns; its
            // success result is not checked.
            editor.commit()
    }

    override fun getResourceId(): Int =
        R.layout.fragment_communication_preferences

    /**
     * Binds the views, builds the link texts, loads initial state from the arguments, then
     * attaches listeners and labels.
     */
    override fun init(view: View) {
        view.findViewById<CMTextView?>(R.id.toolbar_title)?.text = StringResources.getString("settings_communication_preferences")
        mailSwitchInfo = view.findViewById(R.id.switch_mail)
        eMailSwitchInfo = view.findViewById(R.id.switch_email_info)
        textSwitchInfo = view.findViewById(R.id.switch_text_info)
        switchNotificationsInfo = view.findViewById(R.id.switch_push_notifications_info)
        stmtDeliveryDD = view.findViewById(R.id.dd_statement_delivery)
        switchText = view.findViewById(R.id.switch_text)
        switchEmail = view.findViewById(R.id.switch_email)
        switchSurvey = view.findViewById(R.id.switch_survey)
        switchTollReceipt = view.findViewById(R.id.switch_toll_receipt)
        switchNotificationsDevice = view.findViewById(R.id.switch_push_notifications)
        tvMessagesTermsClick = view.findViewById(R.id.tv_messages_terms_of_use_click)
        btnSave = view.findViewById(R.id.btn_save)
        txtTollReceipt = view.findViewById(R.id.txt_toll_receipt)
        txtOptOut = view.findViewById(R.id.txt_opt_out)

        btnResetAll = view.findViewById(R.id.btn_reset_all)
        txtResetNotifications = view.findViewById(R.id.txt_reset_notifications)
        resetPushNotifications = view.findViewById(R.id.reset_push_notifications)

        // Finds the click-here phrase inside the messages terms text so that only that phrase is
        // styled and made tappable.
        val spannableString = SpannableString(AppUtils.toSpanned(StringResources.getString("terms_use_messages_alerts")))
        val termsSpan = TermsLinkSpan(this, 0)
        // indexOf returns -1 when the click-here text is absent; then no span is set.
        val messages: Int = spannableString.indexOf(StringResources.getString("ezpass_click_here"))
        // Computed even when the phrase is absent, but used only inside the guard below; for
        // example, a phrase of length 10 at index 20 gives spans over 20 to 30.
        val messagesEnd = messages + StringResources.getString("ezpass_click_here").length
        // SPAN_INCLUSIVE_INCLUSIVE on the color and bold spans lets text inserted at either edge
        // take the style; the click span uses exclusive bounds.
        if (messages >= 0) {
        spannableString.setSpan(
            ForegroundColorSpan(mActivity?.getColor(R.color.colorSky) ?: throw NullPointerException()),
            messages,
            messagesEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), messages, messagesEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(termsSpan, messages, messagesEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The same view is looked up again here; it is the view already held in
        // tvMessagesTermsClick.
        view.findViewById<CMTextView>(R.id.tv_messages_terms_of_use_click).text = spannableString
        // LinkMovementMethod makes the text view forward touches to the spans set on its text.
        view.findViewById<CMTextView>(R.id.tv_messages_terms_of_use_click).movementMethod = LinkMovementMethod.getInstance()
        // A plain string is used for the content description, so screen readers get the words
        // without any span data.
        view.findViewById<CMTextView>(R.id.tv_messages_terms_of_use_click).contentDescription =
            spannableString.toString()

        // The reset text is parsed as HTML in legacy mode, and the phrase search below is
        // case-sensitive.
        val spannableStringReset = SpannableString(Html.fromHtml(StringResources.getString("reset_all"),Html.FROM_HTML_MODE_LEGACY))
        if (spannableStringReset.contains(StringResources.getString("ezpass_click_here"), false)) {
            val resetTermsSpan = TermsLinkSpan(this, 1)
            // indexOf from 0 returns the first occurrence, so when the phrase appears twice only
            // the first one gets the link, underline and color.
            spannableStringReset.setSpan(
                resetTermsSpan, spannableStringReset.indexOf(
                    StringResources.getString("ezpass_click_here"), 0, false
                ), spannableStringReset.indexOf(
                    StringResources.getString("ezpass_click_here"), 0, false
                ) + StringResources.getString("ezpass_click_here").length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringReset.setSpan(
                UnderlineSpan(),
                spannableStringReset.indexOf(
                    StringResources.getString("ezpass_click_here"),
                    0,
                    false
                ),
                spannableStringReset.indexOf(
                    StringResources.getString("ezpass_click_here"), 0, false
                ) + StringResources.getString("ezpass_click_here").length,
                0
            )
            spannableStringReset.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.colorSky)),
                spannableStringReset.indexOf(
                    StringResources.getString("ezpass_click_here"), 0, false
                ),
                spannableStringReset.indexOf(
                    StringResources.getString("ezpass_click_here"),
                    0,
                    false
                ) + StringResources.getString("ezpass_click_here").length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            resetPushNotifications.text = spannableStringReset
            resetPushNotifications.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight removes the colored flash that would otherwise show over the
            // tapped link.
            resetPushNotifications.highlightColor = Color.TRANSPARENT
        } else {
            // Without the phrase, the text is shown without any link styling or movement method.
            resetPushNotifications.text = spannableStringReset
        }
        resetPushNotifications.contentDescription = spannableStringReset.toString()

        val args = arguments

        // Relies on onCreate having already built stmtDeliveryList.
        stmtDeliveryDD.setHashMap(stmtDeliveryList)

        // Each switch is checked only when its argument equals "on" in any case; a missing
        // argument or missing bundle leaves it unchecked.
        switchText.isChecked =
            args?.getString("smsOption")?.equals("on", ignoreCase = true) == true
        switchTollReceipt.isChecked =
            args?.getString("tollReceiptNotification")?.equals("on", true)
                ?: false
        switchEmail.isChecked =
            args?.getString("emailOption")?.equals("on", ignoreCase = true) == true
        switchSurvey.isChecked =
            args?.getString("surveyOption")?.equals("on", ignoreCase = true) == true
        // The device push switch comes from the saved preference, not from the arguments.
        switchNotificationsDevice.isChecked =
            pushNotificationEnabled?.equals("on", ignoreCase = true) == true
        switchTollReceipt.isChecked =
            args?.getString("tollReceiptNotification")?.equals("on", true)
                ?: false

        // This list drives the four informational switches below; when it is null the whole block
        // is skipped.
        val com = args?.getParcelableArrayList<CommunicationPreference>("communicationPreferences")
        pushOptInCount = args?.getString("pushOptInCount").toString()

        // A missing count shows up here as the string "null", and then both reset views keep their
        // layout visibility.
        if (pushOptInCount != "null") {

            // The reset views appear only for counts above 1; for example, "2" shows them, while
            // "1" or "0" hides them.
            if (pushOptInCount.toInt() > 1) {
                txtResetNotifications.visibility = View.VISIBLE
                resetPushNotifications.visibility = View.VISIBLE
            } else {
                txtResetNotifications.visibility = View.GONE
                resetPushNotifications.visibility = View.GONE
            }
        }
        // An empty list still enters this block: the loop runs zero times, all four flags stay
        // null, and every informational switch ends up unchecked.
        com?.size?.let {
            for (i: Int in 0..<it) {
                mailFlag = com[i].mailFlag
                emailFlag = com[i].emailFlag
                smsFlag = com[i].smsFlag
                pushNotFlag = com[i].pushNotFlag
                communicationPreferences.add(com[i])
            }

            // The match is case-sensitive, so only an exact "Y" turns a switch on; "y", "N" and
            // null all leave it off.
            mailSwitchInfo.isChecked = mailFlag.equals("Y", false)
            eMailSwitchInfo.isChecked = emailFlag.equals("Y", false)
            textSwitchInfo.isChecked = smsFlag.equals("Y", false)
            // The informational text switch can be changed only while the main text switch is on,
            // and the push info and toll receipt switches only while device push is on.
            textSwitchInfo.isEnabled = switchText.isChecked
            switchNotificationsInfo.isChecked = pushNotFlag.equals("Y", false)
            switchNotificationsInfo.isEnabled = switchNotificationsDevice.isChecked
            switchTollReceipt.isEnabled = switchNotificationsDevice.isChecked
            // The toll receipt label turns grey together with its switch being disabled, so both
            // always show the same state.
            if (switchNotificationsDevice.isChecked) {
                txtTollReceipt?.setTextColor(mActivity?.getColor(R.color.colorBlack) ?: throw NullPointerException())
            } else {
                txtTollReceipt?.setTextColor(mActivity?.getColor(R.color.colorGreyLight) ?: throw NullPointerException())
            }
        }

        cellPhone = args?.getString("cellPhone")
        emailAddress = args?.getString("emailAddress")
        // Runs after the flag block, so a missing or empty email address overrides any stored
        // email flag and also locks the statement delivery dropdown.
        if ((emailAddress?.length ?: 0) <= 0) {

            eMailSwitchInfo.isChecked = false
            switchEmail.isChecked = false
            stmtDeliveryDD.disable()
        }
        // With no phone number, both text switches are forced off; the dropdown stays unchanged in
        // this case.
        if ((cellPhone?.length ?: 0) <= 0) {

            textSwitchInfo.isChecked = false
            switchText.isChecked = false
        }

        // The dropdown keeps its default selection unless the arguments supply a delivery type.
        if (args?.getString("deliveryType") != null) {
            stmtDeliveryDD.setSelectedValue(args.getString("deliveryType")!!)
        }
        // Listeners are attached only after all initial isChecked values are set, so that setup is
        // not passed on to them.
        switchEmail.also { it.setOnCheckedChangeListener(SettingsSwitchListener(this)) }
        switchText.also { it.setOnCheckedChangeListener(SettingsSwitchListener(this)) }
        switchSurvey.also { it.setOnCheckedChangeListener(SettingsSwitchListener(this)) }
        mailSwitchInfo.also { it.setOnCheckedChangeListener(SettingsSwitchListener(this)) }
        eMailSwitchInfo.also { it.setOnCheckedChangeListener(SettingsSwitchListener(this)) }
        textSwitchInfo.also { it.setOnCheckedChangeListener(SettingsSwitchListener(this)) }
        switchNotificationsDevice.also {
            it.setOnCheckedChangeListener(
                SettingsSwitchListener(this)
            )
        }
        switchNotificationsInfo.also {
            it.setOnCheckedChangeListener(
                SettingsSwitchListener(
                    this
                )
            )
        }
        switchTollReceipt.also { it.setOnCheckedChangeListener(SettingsSwitchListener(this)) }

        // Codes 0 and 1 select the terms and save actions; the reset text below uses code 2.
        tvMessagesTermsClick.also { it.setOnClickListener(CommunicationPrefsClickListener(this, 0)) }
        btnSave.also { it.setOnClickListener(CommunicationPrefsClickListener(this, 1)) }

        stmtDeliveryDD.setDropDownItemSelectListener(DispatchHolder(18, this))
        // Labels are filled from StringResources at runtime rather than taken from the layout.
        view.findViewById<CMTextView>(R.id.txt_informational).text =
            StringResources.getString("profile_informational")
        view.findViewById<CMTextView>(R.id.txt_informational_desc).text =
            StringResources.getString("profile_informational_desc")
        view.findViewById<CMSwitch>(R.id.switch_mail).text =
            StringResources.getString("profile_mail")
        view.findViewById<CMSwitch>(R.id.switch_email_info).text =
            StringResources.getString("global_email")
        view.findViewById<CMSwitch>(R.id.switch_text_info).text =
            StringResources.getString("profile_text")
        view.findViewById<CMSwitch>(R.id.switch_push_notifications_info).text =
            StringResources.getString("profile_push_notifications")

        view.findViewById<CMButton>(R.id.btn_save).text =
            StringResources.getString("global_save")
        view.findViewById<CMTextView>(R.id.txt_push_notifications).text =
            StringResources.getString("profile_push_notifications")
        // The description is parsed from HTML for display, while the content description uses its
        // plain text.
        view.findViewById<CMSwitch>(R.id.switch_push_notifications).text =
            Html.fromHtml(StringResources.getString("profile_push_notifications_desc"),Html.FROM_HTML_MODE_LEGACY)
        view.findViewById<CMSwitch>(R.id.switch_push_notifications).contentDescription =
            (Html.fromHtml(StringResources.getString("profile_push_notifications_desc"),Html.FROM_HTML_MODE_LEGACY)).toString()
        view.findViewById<CMTextView>(R.id.txt_email).text =
            StringResources.getString("global_email")
        view.findViewById<CMSwitch>(R.id.switch_email).text =
            Html.fromHtml(StringResources.getString("profile_email_desc"),Html.FROM_HTML_MODE_LEGACY)
        view.findViewById<CMSwitch>(R.id.switch_email).contentDescription =
            (Html.fromHtml(StringResources.getString("profile_email_desc"),Html.FROM_HTML_MODE_LEGACY)).toString()
        view.findViewById<CMTextView>(R.id.txt_text).text =
            StringResources.getString("profile_text")
        view.findViewById<CMSwitch>(R.id.switch_text).contentDescription =
            (StringResources.getString("sign_up_messages_alerts")).toString()
        view.findViewById<CMTextView>(R.id.txt_survey).text =
            StringResources.getString("profile_survey")
        txtTollReceipt?.text =
            StringResources.getString("toll_receipt_notifications")
        view.findViewById<CMSwitch>(R.id.switch_survey).text =
            Html.fromHtml(StringResources.getString("profile_survey_desc"),Html.FROM_HTML_MODE_LEGACY)
        view.findViewById<CMSwitch>(R.id.switch_survey).text =
            AppUtils.toSpanned(StringResources.getString("profile_survey_desc"))
        view.findViewById<CMSwitch>(R.id.switch_survey).contentDescription =
            AppUtils.toSpanned(StringResources.getString("profile_survey_desc")).toString()
        view.findViewById<CMSwitch>(R.id.switch_toll_receipt).text = AppUtils.toSpanned(StringResources.getString("toll_receipt_descripition"))
        view.findViewById<CMSwitch>(R.id.switch_toll_receipt).contentDescription = AppUtils.toSpanned(StringResources.getString("toll_receipt_descripition")).toString()
        view.findViewById<CMTextView>(R.id.txt_toll_receipt_hint).text =
            StringResources.getString("toll_receipt_hint")
        stmtDeliveryDD.label = StringResources.getString("profile_statement_delivery")
        txtOptOut.text = StringResources.getString("opt_out_all_previous_device")
        btnResetAll.text = StringResources.getString("reset_all")
        txtResetNotifications.text = StringResources.getString("opt_out_all_previous_device")

        // The dropdown is disabled when the feature flag string is long enough and its character
        // at the STATEMENTS_OPTIONS_UPDATE index is not '1', or when statementDeliveryLocked is
        // "Y" in any case. For example, with that index at 1 and flags "101", the character is
        // '0', so the dropdown is disabled. A shorter string gives null from takeIf, and then only
        // the lock setting decides.
        if ((AccessibilityUtils.featureFlags
                ?.takeIf { it.length > FeatureFlag.STATEMENTS_OPTIONS_UPDATE.value }
                ?.let { it[FeatureFlag.STATEMENTS_OPTIONS_UPDATE.value] != '1' } == true) || ("Y".equals(
                AppConfig.statementDeliveryLocked, true
            ))
        ) stmtDeliveryDD.disable()

        mailSwitchInfo.setSmallerTouchTarget()
        eMailSwitchInfo.setSmallerTouchTarget()
        textSwitchInfo.setSmallerTouchTarget()
        switchNotificationsInfo.setSmallerTouchTarget()
        switchText.setSmallerTouchTarget()
        switchEmail.setSmallerTouchTarget()
        switchSurvey.setSmallerTouchTarget()
        switchTollReceipt.setSmallerTouchTarget()
        switchNotificationsDevice.setSmallerTouchTarget()

        tvMessagesTermsClick.setSmallerTextTouchTarget()

        resetPushNotifications.setSmallerTextTouchTarget()

        // Handle reset all
        resetPushNotifications.setOnClickListener(CommunicationPrefsClickListener(this, 2))

        // Marking these section labels focusable lets keyboard and accessibility focus stop on
        // them.
        view1.findViewById<CMTextView>(R.id.txt_push_notifications).isFocusable = true
        view1.findViewById<CMTextView>(R.id.txt_reset_notifications).isFocusable = true
        view1.findViewById<CMTextView>(R.id.txt_text).isFocusable = true
        view1.findViewById<CMTextView>(R.id.txt_email).isFocusable = true
        view1.findViewById<CMTextView>(R.id.txt_survey).isFocusable = true
        view1.findViewById<CMTextView>(R.id.txt_toll_receipt).isFocusable = true
        view1.findViewById<CMTextView>(R.id.txt_informational).isFocusable = true
        view1.findViewById<CMTextView>(R.id.txt_informational_desc).isFocusable = true
        view1.findViewById<CMTextView>(R.id.txt_toll_receipt_hint).isFocusable = true
    }

    /**
     * Runs before init needs the delivery list and the push flag; both values are set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A business account, matched in any case, gets the business frequency list; any other
        // value, including null, gets the private list.
        stmtDeliveryList =
            if ("BUSINESS".equals(
                    AppConfig.accountType, true
                )
            ) AppUtils.toDropDownMap(DropDownData.dynamicPageLoad?.stmtDeliveryFreqBusinessList) else AppUtils.toDropDownMap(
                DropDownData.dynamicPageLoad?.stmtDeliveryFreqPrivateList
            )

        // Same private preferences file that onAddressValidationSuccess writes to.
        val preferences: SharedPreferences =
            mActivity?.getSharedPreferences(
                "EzPassPref", Context.MODE_PRIVATE
            ) ?: throw NullPointerException()

        // A key that has never been written reads as false, so first use shows push as "off".
        pushNotificationEnabled = if (preferences.getBoolean(
                "is_push_notification_enabled", false
            )
        ) "on" else "off"
    }


    /**
     * Opens the terms screen for messages and alerts, passing a key argument that tells that
     * fragment which terms to show.
     */
    fun openTermsOfUse() {
        val fragment = TermsAndConditionsFragment()
        val bundle = Bundle()
        bundle.putString("key", "isMessagesAlertTermsOfUse")
        fragment.arguments = bundle

        FirebaseAnalytics.getInstance(
            mActivity ?: throw NullPointerException()
        ).apply {
            // The service id is set as a Crashlytics key only when it is non-empty, so no blank
            // key is recorded.
            if (!AppConfig.serviceId.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
            }
            // The screen and the event are logged before navigation, each under the same
            // "terms_of_use" name.
            setCurrentScreen(mActivity ?: throw NullPointerException(), "terms_of_use", null)
            logEvent("terms_of_use", null)
        }


        ((activity ?: throw NullPointerException()) as MainActivity).showDetailsFragment(
            fragment, "TermsAndConditionsFragment", true
        )

    }

    /**
     * Compares a stored flag with a new switch state and returns the value to send, or null when
     * there is nothing to change.
     */
    companion object {
        /**
         * "Y" or "on", in any case, count as set; for example, flag "on" with true gives null,
         * flag "N" with true gives "Y", and flag "Y" with false gives "N".
         */
        @JvmStatic
        fun toYesNoFlag(flag: String, newValue: Boolean): String? {
            val oldValue = flag.equals("Y", ignoreCase = true) || flag.equals(
                "on", ignoreCase = true
            )
            if (newValue == oldValue) return null
            return if (newValue) "Y" else "N"
        }
    }
}
