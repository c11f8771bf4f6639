/*
 * Collects an account number or tag number plus a zipcode, enables a continue button once a
 * zipcode and at least one of the other two are present, and asks for the user's email through
 * EmailFetcher. Text watchers on the three fields set three boolean flags and call
 * updateContinueButton after each change. When the email reply holds a secondary address, a dialog
 * lets the user pick primary or secondary. submitLookup then stores that choice in shared
 * preferences and passes the field values to the activity, which must implement LoginListener.
 * init must run before any click, since it assigns usernameRetrievalManager.
 */
package unnamed

import android.app.Dialog
import com.rentatro.njezpass.presentation.NJEZPassApplication
import unnamed.StringResources.labels
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.GetUserEmailDataModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class ForgotUsernameFragment : BaseFragment(), ForgotUsernameView, PopCurrentable {
    lateinit var accountNumberInput: CMTextInput
    lateinit var tagNumberInput: CMTextInput
    lateinit var zipcodeInput: CMTextInput
    private lateinit var continueButton: CMButton

    /**
     * These flags are set only by the text watchers, and isZipcodeEntered is written directly by
     * the nested ZipcodeTextWatcher; updateContinueButton reads all three.
     */
    private var isAccountNumberEntered = false
    private var isZipcodeEntered = false
    private var isTagNumberEntered = false

    private var titleView: CMTextView? = null
    private var detailsView: CMTextView? = null

    /**
     * Assigned at the end of init, and read only by the continue click listener, so it is set
     * before any click can reach it.
     */
    lateinit var usernameRetrievalManager: EmailFetcher


    override fun getResourceId() = R.layout.fragment_username_common


    /**
     * mActivity must be non-null here, or the !! throws after the progress dialog is already
     * hidden.
     */
    override fun onErrorResponse(responce: NzError.ErrorResponce) {
        hideProgressDialog()
        mActivity!!.showErrorResponse(responce)
    }

    /**
     * Each label falls back to an empty string when labels is null, so the views still get text
     * instead of null.
     */
    override fun init(view: View) {

        titleView = view.findViewById(R.id.tv_title)
        detailsView = view.findViewById(R.id.tv_details)
        accountNumberInput = view.findViewById(R.id.et_account_number)
        tagNumberInput = view.findViewById(R.id.et_tag_number)
        zipcodeInput = view.findViewById(R.id.et_zipcode)
        continueButton = view.findViewById(R.id.btn_continue)

        titleView?.text = labels?.optString("login_forgot_username") ?: ""
        detailsView?.text = labels?.optString("login_forgot_username_content") ?: ""

        accountNumberInput.label = labels?.optString("global_account_number") ?: ""
        view.findViewById<CMTextView>(R.id.tv_or).text = labels?.optString("global_or") ?: ""
        tagNumberInput.label = labels?.optString("global_tag_number") ?: ""
        zipcodeInput.label = labels?.optString("global_zipcode") ?: ""
        continueButton.text = labels?.optString("global_continue") ?: ""

        accountNumberInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Account numbers are capped at 22 characters, and longer input is cut back to the
                // first 22. Above the cap the entered flag is left as it was.
                if (text?.length ?: 0 > 22) {
                    text?.let {
                        accountNumberInput.text = text.subSequence(0, 22).toString()
                        accountNumberInput.editText?.setSelection(22)
                    }
                } else {
                    // A null text leaves isAccountNumberEntered unchanged, whereas the tag watcher
                    // below treats null as empty and clears its flag.
                    text?.let {
                        if (text.isEmpty()) {
                            isAccountNumberEntered = false
                        } else {
                            isAccountNumberEntered = true
                        }
                    }
                }
                updateContinueButton()
            }
        })

        accountNumberInput.editText.setAccessibilityDelegateForDigits()
        tagNumberInput.editText.setAccessibilityDelegateForDigits()

        // The zipcode watcher holds this fragment, so it can set isZipcodeEntered and call
        // updateContinueButton itself.
        zipcodeInput.editText.addTextChangedListener(ZipcodeTextWatcher(this))

        tagNumberInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Tag numbers are capped at 13 characters: typing a 15-character value keeps the
                // first 13 and puts the cursor at 13, and isTagNumberEntered is not touched in
                // that branch.
                if (text?.length ?: 0 > 13) {
                    text?.let {
                        tagNumberInput.text = text.subSequence(0, 13).toString()
                        tagNumberInput.editText?.setSelection(13)
                    }
                } else {
                    if (text.isNullOrEmpty()) {
                        isTagNumberEntered = false
                    } else {
                        isTagNumberEntered = true
                    }
                }
                updateContinueButton();
            }
        })

        // Passes the raw text of all three fields, including the hyphen the zipcode watcher
        // inserts, plus the current app language.
        continueButton.setOnClickListener {
            usernameRetrievalManager.fetchUserEmail(
                    accountNumberInput.text.toString(),
                    tagNumberInput.text.toString(),
                    zipcodeInput.text.toString(),
                    NJEZPassApplication.language)
        }

        mActivity!!
        usernameRetrievalManager = EmailFetcher(UsernameRetrievalHelper(this))
    }

    override fun popCurrent() {

    }

    /**
     * emailData must be non-null or the !! throws once the progress dialog has been hidden.
     */
    override fun onEmailDataLoaded(model: GetUserEmailDataModel.PresentationModel) {
        hideProgressDialog()
        val emailData = model.emailData!!


        // The choice is offered only when a secondary email exists. Tapping the primary row
        // submits "" and tapping the secondary row submits "Y", each after dismissing the dialog.
        if (emailData.secondaryEmail != null) {
            val dialog: Dialog
            mActivity!!.let {
                val view = LayoutInflater.from(it).inflate(R.layout.dialog_get_user_mail_data, null)
                dialog = Dialog(mActivity!!)
                dialog.setContentView(view)
                val primaryID: CMTextView = dialog.findViewById(R.id.txt_primarymail)
                val secondaryID: CMTextView = dialog.findViewById(R.id.txt_secondarymail)
                val txtMailheader: CMTextView = dialog.findViewById(R.id.txt_mailheader)
                txtMailheader.text = labels?.optString("secondary_user_popup_heading") ?: ""
                primaryID.text = (labels?.optString("Primary") ?: "") + emailData.primaryEmail
                secondaryID.text = (labels?.optString("Secondary") ?: "") + emailData.secondaryEmail


                primaryID.setOnClickListener {
                    dialog.dismiss()
                    submitLookup("")
                }
                secondaryID.setOnClickListener {
                    dialog.dismiss()
                    submitLookup("Y")
                }

                dialog.show()
            }

        } else {
            // Here secondaryEmail is null, so orEmpty always yields "", the same value the primary
            // choice submits.
            submitLookup(emailData.secondaryEmail.orEmpty())
        }
    }


    /**
     * The flag is written under is_secondary in EzPassPref with commit, which writes
     * synchronously, so it is stored before submitForgotUsername is called; a host activity that
     * is not a LoginListener makes the cast throw.
     */
    fun submitLookup(isSecondary: String) {
        val prefEdit = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).edit()
        prefEdit.putString("is_secondary", isSecondary)
        prefEdit.commit()
        (mActivity as LoginListener).submitForgotUsername(
                accNumber = accountNumberInput.text.toString(),
                tagnumber = tagNumberInput.text.toString(),
                zipCodeStr = zipcodeInput.text.toString(),
                isSecondary = isSecondary)
    }


    /**
     * For example, a matching zipcode with only the account number filled enables the button,
     * while an account and tag number with no valid zipcode keep it disabled.
     */
    fun updateContinueButton() {
        if (isZipcodeEntered && (isTagNumberEntered || isAccountNumberEntered)) {
            continueButton.enable()
        } else {
            continueButton.disable()
        }
    }

    /**
     * Only the exact string "Y" selects the secondary confirmation label, and any other value uses
     * the primary one. Continue resubmits the same value through submitLookup, and cancel does
     * nothing.
     */
    fun showConfirmation(isSecondary: String) {
        var isSecondaryLabel = "forgot_password_confirmation_primary"

        if (isSecondary == "Y")
            isSecondaryLabel = "forgot_password_confirmation_secondary"

        mActivity?.let {
            CsBaseActivity.showConfirmDialog(requireActivity(), labels?.optString("app_name_without_italics")
                    ?: "", labels?.optString(isSecondaryLabel) ?: "", labels?.optString("global_continue")
                    ?: "", labels?.optString("global_cancel") ?: "", {
                submitLookup(isSecondary)

            }) {}
        }
    }

    // Appends a hyphen after the fifth digit and flags a complete zipcode.
    private class ZipcodeTextWatcher constructor(private val fragment: ForgotUsernameFragment) : TextWatcher {

        /**
         * This holds the count from beforeTextChanged, meaning how many existing characters are
         * about to be replaced, not the prior text length. Typing one character stores 0, while
         * replacing a six-character selection stores 6.
         */
        private var previousLength = 0

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // An empty field or text not matching Constants.zipCodePattern clears the zipcode flag here.
                if (it.isEmpty() || !Constants.zipCodePattern.matcher(it).matches()) fragment.isZipcodeEntered = false
                fragment.updateContinueButton()
            }

            // Worked case: typing the fifth digit gives a length of 5 with no hyphen, so a hyphen
            // is appended and the cursor moved to the end. That setText fires the watcher again
            // with length 6, which takes the else branch, clears the error and sets the flag if
            // the pattern matches.
            if (s != null && s.length >= 5) {
                if (previousLength != 6) {
                    if (fragment.zipcodeInput.editText.text.toString().length >= 5) {
                        if (fragment.zipcodeInput.editText.text.toString().length == 5 && !fragment.zipcodeInput.editText.text.toString().contains("-")) {
                            fragment.zipcodeInput.editText.setText(fragment.zipcodeInput.editText.text.toString() + "-")
                            fragment.zipcodeInput.editText.setSelection(fragment.zipcodeInput.editText.text.toString().length)
                        } else {
                            // isZipcodeEntered becomes true only on this path, when the text is at
                            // least five characters and is not a bare five-digit value awaiting
                            // its hyphen.
                            fragment.zipcodeInput.error = ""
                            if (Constants.zipCodePattern.matcher(fragment.zipcodeInput.editText.text).matches()) {
                                fragment.isZipcodeEntered = true
                            }
                            // This recomputes the button state through
                            // updateContinueButton.
                            fragment.updateContinueButton()
                        }
                    } else if (fragment.zipcodeInput.editText.text.toString().length < 5) {
                        fragment.zipcodeInput.error = ""
                    }
                } else if (fragment.zipcodeInput.editText.text.toString().length < 6) {
                    fragment.zipcodeInput.error = ""
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Storing count here is what lets afterTextChanged skip its formatting when exactly
            // six characters were replaced in one edit.
            previousLength = count
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
