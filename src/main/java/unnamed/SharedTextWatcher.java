/*
 * One TextWatcher shared by several screens, where mode selects both the owner type and the
 * reaction. afterTextChanged acts on modes 0 and 2: the vehicle plate flag and the close-account
 * flag, each followed by a button refresh. onTextChanged handles search icons for mode 1, PIN and
 * confirm-PIN checks for 3, six-character code checks for 4 and service request input for 5. Modes
 * other than 0 to 5 get the two-factor code check. The owner must have the type its mode casts to,
 * or a ClassCastException follows.
 */
package unnamed;

import com.rentatro.njezpass.presentation.utils.customview.CMPinEditText;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.apollo.ui.CMSearchView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.Arrays;

import org.json.JSONObject;

public final class SharedTextWatcher
implements TextWatcher {
    /**
     * Each mode is acted on in only one of the two callbacks; the other callback skips it.
     */
    public final int mode;
    public final Object owner;

    public SharedTextWatcher(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void stubAfterEditable(Editable editable) {}

    private final void stubBeforeEditable(Editable editable) {}

    private final void stubOnTextA(int i, int i1, int i2, CharSequence sequence) {}

    private final void stubOnTextB(int i, int i1, int i2, CharSequence sequence) {}

    private final void stubOnTextC(int i, int i1, int i2, CharSequence sequence) {}

    private final void stubOnTextD(int i, int i1, int i2, CharSequence sequence) {}

    private final void stubOnTextE(int i, int i1, int i2, CharSequence sequence) {}

    private final void stubOnTextF(int i, int i1, int i2, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                // A null editable becomes the text "null" here, so it counts as filled.
                String text = String.valueOf(editable);
                AddEditVehicleFragment fragment = (AddEditVehicleFragment) owner;
                fragment.plateReady = text.length() > 0;
                fragment.updateSubmitButton();
                return;
            }
            case 1:
                break;
            case 2: {
                CloseAccountFragment fragment = (CloseAccountFragment) owner;
                // Any non-empty text sets the flag, null or empty text clears it, and then the
                // close button state is recomputed.
                if (editable != null && editable.length() > 0) {
                    editable.toString();
                    fragment.hasOpenViolations = true;
                } else {
                    fragment.hasOpenViolations = false;
                }
                fragment.updateCloseButtonState();
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Nothing to do before the text changes
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        int mode = this.mode;
        // Empty text fallback for labels missing from StringResources.
        String text = "";
        // Starts false, so mode 4 and the default branch enable their buttons only after their own
        // checks pass.
        boolean valid = false;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                break;
            case 1: {
                // Show the clear icon only while there is search text
                int length = String.valueOf(sequence).length();
                CMSearchView view = (CMSearchView) owner;
                if (length > 0) {
                    Drawable clearIcon = view.clearIcon;
                    // With text, the clear icon goes on the right of the field, with the view's
                    // drawable padding; without text, only the search icon stays.
                    view.setCompoundDrawablesWithIntrinsicBounds(view.searchIcon, null, clearIcon, null);
                    view.setCompoundDrawablePadding((int) view.drawablePadding);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(view.searchIcon, null, null, null);
                }
                // The listener, if set, receives each change as a string.
                SearchTextListener listener = view.searchTextChangeListener;
                if (listener != null) {
                    listener.onSearchTextChanged(String.valueOf(sequence));
                }
                break;
            }
            case 2:
                return;
            case 3: {
                FourDigitPinFragment fragment = (FourDigitPinFragment) owner;
                String pin = String.valueOf(fragment.getFourDigitPin().getText());
                String confirmPin = String.valueOf(fragment.getConfirmFourDigitPin().getText());
                // The PIN counts as complete only at exactly pinLength characters; the confirm
                // field is compared with it ignoring case.
                boolean pinComplete = pin.length() == FourDigitPinFragment.pinLength;
                boolean pinsMatch = confirmPin.equalsIgnoreCase(pin);
                if (pinComplete) {
                    fragment.getFourDigitPin().clearError();
                } else {
                    JSONObject labels = StringResources.labels;
                    String template;
                    if (labels == null || (template = labels.optString("global_pin_must_be_4_digits")) == null) {
                        template = "";
                    }
                    // The label template is formatted with pinLength as its single argument.
                    String message = String.format(template, Arrays.copyOf(new Object[]{Integer.valueOf(FourDigitPinFragment.pinLength)}, 1));
                    fragment.getFourDigitPin().showStatus(CMTextInput.ValidationState.ERROR, message, false);
                }
                // Example: PIN "12" is incomplete, so it shows the length error, the confirm
                // field's error is cleared, and Save is disabled. A complete PIN with an empty
                // confirm field shows no confirm error yet, but Save stays disabled until the two
                // match.
                if (pinComplete) {
                    if (pinsMatch) {
                        fragment.getConfirmFourDigitPin().clearError();
                    } else if (confirmPin.length() > 0) {
                        JSONObject labels = StringResources.labels;
                        if (labels != null) {
                            String template = labels.optString("global_pins_do_not_match");
                            if (template != null) {
                                text = template;
                            }
                        }
                        String message = String.format(text, Arrays.copyOf(new Object[]{Integer.valueOf(FourDigitPinFragment.pinLength)}, 1));
                        fragment.getConfirmFourDigitPin().showStatus(CMTextInput.ValidationState.ERROR, message, false);
                    }
                } else {
                    fragment.getConfirmFourDigitPin().clearError();
                }
                // Save is enabled only when the PIN is complete and both fields agree; a missing
                // button reports an uninitialized property.
                if (pinComplete && pinsMatch) {
                    CMButton btnSave = fragment.btnSave;
                    if (btnSave == null) {
                        ObjectUtils.throwUninitializedProperty("btnSave");
                        throw null;
                    }
                    btnSave.enable();
                } else {
                    CMButton btnSave = fragment.btnSave;
                    if (btnSave == null) {
                        ObjectUtils.throwUninitializedProperty("btnSave");
                        throw null;
                    }
                    btnSave.disable();
                }
                return;
            }
            case 4: {
                VerifyOtpFragment fragment = (VerifyOtpFragment) owner;
                CMPinEditText pinView = fragment.pinView;
                // These views are late-initialized, and reading one before it is assigned reports
                // an uninitialized property.
                if (pinView == null) {
                    ObjectUtils.throwUninitializedProperty("pinView");
                    throw null;
                }
                // Surrounding whitespace is trimmed before counting, so "12345 " has length 5 and
                // still shows the error.
                int length = StringSearchUtils.trim(String.valueOf(pinView.getText())).toString().length();
                CMTextView errorMessage = fragment.errorText;
                // Fewer than six characters puts the label in the error text and disables Verify;
                // six or more hides and empties the error and enables Verify.
                if (length < 6) {
                    if (errorMessage == null) {
                        ObjectUtils.throwUninitializedProperty("errorMessage");
                        throw null;
                    }
                    JSONObject labels = StringResources.labels;
                    if (labels != null) {
                        String message = labels.optString("security_code_must_be_six_characters");
                        if (message != null) {
                            text = message;
                        }
                    }
                    errorMessage.setText(text);
                    View errorView = fragment.errorText;
                    if (errorView == null) {
                        ObjectUtils.throwUninitializedProperty("errorMessage");
                        throw null;
                    }
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    if (errorMessage == null) {
                        ObjectUtils.throwUninitializedProperty("errorMessage");
                        throw null;
                    }
                    errorMessage.setVisibility(View.GONE);
                    TextView errorText = fragment.errorText;
                    if (errorText == null) {
                        ObjectUtils.throwUninitializedProperty("errorMessage");
                        throw null;
                    }
                    errorText.setText("");
                    valid = true;
                }
                CMButton btnVerify = fragment.btnVerify;
                if (valid) {
                    if (btnVerify == null) {
                        ObjectUtils.throwUninitializedProperty("btnVerify");
                        throw null;
                    }
                    btnVerify.enable();
                } else {
                    if (btnVerify == null) {
                        ObjectUtils.throwUninitializedProperty("btnVerify");
                        throw null;
                    }
                    btnVerify.disable();
                }
                return;
            }
            case 5: {
                ServiceRequestFragment fragment = (ServiceRequestFragment) owner;
                // sequence must be non-null here. The filled flag follows its length and the text
                // is stored as the pending number, both before the submit button refreshes.
                fragment.setEmailFilled(sequence.length() > 0);
                fragment.setPendingSrNumber(sequence.toString());
                fragment.updateSubmitButton();
                return;
            }
            default: {
                TwoFactorVerificationCodeFragment fragment = (TwoFactorVerificationCodeFragment) owner;
                // Any typed character enables submit, and the flag is stored on the fragment even
                // when the button is absent.
                if (sequence.length() > 0) {
                    valid = true;
                }
                fragment.isSubmitEnabled = valid;
                CMButton submitButton = fragment.continueButton;
                if (valid) {
                    if (submitButton != null) {
                        submitButton.enable();
                    }
                } else if (submitButton != null) {
                    submitButton.disable();
                }
                return;
            }
        }
    }
}
