/*
 * Blocking endpoint over a java.net Socket and its streams. fill reads from the input stream into
 * a buffer; flushBuffer and fillBuffers write buffers out to the output stream. The two halves of
 * the connection are shut down separately, and the socket is closed once both halves are down. For
 * an SSLSocket the halves are tracked with the inputClosed and outputClosed flags, because
 * SSLSocket does not support shutdownInput or shutdownOutput. For a plain socket, the socket's own
 * shutdown state is used. The idle timeout maps to the socket's SO_TIMEOUT, and a read timeout
 * counts as end of input. Checked IOExceptions leave as unchecked throws through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Properties;

import javax.net.ssl.SSLSocket;

public final class SocketEndPoint implements EndPoint {
    public static final Logger2 LOG;
    /**
     * Set only by the SSL branch of shutdownInput; once true, fill returns -1 for any socket type.
     */
    public boolean inputClosed;
    /**
     * Set to null by close(), after which isOpen is false and fill returns 0.
     */
    public InputStream inputStream;
    public final InetSocketAddress localAddress;
    /**
     * Set only by the SSL branch of shutdownOutput; once true, flushBuffer returns -1.
     */
    public boolean outputClosed;
    public OutputStream outputStream;
    public final Socket socket;
    public final InetSocketAddress remoteAddress;
    /**
     * Holds the value last passed to setIdleTimeout, including values of zero or below, while the
     * socket itself gets 0 for those.
     */
    public int idleTimeout;

    static {
        Properties properties = LoggerFactory.PROPERTIES;
        LOG = LoggerFactory.getLogger(SocketEndPoint.class.getName());
    }

    public SocketEndPoint(Socket socket) throws IOException {
        InputStream inputStream = socket.getInputStream();
        OutputStream outputStream = socket.getOutputStream();
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.socket = socket;
        // The addresses are null for an unbound or unconnected socket; getLocalHost and
        // getLocalPort handle a null local address.
        this.localAddress = (InetSocketAddress) socket.getLocalSocketAddress();
        this.remoteAddress = (InetSocketAddress) socket.getRemoteSocketAddress();
        this.idleTimeout = socket.getSoTimeout();
    }

    @Override // unnamed.EndPoint
    public final int fill(ByteBuffer2 byteBuffer2) {
        try {
            // After the input half is shut down, fill reports end of stream without touching the
            // stream.
            if (this.inputClosed) {
                return -1;
            }
            if (this.inputStream != null) {
                // The value caps how many bytes readFrom may take; at zero or below nothing is
                // read.
                int readableBytes = byteBuffer2.readableBytes();
                if (readableBytes > 0) {
                    try {
                        int readFrom = byteBuffer2.readFrom(this.inputStream, readableBytes);
                        // A negative count means end of stream, so the input half is shut down;
                        // the socket closes here if its output half is already down.
                        if (readFrom < 0) {
                            shutdownInput();
                        }
                        return readFrom;
                    } catch (SocketTimeoutException timeout) {
                        if (isInputShutdown()) {
                            return -1;
                        }
                        try {
                            shutdownInput();
                            return -1;
                        } catch (Exception e) {
                            // shutdownInput() passes I/O errors on unchecked
                            if (!(e instanceof IOException)) {
                                throw sneakyThrow(e);
                            }
                            // If shutting down the input fails with an I/O error, the error is
                            // logged as ignored and the whole socket is closed instead.
                            LOG.ignore(e);
                            this.socket.close();
                            return -1;
                        }
                    }
                } else if (!((org.eclipse.jetty.io.a) byteBuffer2).c()) {
                    ErrorReporter.report("FULL");
                }
            }
            // Returns 0 when the input stream is null or no bytes could be taken.
            return 0;
        } catch (IOException e) {
            // Also catches an IOException from socket.close() in the timeout path.
            throw sneakyThrow(e);
        }
    }

    @Override // unnamed.EndPoint
    public final int fillBuffers(ByteBuffer2 byteBuffer2, ByteBuffer2 nextBuffer) {
        // Writes two buffers in order; the second one is written only if the first was written
        // completely.
        int i = 0;
        if (byteBuffer2 != null) {
            int e = ((org.eclipse.jetty.io.a) byteBuffer2).e();
            if (e > 0) {
                int flushBuffer = flushBuffer(byteBuffer2);
                // A short or failed write of the first buffer stops the call; for example, -1 from
                // a closed output is returned as is.
                if (flushBuffer < e) {
                    return flushBuffer;
                }
                i = flushBuffer;
            }
        }
        if (nextBuffer != null && ((org.eclipse.jetty.io.a) nextBuffer).e() > 0) {
            int nextFlushed = flushBuffer(nextBuffer);
            if (nextFlushed < 0) {
                // If the first buffer wrote 10 bytes and the second write fails with -1, the
                // result is 10; if nothing was written before, it is -1.
                return i > 0 ? i : nextFlushed;
            }
            // For example, 10 bytes from the first buffer and 5 from the second give 15.
            return i + nextFlushed;
        }
        return i;
    }

    @Override // unnamed.EndPoint
    public final void flush() throws IOException {
        OutputStream outputStream = this.outputStream;
        // After close() the stream is null, and flush does nothing.
        if (outputStream != null) {
            outputStream.flush();
        }
    }

    @Override // unnamed.EndPoint
    public final int getIdleTimeout() {
        return this.idleTimeout;
    }

    @Override // unnamed.EndPoint
    public final String getLocalHost() {
        InetSocketAddress inetSocketAddress = this.localAddress;
        return (inetSocketAddress == null || inetSocketAddress.getAddress() == null || this.localAddress.getAddress().isAnyLocalAddress()) ? "0.0.0.0" : this.localAddress.getAddress().getHostAddress();
    }

    @Override // unnamed.EndPoint
    public final int getLocalPort() {
        InetSocketAddress inetSocketAddress = this.localAddress;
        if (inetSocketAddress == null) {
            // -1 marks an unknown local address.
            return -1;
        }
        return inetSocketAddress.getPort();
    }

    @Override // unnamed.EndPoint
    public final boolean isInputShutdown() {
        Socket socket = this.socket;
        // An SSLSocket is never half-closed through the socket itself, so its state comes from the
        // flag.
        return socket instanceof SSLSocket ? this.inputClosed : socket.isClosed() || socket.isInputShutdown();
    }

    @Override // unnamed.EndPoint
    public final boolean isOpen() {
        // False once close() has run or the socket has been closed.
        return (this.inputStream == null || this.socket == null || this.socket.isClosed()) ? false : true;
    }

    @Override // unnamed.EndPoint
    public final boolean isOutputShutdown() {
        Socket socket = this.socket;
        return socket instanceof SSLSocket ? this.outputClosed : socket.isClosed() || socket.isOutputShutdown();
    }

    @Override // unnamed.EndPoint
    public final void setIdleTimeout(int i) throws SocketException {
        // The socket is only touched when the value changes; for example, moving from -5 to 0
        // still calls setSoTimeout(0).
        if (i != this.idleTimeout) {
            Socket socket = this.socket;
            int timeout = i;
            if (timeout <= 0) {
                // On java.net sockets, an SO_TIMEOUT of 0 means reads wait with no time limit.
                timeout = 0;
            }
            socket.setSoTimeout(timeout);
        }
        this.idleTimeout = i;
    }

    @Override // unnamed.EndPoint
    public final void shutdownInput() {
        try {
            Socket socket = this.socket;
            if (socket instanceof SSLSocket) {
                this.inputClosed = true;
                // The stream is closed only when both flags are set, which for an SSLSocket also
                // closes the socket.
                if (this.outputClosed && this.inputStream != null) {
                    this.inputStream.close();
                }
            } else if (!socket.isClosed()) {
                if (!socket.isInputShutdown()) {
                    socket.shutdownInput();
                }
                if (socket.isOutputShutdown()) {
                    socket.close();
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // unnamed.EndPoint
    public final void shutdownOutput() {
        try {
            Socket socket = this.socket;
            if (socket instanceof SSLSocket) {
                this.outputClosed = true;
                // Mirrors shutdownInput: the stream is closed only when both halves are marked
                // closed.
                if (this.inputClosed && this.outputStream != null) {
                    this.outputStream.close();
                }
            } else if (!socket.isClosed()) {
                if (!socket.isOutputShutdown()) {
                    socket.shutdownOutput();
                }
                // Full close once both halves of a plain socket are shut down.
                if (socket.isInputShutdown()) {
                    socket.close();
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final String toString() {
        return this.localAddress + " <--> " + this.remoteAddress;
    }

    @Override // unnamed.EndPoint
    public final void close() {
        try {
            this.socket.close();
            // The streams are dropped only if socket.close() succeeds; if it throws, they stay
            // set.
            this.inputStream = null;
            this.outputStream = null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // unnamed.EndPoint
    public final int flushBuffer(ByteBuffer2 byteBuffer2) {
        if (this.outputClosed) {
            // -1 after the output has been shut down, and 0 after close() has cleared the stream.
            return -1;
        }
        if (this.outputStream == null) {
            return 0;
        }
        // The count is read before writing and is what the method returns, so it reports the bytes
        // the buffer held, not a count taken from the stream.
        int e = ((org.eclipse.jetty.io.a) byteBuffer2).e();
        if (e > 0) {
            ((org.eclipse.jetty.io.a) byteBuffer2).j(this.outputStream);
        }
        // The buffer is cleared after writing unless d() is true.
        if (!((org.eclipse.jetty.io.a) byteBuffer2).d()) {
            ((org.eclipse.jetty.io.a) byteBuffer2).clear();
        }
        return e;
    }

    // Passes a checked exception on without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception propagates
        // unchanged; the RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
