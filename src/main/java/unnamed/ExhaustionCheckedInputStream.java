/*
 * Wraps an input stream together with a list of pending items. Each read goes through to the
 * wrapped stream. If the read returns data or a count while the list still holds any item, an
 * exception built from the list's iterator is thrown instead. An end-of-stream result of -1 skips
 * that check. Closing reports an unexpected state and returns without closing the stream if the
 * list holds any non-null item; otherwise the stream is closed normally.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class ExhaustionCheckedInputStream extends InputStreamBase {
    public static final int ZERO;
    /**
     * The caller supplies this list at construction, and every read and close looks at its current
     * contents.
     */
    public final ArrayList pendingItems;

    static {
        ZERO = 0;
    }

    public ExhaustionCheckedInputStream(InputStream stream, ArrayList list) {
        super(stream);
        this.pendingItems = list;
    }

    @Override
    public final int read() throws IOException {
        int i = this.in.read();
        if (i != -1) {
            Iterator iterator = this.pendingItems.iterator();
            if (iterator.hasNext()) {
                throw ViewLabelUtils.createException(iterator);
            }
        }
        return i;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        // The offset parameter i is reused to hold the count read, so the original offset is gone
        // after this line.
        i = this.in.read(bArr, i, i2);
        if (i != -1) {
            Iterator iterator = this.pendingItems.iterator();
            if (iterator.hasNext()) {
                throw ViewLabelUtils.createException(iterator);
            }
        }
        return i;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        int read = this.in.read(bArr);
        if (read != -1) {
            Iterator iterator = this.pendingItems.iterator();
            if (iterator.hasNext()) {
                throw ViewLabelUtils.createException(iterator);
            }
        }
        return read;
    }

    @Override
    public final void close() {
        try {
            for (Object obj : this.pendingItems) {
                if (obj != null) {
                    ErrorUtils.reportUnexpected();
                    return;
                }
            }
            super.close();
        } catch (Throwable t) {
            // Rethrows any failure from close, checked ones included, without wrapping it.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Works through erasure: the cast to T is unchecked, so the original throwable escapes
     * unchanged while the declared return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T { throw (T) t; }
}
