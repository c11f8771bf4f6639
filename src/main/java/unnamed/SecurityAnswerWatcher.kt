package unnamed

import android.text.Editable
import android.text.TextWatcher

/** The answer field of the single security question: Continue is enabled only while an answer is typed. */
class SecurityAnswerWatcher(private val fragment: SecurityQuestionFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) {
            fragment.continueButton?.disable()
        } else {
            fragment.continueButton?.enable()
        }
    }
}
