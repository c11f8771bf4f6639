/*
 * Builds the sign-up step where the user adds payment methods. init binds the views, fills their
 * texts from StringResources, and attaches two PaymentOptionAdapter lists (cards with code 0,
 * eCheques with code 1) plus PaymentClickListener handlers. onResume refreshes both lists and then
 * works out, from savedCards() and savedECheques(), which add buttons show, whether the secondary
 * button is enabled, and whether Continue is enabled. onResume relies on init having set every
 * lateinit field, or it throws UninitializedPropertyAccessException. When the step completes, the
 * sign-up controller moves on to the next step.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.signup.SignUpModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class AddPaymentMethodFragment : SignUpBaseFragment() {
    /**
     * Built in init from savedCards() with code 0 and refreshed on every onResume.
     */
    lateinit var cardsAdapter: PaymentOptionAdapter
    lateinit var eChequeAdapter: PaymentOptionAdapter
    @JvmField
    var listener: AddPaymentMethodMainFragment? = null
    lateinit var btnAddAnother: CMTextView
    lateinit var btnAddSecondaryCard: CMTextView
    lateinit var rvPaymentMethods: RecyclerView
    lateinit var eChequePaymentMethods: RecyclerView
    lateinit var btnContinue: CMButton
    lateinit var btnCancel: CMTextView
    lateinit var addPaymentMethodsNote: CMTextView
    @JvmField
    var isLoaded = false

    /**
     * The passed model is not read; completion only advances the controller.
     */
    override fun onSignUpStepCompleted(signUpModel: SignUpModel.PresentationModel) {
        signUpController().showNextStep()
    }

    override fun getResourceId(): Int = R.layout.fragment_add_payment_method

    override fun init(view: View) {
        // The view under btn_continue must be a CMButton, or this cast throws.
        btnContinue = ViewLabelUtils.requireView(view, R.id.btn_continue) as CMButton
        btnCancel = view.findViewById(R.id.btn_cancel)
        btnAddAnother = view.findViewById(R.id.btn_add_another)
        btnAddSecondaryCard = view.findViewById(R.id.btn_add_secondary_card)
        rvPaymentMethods = view.findViewById(R.id.rv_payment_methods)
        eChequePaymentMethods = view.findViewById(R.id.rv_echeques)
        addPaymentMethodsNote = view.findViewById(R.id.txt_add_payment_methods_note)
        // These text views are made clickable and focusable so they take taps and focus like
        // buttons.
        btnAddAnother.apply {
            isClickable = true
            isFocusable = true
            accessibilityDelegate = ActionAccessibilityDelegate(1)
        }

        btnAddSecondaryCard.apply {
            isClickable = true
            isFocusable = true
            accessibilityDelegate = ActionAccessibilityDelegate(1)
        }

        // Each PaymentClickListener gets this fragment and its own int code (0 to 4), which is all
        // that tells the actions apart.
        btnAddAnother.setOnClickListener(PaymentClickListener(this, 0))
        btnAddSecondaryCard.setOnClickListener(PaymentClickListener(this, 1))
        rvPaymentMethods.layoutManager = LinearLayoutManager(mActivity)
        eChequePaymentMethods.layoutManager = LinearLayoutManager(mActivity)
        cardsAdapter = PaymentOptionAdapter(this, savedCards(), 0)
        eChequeAdapter = PaymentOptionAdapter(this, savedECheques(), 1)
        rvPaymentMethods.adapter = cardsAdapter
        eChequePaymentMethods.adapter = eChequeAdapter
        btnCancel.setOnClickListener(PaymentClickListener(this, 2))
        // If labels is null or a key is missing, orEmpty leaves the text blank instead of null.
        btnContinue.text = StringResources.labels?.optString("global_continue").orEmpty()
        btnCancel.text = StringResources.labels?.optString("global_cancel").orEmpty()
        addPaymentMethodsNote.text = AppUtils.parseHtml(StringResources.labels?.optString("add_payment_methods_note").orEmpty())

        view.findViewById<CMTextView>(R.id.tv_add_payment_method).text =
            StringResources.labels?.optString("sign_up_add_payment_methods").orEmpty()

        view.findViewById<CMTextView>(R.id.tv_primary_card).text =
            StringResources.labels?.optString("primary_payment_method").orEmpty()

        btnContinue.setOnClickListener(PaymentClickListener(this, 3))

        // A View holds one click listener, so this code-4 listener takes the place of the code-2
        // one set above.
        btnCancel.setOnClickListener(PaymentClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Both lists are refreshed before the button state below is worked out from the same saved
        // data.
        cardsAdapter.refreshItems()

        eChequeAdapter.refreshItems()

        // Every resume first resets to the default: both add buttons shown, secondary disabled at
        // half alpha, Continue off. The checks below only hide or enable, so without this reset a
        // state from an earlier resume would stick.
        btnAddAnother.visibility = View.VISIBLE
        btnAddSecondaryCard.visibility = View.VISIBLE
        btnContinue.disable()

        btnAddSecondaryCard.isEnabled = false
        btnAddSecondaryCard.alpha = 0.5F

        btnAddAnother.text = "+ ".plus(StringResources.labels?.optString("add_a_primary_payment_method").orEmpty())
        btnAddSecondaryCard.text = "+ ".plus(StringResources.labels?.optString("sign_up_add_secondary_card").orEmpty())

        // If eCheque exists hide "Add A Primary Payment Method" button and enable the "Add Secondary Method" button
        if (savedECheques().isNotEmpty()) {
            btnAddAnother.visibility = View.GONE
            btnAddSecondaryCard.isEnabled = true
            btnAddSecondaryCard.alpha = 1.0f
        }

        // Check for primary card to enable/disable the "Add Secondary Method" button
        if (savedCards().size == 1) {
            // Each item must be a CardInfo or the cast throws; == true treats a null isPrimary as
            // not primary.
            if ((savedCards()[0] as CardInfo).isPrimary == true) {
                btnAddAnother.visibility = View.GONE
                btnAddSecondaryCard.isEnabled = true
                btnAddSecondaryCard.alpha = 1.0f
            } else if (savedECheques().isNotEmpty()) {
                btnAddAnother.visibility = View.GONE
                btnAddSecondaryCard.visibility = View.GONE
            } else {
                btnAddAnother.visibility = View.VISIBLE
                btnAddSecondaryCard.visibility = View.GONE
            }
        }

        // If 2 Cards exist then hide both add buttons
        if (savedCards().size == 2) {
            btnAddSecondaryCard.visibility = View.GONE
            btnAddAnother.visibility = View.GONE
        }


        // If an eCheque or a primary card exists enable the Continue button
        if (savedECheques().isNotEmpty()) {
            btnContinue.enable()
        }
        for (primaryCard in savedCards()) {
            if ((primaryCard as CardInfo).isPrimary == true) {
                btnContinue.enable()
            }
        }
    }
}
