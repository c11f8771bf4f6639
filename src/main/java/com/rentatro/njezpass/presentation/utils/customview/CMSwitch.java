package com.rentatro.njezpass.presentation.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's on/off switch with its label (settings, preferences, payment options).
 */
public class CMSwitch extends SwitchCompat {
    public CMSwitch(Context context) {
        super(context);
    }

    public CMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CMSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Drops the minimum touch size, so a row of switches sits as close as their content.
     */
    public void setSmallerTouchTarget() {
        setMinHeight(0);
        setMinimumHeight(0);
        setMinWidth(0);
        setMinimumWidth(0);
    }
}
