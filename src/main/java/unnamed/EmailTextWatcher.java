/*
 * Validates the secondary email field of an EditProfileFragment on every text change. It shows a
 * translated error when the trimmed text is non-empty but not a valid email, or when it equals the
 * primary email ignoring case, and clears the error otherwise. It then writes the fragment's
 * isSecondaryEmailEmpty flag, refreshes the save button, and rebinds the secondary email status.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;

import org.json.JSONObject;

public final class EmailTextWatcher implements TextWatcher {
    public final EditProfileFragment form;

    public EmailTextWatcher(EditProfileFragment editProfileFragment) {
        this.form = editProfileFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        EditProfileFragment editProfileFragment = this.form;
        // The flag starts as "text present", and either error branch below forces it to false. The
        // save button therefore sees true only for non-empty input that is valid and differs from
        // the primary email.
        editProfileFragment.isSecondaryEmailEmpty = s.length() > 0;
        if (!TextUtils.isEmpty(StringSearchUtils.trim(s.toString()).toString()) && !AppUtils.isValidEmail(StringSearchUtils.trim(s.toString()).toString())) {
            editProfileFragment.isSecondaryEmailEmpty = false;
            JSONObject translations = StringResources.translations;
            String strO;
            // A missing translations object or key falls back to an empty message.
            if (translations == null || (strO = translations.optString("global_error_enter_valid_email")) == null) {
                strO = "";
            }
            CMTextInput cMTextInput = editProfileFragment.secondaryEmailInput;
            if (cMTextInput != null) {
                cMTextInput.showStatus(CMTextInput.ValidationState.ERROR, strO, false);
            }
        } else if (String.valueOf(editProfileFragment.primaryEmailInput.getText()).equalsIgnoreCase(String.valueOf(editProfileFragment.secondaryEmailInput.getText()))) {
            CMTextInput.ValidationState validationState = CMTextInput.ValidationState.ERROR;
            JSONObject translations = StringResources.translations;
            String str;
            if (translations == null || (str = translations.optString("global_error_duplicate_emails")) == null) {
                str = "";
            }
            editProfileFragment.secondaryEmailInput.showStatus(validationState, str, false);
            editProfileFragment.isSecondaryEmailEmpty = false;
        } else {
            CMTextInput cMTextInput2 = editProfileFragment.secondaryEmailInput;
            if (cMTextInput2 != null) {
                cMTextInput2.clearError();
            }
        }
        editProfileFragment.updateSaveButtonState();
        // The stored status is kept only when StringUtils.equals reports that the text matches the
        // saved secondary address; any edit away from it binds an empty status.
        if (StringUtils.equals(editProfileFragment.secondaryEmailAddress, s.toString(), false)) {
            editProfileFragment.bindSecondaryEmailStatus(editProfileFragment.secondaryEmailStatus);
        } else {
            editProfileFragment.bindSecondaryEmailStatus("");
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
