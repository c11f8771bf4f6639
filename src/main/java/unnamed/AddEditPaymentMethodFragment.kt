/*
 * Drives a form for adding or editing a primary or secondary payment card together with its
 * billing address. onCreate parses the dropdown lists from DropDownData. init then wires views,
 * listeners, labels and mode-specific visibility from the fragment arguments, and populateForm
 * prefills the billing fields from the edited card or from the account holder. Listener classes
 * and dropdown callbacks set the boolean validity flags on this fragment and call
 * updateSaveButton, which turns those flags into the enabled state of the save button.
 * readFormIntoCard copies the billing inputs back into a CardInfo, and the lifecycle overrides
 * overwrite the clipboard with a blank clip.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView

/**
 * Add/edit screen for payment cards.
 * 
 * Used for both Primary and Secondary Payment Methods.
 * 
 * Section A: Payment Card Information
 * - Card Type, Number (masked/tokenized), Expiration, CVV
 * 
 * Section B: Billing Address
 * - Toggle "Billing address is the same as account address"
 * - First, MI, Last name and the address fields
 */
class AddEditPaymentMethodFragment : SignUpBaseFragment() {
    
    // Country/State lists for address dropdowns
    lateinit var countriesList: LinkedHashMap<String, String>
    /**
     * State dropdown entries, parsed in onCreate alongside countriesList.
     */
    var stateList: LinkedHashMap<String, String>? = null
    var stateListCanada: LinkedHashMap<String, String>? = null
    /**
     * Stays true unless the dynamic page config holds TOKEN_GATEWAY_STATUS. True shows the
     * tokenizing card view, and false shows the plain encrypted text input instead.
     */
    var tokenGatewayEnabled: Boolean = true
    
    // Validation flags
    @JvmField var firstNameValid = false
    @JvmField var lastNameValid = false
    @JvmField var cvvValid = false
    @JvmField var zipCodeValid = false
    @JvmField var cityValid = false
    @JvmField var stateValid = false
    @JvmField var countryValid = false
    /** Cleared by every edit of the billing address fields (FormFieldWatcher). */
    @JvmField var addressValidated = false
    /** Cleared when another country is picked (AddressFieldListener). */
    @JvmField var zipValid = false
    
    // Card type dropdown entries
    lateinit var cardTypeList: LinkedHashMap<String, String>
    
    // Track field interactions
    @JvmField var cardTypeSelected = false
    /**
     * Set by the month and year dropdown callbacks registered in onStart, or preset in edit mode;
     * updateSaveButton needs both.
     */
    var monthSelected = false
    var yearSelected = false
    @JvmField var cardNumberEntered = false
    /**
     * Whenever the CVV field is visible, save needs this to be true. Edit mode starts it true, and
     * updateCvvMaxLength sets it false when it wipes the CVV text.
     */
    var cvvCleared = false
    
    // Edit mode state
    @JvmField var isEditMode = false
    /**
     * Read from the fromPrimary argument, so missing arguments or a missing key mean secondary
     * behaviour: no CVV, no billing switch and no name check in updateSaveButton.
     */
    var isPrimaryCard = false
    /**
     * Read from the card argument. When present it feeds the edit-mode prefill and populateForm;
     * when null, populateForm uses the account holder instead.
     */
    var existingCard: CardInfo? = null

    // UI Components
    var ddCardType: CMDropDownView? = null
    lateinit var cardNumberEt: CardTokenizerView
    lateinit var cardNumberEncryptedEt: CMTextInput
    lateinit var etCVV: CMTextInput
    lateinit var tvCardError: CMTextView
    lateinit var prevsCardNumberEt: CMTextInput
    lateinit var yearDD: CMDropDownView
    lateinit var monthDD: CMDropDownView
    lateinit var switchBillingAddress: CMSwitch
    var btnSave: CMButton? = null
    var btnDelete: CMTextView? = null

    // Address components
    lateinit var etFirstName: CMTextInput
    lateinit var etMI: CMTextInput
    lateinit var etLastName: CMTextInput
    lateinit var etAddressLineOne: CMTextInput
    lateinit var etAddressLineTwo: CMTextInput
    lateinit var etCity: CMTextInput
    lateinit var etZipCode: CMTextInput
    lateinit var etZipcodePlus: CMTextInput
    lateinit var ddState: CMDropDownView
    lateinit var ddCountry: CMDropDownView

    override fun getResourceId(): Int {
        return R.layout.fragment_add_edit_payment_method
    }

    override fun init(view: View) {
        // Initialize UI components
        ddCardType = view.findViewById(R.id.dd_card_type)
        cardNumberEt = view.findViewById(R.id.et_card_number)
        etCVV = view.findViewById(R.id.et_cvv)
        switchBillingAddress = view.findViewById(R.id.switch_billing_address)
        cardNumberEncryptedEt = view.findViewById(R.id.et_card_number_encrypted)
        tvCardError = view.findViewById(R.id.tv_card_error)
        prevsCardNumberEt = view.findViewById(R.id.et_prev_card_number)
        yearDD = view.findViewById(R.id.dd_year)
        monthDD = view.findViewById(R.id.dd_month)
        btnSave = view.findViewById(R.id.btn_save)
        btnDelete = view.findViewById(R.id.btn_delete)
        
        // Address components
        etFirstName = view.findViewById(R.id.et_first_name)
        etMI = view.findViewById(R.id.et_middle_initial)
        etLastName = view.findViewById(R.id.et_last_name)
        etAddressLineOne = view.findViewById(R.id.et_address_line_1)
        etAddressLineTwo = view.findViewById(R.id.et_address_line_2)
        etCity = view.findViewById(R.id.et_city)
        ddState = view.findViewById(R.id.dd_state)
        ddCountry = view.findViewById(R.id.dd_country)
        etZipCode = view.findViewById(R.id.et_zipcode)
        etZipcodePlus = view.findViewById(R.id.et_zipcode_plus)
        
        // Initialize country dropdown
        ddCountry.setHashMap(countriesList)
        
        // Add validation listeners
        etFirstName.editText.addTextChangedListener(FormFieldWatcher(this, etFirstName))
        etLastName.editText.addTextChangedListener(FormFieldWatcher(this, etLastName))
        etAddressLineOne.editText.addTextChangedListener(FormFieldWatcher(this, etAddressLineOne))
        etAddressLineTwo.editText.addTextChangedListener(FormFieldWatcher(this, etAddressLineTwo))
        etZipCode.editText.addTextChangedListener(FormFieldWatcher(this, etZipCode))
        etCity.editText.addTextChangedListener(FormFieldWatcher(this, etCity))
        
        // Setup country and state dropdown listeners
        ddCountry.setDropDownItemSelectListener(AddressFieldListener(this))
        // Any state pick counts as valid and re-evaluates the save button.
        ddState.setDropDownItemSelectListener { _, _ ->
            stateValid = true
            updateSaveButton()
        }
        
        // Determine if this is Primary or Secondary based on arguments
        isPrimaryCard = arguments?.getBoolean("fromPrimary") == true
        
        // Card being edited, if any
        existingCard = arguments?.getParcelable("card")
        // Picks the language variant of the tokenization page; edit mode further down swaps it for
        // the add_new_card pages.
        if (LanguageUtils.isEnglish()) {
            cardNumberEt.setHTMLFileName("tokenization_add_card_prod.html")
        } else {
            cardNumberEt.setHTMLFileName("tokenization_add_card_prod_es.html")
        }

        val dynamicPageLoad = DropDownData.dynamicPageLoad
        val configMap = AppUtils.parseToMap(dynamicPageLoad?.defaultValuesList)
        // Only a present key overrides the default of true, and its value is cast directly to
        // Boolean.
        if(configMap["TOKEN_GATEWAY_STATUS"] != null){
            tokenGatewayEnabled = configMap.get("TOKEN_GATEWAY_STATUS") as Boolean
        }
        if(tokenGatewayEnabled){
            // With tokenization on, the progress dialog stays up and the scroll view keeps its
            // layout visibility until the card field load callback fires.
            showProgressDialog()
            cardNumberEt.visibility = View.VISIBLE
            cardNumberEncryptedEt.visibility = View.GONE
            // The card field has loaded (or failed with its error page): the form shows.
            cardNumberEt.setOnCardFieldLoadListener {
                hideProgressDialog()
                view.findViewById<ScrollView>(R.id.scrollView).visibility = View.VISIBLE
            }
        }else{
            // Without tokenization the form is shown at once, and the plain card number input gets
            // the same watcher as the other fields.
            cardNumberEt.visibility = View.GONE
            cardNumberEncryptedEt.visibility = View.VISIBLE
            view.findViewById<ScrollView>(R.id.scrollView).visibility = View.VISIBLE
            cardNumberEncryptedEt.editText.addTextChangedListener(FormFieldWatcher(this, cardNumberEncryptedEt))
        }

        // Both buttons share one listener class and differ only by the second argument: 0 for
        // save, 1 for delete.
        btnSave?.setOnClickListener(AddEditPaymentMethodClickListener(this, 0))

        btnDelete?.setOnClickListener(AddEditPaymentMethodClickListener(this, 1))

        ddCardType?.let { it -> it.setHashMap(cardTypeList) }

        // Card expiration dropdowns
        val monthOptions = AppUtils.getMonthOptions()
        monthDD.setHashMap(monthOptions)
        val yearOptions = AppUtils.getYearOptions()
        yearDD.setHashMap(yearOptions)

        // Configure based on Primary vs Secondary
        if (isPrimaryCard) {
            // Primary Card: CVV and billing address switch are shown
            etCVV.visibility = View.VISIBLE
            switchBillingAddress.visibility = View.VISIBLE
            etFirstName.visibility = View.VISIBLE
            etMI.visibility = View.VISIBLE
            etLastName.visibility = View.VISIBLE
            // Only the primary path prefills zip+4, from accountInfo; a null value becomes empty
            // text.
            etZipcodePlus.setText(accountInfo.zipCodePlus ?: "")
        } else {
            // Secondary Card: no CVV and no billing address section
            etCVV.visibility = View.GONE
            switchBillingAddress.visibility = View.GONE
            // Hide address fields
            view.findViewById<LinearLayout>(R.id.ll_address).visibility = View.GONE
            // Unchecking matters because updateSaveButton enables save outright while the switch
            // is checked. With it off, the address flags decide, and populateForm later sets those
            // true.
            switchBillingAddress.isChecked = false
            etFirstName.visibility = View.VISIBLE
            etMI.visibility = View.VISIBLE
            etLastName.visibility = View.VISIBLE
        }
        
        // Handle edit mode - pre-populate with card data and make masked number read-only
        if (arguments?.getBoolean("isEdit", false) == true) {
            isEditMode = true
            
            // Make prevsCardNumberEt visible in edit mode
            prevsCardNumberEt.visibility = View.VISIBLE
            
            // Display masked card number (read-only)
            existingCard?.let { card ->
                val maskedNumber = card.cardNumber
                if (maskedNumber != null) {
                    prevsCardNumberEt.editText.setText(AppUtils.maskAccountNumber(maskedNumber))
                }
            }
            // After the masked number is shown, the field is made unfocusable and not
            // long-clickable, so it can be neither edited nor selected for copying.
            prevsCardNumberEt.editText.isFocusable = false
            prevsCardNumberEt.editText.isLongClickable = false

            if (LanguageUtils.isEnglish()) {
                // Edit mode loads a different tokenization page from the add flow, again chosen by
                // language.
                cardNumberEt.setHTMLFileName("tokenization_add_new_card_prod.html")
            } else {
                cardNumberEt.setHTMLFileName("tokenization_add_new_card_prod_es.html")
            }
            
            // Pre-select dropdowns with existing values
            existingCard?.let { card ->
                card.cardType?.let { ddCardType?.setSelectedDescription(it) }
                card.expMonth?.let { monthDD.setSelectedValue(it) }
                card.expYear?.let { yearDD.setSelectedValue(it) }
                card.cvv?.let { etCVV.setText(it) }
            }
            
            // Mark all fields as valid for edit mode
            cardTypeSelected = true
            // These presets let updateSaveButton pass the dropdown and CVV gates before the user
            // touches anything.
            monthSelected = true
            yearSelected = true
            cardNumberEntered = true
            cvvCleared = true
            
            // For a primary card this call still disables save, because firstNameValid and
            // lastNameValid stay false until populateForm runs further down, after which
            // updateSaveButton is called again.
            updateSaveButton()
        }

        etCVV.setLabel(StringResources.getString("global_cvv_code"))
        view.findViewById<CMDropDownView>(R.id.dd_card_type).setLabel(StringResources.getString("payment_card_type"))
        view.findViewById<CMDropDownView>(R.id.dd_month).setLabel(StringResources.getString("payment_method_month"))
        view.findViewById<CMDropDownView>(R.id.dd_year).setLabel(StringResources.getString("payment_method_year"))
        view.findViewById<CMButton>(R.id.btn_save).setText(StringResources.getString("global_save"))
        // The label depends on the inherited addedVehicles list: Delete when it has entries,
        // Cancel when it is empty. The click listener is the same either way.
        if (addedVehicles.size > 0) {
            btnDelete?.setText(StringResources.getString("global_delete"))
        } else {
            btnDelete?.setText(StringResources.getString("global_cancel"))
        }
        cardNumberEncryptedEt.setLabel(StringResources.getString("payment_card_number"))
        // The title key is chosen from two choices, primary or secondary and edit or add, giving
        // four possible strings.
        if (isPrimaryCard) {
            if (isEditMode) {
                view.findViewById<CMTextView>(R.id.tv_add_payment_method).setText(StringResources.getString("sign_up_edit_primary_card"))
            } else view.findViewById<CMTextView>(R.id.tv_add_payment_method).setText(StringResources.getString("sign_up_add_primary_card"))
        } else {
            if (isEditMode) {
                view.findViewById<CMTextView>(R.id.tv_add_payment_method).setText(StringResources.getString("sign_up_edit_secondary_card"))
            } else view.findViewById<CMTextView>(R.id.tv_add_payment_method).setText(StringResources.getString("sign_up_add_secondary_card"))
        }
        switchBillingAddress.setText(StringResources.getString("sign_up_billing_address_same"))
        etFirstName.setLabel(StringResources.getString("pay_bill_first_name"))
        etMI.setLabel(StringResources.getString("sign_up_mi"))
        etLastName.setLabel(StringResources.getString("pay_bill_last_name"))
        etAddressLineOne.setLabel(StringResources.getString("global_address_line1"))
        etAddressLineTwo.setLabel(StringResources.getString("global_address_line2"))
        ddCountry.setLabel(StringResources.getString("global_country"))
        etCity.setLabel(StringResources.getString("global_city"))
        ddState.setLabel(StringResources.getString("global_state"))
        etZipCode.setLabel(StringResources.getString("global_zipcode"))
        etZipcodePlus.setLabel(StringResources.getString("sign_up_zip_plus"))

        val etCvvEditText : TextView = etCVV.editText
        etCvvEditText.accessibilityDelegate = ActionAccessibilityDelegate(4)
        setAccessibilityDelegateForDigits(etZipCode.editText)
        // Token results from the card field go to the same listener class that handles country
        // picks.
        cardNumberEt.setTokenReceivedListener(AddressFieldListener(this))

        etCVV.editText.addTextChangedListener(FormFieldWatcher(this, etCVV))
        // The CVV accepts digits only and is masked like a password.
        etCVV.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        etCVV.setDrawableClickListener(CvvInfoClickListener(this))
        // The billing switch handler receives the root view as well as this fragment.
        switchBillingAddress.setOnCheckedChangeListener(CheckedChangeHandler(1,view,this))

        if (isPrimaryCard) {
            // populateForm sets every address flag true, so the updateSaveButton call that follows
            // in edit mode re-evaluates with those flags in place.
            populateForm()
            if (isEditMode) updateSaveButton()

            // Lock the zip code field
            etZipCode.editText.clearFocus()
            // The zip code stays visible but cannot take focus by touch or otherwise, and
            // accessibility services skip it; its value comes only from populateForm.
            etZipCode.editText.isFocusable = false
            etZipCode.editText.isFocusableInTouchMode = false
            etZipCode.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            // Secondary edit case
            populateForm()
            if (isEditMode) updateSaveButton()

            // Lock the zip code field
            etZipCode.editText.clearFocus()
            etZipCode.editText.isFocusable = false
            etZipCode.editText.isFocusableInTouchMode = false
            etZipCode.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Replaces the clipboard contents with a two-space plain-text clip before the base teardown.
     */
    override fun onDestroy() {
        val clipboard : ClipboardManager? = context?.run { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
        ViewUtils.copyToClipboard("simple text", "  ", clipboard!!)
        super.onDestroy()
    }

    /**
     * Same blank clip as onDestroy, so text copied while on this screen does not stay on the
     * clipboard once the screen pauses.
     */
    override fun onPause() {
        val clipboard : ClipboardManager? = context?.run { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
        ViewUtils.copyToClipboard("simple text", "  ", clipboard!!)
        super.onPause()
    }

    /**
     * Sets the blank clip directly, then posts ClipboardClearTask 300 ms later on the view; if the
     * view is null, nothing is posted.
     */
    override fun onResume() {
        val clipboard : ClipboardManager? = context?.run { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
        val clip = ClipData.newPlainText("simple text", "  ")
        clipboard!!.setPrimaryClip(clip)
        view?.postDelayed(ClipboardClearTask(this,0), 300)
        super.onResume()
        // Runs on every resume, so CVV text entered before leaving is wiped and cvvCleared drops
        // to false.
        updateCvvMaxLength()
    }

    /**
     * The card type, month and year callbacks are attached here rather than in init, so they are
     * set again on every start.
     */
    override fun onStart() {
        super.onStart()
        ddCardType?.let { it.setDropDownItemSelectListener(Dispatcher(8, this)) }
        monthDD.setDropDownItemSelectListener { _, _ ->
            monthSelected = true
            updateSaveButton()
        }
        yearDD.setDropDownItemSelectListener { _, _ ->
            yearSelected = true
            updateSaveButton()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init reads cardTypeList and countriesList, so these lateinit maps must be assigned
        // before it; reading them earlier throws UninitializedPropertyAccessException.
        cardTypeList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.cardTypeList)
        countriesList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.countryList)
        stateList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateList)
        stateListCanada = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateListCan)
    }
    
    /**
     * Example: a selected value of "amex" in any case gives a 4-digit limit, while "VISA" or no
     * selection gives 3. Any existing CVV text is cleared so a code typed for one card type does
     * not carry over. While the CVV field is visible, cvvCleared being false then keeps save
     * disabled.
     */
    fun updateCvvMaxLength() {
        val selectedCardType : String? = ddCardType?.selectedValue
        if ("AMEX".equals(selectedCardType, ignoreCase = true)) {
            etCVV.setMaxLength(4)
        } else {
            etCVV.setMaxLength(3)
        }
        val cvvText = etCVV.text
        if (cvvText != null && cvvText.length > 0) {
            etCVV.setText("")
            cvvCleared = false
        }
    }
    
    /**
     * Fills the billing fields from the card being edited,
     * or from the account holder when there is none.
     */
    fun populateForm() {
        // Edit prefill takes every billing field from the card, including the switch state, via
        // setSelectedDescription for the two dropdowns.
        existingCard?.let { card ->
            etLastName.setText(card.lastName.toString())
            etMI.setText(card.middleInitial.toString())
            etAddressLineOne.setText(card.addressLine1.toString())
            etAddressLineTwo.setText(card.addressLine2.toString())
            ddCountry.setSelectedDescription(card.country.toString())
            ddState.setSelectedDescription(card.state.toString())
            etCity.setText(card.city.toString())
            etZipCode.setText(card.zipCode.toString())
            setAccessibilityDelegateForDigits(etZipCode.editText)
            // The switch is changed only when billingSame is non-null; otherwise it keeps the
            // state set in init.
            card.billingSame?.let { switchBillingAddress.isChecked = it }
            etFirstName.setText(card.firstName.toString())
        } ?:
                run { // Fall back to the account holder's address
                    // The fallback reads the sign-up account holder and leaves the switch
                    // untouched.
                    val accountHolder = signUpActivity.signUpData.accountHolder
                    etLastName.setText(accountHolder.lastName.toString())
                    etMI.setText(accountHolder.middleInitial.toString())
                    etAddressLineOne.setText(accountHolder.addressLine1.toString())
                    etAddressLineTwo.setText(accountHolder.addressLine2.toString())
                    ddCountry.setSelectedDescription(accountHolder.country.toString())
                    ddState.setSelectedDescription(accountHolder.state.toString())
                    etCity.setText(accountHolder.city.toString())
                    etZipCode.setText(accountHolder.zipCode.toString())
                    etFirstName.setText(accountHolder.firstName.toString())
                }

        
        // These flags are forced true whichever branch ran and whatever text was filled in, so
        // updateSaveButton's address and CVV checks pass until something else clears them.
        firstNameValid = true
        lastNameValid = true
        cvvValid = true
        stateValid = true
        cityValid = true
        zipCodeValid = true
        countryValid = true
    }
    
    /**
     * Read form data into a CardInfo object
     */
    fun readFormIntoCard(card: CardInfo?) {
        // A null card makes every line a no-op. Card number, expiry, CVV and zip+4 are not written
        // here.
        card?.let { it.billingSame = switchBillingAddress.isChecked }
        card?.let { it.firstName = etFirstName.text.toString() }
        card?.let { it.lastName = etLastName.text.toString() }
        card?.let { it.middleInitial = etMI.text.toString() }
        card?.let { it.addressLine1 = etAddressLineOne.text.toString() }
        card?.let { it.addressLine2 = etAddressLineTwo.text.toString() }
        // Country and state store selectedValue, while populateForm selects these dropdowns by
        // description.
        card?.let { it.country = ddCountry.selectedValue }
        card?.let { it.state = ddState.selectedValue }
        card?.let { it.city = etCity.text.toString() }
        card?.let { it.zipCode = etZipCode.text.toString() }
    }

    fun showDuplicateCardError() {
        // If the string table is missing, the message and OK label fall back to empty text.
        val errorMessage = StringResources.NewStrings?.optString("global_error_duplicate_cards") ?: ""
        // The dialog is skipped when mActivity is null; otherwise requireActivity supplies the
        // host.
        if (mActivity != null) {
            CsBaseActivity.showErrorDialog(requireActivity(),
                errorMessage,StringResources.NewStrings?.optString("global_ok") ?: "",
                AlertType.ERROR, null)
        }
    }

    /**
     * Example: card type, month and year are selected, the CVV is hidden (secondary), the switch
     * is off and all five flags are true, so save is enabled. With the CVV visible but cvvCleared
     * false, save is disabled. With the switch checked, the five flags are not consulted.
     */
    fun updateSaveButton() {
        if (cardTypeSelected && monthSelected && yearSelected) {
            if (etCVV.visibility == View.GONE || cvvCleared) {
                if (!switchBillingAddress.isChecked) {
                    // cvvValid is required here even when the CVV field is hidden.
                    if (cvvValid && stateValid && cityValid && zipCodeValid && countryValid) {
                        btnSave?.enable()
                    } else {
                        btnSave?.disable()
                    }
                } else {
                    btnSave?.enable()
                }

            } else {
                btnSave?.disable()
            }
        } else {
            btnSave?.disable()
        }
        // Primary card also needs first and last name
        if (isPrimaryCard && (!firstNameValid || !lastNameValid)) {
            btnSave?.disable()
        }
    }


}
