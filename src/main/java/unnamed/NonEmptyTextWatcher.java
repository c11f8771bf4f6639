/*
 * Tracks whether the license plate field has text: after each edit it sets plateNumberFilled and
 * asks the fragment to refresh its continue button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class NonEmptyTextWatcher implements TextWatcher {
    public final AddVehicleFragment.LicensePlateFragment fragment;

    public NonEmptyTextWatcher(AddVehicleFragment.LicensePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.fragment.plateNumberFilled = String.valueOf(s).length() > 0;
        // The flag is written first so the button refresh sees the new value.
        this.fragment.updateContinueButton();
    }
}
