package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's back ends (not a real server): one in-process HTTP server on 127.0.0.1
 * and a free port that answers every path the app calls, from data held in memory and loaded
 * from stubs/server/seed.json (read relative to the working directory, /work/main).
 *
 * Start: {@code StandInServer.start()} (once per JVM; later calls return the same address) sets
 * the system property {@code crm.server} to "http://127.0.0.1:PORT/" and returns it. The app maps
 * every server URL scheme://host/rest to {@code <crm.server>host/rest}, so the first path segment
 * names the back end. {@code StandInServer.reset()} reloads the seed between tests.
 *
 * Seed users (log in with loginName or mobile):
 *   zhangsan / zs123456  mobile 13800000001  roles bus_attache, account_advisor,
 *                        bus_support_attache, ticket_attache (all)
 *   lisi     / ls123456  mobile 13800000002  role account_advisor only
 *   wangwu   / ww123456  mobile 13800000003  no role
 *
 * For tests: data() is the live data; lastBody/lastParams/lastHeader tell what a path last
 * received ("host/rest", e.g. "platform.api.crmapp.example/platform/login"; a path with ids is
 * also kept under its route, e.g. ".../platform/appUser/appLoginOut/*"); expireToken/expireTokens
 * make tokens stale, which gets HTTP 401 with TOKEN_EXPIRE, or status 409 on a workbench call
 * whose body token is stale while its Authorization header is live. Verify codes sent by the
 * code routes are in data().getAsJsonObject("verify_codes"), by mobile. With data() holding
 * "stuck_409", every token check fails as a stale body token would (status 409 on workbench calls),
 * even for the stored token. A JSON body sent without a JSON content type gets HTTP 415.
 */
public class StandInServer {

    public static final String PLATFORM = "platform.api.crmapp.example";
    public static final String CPA = "cpa.api.crmapp.example";
    public static final String WORKBENCH = "crm.crmapp.example";
    public static final String UPLOAD = "app.crmapp.example";
    public static final String UPDATE = "update.example";
    public static final String FORM = "crm.example";

    /** The reply shape each back end uses. */
    enum Envelope {
        PLATFORM,   // {status:20000, message, result}
        WORKBENCH,  // {status:200, message, token, data}
        WORK_ORDER, // {status:200, message, data}
        PIC,        // {code:"200", res_msg:"上传成功", file:[...]}
        INVOICE     // {success:true, msg, data:[...]}
    }

    /** A route: returns the payload of the envelope (JsonElement, any Gson-able object or Raw). */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A business error: the envelope carries this status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** No valid token; fresh is the live header token when only the body token is stale. */
    static final class TokenFail extends RuntimeException {
        final String fresh;

        TokenFail(String fresh) {
            this.fresh = fresh;
        }
    }

    /** A reply sent as it is, without an envelope. */
    static final class Raw {
        final int code;
        final String type;
        final byte[] bytes;

        Raw(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One multipart part. */
    public static final class Part {
        public final String name, filename, type;
        public final byte[] bytes;

        Part(String name, String filename, String type, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final Envelope envelope;
        final Handler handler;

        Route(Envelope envelope, Handler handler) {
            this.envelope = envelope;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Route> routes = new HashMap<>();
    private static final Map<String, Req> last = new HashMap<>();
    private static HttpServer server;
    private static String base;
    private static JsonObject data;

    public static synchronized String start() {
        if (server == null) {
            reset();
            AccountRoutes.register();
            CustomerRoutes.register();
            FollowUpRoutes.register();
            OrderRoutes.register();
            ProgressInvoiceRoutes.register();
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", StandInServer::serve);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty("crm.server", base);
        return base;
    }

    /** Reloads the seed data; tokens, codes, uploads and the request log start empty. */
    public static synchronized void reset() {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        data.add("tokens", new JsonObject());
        data.add("verify_codes", new JsonObject());
        if (!data.has("files")) data.add("files", new JsonObject());
        data.addProperty("loaded_at", System.currentTimeMillis());
        if (!data.has("seq")) data.addProperty("seq", 1000);
        last.clear();
    }

    /** The live in-memory data (users, customers, work orders, tokens, verify_codes, files...). */
    public static synchronized JsonObject data() {
        return data;
    }

    /** The server's address plus host/rest, e.g. url("app.crmapp.example/files/x.png"). */
    public static String url(String hostAndRest) {
        return base + hostAndRest;
    }

    /** The raw body last received on a path ("host/rest"), or null. */
    public static synchronized String lastBody(String path) {
        Req r = last.get(path);
        return r == null ? null : new String(r.body, StandardCharsets.UTF_8);
    }

    /** The JSON body, form or query fields last received on a path (files as "files"), or null. */
    public static synchronized JsonObject lastParams(String path) {
        Req r = last.get(path);
        if (r == null) return null;
        JsonObject o = r.p.deepCopy();
        if (!r.files.isEmpty()) {
            JsonArray files = new JsonArray();
            for (Part part : r.files) files.add(obj("name", part.name, "filename", part.filename, "size", part.bytes.length));
            o.add("files", files);
        }
        return o;
    }

    /** A request header last received on a path, or null. */
    public static synchronized String lastHeader(String path, String name) {
        Req r = last.get(path);
        return r == null ? null : r.headers.get(name.toLowerCase());
    }

    /** Makes a token (with or without "Bearer ") stale. */
    public static synchronized void expireToken(String token) {
        data.getAsJsonObject("tokens").remove(strip(token));
    }

    /** Makes every issued token stale. */
    public static synchronized void expireTokens() {
        data.add("tokens", new JsonObject());
    }

    // ---- routing ----

    /** Registers a route; a path ending in "/*" takes the remaining segments as params. */
    static void on(Envelope envelope, String host, String path, Handler handler) {
        routes.put(host + "/" + path, new Route(envelope, handler));
    }

    private static void serve(HttpExchange ex) throws IOException {
        Raw raw;
        Map<String, String> headers = new HashMap<>();
        synchronized (StandInServer.class) {
            raw = dispatch(ex, headers);
        }
        for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private static Raw dispatch(HttpExchange ex, Map<String, String> replyHeaders) throws IOException {
        String full = ex.getRequestURI().getRawPath().substring(1);
        int slash = full.indexOf('/');
        String host = slash < 0 ? full : full.substring(0, slash);
        String rest = slash < 0 ? "" : full.substring(slash + 1);
        Req req = new Req(ex, host, decode(rest, false));
        last.put(host + "/" + req.path, req);
        if (req.path.startsWith("files/")) return file(req.path.substring(6));
        if (new String(req.body, StandardCharsets.UTF_8).trim().startsWith("{") && !req.headers.getOrDefault("content-type", "").contains("json"))
            return new Raw(415, "application/json", bytes(obj("status", 415, "message", "Content-Type must be application/json")));

        Route route = routes.get(host + "/" + req.path);
        String pattern = null;
        if (route == null) {
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                String key = e.getKey();
                if (key.endsWith("/*") && (host + "/" + req.path).startsWith(key.substring(0, key.length() - 1))
                        && (pattern == null || key.length() > pattern.length())) {
                    pattern = key;
                    route = e.getValue();
                }
            }
            if (route == null) return new Raw(404, "application/json", bytes(obj("status", 404, "message", "no route " + full)));
            last.put(pattern, req);
            for (String seg : rest.substring(pattern.length() - host.length() - 2).split("/", -1)) req.params.add(decode(seg, false));
        }
        req.envelope = route.envelope;
        try {
            Object out = route.handler.handle(req);
            replyHeaders.putAll(req.replyHeaders);
            if (out instanceof Raw) return (Raw) out;
            JsonElement payload = out == null ? JsonNull.INSTANCE : out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out);
            return json(200, envelope(req, true, 0, req.message, payload));
        } catch (Fail f) {
            return json(200, envelope(req, false, f.status, f.getMessage(), null));
        } catch (TokenFail t) {
            if (t.fresh != null && (req.envelope == Envelope.WORKBENCH || req.envelope == Envelope.WORK_ORDER)) {
                req.token = t.fresh;
                return json(200, envelope(req, false, 409, "token已更新，请重试", null));
            }
            return json(401, envelope(req, false, 401, "TOKEN_EXPIRE 登陆已超时，请重新登录", null));
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, envelope(req, false, 500, "stand-in error: " + e, null));
        }
    }

    private static JsonObject envelope(Req req, boolean ok, int status, String message, JsonElement payload) {
        switch (req.envelope) {
            case PLATFORM:
                return obj("status", ok ? 20000 : status, "message", message, "result", payload);
            case WORKBENCH:
                return obj("status", ok ? 200 : status, "message", message, "token", req.token == null ? "" : req.token, "data", payload);
            case WORK_ORDER:
                return obj("status", ok ? 200 : status, "message", message, "data", payload);
            case PIC:
                return obj("code", ok ? "200" : String.valueOf(status), "res_msg", message, "file", ok ? payload : new JsonArray());
            default:
                return obj("success", ok, "msg", ok ? message : "上传失败", "data", ok ? payload : arrOf(message));
        }
    }

    static Raw json(int code, JsonObject body) {
        return new Raw(code, "application/json;charset=UTF-8", bytes(body));
    }

    private static byte[] bytes(JsonElement e) {
        return GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    // ---- files ----

    /** Keeps an uploaded part and returns the URL that serves it back. */
    static String store(String host, Part part) {
        String name = nextId("f") + "-" + (part.filename == null ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        data.getAsJsonObject("files").add(name, obj("type", guessType(name, part.type), "base64", Base64.getEncoder().encodeToString(part.bytes)));
        return fileUrl(host, name);
    }

    static String fileUrl(String host, String name) {
        return base + host + "/files/" + name;
    }

    private static Raw file(String name) {
        JsonObject f = data.getAsJsonObject("files").getAsJsonObject(name);
        if (f == null) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return new Raw(200, s(f, "type"), Base64.getDecoder().decode(s(f, "base64")));
    }

    private static String guessType(String name, String type) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return type == null || type.startsWith("multipart") ? "application/octet-stream" : type;
    }

    // ---- request ----

    /** One request: path params, headers, body, and its fields (JSON body, form or query). */
    public static final class Req {
        public final String host, path, method;
        public final List<String> params = new ArrayList<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;
        /** JSON body fields, or form fields, plus query fields. */
        public final JsonObject p = new JsonObject();
        public final List<Part> files = new ArrayList<>();
        /** The success message of the reply. */
        String message = "操作成功";
        final Map<String, String> replyHeaders = new HashMap<>();
        Envelope envelope;
        /** The valid token the request used (workbench replies carry it). */
        String token;

        Req(HttpExchange ex, String host, String path) throws IOException {
            this.host = host;
            this.path = path;
            this.method = ex.getRequestMethod();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            body = readAll(ex.getRequestBody());
            String type = headers.containsKey("content-type") ? headers.get("content-type") : "";
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9));
            } else if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
            } else if (!text.isEmpty()) {
                parseForm(text);
            }
            if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery());
        }

        /** A field as text; "" when absent or null. */
        public String str(String key) {
            return s(p, key);
        }

        public int num(String key, int def) {
            String v = str(key);
            try {
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String param(int i) {
            return i < params.size() ? params.get(i) : "";
        }

        /**
         * The user of the request's token: the body/form/query "token" when given, else the
         * Authorization header ("Bearer " may precede either). Throws TokenFail when none is valid.
         */
        public JsonObject user() {
            JsonObject tokens = data.getAsJsonObject("tokens");
            String bodyToken = strip(str("token"));
            String headerToken = strip(headers.get("authorization"));
            String t = bodyToken.isEmpty() ? headerToken : bodyToken;
            if (data.has("stuck_409")) throw new TokenFail(headerToken);
            if (!tokens.has(t)) throw new TokenFail(!t.equals(headerToken) && tokens.has(headerToken) ? headerToken : null);
            token = t;
            return find(data.getAsJsonArray("users"), "userId", s(tokens, t));
        }

        private void parseForm(String text) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq), true);
                if (!p.has(k)) p.addProperty(k, eq < 0 ? "" : decode(pair.substring(eq + 1), true));
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delim = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = headerAttr(head, "name"), filename = headerAttr(head, "filename"), type = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                if (filename != null) files.add(new Part(name, filename, type, content));
                else p.addProperty(name, new String(content, StandardCharsets.UTF_8));
                at = next;
            }
        }
    }

    private static String headerAttr(String head, String attr) {
        int i = head.indexOf("; " + attr + "=\"");
        if (i < 0) return null;
        int from = i + attr.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Decodes a path segment ("+" stays) or, with form=true, a form or query value. */
    private static String decode(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String strip(String token) {
        return token == null ? "" : token.replace("Bearer ", "").trim();
    }

    // ---- JSON and data helpers for the route files ----

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arrOf(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    private static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    /** A field as text; "" when absent or null. */
    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The array under key, created empty when missing. */
    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The first object of the array whose key has the value, or null. */
    static JsonObject find(JsonArray a, String key, String value) {
        if (a == null) return null;
        for (JsonElement e : a) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The named fields of an object, "" for the missing ones. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) && !src.get(k).isJsonNull() ? src.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    /** One page (from 1) of the items. */
    static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        for (int i = from; i < items.size() && i < from + size; i++) out.add(items.get(i));
        return out;
    }

    static JsonObject userById(String userId) {
        return find(data.getAsJsonArray("users"), "userId", userId);
    }

    static String nextId(String prefix) {
        int n = data.get("seq").getAsInt() + 1;
        data.addProperty("seq", n);
        return prefix + n;
    }

    static long loadedAt() {
        return data.get("loaded_at").getAsLong();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static Fail fail(int status, String message) {
        return new Fail(status, message);
    }
}
