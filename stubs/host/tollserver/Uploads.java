package tollserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Base64;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

import static tollserver.TollState.error;
import static tollserver.TollState.ok;

/**
 * File uploads (server replacement): uploadFile, the multipart POST to fileUploadController.do that the app sends
 * one attachment at a time (part "fileUpload") before the request that names them. Each file is kept under
 * data "more" / "uploads" by the name it is answered with (fileName), with its own name, type and content. The
 * multipart body is read with OkHttp's MultipartReader.
 */
final class Uploads {

    private Uploads() {
    }

    static JsonObject uploadFile(TollState state, String contentType, byte[] body) throws IOException {
        synchronized (state) {
            state.calls.add("uploadFile");
            MediaType type = contentType == null ? null : MediaType.parse(contentType);
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) {
                return error("4001", "No file was sent.");
            }
            MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary);
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                if (!disposition.contains("name=\"fileUpload\"") || !disposition.contains("filename=\"")) {
                    continue;
                }
                String name = disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                byte[] content = part.body().readByteArray();
                if (name.isEmpty() || content.length == 0) {
                    return error("4002", "The file is empty.");
                }
                JsonObject file = new JsonObject();
                file.addProperty("name", name);
                file.addProperty("type", String.valueOf(part.headers().get("Content-Type")));
                file.addProperty("content", Base64.getEncoder().encodeToString(content));
                String fileName = UUID.randomUUID() + "_" + name;
                uploads(state).add(fileName, file);
                JsonObject reply = ok();
                reply.addProperty("fileName", fileName);
                return reply;
            }
            return error("4001", "No file was sent.");
        }
    }

    /** The files uploaded so far, by the name each was answered with. */
    static JsonObject uploads(TollState state) {
        if (!state.data.has("more")) {
            state.data.add("more", new JsonObject());
        }
        JsonObject more = state.data.getAsJsonObject("more");
        if (!more.has("uploads")) {
            more.add("uploads", new JsonObject());
        }
        return more.getAsJsonObject("uploads");
    }
}
