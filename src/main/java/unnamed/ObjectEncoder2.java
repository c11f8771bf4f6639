/*
 * Encoder chosen by an integer type: type 1 writes a Map.Entry into the given context as a key
 * field and a value field, and any other type throws EncodingException naming the value's class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class ObjectEncoder2 implements ObjectEncoder {
  public final int type;

  public ObjectEncoder2(int type) {
    this.type = type;
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    switch (this.type) {
      case 0:
        // A null value throws NullPointerException from getClass before the message is built.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      case 1:
        Map.Entry entry = (Map.Entry) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(ObjectWriter.KEY_DESCRIPTOR, entry.getKey());
        encoderContext.add(ObjectWriter.VALUE_DESCRIPTOR, entry.getValue());
        return;
      default:
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
  }
}
