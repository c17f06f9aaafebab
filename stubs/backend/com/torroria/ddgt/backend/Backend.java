// Stands in for the app's backend server (the ssd-simpapi / ylh-api services and the Aliyun OSS bucket), which can't be had.
package com.torroria.ddgt.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * The core of the backend stand-in: an in-memory HTTP server on 127.0.0.1 whose port comes from the
 * app's setting (system property {@code ddgt.base.url}, default {@code http://127.0.0.1:8089/}).
 * <p>
 * Routing is by exact path (relative to the base URL, e.g. {@code "ssd-simpapi/login/login"}); each area
 * registers its handlers from its own class, one line per area in {@link #registerAll()}. A handler gets a
 * {@link Request} and returns the answer: a JsonElement/Map/List/String (sent as JSON) or a {@link Reply}.
 * All state lives in named tables ({@link #table(String)}) and the SMS codes, so {@link #reset()} clears it.
 */
public class Backend {

    public static final String SETTING = "ddgt.base.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8089/";
    /** How long an SMS code stays valid. */
    public static final long SMS_TTL_MS = 5 * 60 * 1000L;

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route handler. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One area's routes; it registers its paths in {@link #register(Backend)}. */
    public interface Routes {
        void register(Backend backend);
    }

    private static Backend shared;

    private final int requestedPort;
    private final String basePath;
    private HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private Handler fallback;
    private JsonObject data;

    // ---- state (cleared by reset) ----
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, SmsCode> lastSms = new HashMap<>();
    private long nextId = 10001;
    private final Random random = new Random();

    private static final class SmsCode {
        final String code;
        long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public Backend() {
        this(URI.create(System.getProperty(SETTING, DEFAULT_URL)));
    }

    public Backend(URI baseUrl) {
        this.requestedPort = baseUrl.getPort() < 0 ? 80 : baseUrl.getPort();
        String p = baseUrl.getPath() == null || baseUrl.getPath().isEmpty() ? "/" : baseUrl.getPath();
        this.basePath = p.endsWith("/") ? p : p + "/";
        registerAll();
    }

    /** Every area's routes, one line each. */
    private void registerAll() {
        new AccountRoutes().register(this);
        new AuthRoutes().register(this);
        new OssRoutes().register(this);
        new SourceRoutes().register(this);
        new WalletRoutes().register(this);
        new OrderRoutes().register(this);
        new MiscRoutes().register(this);
        new MainRoutes().register(this);
        new MallRoutes().register(this);
        new PayRoutes().register(this);
        new OilRoutes().register(this);
    }

    // ------------------------------------------------------------------ lifecycle

    /** The stand-in shared by everything in this JVM, started on first use. */
    public static synchronized Backend startShared() {
        if (shared == null) {
            shared = new Backend().start();
        }
        return shared;
    }

    /**
     * Binds 127.0.0.1 on the port of the setting. With port 0, or when the setting is not given and the
     * default port is taken (another run on this machine), a free port is used and the setting is updated
     * so the app (which reads it after this) talks to this server.
     */
    public synchronized Backend start() {
        if (server != null) return this;
        boolean explicit = System.getProperty(SETTING) != null;
        try {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
            } catch (BindException e) {
                if (explicit && requestedPort != 0) throw e;
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot bind port " + requestedPort, e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(SETTING, url());
        log("listening on " + url());
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (shared == this) shared = null;
    }

    /** Forgets every user, SMS code, stored object and record. */
    public synchronized void reset() {
        tables.clear();
        smsCodes.clear();
        lastSms.clear();
        nextId = 10001;
    }

    public int port() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    /** The base URL the app should use, e.g. http://127.0.0.1:8089/ */
    public String url() {
        return "http://127.0.0.1:" + port() + basePath;
    }

    // ------------------------------------------------------------------ routing

    /** Registers a handler for an exact path relative to the base URL, e.g. "ssd-simpapi/login/login". */
    public void route(String path, Handler handler) {
        routes.put(strip(path), handler);
    }

    /** Called for any path no route matches (the OSS object store uses it). */
    public void fallback(Handler handler) {
        this.fallback = handler;
    }

    private static String strip(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    private void serve(HttpExchange ex) throws IOException {
        Request req = null;
        Object answer;
        int status = 200;
        try {
            URI uri = ex.getRequestURI();
            String rawPath = uri.getRawPath();
            // a target starting with "//" (the OSS SDK's IP-endpoint URLs) parses as an authority: put it back
            if (uri.getScheme() == null && uri.getRawAuthority() != null) rawPath = "//" + uri.getRawAuthority() + rawPath;
            String path = URLDecoder.decode(rawPath, "UTF-8");
            if (path.startsWith(basePath)) path = path.substring(basePath.length());
            path = strip(path);
            req = new Request(ex, path, readAll(ex.getRequestBody()));
            Handler h = routes.get(path);
            if (h == null) h = fallback;
            synchronized (this) {
                answer = h == null ? null : h.handle(req);
            }
            if (answer == null) {
                log("no answer for " + ex.getRequestMethod() + " /" + path);
                answer = new Reply(404, "application/json; charset=utf-8",
                        GSON.toJson(fail("not found: /" + path)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            status = 500;
            answer = fail("server error: " + e.getMessage());
        }
        Reply reply = answer instanceof Reply ? (Reply) answer
                : new Reply(status, "application/json; charset=utf-8",
                (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (reply.contentType != null) ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ request / reply

    /** A request: method, path, query, headers and body, with JSON / form / query helpers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final byte[] body;
        private final HttpExchange ex;
        private final Map<String, String> query;
        private JsonObject json;
        private Map<String, String> form;

        Request(HttpExchange ex, String path, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.body = body;
            this.query = parseUrlEncoded(ex.getRequestURI().getRawQuery());
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public Map<String, String> query() {
            return query;
        }

        /** The body as a JSON object (empty when the body is not a JSON object). */
        public JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String text = bodyText().trim();
                if (text.startsWith("{")) {
                    try {
                        json = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException ignored) {
                        // not JSON: left empty
                    }
                }
            }
            return json;
        }

        /** The body as an x-www-form-urlencoded map (empty when it is JSON). */
        public Map<String, String> form() {
            if (form == null) {
                String text = bodyText().trim();
                form = text.startsWith("{") || text.startsWith("[") ? new HashMap<>() : parseUrlEncoded(text);
            }
            return form;
        }

        /** A parameter from the query, else the JSON body, else the form body; null when absent or JSON null. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return form().get(name);
        }

        /** Like {@link #param(String)} but "" for absent, and the text "null" (as Java's ""+null sends) counts as absent. */
        public String str(String name) {
            String v = param(name);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        /** The parameter as a page number or size: dflt when absent, not a number or not above 0. */
        public int pageParam(String name, int dflt) {
            try {
                int v = (int) Double.parseDouble(str(name));
                return v > 0 ? v : dflt;
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                map.put(k, v);
            } catch (Exception ignored) {
                // a malformed pair is skipped
            }
        }
        return map;
    }

    /** A non-JSON answer (status, content type, headers, bytes). */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body == null ? new byte[0] : body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    // ------------------------------------------------------------------ answers

    /** The rows of this page (from 1) in pages of rows each; empty past the end. */
    public static <T> List<T> page(List<T> all, int page, int rows) {
        int from = Math.min((page - 1) * rows, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + rows, all.size())));
    }

    /** {"state":"1","message":message}: the usual success shape (ResponseInfo). */
    public static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "1");
        o.addProperty("message", message);
        return o;
    }

    /** {"state":"0","message":message}: the usual refusal shape. */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "0");
        o.addProperty("message", message);
        return o;
    }

    // ------------------------------------------------------------------ store

    /** A named in-memory table (created on first use, emptied by reset). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of a table whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) return row;
        }
        return null;
    }

    /** All rows of a table whose field equals value (compared as text). */
    public synchronized List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) out.add(row);
        }
        return out;
    }

    /** A new unique id, as text. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** A field as text ("" when absent or null). */
    public static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- users: table "users"; see AccountRoutes for the row's fields ----

    /** The user with this id, or null. */
    public JsonObject user(String id) {
        return find("users", "id", id);
    }

    /** The account of this phone for this role ("3" driver, "4" owner; null or "" = any role), or null. */
    public synchronized JsonObject userByTel(String tel, String userType) {
        for (JsonObject u : table("users")) {
            if (text(u, "tel").equals(tel) && (userType == null || userType.isEmpty() || text(u, "userType").equals(userType))) {
                return u;
            }
        }
        return null;
    }

    // ---- SMS gateway ----

    /** Generates a 6-digit code for (purpose, tel), prints it as the SMS gateway's console, and returns it. */
    public synchronized String sendSms(String purpose, String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        SmsCode sms = new SmsCode(code, System.currentTimeMillis() + SMS_TTL_MS);
        smsCodes.put(purpose + ":" + tel, sms);
        lastSms.put(tel, sms);
        log("SMS to " + tel + " (" + purpose + "): 验证码 " + code + "，" + (SMS_TTL_MS / 60000) + "分钟内有效");
        return code;
    }

    /** Null when the code is the live one sent to tel for purpose (it is then used up); else why not. */
    public synchronized String checkSms(String purpose, String tel, String code) {
        SmsCode sms = smsCodes.get(purpose + ":" + tel);
        if (sms == null || code == null || !sms.code.equals(code.trim())) return "验证码错误";
        if (System.currentTimeMillis() > sms.expiresAt) return "验证码已过期，请重新获取";
        smsCodes.remove(purpose + ":" + tel);
        return null;
    }

    /** The last SMS code sent to this phone (any purpose), or null: what the user reads on the phone. */
    public synchronized String lastSmsCode(String tel) {
        SmsCode sms = lastSms.get(tel);
        return sms == null ? null : sms.code;
    }

    /** Makes the codes sent to this phone expire now (as if the user waited too long). */
    public synchronized void expireSmsCodes(String tel) {
        for (Map.Entry<String, SmsCode> e : smsCodes.entrySet()) {
            if (e.getKey().endsWith(":" + tel)) e.getValue().expiresAt = 0;
        }
    }

    // ------------------------------------------------------------------ reference data

    /**
     * The reference data the app only reads (data.json beside this class: car types, ...), loaded from the
     * classpath, else from stubs/backend/... under the working directory.
     */
    public synchronized JsonObject data() {
        if (data == null) {
            try (InputStream in = openData(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(r).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in: cannot read data.json", e);
            }
        }
        return data;
    }

    /** A top-level array of data.json, deep-copied so handlers may change it. */
    public JsonArray dataArray(String name) {
        JsonElement e = data().get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray().deepCopy();
    }

    /** Serves each placeholder picture the rows name by its path under art/ (beside this class) at that path. */
    public void serveArt(JsonArray rows) {
        for (JsonElement row : rows) {
            for (Map.Entry<String, JsonElement> f : row.getAsJsonObject().entrySet()) {
                String img = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                if (img.startsWith("art/")) route(img, r -> new Reply(200, "image/png", readAll(Backend.class.getResourceAsStream(img))));
            }
        }
    }

    /** The rows, each picture path under art/ made the URL it is served at. */
    public JsonArray artUrls(JsonArray rows) {
        for (JsonElement row : rows) {
            for (Map.Entry<String, JsonElement> f : row.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().startsWith("art/")) {
                    f.setValue(new JsonPrimitive(url() + f.getValue().getAsString()));
                }
            }
        }
        return rows;
    }

    private static InputStream openData() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("data.json");
        if (in != null) return in;
        File f = new File("stubs/backend/com/torroria/ddgt/backend/data.json");
        return Files.newInputStream(f.toPath());
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** Start command: runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = new Backend().start();
        log("backend stand-in running at " + b.url() + " (Ctrl-C to stop)");
        Thread.currentThread().join();
    }
}
