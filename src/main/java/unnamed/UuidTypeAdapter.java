/*
 * Gson adapter that maps UUIDs to and from their canonical string form, with JSON null mapping to
 * null in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws java.io.IOException {
        // A JSON null has to be consumed with nextNull, or the reader would stay positioned on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        try {
            return UUID.fromString(nextString);
        } catch (IllegalArgumentException e) {
            // A malformed string becomes a JsonSyntaxException naming the value and its JSON path,
            // with the parse error kept as the cause.
            throw new JsonSyntaxException(new StringBuilder("Failed parsing '").append(nextString).append("' as UUID; at path ").append(jsonReader.getPreviousPath()).toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        UUID uuid = (UUID) obj;
        // A null UUID is written as JSON null.
        jsonWriter.value(uuid == null ? null : uuid.toString());
    }
}
