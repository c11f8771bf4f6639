/*
 * Contract for reading one deserialized object from an Android JsonReader stream.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonReaderParser {
  Object deserialize(JsonReader jsonReader) throws IOException;
}
