/*
 * Screen for editing the account's mailing address: it fills the form from the stored profile,
 * keeps the save button enabled only while the required fields hold text, and runs a two-step
 * save. A tap on save uppercases the form and asks for address validation; showAddressValidation
 * then either submits the typed address, offers the standardized one in a confirm dialog, or shows
 * the returned error. Country, state and Canadian-state lists are built in onCreate and must exist
 * before init binds them to the spinners. Text watchers write the validity flags and then call
 * updateSaveButtonState, which combines all five flags.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel
import com.rentatro.njezpass.entities.userprofile.UpdateAddressModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.LinkedHashMap

class UpdateAddressFragment : ProfileBaseFragment() {
    
    @JvmField var addressLine1Input: CMTextInput? = null
    @JvmField var addressLine2Input: CMTextInput? = null
    @JvmField var cityInput: CMTextInput? = null
    /**
     * Unlike the text inputs these are lateinit, so any use before init assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateSpinner: CMDropDownView
    lateinit var countrySpinner: CMDropDownView
    @JvmField var zipCodeInput: CMTextInput? = null
    @JvmField var zipPlus4Input: CMTextInput? = null
    
    private var toolbarTitle: CMTextView? = null
    private var saveButton: CMButton? = null
    private lateinit var statesList: LinkedHashMap<String, String>
    private lateinit var countriesList: LinkedHashMap<String, String>
    /**
     * Nullable because it is only handed to the state spinner when the CAN country code is picked.
     */
    private var canadianStatesList: LinkedHashMap<String, String>? = null
    
    // Validation flags
    private var line1Valid = false
    /**
     * Starts true and the watcher for field 1 only ever writes true, so the optional second line
     * never blocks saving.
     */
    private var line2Valid = true
    private var cityValid = false
    /**
     * Only ZipCodeTextWatcher changes this flag, and it sets it from whether the ZIP text is
     * non-blank, with no length or format check.
     */
    @JvmField var zipValid = false
    @JvmField var zipPlus4Valid = true
    /** True from a country change until the ZIP has been validated again. */
    @JvmField var isCheckingZip = false
    /**
     * When true, the save handler (ActionClickListener 17) sends the typed address as it is; this
     * screen leaves it false, so the address is checked first (AddressValidation).
     */
    @JvmField var usesTextInput = false

    override fun getResourceId(): Int = R.layout.fragment_update_address

    /**
     * Relies on onCreate having filled countriesList and statesList. The mActivity!! reads throw
     * if the fragment is not attached to an activity.
     */
    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        toolbarTitle?.setTextColor(mActivity!!.getColor(R.color.colorBlack))
        toolbarTitle?.text = StringResources.labels?.optString("global_update_address").orEmpty()
        
        // Initialize views
        addressLine1Input = view.findViewById(R.id.et_address_line_1)
        addressLine2Input = view.findViewById(R.id.et_address_line_2)
        cityInput = view.findViewById(R.id.et_city)
        stateSpinner = view.findViewById(R.id.et_state)
        countrySpinner = view.findViewById(R.id.et_country)
        zipCodeInput = view.findViewById(R.id.et_zipcode)
        zipPlus4Input = view.findViewById(R.id.et_zipcode_plus)
        saveButton = view.findViewById(R.id.btn_save_profile_data)

        addressLine1Input?.setLabel(StringResources.labels?.optString("global_address_line1").orEmpty())
        addressLine2Input?.setLabel(StringResources.labels?.optString("global_address_line2").orEmpty())
        countrySpinner.setLabel(StringResources.getLabel("global_country"))
        zipCodeInput?.setLabel(StringResources.getLabel("global_zipcode"))
        zipPlus4Input?.setLabel(StringResources.getLabel("global_plus_4"))
        cityInput?.setLabel(StringResources.getLabel("global_city"))
        stateSpinner.setLabel(StringResources.getLabel("global_state"))
        saveButton?.setText(StringResources.getLabel("global_save"))
        // The country list is bound once here. The state list starts as the US list and is swapped
        // by setStateData.
        countrySpinner.setHashMap(countriesList)
        stateSpinner.setHashMap(statesList)

        // Reads the raw field text and the spinner values at tap time, not any cached copy, so
        // edits made after the last watcher call are still sent.
        saveButton?.setOnClickListener {
            val addressLine1 = addressLine1Input?.editText_2?.text.toString()
            val addressLine2 = addressLine2Input?.editText_2?.text.toString()
            val city = cityInput?.editText_2?.text.toString()
            val country = countrySpinner.selectedValue
            val state = stateSpinner.selectedValue
            val zipCode = zipCodeInput?.editText_2?.text.toString()
            val zipCodePlus = zipPlus4Input?.editText_2?.text.toString()
            // Validation runs first. submitAddressUpdate is reached only from
            // showAddressValidation, either directly or through the confirm dialog.
            validateAddress(addressLine1, addressLine2, city, country, state, zipCode, zipCodePlus)
        }

        // Choosing a country clears the chosen state and offers that country's states (US or
        // Canadian), as the country code passed in picks.
        countrySpinner.setDropDownItemSelectListener {
            setStateData(it.value.orEmpty())
        }
        stateSpinner.setDropDownItemSelectListener {
            // Update validation when state is selected
            zipCodeInput?.editText_2?.let { input ->
                input.setText(input.text.toString())
            }
            // Writing the ZIP text back to itself makes ZipCodeTextWatcher recompute zipValid
            // before the button state is refreshed.
            updateSaveButtonState()
        }

        // Set up text change listeners for validation
        addressLine1Input?.editText_2?.addTextChangedListener(AddressTextWatcher(this, 0))
        addressLine2Input?.editText_2?.addTextChangedListener(AddressTextWatcher(this, 1))
        cityInput?.editText_2?.addTextChangedListener(AddressTextWatcher(this, 2))
        zipCodeInput?.editText_2?.addTextChangedListener(ZipCodeTextWatcher(this))
        zipPlus4Input?.editText_2?.addTextChangedListener(AddressTextWatcher(this, 3))

        // Pre-fill data if available
        mActivity?.applicationInstance?.profilePresentation?.let { data ->
            addressLine1Input?.editText_2?.setText(data.addressLine1)
            // Each setText here fires the watchers registered above, so the validity flags and the
            // save button reflect the pre-filled values.
            addressLine2Input?.editText_2?.setText(data.addressLine2)
            countrySpinner.setSelectedDescription(data.country)
            
            cityInput?.editText_2?.setText(data.city)
            stateSpinner.setSelectedDescription(data.state)
            
            // The stored ZIP is split on " - ". For example, "08625 - 1234" gives ZIP "08625" and
            // plus-4 "1234", while "08625" alone leaves the plus-4 field untouched.
            val zipList = data.zipCode?.split(" - ")
            zipCodeInput?.editText_2?.setText(zipList?.get(0))
            if (zipList != null && zipList.size > 1) {
                zipPlus4Input?.editText_2?.setText(zipList[1])
            }
        }
    }

    fun updateSaveButtonState() {
        val isValid = line1Valid && line2Valid && cityValid && 
                     zipValid && zipPlus4Valid
        
        if (isValid) {
            saveButton?.enable()
        } else {
            saveButton?.disable()
        }
    }

    /**
     * The selection is cleared for every country. The list is replaced only for USA or CAN,
     * compared ignoring case, so any other code keeps whichever state list was last set.
     */
    private fun setStateData(countryCode: String) {
        stateSpinner.setSelectedDescription("")
        when {
            countryCode.equals("USA", true) -> stateSpinner.setHashMap(statesList)
            countryCode.equals("CAN", true) -> stateSpinner.setHashMap(canadianStatesList)
        }
    }

    private fun validateAddress(
        addressLine1: String?,
        addressLine2: String?,
        city: String?,
        country: String?,
        states: String?,
        zipCode: String?,
        zipCodePlus: String?
    ) {
        // Both this method and submitAddressUpdate hide the keyboard and check connectivity before
        // any request, and show the same connection dialog when offline.
        AppUtils.hideKeyboard(mActivity!!)

        if (AppUtils.isNetworkConnected(mActivity!!)) {
            mActivity?.showLoading()

            validateAddress(
                addressLine1?.uppercase().orEmpty(),
                addressLine2?.uppercase(),
                city?.uppercase(),
                country?.uppercase().orEmpty(),
                states?.uppercase().orEmpty(),
                zipCode?.uppercase().orEmpty()
            )
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.labels?.optString("global_check_connection").orEmpty(),
                StringResources.labels?.optString("global_ok").orEmpty(),
                AlertType.ERROR,
                null
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three maps come from DropDownData.dynamicPageLoad. A null source list is passed
        // straight to parseToReversedMap.
        countriesList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.countryList)
        statesList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateList)
        canadianStatesList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateListCan)
    }

    override fun showAddressValidation(response: AddressValidationModel.PresentationModel) {
        // The button is re-enabled on every validation response, whatever its result.
        saveButton?.enable()

        val output = response.response?.output
        // null: no usable result, true: the standardized address differs from the input
        val hasSuggestion = when (output?.returnCode?.uppercase()) {
            "9V", "6", "VV" -> {

                // Compares every field with the standardized output, ignoring case, and negates
                // the result. For example, typed city "trenton" against "TRENTON" counts as equal,
                // but an empty plus-4 against zip4 "1234" makes hasSuggestion true.
                !(zipCodeInput?.text.toString().equals(output?.zip, true) &&
                        zipPlus4Input?.text.toString().equals(output?.zip4, true) &&
                        addressLine1Input?.text.toString().equals(output?.addressLine1, true) &&
                        addressLine2Input?.text.toString().equals(output?.addressLine2, true) &&
                        cityInput?.text.toString().equals(output?.city, true) &&
                        countrySpinner.selectedValue.equals(output?.country, true) &&
                        stateSpinner.selectedValue.equals(output?.state, true))
            }
            else -> {
                // Any other return code, or a missing output, is treated as a failed validation
                // and sent to the error branch below.
                null
            }
        }

        fun localized(key: String): String {
            return StringResources.labels?.optString(key).orEmpty()
        }

        // There are three outcomes. null shows the error, true asks the user to accept the
        // standardized address, and false submits the typed address without a dialog.
        if (hasSuggestion != null) {
            if (hasSuggestion) {
                val result = response.response
                val successText = localized("global_address_standard_success")
                val suggestion = result?.output
                val formattedAddress: String =
                    "$successText${suggestion?.addressLine1} ${suggestion?.addressLine2}\n" +
                            "${suggestion?.city}, ${suggestion?.state} " +
                            "${suggestion?.zip} - ${suggestion?.zip4}\n" +
                            "${suggestion?.country}"

                mActivity?.apply {
                    // Continue submits the standardized values from the response. Cancel does
                    // nothing, leaving the form as typed so the user can edit and save again.
                    CsBaseActivity.showConfirmDialog(
                        requireActivity(),
                        localized("mailing_address_standardization"),
                        formattedAddress,
                        localized("global_continue"),
                        localized("global_cancel"),
                        { _ ->
                            submitAddressUpdate(
                                suggestion?.addressLine1,
                                suggestion?.addressLine2,
                                suggestion?.city,
                                suggestion?.country,
                                suggestion?.state,
                                suggestion?.zip,
                                suggestion?.zip4
                            )
                        },
                        { _ -> }
                    )
                }
            } else {
                // Reached only when every field already matched the output, so the typed and
                // standardized addresses agree apart from letter case.
                submitAddressUpdate(
                    addressLine1Input?.text.toString(),
                    addressLine2Input?.text.toString(),
                    cityInput?.text.toString(),
                    countrySpinner.selectedValue,
                    stateSpinner.selectedValue,
                    zipCodeInput?.text.toString(),
                    zipPlus4Input?.text.toString()
                )
            }
        } else {
            // Prefer the validation message, else fall back to the response message
            var message = response.response?.output?.returnMessage
            val code = response.response?.output?.returnCode
            if (message.isNullOrEmpty()) {
                message = response.response?.message
            }
            // A missing code or message becomes an empty string before it reaches
            // showErrorResponse.
            val errorResponse = NzError.ErrorResponce(
                code ?: "",
                message ?: ""
            )
            mActivity?.showErrorResponse(errorResponse)
        }
    }

    /**
     * After the success dialog is acknowledged, the callback leaves the screen through
     * onBackPressed.
     */
    override fun showUpdateSuccess() {
        CsBaseActivity.showErrorDialog(
            requireActivity(),
            StringResources.labels?.optString("account_profile_update_success").orEmpty(),
            StringResources.labels?.optString("global_ok").orEmpty(),
            AlertType.SUCCESS
        ) {
            mActivity?.onBackPressed()
        }
    }

    /**
     * Public because the confirm-dialog callback and the no-suggestion path both submit through
     * it.
     */
    fun submitAddressUpdate(
        addressLine1: String?,
        addressLine2: String?,
        city: String?,
        country: String?,
        state: String?,
        zipCode: String?,
        zipCodePlus: String?
    ) {
        AppUtils.hideKeyboard(mActivity!!)
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            mActivity?.showLoading()
            val upperCity = city?.uppercase()

            showProgressDialog()

            val presenter = presenters
            if (presenter != null) {
                val line1 = addressLine1?.uppercase()
                val line2 = addressLine2?.uppercase()
                val cityName = upperCity?.uppercase()
                val zip = zipCode?.uppercase()
                val listener = presenter.repository
                // The subject is the constant DataSource.REMOTE, so this always builds a
                // ProfileRequestSender around the presenter's repository.
                val repository: ProfileApi = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> LocalProfileRepository()
                    DataSource.REMOTE -> ProfileRequestSender(listener)
                }
                val accountId = AppConfig.accountId
                // The request is built and sent only when AppConfig holds an account id, with the
                // action field set to "nixieUser".
                if (accountId != null) {
                    val request = UpdateAddressModel.Request(
                        line1, line2, cityName, country, accountId, state, zip, zipCodePlus
                    )
                    request.action = "nixieUser"
                    repository.updateAddress(request)
                }
            }
            // Returns after the request path so that the connection-error dialog below shows only
            // when offline.
            return
        }
        CsBaseActivity.showErrorDialog(
            requireActivity(),
            StringResources.labels?.optString("global_check_connection").orEmpty(),
            StringResources.labels?.optString("global_ok").orEmpty(),
            AlertType.ERROR,
            null
        )
    }

    /**
     * One watcher class serves four fields, told apart by fieldIndex. An index outside 0 to 3
     * writes no flag and only refreshes the button.
     */
    private class AddressTextWatcher(
        private val fragment: UpdateAddressFragment,
        private val fieldIndex: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            when (fieldIndex) {
                0 -> fragment.line1Valid = text.isNotBlank()
                1 -> fragment.line2Valid = true // Optional field
                2 -> fragment.cityValid = text.isNotBlank()
                3 -> fragment.zipPlus4Valid = true // Optional field
            }
            fragment.updateSaveButtonState()
        }
    }

    /**
     * Kept apart from AddressTextWatcher so the ZIP field drives its own flag, zipValid, which the
     * state spinner listener also re-triggers.
     */
    private class ZipCodeTextWatcher(
        private val fragment: UpdateAddressFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            fragment.zipValid = text.isNotBlank()
            fragment.updateSaveButtonState()
        }
    }
}
