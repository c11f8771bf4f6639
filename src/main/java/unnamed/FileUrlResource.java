/*
 * Resolves a URL to a java.io.File by trying three strategies in turn, and keeps the URL string's
 * trailing slash in step with whether that file is a directory. Each failed strategy is logged as
 * ignored before the next one runs, and any throwable left over is rethrown unchanged. Equality
 * and hashing go by the resolved file, and openStream reads that file directly.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.Permission;
import java.util.Properties;

public final class FileUrlResource extends UrlResource {
    public static final Logger2 LOG;
    public final File file;

    public FileUrlResource(URL url) {
        super(url, null);
        try {
            File resolved;
            try {
                // First try: the whole URL string as a URI, which fails on characters a URI can't
                // hold unescaped, such as spaces.
                resolved = new File(new URI(url.toString()));
            } catch (Exception e) {
                Logger2 logger = LOG;
                logger.logIgnored(e);
                try {
                    // Second try: drop the first five characters, the length of "file:",
                    // percent-encode the rest and rebuild the URI.
                    String path = url.toString().substring(5);
                    String encodedUrl = "file:".concat(UriCodec.encode(path));
                    URI uri = new URI(encodedUrl);
                    // File(URI) rejects a URI with an authority, so in that case the path is built
                    // by hand as "//" plus the authority plus the decoded file part.
                    if (uri.getAuthority() == null) {
                        resolved = new File(uri);
                    } else {
                        resolved = new File("//" + uri.getAuthority() + UriCodec.decode(url.getFile()));
                    }
                } catch (Exception e2) {
                    logger.logIgnored(e2);
                    // Last resort: after checkConnection, the connection's permission name is used
                    // as the path, or the URL's file part when there is no permission.
                    checkConnection();
                    Permission permission = this.connection.getPermission();
                    String name = permission == null ? url.getFile() : permission.getName();
                    resolved = new File(name);
                }
            }
            this.file = resolved;
            // Directories end in a slash and other files don't: a directory "file:/tmp" becomes
            // "file:/tmp/", while a file "file:/tmp/a.txt/" becomes "file:/tmp/a.txt".
            if (this.file.isDirectory()) {
                if (!this.urlString.endsWith("/")) {
                    String str = this.urlString + "/";
                    this.urlString = str;
                }
            } else if (this.urlString.endsWith("/")) {
                String str2 = this.urlString.substring(0, this.urlString.length() - 1);
                this.urlString = str2;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final InputStream openStream() throws FileNotFoundException {
        File file = this.file;
        return new FileInputStream(file);
    }

    @Override // java.lang.Object
    public boolean equals(Object otherResource) {
        if (this == otherResource) {
            return true;
        }
        if (otherResource == null || !(otherResource instanceof FileUrlResource)) {
            return false;
        }
        File other = ((FileUrlResource) otherResource).file;
        File file = this.file;
        // other == file also covers both files being null, which counts as equal.
        return other == file || (file != null && file.equals(other));
    }

    @Override // java.lang.Object
    public int hashCode() {
        File file = this.file;
        // Falls back to the URL string's hash when there is no file.
        return file == null ? this.urlString.hashCode() : file.hashCode();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Properties properties = LoggerFactory.properties;
        LOG = LoggerFactory.getLogger(FileUrlResource.class.getName());
    }
}
