// Stand-in for the patient API server (the REST API the app reaches at the remote config's
// BASE_URL, paths /patient/v1/...). A small HTTP server on 127.0.0.1 built on the JDK's
// com.sun.net.httpserver and Gson; its state lives in PatientStore, seeded from
// stubs/data/patient-api.json. Not the real service. See stubs/PATIENT-API.md.
//
// Command line (from the project folder; default port 8080, the BASE_URL of
// stubs/data/firebase-database.json):
//   mvn -q -o compile exec:java -Dexec.mainClass=patientapi.PatientApiServer [-Dpatientapi.port=N] [-Dpatientapi.data=FILE]
//   java -cp <classes>:<gson.jar> patientapi.PatientApiServer [--port N] [--data FILE]
//   java ... patientapi.PatientApiServer --write-demo OUT [--demo-email E] [--base-url URL]
// In-process (tests):  PatientApiServer s = PatientApiServer.start(0); s.port(); ... s.stop();
package patientapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every request passes through handle: three GET paths return raw image or HTML bytes, and
 * everything else goes to route, which serves six login and password paths without a token and
 * makes the rest call store.authenticate on the Bearer token first. Store calls return Gson trees
 * sent as JSON with 200; an ApiError becomes its status with a bare array of messages, wrapped as
 * {"messages": [...]} only for 404, and any other RuntimeException is printed to out and answered
 * 500. demoAnswers reuses those store methods to build demo GET answers, which main writes to a
 * file with --write-demo instead of serving.
 */
public final class PatientApiServer {

    /** Port used when none is given; the firebase-database.json BASE_URL points here. */
    public static final int DEFAULT_PORT = 8080;
    public static final String DEFAULT_DATA = "stubs/data/patient-api.json";
    public static final String DEFAULT_FIREBASE_DATABASE = "stubs/data/firebase-database.json";
    public static final String PORT_PROPERTY = "patientapi.port";
    public static final String DATA_PROPERTY = "patientapi.data";

    private static final String API = "/patient/v1";

    private final HttpServer http;
    private final ExecutorService executor;
    private final PatientStore store;
    private final PrintStream out;

    private PatientApiServer(HttpServer http, ExecutorService executor, PatientStore store, PrintStream out) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.out = out;
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts on the port (0 = a free one) with the default data file; prints to System.out. */
    public static PatientApiServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), System.out);
    }

    /** Starts on the port (0 = a free one) with the given data file. */
    public static PatientApiServer start(int port, Path dataFile) throws IOException {
        return start(port, dataFile, System.out);
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one); "sent" codes are printed to out. */
    public static PatientApiServer start(int port, Path dataFile, PrintStream out) throws IOException {
        PatientStore store = new PatientStore(dataFile, out);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "patient-api");
            t.setDaemon(true);
            return t;
        });
        PatientApiServer server = new PatientApiServer(http, executor, store, out);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** The bound port. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the config's BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public PatientStore store() {
        return store;
    }

    /** The last code (OTP, reset code or temporary password) sent to the e-mail, or null. */
    public String lastCode(String email) {
        PatientStore.Sent s = store.lastSent(email);
        return s == null ? null : s.code;
    }

    /** The text of the last message sent to the e-mail (what an SMS would hold), or null. */
    public String lastMessage(String email) {
        PatientStore.Sent s = store.lastSent(email);
        return s == null ? null : s.text;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String base = "http://" + hostOf(ex);
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("GET") && path.startsWith(API + "/files/")) {
                byte[] file = store.file(path);
                if (file == null) throw new PatientStore.ApiError(404, "No such file.");
                send(ex, 200, "image/jpeg", file);
                return;
            }
            if (method.equals("GET") && path.equals(API + "/public/social")) {
                PatientStore.Patient p = store.byShare(query.get("value"));
                if (p == null) throw new PatientStore.ApiError(404, "This link is no longer valid.");
                send(ex, 200, "text/html; charset=utf-8", store.sharedPlanHtml(p).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") && path.equals(API + "/public/journey")) {
                PatientStore.Patient p = store.byShare(query.get("value"));
                if (p == null) throw new PatientStore.ApiError(404, "This link is no longer valid.");
                send(ex, 200, "text/html; charset=utf-8", store.journeyHtml(p, base).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement result = route(method, path, query, json(body), ex.getRequestHeaders(), base);
            sendJson(ex, 200, result);
        } catch (PatientStore.ApiError e) {
            JsonArray messages = new JsonArray();
            for (String m : e.messages) messages.add(m);
            JsonElement errorBody = messages;
            if (e.status == 404) {
                JsonObject o = new JsonObject();
                o.add("messages", messages);
                errorBody = o;
            }
            sendJson(ex, e.status, errorBody);
        } catch (RuntimeException e) {
            e.printStackTrace(out);
            JsonArray messages = new JsonArray();
            messages.add("Something went wrong on our side. Please try again.");
            sendJson(ex, 500, messages);
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String method, String path, Map<String, String> q, JsonObject body,
                              Headers headers, String base) {
        String key = method + " " + path;
        switch (key) {
            // -- no token
            case "POST " + API + "/tokens/login/request-otp":
                return store.requestOtp(body);
            case "POST " + API + "/tokens/login/otp":
                return store.submitOtp(body);
            case "POST " + API + "/tokens/login":
                return store.loginWithPassword(body);
            case "POST " + API + "/tokens/challenge/setNewPassword":
                return store.setNewPassword(body);
            case "POST " + API + "/tokens/forgotPassword":
                return store.forgotPassword(body);
            case "POST " + API + "/tokens/confirmForgotPassword":
                return store.confirmForgotPassword(body);
            default:
                break;
        }
        if (!path.startsWith(API + "/")) throw new PatientStore.ApiError(404, "No such endpoint: " + method + " " + path);
        String token = token(headers);
        switch (key) {
            case "POST " + API + "/tokens/set-user-device":
                return store.setUserDevice(store.authenticate(token), body);
            case "PUT " + API + "/tokens/changePassword":
                return store.changePassword(store.authenticate(token), body);
            case "DELETE " + API + "/tokens":
                store.authenticate(token);
                return store.revoke(token);
            case "GET " + API + "/user/details":
                return store.userDetails(store.authenticate(token));
            case "GET " + API + "/treatment/progressTracking":
                return store.progressTracking(store.authenticate(token), base);
            case "GET " + API + "/treatment/progressHistory":
                return store.progressHistory(store.authenticate(token));
            case "PUT " + API + "/treatment/editDate":
                return store.editDate(store.authenticate(token), body, base);
            case "POST " + API + "/treatment/uploadProgress":
                return store.uploadProgress(store.authenticate(token), body, base);
            case "GET " + API + "/treatment/game-data":
                return store.gameData(store.authenticate(token));
            case "GET " + API + "/user/notifications":
                return store.notifications(store.authenticate(token), intParam(q, "page", 0), intParam(q, "pageSize", 10));
            case "PUT " + API + "/user/notifications/markAsRead":
                return store.markAllRead(store.authenticate(token));
            case "GET " + API + "/plan":
                return store.plan(store.authenticate(token));
            case "GET " + API + "/treatment/timeline":
                return store.timeline(store.authenticate(token));
            case "GET " + API + "/support":
                return store.support(store.authenticate(token));
            case "GET " + API + "/treatment/doctorAddress":
                return store.doctorAddress(store.authenticate(token));
            case "GET " + API + "/address/type":
                return store.addresses(store.authenticate(token), q.get("addressBookType"));
            default:
                throw new PatientStore.ApiError(404, "No such endpoint: " + method + " " + path);
        }
    }

    /** The session token from the request: "Authorization: Bearer <token>" (BaseActivity's header). */
    static String token(Headers headers) {
        String v = headers.getFirst("Authorization");
        if (v == null) return null;
        v = v.trim();
        if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
        return v.isEmpty() ? null : v;
    }

    private static int intParam(Map<String, String> q, String name, int dflt) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) return dflt;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new PatientStore.ApiError(400, name + " must be a number.");
        }
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (RuntimeException ex) {
            throw new PatientStore.ApiError(400, "The request body is not valid JSON.");
        }
        if (e.isJsonNull()) return new JsonObject();
        if (!e.isJsonObject()) throw new PatientStore.ApiError(400, "The request body must be a JSON object.");
        return e.getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private String hostOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", store.gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------- demo answers

    /**
     * The sample answers for demo mode, in the shape ApiCalls reads from storage:
     * {"GET": {"<path without query>": "<JSON text>"}}, taken from one seeded patient's state.
     */
    public static JsonObject demoAnswers(PatientStore store, String email, String base) {
        PatientStore.Patient p = store.patientForDemo(email);
        JsonObject get = new JsonObject();
        get.addProperty(API + "/user/details", store.gson().toJson(store.userDetails(p)));
        get.addProperty(API + "/treatment/progressTracking", store.gson().toJson(store.progressTracking(p, base)));
        get.addProperty(API + "/treatment/progressHistory", store.gson().toJson(store.progressHistory(p)));
        get.addProperty(API + "/treatment/game-data", store.gson().toJson(store.gameData(p)));
        // One page holding all of them: demo mode answers every page with this same sample.
        int all = Math.max(10, store.notifications(p, 0, 100).get("totalElements").getAsInt());
        get.addProperty(API + "/user/notifications", store.gson().toJson(store.notifications(p, 0, all)));
        get.addProperty(API + "/plan", store.gson().toJson(store.plan(p)));
        get.addProperty(API + "/treatment/timeline", store.gson().toJson(store.timeline(p)));
        get.addProperty(API + "/support", store.gson().toJson(store.support(p)));
        get.addProperty(API + "/treatment/doctorAddress", store.gson().toJson(store.doctorAddress(p)));
        get.addProperty(API + "/address/type", store.gson().toJson(store.addresses(p, "PRIMARY")));
        JsonObject root = new JsonObject();
        root.addProperty("_comment", "Stand-in for the demo answers in Firebase Storage (public/demoMode.json):"
                + " sample data for demo mode, written by patientapi.PatientApiServer --write-demo from the seeded"
                + " patient " + p.email + ". Each value is the JSON text of the answer to GET <path>.");
        root.add("GET", get);
        return root;
    }

    // ---------------------------------------------------------------- command line

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        String data = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        String writeDemo = null;
        String demoEmail = null;
        String demoBase = "http://127.0.0.1:" + DEFAULT_PORT;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--data": data = args[++i]; break;
                case "--write-demo": writeDemo = args[++i]; break;
                case "--demo-email": demoEmail = args[++i]; break;
                case "--base-url": demoBase = args[++i]; break;
                default:
                    System.err.println("usage: PatientApiServer [--port N] [--data FILE]"
                            + " | --write-demo OUT [--demo-email E] [--base-url URL] [--data FILE]");
                    System.exit(2);
            }
        }
        if (writeDemo != null) {
            PatientStore store = new PatientStore(Paths.get(data), System.out);
            JsonObject demo = demoAnswers(store, demoEmail, demoBase);
            String text = new com.google.gson.GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(demo) + "\n";
            Files.write(Paths.get(writeDemo), text.getBytes(StandardCharsets.UTF_8));
            System.out.println("[patient-api] wrote demo answers to " + writeDemo);
            return;
        }
        PatientApiServer server = start(port, Paths.get(data), System.out);
        System.out.println("[patient-api] stand-in patient API listening on " + server.baseUrl()
                + " (data " + data + ")");
        System.out.println("[patient-api] accounts: " + String.join(", ", server.store.emails()));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
