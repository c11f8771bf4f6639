/*
 * Checks a registration form as the user types and keeps three flags on the shared fragment:
 * usernameValid, passwordValid and confirmPasswordValid. The id of the watched view picks the
 * branch. The username branch checks the format, the password branch updates three rule labels and
 * checks the confirmation, and the confirm branch compares it with the password. Messages come
 * from StringResources.labels, or are empty when that is null. A flag not touched by a branch
 * keeps its earlier value, and the submit button is enabled only when all three flags are true.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class RegistrationTextWatcher implements TextWatcher {
    public final UsernameAndPasswordFragment state;
    /**
     * Its id selects which branch afterTextChanged runs.
     */
    public final View sourceView;

    public RegistrationTextWatcher(UsernameAndPasswordFragment context, View view) {
        this.state = context;
        this.sourceView = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        int id = sourceView.getId();
        String message = "";
        UsernameAndPasswordFragment state = this.state;
        if (id == R.id.et_username) {
            // Non-empty text is the starting value; the pattern below can only turn it false.
            state.usernameValid = text.length() > 0;
            // static read kept for its class initialization
            KeyStore keyStore = AppUtils.keyStore;
            String username = String.valueOf(state.etUsername.getText());
            // Needs 6 to 20 ASCII letters and digits with at least one of each: "abc123" passes,
            // "abcdef" and "ab1" fail. It checks the field's current text, not the editable.
            if (!Pattern.compile("^(?=.*?[0-9])^(?=.*?[a-zA-Z])[A-Za-z0-9]{6,20}$").matcher(username).matches()) {
                state.usernameValid = false;
                CMTextInput etUsername = state.etUsername;
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String label = labels.optString("global_username_validation");
                    if (label != null) {
                        message = label;
                    }
                }
                etUsername.showStatus(CMTextInput.ValidationState.ERROR, message, false);
            } else {
                state.etUsername.clearError();
            }
        } else if (id == R.id.et_password) {
            // Non-empty text is the starting value; an invalid password below turns it false, and
            // otherwise it stays.
            state.passwordValid = text.length() > 0;
            String password = editable.toString();
            CMTextView tvTip = state.tvTip;
            // Each rule label gets a colour span on its first character only: green when the rule
            // is met, black otherwise. An empty label gets no span.
            PasswordRuleChecker.showPasswordStrength(password, tvTip, state.etPassword);

            // Rule 1 is a length of 8 to 64; a met rule shows the _tick version of its label key.
            if (AppUtils.matchesRegex(text, ".{8,64}")) {
                JSONObject labels = StringResources.labels;
                String label;
                String string = labels == null || (label = labels.optString("global_password_rule1_tick")) == null ? "" : label;
                SpannableString spannableString = new SpannableString(string);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                if (string.length() > 0) spannableString.setSpan(new ForegroundColorSpan(state.getActivity().getColor(R.color.color_green)), 0, 1, 33);
                state.tvPasswordRule1.setText(spannableString);
            } else {
                JSONObject labels = StringResources.labels;
                String label;
                String string = labels == null || (label = labels.optString("global_password_rule1")) == null ? "" : label;
                SpannableString spannableString = new SpannableString(string);
                if (string.length() > 0) spannableString.setSpan(new ForegroundColorSpan(state.getActivity().getColor(R.color.colorBlack)), 0, 1, 33);
                state.tvPasswordRule1.setText(spannableString);
            }
            // Rule 2 needs at least one upper-case and one lower-case ASCII letter, as in "aB".
            if (AppUtils.matchesRegex(text, "^(?=.*?[A-Z])(?=.*?[a-z]).{1,}$")) {
                JSONObject labels = StringResources.labels;
                String label;
                String string = labels == null || (label = labels.optString("global_password_rule2_tick")) == null ? "" : label;
                SpannableString spannableString = new SpannableString(string);
                if (string.length() > 0) spannableString.setSpan(new ForegroundColorSpan(state.getActivity().getColor(R.color.color_green)), 0, 1, 33);
                state.tvPasswordRule2.setText(spannableString);
            } else {
                JSONObject labels = StringResources.labels;
                String label;
                String string = labels == null || (label = labels.optString("global_password_rule2")) == null ? "" : label;
                SpannableString spannableString = new SpannableString(string);
                if (string.length() > 0) spannableString.setSpan(new ForegroundColorSpan(state.getActivity().getColor(R.color.colorBlack)), 0, 1, 33);
                state.tvPasswordRule2.setText(spannableString);
            }
            // Rule 3 needs a digit and one of the listed symbols; both patterns must match.
            if (AppUtils.matchesRegex(text, "^(?=.*?[0-9]).{1,}$")
                    && AppUtils.matchesRegex(text, "^(?=.*?[#!@$%*-.,;~=+_()]).{1,}$")) {
                JSONObject labels = StringResources.labels;
                String label;
                String string = labels == null || (label = labels.optString("global_password_rule3_tick")) == null ? "" : label;
                SpannableString spannableString = new SpannableString(string);
                if (string.length() > 0) spannableString.setSpan(new ForegroundColorSpan(state.getActivity().getColor(R.color.color_green)), 0, 1, 33);
                state.tvPasswordRule3.setText(spannableString);
            } else {
                JSONObject labels = StringResources.labels;
                String label;
                String string = labels == null || (label = labels.optString("global_password_rule3")) == null ? "" : label;
                SpannableString spannableString = new SpannableString(string);
                if (string.length() > 0) spannableString.setSpan(new ForegroundColorSpan(state.getActivity().getColor(R.color.colorBlack)), 0, 1, 33);
                state.tvPasswordRule3.setText(spannableString);
            }
            // The rule labels only change the display; AppUtils.isValidPassword on the field text
            // decides validity. An invalid password leaves confirmPasswordValid unchanged, since
            // only a valid one is compared with the confirmation.
            if (!AppUtils.isValidPassword(String.valueOf(state.etPassword.getText()))) {
                state.passwordValid = false;
            } else if (!String.valueOf(state.etPassword.getText()).equals(String.valueOf(state.etConfirmPassword.getText()))) {
                state.confirmPasswordValid = false;
                // The mismatch error appears only once the confirmation has text, so an empty
                // confirmation field shows no error while the password is typed.
                if (String.valueOf(state.etConfirmPassword.getText()).length() > 0) {
                    JSONObject labels = StringResources.labels;
                    if (labels != null) {
                        String label = labels.optString("global_passwords_do_not_match");
                        if (label != null) {
                            message = label;
                        }
                    }
                    CMTextInput etConfirmPassword = state.etConfirmPassword;
                    etConfirmPassword.showStatus(CMTextInput.ValidationState.ERROR, message, false);
                }
            } else {
                // A match made from this branch also marks the confirmation valid and clears any
                // earlier mismatch error.
                state.confirmPasswordValid = true;
                state.etConfirmPassword.clearError();
            }
        } else if (id == R.id.et_confirm_password) {
            // Unlike the password branch, a mismatch here shows the error even when the field is
            // empty. A match clears the error but keeps the non-empty result, so two empty fields
            // leave the flag false.
            state.confirmPasswordValid = text.length() > 0;
            if (!String.valueOf(state.etPassword.getText()).equals(String.valueOf(state.etConfirmPassword.getText()))) {
                state.confirmPasswordValid = false;
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String label = labels.optString("global_passwords_do_not_match");
                    if (label != null) {
                        message = label;
                    }
                }
                CMTextInput confirmPassword = state.etConfirmPassword;
                confirmPassword.showStatus(CMTextInput.ValidationState.ERROR, message, false);
            } else {
                state.etConfirmPassword.clearError();
            }
        }
        // Any flag not set in this call still holds its value from earlier edits of the other
        // fields.
        if (state.usernameValid && state.passwordValid && state.confirmPasswordValid) {
            state.btnSubmit.enable();
            return;
        }
        state.btnSubmit.disable();
    }

    /**
     * Only afterTextChanged reacts to edits; the two other callbacks are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
