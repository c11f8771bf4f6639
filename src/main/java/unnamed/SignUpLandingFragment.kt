/*
 * Sign-up landing screen with three paths: a new individual sign-up, continuing an individual
 * sign-up (the button whose enabled state follows the terms checkbox), and a business sign-up.
 * Every path goes through confirmSignOut, which writes the account type to
 * signUpActivity.sessionState and passes an action code to SignUpLandingClickListener. init must
 * run before any click, since it binds the lateinit views and wires the listeners. It also
 * enlarges the touch areas of the two info icons and builds the terms text with a coloured, bold,
 * tappable span. isClickable gates all three buttons at tap time.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.TouchDelegate
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class SignUpLandingFragment : SignUpBaseFragment() {
    /** The landing page's buttons act only while this holds. */
    var isClickable = true

    /**
     * Starts the chosen path for an account of [accountType]: a new sign-up (SIGN_UP), a saved one
     * by its reference number (B2C), or, for a business, the dialog that sends to the web site.
     */
    fun confirmSignOut(type: SignUpFlow.Type, referenceNumber: String?, accountType: String) {
        signUpActivity.sessionState.accountInfo.accountType = accountType
        // A null reference leaves any earlier referenceId in place; every caller in this file
        // passes null.
        referenceNumber?.let { signUpActivity.sessionState.accountInfo.referenceId = it }
        // Business is checked first, so it overrides type. For example, (SIGN_UP, BUSINESS) gives
        // 2, (B2C, INDIVIDUAL) gives 1 and (SIGN_UP, INDIVIDUAL) gives 0.
        val action = when {
            accountType == ClassRegistry.BUSINESS -> 2
            type == SignUpFlow.Type.B2C -> 1
            else -> 0
        }
        // A new listener is built on each call and invoked directly with the fragment's root view,
        // which is null if the view no longer exists.
        SignUpLandingClickListener(this, action).onClick(view)
    }
    override fun getResourceId(): Int = R.layout.fragment_sign_up_landing

    lateinit var btnSignUp: CMButton
    lateinit var btnContinueSignUp: CMButton
    lateinit var tvBusinessSignUp: View
    lateinit var cbTnC: CMCheckBox
    lateinit var ivInfo: CMImageView
    lateinit var ivBusinessInfo: CMImageView
    lateinit var tvTnc: CMTextView


    override fun init(view: View) {
        // The title view may be absent from this layout. When present, it is blanked and kept out
        // of accessibility focus.
        view.findViewById<TextView?>(R.id.toolbar_title)?.apply {
            text = ""
            contentDescription = null
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            isFocusable = false
        }
        btnSignUp = view.findViewById(R.id.btn_sign_up)
        btnContinueSignUp = view.findViewById(R.id.btn_continue_sign_up)
        tvBusinessSignUp = view.findViewById(R.id.layout_business_signup)
        cbTnC = view.findViewById(R.id.cb_tnc)
        ivInfo = view.findViewById(R.id.iv_info)
        ivBusinessInfo = view.findViewById(R.id.iv__business_info)
        tvTnc = view.findViewById(R.id.tv_tnc)
        val cbContainer = view.findViewById<LinearLayout>(R.id.cb_container)
        val viewLine = view.findViewById<View>(R.id.view_line)
        viewLine.visibility = View.INVISIBLE
        val tooltipParent = ivInfo.parent as? View
        // post waits until the parent is laid out, so getHitRect returns the icon's real bounds in
        // parent coordinates. inset(-48, -48) grows them by 48 pixels on each side: a 24×24 box at
        // (100,100) becomes 120×120 at (52,52).
        tooltipParent?.post {
            // Enlarge the icon's touch area inside its parent
            val hitRect = Rect()
            ivInfo.getHitRect(hitRect)
            hitRect.inset(-48, -48)
            tooltipParent.touchDelegate = TouchDelegate(hitRect, ivInfo)
        }
        val tooltipParent2 = ivBusinessInfo.parent as? View
        // Same enlargement for the business icon. A parent keeps a single TouchDelegate, so if
        // both icons shared one parent, the later delegate would replace the earlier.
        tooltipParent2?.post {
            val hitRect = Rect()
            ivBusinessInfo.getHitRect(hitRect)
            hitRect.inset(-48, -48)
            tooltipParent2.touchDelegate = TouchDelegate(hitRect, ivBusinessInfo)
        }
        // Only checkbox changes update the continue button. It is enabled only if the box is
        // checked and isClickable is true at that moment.
        cbTnC.setOnCheckedChangeListener { _, _ ->
            btnContinueSignUp.isEnabled = cbTnC.isChecked.orFalse && isClickable
        }
        btnSignUp.setOnClickListener {
            if (isClickable) {
                confirmSignOut(SignUpFlow.Type.SIGN_UP, null, ClassRegistry.INDIVIDUAL)
            }
        }
        btnContinueSignUp.setOnClickListener {
            if (isClickable) {
                confirmSignOut(SignUpFlow.Type.B2C, null, ClassRegistry.INDIVIDUAL)
            }
        }
        tvBusinessSignUp.setOnClickListener {
            if (isClickable) {
                confirmSignOut(SignUpFlow.Type.SIGN_UP, null, ClassRegistry.BUSINESS)

            }
        }
        ivInfo.setOnClickListener { }

        view.findViewById<CMTextView>(R.id.tv_sign_up).text = StringResources.getString("sign_up")
        view.findViewById<CMTextView>(R.id.tv_account_type).text = StringResources.getString("individual_account")
        view.findViewById<CMTextView>(R.id.tv_continue_sign_up).text = StringResources.getString("sign_up_have_ref_no")
        view.findViewById<CMTextView>(R.id.tv_business_type).text = StringResources.getString("business_account")
        btnSignUp.text = StringResources.getString("global_sign_up")
        btnContinueSignUp.text = StringResources.getString("sign_up_continue_sign_up")
        btnContinueSignUp.contentDescription = StringResources.getString("sign_up_continue_sign_up")

        // The span indices below are found in this parsed text, which is also the text wrapped by
        // the SpannableString, so they match what is displayed.
        val message = AppUtils.parseHtml(StringResources.getString("sign_up_individual_tnc"))
        val spannable = SpannableString(message) // Use the parsed HTML as the base for the SpannableString

        val termsLinkSpans = LinkSpan(7, this@SignUpLandingFragment)
        val termsText = StringResources.getString("sign_up_tnc") ?: "" // Text to be clickable
        // sign_up_tnc must appear verbatim and with matching case in the parsed message; if it is
        // absent, indexOf returns -1 and setSpan throws. For example, "Accept the Terms &
        // Conditions" with "Terms & Conditions" gives start 11 and end 29.
        val startIndex = message.indexOf(termsText, ignoreCase = false) // Locate terms in the message
        val endIndex = startIndex + termsText.length // Define end of terms in the message
        // Apply custom link text color
        val linkColor = mActivity!!.getColor(R.color.colorSky)
        spannable.setSpan(ForegroundColorSpan(linkColor), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The link span covers exactly the same range as the colour and bold styling.
        spannable.setSpan(termsLinkSpans, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Apply the span of "Terms & Conditions"
        tvTnc.text = spannable
        // Without LinkMovementMethod, taps on the TextView would not reach its clickable span.
        tvTnc.movementMethod = LinkMovementMethod.getInstance()
        // toString drops the spans, so the checkbox is announced with the plain terms sentence.
        cbTnC.contentDescription = tvTnc.text.toString()
        ivInfo.contentDescription = StringResources.getString("info_text")
        btnSignUp.contentDescription = StringResources.getString("global_sign_up")
    }

}
