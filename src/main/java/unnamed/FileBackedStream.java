/*
 * Wraps an open FileInputStream and keeps the File it reads, so getFile can return that file
 * later.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileBackedStream extends InputStreamBase implements FileSource {
    public final File nestedFile;

    public FileBackedStream(FileInputStream stream, File file) {
        super(stream);
        this.nestedFile = file;
    }

    @Override
    public final File getFile() {
        return this.nestedFile;
    }
}
