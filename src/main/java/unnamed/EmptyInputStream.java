/*
 * An InputStream with no data: every read reports end of stream immediately.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override
    public final int read() {
        return -1;
    }
}
