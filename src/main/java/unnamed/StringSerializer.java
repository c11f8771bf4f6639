/*
 * Serializes strings by writing them directly to the encoder and reads them back with
 * decodeString; it describes itself with a primitive STRING descriptor named "kotlin.String".
 */
package unnamed;

public final class StringSerializer implements Serializer {
   public static final StringSerializer INSTANCE = new StringSerializer();
   public static final PrimitiveDescriptor descriptor;

   @Override
   public String deserialize(InputDecoder decoder) {
       decoder.getClass();
      return decoder.decodeString();
   }

   @Override
   public void serialize(CodegenContext encoder, Object value) {
      String string = (String) value;
      // getClass() rejects a null value with NullPointerException before encoding, and a
      // non-String value already fails at the cast.
      string.getClass();
      encoder.encodeString(string);
   }

   @Override
   public SerialDescriptorInfo getDescriptor() {
      return descriptor;
   }

   static {
      descriptor = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);
   }
}
