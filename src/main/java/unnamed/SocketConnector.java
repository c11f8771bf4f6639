/*
 * Opens a blocking socket for a connection spec, plain or TLS, connects it within the client's
 * connect timeout, and wraps it in a SocketConnection that is attached to the spec. Further work
 * on the connection is handed as a runnable to the client's executor, so connect returns as soon
 * as the socket is connected.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Properties;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;

public final class SocketConnector extends ComponentBase implements Connector {
    public static final Logger2 LOG;
    public final CometHttpClient options;

    static {
        Properties properties = LoggerFactory.PROPERTIES;
        LOG = LoggerFactory.getLogger(SocketConnector.class.getName());
    }

    public SocketConnector(CometHttpClient cometHttpClient) {
        this.options = cometHttpClient;
    }

    @Override
    public final void connect(ConnectionSpec connectionSpec) throws IOException {
        Socket socket;
        CometHttpClient cometHttpClient = this.options;
        if (connectionSpec.secure) {
            SslSettings sslSettings = connectionSpec.sslConfig;
            SSLSocket sSLSocket = (SSLSocket) sslSettings.sslContext.getSocketFactory().createSocket();
            // The cipher suites and protocols enabled by default are narrowed by the SSL settings'
            // selection methods.
            String[] enabledCipherSuites = sSLSocket.getEnabledCipherSuites();
            sSLSocket.getSupportedCipherSuites();
            sSLSocket.setEnabledCipherSuites(sslSettings.selectCipherSuites(enabledCipherSuites));
            String[] enabledProtocols = sSLSocket.getEnabledProtocols();
            sSLSocket.getSupportedProtocols();
            sSLSocket.setEnabledProtocols(sslSettings.selectProtocols(enabledProtocols));
            socket = sSLSocket;
        } else {
            socket = SocketFactory.getDefault().createSocket();
        }
        // A timeout of 0 lets reads block with no limit, and Nagle's algorithm is turned off so
        // small writes are sent at once.
        socket.setSoTimeout(0);
        socket.setTcpNoDelay(true);
        HostPort hostPort = connectionSpec.address;
        hostPort.getClass();
        // The connect timeout is in milliseconds, and 0 waits with no limit.
        socket.connect(new InetSocketAddress(hostPort.host, hostPort.port), cometHttpClient.connectTimeout);
        SocketEndPoint socketEndPoint = new SocketEndPoint(socket);
        ClientSettings settings = cometHttpClient.settings;
        SocketConnection connection = new SocketConnection(settings.readLimit, settings.writeLimit, socketEndPoint);
        // Marks the connection as no longer pending and links it with the spec in both directions
        // before work starts.
        connection.pending = false;
        connection.request = connectionSpec;
        connectionSpec.attach(connection);
        // Work for the connection runs on the executor, not on the calling thread.
        cometHttpClient.executor.execute(new DispatchRunnable3(25, connection, connectionSpec));
    }
}
