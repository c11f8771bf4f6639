package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * The two-factor code field (VerificationCodeFragment2): Continue is enabled once the six-digit
 * security code is typed in full.
 */
class CodeEntryWatcher(private val fragment: VerificationCodeFragment2) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.isSubmitEnabled = (s?.length ?: 0) >= 6
        if (fragment.isSubmitEnabled) fragment.continueButton?.enable() else fragment.continueButton?.disable()
    }
}
