/*
 * Forwards writes to a FileOutputStream while exposing, through getFile, the File it writes to.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOutputStreamWrapper extends ForwardingOutputStream implements FileSource{

    public final FileOutputStream stream;
    public final File file;

    public FileOutputStreamWrapper(FileOutputStream stream, File file) {
        super(stream);
        this.stream = stream;
        this.file = file;
    }

    @Override
    public File getFile() {
        return file;
    }
}
