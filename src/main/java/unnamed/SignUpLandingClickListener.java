/*
 * Handles taps on the sign-up landing screen. Each listener instance has a fixed action code that
 * decides what a click does. Codes 0 and 1 record on the host SignUpActivity whether sign-up is
 * being continued, then replace the sign-up frame with the matching fragment. Code 2 shows a
 * business-account confirm dialog built from label texts. Any other code builds and shows an
 * individual-account requirements dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import org.json.JSONObject;

public final class SignUpLandingClickListener
   implements View.OnClickListener {
   public final int action;
   public final SignUpLandingFragment fragment;
   public SignUpLandingClickListener(SignUpLandingFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      final int action = this.action;
      SignUpLandingFragment fragment = this.fragment;
      // Values other than 0, 1 and 2 all reach the default dialog.
      switch (action) {
         case 0:
            SignUpActivity signUpActivity = fragment.getSignUpActivity();
            // Cleared for a fresh sign-up, and set by case 1 for a continued one; both happen
            // before the fragment swap.
            signUpActivity.isContinuingSignUp = false;
            fragment.replaceFragment(
                    R.id.frame_sign_up,
                    new SignUpStepsFragment(),
                    "SignUpStepsFragment",
                    true);
            break;
         case 1:
            signUpActivity = fragment.getSignUpActivity();
            signUpActivity.isContinuingSignUp = true;
            fragment.replaceFragment(
                    R.id.frame_sign_up,
                    new SignUpContinueFragment(),
                    "SignUpContinueFragment",
                    true);
            break;
         case 2:
            // Without an activity the click does nothing.
            if (fragment.getMActivity() != null) {
               FragmentActivity activity = fragment.requireActivity();
               activity.getClass();

               // Each label is reread from StringResources.labels; a null map gives empty strings
               // rather than null.
               JSONObject labels = StringResources.labels;
               String param1 = labels != null ? labels.optString("business_account") : null;
               if (param1 == null) param1 = "";

               labels = StringResources.labels;
               String param2 = labels != null ? labels.optString("sign_up_business_acc_info") : null;
               if (param2 == null) param2 = "";

               labels = StringResources.labels;
               String param3 = labels != null ? labels.optString("visit_website") : null;
               if (param3 == null) param3 = "";

               labels = StringResources.labels;
               String closeText = labels != null ? labels.optString("global_close") : null;
               if (closeText == null) closeText = "";

               CsBaseActivity.showConfirmDialog(activity, param1, param2, param3, closeText,
                       new TaggedDelegate(20, fragment), new FlagValueProvider(10));
            }
            break;
         default:
            // Inflated with a null parent, so the root's layout params are ignored; the builder
            // then hosts the view.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getMActivity());
            LayoutInflater inflater = fragment.getLayoutInflater();
            inflater.getClass();
            View dialogView = inflater.inflate(
                    R.layout.dialog_individual_account,
                    null
            );
            dialogView.getClass();
            dialogBuilder.setView(dialogView);
            Dialog dialog = dialogBuilder.create();

            dialog.getClass();
            CMTextView closeButton = dialogView.findViewById(R.id.tv_close);
            // The close view's listener is bound to this dialog instance, which is why it is set
            // only after create().
            closeButton.setOnClickListener(new ActionClickListener(10, dialog));

            CMTextView accountTypeView = dialogView.findViewById(R.id.tv_account_type);
            // Each helper call receives the view to fill and the id of the next view. Its result
            // is passed on as the view for the following call, so the order of these calls
            // matters.
            accountTypeView = (CMTextView) ViewUtils.setLabelAndFind(
                    "individual_account",
                    accountTypeView,
                    dialogView,
                    R.id.tv_tags_number);
            accountTypeView = (CMTextView) ViewUtils.setLabelAndFind(
                    "sign_up_individual_account_tag",
                    accountTypeView,
                    dialogView,
                    R.id.tv_requirements_label);
            accountTypeView = (CMTextView) ViewUtils.setLabelAndFind(
                    "sign_up_requirements_label",
                    accountTypeView,
                    dialogView,
                    R.id.tv_requirements_first);

            // The last two calls use the HTML variant for the requirement values.
            accountTypeView = (CMTextView) ViewUtils.setHtmlLabelAndFind(
                    "sign_up_requirements_value_first",
                    accountTypeView,
                    dialogView,
                    R.id.tv_requirements_second);

            CMTextView tvCloseDialog = (CMTextView) ViewUtils.setHtmlLabelAndFind(
                    "sign_up_requirements_value_second",
                    accountTypeView,
                    dialogView,
                    R.id.tv_close);
            // The view found for tv_close gets the close label text.
            tvCloseDialog.setText(StringResources.getString("global_close"));

            dialog.show();

            Window window = dialog.getWindow();
            if (window != null) {
               // -2 is WRAP_CONTENT, so the window sizes to the dialog content in both dimensions;
               // it is applied after show().
               window.setLayout(-2, -2);
            }
            break;
      }
   }
}
