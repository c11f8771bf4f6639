package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

/**
 * Checks the billing zip code of the checkout screen on every keystroke: a Canadian postal code
 * when the profile's country is "CAN", else a US zip code. It keeps the owner's zipCleared flag,
 * the field error and the Pay Now button in step.
 */
public final class ZipTextWatcher implements TextWatcher {
    public final CreditCardCheckoutFragment owner;
    public final ProfileModel.PresentationModel profile;

    public ZipTextWatcher(CreditCardCheckoutFragment owner, ProfileModel.PresentationModel profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String zip = s.toString();
        boolean canada = profile != null && "CAN".equals(profile.getCountry());
        owner.zipCleared = canada ? AppUtils.isValidCanadianPostalCode(zip) : AppUtils.isValidUsZipCode(zip);
        CMTextInput zipInput = owner.zipInput;
        if (zipInput != null) {
            if (owner.zipCleared) {
                zipInput.clearError();
            } else {
                zipInput.showStatus(CMTextInput.ValidationState.ERROR, StringResources.getString("global_error_enter_valid_zipcode"), false);
            }
        }
        owner.updatePayButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
