/*
 * Writer that gathers all written text in an in-memory StringBuilder, which toString returns.
 */
package unnamed;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {
    public final StringBuilder buffer = new StringBuilder();

    @Override
    public final Writer append(char value) {
        buffer.append(value);
        return this;
    }

    @Override
    public final Writer append(CharSequence csq) {
        buffer.append(csq);
        return this;
    }

    @Override
    public final Writer append(CharSequence csq, int start, int end) {
        buffer.append(csq, start, end);
        return this;
    }

    /**
     * close and flush do nothing, so writing and toString keep working after close.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return buffer.toString();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        // A null array is ignored silently.
        if (cbuf != null) {
            int cbufLength = cbuf.length;
            // OR-ing the three values gives a negative result if any one of them is negative, and
            // length - len >= off checks off + len <= length without overflow. For example, length
            // 5, off 3 and len 3 fail, since 2 < 3.
            if ((off | len | cbufLength) >= 0 && cbufLength - len >= off) {
                buffer.append(cbuf, off, len);
                return;
            }
            throw new IndexOutOfBoundsException(String.format("Range [%s, %<s + %s) out of bounds for length %s", off, len, cbufLength));
        }
    }

    @Override
    public final void write(String str) {
        // Null strings are skipped here, unlike append, where StringBuilder adds the text "null".
        if (str != null) {
            buffer.append(str);
        }
    }
}
