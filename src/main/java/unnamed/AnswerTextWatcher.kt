package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches one of the three answer fields of the security-questions screen ([index] 0, 1 or 2):
 * an answer counts as entered while its field is not empty, and Save follows the six flags.
 */
class AnswerTextWatcher(private val fragment: SecurityQuestionsFragment, private val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val entered = !s.isNullOrEmpty()
        when (index) {
            0 -> fragment.isAnswerOneEntered = entered
            1 -> fragment.isAnswerTwoEntered = entered
            else -> fragment.isAnswerThreeEntered = entered
        }
        fragment.updateSaveButtonState()
    }
}
