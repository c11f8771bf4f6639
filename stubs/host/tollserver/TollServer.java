package tollserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import chatserver.ChatServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Replacement for the toll-account server, which can't be had: a plain HTTP server on a loopback port that
 * answers the app's JSON calls from in-memory state loaded from a data file (stubs/host/toll-data.json).
 * GET .../sysStatus.do gives the system status; POST .../viewController.do?json=true is dispatched on the
 * body's "action" field to {@link TollState}.
 */
public final class TollServer {

    public static final Path DEFAULT_DATA = Path.of("stubs/host/toll-data.json");

    private final HttpServer http;
    private final Path dataFile;
    public volatile TollState state;
    /** The live-chat server replacement, reached through this server's "/vector/" and "/csportal/". */
    public final ChatServer chat;

    private TollServer(HttpServer http, Path dataFile) throws IOException {
        this.http = http;
        this.dataFile = dataFile;
        this.chat = ChatServer.start(dataFile);
        reset();
    }

    /** Reloads the state from the data file, dropping sessions and changes. */
    public void reset() throws IOException {
        state = new TollState(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
        chat.reset();
    }

    /** Starts a server on a free loopback port with the state read from the data file. */
    public static TollServer start(Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TollServer server = new TollServer(http, dataFile);
        http.createContext("/", server::handle);
        http.createContext("/vector/", server.chat::forward);
        http.createContext("/csportal/", server.chat::forward);
        http.start();
        return server;
    }

    /** The address the app's server setting points at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        TollState state = this.state;
        JsonObject reply;
        try {
            if (path.endsWith("sysStatus.do")) {
                reply = state.sysStatus();
            } else if (path.endsWith("/ccn/tokenize")) {
                JsonObject body = readBody(exchange.getRequestBody());
                synchronized (state) {
                    reply = PaymentActions.tokenize(state, body);
                }
            } else if (path.endsWith("/recognize")) {
                reply = VehicleActions.recognizePlate(exchange.getRequestBody());
            } else {
                JsonObject body = readBody(exchange.getRequestBody());
                byte[] file;
                synchronized (state) {
                    file = BillActions.file(state, body);
                }
                if (file != null) {
                    send(exchange, file, file[0] == '%' ? "application/pdf" : "image/png");
                    return;
                }
                reply = state.dispatch(body);
            }
        } catch (RuntimeException e) {
            reply = TollState.error("9999", "Server error: " + e);
        }
        send(exchange, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        JsonElement element = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
