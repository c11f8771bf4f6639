/*
 * Shows the account's linked payment methods as rows and offers ways to add a bank account or card
 * and to change the replenishment method. onCreate fills accountTypeList and calls the inherited
 * managePaymentMethods, and onResume calls it again once whenever sessionFlag is set. init binds
 * and labels the views and applies the chargeback, feature flag and secondary user rules. Results
 * arrive in onPaymentMethodsPresented, which rebuilds the rows through getPaymentView. That helper
 * also sets hasBankAccount, which then decides the prompt texts, the replenishment option and the
 * flag passed to the add and edit screens.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.BuildConfig
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.payment.PaymentMethodData
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMRadioButton
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.PaymentBaseFragment

class PaymentMethodsFragment : PaymentBaseFragment() {
    /**
     * Filled in onCreate and read by getPaymentView to label bank rows; because it is lateinit,
     * rendering a bank row before onCreate would throw.
     */
    private lateinit var accountTypeList: LinkedHashMap<String, String>
    private var scrollView: View? = null
    private var replenishOptionButton: CMRadioButton? = null
    private var replenishDescText: CMTextView? = null
    @JvmField var continueButton: CMButton? = null
    private var emptyPaymentsView: View? = null
    private var paymentsInfoLayout: ViewGroup? = null
    private var bankCardView: View? = null
    private var creditCardView: View? = null
    private var googlePayCardView: View? = null
    private var paypalCardView: View? = null
    /**
     * Set to true by getPaymentView for any bank row and cleared at the start of each render, so
     * it describes the most recently rendered list; onPaymentError leaves it unchanged.
     */
    private var hasBankAccount: Boolean = false

    private var secondaryCardView: View? = null
    private var paymentTypeImage: ImageView? = null
    private var primaryText: CMTextView? = null


    override fun getResourceId(): Int = R.layout.fragment_payment_default

    /**
     * An error code of "1201" shows no error dialog; every other error goes through
     * showErrorResponse. In both cases the list is hidden and the empty view is shown.
     */
    override fun onPaymentError(responce: NzError.ErrorResponce?) {
        if ("1201" != responce?.error) mActivity?.showErrorResponse(responce)
        scrollView?.visibility = View.GONE
        paymentsInfoLayout?.visibility = View.GONE
        emptyPaymentsView?.visibility = View.VISIBLE
    }

    /**
     * hasBankAccount is cleared first because getPaymentView only ever sets it to true. The
     * second-payment prompt and replenishment texts depend on its final value, so they must run
     * after the loop that builds the rows.
     */
    override fun onPaymentMethodsPresented(model: PaymentMethodModel.PresentationModel) {

        hasBankAccount = false
        val profile = mActivity?.applicationInstance?.presentationModel
        replenishOptionButton?.isChecked = false
        if (model.cardsList.isNullOrEmpty()) {
            scrollView?.visibility = View.GONE
            paymentsInfoLayout?.visibility = View.GONE
            emptyPaymentsView?.visibility = View.VISIBLE
        } else {
            scrollView?.visibility = View.VISIBLE
            paymentsInfoLayout?.visibility = View.VISIBLE
            emptyPaymentsView?.visibility = View.GONE
            PaymentMethodData.setPaymentMethods(model)

            val cardList = model.cardsList

            // Old rows are removed first so a repeated result, such as after a reload in onResume,
            // does not append duplicates.
            paymentsInfoLayout?.removeAllViews()
            // cardsList was just checked to be non-empty, so this !! cannot fail.
            for (paymentType in cardList!!.indices) {
                paymentsInfoLayout?.addView(cardList[paymentType]?.let { getPaymentView(it) })
            }

            // Offers a second method only when exactly one exists and the user is neither a
            // secondary user nor flagged for chargeback. For example, a single bank row sets
            // hasBankAccount, so the prompt reads account_add_credit_card; a single card gives
            // payment_add_second_payment; with two rows the prompt is hidden.
            if (cardList.size == 1 && !StringUtils.equalsFlag(
                    AppConfig.secondaryUserFlag,
                    "Y",
                    true
                ) &&
                !StringUtils.equalsFlag(profile?.chargeBackFlag, "Y", false)
            ) {
                secondaryCardView?.visibility = View.VISIBLE

                if (hasBankAccount) primaryText?.text = StringResources.strings?.optString("account_add_credit_card") ?: ""
                else primaryText?.text = StringResources.strings?.optString("payment_add_second_payment") ?: ""
            } else secondaryCardView?.visibility = View.GONE


            // The replenishment option names the other type: with a bank account it offers credit
            // card, otherwise bank account, each with its matching description.
            if (hasBankAccount) {
                replenishDescText?.text = AppUtils.formatText(
                    StringResources.strings?.optString("change_replenishment_desc_bank") ?: ""
                )
                replenishOptionButton?.text = StringResources.strings?.optString("credit_card") ?: ""
            } else {
                replenishDescText?.text = AppUtils.formatText(
                    StringResources.strings?.optString("change_replenishment_desc_card") ?: ""
                )
                replenishOptionButton?.text = StringResources.strings?.optString("bank_account") ?: ""
            }
            continueButton?.setOnClickListener {
                if (replenishOptionButton?.isChecked!!) {
                    if (BuildConfig.DEBUG) Log.e(
                        "PMF",
                        "onPaymentMethodsPresented: not null"
                    )
                }
            }
        }
        // This also runs for an empty list, but hasBankAccount is then false, so nothing changes.
        // With card add/update off, a bank-funded account cannot switch to card because the option
        // is disabled and dimmed.
        if (!FeatureFlags.isFeatureEnable(FeatureFlag.CREDIT_CARD_ADD_UPDATE) && hasBankAccount) {
            replenishOptionButton?.isEnabled = false
            replenishOptionButton?.alpha = 0.5f
        }

    }


    /** The replenishment option's box: Continue is offered only while the other method type is chosen. */
    private fun addPaymentMode(selected: Boolean) {
        if (selected) continueButton?.enable() else continueButton?.disable()
    }

    /**
     * Builds one detached row for a payment method, which the caller attaches to
     * paymentsInfoLayout; as a side effect, a bank row sets hasBankAccount.
     */
    private fun getPaymentView(ccInfo: PaymentMethodModel.Cards): View? {
        val inflater = LayoutInflater.from(mActivity)
        // No parent is passed, so the row's root layout attributes from XML are not applied when
        // the row is added.
        val view: View = inflater.inflate(R.layout.item_credit_card, null)

        val rightArrowIcon = view.findViewById<ImageView>(R.id.right_arrow)
        val cardNumber = view.findViewById<CMTextView>(R.id.tv_account_number)
        val cardName = view.findViewById<CMTextView>(R.id.tv_bank_name)
        val selectedBackground = view.findViewById<View>(R.id.selected_background)


        // bankAccount must be non-null for every entry or this throws. Bank rows show the account
        // number and a type label looked up in accountTypeList; card rows show card type and
        // number.
        if (ccInfo.bankAccount!!) {
            hasBankAccount = true
            rightArrowIcon.visibility = View.VISIBLE
            cardNumber.text = ccInfo.bankAccountNumber
            cardName.text = AppUtils.findKeyByValue(
                ccInfo.bankAccountType ?: "",
                accountTypeList
            )

            val cardDrawable = view.findViewById<CMImageView>(R.id.img_payment_type)
            cardDrawable.setImageDrawable(mActivity!!.getDrawable(R.drawable.ic_bank))
        } else {
            rightArrowIcon.visibility = View.VISIBLE
            cardName.text = ccInfo.cardType

            cardNumber.text = ccInfo.cardNumber

            val cardDrawable = view.findViewById<CMImageView>(R.id.img_payment_type)
            cardDrawable.setImageDrawable(mActivity!!.getDrawable(R.drawable.ic_credit_card))

        }


        // Only a primary method gets the highlighted background, selected state and trailing tick.
        // Each row is freshly inflated, so the other branch has no tick to clear.
        if (ccInfo.primaryCard == true) {
            selectedBackground.visibility = View.VISIBLE
            view.isSelected = true
            cardName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0)
        } else {
            selectedBackground.visibility = View.GONE
            view.isSelected = false
        }


        // Bank rows always open the editor, whatever the feature flags say.
        if (ccInfo.bankAccount == true) {
            view.setOnClickListener(View.OnClickListener {
                openEditCard(ccInfo)
            })

        } else {
            // Cards cannot be edited when the feature is off, except by secondary users
            if (!FeatureFlags.isFeatureEnable(FeatureFlag.CREDIT_CARD_ADD_UPDATE) && !StringUtils.equalsFlag(
                    AppConfig.secondaryUserFlag,
                    "Y",
                    true
                )
            ) {
                view.isEnabled = false
                view.alpha = 0.5f
            } else {
                view.setOnClickListener(View.OnClickListener {
                    openEditCard(ccInfo)
                })
            }
        }

        return view
    }

    /**
     * Opens an empty bank form; the cast requires the host activity to be MainActivity, otherwise
     * it throws ClassCastException.
     */
    private fun openAddBank() {
        val bundle = ViewLabelUtils.createBundle("isEdit", false)
        val addBankFragment: Fragment = AddBankAccountFragment()
        addBankFragment.arguments = bundle
        (mActivity as MainActivity).showDetailsFragment(addBankFragment, "AddBankFragment", true)
    }

    /**
     * isPrimary comes from the caller: false from the credit card tile, true from the
     * second-payment prompt. isBankAccAvailable is the value of hasBankAccount at click time,
     * taken from the last rendered list.
     */
    private fun openAddCreditCard(isPrimary: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isEdit", false)
        bundle.putBoolean("isPrimary", isPrimary)
        bundle.putBoolean("isBankAccAvailable", hasBankAccount)
        val addCreditCardFragment: Fragment = AddCreditCardFragment()
        addCreditCardFragment.arguments = bundle
        (mActivity as MainActivity).showDetailsFragment(addCreditCardFragment, "AddCreditCardFragment", true)
    }

    /**
     * Passes the method itself as a parcelable with isEdit set to true. Bank accounts go to the
     * bank screen with no other flags. Cards go to the secondary-user card screen or the regular
     * one, depending on AppConfig.secondaryUserFlag; both also receive isPrimary, which throws if
     * primaryCard is null, and isBankAccAvailable.
     */
    private fun openEditCard(card: PaymentMethodModel.Cards) {
        val bundle = Bundle()
        bundle.putBoolean("isEdit", true)
        bundle.putParcelable("paymentType", card)
        if (card.bankAccount!!) {
            val addBankFragment: Fragment = AddBankAccountFragment()
            addBankFragment.arguments = bundle
            (mActivity as MainActivity).showDetailsFragment(addBankFragment, "AddBankFragment", true)
        } else {
            if (StringUtils.equalsFlag(AppConfig.secondaryUserFlag, "Y", true)) {
                val addCreditCardFragment: Fragment = SecondaryUserCreditCardFragment()
                bundle.putBoolean("isPrimary", card.primaryCard!!)
                bundle.putBoolean("isBankAccAvailable", hasBankAccount)
                addCreditCardFragment.arguments = bundle
                (mActivity as MainActivity).showDetailsFragment(
                    addCreditCardFragment,
                    "SecondaryUserCreditCardFragment",
                    true
                )
            } else {
                val addCreditCardFragment: Fragment = AddCreditCardFragment()
                bundle.putBoolean("isPrimary", card.primaryCard!!)
                bundle.putBoolean("isBankAccAvailable", hasBankAccount)
                addCreditCardFragment.arguments = bundle
                (mActivity as MainActivity).showDetailsFragment(
                    addCreditCardFragment,
                    "AddCreditCardFragment",
                    true
                )
            }
        }
    }

    /**
     * Binds the views and sets labels before any result arrives; onPaymentMethodsPresented later
     * changes some of the visibility, text and enabled state set here.
     */
    override fun init(view: View) {
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        toolbarTitle?.text = StringResources.strings?.optString("payment_methods") ?: ""
        paymentTypeImage = view.findViewById(R.id.img_payment_type)
        primaryText = view.findViewById(R.id.txt_primary)
        emptyPaymentsView = view.findViewById(R.id.layout_empty_payments)

        paymentsInfoLayout = view.findViewById(R.id.layout_payments_info)

        scrollView = view.findViewById(R.id.layout_list_scroll)
        secondaryCardView = view.findViewById(R.id.secondary_credit_card)


        continueButton = view.findViewById(R.id.btn_continue)

        replenishDescText = view.findViewById(R.id.txt_change_replish_desc)
        replenishOptionButton = view.findViewById(R.id.btn_replish_option)


        bankCardView = view.findViewById(R.id.card_bank)
        creditCardView = view.findViewById(R.id.card_credit_card)
        googlePayCardView = view.findViewById(R.id.card_google_pay)
        paypalCardView = view.findViewById(R.id.card_paypal)

        // The bank tile is always visible; only the card, Google Pay and PayPal tiles depend on
        // the chargeback flag below.
        bankCardView?.visibility = View.VISIBLE

        (ViewLabelUtils.setTextAndFind(
            "payment_no_methods",
            view.findViewById<CMTextView>(R.id.txt_no_payment_methods),
            view,
            R.id.txt_default_payment
        ) as CMTextView).text = StringResources.getString("payment_default")


        // Each assignment replaces the one before, so primaryText ends with the PayPal label until
        // onPaymentMethodsPresented sets its own prompt.
        continueButton?.text = StringResources.getString("global_continue")
        primaryText?.text = StringResources.getString("account_add_bank_account")
        primaryText?.text = StringResources.getString("account_add_credit_card")
        primaryText?.text = StringResources.getString("account_add_google_pay")
        primaryText?.text = StringResources.getString("account_add_paypal")

        val txtMNLtextMChange = ViewLabelUtils.setTextAndFind(
            "payment_methods_linked",
            view.findViewById<CMTextView>(R.id.txt_methods_linked),
            view,
            R.id.txt_change_replish_method
        ) as CMTextView
        txtMNLtextMChange.text = StringResources.getString("change_replenishment_method")

        replenishOptionButton?.text = StringResources.getString("bank_account")

        replenishDescText?.let {
            ViewLabelUtils.setTextFromKey("change_replenishment_desc_card", it)
        }
        view.findViewById<CMTextView>(R.id.txt_replish_option).text =
            StringResources.getString("payment_replenishment_option")

        // Likewise, only the last drawable, the PayPal logo, stays on paymentTypeImage.
        paymentTypeImage?.setImageDrawable(activity!!.getDrawable(R.drawable.ic_bank_grey))
        paymentTypeImage?.setImageDrawable(activity!!.getDrawable(R.drawable.ic_credit_card_grey))
        paymentTypeImage?.setImageDrawable(activity!!.getDrawable(R.drawable.ic_credit_card_grey))
        paymentTypeImage?.setImageDrawable(activity!!.getDrawable(R.drawable.ic_gpay))
        paymentTypeImage?.setImageDrawable(activity!!.getDrawable(R.drawable.ic_paypal_logo))

        val profile = mActivity?.applicationInstance?.presentationModel


        // A chargeback flag of "Y" leaves the bank tile as the only visible add option.
        if (StringUtils.equalsFlag(profile?.chargeBackFlag, "Y", true)
        ) {
            creditCardView?.visibility = View.GONE
            googlePayCardView?.visibility = View.GONE
            paypalCardView?.visibility = View.GONE
        } else {
            creditCardView?.visibility = View.VISIBLE
            googlePayCardView?.visibility = View.VISIBLE
            paypalCardView?.visibility = View.VISIBLE
        }

        // At most one bank account can be added from here: once a bank row has been rendered,
        // tapping the tile only shows a toast.
        bankCardView?.setOnClickListener {
            if (hasBankAccount) {
                Toast.makeText(
                    requireActivity(), "only support one bank account.", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            openAddBank()
        }

        // With the feature on, checking the option enables Continue and unchecking it disables
        // Continue through addPaymentMode. With the feature off, the option is dimmed and
        // disabled, so Continue is never toggled from here.
        if (FeatureFlags.isFeatureEnable(FeatureFlag.PAY_TYPE_CHANGE_REPLN)) {
            replenishOptionButton?.setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
                addPaymentMode(b)
            }
        } else {
            replenishOptionButton?.isEnabled = false
            replenishOptionButton?.alpha = 0.5f
        }


        // Both card entry points follow the same flag, so with it off neither the tile nor the
        // second-payment prompt opens a screen.
        if (FeatureFlags.isFeatureEnable(FeatureFlag.CREDIT_CARD_ADD_UPDATE)) {
            creditCardView?.setOnClickListener { openAddCreditCard(false) }
            secondaryCardView?.setOnClickListener { openAddCreditCard(true) }
        } else {
            creditCardView?.isEnabled = false
            creditCardView?.alpha = .5f
            secondaryCardView?.isEnabled = false
            secondaryCardView?.alpha = .5f
        }

        // Secondary users cannot change the replenishment method
        if (StringUtils.equalsFlag(AppConfig.secondaryUserFlag, "Y", true)) {
            // Hides Continue, the option, its description and both of their labels, so none of the
            // replenishment controls stay visible.
            continueButton?.visibility = View.GONE
            replenishOptionButton?.visibility = View.GONE
            replenishDescText?.visibility = View.GONE
            view.findViewById<CMTextView>(R.id.txt_replish_option).visibility = View.GONE
            view.findViewById<CMTextView>(R.id.txt_change_replish_method).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Filled before managePaymentMethods is called, so the map is ready for labeling bank rows
        // when results are rendered.
        accountTypeList = AppUtils.parseToReversedMap(
            DropDownData.dynamicPageLoad?.achTypeList
        )

        managePaymentMethods()
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before reloading, so each time sessionFlag is set it triggers one
        // reload rather than a reload on every resume.
        if (sessionFlag) {
            sessionFlag = false
            managePaymentMethods()
        }
    }
}
