/*
 * Serves the app's HTTP endpoints on the loopback address from one in-memory JSON object loaded
 * from a data file, with route handlers registered by the constructor and matched in registration
 * order, so the first full-path match wins and its {name} segments are URL-decoded into Req.vars.
 * Each request is first parsed into a Req, whose params come from the query plus an urlencoded
 * form, multipart text parts or a JSON object body, with later values of a name overwriting
 * earlier ones. Handlers run while holding the Backend's own lock, so they read and change data,
 * tokens and requests one at a time even though the server uses a thread pool. A handler's result
 * is sent as status 200 unless it is a Resp, Unauthorized becomes 401 with the unauthorStatus
 * header, any other exception becomes 500 with its text as msg, and an unmatched path gets 404.
 * Tokens come only from newToken and are looked up by Req.user, which then finds the caller in the
 * "users" list.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement backend for the app's servers. One HTTP server on 127.0.0.1 answers the app's
 * endpoints by path; its state is the JSON data file it was started from, kept in memory. Every
 * answer is computed from that state and the request. The app reaches it through the system
 * property velrotia.backend (net.velrotia.http.HttpProvider.BACKEND_PROPERTY).
 */
public class Backend {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The state: named lists of records and settings, as the data file gave them. */
    public final JsonObject data;
    /** The paths of the requests answered, oldest first. */
    public final List<String> requests = new ArrayList<>();
    /** Tokens handed out at login: token to user id. */
    public final Map<String, Long> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    /** Computes the answer to one request: a JsonElement, a String, or a Resp. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public Backend(JsonObject data) {
        this.data = data;
        CoreHandlers.register(this);
        MainHandlers.register(this);
        TransportHandlers.register(this);
        ImHandlers.register(this);
        EnquiryHandlers.register(this);
        QuotationHandlers.register(this);
        OrderHandlers.register(this);
        WendaHandlers.register(this);
        GoodsHandlers.register(this);
        FinanceHandlers.register(this);
        CustomerHandlers.register(this);
    }

    /** The state a data file holds. */
    public static JsonObject load(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts listening on port (0: any free one) and returns the address for velrotia.backend. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a handler for a path; "{name}" parts match one path segment, read with req.var(name). */
    public void route(String path, Handler handler) {
        routes.add(new Route(path, handler));
    }

    // ---- answers

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "操作成功");
        return o;
    }

    public static JsonObject ok(Object payload) {
        JsonObject o = ok();
        o.add("data", json(payload));
        return o;
    }

    /** ok() with data holding value under name. */
    public static JsonObject ok(String name, Object value) {
        JsonObject data = new JsonObject();
        data.add(name, json(value));
        return ok(data);
    }

    /** The answer with its msg replaced. */
    public static JsonObject message(JsonObject answer, String msg) {
        answer.addProperty("msg", msg);
        return answer;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** An answer with its own status and headers. */
    public static class Resp {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Resp(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        public Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Thrown by Req.user() without a valid token: answered 401 with an unauthorStatus header. */
    public static class Unauthorized extends RuntimeException {
        public Unauthorized() {
            super("登录已失效，请重新登录");
        }
    }

    // ---- state

    public JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!data.has(name) || !data.get(name).isJsonObject()) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    public List<JsonObject> filter(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first record of list whose field has that value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && text(o.get(field)).equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** Adds a record to list with the next free "id", and returns it. */
    public JsonObject insert(String list, JsonObject record) {
        long max = 0;
        for (JsonElement e : list(list)) {
            max = Math.max(max, l(e.getAsJsonObject(), "id"));
        }
        record.addProperty("id", max + 1);
        list(list).add(record);
        return record;
    }

    public boolean remove(String list, JsonObject record) {
        return list(list).remove(record);
    }

    /** Page pageNo (1-based) of size records. */
    public static JsonArray page(List<JsonObject> records, int pageNo, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * size);
        for (int i = from; i < records.size() && i < from + size; i++) {
            out.add(records.get(i));
        }
        return out;
    }

    public static boolean hasNext(List<?> records, int pageNo, int size) {
        return records.size() > pageNo * size;
    }

    /** Page pageNo of records under name, with hasNext. */
    public static JsonObject paged(String name, List<JsonObject> records, int pageNo, int size) {
        JsonObject data = new JsonObject();
        data.addProperty("hasNext", hasNext(records, pageNo, size));
        data.add(name, page(records, pageNo, size));
        return data;
    }

    /** The sum of a whole-number field over records. */
    public static long sum(Iterable<? extends JsonElement> records, String field) {
        long n = 0;
        for (JsonElement e : records) {
            n += l(e.getAsJsonObject(), field);
        }
        return n;
    }

    public String newToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    // ---- field helpers

    public static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String s(JsonObject o, String field) {
        return o.has(field) ? text(o.get(field)) : null;
    }

    public static long l(JsonObject o, String field) {
        String v = s(o, field);
        return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    public static double d(JsonObject o, String field) {
        String v = s(o, field);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    public static boolean b(JsonObject o, String field) {
        return Boolean.parseBoolean(s(o, field));
    }

    /** The name a table of {code, name} pairs gives code; code itself if it has none. */
    public static String name(String[][] table, String code) {
        for (String[] row : table) {
            if (row[0].equals(code)) {
                return row[1];
            }
        }
        return code;
    }

    /** A copy of o holding only the given fields. */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) {
                out.add(f, o.get(f));
            }
        }
        return out;
    }

    // ---- serving

    private static class Route {
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String path, Handler handler) {
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
            this.handler = handler;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Resp resp;
        try {
            Req req = new Req(this, exchange);
            resp = dispatch(req);
        } catch (Unauthorized e) {
            resp = new Resp(401, fail(e.getMessage())).header("unauthorStatus", "49999");
        } catch (Exception e) {
            e.printStackTrace();
            resp = new Resp(500, fail(String.valueOf(e)));
        }
        String body = resp.body instanceof String ? (String) resp.body : GSON.toJson(json(resp.body));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", resp.body instanceof String
                ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(resp.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Resp dispatch(Req req) throws Exception {
        synchronized (this) {
            requests.add(req.path);
        }
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    req.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                Object answer;
                synchronized (this) {
                    answer = route.handler.handle(req);
                }
                return answer instanceof Resp ? (Resp) answer : new Resp(200, answer);
            }
        }
        System.err.println("backend: no handler for " + req.method + " " + req.path);
        return new Resp(404, fail("no handler for " + req.path));
    }

    /** One request: its path, parameters (query, form, JSON body or multipart) and caller. */
    public static class Req {
        public final Backend backend;
        public final String method;
        public final String path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> multi = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement body;
        private final HttpExchange exchange;

        Req(Backend backend, HttpExchange exchange) throws IOException {
            this.backend = backend;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
            } else if (raw.length > 0) {
                body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        add(e.getKey(), text(e.getValue()));
                    }
                }
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** A parameter from the query, the form, the JSON body or a multipart part; null if absent. */
        public String p(String name) {
            return params.get(name);
        }

        public String p(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int i(String name, int def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        public long l(String name) {
            String v = p(name);
            return v == null || v.isEmpty() || "null".equals(v) ? 0 : (long) Double.parseDouble(v);
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The user whose token came with the request; throws Unauthorized without a valid one. */
        public JsonObject user() {
            String auth = header("ProxyAuthorization");
            if (auth == null) {
                auth = header("Authorization");
            }
            Long id = auth == null ? null : backend.tokens.get(auth.replaceFirst("(?i)^bearer ", ""));
            JsonObject user = id == null ? null : backend.find("users", "id", id);
            if (user == null) {
                throw new Unauthorized();
            }
            return user;
        }

        /** The record of list whose field has value, if it belongs to the caller's supplier; else null. */
        public JsonObject own(String list, String field, Object value) {
            JsonObject o = backend.find(list, field, value);
            return o != null && Backend.l(o, "supplierId") == Backend.l(user(), "supplierId") ? o : null;
        }

        private void add(String name, String value) {
            params.put(name, value);
            multi.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] raw, String boundary) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
