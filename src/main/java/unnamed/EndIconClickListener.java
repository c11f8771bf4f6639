/*
 * Click handler for a custom text input's end icon, with its behaviour picked by mode. Mode 0
 * passes the click, with the edit text, to the input's drawable listener if one is set. Every
 * other mode flips the field between masked and plain text and keeps the cursor at the end.
 */
package unnamed;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.rentatro.apollo.ui.CMTextInput;

public final class EndIconClickListener implements View.OnClickListener {

    public final int mode;
    public final CMTextInput input;

    public EndIconClickListener(CMTextInput input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        CMTextInput input = this.input;
        // Any mode other than 0 goes to default, so mode 1 and mode 7 both toggle masking.
        switch (this.mode) {
            case 0:
                DrawableClickListener drawableClickListener = input.drawableClickListener;
                if (drawableClickListener != null) {
                    drawableClickListener.onDrawableRightClick(input.getEditText());
                }
                break;
            default:
                int flags = CMTextInput.IME_OPTIONS_DEFAULT;
                // Toggles the password field between masked and plain text
                if (!(input.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    input.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // The description names the next action: the field is now masked, so the icon
                    // offers to show it.
                    input.getTextInputLayout().setEndIconContentDescription("Show");
                } else {
                    input.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    input.getTextInputLayout().setEndIconContentDescription("Hide");
                }
                EditText editText = input.getEditText();
                CharSequence text = input.getEditText().getText();
                // Puts the cursor after the last character; null text gives position 0.
                editText.setSelection(text != null ? text.length() : 0);
        }

    }
}
