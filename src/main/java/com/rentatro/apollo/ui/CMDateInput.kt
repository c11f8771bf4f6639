/*
 * Holds a date as MM/dd/yyyy text that is filled in through a DatePickerDialog. init reads the
 * dialog theme, makes the field clickable but not focusable, adds a calendar icon and installs the
 * touch, click, text-change and accessibility helpers. showDatePicker starts the dialog at the
 * current text's date, or at today, and applies the limits stored by setMinDate and setMaxDate.
 * onDateSet writes the picked date back as text through the shared calendar field. updateState
 * tints the field on focus changes and shows "Invalid date" for text that fails either the pattern
 * or strict parsing.
 */
package com.rentatro.apollo.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import com.rentatro.ezpassnj.R
import unnamed.DateInputClickListener
import unnamed.DateInputTextWatcher
import unnamed.ViewCallback
import androidx.core.view.ViewCompat
import unnamed.InputTouchListener

class CMDateInput(context: Context, attrs: AttributeSet) : CMTextInput(context, attrs), DatePickerDialog.OnDateSetListener {
    private var minDate: Long = 0
    var maxDate: Long = 0
    lateinit var calendar: Calendar
    var datePickerDialog: DatePickerDialog? = null
    var dialogTheme = DEFAULT_DIALOG_THEME

    public override fun updateState(hasFocus: Boolean) {
        if (hasFocus) {
            applyFocusedTint(labelColor, textInputLayout)
            editText.supportBackgroundTintList = ColorStateList.valueOf(inputFocusColor)
        } else {
            val currentText = editText.text.toString().trim()
            if (currentText.isNotEmpty()) {
                // The pattern accepts one- or two-digit month and day fields and a 4- or 6-digit
                // year, so "1/5/2024" passes and "1/5/24" does not.
                val pattern = "^[0-3]?[0-9]/[0-3]?[0-9]/(?:[0-9]{2})?[0-9]{4}$"
                val matcher = Pattern.compile(pattern).matcher(currentText)
                if (matcher.matches()) {
                    try {
                        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                        // Strict parsing rejects values the pattern lets through, such as
                        // "13/45/2024" or "04/31/2024", which then fall through to the error
                        // branch.
                        dateFormat.isLenient = false
                        dateFormat.parse(currentText)

                        textInputLayout.isErrorEnabled = false
                        editText.supportBackgroundTintList = ColorStateList.valueOf(inputNormalColor)
                        applyFocusedTint(inputNormalColor, textInputLayout)
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                context.getDrawable(R.drawable.calendar_icon),
                                null
                        )

                        // Returns early because the calendar icon was already set on this path.
                        return
                    } catch (e: ParseException) {
                    }
                }

                // Reached when the pattern fails or when parse throws.
                showStatus(ValidationState.ERROR, "Invalid date", true)
                editText.supportBackgroundTintList = ColorStateList.valueOf(inputErrorColor)
                applyFocusedTint(inputErrorColor, textInputLayout)
            } else {
                textInputLayout.isErrorEnabled = false
                editText.supportBackgroundTintList = ColorStateList.valueOf(inputNormalColor)
                applyFocusedTint(inputNormalColor, textInputLayout)
            }
        }

        // Every path except the early return for a valid date ends here and sets the calendar icon
        // as the right drawable again.
        editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context.getDrawable(R.drawable.calendar_icon),
                null
        )
    }

    fun showDatePicker() {
        val sdfMonth = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        sdfMonth.isLenient = false
        // Empty text starts the dialog at today; text that cannot be parsed also falls back to
        // today instead of keeping an older calendar value.
        if (editText.text.isNullOrEmpty()) {
            calendar = Calendar.getInstance()
        } else {
            try {
                calendar.time = sdfMonth.parse(editText.text.toString())
            } catch (e: ParseException) {
                calendar = Calendar.getInstance()
            }
        }

        datePickerDialog =
                DatePickerDialog(
                        context,
                        dialogTheme,
                        this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                )

        // 0 means no limit, so a limit applies only after setMinDate or setMaxDate has parsed a
        // date; both must be called before the dialog is built.
        if (minDate > 0) {
            datePickerDialog?.datePicker?.minDate = minDate
        }

        if (maxDate > 0) {
            datePickerDialog?.datePicker?.maxDate = maxDate
        }

        datePickerDialog?.show()
    }

    fun setDateListener(dateSetListener: DatePickerDialog.OnDateSetListener) {
        // The listener is not stored.
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val sdfMonth = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // The picker's month is zero-based like Calendar.MONTH, so picking March 5, 2024 gives
        // monthOfYear 2 and the text "03/05/2024".
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = monthOfYear
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val date = sdfMonth.format(calendar.time)
        text = date
    }

    /**
     * This parser is lenient, so out-of-range fields roll over, for example "13/01/2024" becomes
     * January 2025; text that cannot be parsed leaves the previous limit unchanged.
     */
    fun setMinDate(date: String) {
        try {
            val sdfMonth = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            this.minDate = sdfMonth.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    fun setMaxDate(date: String) {
        try {
            val sdfMonth = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            this.maxDate = sdfMonth.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.dateInput, 0, 0)
        // Index 0 of the dateInput styleable is the dialog theme; 0 lets DatePickerDialog resolve
        // its theme from the context.
        dialogTheme = ta.getResourceId(0, dialogTheme)
        ta.recycle()

        calendar = Calendar.getInstance()
        // The calendar icon is added only when no right drawable is already configured.
        if (drawableRight == null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context.getDrawable(R.drawable.calendar_icon),
                    null
            )
        }
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Because the field is not focusable, tapping it goes to the click and touch listeners
        // installed below instead of opening a keyboard.
        editText.isFocusable = false
        editText.isClickable = true
        editText.isLongClickable = false

        editText.setOnTouchListener(
                InputTouchListener(
                        this,
                        context,
                        0
                )
        )
        // END_ICON_CUSTOM is set so that the end icon exists and its click listener has an effect.
        textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        textInputLayout.setEndIconOnClickListener(DateInputClickListener(this, 0))
        editText.setOnClickListener(DateInputClickListener(this, 1))
        editText.addTextChangedListener(DateInputTextWatcher(this))

        ViewCompat.setAccessibilityDelegate(editText, ViewCallback(2, this))
    }

    companion object {
        const val DEFAULT_DIALOG_THEME = 0
    }
}
