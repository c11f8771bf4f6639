package unnamed;

import javax.net.ssl.SSLSocket;

public final class DefaultSocketProvider implements SocketAdapterFactory {

    @Override
    public final boolean supportsSocket(SSLSocket socket) {
        // Reading the flag initializes the adapter class; sockets are never matched.
        boolean isSupported = DefaultSocketAdapter.isSupported;
        return false;
    }

    @Override
    public final SocketAdapter createSession(SSLSocket socket) {
        // Each call returns a new adapter, and the socket argument is not used.
        return new DefaultSocketAdapter();
    }
}
