/*
 * Base for filter streams that pass array writes to the wrapped stream in one call, instead of
 * FilterOutputStream's default of writing each byte separately.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class ForwardingOutputStream extends FilterOutputStream {
    public ForwardingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.out.write(b, off, len);
    }
}
