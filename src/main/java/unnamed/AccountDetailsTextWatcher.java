/*
 * Keeps the account-details form's validity flags in step with typed text. One watcher instance is
 * bound to one input view and branches on that view's id on every edit. Each required field turns
 * non-empty text into a flag on the shared fragment. Edits to any address field clear the
 * fragment's addressVerified flag. The zip field also gets country-specific checking with an
 * inline error. Every edit ends with the fragment recomputing its continue button from those
 * shared flags.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

import org.json.JSONObject;

public final class AccountDetailsTextWatcher implements TextWatcher {
    public final AccountDetailsFragment fragment;
    public final View view;

    public AccountDetailsTextWatcher(AccountDetailsFragment accountDetailsFragment, View view) {
        // getClass() is a null check, so constructing a watcher for a null view throws
        // NullPointerException at once rather than on the first edit.
        view.getClass();
        this.fragment = accountDetailsFragment;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        editable.getClass();
        String valueOf = String.valueOf(editable);
        int id = this.view.getId();
        // z starts true and each required branch drops it to false only for empty text, so a
        // single space still counts as filled in.
        boolean z = true;
        AccountDetailsFragment accountDetailsFragment = this.fragment;
        if (id == R.id.et_first_name) {
            if (valueOf.length() <= 0) {
                z = false;
            }
            accountDetailsFragment.isTitleValid = z;
        } else if (id == R.id.et_last_name) {
            if (valueOf.length() <= 0) {
                z = false;
            }
            accountDetailsFragment.isSuffixValid = z;
        } else if (id == R.id.et_address_line_1) {
            if (valueOf.length() <= 0) {
                z = false;
            }
            accountDetailsFragment.isFirstNameValid = z;
            accountDetailsFragment.addressVerified = false;
        } else if (id == R.id.et_address_line_2) {
            accountDetailsFragment.addressVerified = false;
        } else if (id == R.id.et_zipcode) {
            if (valueOf.length() <= 0) {
                z = false;
            }
            accountDetailsFragment.isZipValid = z;
            CMDropDownView ddCountry = accountDetailsFragment.countryDropDown;
            if (ddCountry == null) {
                ObjectUtils.throwUninitialized("ddCountry");
                throw null;
            }
            boolean invalidZip;
            // Only "CAN" and "USA" get format checks; for any other selected country a non-empty
            // zip is accepted as is.
            if (StringUtils.areEqual(ddCountry.getSelectedValue(), "CAN", false) && !AppUtils.isValidCanadianPostalCode(valueOf)) {
                invalidZip = true;
            } else {
                CMDropDownView ddCountry2 = accountDetailsFragment.countryDropDown;
                if (ddCountry2 == null) {
                    ObjectUtils.throwUninitialized("ddCountry");
                    throw null;
                }
                invalidZip = StringUtils.areEqual(ddCountry2.getSelectedValue(), "USA", false) && !AppUtils.isValidZipCode(valueOf);
            }
            if (invalidZip) {
                JSONObject jSONObject = StringResources.localizedStrings;
                // A missing string table or key falls back to an empty message, so the field is
                // still flagged as an error but without text.
                String optString = jSONObject != null ? jSONObject.optString("global_error_enter_valid_zipcode") : null;
                if (optString == null) {
                    optString = "";
                }
                CMTextInput zipInput = accountDetailsFragment.zipCodeInput;
                if (zipInput != null) {
                    zipInput.showStatus(CMTextInput.ValidationState.ERROR, optString, false);
                    // isZipValid is forced false here even though the length check above may have
                    // set it true; the else branch only clears the error and keeps the
                    // length-based value.
                    accountDetailsFragment.isZipValid = false;
                } else {
                    ObjectUtils.throwUninitialized("etZipCode");
                    throw null;
                }
            } else {
                CMTextInput zipInput2 = accountDetailsFragment.zipCodeInput;
                if (zipInput2 != null) {
                    zipInput2.clearError();
                } else {
                    ObjectUtils.throwUninitialized("etZipCode");
                    throw null;
                }
            }
            accountDetailsFragment.addressVerified = false;
        } else if (id == R.id.et_zipcode_plus) {
            accountDetailsFragment.addressVerified = false;
        } else if (id == R.id.et_city) {
            if (valueOf.length() <= 0) {
                z = false;
            }
            accountDetailsFragment.isLastNameValid = z;
            accountDetailsFragment.addressVerified = false;
        }
        // Runs for every id, including ids no branch matches, so the button state always reflects
        // the latest flags.
        accountDetailsFragment.updateContinueButton();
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
