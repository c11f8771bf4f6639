package unnamed

import android.view.View
import android.widget.EditText
import com.rentatro.njezpass.entities.common.DropDownData

/**
 * Helpers of the service request form: autofill on/off for its fields, and the sub-topics of the
 * chosen topic.
 */

/** Autofill services leave this field alone (the attachment field only shows a file name). */
fun EditText.disableAutofill() {
    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
}

/** Autofill services may fill this field. */
fun EditText.enableAutofill() {
    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
}

/**
 * The sub-topics of the chosen topic (description -> code): the cached sub-topic list
 * ("topicCode~code~description" entries, [key] names the topic-code part) keeps the entries whose
 * topic code is [selected]'s value.
 */
fun LinkedHashMap<String, String>.filterDropDownViewWithKey(key: String, selected: DropDownValue): LinkedHashMap<String, String> {
    val filtered = LinkedHashMap<String, String>()
    for (item in DropDownData.dynamicPageLoad?.issueSubcatMappList.orEmpty()) {
        val parts = item.split("~")
        if (parts.size > 2 && parts[0] == selected.value) {
            filtered[parts[2]] = parts[1]
        }
    }
    return filtered
}
