/*
 * Builds the add or edit form for a payment card and decides what the user may change. init reads
 * the fragment arguments ("Vrp", "isEdit", "isBankAccAvailable", "isPrimary", "paymentType") and
 * the master default values. From them it picks either the tokenizing card field or a plain text
 * input, fills the card type, month and year dropdowns, and in edit mode prefills them from the
 * stored card. The dropdown listeners registered in onStart set the three validity flags, and
 * updateSaveButtonState combines those flags to enable Save. The pause, resume and destroy
 * callbacks overwrite the clipboard with a blank clip.
 */
package unnamed

import android.content.ClipData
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
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.LinkedHashMap
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * This is  AddCreditCardFragment Class This fragment is used for Show the Add Credit Fragment
 */
class AddCreditCardHierarchyFragment : PaymentBaseFragment() {

    lateinit var primaryMethodSwt: CMSwitch

    /**
     * Set from the "isEdit" argument in init; onCreateView declares a local of the same name, so
     * that method does not read this field.
     */
    @JvmField var isEdit: Boolean = false
    @JvmField var cardTypeDD: CMDropDownView? = null

    /**
     * Only one of these two card number inputs is shown, chosen by tokenGatewayEnabled in init.
     */
    lateinit var cardNumberEt: CardTokenizerView
    lateinit var cardNumberEncryptedEt: CMTextInput
    lateinit var cardErrorTv: CMTextView
    lateinit var prevsCardNumberEt: CMTextInput

    lateinit var yearDD: CMDropDownView
    lateinit var monthDD: CMDropDownView
    var saveButton: CMButton? = null
    var deleteButton: CMButton? = null
    var changeToBankButton: CMButton? = null
    /**
     * Key/value maps handed to the dropdowns. cardTypeList is built in onCreate, which the
     * fragment lifecycle runs before onCreateView; monthList and yearList are built in init.
     */
    lateinit var cardTypeList: LinkedHashMap<String, String>
    lateinit var monthList: LinkedHashMap<String, String>
    lateinit var yearList: LinkedHashMap<String, String>
    /**
     * updateSaveButtonState enables Save only when all three flags are true. Edit mode sets all
     * three at once; otherwise they are set by the dropdown listeners from onStart.
     */
    @JvmField var isSaveCardTypeValid: Boolean = false
    var isSaveMonthValid: Boolean = false
    @JvmField var isSaveYearValid: Boolean = false


    /**
     * Stays true unless the master defaults carry TOKEN_GATEWAY_STATUS, so the tokenizing field is
     * the default input.
     */
    @JvmField var tokenGatewayEnabled = true

    /**
     * Set true for a prefilled edited card, and later reset by the token listener to whether a
     * non-empty token arrived.
     */
    @JvmField var isPrefilled: Boolean = false
    var addCardNoteTv: CMTextView? = null
    @JvmField var violResolutionPlan: ProfileModel.ViolResolutionPlanList? = null
    @JvmField var isVrp: Boolean = false


    /**
     * layout associated for fragment
     * */
    override fun getResourceId(): Int {
        return R.layout.fragment_add_credit_card
    }

    /**
     * init method to initialize all ui variable here
     * */
    override fun init(view: View) {

        var title: CMTextView? = view.findViewById(R.id.toolbar_title)
        cardTypeDD = view.findViewById(R.id.dd_card_type)
        cardNumberEt = view.findViewById(R.id.et_card_number)
        changeToBankButton = view.findViewById(R.id.btn_changeToBankAccount)
        addCardNoteTv = view.findViewById(R.id.txt_add_card_note)

        // The tokenizer page name follows the app language: English pages carry no suffix, all
        // other languages get the "_es" page.
        if (LanguageUtils.isEnglish()) {
            cardNumberEt.setHTMLFileName("tokenization_add_card_prod.html")
        } else {
            cardNumberEt.setHTMLFileName("tokenization_add_card_prod_es.html")
        }

        // A missing bundle keeps isVrp false and the plan null. The "isEdit" read below uses !!,
        // so it throws when there are no arguments.
        if (arguments != null) {
            isVrp = arguments?.getBoolean("Vrp", false)!!
            violResolutionPlan =
                arguments?.getParcelable<ProfileModel.ViolResolutionPlanList>("violationResolution")
        }
        isEdit = arguments?.getBoolean("isEdit", false)!!
        // Worked cases: VRP in edit mode shows the change-to-bank button; VRP when adding hides
        // both the button and the note; non-VRP always hides the button and shows the note.
        if (isVrp) {
            changeToBankButton?.visibility = if (isEdit) View.VISIBLE else View.GONE
            addCardNoteTv?.visibility = View.GONE
        } else {
            changeToBankButton?.visibility = View.GONE
            addCardNoteTv?.visibility = View.VISIBLE
        }
        cardNumberEncryptedEt = view.findViewById(R.id.et_card_number_encrypted)
        cardErrorTv = view.findViewById(R.id.tv_card_error)


        val masterMap =
            AppUtils.parseToMap(DropDownData.dynamicPageLoad?.defaultValuesList)

        // When present, the value must be a Boolean, or the cast throws ClassCastException.
        if (masterMap["TOKEN_GATEWAY_STATUS"] != null) {
            tokenGatewayEnabled = masterMap["TOKEN_GATEWAY_STATUS"] as Boolean
        }


        // In tokenizer mode the progress dialog stays up until the card field reports it has
        // loaded.
        if (tokenGatewayEnabled) {

            showProgressDialog()

            cardNumberEt.visibility = View.VISIBLE
            cardNumberEncryptedEt.visibility = View.GONE

            cardNumberEt.setOnCardFieldLoadListener {
                hideProgressDialog()
            }
        } else {
            // In fallback mode the scroll view is made visible here, and typing in the plain input
            // is watched by ViewTextWatcher.
            cardNumberEt.visibility = View.GONE
            cardNumberEncryptedEt.visibility = View.VISIBLE
            view.findViewById<ScrollView>(R.id.scrollView).visibility = View.VISIBLE
            cardNumberEncryptedEt.editText_2.addTextChangedListener(
                ViewTextWatcher(
                    this@AddCreditCardHierarchyFragment, cardNumberEncryptedEt
                )
            )
        }
        prevsCardNumberEt = view.findViewById(R.id.et_prev_card_number)
        yearDD = view.findViewById(R.id.dd_year)
        monthDD = view.findViewById(R.id.dd_month)
        primaryMethodSwt = view.findViewById(R.id.primary_method)

        primaryMethodSwt.accessibilityDelegate = AccessibilityDelegate(2, primaryMethodSwt)
        // Both branches show the VRP info text only for VRP flows. Only the add branch makes the
        // primary switch visible.
        if (arguments?.getBoolean("isEdit", false) == true) {
            title?.text =
                StringResources.labels?.optString("payment_edit_credit_card") ?: ""
            if (isVrp) {
                view.findViewById<CMTextView>(R.id.txt_add_card_info).visibility = View.VISIBLE
            } else {
                view.findViewById<CMTextView>(R.id.txt_add_card_info).visibility = View.GONE
            }
        } else {
            title?.text =
                StringResources.labels?.optString("account_add_credit_card") ?: ""
            primaryMethodSwt.visibility = View.VISIBLE
            if (isVrp) {
                view.findViewById<CMTextView>(R.id.txt_add_card_info).visibility = View.VISIBLE
            } else {
                view.findViewById<CMTextView>(R.id.txt_add_card_info).visibility = View.GONE
            }
        }

        // These two checks run in order, so with both flags true the switch ends hidden and
        // checked ("isPrimary" wins).
        if (arguments?.getBoolean("isBankAccAvailable", false) == true) {
            primaryMethodSwt.visibility = View.GONE
            primaryMethodSwt.isChecked = false

        }

        if (arguments?.getBoolean("isPrimary", false) == true) {
            primaryMethodSwt.visibility = View.GONE
            primaryMethodSwt.isChecked = true

        }

        saveButton = view.findViewById(R.id.btn_save)
        deleteButton = view.findViewById(R.id.btn_delete)

        // The integer picks which action CardPaymentClickListener runs: 0 for save here, 1 for
        // delete, and 2 for change-to-bank at the end of init.
        view.findViewById<CMButton>(R.id.btn_save).setOnClickListener(
            CardPaymentClickListener(
                this, 0
            )
        )
        deleteButton?.setOnClickListener(
            CardPaymentClickListener(
                this, 1
            )
        )

        AppLogger.logEvent("Card Type", "Started", "DisputeSelectedFragment")

        // Filling a dropdown is skipped for an empty map, and its size is logged instead.
        if (::cardTypeList.isInitialized && cardTypeList.size > 0) {
            cardTypeDD?.setHashMap(cardTypeList)
        } else {
            AppLogger.logError(
                "cardTypeList size" + "=" + cardTypeList.size,
                mActivity?.localClassName.toString()
            )
        }
        AppLogger.logEvent("Card Type", "Ended", "DisputeSelectedFragment")

        monthList = AppUtils.monthOptions()
        AppLogger.logEvent("month", "Started", "AddCreditCardFragment")
        if (::monthList.isInitialized && !monthList.isEmpty()) {
            monthDD.setHashMap(monthList)
        } else {
            AppLogger.logError(
                "monthList size" + "=" + monthList.size,
                mActivity?.localClassName.toString()
            )
        }
        AppLogger.logEvent("month", "Ended", "AddCreditCardFragment")

        yearList = AppUtils.reversedYearOptions()
        AppLogger.logEvent("year", "Started", "AddCreditCardFragment")
        if (::monthList.isInitialized && yearList.size > 0) {
            yearDD.setHashMap(yearList)
        } else {
            AppLogger.logError(
                "yearList size" + "=" + yearList.size,
                mActivity?.localClassName.toString()
            )
        }
        AppLogger.logEvent("year", "Ended", "AddCreditCardFragment")

        // Edit mode prefills the form from the "paymentType" card.
        if (arguments?.getBoolean("isEdit", false) == true) {
            isEdit = true
            val paymentType: PaymentMethodsHierarchyModel.Cards? =
                arguments?.getParcelable("paymentType")

            // The !! throws if "paymentType" or its primaryCard flag is null. A non-primary card
            // shows the switch again when no bank account exists, even if "isPrimary" hid it
            // above.
            if (paymentType?.primaryCard!!) {
                primaryMethodSwt.isChecked = true
            } else if (arguments?.getBoolean("isBankAccAvailable", false) == false) {
                primaryMethodSwt.visibility = View.VISIBLE
            }
            prevsCardNumberEt.visibility = View.VISIBLE
            prevsCardNumberEt.label =
                StringResources.labels?.optString("payment_card_number") ?: ""
            // The old number is display only: it cannot take focus and long press is off, so it
            // cannot be edited or copied.
            prevsCardNumberEt.editText_2.setText(paymentType?.cardNumber)
            val prevCardNumberText = prevsCardNumberEt.editText_2
            prevCardNumberText.accessibilityDelegate =
                AccessibilityDelegate(0, prevCardNumberText)
            prevsCardNumberEt.editText_2.isFocusable = false
            prevsCardNumberEt.editText_2.isLongClickable = false


            // Edit mode passes different tokenizer page names, with the same language split as
            // above.
            if (LanguageUtils.isEnglish()) {
                cardNumberEt.setHTMLFileName("tokenization_add_new_card_prod.html")
            } else {
                cardNumberEt.setHTMLFileName("tokenization_add_new_card_prod_es.html")
            }


            // Keeps the stored card's row id in the rowId field.
            rowId = paymentType?.rowId

            // The card type is matched by its description, while month and year below are matched
            // by value.
            if (cardTypeList.size > 0) {
                paymentType?.cardType?.let { cardTypeDD?.setSelectedDescription(it) }
            } else {
                AppLogger.logEvent(
                    "cardTypeList",
                    "card Type list is 0",
                    mActivity?.localClassName.toString()
                )
                AppLogger.logError(
                    "Card Type list Size=${cardTypeList.size}",
                    mActivity?.localClassName.toString()
                )
            }

            if (!monthList.isEmpty()) {
                paymentType?.expMonth?.let { monthDD.setSelectedValue(it) }
            } else {
                AppLogger.logEvent(
                    "monthList",
                    "month list is 0",
                    mActivity?.localClassName.toString()
                )
                AppLogger.logError(
                    "month list Size=${monthList.size}",
                    mActivity?.localClassName.toString()
                )
            }

            if (yearList.size > 0) {
                paymentType?.expYear?.let { yearDD.setSelectedValue(it) }
            } else {
                AppLogger.logEvent(
                    "yearList",
                    "year list is 0",
                    mActivity?.localClassName.toString()
                )

                AppLogger.logError(
                    "year list Size=${yearList.size}",
                    mActivity?.localClassName.toString()
                )
            }

            // Delete appears only for a card whose primaryCard is false.
            if (paymentType?.primaryCard == false) {
                deleteButton?.visibility = View.VISIBLE
            }
            // The stored card already holds all three values, so all three flags are set and Save
            // becomes enabled right away.
            isSaveCardTypeValid = true
            isSaveMonthValid = true
            isSaveYearValid = true
            isPrefilled = true
            updateSaveButtonState() // Ensure button state is updated

        }
        view.findViewById<CMTextView>(R.id.txt_add_card_info).text =
            StringResources.getLabel("vrp_add_credit_card")
        view.findViewById<CMTextView>(R.id.txt_add_card_note).text =
            StringResources.getLabel("payment_add_your_card_note")
        view.findViewById<CMDropDownView>(R.id.dd_card_type)
            .setLabel(StringResources.getLabel("payment_card_type"))
        view.findViewById<CMDropDownView>(R.id.dd_month)
            .setLabel(StringResources.getLabel("payment_method_month"))
        view.findViewById<CMDropDownView>(R.id.dd_year)
            .setLabel(StringResources.getLabel("payment_method_year"))
        view.findViewById<CMSwitch>(R.id.primary_method)
            .setText(StringResources.getLabel("payment_primary_method_of_payment"))
        view.findViewById<CMButton>(R.id.btn_save).text = StringResources.getLabel("global_save")
        view.findViewById<CMButton>(R.id.btn_delete).text = StringResources.getLabel("global_delete")
        cardNumberEncryptedEt.setLabel(StringResources.getLabel("payment_card_number"))
        changeToBankButton?.text = StringResources.getLabel("change to bank")

        // Chargeback accounts: hide or disable the card fields
        if (mActivity?.applicationInstance?.presentationModel?.chargeBackFlag.equals("Y", ignoreCase = true)) {
            view.findViewById<CMTextView>(R.id.txt_add_card_info).visibility =
                View.GONE

            // Chargeback accounts keep the dropdowns visible but disabled, and hide the number
            // field, switch and both buttons.
            view.findViewById<CMDropDownView>(R.id.dd_card_type).disable()
            view.findViewById<CMDropDownView>(R.id.dd_month).disable()
            view.findViewById<CMDropDownView>(R.id.dd_year).disable()
            view.findViewById<CardTokenizerView>(R.id.et_card_number).visibility =
                View.GONE
            view.findViewById<CMSwitch>(R.id.primary_method).visibility =
                View.GONE
            view.findViewById<CMButton>(R.id.btn_save).visibility =
                View.GONE
            view.findViewById<CMButton>(R.id.btn_delete).visibility =
                View.GONE
        }
        cardNumberEt.setTokenReceivedListener { token, error ->
            // As on the older card screen, only a token from the card field lets Save send the card.
            isPrefilled = !token.isNullOrEmpty()
            if (token.isNullOrEmpty() && error.isNullOrEmpty()) return@setTokenReceivedListener
            // A null or empty token returns first only when no error came with it, so an error is
            // always reported.
            if (!error.isNullOrEmpty()) {
                mActivity?.showPaymentError()
            }
        }

        // Read-only mode runs after all the branches above, so it overrides any earlier visibility
        // or enabled state of these controls.
        if (AppConfig.readOnlyFlag.equals("Y", ignoreCase = true)) {
            cardTypeDD?.disable()
            yearDD.disable()
            monthDD.disable()
            saveButton?.visibility = View.GONE
            deleteButton?.visibility = View.GONE
            prevsCardNumberEt.disable()
            cardNumberEt.visibility = View.GONE
            cardNumberEncryptedEt.disable()
            primaryMethodSwt.visibility = View.GONE
        }
        changeToBankButton?.setOnClickListener(
            CardPaymentClickListener(
                this, 2
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment creation from the dynamic page data; init reads it to fill the
        // card type dropdown.
        cardTypeList =
            AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.cardTypeList)
    }

    /**
     * Logs the screen to analytics and applies the "isPosition" argument
     *
     * @param inflater LayoutInflater
     * @param container parent ViewGroup
     * @param savedInstanceState Bundle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // getInt returns 0 when "isPosition" is missing, so only an explicit 1 locks the switch
        // below.
        val position: Int? = arguments?.getInt("isPosition")
        val isEdit = arguments?.getBoolean("isEdit", false)!!
        val screenName = if (isEdit) {
            "edit_credit_card"
        } else {
            "add_credit_card"
        }
        // The cast throws if the hosting activity is not a CsBaseActivity.
        val activity = mActivity as CsBaseActivity
        val fBAnalytics =
            FirebaseAnalytics.getInstance(activity)
        // The Crashlytics key is set only for a non-empty service id, so an empty id never
        // overwrites it.
        if (!AppConfig.serviceId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        }
        fBAnalytics.setCurrentScreen(activity, screenName, null)
        fBAnalytics.logEvent(screenName, null)
        // primaryMethodSwt is a lateinit set in init, so super.onCreateView must already have run
        // init, or this access throws. Position 1 forces a hidden, checked switch, the same result
        // as the "isPrimary" argument.
        if (position == 1) {
            primaryMethodSwt.visibility = View.GONE
            primaryMethodSwt.isChecked = true

        }
        // view1 is the root view supplied by the base fragment.
        return view1
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start. Month selection sets its flag inline, while card type and
        // year go through dispatch objects given codes 6 and 7.
        cardTypeDD?.setDropDownItemSelectListener(DispatchHolder(6, this))
        monthDD.setDropDownItemSelectListener {
            isSaveMonthValid = true; updateSaveButtonState()
        }
        yearDD.setDropDownItemSelectListener(Dispatcher(7, this))
    }


    /**
     * Method for updating the save button state
     * */
    fun updateSaveButtonState() {
        // For example, with card type and month chosen but no year, Save stays disabled until a
        // year is picked.
        if (isSaveCardTypeValid && isSaveMonthValid && isSaveYearValid) {
            saveButton?.enable()
        } else {
            saveButton?.disable()
        }
    }

    /**
     * Defaults to an empty string and is replaced in edit mode by the stored card's row id.
     */
    @JvmField var rowId: String? = ""

    // to Clear the copied text from the Clipboard
    override fun onPause() {
        // The cast requires an attached context; a null context makes it throw.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever was copied with a clip holding only two spaces, so text copied on this
        // screen is not left on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", "  "))
        super.onPause()
    }

    override fun onResume() {
        // The blank clip is written again on resume, before the screen becomes interactive.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", "  "))
        super.onResume()
    }
    override fun onDestroy() {
        // Also blanks the clipboard on destroy, so every exit path from the screen leaves only the
        // blank clip.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", "  "))
        super.onDestroy()

    }
}
