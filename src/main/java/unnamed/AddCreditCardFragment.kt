/*
 * Builds the screen for adding or editing a credit card, with the card number taken either from a
 * tokenizing web card field or from a plain encrypted text input, chosen by the
 * TOKEN_GATEWAY_STATUS default value. init wires up the views, fills the card type, month and year
 * dropdowns, and pre-fills everything from the "paymentType" argument in edit mode. The flags
 * hasCardNumber, hasExpiry and hasCardType are shared state that the token listener and the
 * dropdown listeners set, and updateSaveButton reads them to enable or disable saving. Because the
 * dropdown listeners are attached only in onStart, init's edit-mode selections are already in
 * place before any listener runs.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView
import unnamed.PaymentBaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar

class AddCreditCardFragment : PaymentBaseFragment() {
    /**
     * Card number field backed by a tokenization HTML page; init loads it with the English or
     * Spanish page.
     */
    lateinit var cardNumberEt: CardTokenizerView
    lateinit var yearDD: CMDropDownView
    @JvmField var cardTypeDropDown: CMDropDownView? = null
    lateinit var monthDD: CMDropDownView
    var saveButton: CMButton? = null
    var deleteButton: CMButton? = null
    /**
     * Validation flags read by updateSaveButton; hasPrimary is set in edit mode but not read in
     * this class.
     */
    @JvmField var hasCardNumber = false
    var hasExpiry: Boolean = false
    var hasCardType: Boolean = false
    @JvmField var hasPrimary = false
    lateinit var primaryMethodSwt: CMSwitch

    /**
     * Filled in onCreate, which the fragment lifecycle runs before the view is created, and then
     * given to the card type dropdown in init.
     */
    lateinit var cardTypeList: LinkedHashMap<String, String>
    @JvmField var editMode = false
    lateinit var prevsCardNumberEt: CMTextInput
    /**
     * Stays true unless the default values map holds TOKEN_GATEWAY_STATUS.
     */
    var tokenGatewayEnabled = true
    lateinit var cardNumberEncryptedEt: CMTextInput
    lateinit var cardErrorText: CMTextView

    /**
     * Row id of the card being edited; empty when adding a card.
     */
    var rowId = ""

    /** The chosen expiry month and year are not before the current month. */
    fun checkExpiryDate(): Boolean {
        // Takes the first run of digits in the selected month value, so a value such as "07"
        // becomes 7; no month, or a value with no digits, makes the check fail.
        val month = monthDD.getSelectedValue()?.let { Regex("\\d+").find(it)?.value?.toIntOrNull() } ?: return false
        val year = yearDD.getSelectedValue()?.toIntOrNull() ?: return false
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, hence the +1. Example: if the current month is 5 of year
        // Y, month 4 of Y fails (4 < 5), month 5 of Y passes, and any month of Y+1 passes.
        return year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month >= now.get(Calendar.MONTH) + 1)
    }

    /**
     * Saving needs all three flags to be true; any one that is false disables the button.
     */
    fun updateSaveButton() {
        if (hasCardNumber && hasExpiry && hasCardType) {
            saveButton?.enable()
        } else saveButton?.disable()
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_add_credit_card
    }

    override fun init(view: View) {

        val title: CMTextView? = view.findViewById(R.id.toolbar_title)
        cardTypeDropDown = view.findViewById(R.id.dd_card_type)

        //────────── TOKEN GATEWAY ──────────
        cardNumberEt = view.findViewById(R.id.et_card_number)

        if (LanguageUtils.isEnglish()) {
            cardNumberEt.setHTMLFileName("tokenization_add_card_prod.html")
        } else {
            cardNumberEt.setHTMLFileName("tokenization_add_card_prod_es.html")
        }

        //────────── ENCRYPTED ENTRY ──────────
        cardNumberEncryptedEt = view.findViewById(R.id.et_card_number_encrypted)
        cardErrorText = view.findViewById(R.id.tv_card_error)

        // The page's default values are parsed into a map and read for the gateway switch.
        val hashMap = AppUtils.parseToMap(DropDownData.dynamicPageLoad?.defaultValuesList)
        if (hashMap["TOKEN_GATEWAY_STATUS"] != null) {
            tokenGatewayEnabled = hashMap["TOKEN_GATEWAY_STATUS"] as Boolean
        }


        // In gateway mode a progress dialog stays up until the web card field reports that it has
        // loaded.
        if (tokenGatewayEnabled) {
            showProgressDialog()
            cardNumberEt.visibility = View.VISIBLE
            cardNumberEncryptedEt.visibility = View.GONE


            // The callback gets null when the field loaded and an error URL otherwise; on null
            // only the progress dialog is hidden.
            cardNumberEt.setOnCardFieldLoadListener {


                hideProgressDialog()
                val errorUrl = it ?: return@setOnCardFieldLoadListener
                // On an error the card field is hidden and replaced by a "try again" link built
                // from the error URL.
                cardNumberEt.visibility = View.GONE

                cardErrorText.visibility = View.VISIBLE
                val linkText = "<a href=\"$errorUrl\">${StringResources.getString("error_try_again")}</a>"
                cardErrorText.text = AppUtils.parseHtml(linkText)
                // Tapping the link opens the error URL in a web dialog, and the result bundle's
                // "action" picks the card type.
                cardErrorText.setOnClickListener { _ ->
                    CMWebViewDialog(requireContext(), errorUrl).addResultListener { bundle ->

                        AppUtils.hideKeyboard(mActivity)
                        view.findViewById<ScrollView>(R.id.scrollView)?.visibility = View.VISIBLE
                        val dataBundle = bundle.getBundle("data")
                        // The action is matched without regard to case against visa, master, amex
                        // and discover. Each match shows the card field again, selects the
                        // matching card type description, and copies "cardFieldValue" from the
                        // "data" bundle into the encrypted input. Any other action only hides the
                        // keyboard and shows the scroll view.
                        if (bundle.containsKey("action") && bundle.getString("action")
                                .equals("visa", true)
                        ) {
                            cardNumberEt.visibility = View.VISIBLE
                            cardErrorText.visibility = View.GONE
                            cardTypeDropDown?.setSelectedDescription("Visa")
                            if (dataBundle != null) {
                                cardNumberEncryptedEt.editText.setText(
                                    dataBundle.getString("cardFieldValue")
                                )

                            }
                        } else if (bundle.containsKey("action") && bundle.getString("action")
                                .equals("master", true)
                        ) {
                            cardNumberEt.visibility = View.VISIBLE
                            cardErrorText.visibility = View.GONE
                            cardTypeDropDown?.setSelectedDescription("Master")
                            if (dataBundle != null) {
                                cardNumberEncryptedEt.editText.setText(
                                    dataBundle.getString("cardFieldValue")
                                )

                            }
                        } else if (bundle.containsKey("action") && bundle.getString("action")
                                .equals("amex", true)
                        ) {
                            cardNumberEt.visibility = View.VISIBLE
                            cardErrorText.visibility = View.GONE
                            cardTypeDropDown?.setSelectedDescription("American Express")
                            if (dataBundle != null) {
                                cardNumberEncryptedEt.editText.setText(
                                    dataBundle.getString("cardFieldValue")
                                )

                            }
                        } else if (bundle.containsKey("action") && bundle.getString("action")
                                .equals("discover", true)
                        ) {
                            cardNumberEt.visibility = View.VISIBLE
                            cardErrorText.visibility = View.GONE
                            cardTypeDropDown?.setSelectedDescription("Discover")
                            if (dataBundle != null) {
                                cardNumberEncryptedEt.editText.setText(
                                    dataBundle.getString("cardFieldValue")
                                )

                            }
                        }
                    }
                }

            }
        } else {
            // Without the gateway, the plain encrypted input is used, the scroll view is shown at
            // once, and a ViewTextWatcher follows what is typed.
            cardNumberEt.visibility = View.GONE
            cardNumberEncryptedEt.visibility = View.VISIBLE
            val scrollView: ScrollView = view.findViewById(R.id.scrollView)
            scrollView.visibility = View.VISIBLE

            cardNumberEncryptedEt.editText.addTextChangedListener(
                ViewTextWatcher(
                this, cardNumberEncryptedEt
            )
            )
        }


        prevsCardNumberEt = view.findViewById(R.id.et_prev_card_number)
        yearDD = view.findViewById(R.id.dd_year)
        monthDD = view.findViewById(R.id.dd_month)
        primaryMethodSwt = view.findViewById(R.id.primary_method)


        // The title depends on edit mode; the primary switch is shown only when adding.
        if (arguments?.getBoolean("isEdit", false) == true) {
            title?.text = StringResources.jsonStrings?.optString("payment_edit_credit_card") ?: ""
        } else {
            title?.text = StringResources.jsonStrings?.optString("account_add_credit_card") ?: ""
            primaryMethodSwt.visibility = View.VISIBLE
        }
        // These two checks run after the title check, so they override its visibility. A bank
        // account hides the switch unchecked, while a primary card hides it checked, and isPrimary
        // wins if both are set.
        if (arguments?.getBoolean("isBankAccAvailable", false) == true) {
            primaryMethodSwt.visibility = View.GONE
            primaryMethodSwt.isChecked = false
        }
        if (arguments?.getBoolean("isPrimary", false) == true) {
            primaryMethodSwt.visibility = View.GONE
            primaryMethodSwt.isChecked = true
        }
        // btnSave and saveButton both look up R.id.btn_save. The second argument of
        // CardSaveClickListener, 0 or 1, tells the save action from the delete action.
        val btnSave: CMButton = view.findViewById(R.id.btn_save)

        saveButton = view.findViewById(R.id.btn_save)
        deleteButton = view.findViewById(R.id.btn_delete)

        btnSave.setOnClickListener(CardSaveClickListener(this, 0))
        deleteButton?.setOnClickListener(CardSaveClickListener(this, 1))

        AppLogger.logStatus("Card Type", "Started", "DisputeSelectedFragment")
        // Each dropdown gets its options only when the list is non-empty; an empty list only logs
        // a warning.
        if (this::cardTypeList.isInitialized && cardTypeList.size > 0) {
            cardTypeDropDown?.setHashMap(cardTypeList)
        } else AppLogger.logWarning(ViewLabelUtils.sizeMessage(cardTypeList.size, "cardTypeList size"), mActivity?.localClassName.toString())
        AppLogger.logStatus("Card Type", "Ended", "DisputeSelectedFragment")

        val monthList = AppUtils.getMonthOptions()
        AppLogger.logStatus("month", "Started", "AddCreditCardFragment")
        if (monthList.size > 0) {
            monthDD.setHashMap(monthList)
        } else AppLogger.logWarning(ViewLabelUtils.sizeMessage(monthList.size, "monthList size"), mActivity?.localClassName.toString())
        AppLogger.logStatus("month", "Ended", "AddCreditCardFragment")

        val yearList: LinkedHashMap<String, String> = AppUtils.reversedYearOptions()
        AppLogger.logStatus("year", "Started", "AddCreditCardFragment")
        if (yearList.size > 0) {
            yearDD.setHashMap(yearList)
        } else AppLogger.logWarning(ViewLabelUtils.sizeMessage(yearList.size, "yearList size"), mActivity?.localClassName.toString())
        AppLogger.logStatus("year", "Ended", "AddCreditCardFragment")


        // Edit mode pre-fills the form from the "paymentType" card argument.
        if (arguments?.getBoolean("isEdit", false) == true) {
            editMode = true
            val paymentType =
                arguments?.getParcelable<PaymentMethodModel.Cards>("paymentType")

            // For a non-primary card the switch is offered only when no bank account exists; a
            // primary card keeps it checked.
            if (!paymentType?.primaryCard!!) {
                if (arguments?.getBoolean(
                        "isBankAccAvailable", false
                    ) == false
                ) {
                    primaryMethodSwt.visibility = View.VISIBLE
                }
            } else {
                primaryMethodSwt.isChecked = true
            }

            // The stored card number is shown read-only in a separate input, and the card field is
            // switched to the "add new card" HTML page.
            prevsCardNumberEt.visibility = View.VISIBLE
            prevsCardNumberEt.setLabel(StringResources.jsonStrings?.optString("payment_card_number") ?: "")
            prevsCardNumberEt.editText.setText(paymentType.cardNumber)
            prevsCardNumberEt.editText.isFocusable = false
            prevsCardNumberEt.editText.isLongClickable = false
            if (LanguageUtils.isEnglish()) {
                cardNumberEt.setHTMLFileName("tokenization_add_new_card_prod.html")
            } else {
                cardNumberEt.setHTMLFileName("tokenization_add_new_card_prod_es.html")
            }

            rowId = paymentType.rowId ?: ""
            paymentType.cardType?.let { cardTypeDropDown?.setSelectedDescription(it) }
            paymentType.expMonth?.let { monthDD.setSelectedValue(it) }
            paymentType.expYear?.let { yearDD.setSelectedValue(it) }
            // Only a card that is not primary can be deleted.
            if (paymentType.primaryCard == false) {
                deleteButton?.visibility = View.VISIBLE
            }

            // All flags start true so that saving is enabled without entering the card again.
            hasCardNumber = true
            hasExpiry = true
            hasCardType = true
            hasPrimary = true
            updateSaveButton()

        }

        ViewUtils.getTextView("payment_add_your_card_info",view.findViewById<CMTextView>(R.id.txt_add_card_info),view,R.id.txt_add_card_info).setContentDescription(
            AppUtils.parseHtml(StringResources.getString("payment_add_your_card_info")).toString()
        )

        ViewUtils.getTextView("payment_add_your_card_note",view.findViewById<CMTextView>(R.id.txt_add_card_note),view,R.id.txt_add_card_note).setContentDescription(
            AppUtils.parseHtml(StringResources.getString("payment_add_your_card_note")).toString()
        )

        view.findViewById<CMDropDownView>(R.id.dd_card_type).setLabel(StringResources.getString("payment_card_type"))
        view.findViewById<CMDropDownView>(R.id.dd_month).setLabel(StringResources.getString("payment_method_month"))
        view.findViewById<CMDropDownView>(R.id.dd_year).setLabel(StringResources.getString("payment_method_year"))
        view.findViewById<CMSwitch>(R.id.primary_method).text = StringResources.getString("payment_primary_method_of_payment")
        // Sets the save button text and returns the delete button
        ViewLabelUtils.getButton("global_save",view.findViewById<CMButton>(R.id.btn_save),view,R.id.btn_delete).text = StringResources.getString("global_delete")

        cardNumberEncryptedEt.setLabel(StringResources.getString("payment_card_number"))
        // A non-empty token from the card field counts as a card number; a null or empty token
        // disables saving again.
        cardNumberEt.setTokenReceivedListener { token ->
            hasCardNumber = !token.isNullOrEmpty()
            updateSaveButton()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardTypeList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.cardTypeList)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        // The analytics screen name follows edit mode; the `!!` requires the fragment to have
        // arguments.
        val screenTitle = if (arguments?.getBoolean("isEdit", false)!!) "edit_credit_card" else "add_credit_card"
        val activity = mActivity!!
        with(ViewUtils.getAnalytics(activity, activity)) {

            // The ServiceId custom key is set on Crashlytics only when a service id exists.
            if (!AppConfig.serviceId.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
            }

            setCurrentScreen(activity, screenTitle, null /* class override */)
            logEvent(screenTitle, null)
        }

        return view1
    }

    override fun onDestroy() {
        // On pause, on resume and on destroy, the clipboard service is passed to
        // ViewUtils.setClipboard with the label shown and whitespace-only text. This cast requires
        // the fragment to still be attached to a context.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ViewUtils.setClipboard("simple text", "  ", clipboard)
        super.onDestroy()
    }

    override fun onResume() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ViewUtils.setClipboard("simple text", "  ", clipboard)
        super.onResume()
    }

    override fun onPause() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ViewUtils.setClipboard("simple text", "  ", clipboard)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // A null selection shows an error and clears the card type flag; any other value clears
        // the error and sets it.
        cardTypeDropDown?.setDropDownItemSelectListener { _, value ->
            when (value) {
                null -> {
                    cardTypeDropDown?.setError(StringResources.getString("error_card_type_empty"))
                    hasCardType = false
                }
                else -> {
                    cardTypeDropDown?.clearError()
                    hasCardType = true
                }
            }
            updateSaveButton()
        }
        // Month and year share hasExpiry, and any non-null selection recomputes it from both
        // dropdowns, so choosing a month while no year is selected still leaves it false.
        monthDD.setDropDownItemSelectListener { _, value ->
            when (value) {
                null -> {
                    monthDD.setError(StringResources.getString("error_month_empty"))
                    hasExpiry = false
                }
                else -> {
                    monthDD.clearError()
                    hasExpiry = checkExpiryDate()
                }
            }
            updateSaveButton()
        }

        yearDD.setDropDownItemSelectListener { _, value ->
            when (value) {
                null -> {
                    yearDD.setError(StringResources.getString("error_year_empty"))
                    hasExpiry = false
                }
                else -> {
                    yearDD.clearError()
                    hasExpiry = checkExpiryDate()
                }
            }
            updateSaveButton()
        }

    }



}
