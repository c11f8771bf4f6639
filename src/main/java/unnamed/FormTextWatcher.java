/*
 * Validates a service request form as the user types. One watcher is attached per input view, and
 * afterTextChanged chooses its handling by the view's id. It writes fill flags and pending values
 * into the shared ServiceRequestFragment, updates error states on its email inputs, and calls
 * updateSubmitButton unless a needed input field is null. For guest users, the email and
 * retype-email fields must match ignoring case; a mismatch marks retype as unfilled and shows the
 * localized mismatch message. The watcher keeps no state beyond the fragment and view it was built
 * with.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

import org.json.JSONObject;

public final class FormTextWatcher implements TextWatcher {

    public final ServiceRequestFragment fragment;
    public final View view;

    /**
     * view.getClass() throws NullPointerException for a null view before any field is set.
     */
    public FormTextWatcher(ServiceRequestFragment serviceRequestFragment, View view) {
        view.getClass();
        this.fragment = serviceRequestFragment;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        s.getClass();
        String obj = s.toString();
        ServiceRequestFragment serviceRequestFragment = this.fragment;
        // The view id selects which form field changed; ids not listed below only trigger
        // updateSubmitButton.
        int id = this.view.getId();
        // Each id writes the flag/value pair coded here; for example, et_first_name sets
        // firstNameFilled and pendingValue.
        if (id == R.id.et_first_name) {
            serviceRequestFragment.firstNameFilled = obj.length() > 0;
            serviceRequestFragment.setPendingValue(obj);
        } else if (id == R.id.et_last_name) {
            serviceRequestFragment.lastNameFilled = obj.length() > 0;
            serviceRequestFragment.setPendingName(obj);
        } else if (id == R.id.et_email) {
            // emailFilled is first set from non-emptiness, then overwritten with false below if
            // the text is not a valid address.
            serviceRequestFragment.setEmailFilled(obj.length() > 0);
            serviceRequestFragment.setPendingLabel(obj);
            // For a valid email, its error is cleared, and for guests it is then compared against
            // the retype field.
            if (AppUtils.isValidEmail(obj)) {
                CMTextInput cMTextInput = serviceRequestFragment.etEmail;
                if (cMTextInput == null) {
                    // When the field is null, reportMissingView or the throw null after it ends
                    // the callback with an exception.
                    ObjectUtils.reportMissingView("etEmail");
                    throw null;
                }
                cMTextInput.clearError();
                if (serviceRequestFragment.isGuestUser()) {
                    CMTextInput cMTextInput2 = serviceRequestFragment.etEmail;
                    if (cMTextInput2 == null) {
                        ObjectUtils.reportMissingView("etEmail");
                        throw null;
                    }
                    String valueOf = String.valueOf(cMTextInput2.getText());
                    CMTextInput cMTextInput3 = serviceRequestFragment.etReTypeEmail;
                    if (cMTextInput3 == null) {
                        ObjectUtils.reportMissingView("etReTypeEmail");
                        throw null;
                    }
                    if (!valueOf.equalsIgnoreCase(String.valueOf(cMTextInput3.getText()))) {
                        serviceRequestFragment.setRetypeEmailFilled(false);
                        String r5 = null;
                        // Message text comes from the global jsonStrings table. A null table gives
                        // an empty message, and optString itself returns an empty string for a
                        // missing key.
                        JSONObject jSONObject = StringResources.jsonStrings;
                        if (jSONObject != null) {
                            r5 = jSONObject.optString("global_emails_do_not_match");
                        }
                        if (r5 == null) {
                            r5 = "";
                        }
                        CMTextInput cMTextInput4 = serviceRequestFragment.etReTypeEmail;
                        if (cMTextInput4 == null) {
                            ObjectUtils.reportMissingView("etReTypeEmail");
                            throw null;
                        }
                        // Shown with focus here, unlike the plain showStatus used when the retype
                        // field itself is edited.
                        cMTextInput4.showStatusWithFocus(CMTextInput.ValidationState.ERROR, r5, false, false);
                        serviceRequestFragment.updateSubmitButton();
                        return;
                    }
                }
                // Reached when the email is valid and the user is either not a guest or the fields
                // match. For non-guests, this marks retype as filled whatever it contains.
                CMTextInput cMTextInput5 = serviceRequestFragment.etReTypeEmail;
                if (cMTextInput5 == null) {
                    ObjectUtils.reportMissingView("etReTypeEmail");
                    throw null;
                }
                cMTextInput5.clearError();
                serviceRequestFragment.setRetypeEmailFilled(true);
            } else {
                // For an invalid email, email is marked unfilled and the invalid-address message
                // is shown on the email field; the retype field is left as it is.
                serviceRequestFragment.setEmailFilled(false);
                CMTextInput cMTextInput6 = serviceRequestFragment.etEmail;
                if (cMTextInput6 == null) {
                    ObjectUtils.reportMissingView("etEmail");
                    throw null;
                }
                CMTextInput.ValidationState validationState = CMTextInput.ValidationState.ERROR;
                String r3 = null;
                JSONObject jSONObject2 = StringResources.jsonStrings;
                if (jSONObject2 != null) {
                    r3 = jSONObject2.optString("global_error_enter_valid_email");
                }
                if (r3 == null) {
                    r3 = "";
                }
                cMTextInput6.showStatus(validationState, r3, false);
            }
        } else if (id == R.id.et_retype_email) {
            // The retype flag follows non-emptiness, except for guests whose two fields differ,
            // where it is reset to false below.
            serviceRequestFragment.setRetypeEmailFilled(obj.length() > 0);
            if (serviceRequestFragment.isGuestUser()) {
                CMTextInput cMTextInput7 = serviceRequestFragment.etEmail;
                if (cMTextInput7 == null) {
                    ObjectUtils.reportMissingView("etEmail");
                    throw null;
                }
                String valueOf2 = String.valueOf(cMTextInput7.getText());
                CMTextInput cMTextInput8 = serviceRequestFragment.etReTypeEmail;
                if (cMTextInput8 == null) {
                    ObjectUtils.reportMissingView("etReTypeEmail");
                    throw null;
                }
                if (!valueOf2.equalsIgnoreCase(String.valueOf(cMTextInput8.getText()))) {
                    serviceRequestFragment.setRetypeEmailFilled(false);
                    String r5 = null;
                    JSONObject jSONObject3 = StringResources.jsonStrings;
                    if (jSONObject3 != null) {
                        r5 = jSONObject3.optString("global_emails_do_not_match");
                    }
                    if (r5 == null) {
                        r5 = "";
                    }
                    CMTextInput cMTextInput9 = serviceRequestFragment.etReTypeEmail;
                    if (cMTextInput9 == null) {
                        ObjectUtils.reportMissingView("etReTypeEmail");
                        throw null;
                    }
                    cMTextInput9.showStatus(CMTextInput.ValidationState.ERROR, r5, false);
                    serviceRequestFragment.updateSubmitButton();
                    return;
                }
            }
            // Clears the retype error when the fields match or the user is not a guest; the retype
            // flag set above stays as it is.
            CMTextInput cMTextInput10 = serviceRequestFragment.etReTypeEmail;
            if (cMTextInput10 == null) {
                ObjectUtils.reportMissingView("etReTypeEmail");
                throw null;
            }
            cMTextInput10.clearError();
        } else if (id == R.id.et_cell_phone) {
            // The cell phone field only stores the pending text; no validation is done here.
            serviceRequestFragment.setPendingText(obj);
        }
        serviceRequestFragment.updateSubmitButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        charSequence.getClass();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        charSequence.getClass();
    }
}
