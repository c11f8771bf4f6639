/*
 * HTTP body that streams a file's bytes. The length is read from the file each time contentLength
 * is called. writeTo opens a new stream on every call, so the same body can be written more than
 * once.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileRequestBody extends HttpBody {

    public final ContentType contentType;

    public final File file;

    public FileRequestBody(ContentType contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // File.length returns 0 when the file is missing, so the reported length and the bytes
        // written can disagree.
        return this.file.length();
    }

    @Override
    public final ContentType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        try {
            File file = this.file;
            // Throws NullPointerException on a null file before any stream is opened.
            file.getClass();
            InputStreamSource source = new InputStreamSource(new FileInputStream(file), IoTimeout.NONE);
            try {
                sink.writeAll(source);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On failure the source is closed with the original error kept as primary,
                    // then that error propagates.
                    Closeables.closeFinally(source, e);
                }
            }
            // On success the source is closed here, exactly once.
            source.close();
        } catch (Throwable thrown) {
            // Checked errors such as FileNotFoundException escape unwrapped even though writeTo
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
