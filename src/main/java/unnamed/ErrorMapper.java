package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentatro.njezpass.entities.common.NzError;

/**
 * Turns a failed (non-2xx) server answer into the app's error object: the error body's JSON
 * fields error/statusCode, error_description/message, vehicleMessage, minimumPaymentAmount and
 * sessionRetryAllowed (the names NzError.ErrorResponce is read under); without a readable body the
 * HTTP status code is the error and the description is empty.
 */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static NzError.ErrorResponce map(ApiResponse response) {
        JsonObject json = null;
        try {
            JsonElement parsed = JsonParser.parseString(response.errorBody);
            if (parsed != null && parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            json = null;
        }
        String error = field(json, "error", "statusCode");
        String description = field(json, "error_description", "message");
        return new NzError.ErrorResponce(
                error != null ? error : String.valueOf(response.raw.code),
                description != null ? description : "",
                field(json, "vehicleMessage", null),
                field(json, "minimumPaymentAmount", null),
                field(json, "sessionRetryAllowed", null));
    }

    /** The first of the two names present as a non-null value, as text; null when neither is. */
    private static String field(JsonObject json, String name, String alternate) {
        if (json == null) {
            return null;
        }
        JsonElement value = json.get(name);
        if ((value == null || value.isJsonNull()) && alternate != null) {
            value = json.get(alternate);
        }
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
