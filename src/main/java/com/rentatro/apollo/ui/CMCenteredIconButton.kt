/*
 * Moves the left and right compound drawables so that the icon sits next to the text near the
 * middle of the button instead of at its edge. After a layout pass in which size or position
 * changed, it measures the text with the button's paint, adds the icon width and offsets the icon
 * bounds horizontally before setting them back.
 */
package com.rentatro.apollo.ui

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

class CMCenteredIconButton(context: Context, attrs: AttributeSet) : CMButton(context, attrs) {

    /**
     * compoundDrawables is ordered left, top, right, bottom, so index 2 is the right drawable.
     */
    private val rightDrawableIndex = 2
    private val textBounds = Rect()
    private val iconBounds = Rect()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Re-centering happens only when layout changed, so new text with the same bounds keeps
        // the old icon positions.
        if (!changed) return
        val text = text
        val textLen = text.length
        val textWidth: Int
        if (!TextUtils.isEmpty(text)) {
            paint.getTextBounds(text.toString(), 0, textLen, textBounds)
            textWidth = textBounds.width()
        } else {
            textBounds.setEmpty()
            textWidth = 0
        }
        val viewWidth = width
        val viewPadding = paddingLeft + paddingRight
        val contentWidth = viewWidth - viewPadding
        val drawables = compoundDrawables
        if (drawables[0] != null) {
            val leftBounds = iconBounds
            drawables[0].copyBounds(leftBounds)
            val leftContentWidth = textWidth + (leftBounds.width())
            // Example: content width 200, text 80, icon 24 and offset 0 give (200 - 104) / 2 = 48,
            // which is then shifted left by compoundDrawablePadding.
            val leftOffset = (contentWidth - leftContentWidth + rightPaddingOffset) / 2
            leftBounds.offsetTo(leftOffset - compoundDrawablePadding, leftBounds.top)
            drawables[0].bounds = leftBounds
        }
        if (drawables[rightDrawableIndex] != null) {
            val rightBounds = iconBounds
            drawables[rightDrawableIndex].copyBounds(rightBounds)
            val rightContentWidth = textWidth + (rightBounds.width())
            // With the same numbers this gives (104 - 200) / 2 = -48, a negative offset that moves
            // the right icon inward toward the text.
            val rightPadding = (rightContentWidth - contentWidth + leftPaddingOffset) / 2
            rightBounds.offsetTo(rightPadding + compoundDrawablePadding, rightBounds.top)
            drawables[rightDrawableIndex].bounds = rightBounds
        }
    }
}
