package unnamed

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.njezpass.entities.common.EntityConstants
import java.text.SimpleDateFormat
import java.util.Locale

/** Form helpers of the edit-vehicle screen: field errors, keyboard, toasts and the date/time formats it sends. */
object Global {
    @JvmStatic
    fun showErrorInput(input: CMTextInput, message: String, focus: Boolean = true) {
        input.showStatus(CMTextInput.ValidationState.ERROR, message, focus)
    }

    @JvmStatic
    fun hideErrorInput(input: CMTextInput) {
        input.clearError()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** "N" when [text] holds one of the characters the label [key] lists as not allowed, else "Y". */
    @JvmStatic
    fun getIsvalidCloudChar(text: CharSequence?, key: String): String? {
        val notAllowed = StringResources.get(key)
        return if (text != null && text.any { notAllowed.contains(it) }) "N" else "Y"
    }

    /** "Y" when [text] matches [pattern], else "N". */
    @JvmStatic
    fun getIsvalidInput_new(text: CharSequence, pattern: String): String? =
        if (Regex(pattern).matches(text)) "Y" else "N"

    /** [time] as shown by the time picker ("h:mm a"), rewritten with [pattern]; unchanged if it can't be read. */
    @JvmStatic
    fun timeFormat(time: String, pattern: String): String = try {
        SimpleDateFormat(pattern, Locale.US).format(SimpleDateFormat("h:mm a", Locale.US).parse(time)!!)
    } catch (e: Exception) {
        time
    }

    /** [date] as shown by the date picker (MM/dd/yyyy), rewritten with [pattern]; unchanged if it can't be read. */
    @JvmStatic
    fun dateFormat(date: String, pattern: String): String = try {
        SimpleDateFormat(pattern, Locale.US).format(SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(date)!!)
    } catch (e: Exception) {
        date
    }

    /** The date part, in the server's date format, of a "date time" text; unchanged if it can't be read. */
    @JvmStatic
    fun cstDateSave(dateTime: String): String = try {
        EntityConstants.apiDateFormat.format(EntityConstants.apiDateTimeFormat.parse(dateTime)!!)
    } catch (e: Exception) {
        dateTime
    }
}
