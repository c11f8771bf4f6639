/*
 * Runs after each edit to one field of AddEditPaymentMethodFragment, sets the owner's validity
 * flag chosen by the watched view's id, then asks the owner to refresh its save button. Most
 * fields count as valid once non-empty, the CVV needs a minimum length set by the card type, and
 * the zip code is checked against the selected country. Edits to address lines, zip code or city
 * also reset addressValidated.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

public final class FormFieldWatcher implements TextWatcher {
    public final View view;

    public final AddEditPaymentMethodFragment owner;

    public FormFieldWatcher(AddEditPaymentMethodFragment owner, View v) {
        this.owner = owner;
        this.view = v;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        // Ids are tested one at a time; an unlisted id changes no flag but still reaches
        // updateSaveButton.
        if (this.view.getId() == R.id.et_card_number_encrypted) {
            owner.cardNumberEntered = str.length() > 0;
        } else if (this.view.getId() == R.id.et_first_name) {
            owner.firstNameValid = str.length() > 0;
        } else if (this.view.getId() == R.id.et_last_name) {
            owner.lastNameValid = str.length() > 0;
        } else if (this.view.getId() == R.id.et_address_line_1) {
            owner.cvvValid = str.length() > 0;
            owner.addressValidated = false;
        } else if (this.view.getId() == R.id.et_cvv) {
            // AMEX cards need four CVV digits, all others three
            owner.setCvvCleared(str.length() >= (owner.getDdCardType() != null && "AMEX".equalsIgnoreCase(owner.getDdCardType().getSelectedValue()) ? 4 : 3));
        } else if (this.view.getId() == R.id.et_address_line_2) {
            owner.addressValidated = false;
        } else if (this.view.getId() == R.id.et_zipcode) {
            owner.countryValid = str.length() > 0;
            owner.addressValidated = false;

            // A null ddCountry or etZipCode goes to throwUninitialized with the field's name, and
            // the throw null keeps the path from continuing.
            if (owner.ddCountry == null) {
                ObjectUtils.throwUninitialized("ddCountry");
                throw null;
            } else {
                // Text passes when the country is neither CAN nor USA, or when it matches that
                // country's format; for example, CAN with text that isValidCanadianPostalCode
                // rejects skips both inner branches and reaches the error path.
                if (!StringUtils.textEquals(owner.ddCountry.getSelectedValue(), "CAN", false) || AppUtils.isValidCanadianPostalCode(str)) {
                    if (owner.ddCountry == null) {
                        ObjectUtils.throwUninitialized("ddCountry");
                        throw null;
                    } else if (!StringUtils.textEquals(owner.ddCountry.getSelectedValue(), "USA", false) || AppUtils.isValidUsZipCode(str)) {
                        if (owner.etZipCode == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        owner.etZipCode.clearError();
                        owner.updateSaveButton();
                        // Returning here skips the final updateSaveButton, so a valid zip
                        // refreshes the button exactly once.
                        return;
                    }
                }
                // A missing strings table or key gives an empty message rather than null.
                String string = StringResources.strings != null ? StringResources.strings.optString("global_error_enter_valid_zipcode") : null;
                if (string == null) {
                    string = "";
                }

                if (owner.etZipCode == null) {
                    ObjectUtils.throwUninitialized("etZipCode");
                    throw null;
                }
                owner.etZipCode.showStatus(CMTextInput.ValidationState.ERROR, string, false);
                // Overrides the non-empty result set above, so a badly formatted zip leaves
                // countryValid false for the final refresh.
                owner.countryValid = false;
            }
        } else if (this.view.getId() == R.id.et_city) {
            owner.zipCodeValid = str.length() > 0;
            owner.addressValidated = false;
        }

        owner.updateSaveButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
