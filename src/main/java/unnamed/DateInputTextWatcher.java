package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.rentatro.apollo.ui.CMDateInput;

/**
 * Checks a CMDateInput's text whenever it changes. The field takes no focus, so this stands in for
 * the check on focus loss: a picked date is accepted and any other text shows the date error.
 */
public final class DateInputTextWatcher implements TextWatcher {
    public final CMDateInput dateInput;

    public DateInputTextWatcher(CMDateInput dateInput) {
        this.dateInput = dateInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.dateInput.updateState(false);
    }
}
