/*
 * Represents a URL resource that could not be opened. It keeps a failure message, shows it in
 * toString next to the URL, and turns every read attempt into a FileNotFoundException carrying
 * that message.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class BadResource extends UrlResourceBase
{
    public String failureMessage;

    @Override
    public final String toString() {
        return this.url + "; BadResource=" + this.failureMessage;
    }

    @Override
    public final InputStream getInputStream() throws FileNotFoundException {
        throw new FileNotFoundException(this.failureMessage);
    }

    public BadResource(final URL url, final URLConnection urlConnection) {
        super(url, urlConnection);
    }
}
