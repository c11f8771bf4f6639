/*
 * Adapts an SSL socket by forwarding to a SocketAdapter that the factory creates on the first
 * matching socket. getDelegate caches that first delegate under a lock, and the cached delegate
 * then serves every later socket, whether or not it matches.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A SocketAdapter that delegates to another SocketAdapter that matches the socket.
 */
public final class DelegatingSslAdapter implements SocketAdapter {
    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;
    public DelegatingSslAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    /**
     * The delegate is created at most once. A non-matching socket seen before creation gets null.
     * A NoSuchMethodException from create propagates and leaves the delegate null.
     */
    public synchronized SocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        if (this.delegate==null && factory.matchesSocket(sslSocket)) {
            this.delegate = factory.create(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public void configureSocket(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        SocketAdapter delegate = getDelegate(sslSocket);
        if (delegate!=null) {
            delegate.configureSocket(sslSocket,hostname,protocols);
        }
        // else we are unable to configure the socket
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter delegate = getDelegate(sslSocket);
        if (delegate!=null) {
            return delegate.getSelectedProtocol(sslSocket);
        }
        // With no delegate, the selected protocol is reported as null.
        return null;
    }

    @Override
    public boolean isSupported() {
        // Support is reported unconditionally; whether a given socket applies is decided by
        // matchesSocket.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // The factory is asked each time, independent of any cached delegate.
        return factory.matchesSocket(sslSocket);
    }
}
