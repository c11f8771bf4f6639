package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The text fields of DisputeSelectedFragment. kind 0 the alternate phone and 4 the cell phone: typed
 * digits get the phone mask. kind 1 the username and 2 the password of the account sign-in
 * (scenario C): the sign-in button follows whether both are filled. kind 3 the section B comment:
 * paying the dispute fee needs the comment and the accepted terms.
 */
public final class DisputeTextWatcher implements TextWatcher {
    public final DisputeSelectedFragment fragment;
    public final int kind;

    public DisputeTextWatcher(DisputeSelectedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean filled = editable != null && editable.toString().trim().length() > 0;
        switch (kind) {
            case 0:
                fragment.phoneNumberFormat(fragment.getAlternatePhoneInput());
                break;
            case 1:
                fragment.isUsernameFilled = filled;
                fragment.updateSubmitState();
                break;
            case 2:
                fragment.isPasswordFilled = filled;
                fragment.updateSubmitState();
                break;
            case 3:
                DisputeCheckedChangeListener.updateSectionB(fragment);
                break;
            default:
                fragment.phoneNumberFormat(fragment.getCellPhoneInput());
                break;
        }
    }
}
