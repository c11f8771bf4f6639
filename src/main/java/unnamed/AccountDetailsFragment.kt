package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.signup.SignUpModel
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * First sign-up page: the account holder's name and mailing address. Continue
 * ([AddressClickListener] kind 0) stores the form in the wizard state and has the address checked
 * (AddressValidation); a standardized address is offered in a dialog ([AddressCleanseListener]),
 * then the page is sent (FTAccountHolderFirstPage) and the wizard moves on. The validity flags are
 * set by [AccountDetailsTextWatcher] and by the country listener ([Dispatcher] kind 3) under the names
 * they use; Continue is enabled when all of them hold.
 */
class AccountDetailsFragment : SignUpBaseFragment() {
    @JvmField var titleDropDown: CMDropDownView? = null
    @JvmField var firstNameInput: CMTextInput? = null
    @JvmField var middleInitialInput: CMTextInput? = null
    @JvmField var lastNameInput: CMTextInput? = null
    @JvmField var suffixDropDown: CMDropDownView? = null
    @JvmField var addressLine1Input: CMTextInput? = null
    @JvmField var addressLine2Input: CMTextInput? = null
    @JvmField var countryDropDown: CMDropDownView? = null
    @JvmField var stateDropDown: CMDropDownView? = null
    @JvmField var cityInput: CMTextInput? = null
    @JvmField var zipCodeInput: CMTextInput? = null
    @JvmField var zipCodePlusInput: CMTextInput? = null
    var continueButton: CMButton? = null

    @JvmField var statesList: LinkedHashMap<String, String>? = null
    @JvmField var statesCanList: LinkedHashMap<String, String>? = null
    @JvmField var isLoadingStates = false

    // Set by AccountDetailsTextWatcher: first name, last name, address line 1, ZIP code and city.
    @JvmField var isTitleValid = false
    @JvmField var isSuffixValid = false
    @JvmField var isFirstNameValid = false
    @JvmField var isZipValid = false
    @JvmField var isLastNameValid = false
    // Set by the country listener (a country is chosen) and the state listener (a state is chosen).
    @JvmField var isAddressLine1Valid = true
    @JvmField var isMiddleInitialValid = true
    /** False after any edit of the address since it was last checked. */
    @JvmField var addressVerified = false
    /** Sends the page without the address check. */
    @JvmField var skipValidation = false

    override fun getResourceId(): Int = R.layout.fragment_account_details

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        statesList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateList)
        statesCanList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateListCan)
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.tv_account_details_label).text = StringResources.getLabel("sign_up_account_holder_information")
        titleDropDown = view.findViewById(R.id.dd_title)
        firstNameInput = view.findViewById(R.id.et_first_name)
        middleInitialInput = view.findViewById(R.id.et_mi)
        lastNameInput = view.findViewById(R.id.et_last_name)
        suffixDropDown = view.findViewById(R.id.dd_suffix)
        addressLine1Input = view.findViewById(R.id.et_address_line_1)
        addressLine2Input = view.findViewById(R.id.et_address_line_2)
        countryDropDown = view.findViewById(R.id.dd_country)
        stateDropDown = view.findViewById(R.id.dd_state)
        cityInput = view.findViewById(R.id.et_city)
        zipCodeInput = view.findViewById(R.id.et_zipcode)
        zipCodePlusInput = view.findViewById(R.id.et_zipcode_plus)
        continueButton = view.findViewById(R.id.btn_continue)

        titleDropDown?.setLabel(StringResources.getLabel("global_title"))
        firstNameInput?.setLabel(StringResources.getLabel("global_first_name"))
        middleInitialInput?.setLabel(StringResources.getLabel("global_mi"))
        lastNameInput?.setLabel(StringResources.getLabel("global_last_name"))
        suffixDropDown?.setLabel(StringResources.getLabel("global_suffix"))
        addressLine1Input?.setLabel(StringResources.getLabel("global_address_line_1"))
        addressLine2Input?.setLabel(StringResources.getLabel("global_address_line_2"))
        countryDropDown?.setLabel(StringResources.getLabel("global_country"))
        stateDropDown?.setLabel(StringResources.getLabel("global_state"))
        cityInput?.setLabel(StringResources.getLabel("global_city"))
        zipCodeInput?.setLabel(StringResources.getLabel("global_zip_code"))
        zipCodePlusInput?.setLabel(StringResources.getLabel("global_zip_plus_four"))
        continueButton?.text = StringResources.getLabel("global_continue")
        val cancelText = view.findViewById<CMTextView>(R.id.tv_cancel)
        cancelText.text = StringResources.getLabel("global_cancel")

        titleDropDown?.setHashMap(AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.titleList))
        suffixDropDown?.setHashMap(AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.suffixTitleList))
        countryDropDown?.setHashMap(AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.countryList))
        stateDropDown?.setHashMap(statesList)
        countryDropDown?.setSelectedValue("USA")
        countryDropDown?.setDropDownItemSelectListener(Dispatcher(3, this))
        stateDropDown?.setDropDownItemSelectListener { _, _ ->
            isMiddleInitialValid = true
            updateContinueButton()
        }

        for (input in listOf(firstNameInput, lastNameInput, addressLine1Input, addressLine2Input, zipCodeInput, zipCodePlusInput, cityInput)) {
            input?.editText?.addTextChangedListener(AccountDetailsTextWatcher(this, input))
        }
        setAccessibilityDelegateForDigits(zipCodeInput?.editText)
        setAccessibilityDelegateForDigits(zipCodePlusInput?.editText)

        continueButton?.setOnClickListener(AddressClickListener(this, 0))
        cancelText.setOnClickListener(AddressClickListener(this, 1))

        if (signUpActivity.isBackBlocked) populateFields()
        updateContinueButton()
        view.post(PostRunnable(0, this))
    }

    /** Fills the form from the wizard state (a continued sign-up, or Back to this page). */
    fun populateFields() {
        val info = accountInfo
        info.title?.let { titleDropDown?.setSelectedValue(it) }
        firstNameInput?.setText(info.firstName ?: "")
        middleInitialInput?.setText(info.middleInitial ?: "")
        lastNameInput?.setText(info.lastName ?: "")
        info.suffix?.let { suffixDropDown?.setSelectedValue(it) }
        info.country?.let { countryDropDown?.setSelectedValue(it) }
        if ("CAN".equals(info.country, true)) stateDropDown?.setHashMap(statesCanList)
        info.state?.let { stateDropDown?.setSelectedValue(it) }
        addressLine1Input?.setText(info.addressLine1 ?: "")
        addressLine2Input?.setText(info.addressLine2 ?: "")
        cityInput?.setText(info.city ?: "")
        zipCodeInput?.setText(info.zipCode ?: "")
        zipCodePlusInput?.setText(info.zipCodePlus ?: "")
    }

    fun updateContinueButton() {
        if (isTitleValid && isSuffixValid && isFirstNameValid && isZipValid && isLastNameValid &&
            isAddressLine1Valid && isMiddleInitialValid
        ) {
            continueButton?.enable()
        } else {
            continueButton?.disable()
        }
    }

    /**
     * The address check's answer. Return codes 9V, 6 and VV are usable: when the standardized
     * address differs from the form it is offered (Continue takes it and sends the page), else the
     * page is sent as typed. Any other code shows the check's message.
     */
    override fun onAddressValidated(result: AddressValidationModel.PresentationModel) {
        val response = result.response
        val output = response?.output
        when (output?.returnCode?.uppercase()) {
            "9V", "6", "VV" -> {
                addressVerified = true
                val same = zipCodeInput?.getText().toString().equals(output.zip, true) &&
                        zipCodePlusInput?.getText().toString().equals(output.zip4, true) &&
                        addressLine1Input?.getText().toString().equals(output.addressLine1, true) &&
                        addressLine2Input?.getText().toString().equals(output.addressLine2, true) &&
                        cityInput?.getText().toString().equals(output.city, true) &&
                        countryDropDown?.getSelectedValue().equals(output.country, true) &&
                        stateDropDown?.getSelectedValue().equals(output.state, true)
                if (same) {
                    accountInfo.cleanseFlag = output.cleanseFlag
                    submitPage(1, accountInfo)
                } else {
                    val message = StringResources.getLabel("global_address_standard_success") +
                            "${output.addressLine1} ${output.addressLine2}\n" +
                            "${output.city}, ${output.state} ${output.zip} - ${output.zip4}\n${output.country}"
                    CsBaseActivity.showConfirmDialog(
                        requireActivity(),
                        StringResources.getLabel("mailing_address_standardization"),
                        message,
                        StringResources.getLabel("global_continue"),
                        StringResources.getLabel("global_cancel"),
                        AddressCleanseListener(this, response),
                        { dialog -> dialog.dismiss() }
                    )
                }
            }
            else -> {
                val message = output?.returnMessage.takeUnless { it.isNullOrEmpty() } ?: response?.message
                mActivity?.showErrorResponse(NzError.ErrorResponce(output?.returnCode ?: "", message ?: ""))
            }
        }
    }

    /** The first page was saved: the account id and payment session are kept, and the wizard moves on. */
    override fun onAccountCreated(result: SignUpModel.PresentationModel) {
        accountInfo.accountId = result.accountId
        accountInfo.paymentSessionId = result.paymentSessionId
        signUpActivity.goToNextStep()
    }

    override fun onBackPressed(): Boolean {
        populateFields()
        return true
    }
}
