package com.rentatro.njezpass.presentation.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.ClickDispatcher;
import unnamed.ViewTextWatcher;

/**
 * Entry field for a PIN or one-time code of pinLength digits (android:maxLength, 6 when not set).
 * The cursor always stays after the last digit, and the keyboard closes once every digit is in.
 */
public class CMPinEditText extends AppCompatEditText {
    private static final int DEFAULT_PIN_LENGTH = 6;

    public int pinLength;
    /** The click listener the screen set; the field's own listener runs it after placing the cursor. */
    public View.OnClickListener clickListener;

    public CMPinEditText(Context context) {
        this(context, null);
    }

    public CMPinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.maxLength});
        this.pinLength = a.getInt(0, DEFAULT_PIN_LENGTH);
        a.recycle();
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(this.pinLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setLongClickable(false);
        super.setOnClickListener(new ClickDispatcher(11, this));
        addTextChangedListener(new ViewTextWatcher(this, context));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // Digits are only ever added or removed at the end.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
