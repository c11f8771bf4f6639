/*
 * Mode 0 watches the username input; any other mode watches the account-number input. Each text
 * change stores on the host whether the watched input is non-empty, and when it is, clears the
 * other input and marks it invalid. The continue button is refreshed after every change, including
 * when the watched input becomes empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

// Watches one of two inputs; text entered there clears the other input.
public final class MutuallyExclusiveTextWatcher implements TextWatcher {
    public final ForgotPasswordFragment host;
    public final int mode;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        Editable clearedText;
        switch(mode){
            default:
                // The flag is recomputed on each change, so deleting all text sets it back to
                // false without touching the other input.
                host.accountValid = text.length() > 0;
                if(host.accountValid){
                    clearedText = host.getUsernameEdt().getEditText().getText();
                    // When getText gives null nothing is cleared, but the other flag is still set
                    // to false.
                    if (clearedText != null) {
                        clearedText.clear();
                    }
                    host.usernameValid=false;
                }
                // Called whatever the text is, so the button always reflects both flags.
                host.updateContinueButton();
                break;
            case 0:
                host.usernameValid = text.length() > 0;
                if(host.usernameValid){
                    clearedText = host.getAccountNumEdt().getEditText().getText();
                    if (clearedText != null) {
                        clearedText.clear();
                    }
                    host.accountValid =false;
                    }
                host.updateContinueButton();
                break;
        }
    }

    public MutuallyExclusiveTextWatcher(ForgotPasswordFragment host, int mode) {
        this.mode=mode;
        this.host = host;
    }
}
