// Stand-in for the app's backend (not available here): a small HTTP server on 127.0.0.1 with in-memory state,
// answering the endpoints of app/session/WorkerApi.java that the jobs call, with their real effect. Each answer
// has the backend's shape {code, msg, data}; code 0 is success. The start command and the tests start it and
// point the app's base URL setting at it; a test sets its state through this class's own methods.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    /** An endpoint: the request (its JSON body, path and headers) in, the data of a success or an {@link ApiError} out. */
    public interface Endpoint {
        Object handle(Request request) throws ApiError;
    }

    public static class Request {
        public final String path;
        public final JsonObject body;
        public final String token;
        public final Map<String, List<String>> query;
        /** The body as sent, and its type: a multipart upload is read from these. */
        public final byte[] raw;
        public final String contentType;

        Request(String path, JsonObject body, String token, Map<String, List<String>> query, byte[] raw, String contentType) {
            this.path = path;
            this.body = body;
            this.token = token;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType;
        }

        public String string(String key) {
            return BackendServer.string(body, key);
        }

        /** The body's value under key as a whole number, or otherwise when the body has none. */
        public int number(String key, int otherwise) {
            return body.has(key) ? body.get(key).getAsInt() : otherwise;
        }

        /** The body's fields as text, as a report keeps them. */
        public Map<String, String> strings() {
            Map<String, String> fields = new LinkedHashMap<>();
            for (String key : body.keySet()) fields.put(key, string(key));
            return fields;
        }

        /** The last segment of the path: the value of a template's closing "{name}" part. */
        public String lastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** A JSON object's value under key as text, or null when it has none. */
    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * One page of the rows, as the app's page beans read it (pageNo, pageSize, total, list): the request's pageNo
     * from 1 and pageSize, 1 and 10 when it sends none.
     */
    public static Map<String, Object> page(Request request, List<?> rows) {
        int pageNo = Math.max(1, request.number("pageNo", 1));
        int pageSize = Math.max(1, request.number("pageSize", 10));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        data.put("total", rows.size());
        data.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return data;
    }

    /** A refusal: the backend's code and message. */
    public static class ApiError extends Exception {
        public final int code;
        /** What the refusal carries as data (the app reads some codes' data, e.g. 2500's amount); usually none. */
        public final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** An answer with a code of its own: an outside service the stand-in plays (JD's dispatch API) succeeds with 200. */
    public static class Reply {
        public final int code;
        public final String msg;
        public final Object data;

        public Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A version of the app that the backend offers. */
    public static class AppVersion {
        public final String version;
        public final int forceUpdate;
        public final String summary;
        public final String description;
        public final byte[] apk;

        public AppVersion(String version, int forceUpdate, String summary, String description, byte[] apk) {
            this.version = version;
            this.forceUpdate = forceUpdate;
            this.summary = summary;
            this.description = description;
            this.apk = apk;
        }
    }

    /** A driver account as the backend holds it. */
    public static class Driver {
        public String id;
        public String phone;
        public String password;
        public String realName;
        /** 0 not registered, 1 submitted, 2 refused, 3 passed (RegisterStatusCodes.CODES). */
        public int registerStatus;
        public String failedReason;
        public int workStatus = 2;
        public String signAgreementUrl;
        /** The deposit held is below what taking orders needs: going online is refused (1403). */
        public boolean depositShort;
        /** The city the driver works in (its area code and name); the weather shown is this city's. */
        public String workAdCode;
        public String workCity;
        public String emergencyUserName;
        public String emergencyUserPhone;
        /** Closed by the driver's own request (注销). */
        public boolean closed;
        /** How orders are taken: 1 or 2 (SettingTakeActivity); and whether a grab shows its popup: 1 yes, 2 no. */
        public int takeOrderOptType = 1;
        public int userGrabOrdersPopupFlag = 1;
        /** The driver's own referral code (ReferralApi), and the name of the agent who invited him, once bound. */
        public String referralCode;
        public String agentName;
        /** The certificate photos changed since registering (MineApi), under their worker-info names; the vehicle. */
        public final Map<String, String> certificates = new LinkedHashMap<>();
        public Integer vehicleType;

        public Driver(String phone, String password, String realName, int registerStatus) {
            this.phone = phone;
            this.password = password;
            this.realName = realName;
            this.registerStatus = registerStatus;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    /** SMS codes sent: under "phone/purpose" the latest code, under "uuid/<codeUuid>" the phone, purpose and code. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private String lastCaptchaUuid;
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<AppVersion> versions = Collections.synchronizedList(new ArrayList<>());
    /** Files stored by uploads, under the path they are served from. */
    private final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The job areas' objects (the other classes of this package), one a class, that their of(server) gives. */
    private final Map<Class<?>, Object> areas = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer http;

    public BackendServer() {
        endpoints.put("rests/appversion/queryLatestVersion", this::queryLatestVersion);
        endpoints.put("api/no-auth/worker/login/with-password", this::loginWithPassword);
        endpoints.put("api/captcha/image", this::captchaImage);
        endpoints.put("api/captcha/check", this::checkCaptcha);
        endpoints.put("api/no-auth/verification-code/send-v2", this::sendSmsCode);
        endpoints.put("api/no-auth/verification-code/check", this::checkSmsCode);
        endpoints.put("api/no-auth/worker/login/with-smscode", this::loginWithSmsCode);
        endpoints.put("api/no-auth/worker/update-password", this::updatePassword);
        endpoints.put("api/worker/info", this::workerInfo);
        OrdersApi.install(this);
        MineApi.install(this);
        BookingApi.install(this);
        ReportsApi.install(this);
        HomeApi.install(this);
        HistoryApi.install(this);
        BoxApi.install(this);
        LocationApi.install(this);
        SmsApi.install(this);
        EventsApi.install(this);
        SettingsApi.install(this);
        WalletApi.install(this);
        PhoneApi.install(this);
        UploadApi.install(this);
        TransferApi.install(this);
        CompelSignApi.install(this);
        ExceptionApi.install(this);
        DepositApi.install(this);
        WalletDetailApi.install(this);
        FinesApi.install(this);
        NoticeApi.install(this);
        ReferralApi.install(this);
        RegisterApi.install(this);
        CheckApi.install(this);
        InsuranceApi.install(this);
        ProgressApi.install(this);
        DispatchApi.install(this);
        JdlDispatchApi.install(this);
        SignApi.install(this);
        OrderExtrasApi.install(this);
    }

    /** Adds an endpoint; the job areas' endpoint groups (the other classes of this package) register theirs here. */
    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Keeps an area's object (its install calls this), which {@link #area} gives back; returns it. */
    public <T> T keep(T area) {
        areas.put(area.getClass(), area);
        return area;
    }

    /** The object of an area class that its install kept, or null when it is not installed. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** Keeps a file's bytes and serves them; returns the URL they are served at. */
    public String putFile(String name, byte[] bytes) {
        String path = "files/uploads/" + java.util.UUID.randomUUID().toString().replace("-", "") + "/" + name;
        files.put(path, bytes);
        return baseUrl() + "/" + path;
    }

    /** The bytes stored at a URL that {@link #putFile} gave, or null. */
    public byte[] file(String url) {
        return files.get(url.replaceFirst("^" + java.util.regex.Pattern.quote(baseUrl()) + "/", ""));
    }

    public synchronized Driver addDriver(Driver driver) {
        driver.id = driver.id != null ? driver.id : String.valueOf(drivers.size() + 1);
        drivers.put(driver.phone, driver);
        return driver;
    }

    /** The driver answers to a new phone from now on; the old one no longer names anybody. */
    public synchronized void changePhone(Driver driver, String newPhone) {
        drivers.remove(driver.phone);
        tokens.replaceAll((token, phone) -> phone.equals(driver.phone) ? newPhone : phone);
        driver.phone = newPhone;
        drivers.put(newPhone, driver);
    }

    public synchronized Driver driver(String phone) {
        return drivers.get(phone);
    }

    /** The SMS code last sent to a phone for a purpose (smsBusinessTypeEnum); the app never gets it back. */
    public synchronized String smsCodeSent(String phone, String purpose) {
        return smsCodes.get(phone + "/" + purpose);
    }

    /** The code drawn in a captcha image. */
    public synchronized String captchaCode(String uuid) {
        return captchas.get(uuid);
    }

    /** The code drawn in the captcha image handed out last. */
    public synchronized String latestCaptchaCode() {
        return captchas.get(lastCaptchaUuid);
    }

    /** Starts on 127.0.0.1 at a free port; returns the base URL to point the app at. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return baseUrl();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The paths called so far, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public void addVersion(AppVersion version) {
        versions.add(version);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        calls.add(path);
        try {
            if (path.startsWith("files/apk/")) {
                AppVersion v = versionNamed(path.substring("files/apk/".length()));
                if (v == null) {
                    reply(exchange, 404, "application/octet-stream", new byte[0]);
                } else {
                    reply(exchange, 200, "application/vnd.android.package-archive", v.apk);
                }
                return;
            }
            byte[] stored = files.get(path);
            if (stored != null) {
                reply(exchange, 200, "application/octet-stream", stored);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) endpoint = templated(path);
            if (endpoint == null) {
                reply(exchange, 404, "application/json", envelope(404, "no such endpoint: " + path, null));
                return;
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = type != null && type.startsWith("multipart/") ? new JsonObject() : readBody(raw);
            String token = exchange.getRequestHeaders().getFirst("token");
            Request request = new Request(path, body, token, query(exchange.getRequestURI().getRawQuery()), raw, type);
            Object data;
            try {
                data = endpoint.handle(request);
            } catch (ApiError e) {
                reply(exchange, 200, "application/json", envelope(e.code, e.getMessage(), e.data));
                return;
            }
            if (data instanceof Reply) {
                Reply r = (Reply) data;
                reply(exchange, 200, "application/json", envelope(r.code, r.msg, r.data));
                return;
            }
            reply(exchange, 200, "application/json", envelope(0, "success", data));
        } catch (RuntimeException e) {
            reply(exchange, 500, "application/json", envelope(500, String.valueOf(e), null));
        }
    }

    /** The endpoint registered under a template path whose "{name}" parts each stand for one segment. */
    private Endpoint templated(String path) {
        String[] p = path.split("/");
        for (Map.Entry<String, Endpoint> e : endpoints.entrySet()) {
            String[] t = e.getKey().split("/");
            if (!e.getKey().contains("{") || t.length != p.length) continue;
            boolean match = true;
            for (int i = 0; i < t.length && match; i++) match = t[i].startsWith("{") || t[i].equals(p[i]);
            if (match) return e.getValue();
        }
        return null;
    }

    private JsonObject readBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes.length > 0) out.write(bytes);
        }
    }

    private AppVersion versionNamed(String version) {
        synchronized (versions) {
            for (AppVersion v : versions) if (v.version.equals(version)) return v;
        }
        return null;
    }

    /** The driver whose token the request carries, or a 401 refusal. */
    public synchronized Driver signedIn(Request request) throws ApiError {
        String phone = request.token == null ? null : tokens.get(request.token);
        if (phone == null) throw new ApiError(401, "请重新登录");
        return drivers.get(phone);
    }

    /** A new token for the driver, as a login gives. */
    public synchronized String issueToken(Driver driver) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, driver.phone);
        return token;
    }

    /** Ends a token: a request that carries it afterwards is refused (401). */
    public synchronized void endToken(String token) {
        tokens.remove(token);
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    private synchronized Object loginWithPassword(Request request) throws ApiError {
        Driver driver = drivers.get(request.string("phone"));
        if (driver == null || driver.password == null || !driver.password.equals(request.string("password"))) {
            throw new ApiError(1001, "手机号或密码错误");
        }
        refuseClosed(driver);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", issueToken(driver));
        return data;
    }

    /** A closed account (MineApi's unsubscribe) logs in no more. */
    private static void refuseClosed(Driver driver) throws ApiError {
        if (driver.closed) throw new ApiError(1007, "账号已注销");
    }

    /** A new captcha: four digits drawn as seven-segment figures in a PNG (no fonts needed), kept under a uuid. */
    private Object captchaImage(Request request) {
        String code = digits(4);
        String uuid = java.util.UUID.randomUUID().toString();
        synchronized (this) {
            captchas.put(uuid, code);
            lastCaptchaUuid = uuid;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uuid", uuid);
        data.put("img", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(Captcha.draw(code)));
        return data;
    }

    private synchronized Object checkCaptcha(Request request) throws ApiError {
        String uuid = request.string("uuid") != null ? request.string("uuid") : request.string("captchaUuid");
        String code = request.string("code") != null ? request.string("code") : request.string("captchaCode");
        String expected = uuid == null ? null : captchas.get(uuid);
        if (expected == null || !expected.equals(code)) throw new ApiError(1002, "图形验证码错误");
        return "ok";
    }

    /** Sends (keeps) a six-digit code for the phone and purpose, once the captcha that came with it is right. */
    private synchronized Object sendSmsCode(Request request) throws ApiError {
        String phone = request.string("phone");
        if (phone == null || phone.isEmpty()) throw new ApiError(1003, "请输入手机号");
        String uuid = request.string("captchaUuid");
        if (uuid != null) {
            String expected = captchas.remove(uuid);
            if (expected == null || !expected.equals(request.string("captchaCode"))) throw new ApiError(1002, "图形验证码错误");
        }
        String purpose = request.string("smsBusinessTypeEnum");
        String code = digits(6);
        String codeUuid = java.util.UUID.randomUUID().toString();
        smsCodes.put(phone + "/" + purpose, code);
        smsCodes.put("uuid/" + codeUuid, phone + "/" + purpose + "/" + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("codeUuid", codeUuid);
        return data;
    }

    /**
     * Whether the code sent under codeUuid went to this phone, with this code, for this purpose (any purpose when
     * null): the backend ties a code to the uuid it answered the send with.
     */
    private boolean smsCodeMatches(Request request, String purpose) {
        String sent = smsCodes.get("uuid/" + request.string("codeUuid"));
        if (sent == null) return false;
        String[] p = sent.split("/", 3);
        return p[0].equals(request.string("phone")) && (purpose == null || p[1].equals(purpose))
                && p[2].equals(request.string("codeValue"));
    }

    private synchronized Object checkSmsCode(Request request) throws ApiError {
        if (!smsCodeMatches(request, request.string("smsBusinessTypeEnum"))) {
            throw new ApiError(1004, "验证码错误");
        }
        return "ok";
    }

    private synchronized Object loginWithSmsCode(Request request) throws ApiError {
        String phone = request.string("phone");
        if (!smsCodeMatches(request, "WORKER_LOGIN")) throw new ApiError(1004, "验证码错误");
        smsCodes.remove("uuid/" + request.string("codeUuid"));
        Driver driver = drivers.get(phone);
        if (driver == null) driver = addDriver(new Driver(phone, null, null, 0));
        refuseClosed(driver);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", Integer.parseInt(driver.id));
        data.put("phone", phone);
        data.put("token", issueToken(driver));
        return data;
    }

    private synchronized Object updatePassword(Request request) throws ApiError {
        String phone = request.string("phone");
        Driver driver = drivers.get(phone);
        if (driver == null) throw new ApiError(1005, "账号不存在");
        if (!smsCodeMatches(request, "WORKER_MODIFY_PASSWORD")) throw new ApiError(1004, "验证码错误");
        smsCodes.remove("uuid/" + request.string("codeUuid"));
        driver.password = request.string("password");
        return "ok";
    }

    private Object workerInfo(Request request) throws ApiError {
        Driver d = signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", d.id);
        data.put("phone", d.phone);
        data.put("realName", d.realName);
        data.put("registerStatus", d.registerStatus);
        data.put("failedReason", d.failedReason);
        data.put("workStatus", d.workStatus);
        data.put("signAgreementUrl", d.signAgreementUrl);
        // 1 a deposit must be paid first, 2 none needed
        data.put("isNeedDeposit", d.depositShort ? 1 : 2);
        data.put("workAdCode", d.workAdCode);
        data.put("workCity", d.workCity);
        data.put("emergencyUserName", d.emergencyUserName);
        data.put("emergencyUserPhone", d.emergencyUserPhone);
        data.put("takeOrderOptType", d.takeOrderOptType);
        data.put("userGrabOrdersPopupFlag", d.userGrabOrdersPopupFlag);
        data.put("referralCode", d.referralCode);
        data.put("referralCodeUrl", ReferralApi.link(this, d));
        data.put("agentName", d.agentName);
        data.put("vehicleType", d.vehicleType);
        data.putAll(d.certificates);
        RegisterApi.addRegistration(this, d, data);
        return data;
    }

    /** Dotted version numbers compared part by part: 1.10.0 is newer than 1.9.3. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The newest version the backend holds; with none, the caller's own version (nothing to update). */
    private Object queryLatestVersion(Request request) {
        String current = request.string("version");
        AppVersion newest = null;
        synchronized (versions) {
            for (AppVersion v : versions) {
                if (newest == null || compareVersions(v.version, newest.version) > 0) newest = v;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (newest == null || current != null && compareVersions(newest.version, current) <= 0) {
            data.put("version", current);
            data.put("forceUpdate", 0);
            return data;
        }
        data.put("version", newest.version);
        data.put("forceUpdate", newest.forceUpdate);
        data.put("summary", newest.summary);
        data.put("description", newest.description);
        data.put("downloadUrl", baseUrl() + "/files/apk/" + newest.version);
        return data;
    }
}
