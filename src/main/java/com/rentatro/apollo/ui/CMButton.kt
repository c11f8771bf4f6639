/*
 * Draws a button background from stored style values: fill color, pressed color, border, corner
 * radius, shape and an optional two-color gradient. The init block reads these from the
 * primaryButton styleable attributes and then calls updateBackground. Each setter stores one value
 * and calls updateBackground again, so every change rebuilds the whole background rather than
 * editing the current one. updateBackground also reapplies text color, text size and letter
 * spacing from the XML attributes kept at construction. Enabled state is tracked in a separate
 * flag, and alpha 0.5 marks the disabled look.
 */
package com.rentatro.apollo.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import com.rentatro.ezpassnj.R

/**
 * Passes borderlessButtonStyle as the default style attribute, and the drawable built in
 * updateBackground then supplies the visible background.
 */
open class CMButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, R.attr.borderlessButtonStyle) {

    /**
     * Picks the fallback text color in updateBackground: the white color when true, the primary
     * color when false, used only when the XML gives no textColor.
     */
    internal var selected = true
    /**
     * When false, every updateBackground call applies the disabled look again (alpha 0.5 and
     * isEnabled false).
     */
    private var buttonEnabled = true
    internal var shape = 1 // 1 draws a rectangle, any other value an oval
    internal var borderWidth = resources.getDimension(R.dimen.apollo_zero)
    internal var radius = resources.getDimension(R.dimen.apollo_zero)
    /**
     * context and attributeSet are null until init assigns them; updateBackground reads them to
     * fetch textColor and textSize from the XML on every rebuild.
     */
    internal var context: Context? = null
    internal var attributeSet: AttributeSet? = null
    internal var borderColor = 0
    internal var backgroundColor = 0
    internal var backgroundColorPressed = 0
    internal var gradientStartColor = 0
    internal var gradientEndColor = 0
    /**
     * 0 draws a solid backgroundColor, 1 to 4 pick a gradient direction, and any other value
     * leaves the default state without a drawable.
     */
    internal var gradientAngle = 0

    fun setBackgroundColorPressed(@ColorInt backgroundColorPressed: Int) {
        this.backgroundColorPressed = backgroundColorPressed
        updateBackground()
    }

    /**
     * Only records the flag; the look changes on the next updateBackground, or right away through
     * enable and disable.
     */
    open fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
    }

    fun setBorderColor(@ColorInt borderColor: Int) {
        this.borderColor = borderColor
        updateBackground()
    }

    fun setBorderRadius(borderRadius: Float) {
        this.radius = borderRadius
        updateBackground()
    }

    fun setBorderWidth(borderWidth: Float) {
        this.borderWidth = borderWidth
        updateBackground()
    }

    fun setGradientAngle(angleIndex: Int) {
        gradientAngle = angleIndex
        updateBackground()
    }

    fun setGradientColorEnd(@ColorInt color: Int) {
        gradientEndColor = color
        updateBackground()
    }

    fun setGradientColorStart(@ColorInt color: Int) {
        gradientStartColor = color
        updateBackground()
    }

    override fun setSelected(isSelected: Boolean) {
        selected = isSelected
        updateBackground()
    }

    fun setBackgroundColor_(@ColorInt backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        updateBackground()
    }

    /**
     * Sets both the flag and the real View state, so later background rebuilds keep the button
     * disabled.
     */
    fun disable() {
        setButtonEnabled(false)
        alpha = 0.5f
        isEnabled = false
    }

    fun enable() {
        setButtonEnabled(true)
        alpha = 1f
        isEnabled = true
    }

    fun setShape(shape: Int) {
        this.shape = shape
        updateBackground()
    }

    fun updateBackground() {
        var primaryGradientDrawable: GradientDrawable?
        when (gradientAngle) {
            0 -> {
                primaryGradientDrawable = GradientDrawable()
                primaryGradientDrawable.setColor(backgroundColor)
            }
            1 -> primaryGradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientStartColor, gradientEndColor))
            2 -> primaryGradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(gradientStartColor, gradientEndColor))
            3 -> primaryGradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(gradientStartColor, gradientEndColor))
            4 -> primaryGradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(gradientStartColor, gradientEndColor))
            else -> primaryGradientDrawable = null
        }
        // shape 1 gives a rectangle whose corners use radius; any other value gives an oval.
        primaryGradientDrawable?.shape = if (shape == 1) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
        primaryGradientDrawable?.cornerRadius = radius
        // The border width is truncated to whole pixels, so 2.7 becomes 2.
        primaryGradientDrawable?.setStroke(borderWidth.toInt(), borderColor)

        // The pressed state is always a solid backgroundColorPressed, never a gradient, but it
        // shares shape, radius and border, so the outline does not change while pressed.
        val pressedGradientDrawable = GradientDrawable()
        pressedGradientDrawable.setColor(backgroundColorPressed)
        pressedGradientDrawable.shape = if (shape == 1) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
        pressedGradientDrawable.cornerRadius = radius
        pressedGradientDrawable.setStroke(borderWidth.toInt(), borderColor)

        val primaryColorStateList = StateListDrawable()
        // StateListDrawable uses the first state that matches, and the empty state set matches
        // everything, so the pressed entry must be added first.
        primaryColorStateList.addState(intArrayOf(android.R.attr.state_pressed), pressedGradientDrawable)
        primaryColorStateList.addState(intArrayOf(), primaryGradientDrawable)
        background = primaryColorStateList

        val textColorAttr = intArrayOf(android.R.attr.textColor)
        val ta = context?.obtainStyledAttributes(attributeSet, textColorAttr)
        // A textColor set in XML wins; otherwise the color chosen by selected is used.
        ta?.getColor(
                0,
                resources.getColor(if (selected) R.color.apollo_button_white_color else R.color.apollo_button_primary_color)
        )?.let { setTextColor(it) }

        val textSizeAttr = intArrayOf(android.R.attr.textSize)
        val textSizeArray = context?.obtainStyledAttributes(attributeSet, textSizeAttr)
        var textSize = resources.getDimension(R.dimen.apollo_primary_button_text_size)
        // Reads textSize from the XML when both values are known, in pixels, and falls back to the
        // default dimension when it is missing.
        if (attributeSet != null && context != null) {
            val defaultTextSize = resources.getDimension(R.dimen.apollo_primary_button_text_size)
            val buttonTextSize = context!!.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.textSize))
            textSize = buttonTextSize.getDimension(0, defaultTextSize)
            buttonTextSize.recycle()
        }
        // Pixel units are used because getDimension already returns pixels; passing sp would scale
        // the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (!buttonEnabled) {
            alpha = 0.5f
            isEnabled = false
        }
        // Letter spacing is in ems, so 0.115 adds about a ninth of the text size between letters.
        letterSpacing = 0.115f
        if (!buttonEnabled) {
            alpha = 0.5f
            isEnabled = false
        }
        ta?.recycle()
        textSizeArray?.recycle()
    }

    init {
        this.context = context
        this@CMButton.attributeSet = attrs

        // Indices must follow the order of R.styleable.primaryButton. For example, 9 is read as
        // selected and 8 as enabled.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.primaryButton, 0, 0)

        selected = ta.getBoolean(9, selected)
        setButtonEnabled(ta.getBoolean(8, buttonEnabled))
        shape = ta.getInt(11, shape)
        borderWidth = ta.getDimension(3, borderWidth)
        radius = ta.getDimension(10, radius)
        borderColor = ta.getColor(2, context.getColor(R.color.colorAccent))
        backgroundColor =
                ta.getColor(0, context.getColor(android.R.color.transparent))
        // The pressed color and both gradient ends default to backgroundColor, so a button without
        // these attributes keeps one color when pressed.
        backgroundColorPressed = ta.getColor(1, backgroundColor)
        gradientStartColor = ta.getColor(7, backgroundColor)
        gradientEndColor = ta.getColor(6, backgroundColor)
        gradientAngle = ta.getColor(5, gradientAngle)
        ta.recycle()

        // Builds the first background only after every field has been read from the attributes.
        updateBackground()
    }

    /**
     * Changes only the View state and alpha and leaves buttonEnabled as it is, so while that flag
     * is false the next updateBackground disables the button again.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            alpha = 1f
        } else {
            alpha = 0.5f
        }
    }
}
