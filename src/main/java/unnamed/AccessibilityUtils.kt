package unnamed

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen-reader helpers (content descriptions that read numbers digit by digit, button roles,
 * arrows that act for their row, touch-target sizes) and the feature-flag string: one '0'/'1'
 * character per [FeatureFlag], from sysStatus `flist` and the sign-in / payment responses'
 * `permission`; a missing or short string means every feature is on.
 */
object AccessibilityUtils {
    @JvmField var featureFlags: String? = null

    // Other names of the feature-flag string (Kotlin callers).
    val featurePermissions: String? get() = featureFlags
    val userPermissions: String? get() = featureFlags
    val accountPermissions: String? get() = featureFlags
    val accessFlags: String? get() = featureFlags
    val accessibilityFlags: String? get() = featureFlags

    /** True when the flag string leaves [flag] on. */
    @JvmStatic fun isEnabled(flag: FeatureFlag): Boolean = FeatureFlags.isFeatureEnable(flag)

    private val DIGITS = Regex("\\d+")

    /** "1234" -> "1 2 3 4": each character is read on its own. */
    @JvmStatic fun toSpokenText(text: String?): String = (text ?: "").toCharArray().joinToString(" ")

    /** Every run of digits in [text] is spelled out digit by digit; other text stays. */
    @JvmStatic fun toContentDescription(text: String?): String =
        DIGITS.replace(text ?: "") { toSpokenText(it.value) }

    @JvmStatic fun toDescription(text: String?): String = toContentDescription(text)
    @JvmStatic fun toSpeakable(text: String?): String = toContentDescription(text)
    @JvmStatic fun toAccessibleText(text: String?): String = toContentDescription(text)
    @JvmStatic fun accessibleText(text: String?): String = toContentDescription(text)
    @JvmStatic fun contentDescriptionOf(text: String?): String = toContentDescription(text)
    @JvmStatic fun formatForAccessibility(text: String?): String = toContentDescription(text)
    @JvmStatic fun describe(text: String?): String = toContentDescription(text)
    @JvmStatic fun getContentDescription(text: String?): String = toContentDescription(text)
    @JvmStatic fun toSpeakableText(text: String?): String = toContentDescription(text)
    @JvmStatic fun referenceDescription(text: String?): String = toContentDescription(text)
    @JvmStatic fun contentDescription(text: String?): String = toContentDescription(text)
    @JvmStatic fun addressDescription(text: String?): String = toContentDescription(text)

    /** Drops separators ("-", spaces, "(", ")", ".") so only the characters to be read stay. */
    @JvmStatic fun normalizeNumber(text: String?): String = (text ?: "").replace(Regex("[\\s\\-().]"), "")
    @JvmStatic fun formatForSpeech(text: String?): String = normalizeNumber(text)

    /** Each character of [text] read on its own. */
    @JvmStatic fun toSpokenDigits(text: String?): String = toSpokenText(text)

    /** "MM/dd/yyyy" -> "January 5, 2024"; other text is read as it is. */
    @JvmStatic fun dateContentDescription(date: String?): String {
        val text = date ?: return ""
        return try {
            val parsed = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { isLenient = false }.parse(text)
            if (parsed == null) text else SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(parsed)
        } catch (e: java.text.ParseException) {
            text
        }
    }

    @JvmStatic fun updateDate(view: View, date: String?) {
        view.contentDescription = dateContentDescription(date)
    }

    /** Announces [view] as a button. */
    @JvmStatic fun setButtonAccessibility(view: View) {
        view.accessibilityDelegate = ActionAccessibilityDelegate(0)
    }

    /** Announces [view] as a clickable button whose accessibility click performs its click. */
    @JvmStatic fun setClickableRole(view: View) {
        view.accessibilityDelegate = ActionAccessibilityDelegate(1)
    }

    /** Makes a switch or field reachable on its own by the screen reader. */
    @JvmStatic fun setupAccessibility(view: View) {
        view.isFocusable = true
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    @JvmStatic fun configureSwitch(view: View) = setupAccessibility(view)
    @JvmStatic fun configureEditText(view: View) = setupAccessibility(view)

    /** Lets the screen reader activate the links (clickable spans) of [textView]. */
    @JvmStatic fun setupLinkAccessibility(textView: TextView) {
        ViewCompat.enableAccessibleClickableSpanSupport(textView)
    }

    /** Gives [view] a touch target of at least [dp] density-independent pixels. */
    @JvmStatic fun setMinTouchTarget(view: View, dp: Int) {
        val px = (dp * view.resources.displayMetrics.density).toInt()
        view.minimumHeight = px
        view.minimumWidth = px
    }

    @JvmStatic fun expandTouchArea(view: View, dp: Int) = setMinTouchTarget(view, dp)

    /**
     * An expand/collapse arrow inside a row: announced as a button, and its accessibility click
     * clicks [row] (which toggles the row).
     */
    @JvmStatic fun setToggleAccessibility(arrow: View, row: View) {
        arrow.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = "android.widget.Button"
                info.isClickable = true
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    return row.performClick()
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }
    }

    @JvmStatic fun bindExpandArrows(arrow: View, row: View) = setToggleAccessibility(arrow, row)
    @JvmStatic fun attachToggle(arrow: View, row: View) = setToggleAccessibility(arrow, row)
    @JvmStatic fun linkToParent(arrow: View, row: View) = setToggleAccessibility(arrow, row)
    @JvmStatic fun applyArrowAccessibility(arrow: View, row: View) = setToggleAccessibility(arrow, row)
}
