/*
 * Waits for the first completed edit of one input's text field, then detaches itself, sets the
 * input's firstChangePending flag and disables the layout's error display.
 */
package com.rentatro.apollo.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the error state of a {@link CMTextInput} on the first edit, then detaches itself.
 */
public final class ErrorClearingTextWatcher implements TextWatcher {
    public final CMTextInput textInput;

    public ErrorClearingTextWatcher(CMTextInput textInput) {
        this.textInput = textInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Removing the watcher first means later edits to this field no longer reach it, so it
        // acts at most once per registration.
        textInput.getInputEditText().removeTextChangedListener(this);
        textInput.firstChangePending = true;
        textInput.getTextInputLayout().setErrorEnabled(false);
    }
}
