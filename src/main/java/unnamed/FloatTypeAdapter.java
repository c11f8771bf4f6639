/*
 * Gson adapter that reads and writes JSON numbers as Float values and passes JSON null through in
 * both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter {
  @Override
  public final Object read(final JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // The number is read as a double and then narrowed, so any precision beyond float is lost;
    // 0.1, for example, becomes the nearest float.
    return new Float(reader.nextDouble());
  }

  @Override
  public final void write(final JsonWriter writer, final Object object) throws IOException {
    Number value = (Number) object;
    if (value == null) {
      writer.nullValue();
      return;
    }
    // Other Number types, such as a Double, are narrowed with floatValue before they are written.
    Float floatValue = value instanceof Float
            ? (Float) value
            : value.floatValue();
    writer.value(floatValue);
  }
}
