/*
 * Returns one fixed size as the measured text size, whatever bounds are passed in, and gives that
 * size value equality, hashing and a string form with a "px" suffix.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements TextSizeMeasurer {
   public final float size;

   public AbsoluteCornerSize(float size) {
      this.size = size;
   }

   @Override
   public float measureTextSize(RectF bounds) {
      return this.size;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AbsoluteCornerSize)) {
         return false;
      } else {
         AbsoluteCornerSize that = (AbsoluteCornerSize)other;
         // Compares with the primitive float ==, so two separate instances that both hold NaN are
         // unequal.
         return this.size == that.size;
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.size});
   }

   @Override
   public String toString() {
      // A size of 12.0 prints as "12.0px".
      return this.size + "px";
   }
}
