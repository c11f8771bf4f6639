/*
 * Lets an account holder view and edit their profile. onCreate builds the country and state lookup
 * maps, init binds views and labels, onStart loads account settings and attaches text watchers,
 * and showAccountSettings fills the form from the result. The validity flags and the terms check
 * box feed updateSaveButtonState, which enables saving only when every flag passes and the terms
 * are accepted. After the address check, showAddressValidation either reports an error, saves the
 * typed address, or asks the user to accept the standardized one; saveProfile then strips phone
 * formatting, works out the email verification states and sends the update request. When
 * AppConfig.secondaryUserFlag is "Y", most inputs are hidden or disabled and a read-only summary
 * of mailing address, phones and statement delivery is shown instead.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.TouchDelegate
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel
import com.rentatro.njezpass.entities.userprofile.EditProfileModel
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.LinkedHashMap
import unnamed.ActionAccessibilityDelegate as AccessibilityRoleDelegate
import unnamed.GenericHandler as DropDownChangeAction
import unnamed.TypedCallbackHolder as DialogConfirmAction
import unnamed.MultiPurposeCallback as DialogCancelAction
import unnamed.DataSource as DataSourceType
import unnamed.AppConfig

/**
 * Overrides the ProfileBaseFragment callbacks for the layout, view setup, account settings,
 * address validation and push-service results.
 */
class EditProfileFragment : ProfileBaseFragment() {
    /**
     * View references are assigned in init from the layout and stay null until then, so reads
     * before init see null rather than a view.
     */
    @JvmField var usernameInput: CMTextInput? = null
    @JvmField var fullNameInput: CMTextInput? = null
    @JvmField var addressLine1Input: CMTextInput? = null
    @JvmField var addressLine2Input: CMTextInput? = null
    @JvmField var cityInput: CMTextInput? = null
    /**
     * The drop-downs are lateinit rather than nullable, so reading them before init assigns them
     * throws UninitializedPropertyAccessException; onStart, showAccountSettings and
     * showAddressValidation read them directly.
     */
    lateinit var stateDD: CMDropDownView
    lateinit var countryDD: CMDropDownView
    @JvmField var zipCodeInput: CMTextInput? = null
    @JvmField var zipPlusInput: CMTextInput? = null
    @JvmField var primaryEmailInput: CMTextInput? = null
    @JvmField var primaryEmailLinkButton: CMTextView? = null
    @JvmField var secondaryEmailInput: CMTextInput? = null
    @JvmField var secondaryEmailLinkButton: CMTextView? = null
    @JvmField var primaryPhoneInput: CMTextInput? = null
    @JvmField var secondaryPhoneInput: CMTextInput? = null
    @JvmField var saveButton: CMButton? = null
    @JvmField var usernameValidationText: CMTextView? = null
    @JvmField var termsCheckBox: CMCheckBox? = null
    @JvmField var termsOfUseText: CMTextView? = null

    @JvmField var recordedPhoneCheckBox: CMCheckBox? = null

    /**
     * Lookup maps are built in onCreate from DropDownData.dynamicPageLoad. countriesList feeds the
     * country drop-down in init, and statesList or can_statesList is loaded into the state
     * drop-down by showAccountSettings for USA or CAN.
     */
    lateinit var countriesList: LinkedHashMap<String, String>
    lateinit var statesList: LinkedHashMap<String, String>
    lateinit var can_statesList: LinkedHashMap<String, String>
    /**
     * Validation flags combined by updateSaveButtonState. All start false, so saving stays
     * disabled until each one is set true. showAccountSettings forces the five address flags true
     * when address editing is locked.
     */
    @JvmField var isUsernameValid = false
    @JvmField var isLine1Valid = false
    @JvmField var isCityValid = false
    @JvmField var isZipValid = false
    @JvmField var isAddressValid = false
    @JvmField var isStateCountryValid = false
    @JvmField var isPhoneValid = false
    @JvmField var isEmailValid = false
    @JvmField var isSecondaryEmailEmpty = false
    /**
     * Set by the terms check box listener in init; it only gates the save button after the other
     * flags already pass.
     */
    @JvmField var isTermsAccepted = false
    @JvmField var contactInformationTitle: CMTextView? = null
    @JvmField var contactLabel: CMTextView? = null
    @JvmField var cellPhoneLabel: CMTextView? = null
    @JvmField var alertPhoneText: CMTextView? = null
    @JvmField var cellPhoneText: CMTextView? = null
    @JvmField var statementDeliveryPhoneText: CMTextView? = null
    @JvmField var statementDeliveryText: CMTextView? = null
    @JvmField var mailingAddressText: CMTextView? = null
    @JvmField var contactLayout: LinearLayout? = null
    @JvmField var cellPhoneLayout: LinearLayout? = null
    @JvmField var alternatePhoneText: CMTextView? = null
    @JvmField var alternatePhoneLayout: LinearLayout? = null
    @JvmField var statementDeliveryLayout: LinearLayout? = null
    @JvmField var isEmailFlowActive: Boolean = false
    /**
     * Email verification state loaded by showAccountSettings. saveProfile compares the typed
     * emails with primaryEmailAddress and secondaryEmailAddress, may rewrite the two statuses, and
     * sends the statuses and unique codes with the request.
     */
    @JvmField var secondaryEmailStatus: String = ""
    @JvmField var primaryEmailStatus: String = ""
    @JvmField var secondaryEmailUniqueCode: String = ""
    @JvmField var primaryEmailUniqueCode: String = ""

    @JvmField var primaryEmailAddress: String  = ""
    @JvmField var secondaryEmailAddress: String  = ""
    val emptyValue: String = ""
    /**
     * Taken from the account settings, overwritten by each address validation response, and sent
     * with the update request. Both sources fall back to "N" when they carry no value.
     */
    @JvmField var cleanseFlag: String = ""

    /**
     * Handles the result of the address check in one of three ways: an error dialog, a direct save
     * of the typed address, or a confirmation dialog showing the standardized address.
     */
    override fun showAddressValidation(model: AddressValidationModel.PresentationModel) {
        // The save button is enabled on every outcome, including the error branch.
        saveButton?.enable()
        cleanseFlag = model.response?.output?.cleanseFlag ?: "N"
        val output = model.response?.output
        val returnCode = output?.returnCode?.uppercase()
        // null: unknown result code, true: address was standardized, false: address unchanged
        val addressChanged: Boolean? =
            if (output != null && ("9V" == returnCode || "6" == returnCode || "VV" == returnCode)) {
                !(zipCodeInput?.text.toString().equals(output.zip, true)
                        && zipPlusInput?.text.toString().equals(output.zip4, true)
                        && addressLine1Input?.text.toString().equals(output.addressLine1, true)
                        && addressLine2Input?.text.toString().equals(output.addressLine2, true)
                        && cityInput?.text.toString().equals(output.city, true)
                        && countryDD.selectedValue.equals(output.country, true)
                        && stateDD.selectedValue.equals(output.state, true))
            } else {
                null
            }
        if (addressChanged == null) {
            // The message comes from output.returnMessage and falls back to the top-level response
            // message when that is null or empty; both the code and the message default to empty
            // strings.
            addressValidationFailed = true
            var returnMessage = model.response?.output?.returnMessage
            val errorCode = model.response?.output?.returnCode
            if (returnMessage.isNullOrEmpty()) {
                returnMessage = model.response?.message
            }
            val error = NzError.ErrorResponce(errorCode ?: "", returnMessage ?: "")
            mActivity?.showErrorResponse(error)
        } else if (!addressChanged) {
            saveProfile(
                addressLine1Input?.text.toString(),
                addressLine2Input?.text.toString(),
                cityInput?.text.toString(),
                countryDD.selectedValue,
                stateDD.selectedValue,
                zipCodeInput?.text.toString(),
                zipPlusInput?.text.toString()
            )
        } else {
            val response = model.response
            val message = StringResources.labels?.optString("global_address_standard_success") ?: ""
            val addressLine1 = response?.output?.addressLine1
            val addressLine2 = response?.output?.addressLine2
            val city = response?.output?.city
            val state = response?.output?.state
            val zip = response?.output?.zip
            val zip4 = response?.output?.zip4
            val country = response?.output?.country
            // The success label runs straight into the first address line, then two more lines
            // follow. For example, with label "Use: " the result is "Use: 12 MAIN ST APT 4", then
            // "SPRINGFIELD, NJ 07081 - 1234", then "USA".
            val standardizedAddress =
                "$message$addressLine1 $addressLine2" + "\n" + "$city, $state $zip - $zip4" + "\n" + country
            // The dialog needs an attached activity, because requireActivity throws otherwise.
            // Continue goes to AddressConfirmListener, which receives the validation response, and
            // Cancel goes to DismissAction.
            if (mActivity != null) {
                CsBaseActivity.showConfirmDialog(
                    requireActivity(),
                    StringResources.labels?.optString("mailing_address_standardization") ?: "",
                    standardizedAddress,
                    StringResources.labels?.optString("global_continue") ?: "",
                    StringResources.labels?.optString("global_cancel") ?: "",
                    AddressConfirmListener(this, response),
                    DismissAction()
                )
            }
        }
    }

    /**
     * Supplies the layout resource that this fragment's views are found in.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_edit_profile
    }

    /**
     * Binds every view, applies labels, adapts the layout for secondary users and builds the
     * clickable terms text. It must run before any method that reads the lateinit drop-downs.
     */
    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title)
            ?.apply { text = StringResources.labels?.optString("account_edit_profile") ?: "" }
        usernameInput = view.findViewById(R.id.et_username)
        fullNameInput = view.findViewById(R.id.et_full_name)
        addressLine1Input = view.findViewById(R.id.et_address_line_1)
        addressLine2Input = view.findViewById(R.id.et_address_line_2)
        cityInput = view.findViewById(R.id.et_city)
        stateDD = view.findViewById(R.id.dd_state)
        countryDD = view.findViewById(R.id.dd_country)
        zipCodeInput = view.findViewById(R.id.et_zipcode)
        zipPlusInput = view.findViewById(R.id.et_zipcode_plus)
        primaryEmailInput = view.findViewById(R.id.et_primary_email)
        primaryEmailLinkButton = view.findViewById(R.id.btn_link_primary)
        secondaryEmailInput = view.findViewById(R.id.et_secondary_email)
        secondaryEmailLinkButton = view.findViewById(R.id.btn_link_secondary)
        primaryPhoneInput = view.findViewById(R.id.et_primary_phone)
        secondaryPhoneInput = view.findViewById(R.id.et_secondary_phone)
        saveButton = view.findViewById(R.id.btn_save_profile_data)
        usernameValidationText = view.findViewById(R.id.tv_username_validation)
        termsCheckBox = view.findViewById(R.id.cb_tnc)
        termsOfUseText = view.findViewById(R.id.cb_mobile_terms_of_use)
        recordedPhoneCheckBox = view.findViewById(R.id.cb_recorded_phone)
        // Each change records the checked state and re-evaluates the save button at once, so
        // unticking disables saving even when all fields are valid.
        termsCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            isTermsAccepted = isChecked
            updateSaveButtonState()
        }
        primaryEmailLinkButton?.setAccessibilityDelegate(AccessibilityRoleDelegate(2))
        secondaryEmailLinkButton?.setAccessibilityDelegate(AccessibilityRoleDelegate(2))
        (ViewUtils.setLabelAndFind(
            "global_username_validation",
            view.findViewById<CMTextView>(R.id.tv_username_validation),
            view,
            R.id.txt_general_information
        ) as CMTextView)
            .apply {
                text = StringResources.getLabel("account_general_information")
            }

        usernameInput?.label = StringResources.getLabel("global_username")
        fullNameInput?.label = StringResources.getLabel("global_fullname")
        addressLine1Input?.label = StringResources.getLabel("global_address_line1")
        addressLine2Input?.label = StringResources.getLabel("global_address_line2")
        countryDD.label = StringResources.getLabel("global_country")
        cityInput?.label = StringResources.getLabel("global_city")
        stateDD.label = StringResources.getLabel("global_state")
        zipCodeInput?.label = StringResources.getLabel("global_zipcode")
        zipPlusInput?.label = StringResources.getLabel("sign_up_zip_plus")
        contactInformationTitle =
            ViewUtils.setLabelAndFind(
                "global_contact_information",
                view.findViewById<CMTextView>(R.id.txt_contact_information),
                view,
                R.id.mailing_address_textView
            ) as CMTextView?
        mailingAddressText = view.findViewById(R.id.mailing_address)
        statementDeliveryPhoneText = view.findViewById(R.id.statement_delivery_phone)
        contactLayout = view.findViewById(R.id.contact_layout)
        contactLabel = view.findViewById(R.id.contact)
        val contactText = view.findViewById<CMTextView>(R.id.contact_text)
        cellPhoneLabel = view.findViewById(R.id.cellPhone)
        alertPhoneText = view.findViewById(R.id.alert_phone_text)
        cellPhoneText = view.findViewById(R.id.cellPhone_text)
        cellPhoneLayout = view.findViewById(R.id.cellPhone_layout)
        alternatePhoneText = view.findViewById(R.id.alternate_phone)
        statementDeliveryText = view.findViewById(R.id.statement_delivery_text)
        alternatePhoneLayout = view.findViewById(R.id.alternate_phone_layout)
        statementDeliveryLayout = view.findViewById(R.id.statement_delivery_layout)

        // Secondary users (flag "Y", in any case) get the contact summary rows re-titled and
        // shown. Everyone else has those four layouts set to GONE, so they take no space.
        if (AppConfig.secondaryUserFlag.equals("Y", true)) {
            primaryEmailInput?.label = StringResources.getLabel("global_email_address")
            contactInformationTitle?.text = StringResources.getLabel("mailing_address")
            statementDeliveryPhoneText?.text = StringResources.getLabel("statement_delivery")
            contactLabel?.text = StringResources.getLabel("contact")
            alternatePhoneText?.text = StringResources.getLabel("landline_alt_phone")
            cellPhoneLabel?.text = StringResources.getLabel("cell_phone")
            contactLayout?.visibility = View.VISIBLE
            cellPhoneLayout?.visibility = View.VISIBLE
            alternatePhoneLayout?.visibility = View.VISIBLE
            statementDeliveryLayout?.visibility = View.VISIBLE
        } else {
            primaryEmailInput?.label = StringResources.getLabel("account_primary_email_address")
            contactLayout?.visibility = View.GONE
            cellPhoneLayout?.visibility = View.GONE
            alternatePhoneLayout?.visibility = View.GONE
            statementDeliveryLayout?.visibility = View.GONE
        }
        secondaryEmailInput?.label = StringResources.getLabel("account_secondary_email_address")
        primaryPhoneInput?.label = StringResources.getLabel("account_primary_phone_num")
        secondaryPhoneInput?.label = StringResources.getLabel("account_secondary_phone_num")
        primaryEmailLinkButton?.text = StringResources.getLabel("profile_resend_link")
        secondaryEmailLinkButton?.text = StringResources.getLabel("profile_resend_link")
        val btnSave = view.findViewById<CMButton>(R.id.btn_save_profile_data)
        btnSave.setText(StringResources.getLabel("global_save"))
        termsOfUseText?.text = StringResources.getLabel("edit_profile_receive_text")
        recordedPhoneCheckBox?.text = StringResources.getLabel("edit_profile_receive_recorded_phone")
        // Enlarge the touch area of the link button and the check box inside their parents
        primaryEmailLinkButton?.let { button ->
            val parent = button.parent as? View
            parent?.post {
                parent.touchDelegate = TouchDelegate(Rect().apply {
                    button.getHitRect(this)
                    top -= 38
                    left -= 38
                    bottom += 38
                    right += 38
                }, button)
            }
        }
        termsCheckBox?.let { checkBox ->
            val parent = checkBox.parent as? View
            parent?.post {
                parent.touchDelegate = TouchDelegate(Rect().apply {
                    checkBox.getHitRect(this)
                    top -= 38
                    left -= 38
                    bottom += 38
                    right += 38
                }, checkBox)
            }
        }
        // The save button and both resend links all use EditProfileClickListener, each built with
        // a different number.
        saveButton?.setOnClickListener(EditProfileClickListener(this, 2))
        // Reads the lateinit countriesList, which onCreate must have assigned before init runs.
        countryDD.setHashMap(countriesList)
        // Secondary users cannot change their name or primary email, and none of the address,
        // phone, secondary email or terms inputs are shown to them.
        if (AppConfig.secondaryUserFlag.equals("Y", true)) {
            fullNameInput!!.disable()
            primaryEmailInput!!.disable()
            secondaryEmailInput?.visibility = View.GONE
            primaryPhoneInput?.visibility = View.GONE
            secondaryPhoneInput?.visibility = View.GONE
            zipPlusInput?.visibility = View.GONE
            zipCodeInput?.visibility = View.GONE
            cityInput?.visibility = View.GONE
            stateDD.visibility = View.GONE
            countryDD.visibility = View.GONE
            addressLine1Input?.visibility = View.GONE
            addressLine2Input?.visibility = View.GONE
            termsCheckBox?.visibility = View.GONE
            termsOfUseText?.visibility = View.GONE
        }
        val htmlText = StringResources.labels?.optString("edit_profile_receive_text") ?: ""
        val spannedText = AppUtils.fromHtml(htmlText)
        // The spans go on a SpannableString copy of the HTML-derived text, and only when the
        // click-here label occurs in that text.
        val spannableString = SpannableString(spannedText)
        val clickableSpan = LinkSpan(6, this)
        val clickHereText = StringResources.labels?.optString("ezpass_click_here") ?: ""
        // When the label lacks the click-here text, indexOf returns -1 and no span is set. For
        // "Tap click here to read" this gives start 4 and end 14.
        val start = spannedText.indexOf(clickHereText)
        val end = start + clickHereText.length
        if (start >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(mActivity!!.getColor(R.color.colorSky)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // The clickable span is exclusive at both ends, so text inserted at its edges does not
            // extend the link; the colour and bold spans are inclusive.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.findViewById<CMTextView>(R.id.cb_mobile_terms_of_use).text = spannableString
        // LinkMovementMethod lets taps reach the clickable span; without it, the link text would
        // not respond.
        view.findViewById<CMTextView>(R.id.cb_mobile_terms_of_use).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Stays true until showAccountSettings has finished filling the form for the first time.
     */
    @JvmField var isFirstBind = true
    /** True from a country change until the ZIP has been validated for the new country. */
    @JvmField var isCheckingZip = false
    /**
     * Builds the three lookup maps before any view exists, which is what lets init read
     * countriesList. A null dynamicPageLoad passes null lists to AppUtils.parseToReversedMap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countriesList =
            AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.countryList)
        statesList =
            AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateList)
        can_statesList =
            AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateListCan)
    }

    /**
     * Remembers which username input already has watchers, so that onStart attaches them only once
     * per view instance.
     */
    private var watchedUsernameInput: CMTextInput? = null

    override fun onStart() {
        super.onStart()
        // Account settings are fetched on every start while online. When offline, a connection
        // error dialog is shown instead.
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            fetchAccountSettings()
        } else {
            mActivity!!
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok") ?: "", AlertType.ERROR, null
            )
        }
        // onStart runs each time the fragment becomes visible. Without this check, each return
        // would stack another watcher on every field and every edit would be handled several
        // times. A recreated view brings a new usernameInput that differs from the remembered one,
        // so the new fields get fresh watchers.
        if (watchedUsernameInput !== usernameInput) {
            watchedUsernameInput = usernameInput
            usernameInput?.editText_2?.addTextChangedListener(UsernameWatcher(this))
            addressLine1Input?.editText_2?.addTextChangedListener(AddressLine1Watcher(this))

            addressLine2Input?.editText_2?.addTextChangedListener(AddressLineWatcher(this, 0))
            cityInput?.editText_2?.addTextChangedListener(CityTextWatcher(this))
            zipCodeInput?.editText_2?.addTextChangedListener(ZipWatcher(this))
            zipPlusInput?.editText_2?.addTextChangedListener(AddressLineWatcher(this, 1))
            primaryPhoneInput?.editText_2?.addTextChangedListener(PrimaryPhoneWatcher(this))
            secondaryPhoneInput?.editText_2?.addTextChangedListener(PhoneNumberTextWatcher(this))
            primaryEmailInput?.editText_2?.addTextChangedListener(PrimaryEmailWatcher(this))
            secondaryEmailInput?.editText_2?.addTextChangedListener(EmailTextWatcher(this))
        }
        // The drop-down listeners are set on every start, unlike the guarded text watchers above.
        countryDD.setDropDownItemSelectListener(DropDownSelectAction(11, this))
        stateDD.setDropDownItemSelectListener(DropDownChangeAction(12, this))
    }

    /**
     * Fills the form from the loaded settings, captures the email verification state, applies the
     * address-update feature flag and, for secondary users, fills the read-only summary.
     */
    override fun showAccountSettings(model: AccountSettingModel.PresentationModel) {
        val profileData = mActivity?.getApplicationInstance()?.profilePresentation
        // Secondary users take the full name from the "secondaryFullName" fragment argument; all
        // other users take it from the stored profile presentation.
        if (AppConfig.secondaryUserFlag.equals("Y", true)) {
            val bundle = arguments

            fullNameInput?.editText_2?.apply { contentDescription = bundle?.getString("secondaryFullName")?.lowercase() }
            fullNameInput?.editText_2?.setText(bundle?.getString("secondaryFullName"))
            fullNameInput?.editText_2?.let {
                val fullName = bundle?.getString("secondaryFullName")
                // The accessibility node text is fixed to the name captured here, so later edits
                // to the field do not change what is announced.
                it.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        node: AccessibilityNodeInfo
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, node)
                        node.text = fullName
                    }
                })
            }
        } else {
            fullNameInput?.editText_2?.setText(profileData?.fullName)
            fullNameInput?.editText_2?.let {
                val fullName = profileData?.fullName
                it.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        node: AccessibilityNodeInfo
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, node)
                        node.text = fullName
                    }
                })
            }
        }
        // Loading settings resets cleanseFlag, discarding any value left by an earlier address
        // validation.
        cleanseFlag = model.accountSettings?.cleanseFlag ?: "N"
        usernameInput?.editText_2?.setText(model.username)
        usernameInput?.editText_2?.let {
            val username = model.username
            it.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    node: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, node)
                    node.text = username
                }
            })
        }

        addressLine1Input?.editText_2?.setText(model.addressLine1)
        addressLine1Input?.editText_2?.apply {
            setText(model.addressLine1)
            setAccessibilityDelegateForDigits()
        }
        addressLine2Input?.editText_2?.setText(model.addressLine2)
        cityInput?.editText_2?.setText(model.city)

        // The state list depends on the country: USA and CAN, in any case, load their own map, and
        // any other country keeps whatever map the drop-down already had before the state is
        // selected.
        countryDD.setSelectedDescription(model.contry)
        if(model.contry.equals("USA",true)){
            stateDD.setHashMap(statesList)
        }else if (model.contry.equals("CAN",true)) {
             stateDD.setHashMap(can_statesList)
        }
        stateDD.setSelectedDescription(model.state ?: "")
        primaryEmailInput?.editText_2?.setText(model.emailAddressPrimary)
        secondaryEmailInput?.editText_2?.setText(model.emailAddressSecondary)
        primaryPhoneInput?.editText_2?.setText(phoneNumberFormatText(model.phoneNumberPrimary ?: ""))
        secondaryPhoneInput?.editText_2?.setText(
            phoneNumberFormatText(model.phoneNumberSecondary ?: ""))
        // The ZIP field is made non-focusable before its text is set and both ZIP fields lose
        // focus, so binding does not leave the cursor in them.
        zipCodeInput?.editText_2?.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        zipCodeInput?.editText_2?.setText(model.zipCode)
        // This runs after the text set above. A ZIP whose length is not 5, such as empty, "0860"
        // or a nine-digit value, also has its field disabled.
        zipCodeInput?.post {
            val zipCodeText = zipCodeInput?.editText_2?.text
           if (zipCodeText?.length != 5){
               zipCodeInput?.editText_2?.isFocusableInTouchMode = false
               zipCodeInput?.editText_2?.isFocusable = false
               zipCodeInput?.editText_2?.isEnabled = false
               zipCodeInput?.contentDescription = requireContext().resources.getString(R.string.accessibility_text_field_enabled, "ZipCode")
           }
        }
        zipPlusInput?.editText_2?.setText(model.zipCodePlus)
        zipCodeInput?.editText_2?.clearFocus()
        zipPlusInput?.editText_2?.clearFocus()
        // Null values become empty strings, so the later comparisons in saveProfile always have a
        // string to compare.
        primaryEmailUniqueCode = model.pemailUniqueCode.orEmpty()
        secondaryEmailUniqueCode = model.semailUniqueCode.orEmpty()
        primaryEmailStatus = model.primaryEmailStatus.orEmpty()
        secondaryEmailStatus = model.secondaryEmailStatus.orEmpty()
        primaryEmailAddress = model.emailAddressPrimary.orEmpty()
        secondaryEmailAddress = model.emailAddressSecondary.orEmpty()
        bindPrimaryEmailStatus(primaryEmailStatus)
        bindSecondaryEmailStatus(secondaryEmailStatus)
        // Address fields are locked when the address update feature is switched off
        val featureFlags = AppConfig.featureFlags
        val addressUpdateFlag = FeatureFlag.ADDRESS_UPDATE
        if (featureFlags != null && featureFlags.length > addressUpdateFlag.value
            && '1' != featureFlags[addressUpdateFlag.value]) {
            addressLine1Input?.disable()
            addressLine2Input?.disable()
            cityInput?.disable()
            stateDD.disable()
            countryDD.disable()
            zipCodeInput?.disable()
            zipPlusInput?.disable()

            isCityValid = true
            isAddressValid = true
            isStateCountryValid = true
            isLine1Valid = true
            isZipValid = true
        }
        // Secondary users get no resend links. Their summary rows take phones and the mailing
        // address from the stored profile and the delivery type from the settings model.
        if (AppConfig.secondaryUserFlag.equals("Y", true)) {
            primaryEmailLinkButton?.visibility = View.GONE
            secondaryEmailLinkButton?.visibility = View.GONE
            cellPhoneText?.text =
                phoneNumberFormatText(profileData?.phoneNumberCell?.toString() ?: "")
            alertPhoneText?.text =
                phoneNumberFormatText(profileData?.phoneNumberWork?.toString() ?: "")
            statementDeliveryText?.text = model.deliveryType
            mailingAddressText?.let {
                val streetAddress = profileData?.addressLine1
                val streetAddress2 = profileData?.addressLine2 ?: ""
                val city = profileData?.city
                val state = profileData?.state
                val zipCode = profileData?.zipCode
                val country = profileData?.country
                // addressLine2 defaults to an empty string; the other parts are inserted as they
                // are.
                it.text =
                    "$streetAddress $streetAddress2" + "\n" + "$city, $state $zipCode" + "\n" + country
            }
        }
        isFirstBind =  false
    }
    /**
     * Enables saving only when all eight flags are true, the secondary email condition passes and
     * the terms are accepted. The secondary email condition passes when isSecondaryEmailEmpty is
     * true or the field's text is empty; with a null field, only the flag can satisfy it.
     */
    fun updateSaveButtonState() {
        if (isUsernameValid && isLine1Valid && isZipValid && isCityValid && isAddressValid && isStateCountryValid && isPhoneValid && isEmailValid && (isSecondaryEmailEmpty || secondaryEmailInput?.text?.toString()?.isEmpty() == true)) {
            if (isTermsAccepted) {
                saveButton?.enable()
            } else {
                saveButton?.disable()
            }
        } else {
            saveButton?.disable()
        }
    }

    /**
     * Only the exact, case-sensitive status "PENDING" shows the resend link. Any other value,
     * including null, hides it and removes its click listener.
     */
    fun bindPrimaryEmailStatus(status: String?) {
        if ("PENDING" == status) {
            primaryEmailLinkButton?.visibility = View.VISIBLE
            primaryEmailLinkButton?.setOnClickListener(EditProfileClickListener(this, 1))
        } else {
            primaryEmailLinkButton?.visibility = View.GONE
            primaryEmailLinkButton?.setOnClickListener(null)
        }
    }

    /**
     * Same rule as bindPrimaryEmailStatus, applied to the secondary link with its own listener
     * number.
     */
    fun bindSecondaryEmailStatus(status: String?) {
        if ("PENDING" == status) {
            secondaryEmailLinkButton?.visibility = View.VISIBLE
            secondaryEmailLinkButton?.setOnClickListener(EditProfileClickListener(this, 0))
        } else {
            secondaryEmailLinkButton?.visibility = View.GONE
            secondaryEmailLinkButton?.setOnClickListener(null)
        }
    }

    /**
     * Sends the profile update with the given address values and the form's username, emails and
     * phones. It hides the keyboard first and shows an error dialog instead when offline.
     */
    fun saveProfile(
        addressLine1: String?,
        addressLine2: String?,
        city: String?,
        country: String?,
        state: String?,
        zipCode: String?,
        zipCodePlus: String?
    ) {
        val userName = usernameInput?.editText_2?.text?.toString()
        val pemail = primaryEmailInput?.editText_2?.text?.toString()
        val semail = secondaryEmailInput?.editText_2?.text?.toString()
        // Formatting characters are stripped, so "(123) 456-7890" becomes "1234567890"; a null
        // field gives a null number.
        val primaryPhoneNo =
            primaryPhoneInput?.editText_2?.text?.toString()?.let {
                it.replace("(", "")
                    .replace(")", "")
                    .replace(" ", "")
                    .replace("-", "")
                    .trim()
            }
        val secondaryPhoneNo =
            secondaryPhoneInput?.editText_2?.text?.toString()?.let {
                it.replace("(", "")
                    .replace(")", "")
                    .replace(" ", "")
                    .replace("-", "")
                    .trim()
            }

        // Reset email status to PENDING if emails have changed
        if (!pemail.equals(primaryEmailAddress, true)) {
            primaryEmailStatus = "PENDING"
        }

        // The comparison ignores case, so changing only the letter case of an address keeps the
        // old status.
        if (!semail.equals(secondaryEmailAddress, true)) {
            secondaryEmailStatus = "PENDING"
        }

        // An empty secondary email overrides the PENDING set just above and sends an empty status.
        if (semail?.isEmpty() == true) {
            secondaryEmailStatus = ""
        }

        // "true" only when the two emails were swapped: with old primary A and old secondary B,
        // typing B as primary and A as secondary qualifies. This local string, not the field of
        // the same name, goes into the request.
        val isEmailFlowActive =
            if (pemail.equals(secondaryEmailAddress, true) && semail.equals(primaryEmailAddress, true)
            ) "true"
            else "false"

        AppUtils.hideKeyboard(mActivity!!)
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            mActivity?.showLoading()
            val pemailAddress = pemail?.trim()
            val semailAddress = semail?.trim()
            showProgressDialog()
            presenters?.let { presenter ->
                val upperAddressLine1 = addressLine1?.uppercase()
                val upperAddressLine2 = addressLine2?.uppercase()
                val upperCity = city?.uppercase()
                val upperZipCode = zipCode?.uppercase()
                // The source type is fixed to REMOTE, so ProfileRequestSender is always the one
                // chosen.
                val service = when (DataSourceType.REMOTE) {
                    DataSourceType.LOCAL -> LocalProfileRepository()
                    DataSourceType.REMOTE -> ProfileRequestSender(presenter.repository)
                }
                // The request is built only when an account number is known, and nothing is sent
                // without one or without presenters.
                val request = AppConfig.accountNumber?.let { accountNumber ->
                    EditProfileModel.Request(
                        upperAddressLine1,
                        upperAddressLine2,
                        upperCity,
                        country,
                        isEmailFlowActive,
                        primaryPhoneNo,
                        secondaryPhoneNo,
                        "",
                        "",
                        pemailAddress,
                        primaryEmailStatus,
                        primaryEmailUniqueCode,
                        semailAddress,
                        secondaryEmailStatus,
                        secondaryEmailUniqueCode,
                        accountNumber,
                        state,
                        userName,
                        upperZipCode,
                        zipCodePlus,
                        cleanseFlag
                    )
                }
                if (request != null) {
                    // The action name is set on the request before it is handed to editProfile.
                    request.action = "updateAccountProfile"
                    service.editProfile(request)
                }
            }
        } else {
            mActivity!!
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok") ?: "", AlertType.ERROR, null
            )
        }
    }

    /**
     * After the push service is saved, and only while an activity is attached, shows the email
     * verification dialog with resend and close choices handled by DialogConfirmAction and
     * DialogCancelAction.
     */
    override fun onPushServiceSaved() {
        if(mActivity != null) {
        CsBaseActivity.showConfirmDialog(
            requireActivity(),
            StringResources.labels?.optString("email_verification") ?: "",
            StringResources.labels?.optString("email_verification_success") ?: "",
            StringResources.labels?.optString("global_resend") ?: "",
                StringResources.labels?.optString("global_close") ?: "",
            DialogConfirmAction(9, this),
            DialogCancelAction(10, this)
        )
        }
    }
}
