/*
 * Keeps the sign-up contact screen's validation state in step with typing. afterTextChanged reads
 * the new text and branches on the bound view's id. Each branch writes the host's flags and shows
 * or clears the matching field error. Every call that gets past the null checks ends by asking the
 * host to refresh its continue button. Email branches compare an address with its confirmation
 * through validateEmailsMatch and with the other address through isDuplicateEmail; phone branches
 * check the length and reapply the host's phone format. Error and prompt texts come from
 * StringResources.labels, with an empty message when no labels are loaded.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

import org.json.JSONObject;

/**
 * One watcher type serves every email and phone field on this sign-up screen. The bound view's id
 * picks the branch, and each branch updates the host's flags and error states, under the names the
 * host's checks read: an address matching its confirmation is emailVerified /
 * secondaryEmailVerified (which enable its verify link), and a code-verified address is
 * cellPhoneEntered / landlineEntered (set by the verify screen, cleared here when the address
 * changes).
 */
public final class EmailPhoneTextWatcher implements TextWatcher {

    /**
     * The screen whose flags and inputs every branch reads and writes; all of the inputs must be
     * bound before a watched field changes, or the null checks below stop the call.
     */
    public final SignUpEmailPhoneFragment host;

    /**
     * The watched field; only its id is read, to pick the branch, and an id that matches no branch
     * still refreshes the continue button.
     */
    public final View view;

    public EmailPhoneTextWatcher(SignUpEmailPhoneFragment signUpEmailPhoneFragment, View view) {
        // Rejects a null view at once with a NullPointerException, since afterTextChanged later
        // reads its id.
        view.getClass();
        this.host = signUpEmailPhoneFragment;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable fails here with a NullPointerException before any flag changes.
        editable.getClass();
        String text = editable.toString();
        // Primary email: the address is verifiable only when it is non-empty and well formed; a
        // well-formed address then re-checks the match with its confirmation and whether the
        // secondary address now duplicates it.
        if (this.view.getId() == R.id.et_email) {
            // Set from emptiness first; the format check below can only turn it off, never on.
            host.emailVerifiable = text.length() > 0;
            if (!AppUtils.isValidEmail(text)) {
                host.emailVerifiable = false;
                CMTextInput cMTextInput = host.emailInput;
                if (cMTextInput == null) {
                    // A null input means the view is not bound; this names the missing property,
                    // and the throw null ends the method should that call return.
                    ObjectUtils.throwUninitializedProperty("etEmail");
                    throw null;
                }
                // Falls back to an empty message when no labels are loaded or the key yields null.
                String message = "";
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String label = labels.optString("global_error_enter_valid_email");
                    if (label != null) {
                        message = label;
                    }
                }
                cMTextInput.showStatus(CMTextInput.ValidationState.ERROR, message, false);
            } else {
                CMTextInput cMTextInput2 = host.emailInput;
                if (cMTextInput2 == null) {
                    ObjectUtils.throwUninitializedProperty("etEmail");
                    throw null;
                }
                // A well-formed address clears its own error before the match and duplicate checks
                // run.
                cMTextInput2.clearError();
                CMTextInput cMTextInput3 = host.emailInput;
                if (cMTextInput3 == null) {
                    ObjectUtils.throwUninitializedProperty("etEmail");
                    throw null;
                }
                CMTextInput cMTextInput4 = host.confirmEmailInput;
                if (cMTextInput4 == null) {
                    ObjectUtils.throwUninitializedProperty("etConfirmEmail");
                    throw null;
                }
                // The email and its confirmation must match for the email to count as verified in
                // the continue check.
                boolean validate = SignUpEmailPhoneFragment.validateEmailsMatch(host, cMTextInput3, cMTextInput4);
                host.emailVerified = validate;
                if (validate) {
                    // An address that differs from the one stored in the registration must be
                    // verified again, so the code-verified flag (cellPhoneEntered) is cleared and
                    // the verify link gets its prompt in red; an address equal to the stored one
                    // keeps its earlier verification.
                    if (!ObjectUtils.areEqual(host.getSignUpActivity().getRegistration().contactInfo.email, text)) {
                        host.cellPhoneEntered = false;
                        TextView verifyText = host.verifyEmailText;
                        if (verifyText == null) {
                            ObjectUtils.throwUninitializedProperty("tvVerifyEmail");
                            throw null;
                        }
                        String verifyLabel = "";
                        JSONObject verifyLabels = StringResources.labels;
                        if (verifyLabels != null && verifyLabels.optString("verify_email") != null) {
                            verifyLabel = verifyLabels.optString("verify_email");
                        }
                        verifyText.setText(verifyLabel);
                        verifyText.setTextColor(host.requireContext().getColor(R.color.red));
                    }
                    // Sets up the verify link's click for the address that now matches its
                    // confirmation.
                    SignUpEmailPhoneFragment.setupVerifyEmailClick(host);
                    CMTextInput cMTextInput5 = host.confirmEmailInput;
                    if (cMTextInput5 == null) {
                        ObjectUtils.throwUninitializedProperty("etConfirmEmail");
                        throw null;
                    }
                    cMTextInput5.clearError();
                }
                CMTextInput cMTextInput6 = host.emailInput;
                if (cMTextInput6 == null) {
                    ObjectUtils.throwUninitializedProperty("etEmail");
                    throw null;
                }
                CMTextInput cMTextInput7 = host.secondaryEmailInput;
                if (cMTextInput7 == null) {
                    ObjectUtils.throwUninitializedProperty("etSecondaryEmail");
                    throw null;
                }
                // A new valid primary address can turn the secondary address into a duplicate, so
                // the secondary verifiable flag is recomputed here too; a non-duplicate secondary
                // address has its error cleared.
                if (SignUpEmailPhoneFragment.isDuplicateEmail(host, cMTextInput6, cMTextInput7)) {
                    host.secondaryEmailVerifiable = false;
                } else {
                    host.secondaryEmailVerifiable = true;
                    CMTextInput cMTextInput8 = host.secondaryEmailInput;
                    if (cMTextInput8 == null) {
                        ObjectUtils.throwUninitializedProperty("etSecondaryEmail");
                        throw null;
                    }
                    cMTextInput8.clearError();
                }
            }
        } else if (this.view.getId() == R.id.et_confirm_email) {
            // Confirmation field: only the match is checked here; the format check belongs to the
            // primary field's branch.
            CMTextInput cMTextInput9 = host.emailInput;
            if (cMTextInput9 == null) {
                ObjectUtils.throwUninitializedProperty("etEmail");
                throw null;
            }
            CMTextInput cMTextInput10 = host.confirmEmailInput;
            if (cMTextInput10 == null) {
                ObjectUtils.throwUninitializedProperty("etConfirmEmail");
                throw null;
            }
            // The result overwrites emailVerified on every change, so a mismatch takes back an
            // earlier match.
            boolean validate2 = SignUpEmailPhoneFragment.validateEmailsMatch(host, cMTextInput9, cMTextInput10);
            host.emailVerified = validate2;
            if (validate2) {
                CMTextInput cMTextInput11 = host.confirmEmailInput;
                if (cMTextInput11 == null) {
                    ObjectUtils.throwUninitializedProperty("etConfirmEmail");
                    throw null;
                }
                // The confirmation's text is compared with the stored registration email; when
                // they are equal the earlier verification still holds and the link is left as it
                // is.
                String string = String.valueOf(cMTextInput11.getEditText().getText());
                if (!ObjectUtils.areEqual(host.getSignUpActivity().getRegistration().contactInfo.email, string)) {
                    host.cellPhoneEntered = false;
                    TextView textView = host.verifyEmailText;
                    if (textView == null) {
                        ObjectUtils.throwUninitializedProperty("tvVerifyEmail");
                        throw null;
                    }
                    String message = "";
                    JSONObject labels = StringResources.labels;
                    if (labels != null) {
                        String label = labels.optString("verify_email");
                        if (label != null) {
                            message = label;
                        }
                    }
                    textView.setText(message);
                    TextView textView2 = host.verifyEmailText;
                    if (textView2 == null) {
                        ObjectUtils.throwUninitializedProperty("tvVerifyEmail");
                        throw null;
                    }
                    textView2.setTextColor(host.requireContext().getColor(R.color.red));
                }
                // The continue button is refreshed here and again at the end of the method; both
                // calls read the same flags.
                host.updateContinueButton();
                SignUpEmailPhoneFragment.setupVerifyEmailClick(host);
                CMTextInput cMTextInput12 = host.confirmEmailInput;
                if (cMTextInput12 == null) {
                    ObjectUtils.throwUninitializedProperty("etConfirmEmail");
                    throw null;
                }
                cMTextInput12.clearError();
            }
        } else if (this.view.getId() == R.id.et_secondary_email) {
            // Secondary email follows the primary email branch, using secondaryEmailVerifiable and
            // secondaryEmailVerified, but it is compared with the stored registration address only
            // in its confirmation branch.
            host.secondaryEmailVerifiable = text.length() > 0;
            if (!AppUtils.isValidEmail(text)) {
                host.secondaryEmailVerifiable = false;
                CMTextInput cMTextInput13 = host.secondaryEmailInput;
                if (cMTextInput13 == null) {
                    ObjectUtils.throwUninitializedProperty("etSecondaryEmail");
                    throw null;
                }
                String message = "";
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String label = labels.optString("global_error_enter_valid_email");
                    if (label != null) {
                        message = label;
                    }
                }
                cMTextInput13.showStatus(CMTextInput.ValidationState.ERROR, message, false);
            } else {
                CMTextInput cMTextInput14 = host.secondaryEmailInput;
                if (cMTextInput14 == null) {
                    ObjectUtils.throwUninitializedProperty("etSecondaryEmail");
                    throw null;
                }
                cMTextInput14.clearError();
                CMTextInput cMTextInput15 = host.secondaryEmailInput;
                if (cMTextInput15 == null) {
                    ObjectUtils.throwUninitializedProperty("etSecondaryEmail");
                    throw null;
                }
                CMTextInput cMTextInput16 = host.confirmSecondaryEmailInput;
                if (cMTextInput16 == null) {
                    ObjectUtils.throwUninitializedProperty("etConfirmSecondaryEmail");
                    throw null;
                }
                // A match with the confirmation sets secondaryEmailVerified; a mismatch clears it.
                boolean validate3 = SignUpEmailPhoneFragment.validateEmailsMatch(host, cMTextInput15, cMTextInput16);
                host.secondaryEmailVerified = validate3;
                if (validate3) {
                    SignUpEmailPhoneFragment.setupVerifySecondaryEmailClick(host);
                    CMTextInput cMTextInput17 = host.confirmSecondaryEmailInput;
                    if (cMTextInput17 == null) {
                        ObjectUtils.throwUninitializedProperty("etConfirmSecondaryEmail");
                        throw null;
                    }
                    cMTextInput17.clearError();
                }
                CMTextInput cMTextInput18 = host.emailInput;
                if (cMTextInput18 == null) {
                    ObjectUtils.throwUninitializedProperty("etEmail");
                    throw null;
                }
                CMTextInput cMTextInput19 = host.secondaryEmailInput;
                if (cMTextInput19 == null) {
                    ObjectUtils.throwUninitializedProperty("etSecondaryEmail");
                    throw null;
                }
                // Checked against the primary email: a duplicate keeps the secondary address
                // unverifiable even when it is well formed and matched.
                if (SignUpEmailPhoneFragment.isDuplicateEmail(host, cMTextInput18, cMTextInput19)) {
                    host.secondaryEmailVerifiable = false;
                } else {
                    SignUpEmailPhoneFragment.setupVerifySecondaryEmailClick(host);
                    host.secondaryEmailVerifiable = true;
                    CMTextInput cMTextInput20 = host.secondaryEmailInput;
                    if (cMTextInput20 == null) {
                        ObjectUtils.throwUninitializedProperty("etSecondaryEmail");
                        throw null;
                    }
                    cMTextInput20.clearError();
                }
            }
        } else if (this.view.getId() == R.id.et_confirm_secondary_email) {
            // Secondary confirmation works like the primary confirmation, but a changed address
            // clears landlineEntered and resets the secondary verify link.
            CMTextInput cMTextInput21 = host.secondaryEmailInput;
            if (cMTextInput21 == null) {
                ObjectUtils.throwUninitializedProperty("etSecondaryEmail");
                throw null;
            }
            CMTextInput cMTextInput22 = host.confirmSecondaryEmailInput;
            if (cMTextInput22 == null) {
                ObjectUtils.throwUninitializedProperty("etConfirmSecondaryEmail");
                throw null;
            }
            boolean validate4 = SignUpEmailPhoneFragment.validateEmailsMatch(host, cMTextInput21, cMTextInput22);
            host.secondaryEmailVerified = validate4;
            if (validate4) {
                CMTextInput cMTextInput23 = host.confirmSecondaryEmailInput;
                if (cMTextInput23 == null) {
                    ObjectUtils.throwUninitializedProperty("etConfirmSecondaryEmail");
                    throw null;
                }
                String string2 = String.valueOf(cMTextInput23.getEditText().getText());
                // The comparison uses the stored secondaryEmail from the registration's contact
                // info.
                if (!ObjectUtils.areEqual(host.getSignUpActivity().getRegistration().contactInfo.secondaryEmail, string2)) {
                    host.landlineEntered = false;
                    TextView textView3 = host.verifySecondaryEmailText;
                    if (textView3 == null) {
                        ObjectUtils.throwUninitializedProperty("tvVerifySecondaryEmail");
                        throw null;
                    }
                    String message = "";
                    JSONObject labels = StringResources.labels;
                    if (labels != null) {
                        String label = labels.optString("verify_email");
                        if (label != null) {
                            message = label;
                        }
                    }
                    textView3.setText(message);
                    TextView textView4 = host.verifySecondaryEmailText;
                    if (textView4 == null) {
                        ObjectUtils.throwUninitializedProperty("tvVerifySecondaryEmail");
                        throw null;
                    }
                    textView4.setTextColor(host.requireContext().getColor(R.color.red));
                }
                host.updateContinueButton();
                SignUpEmailPhoneFragment.setupVerifySecondaryEmailClick(host);
                CMTextInput cMTextInput24 = host.confirmSecondaryEmailInput;
                if (cMTextInput24 == null) {
                    ObjectUtils.throwUninitializedProperty("etConfirmSecondaryEmail");
                    throw null;
                }
                cMTextInput24.clearError();
            }
        } else if (this.view.getId() == R.id.et_cell_phone) {
            // The cell phone is optional. Empty text gives a false flag and a cleared error. 1 to
            // 13 characters show the phone error. 14 or more characters count as complete and set
            // the flag true. For example, "60955" has length 5, so it shows the error and leaves
            // the flag false.
            host.cellPhoneOptional = text.length() > 0;
            if (text.length() > 0 && text.length() < 14) {
                host.cellPhoneOptional = false;
                CMTextInput cMTextInput25 = host.cellPhoneInput;
                if (cMTextInput25 == null) {
                    ObjectUtils.throwUninitializedProperty("etCellPhone");
                    throw null;
                }
                String message = "";
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String label = labels.optString("global_error_valid_phone");
                    if (label != null) {
                        message = label;
                    }
                }
                cMTextInput25.showStatus(CMTextInput.ValidationState.ERROR, message, false);
            } else {
                CMTextInput cMTextInput26 = host.cellPhoneInput;
                if (cMTextInput26 == null) {
                    ObjectUtils.throwUninitializedProperty("etCellPhone");
                    throw null;
                }
                cMTextInput26.clearError();
            }
            // Runs on every change, including empty text, so the host can follow a number that was
            // cleared.
            host.updateTextMessageAuth(text);
            CMTextInput cMTextInput27 = host.cellPhoneInput;
            if (cMTextInput27 == null) {
                ObjectUtils.throwUninitializedProperty("etCellPhone");
                throw null;
            }
            // The phone format is reapplied after validation, so the length check above sees the
            // text as it came in with this change.
            host.phoneNumberFormat(cMTextInput27);
        } else if (this.view.getId() == R.id.et_landline) {
            // The landline uses the same length rule as the cell phone, setting landlineOptional,
            // but it has no text-message step.
            host.landlineOptional = text.length() > 0;
            if (text.length() > 0 && text.length() < 14) {
                host.landlineOptional = false;
                CMTextInput cMTextInput28 = host.landlineInput;
                if (cMTextInput28 == null) {
                    ObjectUtils.throwUninitializedProperty("etLandline");
                    throw null;
                }
                String message = "";
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String label = labels.optString("global_error_valid_phone");
                    if (label != null) {
                        message = label;
                    }
                }
                cMTextInput28.showStatus(CMTextInput.ValidationState.ERROR, message, false);
            } else {
                CMTextInput cMTextInput29 = host.landlineInput;
                if (cMTextInput29 == null) {
                    ObjectUtils.throwUninitializedProperty("etLandline");
                    throw null;
                }
                cMTextInput29.clearError();
            }
            CMTextInput cMTextInput30 = host.landlineInput;
            if (cMTextInput30 == null) {
                ObjectUtils.throwUninitializedProperty("etLandline");
                throw null;
            }
            host.phoneNumberFormat(cMTextInput30);
        }
        // Reached after every branch, and also when the id matches none, so the continue button
        // reflects the flags just written.
        host.updateContinueButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only rejects a null sequence; all the work happens in afterTextChanged.
        charSequence.getClass();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Likewise only a null check; the flags are updated once the edit is complete, in
        // afterTextChanged.
        charSequence.getClass();
    }
}
