package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Puts the dashes into a number typed in a CMTextInput as digits. Kind 0: a social security number,
 * 123-45-6789. Kind 1: an employer identification number, 12-3456789.
 */
public final class FormattingWatcher implements TextWatcher {
    public final int kind;
    private boolean formatting;

    public FormattingWatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.formatting) {
            return;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < editable.length(); i++) {
            char c = editable.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        int[] dashesAfter = this.kind == 0 ? new int[] {3, 5} : new int[] {2};
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            for (int position : dashesAfter) {
                if (i == position) {
                    formatted.append('-');
                }
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(editable.toString())) {
            this.formatting = true;
            editable.replace(0, editable.length(), formatted);
            this.formatting = false;
        }
    }
}
