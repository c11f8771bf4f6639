/*
 * Shows a time picked from a TimePickerDialog in a text field instead of taking typed input. The
 * init block reads an optional dialog theme, adds a calendar icon when no right drawable is set,
 * builds the dialog from the current hour and minute, and makes the field clickable but not
 * focusable. Taps on the field and on the end icon go to TimeInputClickListener with different
 * indexes. When the dialog reports a time, onTimeSet stores it in the shared calendar and writes
 * it as 12-hour text. updateState and showStatus recolor the label and underline for the focused,
 * empty, error and success states.
 */
package com.rentatro.apollo.ui

import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import android.widget.TimePicker
import com.rentatro.ezpassnj.R
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.ErrorReporter
import unnamed.InputTouchListener
import unnamed.TimeInputClickListener
import unnamed.ViewCallback
import androidx.core.view.ViewCompat

class CMTimeInput constructor(context: Context, attrs: AttributeSet) :
    CMTextInput(context, attrs), OnTimeSetListener {

    /**
     * Holds the last picked hour and minute; its date part stays whatever getInstance returned at
     * construction.
     */
    var calendar: Calendar
    lateinit var timePickerDialog: TimePickerDialog

    var dialogTheme = DEFAULT_VALUE

    init {
        calendar = Calendar.getInstance()

        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.cmTimeInput, 0, 0)
        // Index 0 is the first attribute of the cmTimeInput styleable; when it is absent the
        // current value, DEFAULT_VALUE, is kept.
        dialogTheme = attributes.getResourceId(0, dialogTheme)
        // The TypedArray must not be used after recycle, so every value is read before this line.
        attributes.recycle()

        // The icon is only added when no right drawable is already set, so one given another way
        // is kept.
        if (drawableRight == null) {
            val calendarIcon: Int = R.drawable.calendar_icon
            editText_2.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                context.getDrawable(calendarIcon), null
            )
        }

        // The dialog is seeded once with the time at construction; false selects the 12-hour
        // layout, matching the "hh:mm a" text written in onTimeSet.
        timePickerDialog = TimePickerDialog(context,
            dialogTheme, this,
            calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false)

        editText_2.inputType = InputType.TYPE_CLASS_NUMBER

        // A non-focusable field gets no soft keyboard, so input comes only through the click
        // listeners: index 0 for the field, index 1 for the end icon.
        editText_2.isFocusable = false
        editText_2.isClickable = true
        editText_2.isLongClickable = false
        editText_2.setOnClickListener(TimeInputClickListener(this, 0))

        textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        textInputLayout.setEndIconOnClickListener(TimeInputClickListener(this, 1))
        editText_2.setOnTouchListener(InputTouchListener(this, context, 1))

        ViewCompat.setAccessibilityDelegate(editText_2, ViewCallback(3, this))
    }

    override fun updateState(focusStatus: Boolean) {
        if (focusStatus) {
            // has focus
            applyFocusedTint(labelColor, textInputLayout)
            editText_2.supportBackgroundTintList = ColorStateList.valueOf(inputFocusColor)
        } else {
            val text = editText_2.text.toString()
            // The trim predicate drops every char at or below a space, so whitespace-only text
            // takes the empty branch and clears the error.
            if (text.trim { it <= ' ' }.isNotEmpty()) {

                // error view is displayed, don't update state
                if (textInputLayout.isErrorEnabled && textInputLayout.error != null)
                    return

                // apply default color
                applyFocusedTint(inputNormalColor, textInputLayout)
                editText_2.supportBackgroundTintList = ColorStateList.valueOf(inputNormalColor)
            } else {
                // no text, reset theme
                textInputLayout.isErrorEnabled = false
                applyFocusedTint(inputNormalColor, textInputLayout)
                editText_2.supportBackgroundTintList = ColorStateList.valueOf(inputNormalColor)
            }
        }
    }

    /**
     * The error area is enabled and given msg for SUCCESS as well, so the message is shown in
     * every case and colored by state.
     */
    override fun showStatus(type: CMTextInput.ValidationState, msg: String?, option: Boolean) {
        textInputLayout.isErrorEnabled = true
        textInputLayout.error = msg

        when (type) {
            CMTextInput.ValidationState.ERROR -> {
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(inputErrorColor))
                editText_2.backgroundTintList = ColorStateList.valueOf(inputErrorColor)
            }
            CMTextInput.ValidationState.SUCCESS -> {
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(inputSuccessColor))
                editText_2.backgroundTintList = ColorStateList.valueOf(inputSuccessColor)
            }
            else -> ErrorReporter.report()
        }
    }

    /**
     * Example: hour 14, minute 5 sets the calendar to 14:05, and the format gives "02:05 PM" in an
     * English locale.
     */
    override fun onTimeSet(picker: TimePicker?, hourOfTheDay: Int, minutes: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hourOfTheDay
        calendar[Calendar.MINUTE] = minutes

        val dateFormat = SimpleDateFormat("hh:mm a")

        editText_2.setText(dateFormat.format(calendar.time))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
