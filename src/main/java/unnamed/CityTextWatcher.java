/*
 * Validates the city field of the profile editing screen as the user types and writes the result
 * into the host fragment's flags. Each text change clears the host's first-bind flag and marks the
 * city valid only when the text is non-empty. It then shows or clears the error on the city input
 * and finally asks the host to refresh the save button, so the button sees the updated flag.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;

import org.json.JSONObject;

public final class CityTextWatcher implements TextWatcher {

    public final EditProfileFragment host;

    public CityTextWatcher(EditProfileFragment host) {
        this.host = host;
    }
    @Override
    public final void afterTextChanged(Editable inputText) {
        // The getClass() calls here only force a NullPointerException on null input; these two
        // callbacks do nothing else.
        inputText.getClass();

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        s.getClass();

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String str;
        s.getClass();
        this.host.isFirstBind = false;
        // Empty text is the only invalid case, so a single space counts as valid.
        if (s.toString().length() == 0) {
            this.host.isCityValid = false;
            // Missing labels or a missing key give an empty error message rather than none.
            JSONObject jSONObject = StringResources.labels;
            if (jSONObject != null) {
                str = jSONObject.optString("global_error_city");
                if (str == null) {
                    str = "";
                }
            } else {
                str = "";
            }
            CMTextInput cMTextInput = this.host.cityInput;
            if (cMTextInput != null) {
                cMTextInput.showStatus(CMTextInput.ValidationState.ERROR, str, false);
            }
        } else {
            this.host.isCityValid = true;
            CMTextInput cMTextInput2 = this.host.cityInput;
            if (cMTextInput2 != null) {
                cMTextInput2.clearError();
            }
        }
        // Runs after the flag is set in both branches, so the button reflects the latest text.
        this.host.updateSaveButtonState();
    }
}
