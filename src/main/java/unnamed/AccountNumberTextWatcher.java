/*
 * Validates four bank-entry fields on the fragment as the user types, and tells them apart by the
 * watched view's id. A routing number needs at least 9 characters, the account and
 * previous-account numbers at least 5, and the retyped number must equal the account number. Each
 * branch sets boolean flags on the fragment and shows or clears an error on the matching input,
 * with text from StringResources.strings. The fragment's isEdit argument changes which fields are
 * compared, and every change ends by refreshing the fragment's save buttons from those flags.
 */
package unnamed;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

import java.util.Optional;

public final class AccountNumberTextWatcher implements TextWatcher
{
   /**
    * Fragment whose input fields and flags this watcher reads and writes.
    */
   public final AddBankHierarchyFragment fragment;
   /**
    * Its id picks the branch in afterTextChanged; an id matching none of the four fields only
    * triggers the save-button update.
    */
   public final View view;

   public AccountNumberTextWatcher(AddBankHierarchyFragment fragment, View view)
   {
      this.fragment = fragment;
      this.view = view;
   }

   @Override
   public void afterTextChanged(Editable s)
   {
      // Length checks use this text, while the match checks below read the fields straight from
      // the fragment.
      final String text = s.toString();

      //At least 9 digits are needed for the routing number
      if (view.getId() == R.id.et_routing_number)
      {
         // Example: "12345678" (8 characters) sets the flag false and shows the error; "123456789"
         // passes and clears it.
         if (9 > text.length())
         {
            fragment.isAccountNumberFilled = false;
            // If StringResources.strings is null, the error is still shown, with empty text.
            final String errorText =
               Optional.ofNullable(StringResources.strings)
                  .map(jsn -> jsn.optString("please_enter_valid_bank_routing_number"))
                  .orElse("");
            fragment.routNumberEt.showStatus(CMTextInput.ValidationState.ERROR, errorText, false);
         }
         else
         {
            fragment.isAccountNumberFilled = true;
            fragment.routNumberEt.clearError();
         }
      }
      //At least 5 digits are needed for the account number
      else if (view.getId() == R.id.et_account_number)
      {
         // Non-empty text sets the flag true first; the short-input branch below resets it, so
         // only 5 or more characters keep it true.
         fragment.isRetypeNumberFilled = text.length() > 0;
         if (5 > text.length())
         {
            // Only a short non-empty number is an error; an empty field just clears any error,
            // with the flag already false.
            if (!text.isEmpty())
            {
               fragment.isRetypeNumberFilled = false;
               final BaseBundle arguments = fragment.getArguments();
               // In edit mode even a short number updates whether it matches the retyped number.
               if (arguments != null && arguments.getBoolean("isEdit", false))
               {
                  fragment.isPrevAccountFilled =
                     (String.valueOf(fragment.accNumberEt.getText())).equals(String.valueOf(fragment.reAccountNumberEt.getText()));
               }

               final String errorText =
                  Optional.ofNullable(StringResources.strings)
                     .map(jsn -> jsn.optString("global_invalid_account_number"))
                     .orElse("");
               fragment.accNumberEt.showStatus(CMTextInput.ValidationState.ERROR, errorText, false);
            }
            else
            {
               fragment.accNumberEt.clearError();
            }
         }
         else
         {
            final BaseBundle arguments = fragment.getArguments();
            // Null arguments fall to the else branch and are handled as in edit mode; outside edit
            // mode the number must equal the previous-account field.
            if (arguments != null && !arguments.getBoolean("isEdit", false))
            {
               final String enteredNumber =
                  String.valueOf(fragment.prevsAccNumberEt.getText());
               if (!enteredNumber.equals(String.valueOf(fragment.accNumberEt.getText())))
               {
                  fragment.isRetypeNumberFilled = false;
                  final String errorText =
                     Optional.ofNullable(StringResources.strings)
                        .map(jsn -> jsn.optString("re-type_account_do_not_match"))
                        .orElse("");
                  fragment.accNumberEt.showStatus(CMTextInput.ValidationState.ERROR, errorText, false);
               }
               else
               {
                  fragment.accNumberEt.clearError();
               }
            }
            else
            {
               // In edit mode only the retype match flag is updated, and this field's error is
               // cleared even on a mismatch.
               final String accountNumber = String.valueOf(fragment.accNumberEt.getText());
               fragment.isPrevAccountFilled =
                  accountNumber.equals(String.valueOf(fragment.reAccountNumberEt.getText()));
               fragment.accNumberEt.clearError();
            }
         }
      }
      else if (view.getId() == R.id.et_reaccount_number)
      {
         // Any non-empty text first gets the invalid-number error, but the match check below
         // always then clears or replaces it.
         if (text.length() > 0)
         {
            final String errorText =
               Optional.ofNullable(StringResources.strings)
                  .map(jsn -> jsn.optString("global_invalid_account_number"))
                  .orElse("");
            fragment.reAccountNumberEt.showStatus(CMTextInput.ValidationState.ERROR, errorText, false);
         }
         else
         {
            fragment.reAccountNumberEt.clearError();
         }
         //The re-typed number is valid only while it matches the account number
         final String accountNumber = String.valueOf(fragment.accNumberEt.getText());
         // Two empty fields count as a match and set the flag true.
         if (accountNumber.equals(String.valueOf(fragment.reAccountNumberEt.getText())))
         {
            fragment.isPrevAccountFilled = true;
            fragment.reAccountNumberEt.clearError();
         }
         else
         {
            fragment.isPrevAccountFilled = false;
            final String errorText =
               Optional.ofNullable(StringResources.strings)
                  .map(jsn -> jsn.optString("re-type_account_do_not_match"))
                  .orElse("");
            fragment.reAccountNumberEt.showStatus(CMTextInput.ValidationState.ERROR, errorText, false);
         }
      }
      else if (view.getId() == R.id.et_prev_account_number)
      {
         // Same pattern as the account-number branch, here for isRoutingNumberFilled: 1 to 4
         // characters is an error with the flag false, empty clears the error, and 5 or more keep
         // it true.
         fragment.isRoutingNumberFilled = text.length() > 0;
         if (5 > text.length())
         {
            if (!text.isEmpty())
            {
               fragment.isRoutingNumberFilled = false;
               final String errorText =
                  Optional.ofNullable(StringResources.strings)
                     .map(jsn -> jsn.optString("global_invalid_account_number"))
                     .orElse("");
               fragment.prevsAccNumberEt.showStatus(CMTextInput.ValidationState.ERROR, errorText, false);
            }
            else
            {
               fragment.prevsAccNumberEt.clearError();
            }
         }
         else
         {
            final String accountNumber = String.valueOf(fragment.prevsAccNumberEt.getText());
            // A match sets isRetypeNumberFilled. Outside edit mode, where the account number field
            // must repeat this one, a mismatch resets it; in edit mode this is the previous number.
            final BaseBundle arguments = fragment.getArguments();
            if (accountNumber.equals(String.valueOf(fragment.accNumberEt.getText())))
            {
               fragment.isRetypeNumberFilled = true;
            }
            else if (arguments != null && !arguments.getBoolean("isEdit", false))
            {
               fragment.isRetypeNumberFilled = false;
            }
            // This field's error is cleared whether or not the numbers match.
            fragment.prevsAccNumberEt.clearError();
         }
      }

      // Runs after every branch, including an unknown id, so the buttons follow the latest flags.
      fragment.updateSaveButtons();
   }

   /**
    * Only the final text matters, so the before-change and on-change hooks do nothing.
    */
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after)
   {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count)
   {
   }
}
