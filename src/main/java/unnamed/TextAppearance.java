/*
 * Loads a text appearance style's attributes once and applies them to a TextPaint. The constructor
 * reads size, colors, style, font family, shadow, letter spacing and font variation settings from
 * two styled attribute sets. Typefaces are resolved in stages: a loaded font resource, then the
 * family name from the font XML, then a fallback from the family name or generic type. When those
 * fall short, an async fetch is started. fontLoaded and typeface are shared state, updated by
 * these stages in that order.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public final class TextAppearance {
   public float textSize;
   public final ColorStateList textColor;
   public final int textStyle;
   public final int fontFamilyType;
   public final float shadowRadius;
   public final String fontFamilyName;
   public Typeface typeface;
   public final int fontResId;
   /**
    * Set once resolution has finished, by success or by giving up. When it is true,
    * tryLoadFromResources returns at once.
    */
   public boolean fontLoaded = false;
   /**
    * Makes sure the font XML is parsed at most once per instance.
    */
   public boolean fontLoadAttempted = false;
   public final float shadowDx;
   public final float shadowDy;
   public final ColorStateList shadowColor;
   public final boolean hasLetterSpacing;
   public final float letterSpacing;
   public final String fontVariationSettings;

   public TextAppearance(Context context, int textAppearanceId) {
      TypedArray attributes = context.obtainStyledAttributes(textAppearanceId, MaterialStyleable.TextAppearance);
      this.textSize = attributes.getDimension(0, 0.0F);
      this.textColor = CoroutineMarker.getColorStateList(context, attributes, 3);
      CoroutineMarker.getColorStateList(context, attributes, 4);
      CoroutineMarker.getColorStateList(context, attributes, 5);
      this.textStyle = attributes.getInt(2, 0);
      this.fontFamilyType = attributes.getInt(1, 1);
      // The attribute at index 12 is preferred when present; otherwise the one at index 10 is
      // used. The same index supplies both the resource id and the name.
      int fontFamilyIndex = attributes.hasValue(12) ? 12 : 10;
      this.fontResId = attributes.getResourceId(fontFamilyIndex, 0);
      this.fontFamilyName = attributes.getString(fontFamilyIndex);
      attributes.getBoolean(14, false);
      this.shadowColor = CoroutineMarker.getColorStateList(context, attributes, 6);
      this.shadowDx = attributes.getFloat(7, 0.0F);
      this.shadowDy = attributes.getFloat(8, 0.0F);
      this.shadowRadius = attributes.getFloat(9, 0.0F);
      // Each TypedArray is recycled right after use. Reading from it after recycling is not
      // allowed.
      attributes.recycle();
      TypedArray materialAttributes = context.obtainStyledAttributes(textAppearanceId, StateAttrs.MaterialTextAppearance);
      this.hasLetterSpacing = materialAttributes.hasValue(0);
      this.letterSpacing = materialAttributes.getFloat(0, 0.0F);
      // Index 3 is used when present; otherwise index 1.
      this.fontVariationSettings = materialAttributes.getString(materialAttributes.hasValue(3) ? 3 : 1);
      materialAttributes.recycle();
   }

   /**
    * Only fills typeface when it is still null. First it tries the family name, then the generic
    * family type, where 1 gives sans serif, 2 serif, 3 monospace and anything else the default.
    * The text style is applied on top.
    */
   public final void ensureFallbackTypeface() {
      if (this.typeface == null) {
         String name = this.fontFamilyName;
         if (name != null) {
            this.typeface = Typeface.create(name, this.textStyle);
         }
      }

      if (this.typeface == null) {
         switch(this.fontFamilyType) {
         case 1:
            this.typeface = Typeface.SANS_SERIF;
            break;
         case 2:
            this.typeface = Typeface.SERIF;
            break;
         case 3:
            this.typeface = Typeface.MONOSPACE;
            break;
         default:
            this.typeface = Typeface.DEFAULT;
         }

         this.typeface = Typeface.create(this.typeface, this.textStyle);
      }

   }

   /**
    * Calls back at once when the font is already resolved or there is no font resource. Otherwise
    * it requests the font asynchronously through FontLoadCallback. A failure to start the request
    * marks loading as finished so that no later attempt retries it.
    */
   public final void fetchFontAsync(Context context, DisposedMarker callback) {
      if (!this.tryLoadFromResources(context)) {
         this.ensureFallbackTypeface();
      }

      int fontResId = this.fontResId;
      // With no font resource, nothing can be fetched. The fallback typeface is treated as final
      // and reported straight away.
      if (fontResId == 0) {
         this.fontLoaded = true;
      }

      if (this.fontLoaded) {
         callback.onFontLoaded(this.typeface, true);
      } else {
         try {
            ArrayUtils fontCallback = new FontLoadCallback(this, callback);
            ThreadLocal typedValueCache = FontUtils.typedValueCache;
            // Restricted contexts cannot load font resources, so the failure is reported through
            // the callback instead.
            if (context.isRestricted()) {
               fontCallback.notifyFailure(-4);
               return;
            }
            FontUtils.requestFont(context, fontResId, new TypedValue(), 0, fontCallback, false, false);
         } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            callback.onFontFailed(1);
         } catch (Exception e) {
            this.fontLoaded = true;
            callback.onFontFailed(-3);
         }
      }

   }

   public final boolean tryLoadFromResources(Context context) {
      // Tries to resolve the font resource synchronously and returns true once typeface holds a
      // final value. A direct load is tried first. On the first call only, the family name is read
      // from the font XML as a fallback.
      if (this.fontLoaded) {
         return true;
      }
      int fontResId = this.fontResId;
      if (fontResId != 0) {
         ThreadLocal typedValueCache = FontUtils.typedValueCache;
         Typeface resolved = null;
         Typeface tf;
         if (context.isRestricted()) {
            tf = null;
         } else {
            // This synchronous request passes no callback, unlike the one in fetchFontAsync.
            tf = FontUtils.requestFont(context, fontResId, new TypedValue(), 0, null, false, true);
         }
         if (tf != null) {
            this.typeface = tf;
            this.fontLoaded = true;
            return true;
         }
         // This fallback resolves only on the first attempt. Later calls that miss the direct load
         // return false even if a name was found before.
         if (!this.fontLoadAttempted) {
            this.fontLoadAttempted = true;
            Resources res = context.getResources();
            int id = this.fontResId;
            String cachedName;
            // Reads the family name from a font-family XML resource
            lookup: {
               if (id != 0 && res.getResourceTypeName(id).equals("font")) {
                  XmlResourceParser parser = null;
                  try {
                     parser = res.getXml(id);
                     // Event type 1 is END_DOCUMENT and 2 is START_TAG in XmlPullParser. The loop
                     // stops at the first font-family start tag.
                     while (parser.getEventType() != 1) {
                        if (parser.getEventType() == 2 && parser.getName().equals("font-family")) {
                           TypedArray familyAttributes = res.obtainAttributes(Xml.asAttributeSet(parser), StyleableAttrs.FontFamily);
                           cachedName = familyAttributes.getString(7);
                           familyAttributes.recycle();
                           break lookup;
                        }
                        parser.next();
                     }
                  } catch (Throwable e) {
                  } finally {
                     if (parser != null) {
                        parser.close();
                     }
                  }
               }
               // Reached when the resource is not a font, when no font-family tag is found, or
               // when parsing throws. Any exception is swallowed, and the parser is closed in
               // finally.
               cachedName = null;
            }

            if (cachedName != null) {
               Typeface named = Typeface.create(cachedName, 0);
               // A result equal to Typeface.DEFAULT counts as an unknown family and is not used.
               if (named != Typeface.DEFAULT) {
                  resolved = Typeface.create(named, this.textStyle);
               }
            }
         }

         if (resolved != null) {
            this.typeface = resolved;
            this.fontLoaded = true;
            return true;
         }
      }

      return false;
   }

   public final void applyDrawState(Context context, TextPaint textPaint, DisposedMarker callback) {
      this.applyFontState(context, textPaint, callback);
      ColorStateList color = this.textColor;
      // -16777216 is 0xFF000000, opaque black. It is used when no text color is set.
      textPaint.setColor(color != null ? color.getColorForState(textPaint.drawableState, color.getDefaultColor()) : -16777216);
      color = this.shadowColor;
      // With no shadow color the shadow is fully transparent, so the shadow layer draws nothing
      // visible.
      int shadowColor = color != null ? color.getColorForState(textPaint.drawableState, color.getDefaultColor()) : 0;
      textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor);
   }

   public final void applyFontState(Context context, TextPaint textPaint, DisposedMarker callback) {
      // When the font is already resolved, it is applied directly and no async fetch is started.
      if (this.tryLoadFromResources(context) && this.fontLoaded) {
         Typeface loaded = this.typeface;
         if (loaded != null) {
            this.applyTypeface(context, textPaint, loaded);
            return;
         }
      }

      this.ensureFallbackTypeface();
      this.applyTypeface(context, textPaint, this.typeface);
      // The fallback is applied right away so the paint is usable now. The async fetch can replace
      // it later through the wrapper callback.
      this.fetchFontAsync(context, new FontCallbackWrapper(this, context, textPaint, callback));
   }

   public final void applyTypeface(Context context, TextPaint textPaint, Typeface typefaceToApply) {
      // The configuration-adjusted typeface is used when there is one; otherwise the given
      // typeface is applied unchanged.
      Typeface forConfiguration = ArrayUtils.adjustForConfiguration(context.getResources().getConfiguration(), typefaceToApply);
      if (forConfiguration != null) {
         typefaceToApply = forConfiguration;
      }

      textPaint.setTypeface(typefaceToApply);
      // Keeps only the style bits that were requested but are not in the typeface, where 1 is bold
      // and 2 is italic. For example, textStyle 3 with a bold typeface gives ~1 & 3 = 2. That
      // means no fake bold, but a -0.25 skew to fake the italic.
      int missingStyle = ~typefaceToApply.getStyle() & this.textStyle;
      textPaint.setFakeBoldText((missingStyle & 1) != 0);
      // Letter spacing is only set when the style defines it, so otherwise the paint keeps its
      // current value.
      textPaint.setTextSkewX((missingStyle & 2) != 0 ? -0.25F : 0.0F);
      textPaint.setTextSize(this.textSize);
      textPaint.setFontVariationSettings(this.fontVariationSettings);
      if (this.hasLetterSpacing) {
         textPaint.setLetterSpacing(this.letterSpacing);
      }

   }
}
