/*
 * Displays the stored details of one saved payment card. Labels come from the shared label JSON,
 * and the card comes from the paymentType argument; its type, number and expiry fill four text
 * inputs. A caption marks the card as primary or secondary, and a config flag can hide the info
 * line. Whenever the screen resumes, pauses or is destroyed, the clipboard is overwritten with
 * whitespace.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.AppUtils
import unnamed.StringResources
import unnamed.ViewUtils
import unnamed.ViewLabelUtils
import unnamed.AppConfig

class SecondaryUserCreditCardFragment : PaymentBaseFragment() {
    override fun getResourceId(): Int = R.layout.fragment_secondary_user_creditcard

    /**
     * These are bound in init, and reading any of them before init runs throws.
     */
    lateinit var etCardType: CMTextInput
    lateinit var etCardNumber: CMTextInput
    lateinit var etMonth: CMTextInput
    lateinit var etYear: CMTextInput
    override fun init(view: View) {
        etCardType = ViewLabelUtils.findView(view, R.id.et_card_type) as CMTextInput
        etCardNumber = view.findViewById(R.id.et_card_number)
        etMonth = view.findViewById(R.id.et_month)
        etYear = view.findViewById(R.id.et_year)
        val tvTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        // A missing label set or key falls back to empty text rather than throwing.
        val toolbarTitle = StringResources.labels?.optString("alias_card_details").orEmpty()
        tvTitle.text=toolbarTitle
        etCardType.setLabel(StringResources.labels?.optString("payment_card_type").orEmpty())
        etMonth.setLabel(StringResources.labels?.optString("payment_method_month").orEmpty())
        etYear.setLabel(StringResources.labels?.optString("payment_method_year").orEmpty())
        etCardNumber.setLabel(
            StringResources.labels?.optString("payment_card_number").orEmpty()
        )
        val cards: PaymentMethodsHierarchyModel.Cards? = arguments?.getParcelable("paymentType")
        val txtInfo = view.findViewById<CMTextView>(R.id.txt_info)
        txtInfo.text = AppUtils.parseHtml(
            StringResources.labels?.optString("alias_the_following_credit_card_information_is_saved_with").orEmpty()
        )
        val txtCardType = view.findViewById<CMTextView>(R.id.txt_card_type)
        // Requires the paymentType argument with primaryCard set; if either is null, the non-null
        // assertion throws before any input is filled.
        if (cards?.primaryCard!!) {
            txtCardType.text = StringResources.labels?.optString("alias_primary_card_default_for_replenish").orEmpty()
        } else {
            txtCardType.text = StringResources.labels?.optString("alias_secondary_card_optional").orEmpty()
        }

        etCardType.editText.setText(cards?.cardType)
        etCardNumber.editText.setText(cards?.cardNumber)
        etMonth.editText.setText(cards?.expMonth)
        etYear.editText.setText(cards?.expYear)
        // The match is case-insensitive, so Y or y hides the info line that was filled above.
        if (AppConfig.hideInfoFlag.equals("Y", true)) {
            view.findViewById<CMTextView>(R.id.txt_info).visibility = View.GONE
        }
    }
    override fun onDestroy() {
        // Overwrite the clipboard with blank text
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ViewUtils.setClipboardText("simple text", "  ", clipboard)
        super.onDestroy()
    }

    override fun onPause() {
        // Overwrite the clipboard with blank text
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // This runs before super.onPause, so a card number copied from the inputs does not stay on
        // the clipboard once the screen leaves the foreground.
        ViewUtils.setClipboardText("simple text", "  ", clipboard)
        super.onPause()
    }

    override fun onResume() {
        // Overwrite the clipboard with blank text
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Clearing on resume as well drops anything copied elsewhere before the user returns to
        // this screen.
        ViewUtils.setClipboardText("simple text", "  ", clipboard)
        super.onResume()
    }
}
