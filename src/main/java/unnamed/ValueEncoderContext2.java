/*
 * Encodes exactly one value for the preset field into an ObjectWriter. The encoded flag makes any
 * second add call throw EncodingException. Booleans are written as the ints 1 or 0, and
 * doNotEncode is passed to the writer as its skip argument.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext2 implements ValueEncoder {
   /**
    * Read on each add call and passed to the writer unchanged as the key.
    */
   public ContentKey fieldName;
   public boolean doNotEncode = false;
   public boolean encoded = false;
   public final ObjectWriter objectWriter;

   public ValueEncoderContext2(ObjectWriter objectWriter) {
      this.objectWriter = objectWriter;
   }

   @Override
   public final ValueEncoder addBoolean(boolean value) throws IOException {
      if (this.encoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         // Set before writing, so a writer failure still counts as the one allowed value.
         this.encoded = true;
         ContentKey key = this.fieldName;
         boolean skip = this.doNotEncode;
         this.objectWriter.writeInt(key, value ? 1 : 0, skip);
         return this;
      }
   }

   @Override
   public final ValueEncoder addString(String value) throws IOException {
      if (this.encoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         this.encoded = true;
         ContentKey key = this.fieldName;
         boolean skip = this.doNotEncode;
         this.objectWriter.writeString(key, value, skip);
         return this;
      }
   }
}
