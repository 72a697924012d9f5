// Stands in for the app's own backend (stubs/server): a local HTTP/WebSocket server on 127.0.0.1 for tests and the start command.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * The backend behind app/api, api/CommonApi and com/net/httpworker, run in-process on a free
 * localhost port (MockWebServer with a Dispatcher). It answers in the app's envelope
 * {"success","error_code","error_message","data"}, checks the token of every call but the logins
 * (error_code "TokenInvalid" otherwise), relays RTM frames on /rtm and logs what the app sent.
 */
public final class StubServer {

    /** One request as the app sent it: the fields of its JSON/form body and query, and its token. */
    public record Call(String method, String path, JsonObject params, String token) {
        public String param(String key) {
            return Backend.str(params, key);
        }
    }

    private MockWebServer web = new MockWebServer();
    private final List<Call> log = Collections.synchronizedList(new ArrayList<>());
    private Backend backend;
    private RtmRelay rtm;
    private PushSocket push;
    private Calls calls;
    private Chats chats;
    private Store store;

    /** This JVM's port: a free one at the first start, then the same one for every later server. */
    private static int jvmPort;

    /**
     * Starts on this JVM's port. The app builds its RetrofitClient once from the address it sees
     * first and keeps it, so every server of one run must answer at that address.
     */
    public StubServer start() throws IOException {
        synchronized (StubServer.class) {
            if (jvmPort == 0) {
                try (ServerSocket free = new ServerSocket(0)) {
                    jvmPort = free.getLocalPort();
                }
            }
            // A given port is bound with SO_REUSEADDR, so a new server takes it over at once.
            return start(jvmPort);
        }
    }

    public StubServer start(int port) throws IOException {
        listen(port);
        backend = new Backend(url());
        rtm = new RtmRelay(backend, log);
        push = new PushSocket(backend, log);
        backend.routes.put("/v1/message/sendV1", rtm::post);
        calls = new Calls(backend, rtm);
        chats = new Chats(backend, log);
        store = new Store(backend);
        new Gifts(backend);
        return this;
    }

    /** The root address, without a trailing slash, e.g. http://127.0.0.1:43121 */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + web.getPort();
    }

    /** The RTM relay's address (for buzz.rtm_url). */
    public String rtmUrl() {
        return url().replace("http://", "ws://") + "/rtm";
    }

    /** Points the app at this server: buzz.api_base_url, buzz.h5_base_url, buzz.websocket_url, buzz.rtm_url, buzz.translate_url. */
    public StubServer useForApp() {
        System.setProperty("buzz.api_base_url", url());
        System.setProperty("buzz.h5_base_url", url());
        System.setProperty("buzz.websocket_url", url().replace("http://", "ws://") + "/ws");
        System.setProperty("buzz.rtm_url", rtmUrl());
        System.setProperty("buzz.translate_url", url() + "/translate");
        return this;
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    /** Back at the same address after shutdown(), with all it held (the users, their tokens). */
    public StubServer restart() throws IOException {
        int port = web.getPort();
        web = new MockWebServer();
        listen(port);
        return this;
    }

    /** Answers every request through dispatch, at the loopback address and port {@code port}. */
    private void listen(int port) throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
        web.start(InetAddress.getLoopbackAddress(), port);
    }

    // ---- what tests read or arrange ----

    /** Every request so far, oldest first. */
    public List<Call> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The requests to one path, oldest first. */
    public List<Call> requests(String path) {
        List<Call> hits = new ArrayList<>();
        for (Call c : requests()) {
            if (c.path().equals(path)) {
                hits.add(c);
            }
        }
        return hits;
    }

    public void clearRequests() {
        log.clear();
    }

    /** A user by id (null when unknown); its public fields can be read and set. */
    public Backend.User user(int id) {
        synchronized (backend) {
            return backend.user(id);
        }
    }

    /** The user a token belongs to, or null. */
    public Backend.User userByToken(String token) {
        synchronized (backend) {
            return backend.userByToken(token);
        }
    }

    /** The video calls: their state, cost and a running call's clock. */
    public Calls calls() {
        return calls;
    }

    /** What the chat screens asked: reads, switches, friends, card orders. */
    public Chats chats() {
        return chats;
    }

    /** The store's offers after "no thanks", and the crediting of an order a test marks paid. */
    public Store store() {
        return store;
    }

    /** The server-wide settings of the seed ("server"), e.g. index_list, the A/B home list mode. */
    public JsonObject settings() {
        return backend.settings();
    }

    /** The RTM relay, to deliver a message from an anchor to a user (kept until the user is online). */
    public RtmRelay rtm() {
        return rtm;
    }

    /** The app's realtime socket (/ws), to push an event to a connected user. */
    public PushSocket push() {
        return push;
    }

    // ---- HTTP ----

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.startsWith("/static/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PIXEL));
        }
        if (path.startsWith("/upload/")) {
            byte[] file = chats.file(path);
            return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(file));
        }
        if ("/rtm".equals(path)) {
            return new MockResponse().withWebSocketUpgrade(rtm.connection());
        }
        if ("/ws".equals(path)) {
            return new MockResponse().withWebSocketUpgrade(push.connection());
        }
        JsonObject params = params(request, url);
        String token = Backend.str(params, "token");
        if (token.isEmpty() && request.getHeader("token") != null) {
            token = request.getHeader("token");
        }
        log.add(new Call(request.getMethod(), path, params, token));
        if ("/translate".equals(path)) {
            String text = backend.translate(params);
            return new MockResponse().setResponseCode(text == null ? 422 : 200).setHeader("Content-Type", "application/json;charset=utf-8")
                    .setBody(Backend.GSON.toJson(Backend.map("text", text == null ? "" : text)));
        }
        if (path.startsWith("/rtc/")) {
            synchronized (backend) {
                return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8")
                        .setBody(Backend.GSON.toJson(calls.rtc(path, params)));
            }
        }
        Backend.Handler handler = backend.routes.get(path);
        if (handler == null) {
            return envelope(404, false, "404", "No such endpoint: " + path, null);
        }
        synchronized (backend) {
            Backend.User user = backend.userByToken(token);
            if (user == null && !backend.open.contains(path)) {
                return envelope(200, false, "TokenInvalid", "Token invalid, please log in again", null);
            }
            try {
                return envelope(200, true, "", "", handler.handle(user, params));
            } catch (Backend.ApiError e) {
                return envelope(200, false, e.code, e.getMessage(), null);
            }
        }
    }

    /** Query fields, then the body's: JSON (BillingLogPayload) or form-encoded. */
    private static JsonObject params(RecordedRequest request, HttpUrl url) {
        JsonObject p = new JsonObject();
        for (String name : url.queryParameterNames()) {
            p.addProperty(name, url.queryParameter(name));
        }
        MediaType type = request.getHeader("Content-Type") == null ? null : MediaType.parse(request.getHeader("Content-Type"));
        if (type != null && "multipart".equals(type.type())) {
            // form fields as text; a file part as its file name, with its content (base64) under <name>_bytes
            try (MultipartReader form = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
                for (MultipartReader.Part part = form.nextPart(); part != null; part = form.nextPart()) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = dispositionValue(disposition, "name");
                    String file = dispositionValue(disposition, "filename");
                    byte[] data = part.body().readByteArray();
                    if (file == null) {
                        p.addProperty(name, new String(data, StandardCharsets.UTF_8));
                    } else {
                        p.addProperty(name, file);
                        p.addProperty(name + "_bytes", Base64.getEncoder().encodeToString(data));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("unreadable multipart body", e);
            }
            return p;
        }
        String body = request.getBody().readUtf8().trim();
        if (body.startsWith("{")) {
            for (var e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                p.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    /** The value of key="..." in a Content-Disposition header, or null. */
    private static String dispositionValue(String disposition, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(disposition == null ? "" : disposition);
        return m.find() ? m.group(1) : null;
    }

    private static MockResponse envelope(int status, boolean success, String code, String message, Object data) {
        String json = Backend.GSON.toJson(Backend.map("success", success, "error_code", code, "error_message", message, "data", data));
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json;charset=utf-8").setBody(json);
    }

    /** A 1x1 PNG, the answer to every /static/ image. */
    private static final ByteString PIXEL = ByteString.decodeHex(
            "89504e470d0a1a0a0000000d49484452000000010000000108060000001f15c4890000000d49444154789c633873e6cc7f000830036484b2be9b0000000049454e44ae426082");

    /** Runs standalone: StubServer [port] (default 8080), until the process ends. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer at " + server.url() + " (RTM relay " + server.rtmUrl() + ")");
        Thread.currentThread().join();
    }
}
