/*
 * Offers the two constructors RadioGroup itself has; the AttributeSet one lets layouts inflate it,
 * and keeping one choice checked is left to RadioGroup.
 */
package com.rentatro.njezpass.presentation.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The app's radio group (one choice among CMRadioButtons).
 */
public class CMRadioGroup extends RadioGroup {
    public CMRadioGroup(Context context) {
        super(context);
    }

    public CMRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
