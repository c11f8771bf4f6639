/*
 * Click handler shared by a sign-up fragment's buttons, with the action code choosing the
 * behaviour. Action 0 reads the username, password, confirmation, security answer, PIN and chosen
 * security question from the fragment's views, stores them on the view model's registration
 * details, then submits page 3 with those details. Any other code sends the fragment back.
 */
package unnamed;

import android.view.View;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 means submit and every other value means back.
     */
    public final int action;
    public final SignUpUsernameFragment fragment;

    public LoginClickListener(SignUpUsernameFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int state = this.action;
        SignUpUsernameFragment fragment = this.fragment;
        switch (state) {
            case 0:
                CMTextInput usernameInput = fragment.etUsername;
                // A missing view throws NullPointerException before any detail is written, because
                // all six reads come before the first assignment, so the details are never left
                // half updated.
                if (usernameInput == null) {
                    throw null;
                }
                String username = String.valueOf(usernameInput.getText());
                CMTextInput passwordInput = fragment.etPassword;
                if (passwordInput == null) {
                    throw null;
                }
                String password = String.valueOf(passwordInput.getText());
                CMTextInput confirmPasswordInput = fragment.etConfirmPassword;
                if (confirmPasswordInput == null) {
                    throw null;
                }
                String confirmPassword = String.valueOf(confirmPasswordInput.getText());
                CMTextInput answerInput = fragment.etAnswer;
                if (answerInput == null) {
                    throw null;
                }
                String answer = String.valueOf(answerInput.getText());
                CMTextInput pinInput = fragment.etPIN;
                if (pinInput == null) {
                    throw null;
                }
                String pin = String.valueOf(pinInput.getText());
                CMDropDownView securityQuestionDropDown = fragment.ddSecurityQuestion;
                if (securityQuestionDropDown == null) {
                    throw null;
                }
                // The security question is taken from the drop-down's selected value, unlike the
                // other fields, which come from text.
                String selectedValue = securityQuestionDropDown.getSelectedValue();
                fragment.getViewModel().registration.details.userName = username;
                fragment.getViewModel().registration.details.password = password;
                fragment.getViewModel().registration.details.confirmPassword = confirmPassword;
                fragment.getViewModel().registration.details.securityQuestion = selectedValue;
                fragment.getViewModel().registration.details.securityAnswer = answer;
                fragment.getViewModel().registration.details.pin = pin;
                // Submits only after all six fields are set, so page 3 receives the complete
                // details object.
                fragment.submitPage(3, fragment.getViewModel().registration.details);
                return;
            default:
                // Every action other than 0 is treated as back, including unexpected codes.
                fragment.onBackButtonClicked();
        }
    }
}
