/*
 * Script value for null. It reads as false, 0.0 and the text "null", and every NullValue equals
 * every other with the fixed hash 1. It offers no iterator, and any function call on it fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements ScriptValue {

   @Override
   public final Boolean asBoolean() {
      return Boolean.FALSE;
   }

   @Override
   public final Double asNumber() {
      return 0.0;
   }

   @Override
   public final String asString() {
      return "null";
   }

   @Override
   public final boolean equals(Object obj) {
      return obj == this || obj instanceof NullValue;
   }

   @Override
   public final int hashCode() {
      return 1;
   }

   @Override
   public final Iterator iterator2() {
      return null;
   }

   @Override
   public final ScriptValue invoke(String str, ScriptContext scriptContext, ArrayList arrayList) {
      // Invoking "length", for example, fails with the message "null has no function length".
      throw new IllegalStateException("null has no function ".concat(str));
   }

   @Override
   public final ScriptValue unwrap() {
      return ScriptValue.NULL;
   }
}
