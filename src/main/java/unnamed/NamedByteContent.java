/*
 * Value type pairing a filename with raw bytes. Equality compares the filename and then the byte
 * contents element by element, and hashCode combines the same two parts so that equal objects hash
 * alike. The byte array is stored by reference from the constructor.
 */
package unnamed;

import java.util.Arrays;

public final class NamedByteContent extends NamedFile {

    public final String filename;

    public final byte[] contents;

    public NamedByteContent(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof NamedFile) {
                NamedFile other = (NamedFile) obj;
                NamedByteContent otherContent = (NamedByteContent) other;
                if (this.filename.equals(otherContent.filename)) {
                    // Arrays.equals compares length and every byte, so two distinct arrays with
                    // the same bytes are equal.
                    if (Arrays.equals(this.contents, other instanceof NamedByteContent ? ((NamedByteContent) other).contents : otherContent.contents)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The filename hash is XORed with 1000003 and multiplied by it, and the result is XORed
        // with the content hash.
        return Arrays.hashCode(this.contents) ^ ((this.filename.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        // Bytes print as a bracketed decimal list, so large contents give long strings.
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
