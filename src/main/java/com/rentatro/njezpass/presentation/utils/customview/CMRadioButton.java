/*
 * Every constructor hands its arguments unchanged to AppCompatRadioButton. Checking and unchecking
 * inside a group stay the superclass's work, as does tinting, so it behaves like the stock compat
 * radio button.
 */
package com.rentatro.njezpass.presentation.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The app's radio button, used inside a CMRadioGroup.
 */
public class CMRadioButton extends AppCompatRadioButton {
    public CMRadioButton(Context context) {
        super(context);
    }

    public CMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CMRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
