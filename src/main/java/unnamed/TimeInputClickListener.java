/*
 * Click listener for a CMTimeInput; the mode fixed at construction picks the behaviour. In mode 0,
 * if the time picker dialog is not already showing, the click moves the cursor to the end of the
 * text field and then shows the dialog. A click while the dialog is showing does nothing. Any
 * other mode shows the dialog directly, without checking whether it is already visible.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.rentatro.apollo.ui.CMTimeInput;

public final class TimeInputClickListener implements View.OnClickListener {
    public final int mode;
    public final CMTimeInput timeInput;

    public TimeInputClickListener(CMTimeInput cMTimeInput, int i) {
        this.mode = i;
        this.timeInput = cMTimeInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        CMTimeInput cMTimeInput = this.timeInput;
        switch (i) {
            case 0:
                int defaultValue = CMTimeInput.DEFAULT_VALUE;
                // Guards against opening the dialog a second time while it is already on screen.
                if (cMTimeInput.getTimePickerDialog() == null || !cMTimeInput.getTimePickerDialog().isShowing()) {
                    EditText editText_2 = cMTimeInput.getEditText_2();
                    CharSequence text = cMTimeInput.getEditText_2().getText();
                    text.getClass();
                    // Puts the cursor after the last character; for example, text "10:30" gives
                    // selection 5.
                    editText_2.setSelection(text.length());
                    cMTimeInput.getTimePickerDialog().show();
                    return;
                }
                return;
            default:
                int fallbackDefault = CMTimeInput.DEFAULT_VALUE;
                cMTimeInput.getTimePickerDialog().show();
                return;
        }
    }
}
