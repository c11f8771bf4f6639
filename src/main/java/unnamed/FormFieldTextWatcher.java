/*
 * Validates one field of an address and contact form as the user types, choosing the rule from the
 * id of the view it was attached to. Results go into flags on the shared AddressFormHolder and
 * into error states on its CMTextInput fields. Messages come from StringResources.messages, and an
 * empty message is used when the table or key is missing. Whatever field changed,
 * updateContinueButton runs last so the button reflects the new flags.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMViewPager;

import java.security.KeyStore;

import org.json.JSONObject;

public final class FormFieldTextWatcher implements TextWatcher {

	public final PaymentMethodFragment.AddressFormHolder state;
	public final View view;

	public FormFieldTextWatcher(PaymentMethodFragment.AddressFormHolder state, View view) {
		this.state = state;
		this.view = view;
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	/**
	 * Each branch judges only the text just typed. Flags for other fields stay as they were, and a
	 * view whose id is not listed changes no flag.
	 */
	@Override
	public final void afterTextChanged(Editable editable) {
		String value = editable.toString();
		int id = view.getId();
		PaymentMethodFragment.AddressFormHolder addressFormHolder = state;
		if (id == R.id.et_firstName) {
			// Any non-empty text counts as valid; nothing is trimmed, so a single space passes.
			addressFormHolder.isFirstNameValid = value.length() > 0;
		} else if (id == R.id.et_lastName) {
			// For the last-name field, the non-empty result is stored in isEmailValid.
			addressFormHolder.isEmailValid = value.length() > 0;
		} else if (id == R.id.et_address_line_1) {
			addressFormHolder.isAddressValid = value.length() > 0;
		} else if (id == R.id.et_address_line_2) {
			// Do nothing
		} else if (id == R.id.et_city) {
			addressFormHolder.isCityValid = value.length() > 0;
		} else if (id == R.id.et_zipcode) {
			// isLoaded first records whether the text is non-empty. It is then cleared if the
			// selected country is CAN or USA and the code fails that country's check. For example,
			// with USA selected and a code that fails isValidZipCode, the flag ends false and an
			// error shows even though the text is non-empty.
			addressFormHolder.isLoaded = value.length() > 0;
			CMDropDownView country = addressFormHolder.countryDropDown;
			if (StringUtils.textEquals(country != null ? country.getSelectedValue() : null, "CAN", false) && !AppUtils.isValidCanadianPostalCode(value)) {
				addressFormHolder.isLoaded = false;
				JSONObject strings = StringResources.messages;
				String optString = strings != null ? strings.optString("global_error_enter_valid_zipcode") : null;
				String message = optString != null ? optString : "";
				// Zip-code errors are shown on the holder's emailInput field.
				CMTextInput zipInput = addressFormHolder.emailInput;
				if (zipInput != null) {
					zipInput.showStatus(CMTextInput.ValidationState.ERROR, message, false);
				}
			} else {
				CMDropDownView selectedCountry = addressFormHolder.countryDropDown;
				if (StringUtils.textEquals(selectedCountry != null ? selectedCountry.getSelectedValue() : null, "USA", false) && !AppUtils.isValidZipCode(value)) {
					addressFormHolder.isLoaded = false;
					JSONObject strings = StringResources.messages;
					String optString = strings != null ? strings.optString("global_error_enter_valid_zipcode") : null;
					String message = optString != null ? optString : "";
					CMTextInput zipInput = addressFormHolder.emailInput;
					if (zipInput != null) {
						zipInput.showStatus(CMTextInput.ValidationState.ERROR, message, false);
					}
				} else {
					// Any other country, or a code that passes its check, clears the error.
					CMTextInput zipInput = addressFormHolder.emailInput;
					if (zipInput != null) {
						zipInput.clearError();
					}
				}
			}
		} else if (id == R.id.et_email) {
			// The raw typed text goes to the static emailAddress, while savedEmail is read back
			// from emailInput2's edit text and may be null.
			PaymentMethodFragment.emailAddress = value;
			CMTextInput emailInput = addressFormHolder.emailInput2;
			com.google.android.material.textfield.TextInputEditText editText;
			Editable text;
			String savedEmail = (emailInput == null || (editText = emailInput.getEditText()) == null || (text = editText.getText()) == null) ? null : text.toString();
			PaymentMethodFragment.savedEmail = savedEmail;
			KeyStore keyStore = AppUtils.keyStore;
			// An error is shown only when the stored text is non-empty and the typed value fails
			// isValidEmail; an empty field clears the error rather than flagging it.
			if (!AppUtils.isNullOrEmpty(savedEmail) && !AppUtils.isValidEmail(value)) {
				CMTextInput errorInput = addressFormHolder.emailInput2;
				if (errorInput != null) {
					CMTextInput.ValidationState validationState = CMTextInput.ValidationState.ERROR;
					JSONObject strings = StringResources.messages;
					String message = strings != null ? strings.optString("global_error_enter_valid_email") : null;
					if (message == null) {
						message = "";
					}
					errorInput.showStatus(validationState, message, false);
				}
			} else {
				CMTextInput errorInput = addressFormHolder.emailInput2;
				if (errorInput != null) {
					errorInput.clearError();
				}
			}
		} else if (id == R.id.et_primary_phone) {
			CMViewPager viewPager = PaymentMethodFragment.viewPager;
			// Length alone decides: 1 to 13 characters shows an error, while empty text or 14 or
			// more clears it. For example, 13 characters is flagged and 14 passes.
			if (value.length() <= 0 || value.length() >= 14) {
				CMTextInput phoneInput = addressFormHolder.cellPhoneInput;
				if (phoneInput != null) {
					phoneInput.clearError();
				}
			} else {
				CMTextInput phoneInput = addressFormHolder.cellPhoneInput;
				if (phoneInput != null) {
					CMTextInput.ValidationState validationState = CMTextInput.ValidationState.ERROR;
					JSONObject strings = StringResources.messages;
					String message = strings != null ? strings.optString("global_error_valid_phone") : null;
					phoneInput.showStatus(validationState, message != null ? message : "", false);
				}
			}
			// Formatting runs after validation whatever the outcome.
			addressFormHolder.phoneNumberFormat(addressFormHolder.cellPhoneInput);
		} else if (id == R.id.et_secondary_phone) {
			CMViewPager viewPager = PaymentMethodFragment.viewPager;
			if (value.length() <= 0 || value.length() >= 14) {
				// The secondary phone applies the same length rule but reports through
				// confirmAccountInput.
				CMTextInput phoneInput = addressFormHolder.confirmAccountInput;
				if (phoneInput != null) {
					phoneInput.clearError();
				}
			} else {
				CMTextInput phoneInput = addressFormHolder.confirmAccountInput;
				if (phoneInput != null) {
					CMTextInput.ValidationState validationState = CMTextInput.ValidationState.ERROR;
					JSONObject strings = StringResources.messages;
					String message = strings != null ? strings.optString("global_error_valid_phone") : null;
					phoneInput.showStatus(validationState, message != null ? message : "", false);
				}
			}
			addressFormHolder.phoneNumberFormat(addressFormHolder.confirmAccountInput);
		}
		addressFormHolder.updateContinueButton();
	}
}
