/*
 * Draws a horizontal step indicator. For each step it builds a column holding a circle between two
 * connector lines, plus a label under the circle, unless backgroundType is 2, in which case the
 * circle holds the step number instead. Steps before currentStep count as done, the current one as
 * active and later ones as pending, and the colors follow that split. Every change to the
 * selection or to the step list rebuilds all child views through rebuildSteps rather than updating
 * them. Style attributes set sizes, colors, labels and font once, in init, before the first build.
 */
package com.rentatro.apollo.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.rentatro.ezpassnj.R
import unnamed.ErrorReporter
import androidx.core.content.res.ResourcesCompat
import unnamed.OnStepClickListener

class CMStepView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {
    /**
     * init replaces this with the number of default or styled labels, so a fresh view does not
     * show 4 steps.
     */
    var stepsCount = 4
    var fontSize = resources.getDimension(R.dimen.apollo_edittext_label_font_size)
    var textTopPadding = resources.getDimension(R.dimen.apollo_5)
    var borderWidth = resources.getDimension(R.dimen.apollo_2)
    var lineHeight = resources.getDimension(R.dimen.apollo_2)
    var circleWidth = resources.getDimension(R.dimen.apollo_12)
    var icon: Drawable? = resources.getDrawable(R.drawable.circle_background, null)
    private var allowDefaultAccessibility = true
    /**
     * Placeholder labels Text1 to Text3, used until the style or setSteps supplies real ones.
     */
    private var steps: ArrayList<String> = run {
        val defaultList: ArrayList<String> = ArrayList()
        for (i in 1..3) {
            defaultList.add("Text$i")
        }
        defaultList
    }
    /**
     * Accepts values from -1 to stepsCount - 1 and rebuilds; -1 means no step is reached yet, and
     * out-of-range values are ignored silently. Example with 3 steps: 2 is taken, 3 is dropped.
     */
    var currentStep: Int
        get() = selectedPosition
        set(value) {
            if (value < stepsCount && value >= -1) {
                selectedPosition = value
                rebuildSteps()
            }
        }
    /**
     * Backing value of currentStep. Assigning it directly skips both the range check and the
     * rebuild.
     */
    var selectedPosition: Int = 0

    /**
     * 2 draws numbered circles without labels; any other value, 1 by default from the style, draws
     * plain circles with labels.
     */
    var backgroundType: Int = 0
    private var stepClickable: Boolean = false
    var textColor = 0
    var textColorSelected = 0
    var circleColor = 0
    var circleColorSelected = 0
    var circleFillColor = 0
    var lineColor = 0
    var lineColorSelected = 0
    var typeFace: Typeface? = null

    init {
        stepsCount = steps.size
        // Style indexes: 0 labels, 1 font, 2 background type, 3 border, 4 to 6 circle colors, 7
        // circle width, 8 font size, 9 accessibility, 10 clickable, 11 and 12 line colors, 13 line
        // height, 14 and 15 text colors, 16 text top padding.
        val a = context.obtainStyledAttributes(attrs, R.styleable.stepViewAttrs, 0, 0)
        backgroundType = a.getInt(2, 1)
        stepClickable = a.getBoolean(10, stepClickable)
        fontSize = a.getDimension(8, fontSize)
        textTopPadding = a.getDimension(16, textTopPadding)
        borderWidth = a.getDimension(3, borderWidth)
        circleWidth = a.getDimension(7, circleWidth)
        lineHeight = a.getDimension(13, lineHeight)
        val segmentsArray = a.getTextArray(0)
        allowDefaultAccessibility = a.getBoolean(9, allowDefaultAccessibility)
        if (segmentsArray != null) {
            steps.clear()
            var i = 0
            while (i < segmentsArray.size) {
                steps.add(segmentsArray[i].toString())
                i++
            }
            stepsCount = steps.size
        }
        textColor = a.getColor(14, context.getColor(R.color.colorPrimary))
        // Each selected color falls back to its unselected one, so setting only the base color
        // makes both states look alike.
        textColorSelected = a.getColor(15, textColor)
        circleColor = a.getColor(4, context.getColor(R.color.colorPrimary))
        circleColorSelected = a.getColor(5, circleColor)
        lineColor = a.getColor(11, context.getColor(R.color.colorPrimary))
        lineColorSelected = a.getColor(12, lineColor)
        circleFillColor = a.getColor(6, context.getColor(android.R.color.transparent))
        if (a.hasValue(1)) typeFace = ResourcesCompat.getFont(context, a.getResourceId(1, -1))
        a.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // A weightSum of 1 matches the 1/stepsCount weight each column gets, so the columns share
        // the width evenly.
        weightSum = 1f

        // draw widget
        rebuildSteps()
    }

    /**
     * Each step has two connectors: the left one toward the previous step and the right one toward
     * the next. A connector takes the selected color when i <= currentStep, except the current
     * step's right connector, which stays plain. With currentStep 1: step 0 has both selected,
     * step 1 has a selected left and a plain right, step 2 has both plain. The outermost
     * connectors are INVISIBLE, so they still hold their space and keep the end circles centered.
     */
    private fun createStepLine(i: Int, left: Boolean): LinearLayout {
        val step = LinearLayout(context)
        step.layoutParams = LayoutParams(0, lineHeight.toInt(), 1f)
        step.setBackgroundColor(if (i > currentStep) lineColor else lineColorSelected)
        if (i == currentStep && !left) {
            step.setBackgroundColor(lineColor)
        }
        if (i == 0 && left) {
            step.visibility = INVISIBLE
        } else if (i == stepsCount - 1 && !left) {
            step.visibility = INVISIBLE
        } else {
            step.visibility = VISIBLE
        }
        return step
    }

    /**
     * All children are discarded and recreated, so anything set on the old step views from outside
     * is lost.
     */
    private fun rebuildSteps() {
        if (childCount != 0) {
            //remove previous views
            removeAllViews()
        }
        for (i in 0 until stepsCount) {
            //add step to layout one by one
            val line1: LinearLayout
            val line2: LinearLayout
            val step = LinearLayout(context)
            step.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f / stepsCount)
            step.orientation = VERTICAL
            step.gravity = Gravity.CENTER
            val intermediate = LinearLayout(context)
            intermediate.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            intermediate.orientation = HORIZONTAL
            intermediate.gravity = Gravity.CENTER
            // A weightSum of 2 lets each connector's weight of 1 take half the space left beside
            // the circle.
            intermediate.weightSum = 2f
            line1 = createStepLine(i, true)
            intermediate.addView(line1)
            if (backgroundType == 2) {
                val textView = TextView(context)
                textView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                textView.text = "" + (i + 1)
                textView.setTextColor(if (i <= currentStep) textColorSelected else textColor)
                textView.setTypeface(typeFace)
                textView.gravity = Gravity.CENTER
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // The numbered circle is fixed at 100 by 100 pixels and does not follow the
                // circleWidth dimension.
                params.width = 100
                params.height = 100
                params.setMargins(0, 0, 0, 0)
                textView.layoutParams = params
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.OVAL
                drawable.setStroke(borderWidth.toInt(), if (i <= currentStep) circleColorSelected else circleColor)
                // Reached and current steps are filled with circleFillColor; later ones are filled
                // with circleColorSelected.
                drawable.setColor(if (i <= currentStep) circleFillColor else circleColorSelected)
                // Completed steps show the icon drawable instead of their number.
                if (i < currentStep) {
                    textView.text = " "
                    textView.background = icon
                } else {
                    textView.background = drawable
                }
                intermediate.addView(textView)
                line2 = createStepLine(i, false)
                intermediate.addView(line2)
                step.addView(intermediate)
            } else {
                val circleView = View(context)
                val params = LayoutParams(circleWidth.toInt(), circleWidth.toInt())
                circleView.layoutParams = params
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.OVAL
                drawable.setStroke(borderWidth.toInt(), if (i <= currentStep) circleColorSelected else circleColor)
                // In this style, completed steps are filled with the selected circle color, while
                // the current and later steps use the fill color.
                drawable.setColor(if (i < currentStep) circleColorSelected else circleFillColor)
                circleView.background = drawable
                intermediate.addView(circleView)
                line2 = createStepLine(i, false)
                intermediate.addView(line2)
                step.addView(intermediate)
                val descriptionView = TextView(context)
                descriptionView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                descriptionView.text = steps[i]
                descriptionView.setTextColor(if (i <= currentStep) textColorSelected else textColor)
                descriptionView.setTypeface(typeFace)
                val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                textParams.setMargins(0, textTopPadding.toInt(), 0, 0)
                descriptionView.layoutParams = textParams
                step.addView(descriptionView)
            }
            // The id is the step index, which onClick reads back as the new position.
            step.id = i
            step.setOnClickListener(this)
            // With default accessibility on, only the current step is exposed: focusable but not
            // clickable, and read as "Step n" plus its label. With it off, every step is hidden
            // from screen readers. Example: currentStep 1 with labels [A, B, C] is read as "Step 2
            // B".
            if (!allowDefaultAccessibility) {
                step.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            if (allowDefaultAccessibility && i == currentStep) {
                step.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                step.isClickable = false
                step.isFocusable = true
                step.contentDescription = "Step " + (i + 1) + " " + steps[i]
            } else {
                step.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            addView(step)
        }
    }

    /**
     * Takes effect only at the next rebuild, which comes from setSteps, currentStep or a step
     * click.
     */
    fun setAllowDefaultAccessibility(allow: Boolean) {
        allowDefaultAccessibility = allow
    }

    /**
     * When false, onClick ignores taps; the click listener is attached to each step either way.
     */
    fun setStepClickable(clickable: Boolean) {
        stepClickable = clickable
    }

    /**
     * An empty list is reported and changes nothing. A different list object has the old list
     * cleared before the new one is adopted by reference, so the caller's list stays shared with
     * the view.
     */
    fun setSteps(stepTextList: ArrayList<String>) {
        if (stepTextList.size > 0) {
            if (steps !== stepTextList) steps.clear()
            steps = stepTextList
            stepsCount = steps.size
            rebuildSteps()
        } else ErrorReporter.reportError("Steps list should not be null or empty")
    }

    fun setOnStepClickListener(listener: OnStepClickListener) {
    }

    /**
     * A tap makes the tapped column's index the selection. This bypasses currentStep's range
     * check, since the ids come only from the built steps.
     */
    override fun onClick(v: View?) {
        if (stepClickable) {
            selectedPosition = v!!.id
            rebuildSteps()
        }
    }
}
