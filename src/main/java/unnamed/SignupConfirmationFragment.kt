/*
 * Shows the last sign-up step: a read-only summary of the account holder, vehicles, plan totals
 * and payment methods, with Edit links back to earlier pages and a button that submits the
 * sign-up. init binds the views and fixed labels once, while onResume refills every value from the
 * sign-up view model summary and the stored cards and e-cheques each time the fragment returns, so
 * edits made on other pages appear. Every click goes through SectionClickListener to next, which
 * either opens an edit page or sends the shared request. The isLoading flag is set on submit and
 * cleared by the error and success callbacks, and onResume uses it to show or hide the progress
 * dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class SignupConfirmationFragment: SignUpBaseFragment() {
    /**
     * These views are assigned in init, so they must not be read before init has run.
     */
    lateinit var tvAccountDetailsEdit : CMTextView
    lateinit var tvVehicleTagsEdit : CMTextView
    lateinit var tvPlansEdit : CMTextView
    lateinit var tvPaymentEdit : CMTextView
    lateinit var btnCompleteOder : CMButton
    lateinit var btnCancel : CMTextView
    /**
     * Both payment containers are looked up again on every onResume, not in init.
     */
    lateinit var llPaymentMethods : ViewGroup
    lateinit var ecPaymentMethods : ViewGroup
    /**
     * Null until init creates it; onResume refreshes it through a safe call.
     */
    var vehiclesAdapter: SignUpVehicleListAdapter? = null

    /**
     * Set true just before submitting and false in both callbacks, so a resume in between keeps
     * the progress dialog up.
     */
    var isLoading: Boolean= false

    override fun getResourceId(): Int {
        return R.layout.fragment_signup_confirmation
    }

    /**
     * Maps a fixed step number to a summary action, so the six clickable views can share one
     * listener class.
     */
    private class SectionClickListener(
        private val host: SignupConfirmationFragment,
        private val step: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Steps 0 to 4 become the (row, column) pairs that next expects; any other value does
            // nothing.
            when (step) {
                0 -> host.next(1, 0)
                1 -> host.next(1, 2)
                2 -> host.next(2, 0)
                3 -> host.next(2, 2)
                4 -> host.next(3, 0)
                // Cancel leaves sign-up for the landing page and sends nothing.
                5 -> host.signUpActivity.redirectToScreen(NavigationScreen.LANDING_PAGE_SCREEN)
                else -> return
            }
        }
    }

    /**
     * Runs once for the root view: it binds the views, sets the fixed labels from string keys and
     * attaches the listeners.
     */
    override fun init(rootView: View) {

        tvAccountDetailsEdit=rootView.findViewById(R.id.tv_account_details_edit)
        tvVehicleTagsEdit=rootView.findViewById(R.id.tv_vehicle_tags_edit)
        tvPlansEdit=rootView.findViewById(R.id.tv_plans_edit)
        tvPaymentEdit=rootView.findViewById(R.id.tv_payment_edit)

        btnCompleteOder=rootView.findViewById(R.id.btn_complete_order)

        btnCancel=rootView.findViewById(R.id.btn_cancel)

        rootView.findViewById<CMTextView>(R.id.tv_confirmation).setText(StringResources.getString("global_confirmation"))
        rootView.findViewById<CMTextView>(R.id.tv_account_details).setText(StringResources.getString("sign_up_account_details"))
        tvAccountDetailsEdit.setText(StringResources.getString("global_edit"))
        rootView.findViewById<CMTextView>(R.id.tv_vehicle_tags).setText(StringResources.getString("sign_up_vehicles_tags"))
        tvVehicleTagsEdit.setText(StringResources.getString("global_edit"))
        rootView.findViewById<CMTextView>(R.id.tv_plans).setText(StringResources.getString("global_plans"))
        tvPlansEdit.setText(StringResources.getString("global_edit"))
        tvPaymentEdit.setText(StringResources.getString("global_edit"))
        btnCompleteOder.setText(StringResources.getString("sign_up_complete_order"))
        btnCancel.setText(StringResources.getString("global_cancel"))
        // These labels end in ": " because the matching value views are filled in onResume.
        rootView.findViewById<CMTextView>(R.id.tv_standards).setText(StringResources.getString("sign_up_standard_plan")+": ")
        rootView.findViewById<CMTextView>(R.id.tv_commuters).setText(StringResources.getString("sign_up_selected_commuter_plans")+": ")
        rootView.findViewById<CMTextView>(R.id.tv_additional).setText(StringResources.getString("sign_up_additional_prepaid_toll_small")+": ")
        rootView.findViewById<CMTextView>(R.id.tv_grand_total).setText(StringResources.getString("global_grand_total")+": ")
        rootView.findViewById<CMTextView>(R.id.tv_tags).setText(StringResources.getString("sign_up_no_of_tags")+": ")
        rootView.findViewById<CMTextView>(R.id.tv_payment).setText(StringResources.getString("sign_up_payment")+": ")

        // The step numbers given here must match the cases in SectionClickListener.onClick.
        tvAccountDetailsEdit.setOnClickListener(SectionClickListener(this, 0))
        tvVehicleTagsEdit.setOnClickListener(SectionClickListener(this, 1))
        tvPlansEdit.setOnClickListener(SectionClickListener(this, 2))
        tvPaymentEdit.setOnClickListener(SectionClickListener(this, 3))
        btnCompleteOder.setOnClickListener(SectionClickListener(this, 4))
        btnCancel.setOnClickListener(SectionClickListener(this, 5))

        val rvVehicleList = rootView.findViewById<RecyclerView>(R.id.recycler_vehicles)
        rvVehicleList.setLayoutManager(LinearLayoutManager(mActivity))
        // The adapter wraps the inherited vehicles list, so a later notifyDataSetChanged shows
        // changes made to that same list.
        val vehiclesAdapter=SignUpVehicleListAdapter(activity, vehicles)
        this.vehiclesAdapter=vehiclesAdapter
        vehiclesAdapter.showArrows = false
        rvVehicleList.setAdapter(vehiclesAdapter)

    }

    override fun onResume() {
        super.onResume()

        val rootView = view1
        val summary = getSignUpViewModel().summary
        if (summary != null) {
            val accountHolder = summary.accountHolder
            if (accountHolder != null) {

                // A missing extension adds nothing; otherwise a hyphen joins it, so zip 07001 with
                // extension 1234 prints "07001-1234".
                val zipExtension = if (AppUtils.isNullOrEmpty(accountHolder.zipExtension)) "" else "-${accountHolder.zipExtension}"

                val primaryPhone = accountHolder.primaryPhone ?: ""
                val secondaryPhone = accountHolder.secondaryPhone ?: ""

                // Each phone present gets its own line with a leading newline. With both phones
                // the result is "\nP \nS", with only one it is "\nP", and with neither it is
                // empty.
                val combinedPhones = if (primaryPhone.isNotEmpty() && secondaryPhone.isNotEmpty()) {
                    "\n$primaryPhone \n$secondaryPhone"
                } else if (primaryPhone.isNotEmpty()) {
                    "\n$primaryPhone"
                } else if (secondaryPhone.isNotEmpty()) {
                    "\n$secondaryPhone"
                } else {
                    ""
                }

                val phoneNumberFormatted = phoneNumberFormatText(combinedPhones)

                val tvUsernameAddress = rootView.findViewById<CMTextView>(R.id.tv_username_address)
                if (tvUsernameAddress != null)
                    tvUsernameAddress.text =
                        "${accountHolder.firstName} ${accountHolder.lastName}\n${accountHolder.addressLine1} ${accountHolder.addressLine2 ?: ""} \n${accountHolder.city}, ${accountHolder.state} ${accountHolder.zipCode}" + zipExtension

                val tvEmailPhone = rootView.findViewById<CMTextView>(R.id.tv_email_phone)
                if (tvEmailPhone != null) {
                    tvEmailPhone.text = "${accountHolder.email}\n$phoneNumberFormatted"
                }

                // This looks up the same view again and gives it a spoken form, in which only the
                // phone part is passed through AccessibilityUtils.toAccessibleText.
                val tvEmailPhoneDescription = rootView.findViewById<CMTextView>(R.id.tv_email_phone)
                if (tvEmailPhoneDescription != null) {
                    tvEmailPhoneDescription.contentDescription = "${accountHolder.email}\n${AccessibilityUtils.toAccessibleText(phoneNumberFormatted)}"
                }
            }
        }

        val rootView1 = view1

        vehicles
        vehiclesAdapter?.notifyDataSetChanged()

        // The tag count is shown exactly as the summary gives it, with no formatting.
        if (rootView1 != null) {
            val tvTagsValue = rootView1.findViewById<CMTextView>(R.id.tv_tags_value)
            if (tvTagsValue != null) {
                tvTagsValue.text = getSignUpViewModel().summary?.tagCount
            }
        }

        val rootView2 = view1

        val standard = getSignUpViewModel().summary!!.standardPlans
        val tvStandardValue: CMTextView = rootView2.findViewById(R.id.tv_standards_value)
        var standardTotalDouble = 0.0
        val size = if ((standard != null)) standard.size else 0

        // Only the standard plans with isSelected true are counted. For example, with amounts $10
        // and $25 and only the second selected, the total is 25.0.
        for (integer in 0..<size) {
            val transponderAmount = standard?.get(integer)?.transponderAmount

            val amount = AppUtils.parseCurrency(transponderAmount)

            if (standard?.get(integer)?.isSelected == true) {
                standardTotalDouble += amount
            }
        }

        // The total becomes a plain string such as "25.0" before formatCurrency is applied.
        tvStandardValue.text = AppUtils.formatCurrency(java.lang.String.valueOf(standardTotalDouble))

        val commuters = getSignUpViewModel().summary!!.commuterPlans

        val tvCommutersValue: CMTextView = rootView2.findViewById(R.id.tv_commuters_value)

        var commuterTotalDouble = 0.0

        val size1 = if ((commuters != null)) commuters.size else 0

        // Unlike standard plans, every commuter plan adds its totalSelectedAmount, and a null
        // amount counts as 0.0.
        for (integer in 0..<size1) {
            val commutersAmount = commuters?.get(integer)?.totalSelectedAmount ?: 0.0

            commuterTotalDouble += commutersAmount
        }

        tvCommutersValue.text = AppUtils.formatCurrency(java.lang.String.valueOf(commuterTotalDouble))

        val tvAdditionalValue = rootView2.findViewById<CMTextView>(R.id.tv_additional_value)
        // The additional prepaid toll is shown as given, while the grand total below goes through
        // formatCurrency.
        tvAdditionalValue.text = getSignUpViewModel().summary!!.additionalPrepaidToll

        val tvGrandTotalValue = rootView2.findViewById<CMTextView>(R.id.tv_grand_total_value)
        val grandTotal = getSignUpViewModel().summary!!.grandTotal
        tvGrandTotalValue.text = AppUtils.formatCurrency(grandTotal)

        llPaymentMethods = view1.findViewById<ViewGroup>(R.id.ll_payment_methods)
        ecPaymentMethods = view1.findViewById<ViewGroup>(R.id.ll_payment_methods_ec)

        val listCards = getCreditCards()
        // The rows are cleared first so that repeated resumes do not add the same cards twice.
        llPaymentMethods.removeAllViews()
        for (i in listCards.indices) {
            val inflatedView = LayoutInflater.from(mActivity).inflate(R.layout.item_credit_card, null)
            val selectedBackground = inflatedView.findViewById<View>(R.id.selected_background)
            // The highlight is shown only when selected is exactly true, so null or false leaves
            // the layout default.
            if (listCards.get(i).selected == true) {
                selectedBackground.visibility = View.VISIBLE
            }
            // A null card number or bank name leaves that text view as it was inflated; the card
            // number is shown only in masked form.
            listCards.get(i).cardNumber?.let { inflatedView.findViewById<CMTextView>(R.id.tv_account_number).setText(AppUtils.maskAccountNumber(it)) }
            listCards.get(i).bankName?.let { inflatedView.findViewById<CMTextView>(R.id.tv_bank_name).setText(it) }
            llPaymentMethods.addView(inflatedView)
        }

        // E-cheques follow the same rebuild as cards: the account number is masked, the routing
        // number is shown as is, and the account type is mapped to a label.
        ecPaymentMethods.removeAllViews()
        val listCheque = getECheques()
        for (i in listCheque.indices) {
            val inflatedView = LayoutInflater.from(mActivity).inflate(R.layout.item_echeque, null)
            val selectedBackground = inflatedView.findViewById<View>(R.id.selected_background)
            if (listCheque.get(i).selected == true) {
                selectedBackground.visibility = View.VISIBLE
            }
            listCheque.get(i).accountNumber?.let { inflatedView.findViewById<CMTextView>(R.id.tv_account_number).setText(AppUtils.maskAccountNumber(it)) }
            listCheque.get(i).routingNumber?.let { inflatedView.findViewById<CMTextView>(R.id.tv_routing_number).setText(it) }
            listCheque.get(i).accountType?.let { inflatedView.findViewById<CMTextView>(R.id.tv_account_type).setText(AppUtils.findAchTypeLabel(it)) }
            ecPaymentMethods.addView(inflatedView)
        }

        // This brings the dialog back in line with isLoading after the fragment was paused during
        // a submission.
        if(isLoading) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    /**
     * An Edit link or Complete order of the summary. The Edit links sit in rows 1 and 2, columns 0
     * and 2: account details (1, 0), vehicles and tags (1, 2), plans (2, 0) and payment (2, 2); each
     * opens its page in edit mode. Row 3 is Complete order: the sign-up is sent
     * (FTAccountSignupConfirmation) and its answer shows the success screen.
     */
    fun next(row: Int, column: Int) {
        // Submission quits silently when there is no controller or stored request, before
        // isLoading changes, so no dialog appears.
        if (row == 3) {
            val controller = signUpController ?: return
            val request = SignUpRequestHolder.request ?: return
            isLoading = true
            showProgressDialog()
            // The language is set on the repository before the call, and the shared request is
            // given its action just before being sent.
            RemoteSignUpRepository.language = NJEZPassApplication.language
            request.action = "FTAccountSignupConfirmation"
            RemoteSignUpRepository(controller.api).submitFtAccountConfirmation(request)
            return
        }
        signUpActivity.isEditMode = true
        // The pair is turned into an index: (row - 1) * 2 + column / 2. Row 2, column 2 gives 2 +
        // 1 = 3, which is EDIT_PAGES[3] = 5. Edit mode is set before the step changes.
        signUpActivity.goToStep(EDIT_PAGES[(row - 1) * 2 + column / 2])
    }

    companion object {
        /** The pager pages of account details, vehicles and tags, plans, and payment. */
        private val EDIT_PAGES = intArrayOf(0, 3, 4, 5)
    }

    /**
     * Clears the flag so the next resume hides the dialog, then shows the error on the host
     * activity when one is attached.
     */
    override fun onSignUpError(error: NzError.ErrorResponce) {
        isLoading= false

        mActivity?.showErrorResponse(error)
    }

    /**
     * Builds the success screen from the value passed in, which is highlighted in the subtitle and
     * also stored under the accountNumber argument.
     */
    override fun onPlateValidationMessage(plateNo: String) {
        isLoading= false

        val fragment1 = SuccessFragment()
        val bundle = Bundle()
        bundle.putBoolean("hideGreenBox", true)


        val title= StringResources.getString("global_congratulations")
        val msg = StringResources.getString("sign_up_successful")
        val msgDesc = StringResources.getString("sign_up_success_description")

        bundle.putString("msgTitle", title)
        // The subtitle is HTML: the passed value is set in bold and colour, and line breaks
        // separate it from the description.
        bundle.putString("msgSubTitle", msg + "<b><font color='#477DF7'>" + plateNo + "</font></b>.<br><br>" + msgDesc)
        bundle.putString("btnTitle", StringResources.getString("login"))
        bundle.putString("success_screen", "signup_success")

        bundle.putString("accountNumber", plateNo)
        fragment1.setArguments(bundle)

        // The same subtitle text is also set directly on the fragment, along with the bundle
        // entry.
        fragment1.subTitleOverride=          StringResources.getString("sign_up_successful") + "<b><font color='#477DF7'>" + plateNo + "</font></b>.<br><br>" + StringResources.getString("sign_up_success_description")

        // The success fragment is added only while the host activity is present.
        if (mActivity != null) {
            mActivity?.addFragment(R.id.frame_sign_up, fragment1, "SuccessMsgFragment", true)
        }
    }
}
