/*
 * Applies an address-validation result to the account details screen when the user confirms the
 * dialog. The listener keeps the fragment and the response from construction. On click it first
 * copies every field of the response's output into the view model's address state. It then writes
 * each non-null field into the matching text input or drop-down, submits page 1 with that address,
 * and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel;

/**
 * The response may be null, and so may its output, so every read below guards both before use.
 */
public final class AddressCleanseListener implements ConfirmCallback {
    public final AccountDetailsFragment fragment;
    public final AddressValidationModel.Response response;

    public AddressCleanseListener(AccountDetailsFragment accountDetailsFragment, AddressValidationModel.Response response) {
        this.fragment = accountDetailsFragment;
        this.response = response;
    }

    @Override
    public final void onDialogClick(DialogInterface dialogInterface) {
        AccountDetailsFragment accountDetailsFragment = this.fragment;
        // Fails with a NullPointerException on a null dialog before any state is changed.
        dialogInterface.getClass();
        // These assignments run whatever the response holds: a null response or output sets every
        // address field in the view model to null, which erases earlier values.
        accountDetailsFragment.getViewModel().accountState.address.cleanseFlag = this.response != null && this.response.getOutput() != null ? this.response.getOutput().getCleanseFlag() : null;
        accountDetailsFragment.getViewModel().accountState.address.addressLine1 = this.response != null && this.response.getOutput() != null ? this.response.getOutput().getAddressLine1() : null;
        accountDetailsFragment.getViewModel().accountState.address.addressLine2 = this.response != null && this.response.getOutput() != null ? this.response.getOutput().getAddressLine2() : null;
        accountDetailsFragment.getViewModel().accountState.address.country = this.response != null && this.response.getOutput() != null ? this.response.getOutput().getCountry() : null;
        accountDetailsFragment.getViewModel().accountState.address.state = this.response != null && this.response.getOutput() != null ? this.response.getOutput().getState() : null;
        accountDetailsFragment.getViewModel().accountState.address.city = this.response != null && this.response.getOutput() != null ? this.response.getOutput().getCity() : null;
        accountDetailsFragment.getViewModel().accountState.address.zipCode = this.response != null && this.response.getOutput() != null ? this.response.getOutput().getZip() : null;
        accountDetailsFragment.getViewModel().accountState.address.zipCodePlus = this.response != null && this.response.getOutput() != null ? this.response.getOutput().getZip4() : null;
        // Views are updated only for non-null values. If the output has a city but a null zip4,
        // the city input changes and the zip-plus input keeps its text, while the view model's
        // zipCodePlus is already null.
        AddressValidationModel.Output output = this.response != null ? this.response.getOutput() : null;
        String addressLine1 = output != null ? output.getAddressLine1() : null;
        if (addressLine1 != null) {
            CMTextInput addressLine1Input = accountDetailsFragment.addressLine1Input;
            // An unbound view ends this branch in an exception carrying the view's name. The view
            // model has been changed by then, and the submit and dismiss below are skipped.
            if (addressLine1Input == null) {
                ObjectUtils.throwUninitializedProperty("etAddressLineOne");
                throw null;
            }
            addressLine1Input.setText(addressLine1);
        }
        AddressValidationModel.Output output2 = this.response != null ? this.response.getOutput() : null;
        String addressLine2 = output2 != null ? output2.getAddressLine2() : null;
        if (addressLine2 != null) {
            CMTextInput addressLine2Input = accountDetailsFragment.addressLine2Input;
            if (addressLine2Input == null) {
                ObjectUtils.throwUninitializedProperty("etAddressLineTwo");
                throw null;
            }
            addressLine2Input.setText(addressLine2);
        }
        AddressValidationModel.Output output3 = this.response != null ? this.response.getOutput() : null;
        String country = output3 != null ? output3.getCountry() : null;
        // Drop-downs take the value as their selection rather than as typed text.
        if (country != null) {
            CMDropDownView countryDropDown = accountDetailsFragment.countryDropDown;
            if (countryDropDown == null) {
                ObjectUtils.throwUninitializedProperty("ddCountry");
                throw null;
            }
            countryDropDown.setSelectedValue(country);
        }
        AddressValidationModel.Output output4 = this.response != null ? this.response.getOutput() : null;
        String state = output4 != null ? output4.getState() : null;
        if (state != null) {
            CMDropDownView stateDropDown = accountDetailsFragment.stateDropDown;
            if (stateDropDown == null) {
                ObjectUtils.throwUninitializedProperty("ddState");
                throw null;
            }
            stateDropDown.setSelectedValue(state);
        }
        AddressValidationModel.Output output5 = this.response != null ? this.response.getOutput() : null;
        String city = output5 != null ? output5.getCity() : null;
        if (city != null) {
            CMTextInput cityInput = accountDetailsFragment.cityInput;
            if (cityInput == null) {
                ObjectUtils.throwUninitializedProperty("etCity");
                throw null;
            }
            cityInput.setText(city);
        }
        AddressValidationModel.Output output6 = this.response != null ? this.response.getOutput() : null;
        String zip = output6 != null ? output6.getZip() : null;
        if (zip != null) {
            CMTextInput zipCodeInput = accountDetailsFragment.zipCodeInput;
            if (zipCodeInput == null) {
                ObjectUtils.throwUninitializedProperty("etZipCode");
                throw null;
            }
            zipCodeInput.setText(zip);
        }
        AddressValidationModel.Output output7 = this.response != null ? this.response.getOutput() : null;
        String zip4 = output7 != null ? output7.getZip4() : null;
        if (zip4 != null) {
            CMTextInput zipCodePlusInput = accountDetailsFragment.zipCodePlusInput;
            if (zipCodePlusInput == null) {
                ObjectUtils.throwUninitializedProperty("etZipCodePlus");
                throw null;
            }
            zipCodePlusInput.setText(zip4);
        }
        // Runs only after the state and views hold the cleansed values, so the submitted page sees
        // them. It passes the same address object that the view model holds.
        accountDetailsFragment.submitPage(1, accountDetailsFragment.getViewModel().accountState.address);
        // Dismissing comes last, so the dialog stays open if submitting throws.
        dialogInterface.dismiss();
    }
}
