/*
 * Sets up a screen that asks for a PIN and a confirmation PIN. The length is 5 when
 * AppConfig.fourDigitPinFlag equals "Y", ignoring case, and 4 otherwise. init stores that length
 * in the companion's pinLength, limits both inputs to it, and puts it into the description, field
 * labels, accessibility text and toolbar title. The inputs are exposed through getter methods, and
 * text watchers created in onStart are removed and dropped in onStop. The save button hands its
 * clicks to a ClickDispatcher built with 23 and this fragment.
 */
package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class FourDigitPinFragment : ProfileBaseFragment() {

    private lateinit var txtToolbar: CMTextView
    lateinit var btnSave: CMButton
    private lateinit var etFourDigitPin: CMTextInput
    /**
     * Public accessors give outside code the private PIN inputs.
     */
    fun getFourDigitPin(): CMTextInput {
        return etFourDigitPin
    }

    fun getConfirmFourDigitPin(): CMTextInput {
        return etConfirmFourDigitPin
    }

    private lateinit var etConfirmFourDigitPin: CMTextInput

    override fun getResourceId(): Int {
        return R.layout.fragment_four_digit_pin
    }

    override fun init(view: View) {
        txtToolbar = ViewLabelUtils.findTextView(view, R.id.toolbar_title) as CMTextView
        btnSave = view.findViewById(R.id.btn_save)
        etFourDigitPin = view.findViewById(R.id.et_four_digit_pin)
        etConfirmFourDigitPin = view.findViewById(R.id.et_confirm_four_digit_pin)
        // The flag is compared without regard to case, so "y" also selects the 5-digit length.
        if(AppConfig.fourDigitPinFlag.equals("Y",true)){
            pinLength = 5
            getFourDigitPin().setMaxLength(5)
            getConfirmFourDigitPin().setMaxLength(5)
        }else{
            pinLength = 4
            getFourDigitPin().setMaxLength(4)
            getConfirmFourDigitPin().setMaxLength(4)
        }
        view.findViewById<CMTextView>(R.id.txt_four_disgit_desc).also {
            // pinLength is formatted into each localized string, so the same text works for either
            // length.
            it.text = AppUtils.parseHtml(java.lang.String.format(StringResources.getString("global_four_digit_desc"),pinLength))
        }


        getFourDigitPin().editText.setAccessibilityDelegate(
            AccessibilityHelper(java.lang.String.format(StringResources.getString("global_4_digit_pin"),pinLength), getFourDigitPin().editText)
        )
        getFourDigitPin().setLabel(java.lang.String.format(StringResources.getString("global_4_digit_pin"),pinLength))
        getConfirmFourDigitPin().editText.setAccessibilityDelegate(
            AccessibilityHelper(java.lang.String.format(StringResources.getString("global_confirm_4_digit_pin"),pinLength), getConfirmFourDigitPin().editText)
        )
        getConfirmFourDigitPin().setLabel(java.lang.String.format(StringResources.getString("global_confirm_4_digit_pin"),pinLength))
        txtToolbar.setTextColor(mActivity!!.getColor(R.color.colorBlack))
        txtToolbar.text = java.lang.String.format(StringResources.getString("global_4_digit_pin"),pinLength)
        if (arguments != null) {
            if (arguments?.getString("pin") != null) {
                arguments?.getString("pin")
            }
        }
        btnSave.text = StringResources.getString("global_save")
        btnSave.setOnClickListener(ClickDispatcher(23, this))
    }

    private var pinWatcher: SharedTextWatcher? = null
    private var confirmPinWatcher: SharedTextWatcher? = null

    /**
     * Fresh watchers are added on every start and removed on every stop, so after repeated stop
     * and start cycles each field has only one of these watchers.
     */
    override fun onStart() {
        super.onStart()
        pinWatcher = SharedTextWatcher(3, this).also { getFourDigitPin().editText.addTextChangedListener(it) }
        confirmPinWatcher = SharedTextWatcher(3, this).also { getConfirmFourDigitPin().editText.addTextChangedListener(it) }
    }

    override fun onStop() {
        pinWatcher?.let { getFourDigitPin().editText.removeTextChangedListener(it) }
        confirmPinWatcher?.let { getConfirmFourDigitPin().editText.removeTextChangedListener(it) }
        pinWatcher = null
        confirmPinWatcher = null
        super.onStop()
    }

    companion object {
         /**
          * Lives in the companion object, so every instance shares it and Java sees it as a static
          * field; each init overwrites it.
          */
         @JvmField var pinLength = 4
    }

}
