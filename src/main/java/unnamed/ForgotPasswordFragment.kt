/*
 * Runs the forgot-password screen, which has username, account-number and zip-code fields. It
 * enables Continue from three validity flags and passes the entered values to the host activity
 * for lookup. Before each lookup it stores an is_secondary flag in shared preferences. When loaded
 * email data includes a secondary address, a dialog lets the user pick primary or secondary, and
 * that choice sets the flag to "" or "Y". Error responses are shown through the activity.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.GetUserEmailDataModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class ForgotPasswordFragment : BaseFragment(), PopCurrentable, ForgotUsernameView {
    /**
     * Created in init around a helper whose dataSource is this fragment, and null until then.
     */
    @JvmField var presenter: EmailFetcher? = null
    lateinit var accountNumEdt: CMTextInput
    lateinit var usernameEdt: CMTextInput

    lateinit var zipcodeEdt: CMTextInput
    private lateinit var btnContinue: CMButton
    /**
     * These flags start false and are public fields, so the text watchers built with this fragment
     * can update them. updateContinueButton reads all three.
     */
    @JvmField var accountValid = false
    @JvmField var usernameValid = false
    @JvmField var zipcodeValid = false

    override fun getResourceId() = R.layout.fragment_forgot_password

    override fun init(view: View) {
        usernameEdt = view.findViewById(R.id.et_user_name)
        accountNumEdt = view.findViewById(R.id.et_account_number)
        zipcodeEdt = view.findViewById(R.id.et_zipcode)
        btnContinue = view.findViewById(R.id.btn_continue)


        view.findViewById<CMTextView>(R.id.txt_forgot_passord).text =
            StringResources.getLabel("login_forgot_password")
        view.findViewById<CMTextView>(R.id.txt_forgot_password_content).text =
            StringResources.getLabel("login_forgot_password_content")
        usernameEdt.setLabel(StringResources.getLabel("global_username"))
        view.findViewById<CMTextView>(R.id.tv_or).text =
            StringResources.getLabel("global_or")
        accountNumEdt.setLabel(StringResources.getLabel("global_account_number"))
        zipcodeEdt.setLabel(StringResources.getLabel("global_zipcode"))
        btnContinue.text = StringResources.getLabel("global_continue")

        // The username and account-number fields share one watcher class, told apart by the second
        // argument, 0 or 1.
        usernameEdt.editText.addTextChangedListener(MutuallyExclusiveTextWatcher(this, 0))
        zipcodeEdt.editText.addTextChangedListener(ForgotPasswordZipCodeTextWatcher(this))


        accountNumEdt.editText.addTextChangedListener(MutuallyExclusiveTextWatcher(this, 1))

        setAccessibilityDelegateForDigits(accountNumEdt.editText)

        // Continue always submits as the primary user, with an empty is_secondary flag.
        btnContinue.setOnClickListener {
            submitForgotPassword("")
        }
        // Throws a NullPointerException here if the fragment has no activity, before the presenter
        // is built.
        mActivity!!
        presenter = EmailFetcher(UsernameRetrievalHelper().apply {
            dataSource = this@ForgotPasswordFragment
        })

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onResume() {
        super.onResume()
        context
    }


    override fun popCurrent() {
    }


    fun submitForgotPassword(isSecondary: String) {
        // commit() writes synchronously, so the flag is stored before the lookup callback runs. ""
        // marks the primary user and "Y" the secondary one.
        val spf = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        val sharedPrefsEdit = spf.edit()
        sharedPrefsEdit.putString("is_secondary", isSecondary)
        // The host activity must implement LookupCallback or the cast throws ClassCastException.
        // The three field texts are passed as they are, even when empty.
        sharedPrefsEdit.commit()
        (mActivity!! as LookupCallback).onLookup(
            accountNumEdt.text.toString(),
            usernameEdt.text.toString(),
            zipcodeEdt.text.toString(),
            isSecondary
        )
    }

    // Continue needs a valid zip code plus a username or an account number
    fun updateContinueButton() {
        // && binds tighter than ||, so this reads as (no valid username and no valid account) or
        // no valid zip. For example, a valid username with an invalid account and a valid zip
        // enables the button, while a valid account with an invalid zip disables it.
        if (!usernameValid && !accountValid || !zipcodeValid) {
            btnContinue.disable()
        } else {
            btnContinue.enable()
        }
    }

    private fun showConfirmationDialog(isSecondary: String) {
        val confirmText = if (isSecondary == "Y")
            "forgot_password_confirmation_secondary"
        else
            "forgot_password_confirmation_primary"

        mActivity?.let {
            CsBaseActivity.showConfirmDialog(
                requireActivity(),
                StringResources.labels?.optString("app_name_without_italics") ?: "",
                StringResources.labels?.optString(confirmText) ?: "",
                StringResources.labels?.optString("global_continue") ?: "",
                StringResources.labels?.optString("global_cancel") ?: "",
                ConfirmCallback {
                    submitForgotPassword(isSecondary)
                },
                CancelCallback {
                })
        }
    }

    /**
     * The progress dialog is hidden first. emailData must be non-null or the !! throws. With no
     * secondary email, the fragment submits as primary at once.
     */
    override fun onEmailDataLoaded(presentationModel: GetUserEmailDataModel.PresentationModel) {
        hideProgressDialog()
        with(presentationModel.emailData!!) {
            if (secondaryEmail != null) {
                val popupView =
                    LayoutInflater.from(mActivity!!).inflate(R.layout.dialog_get_user_mail_data, null)

                // A new dialog is built on each load. Tapping an address dismisses it and submits
                // with "" for primary or "Y" for secondary.
                Dialog(mActivity!!).apply {
                    setContentView(popupView)

                    val txtHeader = findViewById<CMTextView>(R.id.txt_mailheader)
                    val txtPrimary = findViewById<CMTextView>(R.id.txt_primarymail)
                    val txtSecondary = findViewById<CMTextView>(R.id.txt_secondarymail)
                    txtHeader.text = StringResources.labels?.optString("secondary_user_popup_heading") ?: ""
                    txtPrimary.text =
                        (StringResources.labels?.optString("Primary") ?: "") + primaryEmail
                    txtSecondary.text =
                        (StringResources.labels?.optString("Secondary") ?: "") + secondaryEmail

                    txtPrimary.setOnClickListener {
                        dismiss()
                        submitForgotPassword("")
                    }

                    txtSecondary.setOnClickListener {
                        dismiss()
                        submitForgotPassword("Y")
                    }
                    show()
                }
            } else {
                submitForgotPassword("")
            }
        }
    }

    /**
     * Hides the progress indicator before the activity shows the error.
     */
    override fun onErrorResponse(responce: NzError.ErrorResponce) {
        hideProgressDialog()
        mActivity!!.showErrorResponse(responce)
    }
}
