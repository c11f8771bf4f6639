package unnamed;

import com.google.gson.JsonSyntaxException;

import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        try {
            return UUID.fromString(nextString);
        } catch (IllegalArgumentException e) {
            throw new JsonSyntaxException(ViewUtils.buildMessage("Failed parsing '", nextString, "' as UUID; at path ").append(jsonReader.getPath(true)).toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        UUID uuid = (UUID) obj;
        jsonWriter.value(uuid == null ? null : uuid.toString());
    }
}
