/*
 * Checks the zip code field after every edit. It shows or clears an error on the input and then
 * refreshes the continue button on the forgot password fragment.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;

import java.security.KeyStore;

import org.json.JSONObject;

public final class ForgotPasswordZipCodeTextWatcher implements TextWatcher {
   public final ForgotPasswordFragment presenter;

   public ForgotPasswordZipCodeTextWatcher(ForgotPasswordFragment presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      boolean hasText;
      if (s.length() > 0) {
         hasText = true;
      } else {
         hasText = false;
      }

      ForgotPasswordFragment fragment = this.presenter;
      // Any non-empty text starts out valid. The lines below can still set it back to false.
      fragment.zipcodeValid = hasText;
      KeyStore keyStore = AppUtils.keyStore;
      boolean validZip = AppUtils.isValidZipCode(String.valueOf(fragment.getZipcodeEdt().getEditText().getText()));
      boolean validPostalCode = AppUtils.isValidCanadianPostalCode(String.valueOf(fragment.getZipcodeEdt().getEditText().getText()));
      // The text counts as valid if either check accepts it. Empty text fails both checks here, so
      // it gets the error as well.
      if (!validZip && !validPostalCode) {
         fragment.zipcodeValid = false;
         JSONObject messages = StringResources.messages;
         String message;
         if (messages != null) {
            message = messages.optString("global_error_enter_valid_zipcode");
         } else {
            message = null;
         }

         // When the messages are not loaded or the key is missing, the error is shown with an
         // empty message.
         if (message == null) {
            message = "";
         }

         fragment.getZipcodeEdt().showStatus(CMTextInput.ValidationState.ERROR, message, false);
      } else {
         fragment.getZipcodeEdt().clearError();
      }

      // Called on every branch, so the button always reflects the latest value of zipcodeValid.
      fragment.updateContinueButton();
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
