package unnamed;

import android.view.View;
import android.widget.CheckBox;

/** Makes a tap on a plan row's text toggle the row's checkbox (the callers pass kind 0). */
public final class CheckBoxToggleListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public CheckBoxToggleListener(CheckBox checkBox, int kind) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        checkBox.performClick();
    }
}
