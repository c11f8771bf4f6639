/*
 * Resource for jar: URLs that also keeps the superclass connection as a JarURLConnection,
 * refreshing it whenever the connection changes. It streams either one entry or, for a URL ending
 * in "!/", the whole underlying archive.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Properties;

public class JarUrlResource extends UrlResource {
    public static final Logger2 LOG;
    public JarURLConnection jarConnection;

    static {
        Properties properties = LoggerFactory.properties;
        LOG = LoggerFactory.getLogger(JarUrlResource.class.getName());
    }

    public JarUrlResource(URL url, boolean z) {
        super(url, z);
    }

    @Override
    public synchronized void release() {
        this.jarConnection = null;
        super.release();
    }

    @Override
    public synchronized boolean checkConnection() {
        // The superclass check runs first so that connection is current before the comparison; the
        // method returns true only when a jar connection is cached.
        super.checkConnection();
        try {
            if (this.jarConnection != this.connection) {
                openConnection();
            }
        } catch (IOException e) {
            LOG.ignore(e);
            this.jarConnection = null;
        }
        return this.jarConnection != null;
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        checkConnection();
        // Entry streams are wrapped in JarResourceStream around the superclass stream.
        if (!this.urlString.endsWith("!/")) {
            return new JarResourceStream(this, super.getInputStream());
        }
        // strips the leading "jar:" and the trailing "!/"
        String str = this.urlString;
        return new URL(str.substring(4, str.length() - 2)).openStream();
    }

    public void openConnection() throws IOException {
        // Requires connection to be a JarURLConnection; the cast throws otherwise.
        this.jarConnection = (JarURLConnection) this.connection;
    }
}
