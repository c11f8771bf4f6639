/*
 * Runs the plans-and-payments step of sign-up, with standard and commuter plan lists, a parking
 * opt-in box and an optional extra prepaid amount, and keeps running totals for them. init binds
 * the views and fills the labels from StringResources. It also snapshots the plan selections held
 * in signUpController().signUpFlow and asks the remote repository for plan names, after which
 * onSignUpPlansLoaded builds both recycler adapters. The public addAdditionalAmount and
 * subtractAdditionalAmount adjust additionalTotal and redraw through updateTotals. onBackPressed
 * zeroes the extra amount, forces parking back to "Y" and writes the snapshot back into the flow,
 * while Continue needs at least one selected plan.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.PlansData
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel
import com.rentatro.njezpass.entities.signup.SignUpModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import org.jsoup.Jsoup
import unnamed.DataSource as DataSourceType

/**
 * Sign-up step fragment whose view state mirrors fields on signUpController().signUpFlow, so the
 * flow object keeps the choices when this fragment's view is rebuilt.
 */
class PlansPaymentsFragment : SignUpBaseFragment() {

    /**
     * Bound in init; its checked state is kept in step with signUpFlow.parkingPrograms as "Y" or
     * "N".
     */
    lateinit var parkingCB: CMCheckBox

    /**
     * Null until onSignUpPlansLoaded runs; onBackPressed copies it into signUpFlow.getSignupPlans.
     */
    @JvmField var standardPlans: List<GetSignupPlansModel.StandardplanSignup?>? = null
    /**
     * Null until onSignUpPlansLoaded runs; onBackPressed copies it into
     * signUpFlow.getCommuterPlans.
     */
    @JvmField var commuterPlans: List<GetSignupPlansModel.CommuterplanSignup?>? = null
    /**
     * Both adapters stay null until plans load, so the ?. calls in onBackPressed and resetAmounts
     * do nothing before that.
     */
    var standardAdapter: StandardPlanAdapter? = null
    var commuterAdapter: SignUpPlanAdapter? = null
    /**
     * Written only in onBackPressed, where it always ends up true because parkingPrograms was just
     * set to "Y".
     */
    @JvmField var parkingSelected = false

    override fun getResourceId() = R.layout.fragment_plans_payments

    /**
     * Each call builds a fresh layout manager and adapter, so a repeated load replaces the lists
     * rather than merging them; this fragment is passed twice to each adapter constructor.
     */
    override fun onSignUpPlansLoaded(presentationModel: GetSignupPlansModel.PresentationModel) {
        // bind standard plans
        standardPlans = presentationModel.standardplanSignup
        standardRecycler.layoutManager = LinearLayoutManager(mActivity)
        // Only the standard list has nested scrolling turned off; the commuter list keeps the
        // default.
        standardRecycler.isNestedScrollingEnabled = false
        standardAdapter = StandardPlanAdapter(activity, standardPlans, this, this)
        standardRecycler.adapter = standardAdapter

        // bind commuter plans
        commuterPlans = presentationModel.commuterplanSignup
        commuterRecycler.layoutManager = LinearLayoutManager(mActivity)
        commuterAdapter = SignUpPlanAdapter(activity, commuterPlans, this, this)
        commuterRecycler.adapter = commuterAdapter
    }

    /** The plans were saved (FTPlansSignup): on to the payment page. */
    override fun onSignUpStepCompleted(result: SignUpModel.PresentationModel) = signUpController().goToNextStep()

    /**
     * With no plans to show, the snapshot is refreshed from the flow and the step is skipped.
     */
    override fun onPlansEmpty() {
        restoreSavedAmounts()
        signUpController().goToNextStep()
    }

    /**
     * Copies the flow's seven plan lists into savedAmounts1 to savedAmounts7 in a fixed pairing.
     * Clearing first keeps repeated calls from appending duplicates, and since the targets are
     * this fragment's own ArrayLists, later replacement of the flow's lists leaves the snapshot
     * unchanged.
     */
    fun restoreSavedAmounts() {
        // Clear all lists
        savedAmounts1.clear()
        savedAmounts2.clear()
        savedAmounts3.clear()
        savedAmounts4.clear()
        savedAmounts5.clear()
        savedAmounts6.clear()
        savedAmounts7.clear()

        // Add all items from SignUpController
        savedAmounts1.addAll(signUpController().signUpFlow.intentPlanStandard)
        savedAmounts2.addAll(signUpController().signUpFlow.intentPlanCommute)
        savedAmounts3.addAll(signUpController().signUpFlow.intentPlanVToll)
        savedAmounts4.addAll(signUpController().signUpFlow.intentPlanToll)
        savedAmounts5.addAll(signUpController().signUpFlow.intentPlanBridge)
        savedAmounts6.addAll(signUpController().signUpFlow.intentPlanVair)
        savedAmounts7.addAll(signUpController().signUpFlow.intentPlanLocalToll)
    }

    lateinit var rlAdditionalEdit: View
    lateinit var tvPrepaidValue: CMTextView
    lateinit var rlAdditionalAdd: View
    lateinit var tvTotalValue: CMTextView
    lateinit var tvAddtional: CMTextView
    lateinit var tvGrandTotalValue: CMTextView
    /**
     * Running sum of plan amounts from addAdditionalAmount and subtractAdditionalAmount; set back
     * to 0.0 by onBackPressed and resetAmounts.
     */
    var additionalTotal: Double = 0.0
    /**
     * Extra prepaid amount as text, replaced by the keypad callback; the literal "0.00" means none
     * and picks the add row over the edit row.
     */
    @JvmField var additionalAmount: String = "0.00"

    lateinit var standardRecycler: RecyclerView
    lateinit var commuterRecycler: RecyclerView

    // Snapshot of the plan selections
    val savedAmounts1 = ArrayList<String>()
    val savedAmounts2 = ArrayList<String>()
    val savedAmounts3 = ArrayList<String>()
    val savedAmounts4 = ArrayList<String>()
    val savedAmounts5 = ArrayList<String>()
    val savedAmounts6 = ArrayList<String>()
    val savedAmounts7 = ArrayList<String>()

    /**
     * Binds views, sets listeners and spans, syncs the parking box with the flow, takes the plan
     * snapshot, fills labels and finally starts the plan-names request behind a progress dialog.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun init(view: View) {
        standardRecycler = view.findViewById(R.id.recycler_standard)
        commuterRecycler = view.findViewById(R.id.recycler_commuter)
        rlAdditionalEdit = view.findViewById(R.id.rl_additional_edit)
        tvPrepaidValue = view.findViewById(R.id.tv_prepaid_value)
        rlAdditionalAdd = view.findViewById(R.id.rl_additional_add)
        tvTotalValue = view.findViewById(R.id.tv_total_value)
        tvAddtional = view.findViewById(R.id.tv_additional_value)
        tvGrandTotalValue = view.findViewById(R.id.tv_grand_total_value)
        parkingCB = view.findViewById(R.id.cb_parking)

        // The labels show the current amount, which starts at "0.00".
        tvAddtional.text = "+${additionalAmount.formatCurrency()}"
        tvPrepaidValue.text = "+${additionalAmount.formatCurrency()}"
        // additionalAmount is a field, so if init runs again on this instance after the keypad set
        // an amount, the edit row shows instead of the add row.
        val hasAdditionalAmount = additionalAmount != "0.00"
        rlAdditionalAdd.visibility = if (hasAdditionalAmount) View.GONE else View.VISIBLE
        rlAdditionalEdit.visibility = if (hasAdditionalAmount) View.VISIBLE else View.GONE
        // Draws both totals from the current additionalTotal and additionalAmount before any plan
        // data has loaded.
        updateTotals()

        // The delete icon takes the same reset path as the back key.
        view.findViewById<CMImageView>(R.id.img_delete).setOnClickListener {
            onBackPressed()
        }
        // Registered before the box is set further down, so that later isChecked assignment also
        // writes the flow when it changes the state.
        parkingCB.setOnCheckedChangeListener { _, isChecked ->
            signUpController().signUpFlow.parkingPrograms = if (isChecked) "Y" else "N"
        }

        // The focus move is posted, so it runs after this click returns, while the keypad is
        // opened at once within the same click.
        view.findViewById<CMTextView>(R.id.btn_add_additional).setOnClickListener {

            // move accessibility focus to whichever add/edit control is visible

            val target = if (rlAdditionalAdd.visibility == View.VISIBLE) {
                view.findViewById<View>(R.id.btn_add_additional)
            } else {
                view.findViewById<View>(R.id.tv_additional_edit)
            }

            target.post {
                target.requestFocus()
                target.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
                target.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                )
            }

            openAdditionalAmountKeypad()
        }

        // Same focus-then-keypad path as the add button, so either control opens the keypad with
        // the current amount.
        view.findViewById<CMTextView>(R.id.tv_additional_edit).setOnClickListener {

            val target = if (rlAdditionalAdd.visibility == View.VISIBLE) {
                view.findViewById<View>(R.id.btn_add_additional)
            } else {
                view.findViewById<View>(R.id.tv_additional_edit)
            }

            target.post {
                target.requestFocus()
                target.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
                target.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                )
            }

            openAdditionalAmountKeypad()
        }
        // Both info icons show the same message.
        view.findViewById<ImageView>(R.id.additional_info).setOnClickListener {
            showAdditionalAmountInfo()
        }
        view.findViewById<ImageView>(R.id.add_additional_info).setOnClickListener {
            showAdditionalAmountInfo()
        }
        // With no selected plan, an error dialog shows the plan description whose HTML element id
        // is "sign_up_plan_descriptions", with no title; otherwise PlanSummaryClickListener
        // handles the click.
        view.findViewById<CMButton>(R.id.btn_continue).setOnClickListener {
            if (countSelectedPlans() == 0) {
                showPlanError("sign_up_plan_descriptions", null)
            } else {
                PlanSummaryClickListener(this, 5).onClick(it)
            }
        }

        view.findViewById<CMTextView>(R.id.btn_cancel).setOnClickListener {
            onBackPressed()
        }

        // Builds the parking text as rawText followed by clickHere, and only the clickHere part
        // gets the bold, link and colour spans. For example, a 12-character rawText and a
        // 10-character clickHere give the span range 12 to 22.
        val tvPlanMoreInfo = view.findViewById<CMTextView>(R.id.tv_parking_more_info)
        val rawText = StringResources.labels?.optString("sign_up_parking_more_info") ?: ""
        val clickHere = StringResources.labels?.optString("global_click_here") ?: ""

        val text = "$rawText$clickHere"
        val spannableString = SpannableString(text)

        // Set over the same range as the bold and colour spans below.
        val clickableSpan1 =
            FragmentLinkSpan(this, 0)

        val boldSpan = StyleSpan(Typeface.BOLD)
        // The styled range is clickHere alone, which follows rawText.
        spannableString.setSpan(
            boldSpan,
            rawText.length,
            rawText.length + clickHere.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            clickableSpan1,
            rawText.length,
            rawText.length + clickHere.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // mActivity!! throws if the fragment has no activity at this point.
        val color = ForegroundColorSpan(mActivity!!.getColor(R.color.colorSky))
        spannableString.setSpan(
            color,
            rawText.length,
            rawText.length + clickHere.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPlanMoreInfo.text = spannableString
        // LinkMovementMethod makes the TextView pass taps in its text to link spans; without it,
        // the span would not receive the tap.
        tvPlanMoreInfo.movementMethod = LinkMovementMethod.getInstance()

        val tvPlansNote: CMTextView = view.findViewById(R.id.tv_note)
        val noteTitle = StringResources.labels?.optString("global_note") ?: ""
        val notePlan = StringResources.labels?.optString("sign_up_plan_note_text") ?: ""
        val notesDescription = StringResources.labels?.optString("sign_up_plan_descriptions") ?: ""
        // Three parts joined with no separator: the title is bold, the plan note is plain, and the
        // description is bold, linked and coloured. For example, lengths 6, 20 and 15 give ranges
        // 0 to 6 and 26 to 41.
        val noteText = SpannableString("$noteTitle$notePlan$notesDescription")

        val boldSpan1 = StyleSpan(Typeface.BOLD)
        val boldSpan2 = StyleSpan(Typeface.BOLD)

        val noteTitleSpan =
            FragmentLinkSpan(this, 1)
        // INCLUSIVE_EXCLUSIVE only affects text inserted at the span start, which a
        // SpannableString whose text is set once never receives.
        noteText.setSpan(
            boldSpan1, 0, noteTitle.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // This bold range starts at notesDescription, as the link and colour spans below do.
        noteText.setSpan(
            boldSpan2,
            noteTitle.length + notePlan.length,
            noteTitle.length + notePlan.length + notesDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        noteText.setSpan(
            noteTitleSpan,
            noteTitle.length + notePlan.length,
            noteTitle.length + notePlan.length + notesDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        noteText.setSpan(
            ForegroundColorSpan(mActivity!!.getColor(R.color.colorSky)),
            noteTitle.length + notePlan.length,
            noteTitle.length + notePlan.length + notesDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvPlansNote.text = noteText
        tvPlansNote.movementMethod = LinkMovementMethod.getInstance()

        // The box follows the flow's parking choice, which defaults to yes, and the flow is set to
        // match the box.
        parkingCB.isChecked = signUpController().signUpFlow.parkingPrograms != "N"
        signUpController().signUpFlow.parkingPrograms = if (parkingCB.isChecked) "Y" else "N"

        // Taken after the parking sync, so the snapshot holds the flow's plan lists as they are
        // when this view is built.
        restoreSavedAmounts()

        // The delegate adds a click action labelled "Button" to what accessibility services see
        // for the add button.
        val btnAddAdditional = view.findViewById<TextView>(R.id.btn_add_additional)
        btnAddAdditional.isClickable = true
        btnAddAdditional.isFocusable = true
        btnAddAdditional.accessibilityDelegate =
            object : View.AccessibilityDelegate() {

                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            "Button"
                        )
                    )
                }
            }
        // Every static label comes from StringResources at runtime, and the three summary labels
        // get " :" appended.
        view.findViewById<ImageView>(R.id.add_additional_info).contentDescription =
            StringResources.labels?.optString("info_text") ?: ""
        view.findViewById<CMTextView>(R.id.tv_plans_and_payments).text =
            StringResources.getString("sign_up_plans_payments")
        view.findViewById<CMTextView>(R.id.tv_parking_program).text =
            StringResources.getString("sign_up_parking_program")
        view.findViewById<CMCheckBox>(R.id.cb_parking).text =
            StringResources.getString("sign_up_yes_please_opt")
        view.findViewById<CMTextView>(R.id.tv_to_add_a).text =
            StringResources.getString("sign_up_to_add_a_tag")
        view.findViewById<CMTextView>(R.id.tv_standard_plans_title).text =
            StringResources.getString("sign_up_standard_plans_title")
        view.findViewById<CMTextView>(R.id.tv_commuter_plans_title).text =
            StringResources.getString("sign_up_commuter_plans_title")
        view.findViewById<CMTextView>(R.id.btn_add_additional).text =
            "+ ${StringResources.getString("sign_up_add_additional_prepaid")}"
        view.findViewById<CMTextView>(R.id.tv_add_additional).text =
            StringResources.getString("sign_up_additional_prepaid_toll")
        view.findViewById<CMTextView>(R.id.tv_additional_edit).text =
            StringResources.getString("global_edit")
        view.findViewById<CMTextView>(R.id.tv_total).text =
            StringResources.getString("global_total").plus(" :")
        view.findViewById<CMTextView>(R.id.tv_additional).text =
            StringResources.getString("sign_up_additional_prepaid_toll_small").plus(" :")
        view.findViewById<CMTextView>(R.id.tv_grand_total).text =
            StringResources.getString("global_grand_total").plus(" :")
        view.findViewById<CMButton>(R.id.btn_continue).text =
            StringResources.getString("global_continue")
        view.findViewById<CMTextView>(R.id.btn_cancel).text =
            StringResources.getString("global_cancel")
        view.findViewById<CMTextView>(R.id.tv_prepaid_payment).text =
            StringResources.getString("global_prepaid_payment")
        // Shown just before the plan-names request is sent.
        showProgressDialog()

        // request the sign-up plan names from the remote repository
        signUpController?.let { signUpPresenter ->
            RemoteSignUpRepository.language = NJEZPassApplication.language
            // The when subject is the constant REMOTE, so RemoteSignUpRepository is always built;
            // the language is set on it before construction.
            val repository: SignUpRepository = when (DataSourceType.REMOTE) {
                DataSourceType.LOCAL -> LocalSignUpRepository()
                DataSourceType.REMOTE -> RemoteSignUpRepository(signUpPresenter.api)
            }
            // Only the action name is set on the request; if signUpController is null, no request
            // is sent.
            val request = GetSignupPlansModel().Request()
            request.action = "getPlanNamesSignup"
            repository.getPlanNamesSignup(request)
        }
    }

    /**
     * Resets the extra amount and parking choice, records them in the flow, restores the plan
     * snapshot and returns true.
     */
    override fun onBackPressed(): Boolean {
        additionalAmount = "0.00"
        // The flow's totalPrice is taken from this displayed text, not from a number.
        tvGrandTotalValue.text = "+${"0.00".formatCurrency()}"
        signUpController().signUpFlow.totalPrice = tvGrandTotalValue.text.toString()
        signUpController().signUpFlow.prepayment = additionalAmount
        signUpController().signUpFlow.parkingPrograms = "Y"
        signUpController().signUpFlow.getSignupPlans = standardPlans
        signUpController().signUpFlow.getCommuterPlans = commuterPlans
        rlAdditionalEdit.visibility = View.VISIBLE
        tvPrepaidValue.text = "+${additionalAmount.formatCurrency()}"
        tvAddtional.text = "+${additionalAmount.formatCurrency()}"
        // additionalAmount was just set to "0.00", so this branch always shows the add row and
        // hides the edit row.
        val isAmountZero = additionalAmount == "0.00"
        if (isAmountZero) {
            rlAdditionalAdd.visibility = View.VISIBLE
            rlAdditionalEdit.visibility = View.GONE
        } else {
            rlAdditionalAdd.visibility = View.GONE
            rlAdditionalEdit.visibility = View.VISIBLE
        }
        parkingSelected = signUpController().signUpFlow.parkingPrograms == "Y"
        parkingCB.isChecked = parkingSelected
        signUpController().signUpFlow.intentPlanStandard = ArrayList(listOf("", "", ""))
        signUpController().signUpFlow.intentPlanCommute = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanVToll = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanToll = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanBridge = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanVair = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanLocalToll = ArrayList(listOf("", "", "", "", "", ""))
        // The flow's lists end up as new copies of the savedAmounts snapshot, so later changes to
        // the flow don't reach the snapshot.
        signUpController().signUpFlow.intentPlanStandard = ArrayList(savedAmounts1)
        signUpController().signUpFlow.intentPlanCommute = ArrayList(savedAmounts2)
        signUpController().signUpFlow.intentPlanVToll = ArrayList(savedAmounts3)
        signUpController().signUpFlow.intentPlanToll = ArrayList(savedAmounts4)
        signUpController().signUpFlow.intentPlanBridge = ArrayList(savedAmounts5)
        signUpController().signUpFlow.intentPlanVair = ArrayList(savedAmounts6)
        signUpController().signUpFlow.intentPlanLocalToll = ArrayList(savedAmounts7)
        additionalTotal = 0.0
        // Rebinds both lists so their rows redraw from the restored flow lists.
        standardAdapter?.notifyDataSetChanged()
        commuterAdapter?.notifyDataSetChanged()
        return true
    }

    /**
     * Does nothing when mActivity is null; the info message is shown with AlertType.ERROR and a
     * close label.
     */
    fun showAdditionalAmountInfo() {
        mActivity?.run {
            CsBaseActivity.showMessage(
                requireActivity(),
                StringResources.labels?.optString("sign_up_additional_amount_info") ?: "",
                StringResources.labels?.optString("global_close") ?: "", AlertType.ERROR, null
            )
        }
    }

    /**
     * Open additional amount keypad
     */
    fun openAdditionalAmountKeypad() {
        // The callback stores the amount string the keypad returns and redraws both totals.
        val fragment = AccountReloadFragment().apply {
            amountListener = { amount ->
                additionalAmount = amount
                updateTotals()
            }
        }

        val bundle = Bundle().apply {
            // The keypad receives the current amount under "previousAmount".
            putString("previousAmount", additionalAmount)
        }
        fragment.arguments = bundle

        (mActivity as SignUpActivity).replaceFragment(
            R.id.frame_sign_up,
            fragment,
            "AdditionalAmountKeypadFragment",
            true
        )
    }

    /**
     * Count how many plans are selected
     */
    fun countSelectedPlans(): Int {
        // Counts how many of six flow lists contain an entry equal to "5", so the result is 0 to 6
        // and intentPlanStandard is not checked. For example, a commute list of
        // ["","5","","","",""] plus a bridge list holding "5" gives 2.
        val standard = signUpController().signUpFlow.intentPlanCommute
        val commuter = signUpController().signUpFlow.intentPlanVToll
        val tag = signUpController().signUpFlow.intentPlanToll
        val video = signUpController().signUpFlow.intentPlanBridge
        val airport = signUpController().signUpFlow.intentPlanVair
        val localToll = signUpController().signUpFlow.intentPlanLocalToll

        var count = 0

        if (standard.contains("5")) count++
        if (commuter.contains("5")) count++
        if (tag.contains("5")) count++
        if (video.contains("5")) count++
        if (airport.contains("5")) count++
        if (localToll.contains("5")) count++
        return count
    }

    /**
     * With a null key, the message stays null. Otherwise it defaults to "", and PlansData.planList
     * must be non-null because it is read with !!.
     */
    fun showPlanError(key: String?, title: String?) {
        mActivity?.let { activity ->
            val context = requireContext()
            var message: String? = null
            if (key != null) {
                val planList = PlansData.planList
                message = ""
                // take the first plan description whose HTML content has a match for the key
                for (i in 0 until planList!!.size) {
                    val content = planList[i]?.content
                    val document = if (content != null) Jsoup.parse(content) else null
                    if (document?.getElementById(key) != null) {
                        message = document.getElementById(key).toString()
                        break
                    }
                }
            }

            val closeText = (StringResources.labels?.optString("global_close") ?: "")

            // The dialog uses requireContext(), so it needs an attached fragment even when
            // mActivity is set.
            activity.showDialog(context, title, message, closeText, AlertType.ERROR, null)
        }
    }

    /**
     * Add additional amount to total
     */
    fun addAdditionalAmount(value: String, id: String) {
        // The match is case-sensitive. For an id containing that plan name, the value is added
        // only when countSelectedPlans() is exactly 1; with a total of 10.0 and a count of 2, the
        // total stays 10.0. Any other id always adds.
        if (id.contains("New York State Bridge Authority Discount Plan", false)) {
            val selectedCount = countSelectedPlans()
            if (selectedCount == 1) {
                additionalTotal += value.parseCurrency()
                updateTotals()
            }
        } else {
            additionalTotal += value.parseCurrency()
            updateTotals()
        }
    }

    /**
     * Subtract additional amount from total
     */
    fun subtractAdditionalAmount(value: String, id: String) {
        // For ids naming the bridge plan, the value is subtracted only when countSelectedPlans()
        // is 0; any other id always subtracts.
        if (id.contains("New York State Bridge Authority Discount Plan", false)) {
            val selectedCount = countSelectedPlans()
            if (selectedCount == 0) {
                additionalTotal -= value.parseCurrency()
                updateTotals()
            }
        } else {
            additionalTotal -= value.parseCurrency()
            updateTotals()
        }
    }

    /**
     * Replaces the flow's lists with blank ones: three entries for standard and six for each of
     * the others. savedAmounts and the total labels are left as they are.
     */
    fun resetAmounts() {
        // Reset SignUpController lists
        signUpController().signUpFlow.intentPlanStandard = ArrayList(listOf("", "", ""))
        signUpController().signUpFlow.intentPlanCommute = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanVToll = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanToll = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanBridge = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanVair = ArrayList(listOf("", "", "", "", "", ""))
        signUpController().signUpFlow.intentPlanLocalToll =
            ArrayList(listOf("", "", "", "", "", ""))

        // Reset additional total
        additionalTotal = 0.0

        // Reset adapters (resets UI state)
        standardAdapter?.notifyDataSetChanged()
        commuterAdapter?.notifyDataSetChanged()
    }

    /**
     * Update total displays
     */
    fun updateTotals() {
        // The total shows additionalTotal alone, and the grand total adds the parsed
        // additionalAmount. For example, "20.00" plus 15.5 gives the Double text "35.5", which
        // formatCurrency receives.
        tvTotalValue.text = "$additionalTotal".formatCurrency()
        tvGrandTotalValue.text = "${additionalAmount.parseCurrency() + additionalTotal}".formatCurrency()
    }
}
