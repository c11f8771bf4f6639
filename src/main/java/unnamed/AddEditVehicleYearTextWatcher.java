/*
 * Checks the model year on the add/edit vehicle form after each edit. A non-empty year from 1935
 * through next calendar year clears the field's error. A year outside that range shows a localized
 * error. The result goes into the owner's modelLoaded flag before its submit button is refreshed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMTextInput;

import java.util.Calendar;
import java.util.Optional;

import static java.util.Objects.nonNull;

public final class AddEditVehicleYearTextWatcher implements TextWatcher
{
   public final AddEditVehicleFragment owner;

   public AddEditVehicleYearTextWatcher(AddEditVehicleFragment owner)
   {
      this.owner = owner;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after)
   {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count)
   {
   }

   @Override
   public void afterTextChanged(Editable s)
   {
      // Any non-empty text starts as loaded; the range checks below can only turn it back to
      // false.
      owner.modelLoaded = String.valueOf(s).length() > 0;
      // currentYear + 1 is the latest year accepted, so next year's model passes but one two years
      // ahead fails.
      final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
      final android.widget.EditText editText =
         owner.yearInput != null ? owner.yearInput.getEditText() : null;
      final String input =
         String.valueOf(editText != null ? editText.getText() : null);
      // "1934" is rejected here; "1935" moves on to the upper-bound check.
      if (input.length() > 0 && Integer.parseInt(input) < 1935)
      {
         owner.modelLoaded = false;
         // With no string table loaded the error text is empty.
         final String errorText =
            Optional.ofNullable(StringResources.strings)
               .map(jsn -> jsn.optString("vehicle_error_year_less_than_1960"))
               .orElse("");
         if (nonNull(owner.yearInput))
            owner.yearInput.showStatus(CMTextInput.ValidationState.ERROR, errorText, false);
      }
      else if (input.length() > 0 && Integer.parseInt(input) > (currentYear + 1))
      {
         owner.modelLoaded = false;
         final String errorText =
            Optional.ofNullable(StringResources.strings)
               .map(jsn -> jsn.optString("vehicle_error_year_greater_than_next_year"))
               .orElse("");
         if (nonNull(owner.yearInput))
            owner.yearInput.showStatus(CMTextInput.ValidationState.ERROR, errorText, false);
      }
      else
      {
         if (nonNull(owner.yearInput))
            owner.yearInput.clearError();
      }
      // Runs after every edit so the submit button always follows modelLoaded.
      owner.updateSubmitButton();
   }
}
