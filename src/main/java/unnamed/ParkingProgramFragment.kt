/*
 * Shows and edits the account's parking-program setting. A switch reflects the stored option, the
 * screen lists localized parking locations as links, and a "click here" phrase and its text view
 * get click handlers built with the profile's violation count. init builds the view once. onResume
 * fetches account settings when the user is logged in and online, and showAccountSettings loads a
 * settings model into the switch. onSecurityQuestionsSuccess writes the switch back into the
 * shared account settings as "on" or "off" and shows an info dialog, while
 * onAccountSettingsSuccess re-syncs the switch from those settings.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import org.json.JSONArray
import unnamed.ClickHandler2 as ParkingClickListener
import unnamed.Dispatcher as DismissCallback
import unnamed.ActionAccessibilityDelegate as AccessibilityRoleDelegate

class ParkingProgramFragment : ProfileBaseFragment() {

    /**
     * Assigned in init; the account callbacks below read it, so they must not run before init.
     */
    lateinit var switchParkingProgram: CMSwitch

    override fun showAccountSettings(model: AccountSettingModel.PresentationModel) {
        val sw = switchParkingProgram
        // Enabled only for the exact value "Y"; any other value, null included, disables the
        // switch but it still shows its checked state.
        sw.setEnabled(model.parkingPlusAllowed == "Y")
        // Case-insensitive, so "ON" or "On" check the switch; a null option does not compare as
        // true and leaves it unchecked.
        val equalsIgnoreCase = model.parkingOption?.equals("on", ignoreCase = true) == true
        sw.isChecked = equalsIgnoreCase
        // The listener is attached after isChecked is set, so this programmatic change is not
        // reported to it; it is given the loaded state.
        sw.setOnCheckedChangeListener(ToggleChangeListener(equalsIgnoreCase, this, 1))
    }

    override fun onAccountSettingsSuccess() {
        val applied = mActivity?.applicationInstance?.accountSettingPresentation?.parkingOption
        // A null option, or a missing activity or settings object anywhere in the chain, makes the
        // nullable equals return false, so the switch ends unchecked.
        switchParkingProgram.isChecked = applied.equals("on", ignoreCase = true)
    }

    override fun onSecurityQuestionsSuccess() {
        val settings = mActivity?.applicationInstance?.accountSettingPresentation
        if (settings != null) {
            // Nothing is stored when the shared settings are absent, but the dialog below still
            // picks its message from the switch.
            settings.parkingOption = if (switchParkingProgram.isChecked) "on" else "off"
        }
        // Checked picks the success string and unchecked the failure string; a missing string
        // table gives an empty message.
        val message = if (switchParkingProgram.isChecked) {
            StringResources.jsonStrings?.optString("ezpass_plus_parking_option_success") ?: ""
        } else {
            StringResources.jsonStrings?.optString("ezpass_plus_parking_option_failure") ?: ""
        }
        // The dialog is skipped when the fragment has no activity, though the shared settings were
        // already updated above.
        if (mActivity != null) {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                message,
                StringResources.jsonStrings?.optString("global_ok") ?: "",
                AlertType.INFO,
                DismissCallback(24, this)
            )
        }
    }

    override fun getResourceId() = R.layout.fragment_e_z_pass_plus

    override fun init(view: View) {
        val parkingSwitch = ViewLabelUtils.findRequiredView<CMSwitch>(view, R.id.switch_parking_program)
        switchParkingProgram = parkingSwitch
        parkingSwitch.accessibilityDelegate = SwitchAccessibilityDelegate(2, parkingSwitch)
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        // Sets the localized texts of the title, labels, save button and switch
        (ViewLabelUtils.setTextAndFind(
            "global_save",
            ViewUtils.setHtmlTextWithFlagsAndFind(
                "ezpass_parking_location", 0,
                ViewUtils.setHtmlTextWithFlagsAndFind(
                    "ezpass_parking_click_here", 0,
                    ViewUtils.setHtmlTextWithFlagsAndFind(
                        "ezpass_parking_text_change", 0,
                        ViewLabelUtils.setTextAndFind(
                            "more_ezpass_plus", toolbarTitle, view, R.id.tv_parking_description
                        ) as CMTextView,
                        view, R.id.tv_parking_click_here
                    ) as CMTextView,
                    view, R.id.tv_parking_location
                ) as CMTextView,
                view, R.id.btn_save
            ) as CMButton,
            view, R.id.switch_parking_program
        ) as CMSwitch).text = AppUtils.parseHtml(StringResources.getString("ezpass_plus_parking_program"))
        // The inflater comes from the hosting activity; each location row is inflated with no
        // parent and added to the container by hand.
        val li = mActivity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A missing array becomes an empty one, so no rows are added.
        val locations = StringResources.jsonStrings?.optJSONArray("ezpass_plus_locations")
            ?: JSONArray()
        for (i in 0 until locations.length()) {
            val location = locations.getString(i)
            val row = li.inflate(R.layout.row_plus_location, null) as CMTextView
            val spanned = Html.fromHtml(location, Html.FROM_HTML_MODE_LEGACY) as Spannable
            val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
            // Each link range from the HTML gets a NoUnderlineSpan with the same start and end;
            // the URLSpan itself stays, so the movement method can still follow the link.
            for (span in spans) {
                val span1 = NoUnderlineSpan()
                spanned.setSpan(span1, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0)
            }
            val color = view.context.getColor(R.color.colorSky)
            // The colour spans the whole row, links and plain text alike.
            spanned.setSpan(ForegroundColorSpan(color), 0, spanned.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            row.text = spanned
            row.movementMethod = LinkMovementMethod()
            row.accessibilityDelegate = AccessibilityRoleDelegate(1)
            row.isClickable = true
            row.isFocusable = true
            // Rows are appended in array order, so a three-item array gives three rows in that
            // order.
            view.findViewById<LinearLayout>(R.id.ll_plus_locations).addView(row)
        }
        // Read-only mode hides the switch, the click-here text and the save button; a missing
        // arguments bundle counts as editable.
        if ((arguments?.getBoolean("isReadOnly", false) ?: false)) {
            switchParkingProgram.setVisibility(View.GONE)
            view.findViewById<CMTextView>(R.id.tv_parking_click_here).setVisibility(View.GONE)
            view.findViewById<CMButton>(R.id.btn_save).setVisibility(View.GONE)
        }
        val tvClickHere = view.findViewById<CMTextView>(R.id.tv_parking_click_here)
        val clickHereTxt = StringResources.jsonStrings?.optString("ezpass_parking_click_here") ?: ""
        val txt = Html.fromHtml(clickHereTxt, Html.FROM_HTML_MODE_LEGACY)

        val clickableStr = StringResources.jsonStrings?.optString("ezpass_click_here") ?: ""
        // Depends on the read-only step above: a hidden view gets no accessibility role,
        // clickability or focus, though its click listener below is still set.
        if (tvClickHere.getVisibility() == View.VISIBLE) {
            tvClickHere.accessibilityDelegate = AccessibilityRoleDelegate(1)
            tvClickHere.isClickable = true
            tvClickHere.isFocusable = true
        }
        val profile = mActivity?.applicationInstance?.profilePresentation
        // A mutable holder passed to both the click listener and the span; it keeps its initial
        // value when the profile or its violation list is null.
        val violationSize = IntValue()
        if (profile != null) {
            val violationList = profile.violationList
            if (violationList != null) {
                violationSize.value = violationList.size
            }
        }
        tvClickHere.setOnClickListener(ParkingClickListener(violationSize, this, profile, 0))
        val sb = SpannableString(txt)
        // Case-sensitive search, and only the first occurrence is styled: a phrase found at index
        // 10 with length 10 is spanned from 10 to 20, end exclusive.
        if (sb.contains(clickableStr, false)) {
            val clickableSpan = PaymentMethodSpan(violationSize, this, profile)

            val start = sb.indexOf(clickableStr)
            val end = clickableStr.length + sb.indexOf(clickableStr)

            sb.setSpan(
                clickableSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                UnderlineSpan(),
                start,
                end,
                0
            )
            val color: Int = mActivity!!.getColor(R.color.colorBlue)
            sb.setSpan(
                ForegroundColorSpan(color),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The text is replaced only here, so when the phrase is absent the view keeps the HTML
            // text set earlier in init and has no clickable span.
            tvClickHere.text = sb
            tvClickHere.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the background flash when the link is tapped.
            tvClickHere.highlightColor = Color.TRANSPARENT
        }
        view.findViewById<CMButton>(R.id.btn_save).setOnClickListener(ClickDispatcher(19, this))
    }

    override fun onBackPressed(): Boolean {
        // Pops every back stack entry above the first two before going back
        val backPressCount = mActivity?.supportFragmentManager?.backStackEntryCount!! - 2
        for (i in 0 until backPressCount) {
            mActivity!!.supportFragmentManager.popBackStack()
        }
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Fetches only when the stored logged-in flag is true; otherwise resume does nothing more.
        if (mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                .getBoolean("is_logged_in", false)
        ) {
            if (AppUtils.isNetworkConnected(mActivity!!)) {
                fetchAccountSettings()
            } else {
                // Offline, a localized error dialog is shown with no callback, and the switch
                // keeps whatever it last showed.
                CsBaseActivity.showErrorDialog(
                    requireActivity(),
                    StringResources.jsonStrings?.optString("global_check_connection") ?: "",
                    StringResources.jsonStrings?.optString("global_ok") ?: "",
                    AlertType.ERROR,
                    null
                )
            }
        }
    }
}
