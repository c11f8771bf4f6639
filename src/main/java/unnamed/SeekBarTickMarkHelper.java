/*
 * Adds optional tick marks to a SeekBarView. loadFromAttributes reads the thumb, the tick-mark
 * drawable and the tick tint from the seekBarStyle attributes. applyTickTint mutates and tints the
 * tick drawable, and drawTickMarks paints one tick per step across the bar. The two has flags
 * record whether a tint list or tint mode was set, so the drawable is mutated only when tinting
 * was requested.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.rentatro.ezpassnj.R;

import java.util.WeakHashMap;

public final class SeekBarTickMarkHelper extends BaseSeekBarHelper {
   public boolean hasTickTint = false;
   public boolean hasTickTintMode = false;
   public Drawable tickMark;
   public ColorStateList tickTintList = null;
   public PorterDuff.Mode tickTintMode = null;
   public final SeekBarView view;

   public SeekBarTickMarkHelper(SeekBarView view) {
      super(0, view);
      this.view = view;
   }

   public final void applyTickTint() {
      Drawable current = this.tickMark;
      if (current != null && (this.hasTickTint || this.hasTickTintMode)) {
         // mutate keeps the tint from reaching other drawables that share the same constant state.
         Drawable mutated = current.mutate();
         this.tickMark = mutated;
         if (this.hasTickTint) {
            mutated.setTintList(this.tickTintList);
         }

         if (this.hasTickTintMode) {
            this.tickMark.setTintMode(this.tickTintMode);
         }

         if (this.tickMark.isStateful()) {
            this.tickMark.setState(this.view.getDrawableState());
         }
      }
   }

   public final void drawTickMarks(Canvas canvas) {
      if (this.tickMark != null) {
         SeekBarView seekBar = this.view;
         int max = seekBar.getMax();
         // A max of 0 or 1 draws nothing. For example, max 4 draws 5 ticks, one at each step from
         // 0 to 4.
         if (max > 1) {
            int intrinsicWidth = this.tickMark.getIntrinsicWidth();
            int intrinsicHeight = this.tickMark.getIntrinsicHeight();
            int halfWidth;
            // A negative intrinsic size means the drawable has none, so a half size of 1 gives a
            // 2-pixel box.
            if (intrinsicWidth >= 0) {
               halfWidth = intrinsicWidth / 2;
            } else {
               halfWidth = 1;
            }

            int halfHeight;
            if (intrinsicHeight >= 0) {
               halfHeight = intrinsicHeight / 2;
            } else {
               halfHeight = 1;
            }

            this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            // Spreads max steps over the content width. For example, width 220, paddings of 10
            // each and max 4 give 50 px between ticks.
            float spacing = (float)(seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float)max;
            int saveCount = canvas.save();
            // Moves the origin to the left padding and the vertical center, so each tick, bounded
            // around 0,0, is centered on its step.
            canvas.translate((float)seekBar.getPaddingLeft(), (float)(seekBar.getHeight() / 2));

            for(int index = 0; index <= max; ++index) {
               this.tickMark.draw(canvas);
               canvas.translate(spacing, 0.0F);
            }

            canvas.restoreToCount(saveCount);
         }
      }
   }

   @Override
   public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      // The defStyleAttr argument is ignored, and seekBarStyle is used both here and below.
      super.loadFromAttributes(attrs, R.attr.seekBarStyle);
      SeekBarView seekBar = this.view;
      Context context = seekBar.getContext();
      int[] styleable = SeekBarStyleable.ATTRS;
      BiometricPromptInfo info = BiometricPromptInfo.obtain(context, attrs, styleable, R.attr.seekBarStyle);
      TypedArray array = (TypedArray)info.typedArray;
      Context viewContext = this.view.getContext();
      TypedArray styledArray = (TypedArray)info.typedArray;
      WeakHashMap tags = ViewCompatHolder.tags;
      ViewStyleUtils.apply(seekBar, viewContext, styleable, attrs, styledArray, R.attr.seekBarStyle, 0);
      Drawable thumb = info.getThumbDrawable(0);
      if (thumb != null) {
         seekBar.setThumb(thumb);
      }

      Drawable newTickMark = info.getTickMarkDrawable(1);
      Drawable oldTickMark = this.tickMark;
      // The old drawable is detached so it no longer invalidates the seek bar.
      if (oldTickMark != null) {
         oldTickMark.setCallback(null);
      }

      this.tickMark = newTickMark;
      if (newTickMark != null) {
         newTickMark.setCallback(seekBar);
         this.tickMark.setLayoutDirection(seekBar.getLayoutDirection());
         if (this.tickMark.isStateful()) {
            this.tickMark.setState(seekBar.getDrawableState());
         }

         // Applies the tint settings held before this call; the new ones read below are applied by
         // the second pass at the end.
         this.applyTickTint();
      }

      seekBar.invalidate();
      // Index 3 holds the tint mode, parsed with the current mode as the fallback.
      if (array.hasValue(3)) {
         this.tickTintMode = TintModes.parseTintMode(array.getInt(3, -1), this.tickTintMode);
         this.hasTickTintMode = true;
      }

      if (array.hasValue(2)) {
         this.tickTintList = info.getColorStateList(2);
         this.hasTickTint = true;
      }

      // The typed array is recycled before the final tint pass, which reads only fields.
      info.recycle();
      this.applyTickTint();
   }
}
