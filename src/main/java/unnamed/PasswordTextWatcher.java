/*
 * Validates a new-password form as the user types. One watcher is bound to either the new-password
 * field or the confirm-password field of a NewPasswordFragment. After each edit it recomputes that
 * field's validity flag, updates the strength tip, recolours the first character of three rule
 * labels, and shows or clears a mismatch error on the confirm field. Label texts come from the
 * shared StringResources.labels JSON and fall back to an empty string. The save button is then
 * enabled only when both fragment flags are true. Any fragment view that is still null ends the
 * call with an exception.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import org.json.JSONObject;

public final class PasswordTextWatcher  implements TextWatcher {
    /**
     * The field this watcher listens to. Its id picks which branch afterTextChanged runs.
     */
    public final View targetView;
    /**
     * Owner of the form views and the two validity flags that this watcher reads and updates.
     */
    public final NewPasswordFragment fragment;

    public PasswordTextWatcher(NewPasswordFragment fragment,View view) {
        // Fails at once with a NullPointerException if view is null.
        view.getClass();
        this.fragment = fragment;
        this.targetView = view;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        SpannableString spannableString;
        s.getClass();
        String text   = s.toString();
        View view = this.targetView;
        // Fallback mismatch message, kept when the label lookup yields nothing.
        String string = "";
        NewPasswordFragment fragment = this.fragment;

                    // New-password branch. The flag is first set from non-emptiness alone, and it
                    // can be lowered to false further down if the overall password check fails.
                    if (view.getId() == R.id.et_new_password) {
                        fragment.setNewPasswordValid(text.length() > 0);
                        String currentText = s.toString();
                        CMTextView tvTip = fragment.tvTip;
                        if (tvTip == null) {
                            ObjectUtils.throwUninitializedPropertyAccess("tvTip");
                            throw null;
                        }
                        CMTextInput etNewPassword = fragment.etNewPassword;
                        if (etNewPassword == null) {
                            ObjectUtils.throwUninitializedPropertyAccess("etNewPassword");
                            throw null;
                        }
                        // Strength feedback is delegated. It reads the raw text and writes into
                        // the tip view and the input.
                        PasswordRuleChecker.showPasswordStrength(currentText, tvTip, etNewPassword);
                        // Rule 1 is a length of 8 to 64 characters. For example, "abc12345" (8
                        // characters) passes and "abc1234" (7 characters) fails. Passing shows the
                        // tick label with a green first character.
                        if (AppUtils.matchesRegex(text, ".{8,64}")) {
                            JSONObject labels = StringResources.labels;
                            String label;
                            if (labels == null || (label = labels.optString("global_password_rule1_tick")) == null) {
                                label = "";
                            }
                            spannableString = new SpannableString(label);

                            // The span covers only character 0 to 1, so it is set only when the
                            // label has at least one character. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            // getActivity() requires the fragment to be attached.
                            if (label.length() > 0) spannableString.setSpan(new ForegroundColorSpan(fragment.getActivity().getColor(R.color.color_green)), 0, 1, 33);
                            TextView tvPasswordRule1 = fragment.tvPasswordRule1;
                            if (tvPasswordRule1 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("tvPasswordRule1");
                                throw null;
                            }
                            tvPasswordRule1.setText(spannableString);
                        } else {
                            // Failing rule 1 swaps back to the plain label with a black first
                            // character, so the label reverts when the user deletes characters.
                            JSONObject labels = StringResources.labels;
                            String label;
                            if (labels == null || (label = labels.optString("global_password_rule1")) == null) {
                                label = "";
                            }
                            SpannableString spannableString2 = new SpannableString(label);

                            if (label.length() > 0) spannableString2.setSpan(new ForegroundColorSpan(fragment.getActivity().getColor(R.color.colorBlack)), 0, 1, 33);
                            TextView tvPasswordRule12 = fragment.tvPasswordRule1;
                            if (tvPasswordRule12 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("tvPasswordRule1");
                                throw null;
                            }
                            tvPasswordRule12.setText(spannableString2);
                        }
                        // Rule 2 needs at least one uppercase and one lowercase ASCII letter
                        // anywhere. For example, "Abc" passes and "abc" fails.
                        if (AppUtils.matchesRegex(text, "^(?=.*?[A-Z])(?=.*?[a-z]).{1,}$")) {
                            JSONObject labels = StringResources.labels;
                            String label;
                            if (labels == null || (label = labels.optString("global_password_rule2_tick")) == null) {
                                label = "";
                            }
                            spannableString = new SpannableString(label);

                            if (label.length() > 0) spannableString.setSpan(new ForegroundColorSpan(fragment.getActivity().getColor(R.color.color_green)), 0, 1, 33);
                            TextView tvPasswordRule2 = fragment.tvPasswordRule2;
                            if (tvPasswordRule2 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("tvPasswordRule2");
                                throw null;
                            }
                            tvPasswordRule2.setText(spannableString);
                        } else {
                            JSONObject labels = StringResources.labels;
                            String label;
                            if (labels == null || (label = labels.optString("global_password_rule2")) == null) {
                                label = "";
                            }
                            SpannableString spannableString3 = new SpannableString(label);

                            if (label.length() > 0) spannableString3.setSpan(new ForegroundColorSpan(fragment.getActivity().getColor(R.color.colorBlack)), 0, 1, 33);
                            TextView tvPasswordRule22 = fragment.tvPasswordRule2;
                            if (tvPasswordRule22 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("tvPasswordRule2");
                                throw null;
                            }
                            tvPasswordRule22.setText(spannableString3);
                        }
                        // Rule 3 needs both regexes to match: a digit, and one of the listed
                        // symbols. Inside the class, "*-." is a range that covers * + , - and the
                        // dot. For example, "a1#" passes and "a1" fails.
                        if (AppUtils.matchesRegex(text, "^(?=.*?[0-9]).{1,}$") && AppUtils.matchesRegex(text, "^(?=.*?[#!@$%*-.,;~=+_()]).{1,}$")) {
                            JSONObject labels = StringResources.labels;
                            String label;
                            if (labels == null || (label = labels.optString("global_password_rule3_tick")) == null) {
                                label = "";
                            }
                            SpannableString spannableString4 = new SpannableString(label);

                            if (label.length() > 0) spannableString4.setSpan(new ForegroundColorSpan(fragment.getActivity().getColor(R.color.color_green)), 0, 1, 33);
                            TextView tvPasswordRule3 = fragment.tvPasswordRule3;
                            if (tvPasswordRule3 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("tvPasswordRule3");
                                throw null;
                            }
                            tvPasswordRule3.setText(spannableString4);
                        } else {
                            JSONObject labels = StringResources.labels;
                            String label;
                            if (labels == null || (label = labels.optString("global_password_rule3")) == null) {
                                label = "";
                            }
                            SpannableString spannableString5 = new SpannableString(label);

                            if (label.length() > 0) spannableString5.setSpan(new ForegroundColorSpan(fragment.getActivity().getColor(R.color.colorBlack)), 0, 1, 33);
                            TextView tvPasswordRule32 = fragment.tvPasswordRule3;
                            if (tvPasswordRule32 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("tvPasswordRule3");
                                throw null;
                            }
                            tvPasswordRule32.setText(spannableString5);
                        }
                        CMTextInput cMTextInput = fragment.etNewPassword;
                        if (cMTextInput == null) {
                            ObjectUtils.throwUninitializedPropertyAccess("etNewPassword");
                            throw null;
                        }
                        // The overall verdict comes from AppUtils.isValidPassword on the field's
                        // current text, not from the three rule results above. Failing it clears
                        // the new-password flag.
                        if (AppUtils.isValidPassword(String.valueOf(cMTextInput.getText()))) {
                            CMTextInput cMTextInput2 = fragment.etConfirmNewPassword;
                            if (cMTextInput2 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("etConfirmNewPassword");
                                throw null;
                            }
                            // The confirm field is rechecked only once it has text. An empty
                            // confirm field therefore shows no mismatch error while the first
                            // password is still being typed.
                            if (String.valueOf(cMTextInput2.getText()).length() > 0) {
                                CMTextInput cMTextInput3 = fragment.etConfirmNewPassword;
                                if (cMTextInput3 == null) {
                                    ObjectUtils.throwUninitializedPropertyAccess("etConfirmNewPassword");
                                    throw null;
                                }
                                // Re-comparing here keeps the confirm error in step when the first
                                // password is edited after the confirmation. For example, confirm
                                // "Abcdef1!" with the new password changed to "Abcdef1!x" sets the
                                // mismatch error and a false flag.
                                if (!String.valueOf(cMTextInput3.getText()).equals(text)) {
                                    fragment.setConfirmPasswordValid(false);
                                    JSONObject labels = StringResources.labels;
                                    if (labels != null) {
                                        String message = labels.optString("global_passwords_do_not_match");
                                        if (message != null) {
                                            string = message;
                                        }
                                    }
                                    CMTextInput cMTextInput4 = fragment.etConfirmNewPassword;
                                    if (cMTextInput4 == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("etConfirmNewPassword");
                                        throw null;
                                    }
                                    cMTextInput4.showStatus(CMTextInput.ValidationState.ERROR, string, false);
                                } else {
                                    fragment.setConfirmPasswordValid(true);
                                    CMTextInput cMTextInput5 = fragment.etConfirmNewPassword;
                                    if (cMTextInput5 == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("etConfirmNewPassword");
                                        throw null;
                                    }
                                    cMTextInput5.clearError();
                                }
                            }
                        } else {
                            fragment.setNewPasswordValid(false);
                        }
                    } else if (view.getId() == R.id.et_confirm_new_password) {
                        fragment.setConfirmPasswordValid(text.length() > 0);
                        CMTextInput cMTextInput6 = fragment.etNewPassword;
                        if (cMTextInput6 == null) {
                            ObjectUtils.throwUninitializedPropertyAccess("etNewPassword");
                            throw null;
                        }
                        // The comparison is exact and case-sensitive, via String.equals.
                        if (String.valueOf(cMTextInput6.getText()).equals(text)) {
                            CMTextInput cMTextInput7 = fragment.etConfirmNewPassword;
                            if (cMTextInput7 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("etConfirmNewPassword");
                                throw null;
                            }
                            cMTextInput7.clearError();
                        } else {
                            fragment.setConfirmPasswordValid(false);
                            JSONObject labels = StringResources.labels;
                            if (labels != null) {
                                String message = labels.optString("global_passwords_do_not_match");
                                if (message != null) {
                                    string = message;
                                }
                            }
                            CMTextInput cMTextInput8 = fragment.etConfirmNewPassword;
                            if (cMTextInput8 == null) {
                                ObjectUtils.throwUninitializedPropertyAccess("etConfirmNewPassword");
                                throw null;
                            }
                            cMTextInput8.showStatus(CMTextInput.ValidationState.ERROR, string, false);
                        }
                    }
                    // Runs after either branch, and also for a view with any other id, which
                    // changes no flags. The button therefore reflects both flags after every edit.
                    if (fragment.getNewPasswordValid() && fragment.getConfirmPasswordValid()) {
                        CMButton cMButton = fragment.btnSave;
                        if (cMButton == null) {
                            ObjectUtils.throwUninitializedPropertyAccess("btnSave");
                            throw null;
                        }
                        cMButton.enable();
                        return;
                    }
                    CMButton cMButton2 = fragment.btnSave;
                    if (cMButton2 == null) {
                        ObjectUtils.throwUninitializedPropertyAccess("btnSave");
                        throw null;
                    }
                    cMButton2.disable();
    }

    /**
     * Only the null check runs here. All real work waits until afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        s.getClass();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        s.getClass();
    }
}
