/*
 * Handles two click actions on the account details screen, chosen by kind: kind 0 reads the name
 * and address form, writes the values into the presenter's account info and then either submits
 * the page or sends an address validation request, and any other kind goes back. Each form view is
 * checked before use, so a view that is not bound stops the click, though fields copied before
 * that point stay written. Validation needs a network; offline, an error dialog with localized
 * text is shown instead.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

import java.security.KeyStore;
import java.util.Locale;

import org.json.JSONObject;

public final class AddressClickListener implements View.OnClickListener
{
    public final int kind;
    /**
     * Fragment whose bound views are read and whose presenter holds the account info that this
     * listener updates.
     */
    public final AccountDetailsFragment owner;

    public AddressClickListener(final AccountDetailsFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        final AccountDetailsFragment owner = this.owner;
        switch (kind) {
            case 0: {
                final CMTextInput cmTextInput = owner.addressLine1Input;
                if (cmTextInput == null) {
                    // If the helper ever returns, throw null raises a NullPointerException, so no
                    // path continues with a missing view; the same pair guards every view below.
                    ObjectUtils.throwUninitialized("etAddressLineOne");
                    throw null;
                }
                final String addressLine1 = String.valueOf(cmTextInput.getText());
                final CMTextInput cmTextInput2 = owner.addressLine2Input;
                if (cmTextInput2 == null) {
                    ObjectUtils.throwUninitialized("etAddressLineTwo");
                    throw null;
                }
                final String addressLine2 = String.valueOf(cmTextInput2.getText());
                final CMDropDownView countryDropDown = owner.countryDropDown;
                if (countryDropDown == null) {
                    ObjectUtils.throwUninitialized("ddCountry");
                    throw null;
                }
                String country = countryDropDown.getSelectedValue();
                final CMDropDownView stateDropDown = owner.stateDropDown;
                if (stateDropDown == null) {
                    ObjectUtils.throwUninitialized("ddState");
                    throw null;
                }
                String state = stateDropDown.getSelectedValue();
                final CMTextInput cityInput = owner.cityInput;
                if (cityInput == null) {
                    ObjectUtils.throwUninitialized("etCity");
                    throw null;
                }
                final String city = String.valueOf(cityInput.getText());
                final CMTextInput zipCodeInput = owner.zipCodeInput;
                if (zipCodeInput == null) {
                    ObjectUtils.throwUninitialized("etZipCode");
                    throw null;
                }
                final String zipCode = String.valueOf(zipCodeInput.getText());
                // Title, suffix, first name, middle initial, last name and zipCodePlus are stored
                // exactly as selected or typed, with no change of case.
                final AccountInfo accountInfo = owner.getPresenter().state.accountInfo;
                final CMDropDownView titleDropDown = owner.titleDropDown;
                if (titleDropDown == null) {
                    ObjectUtils.throwUninitialized("ddTitle");
                    throw null;
                }
                accountInfo.title = titleDropDown.getSelectedValue();
                final AccountInfo accountInfo2 = owner.getPresenter().state.accountInfo;
                final CMDropDownView suffixDropDown = owner.suffixDropDown;
                if (suffixDropDown == null) {
                    ObjectUtils.throwUninitialized("ddSuffix");
                    throw null;
                }
                accountInfo2.suffix = suffixDropDown.getSelectedValue();
                final AccountInfo accountInfo3 = owner.getPresenter().state.accountInfo;
                final CMTextInput firstNameInput = owner.firstNameInput;
                if (firstNameInput == null) {
                    ObjectUtils.throwUninitialized("etFirstName");
                    throw null;
                }
                accountInfo3.firstName = String.valueOf(firstNameInput.getText());
                final AccountInfo accountInfo4 = owner.getPresenter().state.accountInfo;
                final CMTextInput middleInitialInput = owner.middleInitialInput;
                if (middleInitialInput == null) {
                    ObjectUtils.throwUninitialized("etMI");
                    throw null;
                }
                accountInfo4.middleInitial = String.valueOf(middleInitialInput.getText());
                final AccountInfo accountInfo5 = owner.getPresenter().state.accountInfo;
                final CMTextInput lastNameInput = owner.lastNameInput;
                if (lastNameInput == null) {
                    ObjectUtils.throwUninitialized("etLastName");
                    throw null;
                }
                accountInfo5.lastName = String.valueOf(lastNameInput.getText());
                final AccountInfo accountInfo6 = owner.getPresenter().state.accountInfo;
                final CMTextInput zipCodePlusInput = owner.zipCodePlusInput;
                if (zipCodePlusInput == null) {
                    ObjectUtils.throwUninitialized("etZipCodePlus");
                    throw null;
                }
                accountInfo6.zipCodePlus = String.valueOf(zipCodePlusInput.getText());
                final AccountInfo accountInfo7 = owner.getPresenter().state.accountInfo;
                final Locale locale = Locale.ROOT;
                accountInfo7.addressLine1 = addressLine1.toUpperCase(locale);
                final AccountInfo accountInfo8 = owner.getPresenter().state.accountInfo;
                accountInfo8.addressLine2 = addressLine2.toUpperCase(locale);
                // Country and state are stored as selected and may be null here; the null-to-empty
                // replacement further down only affects the validation request.
                owner.getPresenter().state.accountInfo.country = country;
                owner.getPresenter().state.accountInfo.state = state;
                final AccountInfo accountInfo9 = owner.getPresenter().state.accountInfo;
                accountInfo9.city = city.toUpperCase(locale);
                final AccountInfo accountInfo10 = owner.getPresenter().state.accountInfo;
                accountInfo10.zipCode = zipCode.toUpperCase(locale);
                // With validation skipped, the page is submitted at once with the updated account
                // info and no network call is made.
                if (owner.skipValidation) {
                    owner.submitPage(1, owner.getPresenter().state.accountInfo);
                    return;
                }
                String okText = "";
                if (country == null) {
                    country = "";
                }
                if (state == null) {
                    state = "";
                }
                final KeyStore keyStore = AppUtils.keyStore;
                final CsBaseActivity mActivity = owner.getMActivity();
                // getClass throws a NullPointerException here if there is no activity, before the
                // network check receives it.
                mActivity.getClass();
                if (AppUtils.isNetworkConnected(mActivity)) {
                    final String upperCity = city.toUpperCase(locale);
                    owner.showProgressDialog();
                    final SignUpRequestHolder signUpRequestHolder = owner.getSignUpController();
                    // When there is no sign-up controller the method returns without sending any
                    // request.
                    if (signUpRequestHolder != null) {
                        // The static language field is set before the request is built and sent,
                        // so the sender works with the current application language.
                        ProfileRequestSender.language = NJEZPassApplication.language;
                        final DataSource source = DataSource.REMOTE;
                        final SignUpApi model = signUpRequestHolder.api;
                        final ProfileApi profileApi;
                        // The source is fixed to REMOTE, so a sender wrapping the controller's api
                        // handles the request; the default branch reports an unexpected enum value
                        // and sends nothing.
                        switch (source) {
                            case LOCAL:
                                profileApi = new LocalProfileRepository();
                                break;
                            case REMOTE:
                                profileApi = new ProfileRequestSender(model);
                                break;
                            default:
                                ErrorReporter.unexpectedBranch();
                                return;
                        }
                        // The city goes into the request upper-cased, while the address lines and
                        // ZIP code go in as typed; the last argument is left null.
                        final AddressValidationModel.Request request = new AddressValidationModel.Request(addressLine1, addressLine2, upperCity, country, state, zipCode, null);
                        request.setAction("AddressValidation");
                        profileApi.validateAddress(request);
                    }
                    return;
                }
                owner.getMActivity().getClass();
                final FragmentActivity fragmentActivity = owner.requireActivity();
                final JSONObject c = StringResources.strings;
                String message;
                // When the string table is not loaded, the message and button text fall back to
                // empty strings so the dialog still appears.
                if (c == null || (message = c.optString("global_check_connection")) == null) {
                    message = "";
                }
                final JSONObject c2 = StringResources.strings;
                if (c2 != null) {
                    final String optString = c2.optString("global_ok");
                    if (optString != null) {
                        okText = optString;
                    }
                }
                CsBaseActivity.showErrorDialog(fragmentActivity, message, okText, AlertType.ERROR, null);
                return;
            }
            default: {
                // Any kind other than 0 only forwards the click to the fragment's back-button
                // handling.
                owner.onBackButtonClicked();
                return;
            }
        }
    }
}
