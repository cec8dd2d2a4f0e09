// Stand-in for the app's backend servers, for runs and tests on this machine: the portal API (ResquestManager's base
// URL, net/server/*ApiServer), the hosts of me/business/Urls (OkGo) and the picture file server (/getToken,
// /fdfs/upload). One HTTP server on 127.0.0.1, port chosen at start, answers all of them: the first path segment the
// hosts put before the app's paths (portal-prod/, serlink-portal-prod/, ...) is dropped. Replies are the envelopes
// the app parses ({code,msg,data}; {code,msg,token} from getToken), from the data in stubs/backend/data.json, held
// and changed in memory. Tokens are issued at login with expiries (epoch ms); a request without a live one gets
// envelope code 401, on which the app logs out. It also stands in for the SMS gateway (sms(phone): the codes a phone
// received) and for the carrier's number check behind one-key login (carrierToken(phone)).
// The paths of each area are in their own file (LoginRoutes, ...), added in start().
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    /** A token lives TOKEN_MS; business/refresh still trades it for new ones until REFRESH_MS after it was issued. */
    public static final long TOKEN_MS = 2 * 3600_000L, REFRESH_MS = 7 * 24 * 3600_000L, CODE_MS = 5 * 60_000L;
    /** The first path segments of the app's hosts (ResquestManager, me/business/Urls, network/NetCore). */
    private static final Set<String> PREFIXES = new HashSet<>(Arrays.asList("portal-prod", "serlink-portal-prod",
            "serlink-service-prod", "prod-visiting", "test-serlink-portal", "prod-portal"));

    public interface Route {
        /** The reply: an object written as JSON (an envelope from ok()), or a Raw; throw Fail for an error envelope. */
        Object answer(Call call) throws IOException;
    }

    /** An error answer: the envelope {code, msg}. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply that is not JSON (e.g. an uploaded file). */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A multipart/form-data part. */
    public static final class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static final class Session {
        String userId, token, fnToken;
        long issued, tokenExpire, fnTokenExpire;
    }

    private static final class Kept {
        final String value;
        final long expires;

        Kept(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    public final Gson gson = new Gson();
    /** The data file's content, changed in memory by the paths that update. */
    public final JsonObject data;
    /** The stand-in's time (a test may set an offset clock to make tokens expire). */
    public volatile Clock clock = Clock.systemUTC();
    /** Prints each request and its answer's code. */
    public volatile boolean log;
    /** Uploaded files by id. */
    final Map<String, Part> files = new HashMap<>();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** By token and by fanneng token. */
    private final Map<String, Session> sessions = new HashMap<>();
    /** Short-lived values by kind + ":" + key: SMS codes, carrier tokens, file-server tokens. */
    private final Map<String, Kept> pending = new HashMap<>();
    private final Map<String, List<String>> inbox = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Backend(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free port with the data of stubs/backend/data.json (or the file named by -Dbackend.data). */
    public static Backend start() throws IOException {
        return start(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")));
    }

    public static Backend start(Path dataFile) throws IOException {
        Backend b = new Backend(JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject());
        LoginRoutes.add(b);
        HomeRoutes.add(b);
        MeRoutes.add(b);
        BusinessRoutes.add(b);
        MessageRoutes.add(b);
        WebRoutes.add(b);
        b.server.start();
        return b;
    }

    /** http://127.0.0.1:PORT/ : the value for ConfigUrl's base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    public void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
        int slash = path.indexOf('/');
        if (slash > 0 && PREFIXES.contains(path.substring(0, slash))) {
            path = path.substring(slash + 1);
        }
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        int status = 200;
        Object answer;
        synchronized (this) {
            try {
                if (route == null) {
                    status = 404;
                    answer = envelope(404, "no such path: " + ex.getRequestMethod() + " " + path, null);
                } else {
                    answer = route.answer(new Call(ex, path));
                }
            } catch (Fail f) {
                answer = envelope(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                status = 500;
                answer = envelope(500, String.valueOf(e), null);
            }
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw("application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        if (log) {
            System.out.println("  backend: " + ex.getRequestMethod() + " " + path + " -> "
                    + (answer instanceof JsonObject && ((JsonObject) answer).has("code") ? ((JsonObject) answer).get("code") : status));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    // ---- envelopes and data

    public JsonObject ok(Object data) {
        return envelope(200, "success", data);
    }

    public JsonObject ok(Object data, String msg) {
        return envelope(200, msg, data);
    }

    public JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    public JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    /** The first element of the data list key whose field equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The page pageNum (from 1) of pageSize (default 10) items of all. */
    public static JsonArray page(JsonArray all, Call c) {
        int num = c.intParam("pageNum", 1), size = c.intParam("pageSize", 10);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (num - 1) * size); i < Math.min(all.size(), num * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    public long now() {
        return clock.millis();
    }

    public String newToken() {
        return String.format("%032x", new java.math.BigInteger(128, random));
    }

    // ---- short-lived values: SMS codes, carrier tokens

    public synchronized void keep(String kind, String key, String value, long ms) {
        pending.put(kind + ":" + key, new Kept(value, now() + ms));
    }

    /** The value kept under kind and key, or null when there is none or it expired. */
    public synchronized String kept(String kind, String key) {
        Kept k = pending.get(kind + ":" + key);
        return k == null || now() > k.expires ? null : k.value;
    }

    /** The SMS gateway: sends phone a new 6-digit code for purpose ("login", "reset", ...), replacing the one before. */
    public synchronized void sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        keep(purpose, phone, code, CODE_MS);
        inbox.computeIfAbsent(phone, p -> new ArrayList<>()).add(code);
    }

    /** Checks (and uses up) the code phone was sent for purpose. */
    public synchronized void checkCode(String phone, String purpose, String code) {
        if (code == null || !code.equals(kept(purpose, phone))) {
            throw new Fail(500, "验证码错误或已过期");
        }
        pending.remove(purpose + ":" + phone);
    }

    /** The codes sent to phone by SMS, oldest first: what its owner reads. */
    public synchronized List<String> sms(String phone) {
        return new ArrayList<>(inbox.getOrDefault(phone, Collections.emptyList()));
    }

    /** The carrier's side of one-key login: a token for the SIM with this number, traded once by business/akeyLogin. */
    public synchronized String carrierToken(String phone) {
        String token = newToken();
        keep("carrier", token, phone, CODE_MS);
        return token;
    }

    /** The number behind a carrier token (used up), as the carrier's number check answers it. */
    synchronized String carrierPhone(String token) {
        String phone = kept("carrier", token);
        if (phone == null) {
            throw new Fail(500, "本机号码校验失败，请使用其他方式登录");
        }
        pending.remove("carrier:" + token);
        return phone;
    }

    // ---- sessions

    /** Opens a session for user: the LoginResponse {token, userId, mobile, userCenterToken, tokenExpire, fnTokenExpire}. */
    public synchronized JsonObject login(JsonObject user) {
        Session s = open(str(user, "userId"));
        JsonObject r = new JsonObject();
        r.addProperty("token", s.token);
        r.addProperty("userId", s.userId);
        r.addProperty("mobile", str(user, "mobile"));
        r.addProperty("userCenterToken", s.fnToken);
        r.addProperty("tokenExpire", s.tokenExpire);
        r.addProperty("fnTokenExpire", s.fnTokenExpire);
        return r;
    }

    /** business/refresh: a token sent (live, or expired less than REFRESH_MS after issue) is traded for a new pair. */
    synchronized JsonObject refresh(Call c) {
        Session old = session(c, "x-serlink-token", true);
        sessions.remove(old.token);
        sessions.remove(old.fnToken);
        Session s = open(old.userId);
        JsonObject r = new JsonObject();
        r.addProperty("token", s.token);
        r.addProperty("fnToken", s.fnToken);
        r.addProperty("tokenExpire", s.tokenExpire);
        r.addProperty("fnTokenExpire", s.fnTokenExpire);
        return r;
    }

    private Session open(String userId) {
        Session s = new Session();
        s.userId = userId;
        s.token = newToken();
        s.fnToken = newToken();
        s.issued = now();
        s.tokenExpire = s.fnTokenExpire = s.issued + TOKEN_MS;
        sessions.put(s.token, s);
        sessions.put(s.fnToken, s);
        return s;
    }

    /** The user whose live token the request sends in header, else Fail 401 (the app then logs out). */
    synchronized JsonObject user(Call c, String header) {
        return find("users", "userId", session(c, header, false).userId);
    }

    private Session session(Call c, String header, boolean refreshing) {
        boolean fn = "x-fanneng-token".equals(header);
        for (String token : c.headers(header)) {
            Session s = sessions.get(token);
            if (s != null && token.equals(fn ? s.fnToken : s.token)
                    && now() < (refreshing ? s.issued + REFRESH_MS : fn ? s.fnTokenExpire : s.tokenExpire)) {
                return s;
            }
        }
        throw new Fail(401, "登录已失效，请重新登录");
    }

    // ---- a request

    public final class Call {
        public final String method, path;
        private final HttpExchange ex;
        private final byte[] body;
        private final Map<String, List<String>> params = new LinkedHashMap<>();

        Call(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            this.method = ex.getRequestMethod();
            this.body = ex.getRequestBody().readAllBytes();
            parse(ex.getRequestURI().getRawQuery());
            if (String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public List<String> headers(String name) {
            List<String> values = ex.getRequestHeaders().get(name);
            return values == null ? Collections.emptyList() : values;
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** All values of a query or form parameter. */
        public List<String> params(String name) {
            return params.getOrDefault(name, Collections.emptyList());
        }

        /** A query or form parameter; null when absent. */
        public String param(String name) {
            List<String> values = params(name);
            return values.isEmpty() ? null : values.get(0);
        }

        public int intParam(String name, int dflt) {
            String v = param(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        }

        public byte[] body() {
            return body;
        }

        /** The JSON body (an empty object when there is none). */
        public JsonObject json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** The parts of a multipart/form-data body by name. */
        public Map<String, Part> multipart() {
            String type = String.valueOf(header("Content-Type"));
            String all = new String(body, StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new LinkedHashMap<>();
            for (String chunk : all.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int split = chunk.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(chunk);
                if (split < 0 || !name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(chunk.substring(0, split));
                parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                        chunk.substring(split + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }

        /** The user signed in with the x-serlink-token sent, else Fail 401. */
        public JsonObject user() {
            return Backend.this.user(this, "x-serlink-token");
        }

        /** The user signed in with the x-fanneng-token sent, else Fail 401. */
        public JsonObject fnUser() {
            return Backend.this.user(this, "x-fanneng-token");
        }
    }

    /** Logout: ends the session whose x-serlink-token the request sends (else Fail 401); its user. */
    synchronized JsonObject logout(Call c) {
        Session s = session(c, "x-serlink-token", false);
        sessions.remove(s.token);
        sessions.remove(s.fnToken);
        return find("users", "userId", s.userId);
    }
}
