/*
 * Reads a TextView's XML attributes and text appearance and pushes the results onto the view:
 * compound drawable tints, all-caps, typeface, font variation settings, locales, auto-size sizes,
 * compound drawables, baseline distances and line height. loadFromAttributes is the main entry and
 * works in a fixed order. It reads the tint attributes first, then the referenced text appearance,
 * whose values the view's own appearance attributes override. After that come the auto-size
 * attributes held in AutoSizeHelper, and last the drawables and metrics. updateTypefaceAndStyle
 * serves loadFromAttributes and applyTextAppearance alike and leaves its result in fontTypeface,
 * style and fontWeight for the caller to apply. Tints are only stored until
 * applyCompoundDrawablesTints applies them to the current drawables.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class TextViewHelper {
    /**
     * Tint built by setCompoundDrawableTintList and setCompoundDrawableTintMode. Both setters make
     * all six per-side fields point to this same object, so a list and a mode set separately end
     * up combined on every side.
     */
    public TintInfo compoundDrawableTint;
    public TintInfo drawableBottomTint;
    public TintInfo drawableEndTint;
    public TintInfo drawableLeftTint;
    public TintInfo drawableRightTint;
    public TintInfo drawableStartTint;
    public TintInfo drawableTopTint;
    public Typeface fontTypeface;
    /**
     * True when a font resource was asked for but no typeface came back. It is cleared when a
     * generic family is chosen instead.
     */
    public boolean fontUnavailable;
    public final AutoSizeHelper autoSizeHelper;
    public final TextView textView;
    /**
     * Typeface style bits. updateTypefaceAndStyle uses the previous value as the default, so a
     * style set earlier survives an appearance that doesn't set one.
     */
    public int style = 0;
    /**
     * Requested font weight, or -1 for none. A value other than -1 makes the typeface get built
     * through Api28Impl.create with that weight.
     */
    public int fontWeight = -1;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.autoSizeHelper = new AutoSizeHelper(textView);
    }

    /**
     * Looks up the tint list for resource id i while holding the manager's monitor. It returns
     * null when there is no list, so the caller's field stays null and that side gets no tint.
     */
    public static TintInfo createTintInfo(Context context, DrawableTintManager drawableTintManager, int i) {
        ColorStateList tintList;
        synchronized (drawableTintManager) {
            tintList = drawableTintManager.resourceManager.getTintList(context, i);
        }
        if (tintList != null) {
            TintInfo tintInfo = new TintInfo(0);
            tintInfo.mHasTintList = true;
            tintInfo.mTintList = tintList;
            return tintInfo;
        }
        return null;
    }

    /**
     * The tint is resolved against the view's current drawable state, so state-dependent colours
     * match the view.
     */
    public final void applyCompoundDrawableTint(Drawable drawable, TintInfo tintInfo) {
        if (drawable == null || tintInfo == null) {
            return;
        }
        DrawableTintManager.applyDrawableTint(drawable, tintInfo, this.textView.getDrawableState());
    }

    /**
     * getCompoundDrawables is indexed 0 left, 1 top, 2 right, 3 bottom. In the relative array only
     * index 0 (start) and index 2 (end) are tinted here. Each pass runs only when one of its tints
     * is set.
     */
    public final void applyCompoundDrawablesTints() {
        if (this.drawableLeftTint != null || this.drawableTopTint != null || this.drawableRightTint != null || this.drawableBottomTint != null) {
            Drawable[] compoundDrawables = this.textView.getCompoundDrawables();
            applyCompoundDrawableTint(compoundDrawables[0], this.drawableLeftTint);
            applyCompoundDrawableTint(compoundDrawables[1], this.drawableTopTint);
            applyCompoundDrawableTint(compoundDrawables[2], this.drawableRightTint);
            applyCompoundDrawableTint(compoundDrawables[3], this.drawableBottomTint);
        }
        if (this.drawableStartTint == null && this.drawableEndTint == null) {
            return;
        }
        Drawable[] compoundDrawablesRelative = this.textView.getCompoundDrawablesRelative();
        applyCompoundDrawableTint(compoundDrawablesRelative[0], this.drawableStartTint);
        applyCompoundDrawableTint(compoundDrawablesRelative[2], this.drawableEndTint);
    }

    /**
     * Reports only the tint set through the setters, not the per-side tints read from attributes.
     */
    public final ColorStateList getCompoundDrawableTintList() {
        TintInfo tintInfo = this.compoundDrawableTint;
        if (tintInfo != null) {
            return (ColorStateList) tintInfo.mTintList;
        }
        return null;
    }

    public final PorterDuff.Mode getCompoundDrawableTintMode() {
        TintInfo tintInfo = this.compoundDrawableTint;
        if (tintInfo != null) {
            return (PorterDuff.Mode) tintInfo.mTintMode;
        }
        return null;
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        String string;
        String string2;
        Drawable drawable;
        Drawable drawable2;
        Drawable drawable3;
        Drawable drawable4;
        Drawable drawable5;
        boolean z;
        int i2;
        TextView textView = this.textView;
        Context context = textView.getContext();
        DrawableTintManager drawableTintManager = DrawableTintManager.getInstance();
        int[] iArr2 = TextViewStyleables.TEXT_VIEW_ATTRS;
        // The obtained TypedArray lives in the objects field. It is recycled after the six tint
        // reads, before any other attribute set is obtained.
        BiometricPromptInfo bpInfoObtain = BiometricPromptInfo.obtain(context, attributeSet, iArr2, i);
        Context context2 = textView.getContext();
        TypedArray typedArray = (TypedArray) bpInfoObtain.objects;
        WeakHashMap weakHashMap = ViewCompatHolder.tags;
        ViewStyleableHelper.applyStyleable(textView, context2, iArr2, attributeSet, typedArray, i, 0);
        // Index 0 is the text appearance resource. -1 means none, and then the appearance block
        // below only sets its defaults.
        int resourceId = ((TypedArray) bpInfoObtain.objects).getResourceId(0, -1);
        // Indices 3, 1, 4, 2, 5 and 6 feed the left, top, right, bottom, start and end tints. A
        // side is only assigned when its attribute is present.
        if (((TypedArray) bpInfoObtain.objects).hasValue(3)) {
            this.drawableLeftTint = createTintInfo(context, drawableTintManager, ((TypedArray) bpInfoObtain.objects).getResourceId(3, 0));
        }
        if (((TypedArray) bpInfoObtain.objects).hasValue(1)) {
            this.drawableTopTint = createTintInfo(context, drawableTintManager, ((TypedArray) bpInfoObtain.objects).getResourceId(1, 0));
        }
        if (((TypedArray) bpInfoObtain.objects).hasValue(4)) {
            this.drawableRightTint = createTintInfo(context, drawableTintManager, ((TypedArray) bpInfoObtain.objects).getResourceId(4, 0));
        }
        if (((TypedArray) bpInfoObtain.objects).hasValue(2)) {
            this.drawableBottomTint = createTintInfo(context, drawableTintManager, ((TypedArray) bpInfoObtain.objects).getResourceId(2, 0));
        }
        if (((TypedArray) bpInfoObtain.objects).hasValue(5)) {
            this.drawableStartTint = createTintInfo(context, drawableTintManager, ((TypedArray) bpInfoObtain.objects).getResourceId(5, 0));
        }
        if (((TypedArray) bpInfoObtain.objects).hasValue(6)) {
            this.drawableEndTint = createTintInfo(context, drawableTintManager, ((TypedArray) bpInfoObtain.objects).getResourceId(6, 0));
        }
        bpInfoObtain.recycle();
        // For password fields, index 14 (all caps) is never read from either source, and
        // setAllCaps is not called.
        boolean z2 = textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        int[] iArr3 = TextViewStyleables.APPEARANCE_ATTRS;
        // Values from the referenced text appearance first, then overridden by the view's own attributes
        if (resourceId != -1) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(resourceId, iArr3);
            BiometricPromptInfo bpInfo = new BiometricPromptInfo(context, typedArrayObtainStyledAttributes);
            // i2 records whether any source gave an all-caps value, so that setAllCaps runs only
            // when one did.
            if (z2 || !typedArrayObtainStyledAttributes.hasValue(14)) {
                i2 = 0;
                z = false;
            } else {
                z = typedArrayObtainStyledAttributes.getBoolean(14, false);
                i2 = 1;
            }
            // Updates fontTypeface, style and fontWeight from the appearance resource. The call at
            // the second pass below can then replace them.
            updateTypefaceAndStyle(context, bpInfo);
            // Index 15 is later parsed with forLanguageTags and set as the text locales. Index 13
            // is later applied as font variation settings.
            if (typedArrayObtainStyledAttributes.hasValue(15)) {
                string = typedArrayObtainStyledAttributes.getString(15);
            } else {
                string = null;
            }
            if (typedArrayObtainStyledAttributes.hasValue(13)) {
                string2 = typedArrayObtainStyledAttributes.getString(13);
            } else {
                string2 = null;
            }
            bpInfo.recycle();
        } else {
            i2 = 0;
            z = false;
            string2 = null;
            string = null;
        }
        // Second pass over the same appearance indices, read from the view's attributes and
        // default style. Any value found here replaces the one from the appearance resource.
        TypedArray typedArrayObtainStyledAttributes4 = context.obtainStyledAttributes(attributeSet, iArr3, i, 0);
        BiometricPromptInfo bpInfo2 = new BiometricPromptInfo(context, typedArrayObtainStyledAttributes4);
        if (!z2 && typedArrayObtainStyledAttributes4.hasValue(14)) {
            z = typedArrayObtainStyledAttributes4.getBoolean(14, false);
            i2 = 1;
        }
        if (typedArrayObtainStyledAttributes4.hasValue(15)) {
            string = typedArrayObtainStyledAttributes4.getString(15);
        }
        if (typedArrayObtainStyledAttributes4.hasValue(13)) {
            string2 = typedArrayObtainStyledAttributes4.getString(13);
        }
        // Only an explicit size of exactly 0 is applied here, in unit 0 (pixels).
        if (typedArrayObtainStyledAttributes4.hasValue(0) && typedArrayObtainStyledAttributes4.getDimensionPixelSize(0, -1) == 0) {
            textView.setTextSize(0, 0.0f);
        }
        updateTypefaceAndStyle(context, bpInfo2);
        bpInfo2.recycle();
        if (!z2 && i2 != 0) {
            textView.setAllCaps(z);
        }
        // With no weight, the style is passed with the typeface. With a weight, the italic bit is
        // already built into the weighted typeface, so it is set alone.
        Typeface typeface = this.fontTypeface;
        if (typeface != null) {
            if (this.fontWeight == -1) {
                textView.setTypeface(typeface, this.style);
            } else {
                textView.setTypeface(typeface);
            }
        }
        if (string2 != null) {
            Api26Impl.setFontVariationSettings(textView, string2);
        }
        if (string != null) {
            Api24Impl.setTextLocales(textView, Api24Impl.forLanguageTags(string));
        }
        AutoSizeHelper autoSizeHelper = this.autoSizeHelper;
        Context context3 = autoSizeHelper.context;
        int[] iArr4 = TextViewStyleables.AUTO_SIZE_ATTRS;
        TypedArray typedArrayObtainStyledAttributes2 = context3.obtainStyledAttributes(attributeSet, iArr4, i, 0);
        View textView2 = autoSizeHelper.textView;
        ViewStyleableHelper.applyStyleable(textView2, textView2.getContext(), iArr4, attributeSet, typedArrayObtainStyledAttributes2, i, 0);
        // Index 5 is the auto-size mode. Only mode 1 leads to size computation below, and the mode
        // is forced to 0 when isPlatformTextView is false.
        if (typedArrayObtainStyledAttributes2.hasValue(5)) {
            autoSizeHelper.sizeMode = typedArrayObtainStyledAttributes2.getInt(5, 0);
        }
        // -1 marks an absent value. As the assignments further down show, dimension becomes the
        // step granularity (index 4), dimension2 the minimum (index 2) and dimension3 the maximum
        // (index 1).
        float dimension = typedArrayObtainStyledAttributes2.hasValue(4) ? typedArrayObtainStyledAttributes2.getDimension(4, -1.0f) : -1.0f;
        float dimension2 = typedArrayObtainStyledAttributes2.hasValue(2) ? typedArrayObtainStyledAttributes2.getDimension(2, -1.0f) : -1.0f;
        float dimension3 = typedArrayObtainStyledAttributes2.hasValue(1) ? typedArrayObtainStyledAttributes2.getDimension(1, -1.0f) : -1.0f;
        // Index 3 names an array resource of preset sizes. If any remain after sanitizeSizes, the
        // mode is forced to 1 and min and max are taken from the first and last entries. A step of
        // -1 then marks preset mode.
        if (typedArrayObtainStyledAttributes2.hasValue(3)) {
            int i7 = typedArrayObtainStyledAttributes2.getResourceId(3, 0);
            // A resource id of 0 or less is ignored, and then the preset-size path is skipped
            // entirely.
            if (i7 > 0) {
                TypedArray typedArrayObtainTypedArray = typedArrayObtainStyledAttributes2.getResources().obtainTypedArray(i7);
                int length = typedArrayObtainTypedArray.length();
                int[] iArr5 = new int[length];
                if (length > 0) {
                    for (int i8 = 0; i8 < length; i8++) {
                        iArr5[i8] = typedArrayObtainTypedArray.getDimensionPixelSize(i8, -1);
                    }
                    int[] iArr6 = AutoSizeHelper.sanitizeSizes(iArr5);
                    autoSizeHelper.autoSizeTextSizes = iArr6;
                    int length2 = iArr6.length;
                    boolean z4 = length2 > 0;
                    autoSizeHelper.hasPresetSizes = z4;
                    if (z4) {
                        autoSizeHelper.sizeMode = 1;
                        autoSizeHelper.minTextSize = iArr6[0];
                        autoSizeHelper.maxTextSize = iArr6[length2 - 1];
                        autoSizeHelper.stepGranularity = -1.0f;
                    }
                }
                typedArrayObtainTypedArray.recycle();
            }
        }
        typedArrayObtainStyledAttributes2.recycle();
        if (autoSizeHelper.isPlatformTextView()) {
            if (autoSizeHelper.sizeMode == 1) {
                if (!autoSizeHelper.hasPresetSizes) {
                    DisplayMetrics displayMetrics = context3.getResources().getDisplayMetrics();
                    // Unset values default to 12sp and 112sp (unit 2 is scaled pixels), converted
                    // with the display metrics, and to a step of 1px.
                    if (dimension2 == -1.0f) {
                        dimension2 = TypedValue.applyDimension(2, 12.0f, displayMetrics);
                    }
                    if (dimension3 == -1.0f) {
                        dimension3 = TypedValue.applyDimension(2, 112.0f, displayMetrics);
                    }
                    if (dimension == -1.0f) {
                        dimension = 1.0f;
                    }
                    // Configuration fails with IllegalArgumentException when min ≤ 0, max ≤ min or
                    // step ≤ 0, for example min 20px with max 20px.
                    if (dimension2 <= 0.0f) {
                        throw new IllegalArgumentException("Minimum auto-size text size (" + dimension2 + "px) is less or equal to (0px)");
                    }
                    if (dimension3 <= dimension2) {
                        throw new IllegalArgumentException("Maximum auto-size text size (" + dimension3 + "px) is less or equal to minimum auto-size text size (" + dimension2 + "");
                    }
                    if (dimension <= 0.0f) {
                        throw new IllegalArgumentException("The auto-size step granularity (" + dimension + "px) is less or equal to (0px)");
                    }
                    autoSizeHelper.sizeMode = 1;
                    autoSizeHelper.minTextSize = dimension2;
                    autoSizeHelper.maxTextSize = dimension3;
                    autoSizeHelper.stepGranularity = dimension;
                    autoSizeHelper.hasPresetSizes = false;
                }
                if (autoSizeHelper.isPlatformTextView() && autoSizeHelper.sizeMode == 1 && (!autoSizeHelper.hasPresetSizes || autoSizeHelper.autoSizeTextSizes.length == 0)) {
                    // Builds uniform steps: count = floor((max - min) / step) + 1, and entry k =
                    // round(min + k * step). With min 12, max 20 and step 3, the count is
                    // floor(8/3) + 1 = 3, giving 12, 15 and 18.
                    int iFloor = ((int) Math.floor((autoSizeHelper.maxTextSize - autoSizeHelper.minTextSize) / autoSizeHelper.stepGranularity)) + 1;
                    int[] iArr7 = new int[iFloor];
                    for (int i9 = 0; i9 < iFloor; i9++) {
                        iArr7[i9] = Math.round((i9 * autoSizeHelper.stepGranularity) + autoSizeHelper.minTextSize);
                    }
                    autoSizeHelper.autoSizeTextSizes = AutoSizeHelper.sanitizeSizes(iArr7);
                }
            }
        } else {
            autoSizeHelper.sizeMode = 0;
        }
        if (autoSizeHelper.sizeMode != 0) {
            int[] iArr = autoSizeHelper.autoSizeTextSizes;
            if (iArr.length > 0) {
                // If the view reports a step granularity other than -1, it is configured by range,
                // with min, max and step rounded and unit 0. Otherwise the explicit sizes array is
                // passed.
                if (Api26Impl.getAutoSizeStepGranularity(textView) != -1.0f) {
                    Api26Impl.setAutoSizeTextSizeConfig(textView, Math.round(autoSizeHelper.minTextSize), Math.round(autoSizeHelper.maxTextSize), Math.round(autoSizeHelper.stepGranularity), 0);
                } else {
                    Api26Impl.setAutoSizeTextSizes(textView, iArr, 0);
                }
            }
        }
        // The auto-size attribute array is read again without the default style, this time for
        // drawables and metrics. Drawable indices are 8 left, 13 top, 9 right, 6 bottom, 10 start
        // and 7 end, each -1 when absent.
        TypedArray typedArrayObtainStyledAttributes3 = context.obtainStyledAttributes(attributeSet, iArr4);
        int resourceId2 = typedArrayObtainStyledAttributes3.getResourceId(8, -1);
        Drawable drawable7 = resourceId2 != -1 ? drawableTintManager.getDrawable(context, resourceId2) : null;
        int resourceId3 = typedArrayObtainStyledAttributes3.getResourceId(13, -1);
        Drawable drawable8 = resourceId3 != -1 ? drawableTintManager.getDrawable(context, resourceId3) : null;
        int resourceId4 = typedArrayObtainStyledAttributes3.getResourceId(9, -1);
        Drawable drawable9 = resourceId4 != -1 ? drawableTintManager.getDrawable(context, resourceId4) : null;
        int resourceId5 = typedArrayObtainStyledAttributes3.getResourceId(6, -1);
        Drawable drawable10 = resourceId5 != -1 ? drawableTintManager.getDrawable(context, resourceId5) : null;
        int resourceId6 = typedArrayObtainStyledAttributes3.getResourceId(10, -1);
        Drawable drawable11 = resourceId6 != -1 ? drawableTintManager.getDrawable(context, resourceId6) : null;
        int resourceId7 = typedArrayObtainStyledAttributes3.getResourceId(7, -1);
        Drawable drawable12 = resourceId7 != -1 ? drawableTintManager.getDrawable(context, resourceId7) : null;
        // If a start or end drawable is given, relative placement wins. Each side not given keeps
        // the view's current relative drawable.
        if (drawable11 != null || drawable12 != null) {
            Drawable[] compoundDrawablesRelative2 = textView.getCompoundDrawablesRelative();
            if (drawable11 == null) {
                drawable3 = compoundDrawablesRelative2[0];
            } else {
                drawable3 = drawable11;
            }
            if (drawable8 == null) {
                drawable2 = compoundDrawablesRelative2[1];
            } else {
                drawable2 = drawable8;
            }
            if (drawable12 == null) {
                drawable = compoundDrawablesRelative2[2];
            } else {
                drawable = drawable12;
            }
            if (drawable10 == null) {
                drawable8 = compoundDrawablesRelative2[3];
            } else {
                drawable8 = drawable10;
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable3, drawable2, drawable, drawable8);
        } else if (drawable7 != null || drawable8 != null || drawable9 != null || drawable10 != null) {
            Drawable[] compoundDrawablesRelative3 = textView.getCompoundDrawablesRelative();
            // With no current start or end drawable, the given sides are merged with the current
            // absolute drawables.
            if (compoundDrawablesRelative3[0] == null && compoundDrawablesRelative3[2] == null) {
                Drawable[] compoundDrawables2 = textView.getCompoundDrawables();
                if (drawable7 == null) {
                    drawable7 = compoundDrawables2[0];
                }
                if (drawable8 == null) {
                    drawable4 = compoundDrawables2[1];
                } else {
                    drawable4 = drawable8;
                }
                if (drawable9 == null) {
                    drawable3 = compoundDrawables2[2];
                } else {
                    drawable3 = drawable9;
                }
                if (drawable10 == null) {
                    drawable5 = compoundDrawables2[3];
                } else {
                    drawable5 = drawable10;
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable7, drawable4, drawable3, drawable5);
            } else {
                // Existing start/end drawables are kept; only top and bottom are replaced
                if (drawable8 == null) {
                    drawable4 = compoundDrawablesRelative3[1];
                } else {
                    drawable4 = drawable8;
                }
                if (drawable10 == null) {
                    drawable5 = compoundDrawablesRelative3[3];
                } else {
                    drawable5 = drawable10;
                }
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative3[0], drawable4, compoundDrawablesRelative3[2], drawable5);
            }
        }
        if (typedArrayObtainStyledAttributes3.hasValue(11)) {
            int resourceId8;
            ColorStateList colorStateList;
            // A resource id at index 11 is first resolved through Factories.getColorStateList. If
            // the id is 0 or that lookup returns null, the typed array's own colour list is used.
            if (!typedArrayObtainStyledAttributes3.hasValue(11) || (resourceId8 = typedArrayObtainStyledAttributes3.getResourceId(11, 0)) == 0
                    || (colorStateList = Factories.getColorStateList(context, resourceId8)) == null) {
                colorStateList = typedArrayObtainStyledAttributes3.getColorStateList(11);
            }
            textView.setCompoundDrawableTintList(colorStateList);
        }
        if (typedArrayObtainStyledAttributes3.hasValue(12)) {
            // Tint mode index 12 is read with default -1, and null is passed to parseTintMode as
            // its fallback.
            textView.setCompoundDrawableTintMode(TintModeHelper.parseTintMode(typedArrayObtainStyledAttributes3.getInt(12, -1), null));
        }
        // Index 15 is the first-baseline-to-top distance and index 18 the last-baseline-to-bottom
        // distance, in pixels, with -1 when absent.
        int dimensionPixelSize = typedArrayObtainStyledAttributes3.getDimensionPixelSize(15, -1);
        int dimensionPixelSize2 = typedArrayObtainStyledAttributes3.getDimensionPixelSize(18, -1);
        int i3;
        float lineHeight;
        if (typedArrayObtainStyledAttributes3.hasValue(19)) {
            TypedValue typedValuePeekValue = typedArrayObtainStyledAttributes3.peekValue(19);
            // A dimension value keeps its unit so it can be applied as such
            if (typedValuePeekValue != null && typedValuePeekValue.type == 5) {
                int data = typedValuePeekValue.data;
                i3 = data & 15;
                lineHeight = TypedValue.complexToFloat(data);
            } else {
                lineHeight = typedArrayObtainStyledAttributes3.getDimensionPixelSize(19, -1);
                i3 = -1;
            }
        } else {
            lineHeight = -1.0f;
            i3 = -1;
        }
        // Recycled before anything is applied, since every needed value is already copied into
        // locals.
        typedArrayObtainStyledAttributes3.recycle();
        if (dimensionPixelSize != -1) {
            LifecycleScope.validateSize(dimensionPixelSize);
            textView.setFirstBaselineToTopHeight(dimensionPixelSize);
        }
        if (dimensionPixelSize2 != -1) {
            LifecycleScope.validateSize(dimensionPixelSize2);
            // Measures from descent instead of bottom when font padding is off. Bottom padding
            // becomes the requested distance minus that metric, and only when the request exceeds
            // its absolute value: 20 requested with a descent of 5 gives padding 15.
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int i10 = fontMetricsInt.bottom;
            if (!textView.getIncludeFontPadding()) {
                i10 = fontMetricsInt.descent;
            }
            if (dimensionPixelSize2 > Math.abs(i10)) {
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), dimensionPixelSize2 - i10);
            }
        }
        if (lineHeight != -1.0f) {
            // Pixel values are set directly. On API 34 and above the unit is passed through. Below
            // that the value is converted to pixels with the display metrics and rounded.
            if (i3 == -1) {
                CoroutineMarker.setLineHeight(textView, (int) lineHeight);
            } else if (Build.VERSION.SDK_INT >= 34) {
                Api34Impl.setLineHeight(textView, i3, lineHeight);
            } else {
                CoroutineMarker.setLineHeight(textView, Math.round(TypedValue.applyDimension(i3, lineHeight, textView.getResources().getDisplayMetrics())));
            }
        }
    }

    /**
     * Applies a text appearance resource on its own. Unlike loadFromAttributes, it reads all-caps
     * even for password fields, ignores the locale index, and always passes style with the
     * typeface even when a weight is set.
     */
    public final void applyTextAppearance(Context context, int i) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, TextViewStyleables.APPEARANCE_ATTRS);
        BiometricPromptInfo bpInfo = new BiometricPromptInfo(context, typedArrayObtainStyledAttributes);
        if (typedArrayObtainStyledAttributes.hasValue(14)) {
            this.textView.setAllCaps(typedArrayObtainStyledAttributes.getBoolean(14, false));
        }
        if (typedArrayObtainStyledAttributes.hasValue(0) && typedArrayObtainStyledAttributes.getDimensionPixelSize(0, -1) == 0) {
            this.textView.setTextSize(0, 0.0f);
        }
        updateTypefaceAndStyle(context, bpInfo);
        if (typedArrayObtainStyledAttributes.hasValue(13)) {
            String string = typedArrayObtainStyledAttributes.getString(13);
            if (string != null) {
                Api26Impl.setFontVariationSettings(this.textView, string);
            }
        }
        bpInfo.recycle();
        Typeface typeface = this.fontTypeface;
        if (typeface != null) {
            this.textView.setTypeface(typeface, this.style);
        }
    }

    /**
     * Only the list on the shared tint changes, so a mode set earlier is kept. All six sides then
     * point at it, replacing any per-side tints read from attributes.
     */
    public final void setCompoundDrawableTintList(ColorStateList colorStateList) {
        if (this.compoundDrawableTint == null) {
            this.compoundDrawableTint = new TintInfo(0);
        }
        TintInfo tintInfo = this.compoundDrawableTint;
        tintInfo.mTintList = colorStateList;
        tintInfo.mHasTintList = colorStateList != null;
        this.drawableLeftTint = tintInfo;
        this.drawableTopTint = tintInfo;
        this.drawableRightTint = tintInfo;
        this.drawableBottomTint = tintInfo;
        this.drawableStartTint = tintInfo;
        this.drawableEndTint = tintInfo;
    }

    /**
     * Mirror of the list setter: only the mode changes, and a previously set list is kept.
     */
    public final void setCompoundDrawableTintMode(PorterDuff.Mode mode) {
        if (this.compoundDrawableTint == null) {
            this.compoundDrawableTint = new TintInfo(0);
        }
        TintInfo tintInfo = this.compoundDrawableTint;
        tintInfo.mTintMode = mode;
        tintInfo.mHasTintMode = mode != null;
        this.drawableLeftTint = tintInfo;
        this.drawableTopTint = tintInfo;
        this.drawableRightTint = tintInfo;
        this.drawableBottomTint = tintInfo;
        this.drawableStartTint = tintInfo;
        this.drawableEndTint = tintInfo;
    }

    public final void updateTypefaceAndStyle(Context context, BiometricPromptInfo bpInfo) {
        int i2 = this.style;
        TypedArray typedArray = (TypedArray) bpInfo.objects;
        // Index 2 is the style, defaulting to the previous style. Index 11 is the weight,
        // defaulting to -1.
        this.style = typedArray.getInt(2, i2);
        int i5 = typedArray.getInt(11, -1);
        this.fontWeight = i5;
        if (i5 != -1) {
            // With a weight set, only bit 2 (italic) is kept, because bold comes from the weight
            // instead.
            this.style &= 2;
        }
        int i = 10;
        // Indices 10 and 12 both name a font. When both are present, index 12 is used for loading
        // and for the family-name fallback.
        if (!typedArray.hasValue(10) && !typedArray.hasValue(12)) {
            // No font resource or family name: fall back to a generic typeface
            if (typedArray.hasValue(1)) {
                this.fontUnavailable = false;
                // Values 1, 2 and 3 select sans-serif, serif and monospace. Any other value
                // returns with fontTypeface unchanged.
                int i1 = typedArray.getInt(1, 1);
                if (i1 == 1) {
                    this.fontTypeface = Typeface.SANS_SERIF;
                    return;
                }
                if (i1 == 2) {
                    this.fontTypeface = Typeface.SERIF;
                    return;
                }
                if (i1 == 3) {
                    this.fontTypeface = Typeface.MONOSPACE;
                    return;
                }
            }
        } else {
            this.fontTypeface = null;
            if (typedArray.hasValue(12)) {
                i = 12;
            }
            // Weight and style are copied for the asynchronous callback. The callback holder gets
            // only a weak reference to the view, so a pending load does not keep the view alive.
            final int i6 = this.fontWeight;
            final int i7 = this.style;
            // A restricted context skips resource loading and goes straight to the family-name
            // lookup.
            if (!context.isRestricted()) {
                final WeakReference weakReference = new WeakReference<>(this.textView);
                FontCallbackHolder fontCallbackHolder = new FontCallbackHolder(this, i6, i7, weakReference);
                try {
                    Typeface typefaceLoadFont = bpInfo.loadFont(i, this.style, fontCallbackHolder);
                    if (typefaceLoadFont != null) {
                        if (this.fontWeight != -1) {
                            // A weighted typeface is built from the loaded font at style 0, with
                            // the weight and italic bit then applied through Api28Impl.create.
                            this.fontTypeface = Api28Impl.create(Typeface.create(typefaceLoadFont, 0), this.fontWeight, (this.style & 2) != 0);
                        } else {
                            this.fontTypeface = typefaceLoadFont;
                        }
                    }
                    this.fontUnavailable = this.fontTypeface == null;
                } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
                    // The font could not be loaded; the family name below is tried instead
                }
            }
            // If loading failed or was skipped, the attribute at the same index is used as a
            // family name. A null string leaves fontTypeface null.
            if (this.fontTypeface == null) {
                String str = typedArray.getString(i);
                if (str != null) {
                    if (this.fontWeight != -1) {
                        this.fontTypeface = Api28Impl.create(Typeface.create(str, 0), this.fontWeight, (this.style & 2) != 0);
                    } else {
                        this.fontTypeface = Typeface.create(str, this.style);
                    }
                }
            }
        }
    }
}
