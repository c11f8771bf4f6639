/*
 * Lets the user key in a dollar amount on a custom keypad, checks it and hands it to
 * amountListener before closing the screen. init reads the screen's arguments first, because
 * previousAmount, avrpFlag and vrpEligible decide the minimum-amount label, the starting value,
 * the check on Continue and the button text. Each key press runs through the keypad listener,
 * which strips the text to digits, trims it against amountLimit and writes the result through
 * AmountHolder into amountText. Continue parses the shown text and rejects amounts under 5.00
 * unless vrpEligible is true, then calls amountListener and goes back.
 */
package unnamed

import android.content.res.Configuration
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.rentatro.apollo.ui.CMKeypad
import com.rentatro.ezpassnj.R
import com.rentatro.apollo.ui.CMButton
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Locale

class AccountReloadFragment : SignUpBaseFragment() {
    private var toolbarTitle: CMTextView? = null
    @JvmField var amountText: CMTextView? = null
    private var keypad: CMKeypad? = null
    /** Told the amount entered (e.g. "$25.00") when it is accepted. */
    var amountListener: ((String) -> Unit)? = null
    /**
     * Numeric form of the entered amount, set only when Continue is pressed and vrpEligible is not
     * true.
     */
    @JvmField var amountValue: Double = 0.0
    /**
     * Not assigned anywhere in this class, so it stays 0.0 and the key-press cap stays off unless
     * it is set from outside.
     */
    @JvmField var amountLimit: Double = 0.0
    @JvmField var amountDue: String? = null
    @JvmField var totalBalance: String? = null
    @JvmField var planIdNumber: String? = null
    /**
     * Replaced in init by the previousAmount argument, which may be null.
     */
    private var previousAmount: String? = "$0.00"
    @JvmField var avrpFlag : String?=""
    @JvmField var vrpEligible : Boolean?=false
    override fun getResourceId(): Int = R.layout.fragment_account_reload

    /** No upper limit on the amount unless one is set (amountLimit). */
    private val defaultLimitAmount = 0.0

    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        amountText = view.findViewById(R.id.txt_payment_amouont)
        keypad = view.findViewById(R.id.cm_keypad)
        previousAmount = arguments?.getString("previousAmount")
        avrpFlag = arguments?.getString("isAVRP")
        vrpEligible = arguments?.getBoolean("isVRPEligiblePlan", false)

        val fromSignUpSave = arguments?.getBoolean("FromSignUpSave", true)
        val chargeBackFlag = arguments?.getString("chargeBackFlag")
        val chargeBackMsg = arguments?.getString("chargeBackMsg")
        val achChargeBackFlag = arguments?.getString("achChargeBackFlag")
        val isFromLoginViolations = arguments?.getBoolean("isFromLoginViolations")
        val fromTollViolation = arguments?.getString("fromTollViolation", "violationPlan")
        amountDue = arguments?.getString("amountDue")
        val planSelectedOption = arguments?.getString("planSelectedOption")
        val violationPlanList =
            arguments?.getParcelableArrayList<Parcelable>("violationPlanList")
        val violationResPlanList =
            arguments?.getParcelableArrayList<Parcelable>("violationResPlanList")
        val email = arguments?.getString("email")
        val phone = arguments?.getString("phone")
        val displaySaveCardOption = arguments?.getBoolean("displaySaveCardOption")
        val surveyOptIn = arguments?.getString("surveyOptIn")

        val vehicleOwnerName = arguments?.getString("vehicleOwnerName")
        totalBalance = arguments?.getString("totalBalance")
        planIdNumber = arguments?.getString("planIdNumber")
        val firstName = arguments?.getString("first_name")
        val lastName = arguments?.getString("last_name")
        val middleName = arguments?.getString("middle_name")
        val address_line1 = arguments?.getString("address_line1")
        val address_line2 = arguments?.getString("address_line2")
        val zip_code = arguments?.getString("zip_code")
        val zip_code_plus = arguments?.getString("zip_code_plus")
        val contry = arguments?.getString("contry")
        val city = arguments?.getString("city")
        val state = arguments?.getString("state")

        // The minimum shown is vrpPlanMinAmount when vrpEligible is true and previousAmount
        // otherwise, each passed through AppUtils.formatCurrency into the enter_min_dollar format.
        val minText =
            String.format(StringResources.c?.optString("enter_min_dollar") ?: "", if (vrpEligible==true)AppUtils.formatCurrency(arguments?.getString("vrpPlanMinAmount")) else AppUtils.formatCurrency(previousAmount))

        view.findViewById<CMTextView?>(R.id.txt_minimum_label)?.setText(minText)
        val myLocale = Locale("en")
        // Locale.setDefault changes the default locale for the whole process, not only for this
        // screen.
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.setLocale(myLocale)
        this.activity?.getBaseContext()?.createConfigurationContext(config)

        view.findViewById<Button>(R.id.btn_continue_reload).setOnClickListener {
            // When vrpEligible is not true, the shown text is parsed with AppUtils.parsePlanPrice,
            // and anything under 5.00 shows an error and keeps the screen open; when it is true
            // the amount is passed on without this check.
            if (vrpEligible != true) {
                amountValue = AppUtils.parsePlanPrice(amountText?.text.toString()).toDouble()
                if (amountValue < 5.00) {
                    CsBaseActivity.showErrorDialog(
                        requireActivity(),
                        StringResources.c?.optString("enter_min_payment_amount") ?: "",
                        StringResources.c?.optString("global_ok") ?: "",
                        AlertType.ERROR,
                        null)
                    return@setOnClickListener
                }
            }
            // An accepted amount goes back to the screen that opened the keypad.
            amountListener?.invoke(amountText?.text.toString())
            // Back runs after the listener, so the receiver has the amount before this screen
            // leaves.
            activity?.onBackPressed()
        }

        // If the formatted start value is "$25.00", the keypad's own value starts at "25", since
        // "$" and ".00" are stripped.
        val amount = AppUtils.formatCurrency(previousAmount ?: "$0.00".replace("$", "")).toString()
        amountText?.text= amount
        keypad?.currentValue = amount.replace("$", "").replace(".00", "")
        // amountText!! requires the layout to contain txt_payment_amouont; the keypad then uses
        // that view as its target.
        keypad?.targetView = amountText!!
        // Created once per init and shared by every key press; amountPrev lives on this instance,
        // while AmountHolder.amount is read through the class itself.
        val amountHolder = AmountHolder()
        keypad?.setKeyPressListener(KeyPressListener { currentAmount ->
            var updatedAmount = currentAmount
            // Each press first sets the keypad's decimal limit to 2; the cap branch below clears
            // it again.
            keypad?.setDecimalInputLimitOrNull(2)
            // Strips symbols and separators, so "$1,234.50" becomes "123450". The zero check below
            // compares this digit string, not the dollar value.
            updatedAmount = updatedAmount
                .replace("$", "")
                .replace(".", "")
                .replace(",", "")

            // Cap check, run only when amountLimit is above 0.0: with amountLimit 100.0 and
            // currentAmount "$100.5", 100.5 > 100.0, so the digit string "1005" is cut to "100".
            if (amountLimit > defaultLimitAmount) {
                if (amountText!!.text.toString().isNotEmpty()) {
                    keypad?.setDecimalInputLimitOrNull(null)
                    // When the entered dollar value is over amountLimit, the last typed digit is dropped.
                    updatedAmount = if (currentAmount.replace("$", "").replace(",", "").toDouble() > amountLimit) {
                        updatedAmount.substring(0, updatedAmount.length - 1)
                    } else {
                        updatedAmount
                    }
                }
            }

            // Only when previousAmount is exactly "$00.00" and the digits are all zeros: the
            // holder's previous value goes back to "0", the target shows AmountHolder.amount
            // formatted, and the keypad restarts at "0".
            if (previousAmount == "$00.00" && updatedAmount.toDouble() == 0.0) {
                amountHolder.amountPrev = "0"
                if (keypad?.targetView is CMTextView) {
                    (keypad!!.targetView as CMTextView).setText(
                        AppUtils.formatCurrency(
                            AmountHolder.amount
                        )
                    )
                }
                keypad?.updateCurrentValue(value = "0")
            } else {
                // Digit strings of 12 or more characters are not stored, so AmountHolder.amount
                // and the display keep their last value; "123456789012", with 12 digits, is
                // ignored.
                if (updatedAmount.length < 12) {
                    updatedAmount?.let { it1 -> amountHolder.setAmount(it1) }
                }
                // If the holder's previous value differs from AmountHolder.amount, the keypad is
                // set to that previous value first, and only then is the previous value brought up
                // to match; swapping these two steps would give the keypad the new amount instead.
                if (amountHolder.getAmountPrev()
                    !=AmountHolder.amount
                ) {
                    keypad?.updateCurrentValue(value = amountHolder.getAmountPrev())
                }
                if (amountHolder.getAmountPrev()!=AmountHolder.amount) {
                    amountHolder.setAmountPrev(AmountHolder.amount)
                }

                // The target always shows AmountHolder.amount formatted, not the raw key-press
                // text.
                if (keypad?.targetView is TextView) {
                    (keypad!!.targetView as TextView).text =
                        AppUtils.formatCurrency(
                            AmountHolder.amount)
                }
            }

        })



        // Button label: avrpFlag "Y" gives an upper-cased add-funds text and an empty toolbar
        // title; otherwise vrpEligible true gives an upper-cased continue text and leaves the
        // title alone; any other case uses the add-funds text as it is and empties the title.
        if (avrpFlag == "Y")
        {
            val addFunds : CMButton =view.findViewById(R.id.btn_continue_reload)
            addFunds.setText((StringResources.c?.optString("avrp_sign_up_add_funds") ?: "").uppercase(Locale.getDefault()))
            toolbarTitle?.text = ""
        }else
        {
            if (vrpEligible==true){
                val continueButton: CMButton =view.findViewById(R.id.btn_continue_reload)
                continueButton.setText((StringResources.c?.optString("global_continue") ?: "").uppercase(Locale.getDefault()))
            }else{
                val addFunds : CMButton =view.findViewById(R.id.btn_continue_reload)
                addFunds.setText((StringResources.c?.optString("sign_up_add_funds") ?: ""))
                toolbarTitle?.text = ""
            }
        }
    }

}
