/*
 * Collects an account number or tag number plus a zipcode on a registration step. init binds the
 * three inputs, sets their localized labels, and attaches text watchers (FieldWatcher with codes 0
 * and 1, and ZipcodeWatcher). It also attaches a click listener to Continue and an accessibility
 * delegate for digits to each input. updateContinueButton derives the button's enabled state from
 * the three filled flags.
 */
package unnamed

import unnamed.BaseFragment
import unnamed.StringResources.getLabel as getLOCALIZE
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class UsernameCommonFragment : BaseFragment() {
    /**
     * All three flags start false and are read only by updateContinueButton.
     */
    var accountFilled = false
    var tagFilled = false
    var zipcodeFilled = false
    lateinit var accountNumEdt: CMTextInput
    lateinit var btnContinue: CMButton
    var detailsView: CMTextView? = null
    lateinit var tagNumEdt: CMTextInput
    var titleView: CMTextView? = null
    lateinit var zipcodeEdt: CMTextInput
    override fun getResourceId(): Int = R.layout.fragment_username_common
    override fun init(view: View) {
        titleView = view.findViewById(R.id.tv_title)
        detailsView = view.findViewById(R.id.tv_details)
        accountNumEdt = view.findViewById(R.id.et_account_number)
        tagNumEdt = view.findViewById(R.id.et_tag_number)
        zipcodeEdt = view.findViewById(R.id.et_zipcode)
        btnContinue = view.findViewById(R.id.btn_continue)

        titleView?.text = getLOCALIZE("login_register_your_account")
        detailsView?.text = getLOCALIZE("register_username_create_message")
        accountNumEdt.setLabel(getLOCALIZE("global_account_number"))
        view.findViewById<CMTextView>(R.id.tv_or).text = getLOCALIZE("global_or")
        tagNumEdt.setLabel(getLOCALIZE("global_tag_number"))
        zipcodeEdt.setLabel(getLOCALIZE("global_zipcode"))
        btnContinue.text = getLOCALIZE("global_continue")

        accountNumEdt.editText.addTextChangedListener(FieldWatcher(this, 0))
        zipcodeEdt.editText.addTextChangedListener(ZipcodeWatcher(this))
        tagNumEdt.editText.addTextChangedListener(FieldWatcher(this, 1))
        btnContinue.setOnClickListener(ActionClickListener(4, this))

        setAccessibilityDelegateForDigits(accountNumEdt.editText)
        setAccessibilityDelegateForDigits(zipcodeEdt.editText)
        setAccessibilityDelegateForDigits(tagNumEdt.editText)
    }
    /**
     * Continue is enabled only when the zipcode and at least one of account or tag are filled. For
     * example, account true, tag false and zip false disables it, while account false, tag true
     * and zip true enables it.
     */
    fun updateContinueButton() {
        if (!accountFilled && !tagFilled) {
            btnContinue.disable()
        } else if (zipcodeFilled) {
            btnContinue.enable()
        } else {
            btnContinue.disable()
        }
    }
}
