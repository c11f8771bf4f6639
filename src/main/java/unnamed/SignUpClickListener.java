/*
 * Click listener for the email and phone sign-up page whose action number chooses what a click
 * does: show terms of use, save the page, go back, or open OTP verification for the secondary or
 * primary email. Saving reads every input into the view model's account info, removes formatting
 * from the phone numbers, turns check boxes into Y or N, and submits the result as page 2. Each
 * view field is checked before use, and a null one is reported through ObjectUtils with the view's
 * name.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

public final class SignUpClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 terms of use, 1 save, 2 back, 3 verify secondary email, and
     * any other value verify primary email.
     */
    public final int action;
    public final SignUpEmailPhoneFragment owner;

    public SignUpClickListener(SignUpEmailPhoneFragment signUpEmailPhoneFragment, int i) {
        this.action = i;
        this.owner = signUpEmailPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Default for the survey opt-in, replaced by Y only when its box is checked.
        String str = "N";
        SignUpEmailPhoneFragment signUpEmailPhoneFragment = this.owner;
        switch (i) {
            case 0:
                signUpEmailPhoneFragment.showTermsOfUseFragment();
                return;
            case 1:
                CMTextInput cMTextInput = signUpEmailPhoneFragment.emailInput;
                if (cMTextInput == null) {
                    // If throwUninitialized returns, throw null still ends the branch before the
                    // null view is used.
                    ObjectUtils.throwUninitialized("etEmail");
                    throw null;
                }
                // String.valueOf gives the text "null" for a null value instead of failing.
                String valueOf = String.valueOf(cMTextInput.getText());
                CMTextInput cMTextInput2 = signUpEmailPhoneFragment.confirmEmailInput;
                if (cMTextInput2 == null) {
                    ObjectUtils.throwUninitialized("etConfirmEmail");
                    throw null;
                }
                String valueOf2 = String.valueOf(cMTextInput2.getText());
                CMTextInput cMTextInput3 = signUpEmailPhoneFragment.secondaryEmailInput;
                if (cMTextInput3 == null) {
                    ObjectUtils.throwUninitialized("etSecondaryEmail");
                    throw null;
                }
                String valueOf3 = String.valueOf(cMTextInput3.getText());
                CMTextInput cMTextInput4 = signUpEmailPhoneFragment.confirmSecondaryEmailInput;
                if (cMTextInput4 == null) {
                    ObjectUtils.throwUninitialized("etConfirmSecondaryEmail");
                    throw null;
                }
                String valueOf4 = String.valueOf(cMTextInput4.getText());
                CMTextInput cMTextInput5 = signUpEmailPhoneFragment.cellPhoneInput;
                if (cMTextInput5 == null) {
                    ObjectUtils.throwUninitialized("etCellPhone");
                    throw null;
                }
                // Strips parentheses, spaces and hyphens, then trims, so (201) 555-0143 becomes
                // 2015550143.
                String obj = StringSearchUtils.trimText(StringUtils.replaceText(StringUtils.replaceText(StringUtils.replaceText(StringUtils.replaceText(String.valueOf(cMTextInput5.getText()), "(", "", false), ")", "", false), " ", "", false), "-", "", false)).toString();
                CMTextInput cMTextInput6 = signUpEmailPhoneFragment.landlineInput;
                if (cMTextInput6 == null) {
                    ObjectUtils.throwUninitialized("etLandline");
                    throw null;
                }
                // The landline gets the same cleaning and is stored as the alternate phone.
                String obj2 = StringSearchUtils.trimText(StringUtils.replaceText(StringUtils.replaceText(StringUtils.replaceText(StringUtils.replaceText(String.valueOf(cMTextInput6.getText()), "(", "", false), ")", "", false), " ", "", false), "-", "", false)).toString();
                // All values go into the same account info object before submission; the
                // confirmation fields are stored as typed, with no comparison made here.
                signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo.email = valueOf;
                signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo.confirmEmail = valueOf2;
                signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo.secondaryEmail = valueOf3;
                signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo.confirmSecondaryEmail = valueOf4;
                signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo.cellPhone = obj;
                signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo.alternatePhone = obj2;
                AccountInfo accountInfo = signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo;
                CompoundButton compoundButton = signUpEmailPhoneFragment.textMessageAuthCheckBox;
                if (compoundButton == null) {
                    ObjectUtils.throwUninitialized("cbTextMessageAuth");
                    throw null;
                }
                // Checked gives Y and unchecked gives N.
                accountInfo.textMessageAuth = compoundButton.isChecked() ? "Y" : "N";
                AccountInfo accountInfo2 = signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo;
                CompoundButton compoundButton2 = signUpEmailPhoneFragment.surveyOptInCheckBox;
                if (compoundButton2 == null) {
                    ObjectUtils.throwUninitialized("cbSurveyOptIn");
                    throw null;
                }
                if (compoundButton2.isChecked()) {
                    str = "Y";
                }
                accountInfo2.surveyOptIn = str;
                AccountInfo accountInfo3 = signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo;
                CMDropDownView cMDropDownView = signUpEmailPhoneFragment.statementDeliveryDropDown;
                if (cMDropDownView == null) {
                    ObjectUtils.throwUninitialized("ddStatementDelivery");
                    throw null;
                }
                // The drop-down's selected value is stored as returned.
                accountInfo3.statementDelivery = cMDropDownView.getSelectedValue();
                // Submits the filled account info as page number 2.
                signUpEmailPhoneFragment.submitPage(2, signUpEmailPhoneFragment.getSignUpViewModel().signUpData.accountInfo);
                return;
            case 2:
                signUpEmailPhoneFragment.onBackButtonClicked();
                return;
            case 3:
                // Verification for the secondary email: the typed address goes under the key data,
                // marked with isPrimaryEmail N.
                Bundle bundle = new Bundle();
                VerifyOtpFragment verifyOtpFragment = new VerifyOtpFragment();
                CMTextInput cMTextInput7 = signUpEmailPhoneFragment.secondaryEmailInput;
                if (cMTextInput7 == null) {
                    ObjectUtils.throwUninitialized("etSecondaryEmail");
                    throw null;
                }
                // Reads the input's inner edit text, while the save branch reads the input's own
                // text.
                bundle.putString("data", String.valueOf(cMTextInput7.getEditText_2().getText()));
                bundle.putString("comingFrom", "Signup");
                bundle.putString("verifyType", "email");
                bundle.putString("isPrimaryEmail", "N");
                verifyOtpFragment.setArguments(bundle);
                // Branch 3 gives the OTP screen a TaggedHandler and the default branch a
                // Dispatcher, each built with the value 25 and this fragment.
                verifyOtpFragment.viewModel = new TaggedHandler(25, signUpEmailPhoneFragment);
                CsBaseActivity mActivity = signUpEmailPhoneFragment.getMActivity();
                // With no host activity the OTP screen is not shown and the click ends here.
                if (mActivity != null) {
                    mActivity.addFragment(R.id.frame_sign_up, verifyOtpFragment, "otpVerifyFragment", true);
                    return;
                }
                return;
            default:
                // Any other action verifies the primary email with the same bundle keys, but with
                // isPrimaryEmail set to Y.
                Bundle bundle2 = new Bundle();
                VerifyOtpFragment verifyOtpFragment2 = new VerifyOtpFragment();
                CMTextInput cMTextInput8 = signUpEmailPhoneFragment.emailInput;
                if (cMTextInput8 == null) {
                    ObjectUtils.throwUninitialized("etEmail");
                    throw null;
                }
                bundle2.putString("data", String.valueOf(cMTextInput8.getEditText_2().getText()));
                bundle2.putString("comingFrom", "Signup");
                bundle2.putString("verifyType", "email");
                bundle2.putString("isPrimaryEmail", "Y");
                verifyOtpFragment2.setArguments(bundle2);
                verifyOtpFragment2.viewModel = new Dispatcher(25, signUpEmailPhoneFragment);
                CsBaseActivity mActivity2 = signUpEmailPhoneFragment.getMActivity();
                if (mActivity2 != null) {
                    mActivity2.addFragment(R.id.frame_sign_up, verifyOtpFragment2, "otpVerifyFragment", true);
                    return;
                }
                return;
        }
    }
}
