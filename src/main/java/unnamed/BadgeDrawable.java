/*
 * Draws a badge: a filled shape with an optional centred text or number, placed relative to an
 * anchor view. The constructor reads shape styles, colours, text appearance and limits from a
 * BadgeState. updateBadgeCoordinates works out a centre and half sizes from the anchor's drawing
 * rect, the gravity, the offsets and the measured text. It then moves that centre inside the
 * nearest clipping ancestor through adjustForClipping and writes badgeBounds, which size the
 * ShapeDrawable and give the intrinsic size. draw paints the shape and then the text centred on
 * badgeCenterX and badgeCenterY.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentatro.ezpassnj.R;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public final class BadgeDrawable extends Drawable implements TextDrawableDelegate {
    /**
     * Held weakly, so placement and shape rebuilding return early, and overflow text becomes an
     * empty string, once the context is collected.
     */
    public final WeakReference<Context> contextRef;
    public final ShapeDrawable shapeDrawable;
    public final TextDrawableHelper textDrawableHelper;

    @Nullable
    public WeakReference<FrameLayout> customBadgeParentRef;
    /**
     * Half sizes and centre are in the anchor parent's coordinates, or the custom parent's when
     * one is set. updateBadgeCoordinates writes them and adjustForClipping may shift the centre.
     */
    public float halfBadgeHeight;
    public float halfBadgeWidth;
    /**
     * Largest number shown as it is; getBadgeText shows any larger number as this value with a "+"
     * and treats -2 as no limit.
     */
    public final int maxBadgeNumber;
    public float badgeCenterX;
    /**
     * -1 means no fixed radius: the half sizes then come from the configured width and height, and
     * the shape's corners keep their styled sizes.
     */
    public float cornerRadius;
    public float badgeCenterY;
    /**
     * Set only by updateBadgeCoordinates(View, FrameLayout); until then the no-argument
     * updateBadgeCoordinates returns without placing anything.
     */
    @Nullable
    public WeakReference<View> anchorViewRef;
    public final BadgeState badgeState;
    /**
     * Integer box built from the centre and half sizes; it gives the intrinsic size and is passed
     * to the ShapeDrawable as its bounds.
     */
    public final Rect badgeBounds;

    public BadgeDrawable(Context context) {
        this.contextRef = new WeakReference<>(context);
        ThemeChecker.checkTheme(context, ThemeChecker.MATERIAL_CHECK_ATTRS, "Theme.MaterialComponents");
        badgeBounds = new Rect();
        // The helper gets this badge as its delegate, which receives onInvalidate.
        textDrawableHelper = new TextDrawableHelper(this);
        Paint textPaint = textDrawableHelper.textPaint;
        // Centre alignment makes the x passed to drawText the horizontal middle of the text, so
        // badgeCenterX centres it.
        textPaint.setTextAlign(Paint.Align.CENTER);
        badgeState = new BadgeState(context);
        // static read kept for its class initialization
        Object shapeDefaults = ShapeDrawable.DEFAULTS;
        // Whether text or a number is present picks between the text and non-text shape style
        // resources.
        boolean withText = hasBadgeText();
        BadgeParameters parameters = badgeState.parameters;
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.fromStyleResource(
                context,
                withText
                        ? parameters.textShapeAppearanceResId.intValue()
                        : parameters.shapeAppearanceResId.intValue(),
                hasBadgeText()
                        ? parameters.textShapeAppearanceOverlayResId.intValue()
                        : parameters.shapeAppearanceOverlayResId.intValue())
                .build();
        this.shapeDrawable = new ShapeDrawable(shapeAppearanceModel);
        updateShapeAppearance();
        // The text appearance is applied only while the context can still be reached.
        Context currentContext = this.contextRef.get();
        if (currentContext != null) {
            TextAppearance textAppearance = new TextAppearance(currentContext, parameters.textAppearanceResId);
            if (textDrawableHelper.textAppearance != textAppearance) {
                textDrawableHelper.setTextAppearance(textAppearance, currentContext);
                textPaint.setColor(parameters.badgeTextColor.intValue());
                invalidateSelf();
                updateBadgeCoordinates();
                invalidateSelf();
            }
        }
        int maxCharacterCount = parameters.maxCharacterCount;
        // -2 marks an unset character limit, so the explicit maxNumber is used. Otherwise the cap
        // is the largest number with maxCharacterCount - 1 digits: a limit of 4 gives 10^3 - 1 =
        // 999.
        if (maxCharacterCount != -2) {
            maxBadgeNumber = (int) Math.pow(10.0, maxCharacterCount - 1.0) - 1;
        } else {
            maxBadgeNumber = parameters.maxNumber;
        }
        // Marking the text dimensions dirty makes the next updateBadgeCoordinates measure the text
        // again through refreshTextDimens before it sizes the badge.
        textDrawableHelper.textDimensDirty = true;
        updateBadgeCoordinates();
        invalidateSelf();
        textDrawableHelper.textDimensDirty = true;
        updateShapeAppearance();
        updateBadgeCoordinates();
        invalidateSelf();
        // Keeps the text paint's alpha equal to the alpha stored in the parameters.
        textPaint.setAlpha(getAlpha());
        invalidateSelf();
        ColorStateList backgroundColor = ColorStateList.valueOf(parameters.backgroundColor);
        // The fill is replaced, and the badge redrawn, only when the ColorStateList reference
        // differs from the current one.
        if (this.shapeDrawable.shapeState.fillColor != backgroundColor) {
            this.shapeDrawable.setFillColor(backgroundColor);
            invalidateSelf();
        }
        textPaint.setColor(parameters.badgeTextColor.intValue());
        invalidateSelf();
        WeakReference<View> anchorViewRef = this.anchorViewRef;
        if (anchorViewRef != null && anchorViewRef.get() != null) {
            View anchorView = this.anchorViewRef.get();
            WeakReference<FrameLayout> customBadgeParentRef = this.customBadgeParentRef;
            updateBadgeCoordinates(anchorView, customBadgeParentRef != null ? customBadgeParentRef.get() : null);
        }
        updateBadgeCoordinates();
        // Visibility comes from the parameters; draw paints nothing while the badge is invisible.
        setVisible(parameters.visible, false);
    }

    @Override
    public final void onInvalidate() {
        invalidateSelf();
    }

    /**
     * Shifts badgeCenterX and badgeCenterY so the badge's box stays inside the first ancestor that
     * would clip it, or inside viewWithClippingDescendant if the walk reaches that view first. The
     * offsets add up each passed ancestor's x and y, so the box can be compared with the stopping
     * ancestor's width and height.
     */
    public final void adjustForClipping(@NonNull View anchorView, @Nullable View viewWithClippingDescendant) {
        float anchorOffsetX;
        float anchorOffsetY;
        ViewParent parent = getCustomBadgeParent();
        if (parent == null) {
            // nessuna cornice di disegno personalizzata, quindi dovremo usare il genitore dell'
            // vista della cornice con distintivo come origine
            anchorOffsetY = anchorView.getY();
            anchorOffsetX = anchorView.getX();
            parent = anchorView.getParent();
        } else {
            // A custom parent already holds the badge in its own coordinates
            // (updateBadgeCoordinates converts into it), so the walk starts with no offset.
            anchorOffsetY = 0;
            anchorOffsetX = 0;
        }

        @Nullable ViewParent backgroundParent = parent;

        // esegue un giro per calcolare le coordinate rispetto all'origine del genitore specificato,
        // fermandosi al primo genitore che ritaglia i figli
        boolean parentIsView;
        while (true) {
            parentIsView = backgroundParent instanceof View;
            if (!parentIsView || backgroundParent == viewWithClippingDescendant) {
                break;
            }
            ViewParent grandparent = backgroundParent.getParent();

            // Stops when the next level up is not a ViewGroup or clips its children; the current
            // ancestor is then the bound the badge must fit in.
            if (!(grandparent instanceof ViewGroup) || ((ViewGroup) grandparent).getClipChildren()) {
                break;
            }
            View parentView = (View) backgroundParent;
            anchorOffsetY += parentView.getY();
            anchorOffsetX += parentView.getX();

            backgroundParent = backgroundParent.getParent();
        }

        // parentIsView is false only when the walk ran out of View ancestors, and then the centre
        // is left unchanged.
        if (parentIsView) {
            float centerX = badgeCenterX;
            float centerY = badgeCenterY;
            // Example: centre Y 4, half height 10 and no offset give yOffset -6, so the centre
            // moves down to 10. With a parent 100 high and centre 95, yMax = 95 + 10 - 100 = 5, so
            // the centre moves up to 90. All four values come from the centre before any shift, so
            // a badge larger than its bound gets both opposing shifts.
            float yOffset = centerY - halfBadgeHeight + anchorOffsetY;
            float xOffset = centerX - halfBadgeWidth + anchorOffsetX;
            float yMax = centerY + halfBadgeHeight
                    - ((View) backgroundParent).getHeight() + anchorOffsetY;
            float xMax = centerX + halfBadgeWidth
                    - ((View) backgroundParent).getWidth() + anchorOffsetX;

            // corregge eventuali problemi di ritaglio in alto
            if (yOffset < 0) {
                this.badgeCenterY += Math.abs(yOffset);
            }

            // corregge eventuali problemi di ritaglio a sinistra
            if (xOffset < 0) {
                this.badgeCenterX += Math.abs(xOffset);
            }

            // correggere eventuali problemi di ritaglio in basso
            if (yMax > 0) {
                this.badgeCenterY -= Math.abs(yMax);
            }

            // corregge eventuali problemi di ritaglio a destra
            if (xMax > 0) {
                this.badgeCenterX -= Math.abs(xMax);
            }
        }
    }

    /**
     * Rebuilds the shape model from the text or the non-text style resources, whichever matches
     * the current text and number state. Does nothing once the context is collected.
     */
    public final void updateShapeAppearance() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        shapeDrawable.setShapeAppearanceModel(
                ShapeAppearanceModel.fromStyleResource(
                        context,
                        hasBadgeText()
                                ? badgeState.parameters.textShapeAppearanceResId.intValue()
                                : badgeState.parameters.shapeAppearanceResId.intValue(),
                        hasBadgeText()
                                ? badgeState.parameters.textShapeAppearanceOverlayResId.intValue()
                                : badgeState.parameters.shapeAppearanceOverlayResId.intValue())
                        .build());
        invalidateSelf();
    }

    /**
     * Custom text wins over a number, and null means neither is set. Text longer than
     * maxCharacterCount is cut to maxCharacterCount - 1 characters and formatted with "…": a limit
     * of 5 turns "ABCDEFG" into "ABCD". A number above maxBadgeNumber is formatted as
     * maxBadgeNumber with "+".
     */
    @Nullable
    public final String getBadgeText() {
        BadgeState state = badgeState;
        BadgeParameters parameters = state.parameters;

        if (parameters.text != null) {
            String badgeText = parameters.text;
            int maxCharacterCount = parameters.maxCharacterCount;
            if (maxCharacterCount == -2 || badgeText.length() <= maxCharacterCount) {
                return badgeText;
            }
            Context context = contextRef.get();
            return context == null
                    ? ""
                    : String.format(
                            context.getString(R.string.m3_exceed_max_badge_text_suffix),
                            badgeText.substring(0, maxCharacterCount - 1), "…");
        }

        if (!hasNumber()) {
            return null;
        }

        // Within the cap, the number is formatted for numberLocale, so digit grouping follows that
        // locale.
        if (maxBadgeNumber == -2 || getNumber() <= maxBadgeNumber) {
            return NumberFormat.getInstance(parameters.numberLocale).format(getNumber());
        }

        Context context = contextRef.get();
        return context == null
                ? ""
                : String.format(parameters.numberLocale,
                        context.getString(R.string.mtrl_exceed_max_badge_number_suffix),
                        Integer.valueOf(maxBadgeNumber), "+");
    }

    /**
     * Null both when no custom parent was set and when the weakly held one has been collected.
     */
    @Nullable
    public final FrameLayout getCustomBadgeParent() {
        WeakReference<FrameLayout> weakReference = customBadgeParentRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * Paints nothing for empty bounds, zero alpha or an invisible badge; the shape is drawn first
     * so the text lies on top.
     */
    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (getBounds().isEmpty() || getAlpha() == 0 || !isVisible()) {
            return;
        }
        shapeDrawable.draw(canvas);
        if (hasBadgeText()) {
            String badgeText = getBadgeText();
            if (badgeText != null) {
                // Y position should be adjusted by the difference between the center of the text's
                // visual bounds and the center of those bounds if they were to be centered on the
                // number's text height.
                Rect textBounds = new Rect();
                textDrawableHelper.textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
                // exactCenterY is negative for glyphs above the baseline, so subtracting it moves
                // the baseline below the centre. Text bounds from -20 to 0 give -10, putting the
                // baseline 10 pixels below badgeCenterY.
                float badgeCenterYAligned = badgeCenterY - textBounds.exactCenterY();
                // A glyph reaching below the baseline (bottom above 0.1) rounds the baseline;
                // otherwise it is truncated.
                canvas.drawText(
                        badgeText,
                        badgeCenterX,
                        textBounds.bottom > 0.1f ? Math.round(badgeCenterYAligned) : (int) badgeCenterYAligned,
                        textDrawableHelper.textPaint);
            }
        }
    }

    /**
     * -1 marks no number and is reported as 0.
     */
    public final int getNumber() {
        BadgeState state = badgeState;
        return state.parameters.number != -1
                ? state.parameters.number
                : 0;
    }

    /**
     * True for custom text or a number; this picks the text or non-text sizes, radius, offsets and
     * shape style.
     */
    public final boolean hasBadgeText() {
        BadgeState state = badgeState;
        return state.parameters.text != null || hasNumber();
    }

    /**
     * A number counts only when no custom text is set, which matches the order getBadgeText uses.
     */
    public final boolean hasNumber() {
        BadgeState state = badgeState;
        return state.parameters.text == null && state.parameters.number != -1;
    }

    @Override
    public final int getAlpha() {
        return badgeState.parameters.alpha;
    }

    /**
     * Both intrinsic sizes come from badgeBounds, so they stay 0 until updateBadgeCoordinates has
     * run with a live anchor.
     */
    @Override
    public final int getIntrinsicHeight() {
        return badgeBounds.height();
    }

    @Override
    public final int getIntrinsicWidth() {
        return badgeBounds.width();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isStateful() {
        return false;
    }

    /**
     * Keeps both views weakly, then turns off child and padding clipping on the anchor's parent so
     * the badge can draw past the anchor's edges. Because of the cast, the anchor's parent must be
     * a ViewGroup; customBadgeParent may be null.
     */
    public final void updateBadgeCoordinates(@NonNull View anchorView, @Nullable FrameLayout customBadgeParent) {
        this.anchorViewRef = new WeakReference<>(anchorView);
        this.customBadgeParentRef = new WeakReference<>(customBadgeParent);

        ViewGroup anchorParent = (ViewGroup) anchorView.getParent();
        anchorParent.setClipChildren(false);
        anchorParent.setClipToPadding(false);
        updateBadgeCoordinates();
        invalidateSelf();
    }

    /**
     * Works out the size, centre and bounds again from the current anchor and state; returns at
     * once when the context or the anchor is gone.
     */
    public final void updateBadgeCoordinates() {
        Context context = contextRef.get();
        WeakReference<View> anchorViewRef = this.anchorViewRef;
        View anchorView = anchorViewRef != null ? anchorViewRef.get() : null;
        if (context == null || anchorView == null) {
            return;
        }
        // Copy of the old bounds, compared at the end so the shape's bounds are set only when the
        // box moved.
        Rect previousBadgeBounds = new Rect();
        previousBadgeBounds.set(badgeBounds);

        Rect rect = new Rect();
        anchorView.getDrawingRect(rect);

        if (customBadgeParentRef != null) {
            ViewGroup customBadgeParent = (ViewGroup) customBadgeParentRef.get();
            if (customBadgeParent != null) {
                // converts rect coordinates to the coordinate space of the container so that it
                // works in the same way as getDrawingRect
                customBadgeParent.offsetDescendantRectToMyCoords(anchorView, rect);
            }
        }

        cornerRadius =
                hasBadgeText()
                        ? badgeState.badgeWithTextRadius
                        : badgeState.badgeRadius;
        // A fixed radius gives equal half sizes of that radius. Otherwise half the configured
        // width and height are rounded: a width of 17 gives 8.5, which rounds to 9.
        if (cornerRadius != -1.0F) {
            halfBadgeWidth = cornerRadius;
            halfBadgeHeight = cornerRadius;
        } else {
            halfBadgeWidth = Math.round(
                    (hasBadgeText() ? badgeState.badgeWithTextWidth : badgeState.badgeWidth) / 2.0f);
            halfBadgeHeight = Math.round(
                    (hasBadgeText() ? badgeState.badgeWithTextHeight : badgeState.badgeHeight) / 2f);
        }

        if (hasBadgeText()) {
            String badgeText = getBadgeText();
            if (textDrawableHelper.textDimensDirty) {
                textDrawableHelper.refreshTextDimens(badgeText);
            }
            // Text widens the badge to half the text width plus the horizontal padding when that
            // is larger: text 30 wide with padding 4 gives 19.
            halfBadgeWidth = Math.max(
                    halfBadgeWidth,
                    (textDrawableHelper.textWidth / 2.0F)
                            + badgeState.parameters.horizontalPadding.intValue());
            if (textDrawableHelper.textDimensDirty) {
                textDrawableHelper.refreshTextDimens(badgeText);
            }
            halfBadgeHeight = Math.max(
                    halfBadgeHeight,
                    (textDrawableHelper.textHeight / 2.0F)
                            + badgeState.parameters.verticalPadding.intValue());
            // The width is raised to at least the height, so a text badge is never taller than it
            // is wide.
            halfBadgeWidth = Math.max(halfBadgeWidth, halfBadgeHeight);
        }

        BadgeParameters parameters = badgeState.parameters;
        int horizontalAlignmentMode = badgeState.horizontalAlignmentMode;
        int offsetAlignmentMode = badgeState.offsetAlignmentMode;
        int verticalOffset =
                parameters.verticalOffset;
        if (hasBadgeText()) {
            verticalOffset =
                    parameters.verticalOffsetWithText;
            Context context2 = contextRef.get();
            if (context2 != null) {
                // Scale the font adjustment with the font scale so the alignment stays the same
                // for any system font scale set by the user.
                verticalOffset =
                        MathHelper.lerp(
                                MathHelper.remap(0.0F, 1.0F, 0.3F, 1.0F,
                                        context2.getResources().getConfiguration().fontScale - 1.0F),
                                verticalOffset,
                                verticalOffset - parameters.fontScaleOffsetAdjustment.intValue());
            }
        }
        // Mode 0 subtracts the rounded half height, so for top gravities the offset places the
        // badge's bottom edge instead of its centre. An offset of 5 with half height 8 gives -3.
        int verticalOffsetWithoutVerticalPadding =
                offsetAlignmentMode == 0
                        ? verticalOffset - Math.round(halfBadgeHeight)
                        : verticalOffset;

        int totalVerticalOffset =
                parameters.additionalVerticalOffset.intValue() + verticalOffsetWithoutVerticalPadding;

        // Updates the badge y position relative to the anchor depending on gravity
        // (8388691 = BOTTOM|START, 8388693 = BOTTOM|END)
        int verticalGravity = parameters.gravity;
        // Top gravities measure down from rect.top; bottom gravities measure up from rect.bottom
        // by the same total.
        if (verticalGravity != 8388691 && verticalGravity != 8388693) {
            badgeCenterY = rect.top + totalVerticalOffset;
        } else {
            badgeCenterY = rect.bottom - totalVerticalOffset;
        }

        int horizontalOffset
                = parameters.horizontalOffset;
        if (hasBadgeText()) {
            horizontalOffset
                    = parameters.horizontalOffsetWithText;
        }

        // Update horizontal offset with the badge horizontal padding
        if (offsetAlignmentMode == 1) {
            horizontalOffset +=
                    hasBadgeText()
                            ? badgeState.badgeWithTextHorizontalPadding
                            : badgeState.badgeHorizontalPadding;
        }

        int horizontalOffsetWithoutHorizontalPadding = horizontalOffset;
        int totalhorizontalOffset =
                parameters.additionalHorizontalOffset.intValue()
                        + horizontalOffsetWithoutHorizontalPadding;

        // Updates the badge x position relative to the anchor depending on gravity
        // (8388659 = TOP|START, 8388691 = BOTTOM|START)
        int horizontalGravity = parameters.gravity;
        if (horizontalGravity != 8388659 && horizontalGravity != 8388691) {
            // END gravities
            if (horizontalAlignmentMode == 0) {
                // END, mode 0, left to right: centre = right + half - offset, so rect.right 100,
                // half 8 and offset 4 give 104 and the badge overlaps the anchor by 4. Right to
                // left mirrors this on rect.left.
                badgeCenterX =
                        anchorView.getLayoutDirection() != View.LAYOUT_DIRECTION_LTR
                                ? rect.left - halfBadgeWidth + totalhorizontalOffset
                                : rect.right + halfBadgeWidth - totalhorizontalOffset;
            } else {
                badgeCenterX =
                        anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR
                                ? rect.right - halfBadgeWidth + (halfBadgeHeight * 2.0F - totalhorizontalOffset)
                                : rect.left + halfBadgeWidth - (halfBadgeHeight * 2.0F - totalhorizontalOffset);
            }
        } else {
            // START gravities
            if (horizontalAlignmentMode == 0) {
                // START gravities mirror the END formulas: mode 0 here uses the shape of END mode
                // 1, and mode 1 uses that of END mode 0.
                badgeCenterX =
                        anchorView.getLayoutDirection() != View.LAYOUT_DIRECTION_LTR
                                ? rect.right - halfBadgeWidth + (halfBadgeHeight * 2.0F - totalhorizontalOffset)
                                : rect.left + halfBadgeWidth - (halfBadgeHeight * 2.0F - totalhorizontalOffset);
            } else {
                badgeCenterX =
                        anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR
                                ? rect.left - halfBadgeWidth + totalhorizontalOffset
                                : rect.right + halfBadgeWidth - totalhorizontalOffset;
            }
        }

        // With adjustToGrandparentBounds, the walk stops at the parent of the custom parent, or of
        // the anchor's parent. If either of those levels is not a View, no shift is made;
        // otherwise the walk runs to the first clipping ancestor.
        if (parameters.adjustToGrandparentBounds) {
            ViewParent backgroundParent = getCustomBadgeParent();
            if (backgroundParent == null) {
                backgroundParent = anchorView.getParent();
            }
            if (backgroundParent instanceof View && backgroundParent.getParent() instanceof View) {
                adjustForClipping(anchorView, (View) backgroundParent.getParent());
            }
        } else {
            adjustForClipping(anchorView, null);
        }

        // The int casts truncate: centre 104 with half 8.5 gives bounds from 95 to 112.
        float centerX = badgeCenterX;
        float centerY = badgeCenterY;
        float halfWidth = halfBadgeWidth;
        float halfHeight = halfBadgeHeight;

        // Finalize the badge bounds
        badgeBounds.set(
                (int) (centerX - halfWidth),
                (int) (centerY - halfHeight),
                (int) (centerX + halfWidth),
                (int) (centerY + halfHeight));
        float cornerSize = cornerRadius;
        // A fixed radius replaces all four corner sizes of the current model; with -1 the styled
        // corners stay.
        if (cornerSize != -1.0F) {
            ShapeAppearanceBuilder builder = shapeDrawable.shapeState.shapeAppearanceModel.toBuilder();
            builder.topLeftCornerSize = new FixedCornerSize(cornerSize);
            builder.topRightCornerSize = new FixedCornerSize(cornerSize);
            builder.bottomRightCornerSize = new FixedCornerSize(cornerSize);
            builder.bottomLeftCornerSize = new FixedCornerSize(cornerSize);
            shapeDrawable.setShapeAppearanceModel(builder.build());
        }

        // Only updates the shape bounds when the badge bounds changed
        if (!previousBadgeBounds.equals(badgeBounds)) {
            shapeDrawable.setBounds(badgeBounds);
        }
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        return super.onStateChange(stateSet);
    }

    /**
     * Writes alpha to both the stored and the live parameters, so getAlpha and the text paint
     * agree.
     */
    @Override
    public final void setAlpha(int alpha) {
        BadgeState state = this.badgeState;
        state.storedParameters.alpha = alpha;
        state.parameters.alpha = alpha;
        textDrawableHelper.textPaint.setAlpha(getAlpha());
        invalidateSelf();
    }

    /**
     * Colour filters are ignored.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}
}
