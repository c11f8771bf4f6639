/*
 * Checks the year text after each edit against a lower bound of 1935 and an upper bound of the
 * next calendar year. An out-of-range year shows a configured error message on the year field, and
 * any other text clears the error.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Validates the model year field. It sets fragment.yearEntered and refreshes the save button on
 * every change.
 */
public final class YearTextWatcher implements TextWatcher {
    public final AddVehicleFragment.VehicleInfoFragment fragment;

    public YearTextWatcher(AddVehicleFragment.VehicleInfoFragment f) {
        this.fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String str = String.valueOf(s);
        // Non-empty text counts as entered unless a range check below resets the flag; empty text
        // leaves it false and clears the error.
        fragment.yearEntered = str.length() > 0;
        // Example: if the current year is Y, Y+1 passes and Y+2 shows the next-year error; 1935
        // itself passes the lower check.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The text must parse as an int, because Integer.parseInt throws NumberFormatException for
        // anything else.
        if (str.length() > 0 && Integer.parseInt(str) < 1935) {
            fragment.yearEntered = false;
            JSONObject config = StringResources.config;
            String errorMsg = "";
            if (config != null) {
                errorMsg = config.optString("vehicle_error_year_less_than_1960");
                if (errorMsg == null) {
                    errorMsg = "";
                }
            }
            CMTextInput textInput = fragment.yearField;
            // yearField may be null; the flag is still updated and the save button still
            // refreshed.
            if (textInput != null) {
                textInput.showStatus(CMTextInput.ValidationState.ERROR, errorMsg, false);
            }
        } else if (str.length() > 0 && Integer.parseInt(str) > (currentYear + 1)) {
            fragment.yearEntered = false;
            JSONObject config = StringResources.config;
            String errorMsg = "";
            if (config != null) {
                errorMsg = config.optString("vehicle_error_year_greater_than_next_year");
                if (errorMsg == null) {
                    errorMsg = "";
                }
            }
            CMTextInput textInput = fragment.yearField;
            if (textInput != null) {
                textInput.showStatus(CMTextInput.ValidationState.ERROR, errorMsg, false);
            }
        } else {
            CMTextInput textInput = fragment.yearField;
            if (textInput != null) {
                textInput.clearError();
            }
        }
        fragment.updateSaveButton();
    }
}
