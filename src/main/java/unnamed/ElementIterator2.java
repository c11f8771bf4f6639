/*
 * Steps through a JsString or a JsArray, chosen by mode. Mode 0 yields each index of the string,
 * mode 1 yields each of its characters, and any other mode yields the array's elements. Values
 * from both string modes come wrapped as new JsString objects. The array mode throws
 * NoSuchElementException with the failing index once it runs past the end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator2 implements Iterator {
   /**
    * Fixed at construction. It must match the real type of source, because each branch casts
    * source directly.
    */
   public final int mode;
   public final Object source;
   public int index;

   public ElementIterator2(int mode, Object source) {
      this.mode = mode;
      this.source = source;
      this.index = 0;
   }

   @Override
   public final boolean hasNext() {
      switch (this.mode) {
      case 0: {
         String s = ((JsString) this.source).value;
         return this.index < s.length();
      }
      case 1: {
         String s = ((JsString) this.source).value;
         return this.index < s.length();
      }
      default: {
         JsArray array = (JsArray) this.source;
         return this.index < array.size();
      }
      }
   }

   @Override
   public final Object next() {
      JsString result = null;
      switch (this.mode) {
      case 0: {
         // yields the indices of the string
         String s = ((JsString) this.source).value;
         int current = this.index;
         if (current < s.length()) {
            this.index = current + 1;
            // For the string "ab", this yields "0" and then "1", after which hasNext returns
            // false.
            result = new JsString(String.valueOf(current));
         } else {
            ExceptionThrower.throwNoSuchElement();
         }
         return result;
      }
      case 1: {
         // yields the characters of the string
         JsString string = (JsString) this.source;
         String s = string.value;
         int current = this.index;
         if (current < s.length()) {
            this.index = current + 1;
            result = new JsString(String.valueOf(string.value.charAt(current)));
         } else {
            ExceptionThrower.throwNoSuchElement();
         }
         return result;
      }
      default: {
         JsArray array = (JsArray) this.source;
         int current = this.index;
         if (current >= array.size()) {
            // 21 is the length of the "Out of bounds index: " prefix. For index 5 the capacity is
            // 21 + 1 = 22.
            int capacity = String.valueOf(current).length() + 21;
            String message = StringBuilders.buildMessage(new StringBuilder(capacity), "Out of bounds index: ", current);
            throw new NoSuchElementException(message);
         }
         this.index = current + 1;
         return array.elementAt(current);
      }
      }
   }
}
