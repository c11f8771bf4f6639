/*
 * Validates the sign-up form as the user types. One watcher is built per input view, and
 * afterTextChanged branches on that view's id to check the username, password, password
 * confirmation, security answer or PIN. Each branch sets the matching ruleN flag on the fragment
 * and shows or clears an error on the input. The password branch also recolours three rule hints
 * and rechecks the confirmation. Every edit ends with updateContinueButton, so the fragment
 * recomputes the button from the flags just written.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.regex.Pattern;

import org.json.JSONObject;

public final class SignUpTextWatcher implements TextWatcher {
    /**
     * The input this watcher is attached to. Only its id is read, to choose the branch.
     */
    public final View view;
    /**
     * The fragment that owns the views and the rule flags updated on each edit.
     */
    public final SignUpUsernameFragment fragment;

    public SignUpTextWatcher(SignUpUsernameFragment fragment, View view) {
        // A null view fails here, at construction, rather than on the first edit.
        view.getClass();

        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable input) {
        Editable editable = input;
        editable.getClass();

        // text is the whole current content, not just the change, so every check sees the full
        // field.
        String text = editable.toString();
        int viewId = this.view.getId();

        String usernameValidationText = "global_username_validation";
        if (viewId == R.id.et_username) {
            // Username rule: 6 to 20 ASCII letters or digits, with at least one digit and one
            // letter. For example, 'abc123' passes, 'abcdef' fails for lacking a digit, and
            // 'abc_12' fails on the underscore.
            if (!Pattern.compile("^(?=.*?[0-9])^(?=.*?[a-zA-Z])[A-Za-z0-9]{6,20}$").matcher(text).matches()) {
                this.fragment.setRule1Valid(false);
                JSONObject json = StringResources.strings;
                // A null table gives null, which becomes empty text so that showStatus always
                // receives a string.
                String validationMsg = json != null ? json.optString(usernameValidationText) : null;
                if (validationMsg == null) {
                    validationMsg = "";
                }

                CMTextInput etUsername = this.fragment.etUsername;
                if (etUsername == null) {
                    ObjectUtils.throwUninitialized("etUsername");
                    throw null;
                }
                // On failure the input shows an error and the separate validation view is hidden.
                // On success the error is cleared and that view is shown.
                etUsername.showStatus(CMTextInput.ValidationState.ERROR, validationMsg, false);
                View tvUsernameValidation = this.fragment.tvUsernameValidation;

                if (tvUsernameValidation != null) {
                    tvUsernameValidation.setVisibility(View.GONE);
                }
            } else {
                this.fragment.setRule1Valid(true);
                CMTextInput etUsername = this.fragment.etUsername;
                if (etUsername == null) {
                    ObjectUtils.throwUninitialized("etUsername");
                    throw null;
                }
                etUsername.clearError();
                View tvUsernameValidation = this.fragment.tvUsernameValidation;

                if (tvUsernameValidation != null) {
                    tvUsernameValidation.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewId == R.id.et_password) {
            boolean valid;
            // A non-empty password sets rule 2 for now. The isValidPassword check further down can
            // overwrite it with false.
            passwordNotEmpty:
            {
                if (text.length() > 0) {
                    valid = true;
                    break passwordNotEmpty;
                }
                valid = false;
            }

            this.fragment.setRule2Valid(valid);
            // strengthText is the same content as text, read again from the Editable for the
            // strength display.
            String strengthText = input.toString();
            CMTextView tvTip = this.fragment.tvTip;

            if (tvTip == null) {
                ObjectUtils.throwUninitialized("tvTip");
                throw null;
            }
            CMTextInput etPassword = this.fragment.etPassword;
            if (etPassword == null) {
                ObjectUtils.throwUninitialized("etPassword");
                throw null;
            }
            PasswordRuleChecker.showPasswordStrength(strengthText, tvTip, etPassword);
            String rule1;

            // When the length pattern '.{8,64}' is accepted, rule 1 uses its tick text with a
            // green first character. Otherwise it uses the plain text with a black first
            // character.
            if (AppUtils.matchesRegex(text, ".{8,64}")) {
                JSONObject json = StringResources.strings;
                rule1 = json != null ? json.optString("global_password_rule1_tick") : null;

                // The span below covers index 0 to 1, so it is skipped when the rule text is
                // empty.
                SpannableString spannableFour = new SpannableString(rule1 != null ? rule1 : "");
                // getActivity is null when the fragment is detached, and the getClass call then
                // throws at once.
                Context context = this.fragment.getActivity();
                context.getClass();
                int startIndex = 0;

                if (spannableFour.length() > 0) spannableFour.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.color_green)),
                        startIndex,
                        startIndex + 1,
                        33
                );
                TextView spannableFourth = this.fragment.tvPasswordRule1;
                if (spannableFourth != null) {
                    spannableFourth.setText(spannableFour);
                } else {
                    ObjectUtils.throwUninitialized("tvPasswordRule1");
                    throw null;
                }
            } else {
                JSONObject json = StringResources.strings;
                rule1 = json != null ? json.optString("global_password_rule1") : null;

                SpannableString spannableString = new SpannableString(rule1 != null ? rule1 : "");
                Context context = this.fragment.getActivity();
                context.getClass();
                int startIndex = 0;

                if (spannableString.length() > 0) spannableString.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.colorBlack)),
                        startIndex,
                        startIndex + 1,
                        33
                );
                TextView spannableText = this.fragment.tvPasswordRule1;
                if (spannableText != null) {
                    spannableText.setText(spannableString);
                } else {
                    ObjectUtils.throwUninitialized("tvPasswordRule1");
                    throw null;
                }
            }
            String rule2;

            // Rule 2 needs at least one uppercase and one lowercase ASCII letter. For example,
            // 'Abc' passes and 'abc' does not.
            if (AppUtils.matchesRegex(text, "^(?=.*?[A-Z])(?=.*?[a-z]).{1,}$")) {
                JSONObject json = StringResources.strings;
                rule2 = json != null ? json.optString("global_password_rule2_tick") : null;

                SpannableString spannableFour = new SpannableString(rule2 != null ? rule2 : "");
                Context context = this.fragment.getActivity();
                context.getClass();
                int startIndex = 0;

                if (spannableFour.length() > 0) spannableFour.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.color_green)),
                        startIndex,
                        startIndex + 1,
                        33
                );
                TextView spannableFourth = this.fragment.tvPasswordRule2;
                if (spannableFourth != null) {
                    spannableFourth.setText(spannableFour);
                } else {
                    ObjectUtils.throwUninitialized("tvPasswordRule2");
                    throw null;
                }
            } else {
                JSONObject json = StringResources.strings;
                rule2 = json != null ? json.optString("global_password_rule2") : null;

                SpannableString spannableString = new SpannableString(rule2 != null ? rule2 : "");
                Context context = this.fragment.getActivity();
                context.getClass();
                int startIndex = 0;

                if (spannableString.length() > 0) spannableString.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.colorBlack)),
                        startIndex,
                        startIndex + 1,
                        33
                );
                TextView spannableText = this.fragment.tvPasswordRule2;
                if (spannableText != null) {
                    spannableText.setText(spannableString);
                } else {
                    ObjectUtils.throwUninitialized("tvPasswordRule2");
                    throw null;
                }
            }
            String rule3;

            // Rule 3 needs both a digit and a listed symbol. Inside the class, '*-.' is a range
            // from '*' to '.', which also covers '+', ',' and '-'. For example, 'Pass1!' passes
            // and 'Pass1' fails.
            if (AppUtils.matchesRegex(text, "^(?=.*?[0-9]).{1,}$")
                    && AppUtils.matchesRegex(text, "^(?=.*?[#!@$%*-.,;~=+_()]).{1,}$")) {
                JSONObject json = StringResources.strings;
                rule3 = json != null ? json.optString("global_password_rule3_tick") : null;

                SpannableString spannableFour = new SpannableString(rule3 != null ? rule3 : "");
                Context context = this.fragment.getActivity();
                context.getClass();
                int startIndex = 0;

                if (spannableFour.length() > 0) spannableFour.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.color_green)),
                        startIndex,
                        startIndex + 1,
                        33
                );
                TextView spannableFourth = this.fragment.tvPasswordRule3;
                if (spannableFourth != null) {
                    spannableFourth.setText(spannableFour);
                } else {
                    ObjectUtils.throwUninitialized("tvPasswordRule3");
                    throw null;
                }
            } else {
                JSONObject json = StringResources.strings;
                rule3 = json != null ? json.optString("global_password_rule3") : null;

                SpannableString spannableString = new SpannableString(rule3 != null ? rule3 : "");
                Context context = this.fragment.getActivity();
                context.getClass();
                int startIndex = 0;

                if (spannableString.length() > 0) spannableString.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.colorBlack)),
                        startIndex,
                        startIndex + 1,
                        33
                );
                TextView spannableText = this.fragment.tvPasswordRule3;
                if (spannableText != null) {
                    spannableText.setText(spannableString);
                } else {
                    ObjectUtils.throwUninitialized("tvPasswordRule3");
                    throw null;
                }
            }

            // When AppUtils.isValidPassword rejects the text, rule 2 becomes false whatever the
            // hints show, and rule 3 is left unchanged.
            if (!AppUtils.isValidPassword(text)) {
                this.fragment.setRule2Valid(false);
            } else {
                CMTextInput etConfirmPassword = this.fragment.etConfirmPassword;
                if (etConfirmPassword == null) {
                    ObjectUtils.throwUninitialized("etConfirmPassword");
                    throw null;
                }

                // Once the password is accepted it is compared with the confirmation, so editing
                // the password after confirming also updates rule 3.
                if (!String.valueOf(etConfirmPassword.getText()).equals(text)) {
                    this.fragment.setRule3Valid(false);
                    CMTextInput confirmPass = this.fragment.etConfirmPassword;
                    if (confirmPass == null) {
                        ObjectUtils.throwUninitialized("etConfirmPassword");
                        throw null;
                    }
                    // A mismatch against an empty confirmation only clears rule 3. The error
                    // appears only once the confirmation field has text.
                    if (String.valueOf(confirmPass.getText()).length() > 0) {
                        JSONObject json = StringResources.strings;
                        String validationMsg = json != null ? json.optString("global_passwords_do_not_match") : null;

                        if (validationMsg == null) {
                            validationMsg = "";
                        }

                        CMTextInput etConfirmPassword2 = this.fragment.etConfirmPassword;
                        if (etConfirmPassword2 == null) {
                            ObjectUtils.throwUninitialized("etConfirmPassword");
                            throw null;
                        }
                        etConfirmPassword2.showStatus(CMTextInput.ValidationState.ERROR, validationMsg, false);
                    }
                } else {
                    this.fragment.setRule3Valid(true);
                    CMTextInput etConfirmPassword2 = this.fragment.etConfirmPassword;
                    if (etConfirmPassword2 == null) {
                        ObjectUtils.throwUninitialized("etConfirmPassword");
                        throw null;
                    }
                    etConfirmPassword2.clearError();
                }
            }
        } else if (viewId == R.id.et_confirm_password) {
            boolean confirmValidBool;
            confirmNotEmpty: {
                if (text.length() > 0) {
                    confirmValidBool = true;
                    break confirmNotEmpty;
                }
                confirmValidBool = false;
            }
            // Rule 3 is first set from non-emptiness, then cleared on a mismatch. For example,
            // password 'Ab1!xyzq' with confirmation 'Ab1!' gives false and an error. Both fields
            // empty keep rule 3 false but clear the error.
            this.fragment.setRule3Valid(confirmValidBool);
            CMTextInput etPassword = this.fragment.etPassword;
            if (etPassword == null) {
                ObjectUtils.throwUninitialized("etPassword");
                throw null;
            }
            if (!String.valueOf(etPassword.getText()).equals(text)) {
                this.fragment.setRule3Valid(false);
                JSONObject json = StringResources.strings;
                String validationMsg = json != null ? json.optString("global_passwords_do_not_match") : null;

                if (validationMsg == null) {
                    validationMsg = "";
                }

                CMTextInput etConfirmPassword = this.fragment.etConfirmPassword;
                if (etConfirmPassword == null) {
                    ObjectUtils.throwUninitialized("etConfirmPassword");
                    throw null;
                }
                etConfirmPassword.showStatus(CMTextInput.ValidationState.ERROR, validationMsg, false);
            } else {
                CMTextInput etConfirmPassword = this.fragment.etConfirmPassword;
                if (etConfirmPassword == null) {
                    ObjectUtils.throwUninitialized("etConfirmPassword");
                    throw null;
                }
                etConfirmPassword.clearError();
            }
        } else if (viewId == R.id.et_security_answer) {
            boolean validAnswer;
            answerNotEmpty:
            {
                if (text.length() > 0) {
                    validAnswer = true;
                    break answerNotEmpty;
                }
                validAnswer = false;
            }
            // The security answer only has to be non-empty.
            this.fragment.setRule4Valid(validAnswer);
        } else if (viewId == R.id.et_four_digit_pin) {
            boolean validPin;
            pinNotEmpty:
            {
                if (text.length() > 0) {
                    validPin = true;
                    break pinNotEmpty;
                }
                validPin = false;
            }
            this.fragment.setRule5Valid(validPin);
            // A PIN shorter than 4 characters overrides the non-empty flag with false and shows an
            // error. For example, '12' fails and '1234' clears the error. Lengths above 4 are not
            // rejected here.
            if (text.length() < 4) {
                this.fragment.setRule5Valid(false);
                JSONObject json = StringResources.strings;
                String minChars = "sign_up_pin_must_be_4_char";
                String validationMsg = json != null ? json.optString(minChars) : null;
                if (validationMsg == null) {
                    validationMsg = "";
                }
                CMTextInput etPin = this.fragment.etPIN;
                if (etPin == null) {
                    ObjectUtils.throwUninitialized("etPIN");
                    throw null;
                }
                etPin.showStatus(CMTextInput.ValidationState.ERROR, validationMsg, false);
            } else {
                CMTextInput etPin = this.fragment.etPIN;
                if (etPin == null) {
                    ObjectUtils.throwUninitialized("etPIN");
                    throw null;
                }
                etPin.clearError();
            }
        }
        // Runs after every branch, including ids that matched none, so the button always reflects
        // the latest flags.
        this.fragment.updateContinueButton();
    }

    /**
     * beforeTextChanged and onTextChanged only null-check their sequence. All validation happens
     * in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        sequence.getClass();
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        sequence.getClass();
    }
}
