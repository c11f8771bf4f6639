/*
 * Shows a confirmation screen: init reads the fragment arguments into fields, fills the title,
 * description and button, chooses what the green information box (vehicleInfoView) says, and
 * decides which survey prompt is visible. The "From" argument drives most of those choices, and
 * isFromPPTL, hideGreenBox, hideSurveyLink and the hosting activity type refine them.
 * setupPrintLink and setupSurveyLink turn fixed localized phrases inside rendered HTML into
 * tappable spans, handled by ConfirmationLinkSpan and ConfirmationClickListener.
 * openSurveyActivity launches the feedback screen and sets the shared surveyHidden flag, which
 * onResume reads to hide the survey prompts on return. onCreateView logs the screen to analytics,
 * and onViewCreated refetches account details after a payment.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.accessibility.AccessibilityEvent
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.common.CommonActivity
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.ProfileBaseFragment
import unnamed.StringResources as StringsProvider
import java.util.Objects

/**
 * Fields are filled from the view and the arguments each time init runs. subTitleOverride is read
 * there but never assigned in this class, so a caller must set it on the instance before init.
 */
class SuccessFragment : ProfileBaseFragment() {

    /**
     * These view references are looked up in init and stay null until then. vehicleInfoView is
     * lateinit, so reading it before init throws.
     */
    var titleView: CMTextView? = null
    var descriptionView: CMTextView? = null
    lateinit var vehicleInfoView: CMTextView
    var okButton: CMButton? = null
    /**
     * Receipt details are copied from arguments of the same name in init. A missing key stores
     * null over the empty default.
     */
    @JvmField var referenceNumber: String? = ""
    @JvmField var transactionDate: String? = ""
    @JvmField var customerName: String? = ""
    @JvmField var billingAddress: String? = ""
    @JvmField var emailAddress: String? = ""
    @JvmField var paymentType: String? = ""
    @JvmField var accountNumber: String? = ""
    @JvmField var violationNumber: String? = ""
    @JvmField var amountPaid: String? = ""
    /**
     * These flags and the message pick the green box text in init; see the chain of cases there.
     */
    var isVehicleAdded: Boolean = false
    var insufficientMessage: String? = ""
    @JvmField var isSufficient: Boolean = false
    var hideGreenBox: Boolean = false
    @JvmField var capeMay: Boolean = false
    /**
     * cardType, cardNumber, violationAmount and prepaidAmount are filled with toString() of a
     * nullable argument, so a missing key is stored as the text "null".
     */
    @JvmField var cardType: String = ""
    @JvmField var cardNumber: String = ""
    /**
     * Set from the isFromPPTL argument, with "" when it is missing. It is compared with "pptl",
     * "disputePPTL" and "violationLogin" when init chooses the survey prompt.
     */
    @JvmField var fromPptl: String = ""
    @JvmField var prepaidAmount: String = ""
    var hideSurveyLink: Boolean = false
    @JvmField var violationAmount: String = ""
    /**
     * When non-null, this replaces the msgSubTitle argument and is the only case where links in
     * the description become tappable.
     */
    @JvmField var subTitleOverride: String? = null
    /**
     * msgTitle, msgSubTitle and btnTitle are required. init reads each with !!, so a missing key,
     * or missing arguments, throws NullPointerException.
     */
    lateinit var msgTitle: String
    lateinit var msgSubTitle: String
    lateinit var btnTitle: String
    /**
     * Holds the analytics screen name from the success_screen argument. onCreateView logs it, and
     * onViewCreated compares it with "payment_success".
     */
    var successScreen: String? = ""
    /**
     * Null when the fragment has no arguments, and false when only the key is missing.
     */
    @JvmField var shouldRedirectToLogin: Boolean? = false

    /**
     * Keeps the loaded profile on the application instance. If the fragment has no activity, the
     * model is dropped.
     */
    override fun onProfileLoaded(model: ProfileModel.PresentationModel) {
        val activity = this.mActivity
        if (activity != null) {
            activity.getApplicationInstance().profilePresentation = model
        }
    }

    /**
     * Renders the HTML survey text into tv_take_survey_link. When the text contains the localized
     * feedback_take_survey phrase, the first occurrence of that phrase becomes an underlined,
     * accent-coloured link. Example: a 16-character phrase found at index 12 gets spans from 12 up
     * to 28, end exclusive. Without a match the text is shown plain.
     */
    private fun setupSurveyLink(
        view: View,
        link: String
    ) {
        val surveyLinkView = view.findViewById<CMTextView>(R.id.tv_take_survey_link)
        val spanned: Spanned = Html.fromHtml(link, Html.FROM_HTML_MODE_LEGACY)
        val text = StringsProvider.strings?.optString("feedback_take_survey") ?: ""
        val spannableString = SpannableString(spanned)
        // The match is case-sensitive, and indexOf finds only the first occurrence, so any later
        // repeat of the phrase stays plain text.
        if (spannableString.contains(text, false)) {
            val linkSpan = ConfirmationLinkSpan(this, 0)
            val startIndex = spannableString.indexOf(text)
            val endIndex = text.length + spannableString.indexOf(text)
            spannableString.setSpan(linkSpan, startIndex, endIndex, 33)
            spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
            spannableString.setSpan(
                ForegroundColorSpan(this.requireContext().getColor(R.color.colorAccent)),
                startIndex,
                endIndex,
                33
            )
            surveyLinkView?.setText(spannableString)
            surveyLinkView?.setContentDescription(spannableString.toString())
            // LinkMovementMethod routes taps inside the text to the span. A zero highlight colour
            // keeps the tapped range from being tinted.
            surveyLinkView?.setMovementMethod(LinkMovementMethod.getInstance())
            surveyLinkView?.setHighlightColor(0)
        } else {
            surveyLinkView?.setText(spannableString)
            surveyLinkView?.setContentDescription(spannableString.toString())
        }

        // The listener for the whole view is attached whether or not a span was added.
        surveyLinkView.setOnClickListener(ConfirmationClickListener(this, 3))
    }

    /**
     * Follows the same pattern as setupSurveyLink, but on tv_description. It replaces the
     * description with title rendered as HTML and links the view_printer_friendly_version phrase.
     * Unlike the survey link, its content description goes through
     * AccessibilityUtils.toDescription.
     */
    private fun setupPrintLink(
        view: View,
        title: String
    ) {
        val printLinkTextView = view.findViewById<CMTextView>(R.id.tv_description)
        val spannedPrintLink: Spanned = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
        val printLinkText =
            StringsProvider.strings?.optString("view_printer_friendly_version") ?: ""
        val spannable = SpannableString(spannedPrintLink)
        if (spannable.contains(printLinkText, false)) {
            val linkSpan = ConfirmationLinkSpan(this, 1)
            val startIndex = spannable.indexOf(printLinkText)
            val endIndex = printLinkText.length + spannable.indexOf(printLinkText)
            spannable.setSpan(linkSpan, startIndex, endIndex, 33)
            spannable.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
            spannable.setSpan(
                ForegroundColorSpan(this.requireContext().getColor(R.color.colorAccent)),
                startIndex,
                endIndex,
                33
            )
            printLinkTextView?.setText(spannable)
            printLinkTextView?.setContentDescription(AccessibilityUtils.toDescription(spannable.toString()))
            printLinkTextView?.setMovementMethod(LinkMovementMethod.getInstance())
            printLinkTextView?.setHighlightColor(0)
        } else {
            printLinkTextView?.setText(spannable)
            printLinkTextView?.setContentDescription(AccessibilityUtils.toDescription(spannable.toString()))
        }

        // Attached after the text, whether or not the phrase was found.
        printLinkTextView.setOnClickListener(ConfirmationClickListener(this, 2))
    }

    /**
     * Opens CommonActivity tagged Feedback, passing the account number and a NonCustomerSurveyLink
     * chosen from the "From" argument. requireNonNull throws NullPointerException if the fragment
     * has no activity.
     */
    fun openSurveyActivity() {
        val surveyIntent = Intent(Objects.requireNonNull(mActivity), CommonActivity::class.java)
        val bundle = Bundle()
        bundle.putString("Tag", "Feedback")
        // Set before the launch so that onResume hides both survey prompts on return. Being a
        // companion field, it stays set for every instance until init clears it.
        surveyHidden = true
        bundle.putString("accountNumber", arguments?.getString("accountNumber"))
        val from = arguments?.getString("From")
        // Each violation, toll bill and dispute source maps to "Dispute". Any other value, null
        // included, depends on the host: SignUpActivity gives "SignUpSuccess" and any other
        // activity gives "GuestMoreFragment".
        val link = when (from) {
            "violation", "Violation", "tollBill" -> "Dispute"
            "violationPlan" -> "Dispute"
            "DisputeC" -> "Dispute"
            "violationDisputeB" -> "Dispute"
            "invoiceDisputeB" -> "Dispute"
            else -> {
                if (mActivity is SignUpActivity) "SignUpSuccess" else "GuestMoreFragment"
            }
        }

        bundle.putString("NonCustomerSurveyLink", link)
        surveyIntent.putExtras(bundle)
        mActivity?.startActivity(surveyIntent)
    }

    /**
     * Layout for this screen, returned to the base class.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_confirmation_msg
    }

    /**
     * Sets up the screen in a fixed order: default texts, required arguments, receipt fields,
     * description, green box, then survey prompts. Later steps overwrite earlier ones on the same
     * views, so the last text or visibility assigned to a view is what shows.
     */
    override fun init(view: View) {
        val activity = mActivity
        // Marks the session active on the host; this is skipped when there is no activity.
        if (activity != null) {
            activity.isSessionActive = true
        }

        // These are default texts from the strings store. tv_title, tv_description and btn_ok are
        // overwritten below with msgTitle, msgSubTitle and btnTitle, while btn_secondary keeps its
        // no-thanks label.
        var textView: CMTextView = view.findViewById(R.id.tv_title)
        var text = StringsProvider.strings?.optString("global_confirmation_title") ?: ""
        textView.setText(text)

        textView = view.findViewById(R.id.tv_description)
        text = StringsProvider.strings?.optString("global_confirmation_message") ?: ""
        val spanned = AppUtils.parseHtml(text)
        textView.setText(spanned)

        val button: CMButton = view.findViewById(R.id.btn_ok)
        text = StringsProvider.strings?.optString("pay_bill_create_account") ?: ""
        button.setText(text)

        val secondaryButton: CMButton = view.findViewById(R.id.btn_secondary)
        text = StringsProvider.strings?.optString("pay_bill_no_thanks") ?: ""
        secondaryButton.setText(text)

        // tv_take_survey gets its text only under SignUpActivity; otherwise it keeps its layout
        // text.
        if (this.mActivity is SignUpActivity) {
            val surveyView: CMTextView = view.findViewById(R.id.tv_take_survey)
            val surveyText =
                StringsProvider.strings?.optString("feedback_take_survey") ?: ""
            surveyView.setText(surveyText)
        }

        this.shouldRedirectToLogin = arguments?.getBoolean("shouldRedirectToLogin")
        val args = arguments
        // The !! throws when arguments or msgTitle is missing. Past this line args is known to be
        // non-null, so the reads that follow drop the safe call.
        msgTitle = args?.getString("msgTitle")!!
        msgSubTitle = args.getString("msgSubTitle")!!
        this.isVehicleAdded = args.getBoolean("isVehicleAdded")
        this.successScreen = args.getString("success_screen")
        // A preset subTitleOverride wins over the msgSubTitle argument.
        val override = this.subTitleOverride
        if (override != null) {
            msgSubTitle = override
        }

        btnTitle = args.getString("btnTitle")!!
        this.isSufficient = args.getBoolean("isSufficientFlag")
        this.insufficientMessage = args.getString("inSufficientMessage")
        this.hideGreenBox = args.getBoolean("hideGreenBox")
        this.capeMay = args.getBoolean("capeMay")
        this.cardType = (args.getString("cardType") as String?).toString()
        this.cardNumber = (args.getString("cardNumber") as String?).toString()
        this.hideSurveyLink = args.getBoolean("hideSurveyLink")
        this.violationAmount = arguments?.getString("violationAmount").toString()
        this.prepaidAmount = arguments?.getString("prepaidAmount").toString()
        titleView = view.findViewById(R.id.tv_title)
        descriptionView = view.findViewById(R.id.tv_description)
        okButton = view.findViewById(R.id.btn_ok)
        // The link's starting visibility comes from its own layout text. Blank or whitespace-only
        // text hides it and takes it out of focus and accessibility. The survey blocks at the end
        // of init may set its visibility again.
        val surveyLinkView: CMTextView = view.findViewById(R.id.tv_take_survey_link)
        val surveyLinkText = surveyLinkView.getText().toString()
        if (!surveyLinkText.isNullOrEmpty() &&
            surveyLinkView.getText().toString().trim().length != 0
        ) {
            surveyLinkView.setVisibility(View.VISIBLE)
            surveyLinkView.setFocusable(true)
            surveyLinkView.setClickable(true)
        } else {
            surveyLinkView.setVisibility(View.GONE)
            surveyLinkView.setFocusable(false)
            surveyLinkView.setClickable(false)
            surveyLinkView.setContentDescription(null)
        }

        vehicleInfoView = view.findViewById(R.id.vehicleAddedInformation)
        view.findViewById<View>(R.id.btn_ok)
            .setOnClickListener(ConfirmationClickListener(this, 0))
        view.findViewById<TextView>(R.id.tv_take_survey)
            .setAccessibilityDelegate(ActionAccessibilityDelegate(2))
        titleView?.setText(msgTitle)

        if (arguments != null) {
            referenceNumber = arguments?.getString("referenceNumber")
            transactionDate = arguments?.getString("transactionDate")
            customerName = arguments?.getString("customerName")
            billingAddress = arguments?.getString("billingAddress")
            emailAddress = arguments?.getString("emailAddress")
            paymentType = arguments?.getString("paymentType")
            accountNumber = arguments?.getString("accountNumber")
            violationNumber = arguments?.getString("violationNumber")
            amountPaid = arguments?.getString("amountPaid")
        }

        // Both branches render msgSubTitle as HTML with accent-coloured links. Only the override
        // branch installs LinkMovementMethod, so only then do links in the description respond to
        // taps.
        if (this.subTitleOverride != null) {
            descriptionView?.setText(Html.fromHtml(this.msgSubTitle, Html.FROM_HTML_MODE_LEGACY))
            descriptionView?.setContentDescription(
                AccessibilityUtils.toDescription(
                    descriptionView?.getText().toString()
                )
            )
            descriptionView?.setMovementMethod(LinkMovementMethod.getInstance())
            descriptionView?.setLinkTextColor(mActivity!!.getColor(R.color.colorAccent))
        } else {
            descriptionView?.setText(Html.fromHtml(this.msgSubTitle, Html.FROM_HTML_MODE_LEGACY))
            descriptionView?.setContentDescription(
                AccessibilityUtils.toDescription(
                    descriptionView?.getText().toString()
                )
            )
            descriptionView?.setLinkTextColor(mActivity!!.getColor(R.color.colorAccent))
        }

        descriptionView?.setContentDescription(AccessibilityUtils.toDescription(descriptionView?.getText().toString()))
        okButton?.setText(btnTitle)

        // "From" names the calling screen and drives both the green box and the survey choices
        // below.
        val screen = arguments?.getString("From")
        val pptlSource = arguments?.getString("isFromPPTL") ?: ""
        this.fromPptl = pptlSource
        // Clearing the shared flag lets a new confirmation show its survey prompt even after an
        // earlier one opened the survey.
        surveyHidden = false
        // The green box is hidden for "paypalSuccess", for a missing "From" or the literal "null",
        // and when hideGreenBox is set. Otherwise the first matching case wins: insufficient with
        // a vehicle added, insufficient alone, vehicle added, reference number present, else
        // hidden.
        if (screen != "paypalSuccess" && screen != null && screen != "null" && !this.hideGreenBox) {
            val sufficient = this.isSufficient
            // Example: with isSufficient false and isVehicleAdded true, the box shows the vehicle
            // text followed directly by insufficientMessage, with no separator.
            if (!sufficient && this.isVehicleAdded) {
                vehicleInfoView.setVisibility(View.VISIBLE)
                vehicleInfoView.setText(
                    (StringsProvider.strings?.optString("theVehicleInformation") ?: "") +
                        this.insufficientMessage
                )
                vehicleInfoView.setContentDescription(
                    AccessibilityUtils.toDescription(
                        (StringsProvider.strings?.optString("theVehicleInformation") ?: "") +
                            this.insufficientMessage
                    )
                )
            } else if (!sufficient) {
                vehicleInfoView.setVisibility(View.VISIBLE)
                vehicleInfoView.setText(this.insufficientMessage)
                vehicleInfoView.setContentDescription(
                    AccessibilityUtils.toDescription(this.insufficientMessage.toString())
                )
            } else if (this.isVehicleAdded) {
                vehicleInfoView.setVisibility(View.VISIBLE)
                // With a reference number, the vehicle text is followed by a new line holding
                // pptl_payment_reference_number formatted with that number. Without one, only the
                // vehicle text shows.
                if (!referenceNumber.isNullOrEmpty()) {
                    vehicleInfoView.setText(
                        (StringsProvider.strings?.optString("theVehicleInformation") ?: "") +
                            "\n" +
                            String.format(
                                StringsProvider.strings?.optString("pptl_payment_reference_number") ?: "",
                                referenceNumber
                            )
                    )
                    vehicleInfoView.setContentDescription(
                        AccessibilityUtils.toDescription(
                            (StringsProvider.strings?.optString("theVehicleInformation") ?: "") +
                                "\n" +
                                String.format(
                                    StringsProvider.strings?.optString("pptl_payment_reference_number") ?: "",
                                    referenceNumber
                                )
                        )
                    )
                } else {
                    vehicleInfoView.setText(
                        StringsProvider.strings?.optString("theVehicleInformation") ?: ""
                    )
                    vehicleInfoView.setContentDescription(
                        AccessibilityUtils.toDescription(
                            StringsProvider.strings?.optString("theVehicleInformation") ?: ""
                        )
                    )
                }
            } else if (!referenceNumber.isNullOrEmpty()) {
                // Reached only when funds are sufficient and no vehicle was added; the box shows
                // just the formatted reference line.
                vehicleInfoView.setVisibility(View.VISIBLE)
                vehicleInfoView.setText(
                    String.format(
                        StringsProvider.strings?.optString("pptl_payment_reference_number") ?: "",
                        referenceNumber
                    )
                )
                vehicleInfoView.setContentDescription(
                    AccessibilityUtils.toDescription(
                        String.format(
                            StringsProvider.strings?.optString("pptl_payment_reference_number") ?: "",
                            referenceNumber
                        )
                    )
                )
            } else {
                vehicleInfoView.setVisibility(View.GONE)
            }
        } else {
            vehicleInfoView.setVisibility(View.GONE)
        }

        // These "From" values hide both survey prompts, and "avrp" or "AVRPVerifications" hide
        // them only when the is_logged_in preference is true. A null "From" passes every test
        // here. The block that follows runs next and may make the link visible again.
        if (screen != "Home" && screen != "Transaction" && screen != "violationLogin" && screen != "PaymentMethod" && screen != "lostStolen" && screen != "paypalSuccess" && screen != "ACH" && screen != "checkScan") {
            if (screen == "avrp" || screen == "AVRPVerifications") {
                val sharedPref =
                    mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                val isLoggedIn = sharedPref.getBoolean("is_logged_in", false)
                if (isLoggedIn) {
                    this.hideSurveyAndLink()
                }
            }
        } else {
            this.hideSurveyAndLink()
        }
        // This is the final survey choice. SignUpActivity shows the tappable tv_take_survey.
        // Screens outside the listed dispute and service sources show the link only for violation,
        // Violation and tollBill. The listed sources show it unless hideSurveyLink is set.
        if (this.mActivity is SignUpActivity) {
            view.findViewById<View>(R.id.tv_take_survey).visibility = View.VISIBLE
            view.findViewById<View>(R.id.tv_take_survey_link).visibility = View.GONE
            view.findViewById<View>(R.id.tv_take_survey)
                .setOnClickListener(ConfirmationClickListener(this, 1))
        } else if (screen != "violationPlan" && screen != "ServiceRequest" && screen != "DisputeC" && screen != "violationDisputeB" && screen != "invoiceDisputeB" && fromPptl != "disputePPTL" && screen != "violationLogin" && fromPptl != "violationLogin") {
            if (screen != "violation" && screen != "Violation" && screen != "tollBill") {
                view.findViewById<View>(R.id.tv_take_survey).visibility = View.GONE
                view.findViewById<View>(R.id.tv_take_survey_link).visibility = View.GONE
            } else {
                // The pptl branch and the other branch run the same steps: show the link, rebuild
                // the description with its print link, and build the survey link.
                if (fromPptl == "pptl") {
                    view.findViewById<View>(R.id.tv_take_survey).visibility = View.GONE
                    view.findViewById<View>(R.id.tv_take_survey_link).visibility = View.VISIBLE
                    // setupPrintLink rewrites tv_description from msgSubTitle, replacing the text
                    // set above with one that carries the printer-friendly link.
                    this.setupPrintLink(view, this.msgSubTitle)
                    setupSurveyLink(
                        view,
                        StringsProvider.strings?.optString("general_success_surveyLink") ?: ""
                    )
                } else {
                    view.findViewById<View>(R.id.tv_take_survey).visibility = View.GONE
                    view.findViewById<View>(R.id.tv_take_survey_link).visibility = View.VISIBLE
                    this.setupPrintLink(view, this.msgSubTitle)
                    setupSurveyLink(
                        view,
                        StringsProvider.strings?.optString("general_success_surveyLink") ?: ""
                    )
                }
            }
        } else if (this.hideSurveyLink) {
            view.findViewById<View>(R.id.tv_take_survey).visibility = View.GONE
            view.findViewById<View>(R.id.tv_take_survey_link).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.tv_take_survey).visibility = View.GONE
            view.findViewById<View>(R.id.tv_take_survey_link).visibility = View.VISIBLE
            this.setupPrintLink(view, this.msgSubTitle)
            setupSurveyLink(
                view,
                StringsProvider.strings?.optString("general_success_surveyLink") ?: ""
            )
        }
    }

    /**
     * Inflates through the base class. Then, when successScreen is non-null, it records that name
     * as the current analytics screen and logs an event of the same name. Crashlytics first gets a
     * ServiceId key when AppConfig.serviceId is non-empty. activity!! throws if the fragment has
     * no activity at this point.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        val screen = this.successScreen
        if (screen != null) {
            val activity = mActivity
            val firebaseAnalytics: FirebaseAnalytics = ViewUtils.getAnalytics(activity, activity)
            val serviceId = AppConfig.serviceId
            if (serviceId != null && serviceId.length != 0) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                val currentServiceId = AppConfig.serviceId
                crashlytics.setCustomKey("ServiceId", currentServiceId ?: "")
            }

            firebaseAnalytics.setCurrentScreen(activity!!, screen, null)
            firebaseAnalytics.logEvent(screen, null)
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: once the survey has been opened, both survey views are hidden.
        // Otherwise they keep what init chose for them.
        if (surveyHidden) {
            view?.findViewById<View>(R.id.tv_take_survey)?.visibility = View.GONE
            view?.findViewById<View>(R.id.tv_take_survey_link)?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the view is laid out, the screen reader is moved to the confirmation title.
        view.post { view.findViewById<View>(R.id.tv_title)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
        // A payment changes the signed-in account's balance (or, paid from its violations screen, its
        // violations): its details are fetched again, kept by onProfileLoaded, and Home shows them once
        // this screen is closed (isAccountUpdate).
        if ((mActivity is MainActivity || mActivity is ViolationsActivity || arguments?.getString("From") == "violationLogin") && successScreen == "payment_success") fetchAccountDetails()
    }

    /** Hides both survey prompts (the tappable text and the link). */
    private fun hideSurveyAndLink() {
        view1.findViewById<View>(R.id.tv_take_survey).visibility = View.GONE
        view1.findViewById<View>(R.id.tv_take_survey_link).visibility = View.GONE
    }

    /**
     * surveyHidden lives in the companion, so one flag is shared by every instance.
     * openSurveyActivity sets it, init clears it, and onResume reads it.
     */
    companion object {
        // Set when the survey screen is opened, so the survey prompts stay hidden on return.
        var surveyHidden: Boolean = false
    }
}
