/*
 * Converts Locale objects to and from JSON strings in underscore form, such as en_US, and reads
 * JSON null as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader jsonReader2) throws IOException {
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.nextNull();
            return null;
        }
        // Splits on underscores into up to three parts, e.g. en_US_POSIX gives language en,
        // country US and variant POSIX; any further parts are ignored.
        StringTokenizer stringTokenizer = new StringTokenizer(jsonReader2.nextString(), "_");
        String language = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String country = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String variant = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        // A single part, e.g. fr, uses the language-only constructor.
        if (country == null && variant == null) {
            return new Locale(language);
        }
        return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Locale locale = (Locale) obj;
        // Writes Locale.toString, the underscore form that read parses, or JSON null for a null
        // locale.
        jsonWriter.value(locale == null ? null : locale.toString());
    }
}
