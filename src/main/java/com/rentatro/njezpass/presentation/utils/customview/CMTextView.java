package com.rentatro.njezpass.presentation.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view (labels, titles, links, values on every screen).
 */
public class CMTextView extends AppCompatTextView {
    public CMTextView(Context context) {
        super(context);
    }

    public CMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets a text link take only the room of its text: no minimum touch height or width.
     */
    public void setSmallerTextTouchTarget() {
        setMinHeight(0);
        setMinimumHeight(0);
        setMinWidth(0);
        setMinimumWidth(0);
    }

    /**
     * Shows the label-table text of key (PPTL login screen).
     */
    public void setTitle(String key) {
        unnamed.ViewLabelUtils.setText(key, this);
    }
}
