/*
 * Node holding one float value. It writes itself to the JSON writer as a float and reports the
 * VALUE_NUMBER_FLOAT token type.
 */
package unnamed;

public final class FloatValueNode extends AbstractHolder {
   public final float value;

   public FloatValueNode(float value) {
      this.value = value;
   }

   @Override
   public final void serialize(JsonWriter writer, SerializerLookup lookup) {
      writer.writeFloat(this.value);
   }

   @Override
   public final TokenType getValueType() {
      return TokenType.VALUE_NUMBER_FLOAT;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (other == null) {
         result = false;
      } else if (other instanceof FloatValueNode) {
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. hashCode uses
         // floatToIntBits, so it follows the same rules.
         result = Float.compare(this.value, ((FloatValueNode) other).value) == 0;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.value);
   }
}
