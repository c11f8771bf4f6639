/*
 * Escalating over REST queues a Call, and the next "open" command on the CometD channel pairs the
 * publishing session with the oldest queued call, so escalation must come first; later commands
 * find the call through callsBySession and are ignored once it has ended. Events go to that
 * session alone, as JSON text sent from the agent's local session. The agent joins 300 ms after
 * the call is initiated, and each answer follows 700 ms after its typing signal, all on one
 * scheduler thread. Forwarded requests are replayed on pooled threads against the Jetty port
 * without hop-by-hop headers; CometD paths get 503 while dropped, and a failed relay gets 502.
 */
package chatserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import org.cometd.bayeux.server.BayeuxServer;
import org.cometd.bayeux.server.LocalSession;
import org.cometd.bayeux.server.ServerChannel;
import org.cometd.bayeux.server.ServerMessage;
import org.cometd.bayeux.server.ServerSession;
import org.cometd.server.CometdServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Replacement for the live-chat servers, which can't be had: the chat-hours servlet and the CS portal (its REST
 * calls and its CometD channel "/service/csportalchat"), run on the served CometD 2.9 server and its Jetty 7 on a
 * loopback port, with the hours, tenants and agent under the "chat" key of the toll server's data file. The toll
 * server replacement forwards "/vector/" and "/csportal/" here, so the app reaches it through its one server setting.
 * The agent is this server's own part: it joins each chat, shows typing, answers every customer message with a reply
 * made from it, and ends the chat when asked; what passes is kept as the call's transcript.
 */
public final class ChatServer {

    static final String CHANNEL = "/service/csportalchat";
    private static final Set<String> NOT_FORWARDED = Set.of("connection", "content-length", "expect", "host", "upgrade",
            "transfer-encoding");

    private final Path dataFile;
    private final int port;
    private final BayeuxServer bayeux;
    private final LocalSession agent;
    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    private final ExecutorService forwarding = Executors.newCachedThreadPool(daemon("chat-forward"));
    private final ScheduledExecutorService agentTimer = Executors.newSingleThreadScheduledExecutor(daemon("chat-agent"));
    private final Map<String, Call> callsBySession = new ConcurrentHashMap<>();
    private final ConcurrentLinkedQueue<Call> waiting = new ConcurrentLinkedQueue<>();
    private volatile JsonObject data;

    /** Every call since the last reset, with its transcript. */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    /** The time the chat hours are checked against; the system property "chatserver.time" fixes it. */
    public volatile Clock clock;
    /** While true, the chat connection is refused, as when the chat server drops out. */
    public volatile boolean dropped;

    /** One customer's chat: what the app escalated, and what passes. */
    public static final class Call {
        public final String callHandle = UUID.randomUUID().toString();
        public final String callId = "call-" + UUID.randomUUID().toString().substring(0, 8);
        public final String user;
        public final String displayName;
        public final String question;
        public final String account;
        public final List<String> transcript = Collections.synchronizedList(new ArrayList<>());
        public volatile String customerTyping = "0";
        public volatile boolean ended;

        Call(String user, JsonObject escalation) {
            this.user = user;
            this.displayName = text(escalation, "displayname");
            this.question = text(escalation, "question");
            JsonObject values = escalation.has("eduvalues") ? escalation.getAsJsonObject("eduvalues") : new JsonObject();
            this.account = text(values, "Param1");
        }
    }

    private ChatServer(Path dataFile) throws Exception {
        this.dataFile = dataFile;
        reset();
        Server jetty = new Server();
        SelectChannelConnector connector = new SelectChannelConnector();
        connector.setHost("127.0.0.1");
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        ServletHolder cometd = new ServletHolder(new CometdServlet());
        // Long polls are held for 2 s, and a session outlives a minute without connection.
        cometd.setInitParameter("timeout", "2000");
        cometd.setInitParameter("maxInterval", "60000");
        cometd.setInitOrder(1);
        context.addServlet(cometd, "/csportal/cometd/*");
        context.addServlet(new ServletHolder(new Portal()), "/*");
        jetty.setHandler(context);
        jetty.start();
        port = connector.getLocalPort();
        bayeux = (BayeuxServer) context.getServletContext().getAttribute(BayeuxServer.ATTRIBUTE);
        bayeux.createIfAbsent(CHANNEL);
        bayeux.getChannel(CHANNEL).addListener(new ServerChannel.MessageListener() {
            @Override
            public boolean onMessage(ServerSession from, ServerChannel channel, ServerMessage.Mutable message) {
                command(from, message.getDataAsMap());
                return true;
            }
        });
        // A customer whose connection ends, by leaving or by timing out, has left the chat.
        bayeux.addListener(new BayeuxServer.SessionListener() {
            @Override
            public void sessionAdded(ServerSession session) {
            }

            @Override
            public void sessionRemoved(ServerSession session, boolean timedOut) {
                Call call = callsBySession.remove(session.getId());
                if (call != null) {
                    end(call);
                }
            }
        });
        agent = bayeux.newLocalSession("agent");
        agent.handshake();
    }

    /** Starts the chat server on a free loopback port, with the "chat" data of this data file. */
    public static ChatServer start(Path dataFile) throws IOException {
        try {
            return new ChatServer(dataFile);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Reloads the chat data, forgets every call and takes back the connection and the clock. */
    public void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject().getAsJsonObject("chat");
        calls.clear();
        waiting.clear();
        callsBySession.clear();
        dropped = false;
        String time = System.getProperty("chatserver.time");
        clock = time == null ? Clock.systemUTC()
                : Clock.fixed(LocalDateTime.parse(time).atZone(zone()).toInstant(), zone());
    }

    /** Hands a request that reached the toll server on to this server, and its answer back, without blocking it. */
    public void forward(HttpExchange exchange) {
        forwarding.execute(() -> {
            try {
                relay(exchange);
            } catch (IOException | InterruptedException e) {
                try {
                    exchange.sendResponseHeaders(502, -1);
                } catch (IOException ignored) {
                    // the app has gone
                }
            } finally {
                exchange.close();
            }
        });
    }

    private void relay(HttpExchange exchange) throws IOException, InterruptedException {
        if (dropped && exchange.getRequestURI().getPath().startsWith("/csportal/cometd")) {
            exchange.sendResponseHeaders(503, -1);
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + exchange.getRequestURI()))
                .method(exchange.getRequestMethod(), body.length == 0 ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofByteArray(body));
        exchange.getRequestHeaders().forEach((name, values) -> {
            if (!NOT_FORWARDED.contains(name.toLowerCase())) {
                values.forEach(value -> request.header(name, value));
            }
        });
        HttpResponse<byte[]> response = client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
        response.headers().map().forEach((name, values) -> {
            if (!NOT_FORWARDED.contains(name.toLowerCase()) && !name.startsWith(":")) {
                exchange.getResponseHeaders().put(name, values);
            }
        });
        byte[] answer = response.body();
        exchange.sendResponseHeaders(response.statusCode(), answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0) {
            exchange.getResponseBody().write(answer);
        }
    }

    /** "enableChat" within the chat hours, else "holiday" or "afterHours". */
    String chatStatus() {
        ZonedDateTime now = ZonedDateTime.now(clock.withZone(zone()));
        JsonObject hours = data.getAsJsonObject("hours");
        if (hours.getAsJsonArray("holidays").toString().contains("\"" + now.toLocalDate() + "\"")) {
            return "holiday";
        }
        LocalTime time = now.toLocalTime();
        boolean open = hours.getAsJsonArray("days").toString().contains("\"" + now.getDayOfWeek() + "\"")
                && !time.isBefore(LocalTime.parse(text(hours, "open"))) && time.isBefore(LocalTime.parse(text(hours, "close")));
        return open ? "enableChat" : "afterHours";
    }

    private ZoneId zone() {
        return ZoneId.of(text(data.getAsJsonObject("hours"), "zone"));
    }

    /** The portal's REST calls and the chat-hours servlet; the chat login is kept in the HTTP session. */
    private final class Portal extends HttpServlet {
        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            String path = request.getRequestURI();
            JsonObject body = "POST".equals(request.getMethod()) ? readJson(request) : new JsonObject();
            HttpSession session = request.getSession(true);
            JsonObject reply;
            if (path.endsWith("/ChatEnablementServlet")) {
                reply = new JsonObject();
                reply.addProperty("message", chatStatus());
            } else if (path.endsWith("/v1/gettenantlist")) {
                JsonObject tenants = new JsonObject();
                tenants.add("tenants", data.get("tenants"));
                reply = answer(true, "", tenants);
            } else if (path.endsWith("/v1/login")) {
                reply = login(session, body);
            } else if (path.endsWith("/v1/escalatemedia")) {
                reply = escalate(session, body);
            } else if (path.endsWith("/v1/logout")) {
                boolean loggedIn = session.getAttribute("user") != null;
                session.invalidate();
                reply = answer(loggedIn, loggedIn ? "" : "Not logged in to chat.", new JsonObject());
            } else {
                response.sendError(404);
                return;
            }
            byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            response.setContentType("application/json; charset=utf-8");
            response.setContentLength(bytes.length);
            response.getOutputStream().write(bytes);
        }
    }

    private JsonObject login(HttpSession session, JsonObject user) {
        if (!data.get("tenants").toString().contains("\"" + text(user, "tenant") + "\"")) {
            return answer(false, "Unknown tenant " + text(user, "tenant") + ".", new JsonObject());
        }
        if (text(user, "username").isEmpty()) {
            return answer(false, "A user name is needed to chat.", new JsonObject());
        }
        session.setAttribute("user", text(user, "username"));
        JsonObject loggedIn = new JsonObject();
        loggedIn.addProperty("username", text(user, "username"));
        loggedIn.addProperty("userrole", text(user, "userrole"));
        return answer(true, "", loggedIn);
    }

    private JsonObject escalate(HttpSession session, JsonObject escalation) {
        Object user = session.getAttribute("user");
        if (user == null) {
            return answer(false, "Please log in to chat first.", new JsonObject());
        }
        if (!"enableChat".equals(chatStatus())) {
            return answer(false, "Live chat is closed now.", new JsonObject());
        }
        Call call = new Call(user.toString(), escalation);
        calls.add(call);
        waiting.add(call);
        JsonObject started = new JsonObject();
        started.addProperty("callHandle", call.callHandle);
        started.addProperty("type", text(escalation, "calltype"));
        return answer(true, "", started);
    }

    /** A command the app published on the chat channel. */
    private void command(ServerSession customer, Map<String, Object> command) {
        String name = String.valueOf(command.get("command"));
        Call call = callsBySession.get(customer.getId());
        if ("open".equals(name)) {
            call = waiting.poll();
            if (call == null) {
                send(customer, "callFailed", "", null, "No chat request is waiting.", "");
                return;
            }
            callsBySession.put(customer.getId(), call);
            send(customer, "callConnected", call.callId, entry("system", data.get("portalName").getAsString(), "Chat connected."), "", "");
            return;
        }
        if (call == null || call.ended) {
            return;
        }
        switch (name) {
            case "callinitiate":
                send(customer, "callInitiated", call.callId, said(call, "caller", call.displayName, call.question), "", "");
                Call joined = call;
                agentTimer.schedule(() -> {
                    send(customer, "personEntered", joined.callId, said(joined, "agent", agentName(), agentName().split(",")[0]
                            + " has joined the chat."), "", "");
                    reply(customer, joined, "Hello " + joined.displayName + ", you asked: \"" + joined.question
                            + "\". I have account " + joined.account + " open and will help you with that.");
                }, 300, TimeUnit.MILLISECONDS);
                break;
            case "chatsend":
                String message = String.valueOf(command.get("message"));
                send(customer, "chatReceived", call.callId, said(call, "caller", call.displayName, message), "", "");
                reply(customer, call, "About \"" + message + "\": " + (message.endsWith("?") ? "let me check that for you."
                        : "thank you, I have noted it on account " + call.account + "."));
                break;
            case "typing":
                call.customerTyping = String.valueOf(command.get("typingstate"));
                break;
            case "calldisconnect":
                call.ended = true;
                send(customer, "callDisconnected", call.callId, said(call, "system", data.get("portalName").getAsString(),
                        "The chat has ended."), "", "");
                break;
            case "close":
                end(call);
                break;
            default:
                break;
        }
    }

    private static synchronized void end(Call call) {
        if (!call.ended) {
            call.ended = true;
            call.transcript.add(call.displayName + " left the chat.");
        }
    }

    /** The agent shows typing, then answers after a moment. */
    private void reply(ServerSession customer, Call call, String answer) {
        send(customer, "typingstatus", call.callId, null, agentName(), "1");
        agentTimer.schedule(() -> {
            if (!call.ended) {
                send(customer, "chatReceived", call.callId, said(call, "agent", agentName(), answer), "", "");
                send(customer, "typingstatus", call.callId, null, agentName(), "0");
            }
        }, 700, TimeUnit.MILLISECONDS);
    }

    private String agentName() {
        return data.get("agent").getAsString();
    }

    private static JsonObject said(Call call, String type, String name, String message) {
        call.transcript.add(name.split(",")[0] + ": " + message);
        return entry(type, name, message);
    }

    private static JsonObject entry(String type, String name, String message) {
        JsonObject entry = new JsonObject();
        entry.addProperty("datetime", String.valueOf(System.currentTimeMillis()));
        entry.addProperty("message", message);
        entry.addProperty("url", "");
        entry.addProperty("userName", name);
        entry.addProperty("userType", type);
        return entry;
    }

    /** The app reads each event from the message's data, which is the event's JSON text. */
    private void send(ServerSession customer, String event, String callId, JsonObject chatmesg, String phrase, String urlparams) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.addProperty("callid", callId);
        if (chatmesg != null) {
            message.add("chatmesg", chatmesg);
        }
        message.addProperty("phrase", phrase);
        message.addProperty("urlparams", urlparams);
        customer.deliver(agent.getServerSession(), CHANNEL, message.toString(), null);
    }

    private static JsonObject answer(boolean success, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject readJson(HttpServletRequest request) throws IOException {
        String text = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement element = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
