/*
 * Validates the change-password form as the user types and keeps the save button's enabled state
 * in step. One watcher is attached per input, and afterTextChanged picks its branch from the
 * watched view's id. Each branch writes the fragment's rule1Met, rule2Met and rule3Met flags,
 * which all watchers on that fragment share. Edits to the new password also redraw the strength
 * hint and three rule labels, each in a ticked form with a green first character or a plain form
 * with a black one. Every edit ends by enabling or disabling save from the three flags.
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

import org.json.JSONObject;

import java.util.Objects;

/**
 * Keeps no state of its own; the fragment's flags carry results of earlier edits in other fields,
 * so the order in which fields are edited affects the outcome.
 */
public final class ChangePasswordTextWatcher implements TextWatcher {
    /**
     * The watched input; only its id is read, to choose which field's rules apply.
     */
    public final View view;
    /**
     * Owns the flags, the rule labels, the three inputs and the save button that this watcher
     * reads and writes.
     */
    public final ChangePasswordFragment fragment;

    public ChangePasswordTextWatcher(ChangePasswordFragment fragment, View editText) {
        this.fragment = fragment;
        this.view = editText;
    }

    /**
     * Left empty: all checks run after the edit has been applied.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs on each edit of the watched field and recomputes flags from the whole current text, not
     * from the change.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        final String value = s.toString();
        int id = this.view.getId();
        // Old password: its flag is just whether anything is typed.
        if (id == R.id.et_old_password) {
            this.fragment.rule1Met = value.length() > 0;
        } else if (id == R.id.et_new_password) {
            // Any text sets this to true, but it is reset to false below when
            // AppUtils.isValidPassword rejects the new password.
            this.fragment.rule2Met = s.length() > 0;

            PasswordRuleChecker.showPasswordStrength(
                    s.toString(),
                    this.fragment.tvTip,
                    this.fragment.newPasswordEdt
            );

            // Rule 1 label is ticked when AppUtils.matchesRegex accepts the text for 8 to 64
            // characters; e.g. "Abcdefg1" (8) qualifies, "Abc1!" (5) does not.
            if (AppUtils.matchesRegex(value, ".{8,64}")) {
                JSONObject resources = StringResources.resources;
                String text;
                // Without loaded string resources the text is empty, so the label is blanked
                // instead of failing.
                if (resources == null || (text = resources.optString("global_password_rule1_tick")) == null) {
                    text = "";
                }
                final SpannableString spannableString = new SpannableString(text);
                Context context = this.fragment.getActivity();
                // Throws NullPointerException if the fragment is no longer attached to an
                // activity.
                Objects.requireNonNull(context);
                // setSpan over 0..1 would throw on an empty string; 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and only the first character is coloured.
                if (text.length() > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_green)), 0, 1, 33);
                }
                TextView textView = this.fragment.passwordRule1;
                // Mirrors a Kotlin lateinit check: an unbound label raises
                // UninitializedPropertyAccessException rather than a NullPointerException.
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPasswordRule1");
                    throw null;
                }
                textView.setText(spannableString);
            } else {
                JSONObject resources = StringResources.resources;
                String text;
                if (resources == null || (text = resources.optString("global_password_rule1")) == null) {
                    text = "";
                }
                final SpannableString spannableString = new SpannableString(text);
                Context context = this.fragment.getActivity();
                Objects.requireNonNull(context);
                if (text.length() > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorBlack)), 0, 1, 33);
                }
                TextView textView = this.fragment.passwordRule1;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPasswordRule1");
                    throw null;
                }
                textView.setText(spannableString);
            }
            // Rule 2 label is ticked when the text has at least one uppercase and one lowercase
            // letter, e.g. "Abcdefg1".
            if (AppUtils.matchesRegex(value, "^(?=.*?[A-Z])(?=.*?[a-z]).{1,}$")) {
                JSONObject resources = StringResources.resources;
                String text;
                if (resources == null || (text = resources.optString("global_password_rule2_tick")) == null) {
                    text = "";
                }
                final SpannableString spannableString = new SpannableString(text);
                Context context = this.fragment.getActivity();
                Objects.requireNonNull(context);
                if (text.length() > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_green)), 0, 1, 33);
                }
                TextView textView = this.fragment.passwordRule2;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPasswordRule2");
                    throw null;
                }
                textView.setText(spannableString);
            } else {
                JSONObject resources = StringResources.resources;
                String text;
                if (resources == null || (text = resources.optString("global_password_rule2")) == null) {
                    text = "";
                }
                final SpannableString spannableString = new SpannableString(text);
                Context context = this.fragment.getActivity();
                Objects.requireNonNull(context);
                if (text.length() > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorBlack)), 0, 1, 33);
                }
                TextView textView = this.fragment.passwordRule2;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPasswordRule2");
                    throw null;
                }
                textView.setText(spannableString);
            }
            // Rule 3 needs both checks, a digit and one of the listed symbols: "Abcdefg1" has only
            // the digit and stays plain, while "Abcdefg1!" is ticked.
            if (AppUtils.matchesRegex(value, "^(?=.*?[0-9]).{1,}$") && AppUtils.matchesRegex(value, "^(?=.*?[#!@$%*-.,;~=+_()]).{1,}$")) {
                JSONObject resources = StringResources.resources;
                String text;
                if (resources == null || (text = resources.optString("global_password_rule3_tick")) == null) {
                    text = "";
                }
                final SpannableString spannableString = new SpannableString(text);
                Context context = this.fragment.getActivity();
                Objects.requireNonNull(context);
                if (text.length() > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_green)), 0, 1, 33);
                }
                TextView textView = this.fragment.passwordRule3;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPasswordRule3");
                    throw null;
                }
                textView.setText(spannableString);
            } else {
                JSONObject resources = StringResources.resources;
                String text;
                if (resources == null || (text = resources.optString("global_password_rule3")) == null) {
                    text = "";
                }
                final SpannableString spannableString = new SpannableString(text);
                Context context = this.fragment.getActivity();
                Objects.requireNonNull(context);
                if (text.length() > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorBlack)), 0, 1, 33);
                }
                TextView textView = this.fragment.passwordRule3;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPasswordRule3");
                    throw null;
                }
                textView.setText(spannableString);
            }

            ChangePasswordFragment.validateOldPasswordNotEmpty(this.fragment,
                    this.fragment.oldPasswordEdt);

            // A rejected new password clears rule2Met and leaves rule3Met at whatever it was
            // before.
            if (!AppUtils.isValidPassword(String.valueOf(this.fragment.newPasswordEdt.getText()))) {
                this.fragment.rule2Met = false;
            } else {
                // A valid new password is compared with the confirmation, so editing the new
                // password after the confirmation can make or break the match. For example, with
                // confirmation "Abcdefg1!", typing the same new password sets rule3Met true if
                // isValidPassword accepts it.
                if (!String.valueOf(this.fragment.confirmNewPasswordEdt.getText()).equals(value)) {
                    this.fragment.rule3Met = false;
                    String text = "";
                    JSONObject resources = StringResources.resources;
                    if (resources != null) {
                        String message = resources.optString("global_passwords_do_not_match");
                        if (message != null) {
                            text = message;
                        }
                    }
                    // The mismatch error appears on the confirmation input, not on the
                    // new-password input being edited.
                    this.fragment.confirmNewPasswordEdt.showStatus(CMTextInput.ValidationState.ERROR, text, false);
                } else {
                    this.fragment.confirmNewPasswordEdt.clearError();
                    this.fragment.rule3Met = true;
                }
            }
        } else if (id == R.id.et_confirm_newpassword) {
            // Non-empty confirmation text is only the starting value; it stays true only when it
            // equals the new password exactly (case-sensitive).
            this.fragment.rule3Met = s.length() > 0;

            // No isValidPassword check here, so rule2Met keeps whatever the last new-password edit
            // left.
            if (!String.valueOf(this.fragment.newPasswordEdt.getText()).equals(value)) {
                this.fragment.rule3Met = false;
                String text = "";
                JSONObject resources = StringResources.resources;
                if (resources != null) {
                    String message = resources.optString("global_passwords_do_not_match");
                    if (message != null) {
                        text = message;
                    }
                }

                this.fragment.confirmNewPasswordEdt.showStatus(CMTextInput.ValidationState.ERROR, text, false);
            } else {
                this.fragment.confirmNewPasswordEdt.clearError();
                ChangePasswordFragment.validateOldPasswordNotEmpty(this.fragment,
                        this.fragment.oldPasswordEdt);
            }
        }

        // Save is enabled only while all three flags hold. For example, deleting one character of
        // a matching confirmation makes rule3Met false and disables save.
        if (this.fragment.rule1Met && this.fragment.rule2Met && this.fragment.rule3Met) {
            this.fragment.saveButton.enable();
        } else {
            this.fragment.saveButton.disable();
        }
    }
}
