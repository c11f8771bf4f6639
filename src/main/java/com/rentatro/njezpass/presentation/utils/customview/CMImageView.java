/*
 * Only forwards each constructor to AppCompatImageView. The two-argument form is the one layout
 * inflation calls, and the others serve creation from code or from a subclass with its own default
 * style.
 */
package com.rentatro.njezpass.presentation.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view (icons, arrows, card and plaza images).
 */
public class CMImageView extends AppCompatImageView {
    public CMImageView(Context context) {
        super(context);
    }

    public CMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CMImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
