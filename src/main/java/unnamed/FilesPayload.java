/*
 * Immutable value holder that pairs a files list with an orgId string that may be null; equality,
 * hashing and text form are all built from both fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends PayloadBase {
    public final List files;

    public final String orgId;

    public FilesPayload(List list, String str) {
        this.files = list;
        this.orgId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PayloadBase) {
            FilesPayload filesPayload = (FilesPayload) ((PayloadBase) obj);
            String str = this.orgId;
            // Files are compared with equals, so files must be non-null; a null orgId matches only
            // another null orgId.
            if (this.files.equals(filesPayload.files) && (str != null ? str.equals(filesPayload.orgId) : filesPayload.orgId == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 1000003 mixing scheme: the files hash is XORed with 1000003 and multiplied by
        // 1000003, then the orgId hash is XORed in, with a null orgId counting as 0.
        int hash = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return (str == null ? 0 : str.hashCode()) ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FilesPayload{files=");
        sb.append(this.files);
        sb.append(", orgId=");
        return ViewUtils.appendAndClose(sb, this.orgId, "}");
    }
}
