package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.rentatro.apollo.ui.CMDateInput;

/**
 * Click listener of a CMDateInput. Mode 0 (the end icon) opens the date picker unless it is already
 * showing; any other mode (the field) opens it directly.
 */
public final class DateInputClickListener implements View.OnClickListener {
    public final CMDateInput dateInput;
    public final int mode;

    public DateInputClickListener(CMDateInput dateInput, int mode) {
        this.dateInput = dateInput;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (this.mode == 0) {
            DatePickerDialog dialog = this.dateInput.getDatePickerDialog();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        this.dateInput.showDatePicker();
    }
}
