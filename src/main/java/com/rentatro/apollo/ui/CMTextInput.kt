/*
 * Builds a Material text field that inflates its own inner TextInputLayout and TextInputEditText
 * and styles them from the CMTextInput XML attributes. The constructor reads the attributes into
 * fields, inflates the child layout and then calls applyConfiguration, which pushes those fields
 * onto the children; enable and disable flip textInputEnabled and rerun that same pass. Focus
 * changes, showStatus and showPasswordStrength recolor the label, underline and message text, and
 * they share applyFocusedTint, which reaches private TextInputLayout members by reflection. The
 * inputMode value picks the end icon behaviour, digit filtering and formatting watcher, and it
 * also changes how updateState and showStatus react. Saved state is frozen at this view only, and
 * the inner edit text is exposed under several JVM names.
 */
package com.rentatro.apollo.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.rentatro.ezpassnj.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Field
import unnamed.AccountMenuItem
import unnamed.DrawableClickListener
import unnamed.EditTextAccessibilityDelegate
import unnamed.PostRunnable
import unnamed.TouchDispatcher
import unnamed.EndIconClickListener
import unnamed.FocusChangeListener
import unnamed.ActionModeCallbackBlocker
import unnamed.FormattingWatcher

/**
 * Extends TextInputLayout, but all styling goes to the inner textInputLayout inflated into it. The
 * outer layout's own edit text slot stays empty, which is why getEditText is overridden below.
 */
open class CMTextInput(context: Context, attrs: AttributeSet) :
    TextInputLayout(context, attrs) {

    /**
     * Validation state shown by [showStatus].
     */
    enum class ValidationState {
        SUCCESS, ERROR
    }

    /**
     * Password strength
     */
    enum class PasswordStrength {
        WEAK, STRONG, AVERAGE
    }

    /**
     * Becomes the inner layout's hint in applyConfiguration; null gives an empty hint rather than
     * leaving the previous one.
     */
    var title: String? = null
    var drawableRight: Drawable? = null
    var checkedContentDesc: String? = null
    var unCheckedContentDesc: String? = null
    /**
     * Holds the attribute code 1 to 9 that setImeOptions maps to an EditorInfo action, not an
     * EditorInfo value itself.
     */
    private var imeOptions: Int = 0
    private var singleLineMode: Boolean = false
    private var longClickable = true
    var displayClearIcon = true
    private var drawablePadding = 0f
    private var leftDrawable: Drawable? = null
    var inputFocusColor: Int = 0
    var inputNormalTemp: Int = 0
    var inputErrorColor: Int = 0
    var inputSuccessColor: Int = 0
    var disabledColor: Int = 0
    private var hintTextAppearance: Int = 0
    var fontName: String? = null
    private var fontSize = 0f
    private var labelFontSize = 0f
    /**
     * Holds the code that setInputType maps to an InputType class or key listener; the default 1
     * is plain text.
     */
    private var inputType = 0
    /**
     * Mode 1 shows a clear-text end icon, 2 a password toggle, 3 a password toggle with digits, a
     * dash and 11 characters, and 4 digits, a dash and 10 characters; modes 2 and 3 also change
     * updateState and showStatus.
     */
    private var inputMode = 0
    @JvmField var endIconDescription: String? = null

    /**
     * Overwritten with disabledColor while the field is disabled; inputNormalTemp keeps the
     * configured value so enable can put it back.
     */
    var inputNormalColor: Int = 0
    var labelColor: Int = 0
    var labelColorTemp: Int = 0
    private var weakColor: Int = 0
    private var strongColor: Int = 0
    private var averageColor: Int = 0
    private var clearIcon: Drawable? = null
    private var startDrawable: Drawable? = null
    private var endDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var backgroundDrawable: Drawable? = null
    var textInputEnabled = true
    private var minHeight = 0f
    lateinit var textInputLayout: TextInputLayout
    @get:JvmName("getInnerEditText")
    lateinit var editText: TextInputEditText
    private lateinit var view: View
    /**
     * True until showStatusWithFocus first attaches ErrorClearingTextWatcher, so repeated invalid
     * results add only one watcher.
     */
    @JvmField var firstChangePending = false
    private var paddingTop = 0f
    private var paddingBottom = 0f

    /**
     * -1 means no length filter; only a positive value installs an InputFilter.LengthFilter.
     */
    private var maxLength = -1
    /**
     * Kept so that rerunning applyConfiguration can remove the previous watcher before adding a
     * new one.
     */
    private var formattingWatcher: FormattingWatcher? = null

    @JvmField internal var drawableClickListener: DrawableClickListener? = null

    init {

        hintTextAppearance = -1
        labelFontSize = resources.getDimension(R.dimen.apollo_edittext_label_font_size)
        fontSize = resources.getDimension(R.dimen.apollo_edittext_font_size)
        inputType = 1
        imeOptions = 1
        fontName = resources.getString(R.string.open_sans)
        maxLength = -1
        inputMode = 1
        longClickable = true
        drawablePadding = resources.getDimension(R.dimen.apollo_zero)
        paddingTop = resources.getDimension(R.dimen.apollo_15)
        paddingBottom = resources.getDimension(R.dimen.apollo_20)
        weakColor = Color.WHITE
        strongColor = Color.WHITE
        averageColor = Color.WHITE
        firstChangePending = true
        minHeight = resources.getDimension(R.dimen.apollo_50)
        inputErrorColor = context.getColor(R.color.apollo_edittext_error_color)
        inputSuccessColor = context.getColor(R.color.apollo_edittext_success_color)
        inputFocusColor = context.getColor(R.color.apollo_edittext_active_color)
        inputNormalColor = context.getColor(R.color.apollo_edittext_normal_color)
        labelColor = context.getColor(R.color.apollo_edittext_label_color)
        clearIcon = context.getDrawable(R.mipmap.cross_icon)
        context.getDrawable(R.mipmap.sucess_small_icon)
        context.getDrawable(R.mipmap.warning_small_icon)
        disabledColor = context.getColor(R.color.apollo_disabled_input_color)

        // The reads below use raw indices into R.styleable.CMTextInput, and each default is the
        // value set above, so an attribute missing from XML keeps the resource default.
        val stylesAttrs = context.obtainStyledAttributes(attrs, R.styleable.CMTextInput, 0, 0)
        displayClearIcon = stylesAttrs.getBoolean(19, true)
        textInputEnabled = stylesAttrs.getBoolean(20, textInputEnabled)
        singleLineMode = stylesAttrs.getBoolean(22, false)
        inputFocusColor =
            stylesAttrs.getColor(9, inputFocusColor)
        inputNormalColor = stylesAttrs.getColor(29, inputNormalColor)
        labelColor = stylesAttrs.getColor(23, labelColor)
        inputErrorColor =
            stylesAttrs.getColor(13, inputErrorColor)
        inputSuccessColor =
            stylesAttrs.getColor(15, inputSuccessColor)
        disabledColor = stylesAttrs.getColor(3, disabledColor)

        labelFontSize = stylesAttrs.getDimension(26, labelFontSize)
        fontSize = stylesAttrs.getDimension(16, fontSize)
        inputType = stylesAttrs.getInt(17, inputType)
        if (stylesAttrs.getString(10) != null) {
            fontName = stylesAttrs.getString(10)
        }
        imeOptions = stylesAttrs.getInt(11, imeOptions)
        maxLength = stylesAttrs.getInt(27, maxLength)
        minHeight = stylesAttrs.getDimension(28, minHeight)
        title = stylesAttrs.getString(24)
        inputMode = stylesAttrs.getInt(33, inputMode)
        // Mode 2 turns long click off by default, but the explicit attribute read next uses this
        // as its default, so a value set in XML still wins.
        if (inputMode == 2) {
            longClickable = false
        }

        longClickable = stylesAttrs.getBoolean(21, longClickable)
        weakColor = stylesAttrs.getColor(18, weakColor)
        strongColor = stylesAttrs.getColor(14, strongColor)
        averageColor = stylesAttrs.getColor(12, averageColor)
        leftDrawable = stylesAttrs.getDrawable(4)
        drawableRight = stylesAttrs.getDrawable(6)
        drawablePadding = stylesAttrs.getDimension(5, drawablePadding)
        paddingTop = stylesAttrs.getDimension(32, paddingTop)
        paddingBottom = stylesAttrs.getDimension(31, paddingBottom)
        startDrawable = stylesAttrs.getDrawable(2)
        endDrawable = stylesAttrs.getDrawable(30)
        topDrawable = stylesAttrs.getDrawable(8)
        backgroundDrawable = stylesAttrs.getDrawable(1)
        hintTextAppearance = stylesAttrs.getResourceId(25, 0)

        // Inflation attaches the layout to this view, so the two lookups below must find their ids
        // inside it, or the lateinit fields stay unset.
        view = View.inflate(context, R.layout.cm_edittext, this)
        editText = view.findViewById(R.id.text_input_edt_data)
        textInputLayout = view.findViewById(R.id.tilData) // TextInputLayout in the root view
        // Snapshots the configured colors before applyConfiguration, which replaces
        // inputNormalColor and labelColor with disabledColor when the field starts disabled.
        inputNormalTemp = inputNormalColor
        labelColorTemp = labelColor
        applyConfiguration()

        // Read after applyConfiguration, so the first configuration pass runs with
        // endIconDescription still null. Later enable or disable calls see the value.
        endIconDescription = stylesAttrs.getString(7)
        stylesAttrs.recycle()

        setAccessibilityDelegateEditText(editText)

    }

    /**
     * Every CMTextInput inflates the same child ids, so the children's saved states would overwrite one another
     * (the last field's label and text restored into every field); each field saves and restores only itself.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /**
     * Sets the TextInput is disabled
     */
    open fun disable() {
        // The flag has to change before applyConfiguration, which reads it to choose the disabled
        // or the normal colors.
        textInputEnabled = false
        isEnabled = false
        applyConfiguration()
    }

    /**
     * Locks the field for a user who may not change what the given account menu item covers; the
     * item is kept as the view's tag.
     */
    fun disable(menuItem: AccountMenuItem) {
        // The tag goes on this view and not on the inner edit text. It is set before disabling, so
        // listeners triggered by the change can already read it.
        tag = menuItem
        disable()
    }

    /**
     * Sets the TextInput is enabled
     */
    open fun enable() {
        textInputEnabled = true
        isEnabled = true
        applyConfiguration()
    }

    /**
     * Updates the label and underline colors along with changes in focus for a widget.
     * When the view gains focus the label color and the focus color are applied,
     * otherwise the normal color is applied.
     *
     * @param hasFocus To indicate whether the view has focus or not.
     */
    open fun updateState(hasFocus: Boolean) {
        // Password-style modes never show the clear icon. On blur with text they only keep the
        // edit text visible and leave the current tint alone.
        if (inputMode == 2 || inputMode == 3) {
            if (!hasFocus) {
                // The trim predicate drops every char up to the space, so a field holding only
                // spaces or tabs counts as empty here.
                val text = editText.text.toString().trim { it <= ' ' }
                if (text.isNotEmpty()) {
                    editText.visibility = View.VISIBLE
                } else {
                    applyFocusedTint(inputNormalColor, textInputLayout)
                    editText.supportBackgroundTintList = ColorStateList.valueOf(inputNormalColor)
                }
            } else {
                applyFocusedTint(labelColor, textInputLayout)
                editText.supportBackgroundTintList = ColorStateList.valueOf(inputFocusColor)
            }
        } else
            if (!hasFocus) {
                if (editText.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    // With an error showing, only the label is recolored, so the underline keeps
                    // the error or success tint set by showStatus.
                    if (!textInputLayout.isErrorEnabled) {
                        applyFocusedTint(inputNormalColor, textInputLayout)
                        editText.supportBackgroundTintList = ColorStateList.valueOf(inputNormalColor)
                    } else {
                        applyFocusedTint(inputNormalColor, textInputLayout)
                    }
                } else {
                    applyFocusedTint(inputNormalColor, textInputLayout)
                    editText.supportBackgroundTintList = ColorStateList.valueOf(inputNormalColor)
                }
                // Leaving the field keeps only the left compound drawable, which removes the clear
                // icon added on focus.
                clearLeftDrawable()
            } else {
                // On focus the clear icon goes to the end side, or startDrawable if one was
                // configured, since applyConfiguration copies that into clearIcon.
                if (displayClearIcon) {
                    setRightDrawable(clearIcon)
                }
                applyFocusedTint(labelColor, textInputLayout)
                editText.supportBackgroundTintList = ColorStateList.valueOf(inputFocusColor)
            }
        // An empty field never keeps an error message, whatever the mode or focus state.
        if (editText.text.toString().isEmpty()) {
            textInputLayout.isErrorEnabled = false
        }
    }

    /**
     * Removes all compound drawables of the edit text except the left one
     */
    private fun clearLeftDrawable() {
        // Keeps the absolute left drawable and drops top, right and bottom; the local name does
        // not match the position it reads.
        val rightDrawable = editText.compoundDrawables[0]
        editText.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null)
    }

    /**
     * Applies the style to the widget.
     */
    private fun applyConfiguration() {

        editText.isLongClickable = longClickable
        // A custom right drawable becomes the layout's custom end icon; later, mode 2 or 3
        // replaces that mode with the password toggle.
        if (drawableRight != null) {
            textInputLayout.endIconMode = END_ICON_CUSTOM
            textInputLayout.endIconDrawable = drawableRight
            if (!endIconDescription.isNullOrEmpty()) {
                textInputLayout.setEndIconContentDescription(endIconDescription)
            }
            textInputLayout.setEndIconOnClickListener(EndIconClickListener(this, 0))

            val endIconView: View? = textInputLayout.findViewById<View>(R.id.text_input_end_icon)
            endIconView?.setAccessibilityDelegate(unnamed.AccessibilityDelegate(3, this))

        }
        if (!longClickable) {
            // Installed only when long click is off, so text selection actions are blocked
            // together with the long press.
            editText.customSelectionActionModeCallback = ActionModeCallbackBlocker(2)
        }

        // Disabling tints the underline, label and both drawables with disabledColor. Enabling
        // restores the snapshot colors and clears the drawable tints.
        if (!textInputEnabled) {
            editText.isEnabled = false
            inputNormalColor = disabledColor
            labelColor = disabledColor
            applyFocusedTint(inputNormalColor, textInputLayout)
            editText.supportBackgroundTintList = ColorStateList.valueOf(disabledColor)
            leftDrawable?.setTint(disabledColor)
            drawableRight?.setTint(disabledColor)
        } else {
            editText.isEnabled = true
            inputNormalColor = inputNormalTemp
            labelColor = labelColorTemp
            applyFocusedTint(inputNormalColor, textInputLayout)
            editText.supportBackgroundTintList = ColorStateList.valueOf(inputNormalColor)
            leftDrawable?.setTintList(null)
            drawableRight?.setTintList(null)
        }
        // Both setters run on every pass, so enable and disable also reapply the input type and
        // IME action, using the latest values stored by the setters.
        setInputType(inputType)
        setImeOptions(imeOptions)
        // Assigning filters replaces the whole array, so mode 3 or 4 below overrides this length
        // with its own.
        if (maxLength > 0) {
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }

        // Hint color follows inputNormalColor, which is already disabledColor at this point when
        // the field is disabled.
        textInputLayout.defaultHintTextColor = ColorStateList.valueOf(inputNormalColor)

        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        textInputLayout.setHintTextAppearance(hintTextAppearance)
        editText.minimumHeight = minHeight.toInt()

        // A start drawable from XML replaces the default cross icon as the icon shown on focus.
        if (startDrawable != null) {
            clearIcon = startDrawable
        }
        // Runs after setImeOptions, so single-line mode replaces whatever IME action the attribute
        // chose.
        if (singleLineMode) {
            editText.isSingleLine = true
            editText.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }


        if (title != null) {
            textInputLayout.hint = title
        } else {
            textInputLayout.hint = ""
        }
        editText.onFocusChangeListener = FocusChangeListener(1, this)

        // Other inputMode values leave the end icon as configured above and add no filtering.
        when (inputMode) {
            1 -> {
                if (drawableRight == null) {
                    textInputLayout.endIconMode = END_ICON_CLEAR_TEXT
                }
            }

            2 -> setupPasswordToggle(this)

            3 -> {
                setupPasswordToggle(this)
                // Only digits and '-' can be typed, and the length filter replaces any maxLength
                // filter set earlier in this pass.
                editText.keyListener = DigitsKeyListener.getInstance("0123456789-")
                val maxLengthPhone = 11
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLengthPhone))
                // Removing the old watcher first keeps repeated enable or disable calls from
                // stacking formatting watchers.
                formattingWatcher?.let { editText.removeTextChangedListener(it) }
                formattingWatcher = FormattingWatcher(0).also { editText.addTextChangedListener(it) }
            }

            4 -> {
                editText.keyListener =
                    DigitsKeyListener.getInstance("0123456789-")
                val maxLengthNumber = 10
                editText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(maxLengthNumber))
                formattingWatcher?.let { editText.removeTextChangedListener(it) }
                formattingWatcher = FormattingWatcher(1).also { editText.addTextChangedListener(it) }
            }
        }

        // Remove clear icon if the property is false
        if (!displayClearIcon) {
            clearLeftDrawable()
        }

        // Puts the configured left drawable at the start side while keeping whatever drawable is
        // already at the end side.
        if (leftDrawable != null) {
            leftDrawable = leftDrawable
            val rightDrawable = editText.compoundDrawablesRelative[2]
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
            editText.compoundDrawablePadding = drawablePadding.toInt()
        }
        if (drawableRight != null) {
            setRightDrawable(drawableRight)
        }

        editText.setOnTouchListener(TouchDispatcher(0, this))
        if (backgroundDrawable != null) {
            editText.background = backgroundDrawable
        }
        // Only top and bottom padding come from attributes; the edit text's current left and right
        // padding are kept.
        editText.setPadding(editText.paddingLeft, paddingTop.toInt(), editText.paddingRight, paddingBottom.toInt())

        // fontName is an asset path. Typeface.createFromAsset throws when the asset can't be
        // loaded, and from the constructor that makes inflation fail.
        val typeface = Typeface.createFromAsset(context.assets, fontName)
        textInputLayout.typeface = typeface
        editText.typeface = typeface
    }

    /**
     * Clears the error state from the editText.
     */
    fun clearError() {
        textInputLayout.isErrorEnabled = false
    }

    /**
     * Applies focused tint color when an text view is in focus
     */
    protected fun applyFocusedTint(color: Int, layout: TextInputLayout) {
        // getDeclaredField and getDeclaredMethod search only the runtime class of the layout, not
        // its superclasses. Any lookup or access failure is caught, and the colors stay as they
        // were.
        try {
            val field = layout.javaClass.getDeclaredField("focusedTextColor")
            field.isAccessible = true
            val colorStates = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())
            // Focused state gets the given color and every other state inputNormalColor; for
            // example, updateState on focus passes labelColor, so the label shows labelColor while
            // focused and the normal color after blur.
            val colors = intArrayOf(color, inputNormalColor)
            val csl = ColorStateList(colorStates, colors)
            field[layout] = csl
            // The hint color is set to the same list, and then updateLabelState(true) makes the
            // layout redraw the label with the new colors at once.
            val labelField: Field = TextInputLayout::class.java.getDeclaredField("defaultHintTextColor")
            labelField.isAccessible = true
            labelField.set(layout, csl)
            val updateMethod = layout.javaClass.getDeclaredMethod("updateLabelState", Boolean::class.javaPrimitiveType)
            updateMethod.isAccessible = true
            updateMethod.invoke(layout, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows success or error status for an input field.
     *
     *
     * state SUCCESS or ERROR
     * errorMessage message to be displayed
     * isInvalidState true to attach the text watcher that reacts to later edits
     */
    open fun showStatus(state: ValidationState, errorMessage: String?, isInvalidState: Boolean) {
        showStatusWithFocus(state, errorMessage, isInvalidState, true)
    }

    /**
     * Version of showStatus with control over focus behavior.
     *
     *
     * state SUCCESS or ERROR
     * errorMessage message to be displayed
     * isInvalidState true to attach the text watcher that reacts to later edits
     * shouldRequestFocus if true, the field requests focus unless it is a password or phone field
     */
    fun showStatusWithFocus(
        state: ValidationState,
        errorMessage: String?,
        isInvalidState: Boolean,
        shouldRequestFocus: Boolean
    ) {
        // The watcher is attached only for an invalid result, and only once per field, because the
        // flag is cleared right away.
        if (isInvalidState && firstChangePending) {
            firstChangePending = false
            editText.addTextChangedListener(ErrorClearingTextWatcher(this))
        }
        val mode = inputMode

        when (state) {
            ValidationState.ERROR -> {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = errorMessage
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(inputErrorColor))
                editText.backgroundTintList = ColorStateList.valueOf(inputErrorColor)
                // In modes 2 and 3 the method returns here, after the message and underline color:
                // no drawable change, label tint, focus request or clear icon.
                if (mode != 2 && mode != 3) {
                    clearLeftDrawable()
                    applyFocusedTint(labelColor, textInputLayout)
                    if (shouldRequestFocus) {
                        editText.isFocusableInTouchMode = true
                        editText.requestFocus()
                    }
                } else {
                    return
                }
            }

            ValidationState.SUCCESS -> {
                // Success also uses the error slot of the layout, only colored with
                // inputSuccessColor, so clearError or an empty field hides it as well.
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = errorMessage
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(inputSuccessColor))
                editText.backgroundTintList = ColorStateList.valueOf(inputSuccessColor)
                if (mode != 2 && mode != 3) {
                    clearLeftDrawable()
                    applyFocusedTint(labelColor, textInputLayout)
                    if (shouldRequestFocus) {
                        editText.isFocusableInTouchMode = true
                        editText.requestFocus()
                    }
                } else {
                    return
                }
            }
        }
        // Reached only in modes other than 2 and 3; the clear icon comes back when the field
        // already holds focus.
        if (editText.hasFocus() && displayClearIcon) {
            setRightDrawable(clearIcon)
        }
    }

    /**
     * Shows password strength which includes weak , strong or average.
     *
     *
     * strength WEAK , STRONG or AVERAGE based on the password type
     * message  error message to be displayed
     */
    fun showPasswordStrength(strength: PasswordStrength, message: String?) {
        // Each strength shows its message in the error slot and tints the message, label and
        // underline with its color. All three colors default to white unless the attributes set
        // them.
        when (strength) {
            PasswordStrength.WEAK -> {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = message
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(weakColor))
                applyFocusedTint(weakColor, textInputLayout)
                editText.backgroundTintList = ColorStateList.valueOf(weakColor)
            }

            PasswordStrength.STRONG -> {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = message
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(strongColor))
                applyFocusedTint(strongColor, textInputLayout)
                editText.backgroundTintList = ColorStateList.valueOf(strongColor)
            }

            PasswordStrength.AVERAGE -> {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = message
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(averageColor))
                applyFocusedTint(averageColor, textInputLayout)
                editText.backgroundTintList = ColorStateList.valueOf(averageColor)
            }
        }
    }

    /**
     * Sets the drawable click listener.
     */
    fun setDrawableClickListener(onDrawableClickListener: DrawableClickListener) {
        drawableClickListener = onDrawableClickListener
    }

    /**
     * Sets the drawable to right side of text
     */
    fun setRightDrawable(
        rightDrawable: Drawable?
    ) {
        // A null drawable leaves the current drawables unchanged instead of clearing the end side;
        // the start drawable is always kept.
        if (rightDrawable == null) return
        val leftDrawable: Drawable? = editText.compoundDrawablesRelative[0]
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            leftDrawable, null, rightDrawable, null
        )
    }

    fun setAccessibilityDelegateEditText(editText: EditText) {
        // Replaces any accessibility delegate already on the edit text.
        editText.accessibilityDelegate = EditTextAccessibilityDelegate(editText, this)
    }

    /**
     * Sets the ellipsize for the EditText text.
     */
    fun setEllipsize(where: TextUtils.TruncateAt) {
        editText.ellipsize = where
    }

    /**
     * Sets the content description for the end icon.
     *
     *
     * accessibilityText The text to be used as the button's content description
     */
    fun setEndIconAccessibilityText(accessibilityText: String) {
        this.endIconDescription = accessibilityText
        textInputLayout.setEndIconContentDescription(accessibilityText)
    }

    /**
     * Sets the content description for the end icon and re-applies the
     * accessibility delegate of the end icon view afterwards.
     *
     *
     * contentDescription The content description to set for the end icon.
     */
    fun setEndIconContentDescription(contentDescription: String) {
        endIconDescription = contentDescription
        textInputLayout.setEndIconContentDescription(contentDescription)
        // Done through post, so the work runs on a later pass of the UI thread and not during this
        // call.
        textInputLayout.post(PostRunnable(5, this))

    }

    /**
     * Gets the editable text of the EditText.
     *
     *
     * The `Editable` content of the EditText
     */
    fun getText(): Editable? {
        return editText.text
    }

    /**
     * Sets the input method options for the EditText.
     *
     *
     * imeOptions The IME options to be set
     */
    fun setImeOptions(imeOptions: Int) {
        this.imeOptions = imeOptions
        // Codes outside 1 to 9, such as IME_OPTIONS_DEFAULT, are still stored but leave the edit
        // text's current options unchanged; for example, code 2 gives IME_ACTION_DONE.
        when (imeOptions) {
            1 -> editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            2 -> editText.imeOptions = EditorInfo.IME_ACTION_DONE
            3 -> editText.imeOptions =
                EditorInfo.IME_ACTION_GO

            4 -> editText.imeOptions =
                EditorInfo.IME_ACTION_NONE

            5 -> editText.imeOptions = EditorInfo.IME_ACTION_PREVIOUS
            6 -> editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
            7 -> editText.imeOptions = EditorInfo.IME_ACTION_SEND
            8 -> editText.imeOptions = EditorInfo.IME_NULL
            // Gives the same result as code 8.
            9 -> editText.setImeOptions(EditorInfo.IME_NULL)
            else -> {}
        }
    }

    fun setInputType(input: Int) {
        inputType = input
        when (inputType) {
            // In modes 2 and 3 the visible-password variation is added, so the keyboard offers no
            // suggestions while the toggle controls masking.
            1 -> editText.setInputType(if (inputMode != 2 && inputMode != 3) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            2 -> editText.setInputType(InputType.TYPE_CLASS_NUMBER)
            3 -> editText.setInputType(InputType.TYPE_CLASS_PHONE)
            // Only masks the text and leaves the input type as it was.
            4 -> editText.transformationMethod = PasswordTransformationMethod.getInstance()
            5 -> {
                // setRawInputType keeps the current transformation method, and the key listener
                // limits typed characters, here to digits and '.'.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                editText.keyListener = DigitsKeyListener.getInstance("0123456789.")
            }

            6 -> {
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                editText.keyListener = DigitsKeyListener.getInstance("0123456789.-")
            }

            7 -> editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            8 -> {
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                editText.keyListener = DigitsKeyListener.getInstance("0123456789")
            }

            else -> {}
        }
    }

    /**
     * Sets the edittext label
     */
    fun setLabel(inputLabel: String?) {
        title = inputLabel
        textInputLayout.hint = inputLabel
    }

    /**
     * Sets the maximum length of the text.
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // Zero or a negative value stores the number but keeps the filters already installed.
        if (maxLength > 0) {
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * Sets the input selection.
     *
     *
     * index position to set
     */
    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    /**
     * Input field text
     */
    fun setText(text: CharSequence) {
        // Goes through the edit text, so attached watchers, including the formatting watcher, see
        // the new text.
        editText.setText(text)
    }

    /**
     * The inner edit text. TextInputLayout's own getEditText() answers the outer layout's field,
     * which stays empty because the edit text lives in the inflated inner layout.
     */
    override fun getEditText(): TextInputEditText = editText

    /** The field answers for its edit text's tag (forms tag the edit text, then look the field up by that tag). */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewWithTagTraversal(tag: Any?): T? =
        if (tag != null && tag == editText.tag) this as T else super.findViewWithTagTraversal(tag)

    /**
     * The inner edit text under the other names callers use.
     */
    val editText_2: TextInputEditText
        /**
         * Renamed so the getter does not clash on the JVM with the getEditText_2 function declared
         * below.
         */
        @JvmName("editText2") get() = editText

    fun getEditText_2(): TextInputEditText = editText

    val inputEditText: TextInputEditText
        get() = editText

    /**
     * The field's text and label as properties, for callers that read or assign them.
     */
    var text: CharSequence?
        @JvmName("textValue") get() = editText.text
        /**
         * Both accessors are renamed because getText() and setText(CharSequence) above would
         * otherwise share their JVM signatures.
         */
        @JvmName("textValue") set(value) {
            editText.setText(value)
        }

    var label: String?
        get() = title
        /**
         * The setter is renamed to avoid a clash with setLabel(String?), which it delegates to so
         * that title and hint stay in step.
         */
        @JvmName("labelValue") set(value) {
            setLabel(value)
        }

    companion object {
        /**
         * Matches no case in setImeOptions, so it leaves the edit text's IME options unchanged.
         */
        const val IME_OPTIONS_DEFAULT = 0

        // Applies the accessibility delegate to the end icon view
        @JvmStatic
        fun applyEndIconDescription(apolloTextInput: CMTextInput) {
            // Same delegate setup as applyConfiguration does for a custom end icon; the end icon
            // view may not exist, in which case nothing happens.
            val endIconView: View? = apolloTextInput.textInputLayout.findViewById(
                R.id.text_input_end_icon
            )
            endIconView?.setAccessibilityDelegate(
                unnamed.AccessibilityDelegate(3, apolloTextInput)
            )
        }

        //Handle the password visibility
        fun setupPasswordToggle(apolloTextInput: CMTextInput) {
            // Replaces any custom end icon, masks the text and gives the toggle a fixed "Show"
            // description; modes 2 and 3 both call this from applyConfiguration.
            apolloTextInput.textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            apolloTextInput.editText.transformationMethod = PasswordTransformationMethod.getInstance()
            apolloTextInput.textInputLayout.setEndIconContentDescription("Show")
            apolloTextInput.textInputLayout.setEndIconOnClickListener(EndIconClickListener(apolloTextInput, 1))
        }
    }
}
