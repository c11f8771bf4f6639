/*
 * Wraps a bp3 and forwards j, g and close to it. Method k returns one gi3 built over a bw2 around
 * this object and the delegate's k.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingResponseBody extends bp3 {
    public final bp3 delegate;
    public final gi3 bufferedSource;
    public IOException failure;

    public ForwardingResponseBody(bp3 delegate) {
        this.delegate = delegate;
        // The delegate's k is read only once, so every later k call returns the same wrapper.
        this.bufferedSource = new gi3(new bw2(this, delegate.k()));
    }

    @Override
    public final lk2 j() {
        return delegate.j();
    }

    @Override
    public final long g() {
        return delegate.g();
    }

    @Override
    public final zx k() {
        return bufferedSource;
    }

    @Override
    public final void close() {
        delegate.close();
    }
}
