/*
 * Adds no behaviour of its own: all three constructors pass straight to AppCompatCheckBox, so
 * layouts and code can create it with or without attributes and a default style attribute.
 */
package com.rentatro.njezpass.presentation.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's check box (terms, plan and bill selection).
 */
public class CMCheckBox extends AppCompatCheckBox {
    public CMCheckBox(Context context) {
        super(context);
    }

    public CMCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CMCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
