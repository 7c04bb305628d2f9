/*
 * Stands in for the insurer's servers, which can't be had here: the per-country middleware
 * (/merkurmiddleware/..., OAuth2 password and refresh grants), the central resources host
 * (apiresources.example/api/...), the country ("Munir") hosts, the claims hosts (api/dzo/...) and
 * the tracking host (device/tracking). One HTTP server on one loopback port answers them all: with
 * the system property soldator.server set, the app sends each request as
 * /<original host>/<original path>?<query>, and the host names a role and a country
 * (stubs/server-data.json, which also holds the seed). All state is kept in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.imageio.ImageIO;

public final class InsurerStubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The app's own password rule (RegisterViewModel, ChangePasswordViewModel). */
    private static final Pattern STRONG_PASSWORD =
            Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@#$!^\\-%*?&])[A-Za-z\\d@#$!^\\-%*?&]{8,}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** Texts RegisterViewModel looks for in the error. */
    private static final String NOT_VALIDATED = "User you are trying to register does not validate with provided validation data";
    private static final String TAKEN = " already registered. Did you forget your registration! Try to provide a different username";

    private final JsonObject seed;
    private final List<JsonObject> customers = new ArrayList<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final JsonObject appDocuments;
    private final JsonObject functions;
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Long> munirTokens = new HashMap<>();
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<String, JsonObject> claimInfos = new LinkedHashMap<>();
    private final List<JsonObject> claimInfoRequests = new ArrayList<>();
    private final List<JsonObject> claims = new ArrayList<>();
    private final Map<Integer, byte[]> claimFiles = new HashMap<>();
    private final List<JsonObject> trackingEvents = new ArrayList<>();
    private final List<JsonObject> pushReceipts = new ArrayList<>();
    private final List<JsonObject> contactMessages = new ArrayList<>();
    private final List<JsonObject> forgottenPasswordRequests = new ArrayList<>();
    private long tokenLifetimeSeconds;
    private long munirTokenLifetimeMillis;
    private int nextId = 1;
    private HttpServer server;
    private ExecutorService executor;

    /** A middleware login: its account, the country that issued it, its expiry. */
    private static final class Session {
        final JsonObject account;
        final String country;
        long expiresAt;

        Session(JsonObject account, String country, long expiresAt) {
            this.account = account;
            this.country = country;
            this.expiresAt = expiresAt;
        }
    }

    /** One request; host is the original host, path what follows it. */
    private static final class Req {
        String method, host, role, country, path, base;
        Map<String, String> query;
        Headers headers;
        byte[] body;

        boolean is(String m, String p) {
            return method.equals(m) && path.equals(p);
        }

        Matcher at(String m, String regex) {
            Matcher matcher = Pattern.compile(regex).matcher(path);
            return method.equals(m) && matcher.matches() ? matcher : null;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String lang(JsonObject languages) {
            return query.getOrDefault("language_code", country == null ? "en" : languages.get(country).getAsString());
        }
    }

    private record Res(int status, String type, byte[] body) {
    }

    /** Ends a request with the given answer. */
    private static final class Fail extends RuntimeException {
        final Res res;

        Fail(Res res) {
            super(null, null, false, false);
            this.res = res;
        }
    }

    private static final class Part {
        String name, fileName, type;
        byte[] data;
    }

    public InsurerStubServer() throws IOException {
        this("stubs/server-data.json");
    }

    public InsurerStubServer(String dataPath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject(); // lenient, so the opening comment is allowed
        }
        seed.getAsJsonArray("customers").forEach(c -> customers.add(c.getAsJsonObject().deepCopy()));
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject().deepCopy();
            if (!account.has("locked")) account.addProperty("locked", false);
            account.addProperty("failedLogins", 0);
            accounts.add(account);
        }
        appDocuments = seed.getAsJsonObject("appDocuments").deepCopy();
        functions = seed.getAsJsonObject("availableFunctions").deepCopy();
        tokenLifetimeSeconds = seed.get("tokenLifetimeSeconds").getAsLong();
        munirTokenLifetimeMillis = seed.get("munirTokenLifetimeMillis").getAsLong();
    }

    // region Lifecycle and test hooks

    /** Starts on the loopback address; port 0 takes a free port. Returns the port in use. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "insurer-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** The value for the soldator.server system property, e.g. http://127.0.0.1:40123 */
    public synchronized String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public synchronized List<JsonObject> trackingEvents() { return copies(trackingEvents); }

    public synchronized List<JsonObject> pushReceipts() { return copies(pushReceipts); }

    /** Claims with their uploads (form parts) and documents; the file bytes through claimFile. */
    public synchronized List<JsonObject> claims() { return copies(claims); }

    public synchronized byte[] claimFile(int documentId) { return claimFiles.get(documentId); }

    /** The bodies of the claim-holder info requests (POST /api/claim/info), in order. */
    public synchronized List<JsonObject> claimInfoRequests() { return copies(claimInfoRequests); }

    public synchronized List<JsonObject> contactMessages() { return copies(contactMessages); }

    public synchronized List<JsonObject> forgottenPasswordRequests() { return copies(forgottenPasswordRequests); }

    public synchronized List<JsonObject> accounts() { return copies(accounts); }

    /** The insurer's partner records with their contracts, consent and mailbox state. */
    public synchronized List<JsonObject> customers() { return copies(customers); }

    /** Device profiles saved on the country hosts. */
    public synchronized List<JsonObject> profiles() { return copies(new ArrayList<>(profiles.values())); }

    /** The app documents as stored for a country code (hr, rs, si, it). */
    public synchronized JsonObject appDocuments(String country) { return appDocuments.getAsJsonObject(country).deepCopy(); }

    /** Sets one app-documents value by dotted path, e.g. ("hr", "mobileVersions.android", "13000"). */
    public synchronized void setAppDocument(String country, String path, Object value) {
        JsonObject target = appDocuments.getAsJsonObject(country);
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(target.get(keys[i]) instanceof JsonObject)) target.add(keys[i], new JsonObject());
            target = target.getAsJsonObject(keys[i]);
        }
        target.add(keys[keys.length - 1], tree(value));
    }

    /** A middleware's availableFunctions flag, e.g. ("hr", "userRegistration", false). */
    public synchronized void setAvailableFunction(String country, String name, boolean value) {
        functions.getAsJsonObject(country).addProperty(name, value);
    }

    /** Lifetime of middleware access tokens issued from now on. */
    public synchronized void setTokenLifetimeSeconds(long seconds) { tokenLifetimeSeconds = seconds; }

    /** Lifetime of country-host ("Munir") tokens issued from now on. */
    public synchronized void setMunirTokenLifetimeMillis(long millis) { munirTokenLifetimeMillis = millis; }

    /** Expires every access and Munir token issued so far; refresh tokens stay valid. */
    public synchronized void expireTokens() {
        accessTokens.values().forEach(s -> s.expiresAt = 0);
        munirTokens.replaceAll((k, v) -> 0L);
    }

    /** Moves a claim to a status of seed "claimStatuses" (2 = documents requested, "Anforderung"). */
    public synchronized void setClaimStatus(int claimId, int status) {
        JsonObject claim = claims.stream().filter(c -> c.get("id").getAsInt() == claimId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no claim " + claimId));
        claim.addProperty("status", status);
        claim.addProperty("status_updated", now());
    }

    public static void main(String[] args) throws IOException {
        InsurerStubServer stub = args.length > 1 ? new InsurerStubServer(args[1]) : new InsurerStubServer();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Insurer stub server on " + stub.baseUrl() + " (app: -Dsoldator.server=" + stub.baseUrl() + ")");
    }

    // endregion

    // region HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = request(ex);
            synchronized (this) {
                res = route(r);
            }
        } catch (Fail f) {
            res = f.res;
        } catch (RuntimeException e) {
            res = json(500, munirError(500, e.toString(), "server"));
        }
        ex.getResponseHeaders().set("Content-Type", res.type());
        ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body());
        }
    }

    private Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        r.host = (slash < 0 ? path.substring(1) : path.substring(1, slash)).toLowerCase();
        r.path = slash < 0 ? "/" : path.substring(slash);
        r.query = form(ex.getRequestURI().getRawQuery());
        r.headers = ex.getRequestHeaders();
        r.body = ex.getRequestBody().readAllBytes();
        InetSocketAddress local = ex.getLocalAddress();
        r.base = "http://" + (r.header("Host") != null ? r.header("Host") : local.getAddress().getHostAddress() + ":" + local.getPort());
        JsonElement entry = seed.getAsJsonObject("hosts").get(r.host);
        if (entry != null) {
            r.role = entry.getAsJsonArray().get(0).getAsString();
            r.country = str(entry.getAsJsonArray().get(1));
        }
        return r;
    }

    private Res route(Req r) {
        if (r.role == null) throw fail(r, 404, "Unknown host " + r.host);
        switch (r.role) {
            case "middleware": return middleware(r);
            case "central": return central(r);
            case "country": return countryHost(r);
            case "claims": return claimsHost(r);
            default: return tracking(r);
        }
    }

    private static Res json(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Res empty() {
        return new Res(200, "application/json; charset=utf-8", new byte[0]);
    }

    /** An error in the role's format: ErrorMessage for the middleware, MunirError for the others. */
    private static Fail fail(Req r, int status, String message) {
        if ("middleware".equals(r.role)) return new Fail(json(status, errorMessage(message)));
        return new Fail(json(status, munirError(status, message, status == 401 ? "auth" : "validation")));
    }

    /** OAuth2 error: error and error_description beside the middleware's message object. */
    private static Fail oauthFail(int status, String error, String description) {
        JsonObject body = errorMessage(description);
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Fail(json(status, body));
    }

    /** The middleware's error body {"message":{"message":..., "type":"ERROR"}} (ErrorMessage). */
    private static JsonObject errorMessage(String message) {
        return obj("message", obj("message", message, "type", "ERROR"));
    }

    private static JsonObject munirError(int status, String message, String type) {
        return obj("code", status, "error_code", status, "error_message", message, "error_type", type);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject bodyJson(Req r) {
        try {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw fail(r, 400, "Request body must be a JSON object");
    }

    private static List<Part> multipart(Req r) {
        String type = r.header("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/") || !m.find()) throw fail(r, 400, "Expected multipart/form-data");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(r.body, delimiter, 0);
        while (pos >= 0 && pos + delimiter.length + 1 < r.body.length && r.body[pos + delimiter.length] != '-') {
            int start = pos + delimiter.length + 2;
            int next = indexOf(r.body, delimiter, start);
            int headersEnd = indexOf(r.body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(r.body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = headerValue(headers, "name=\"([^\"]*)\"");
            part.fileName = headerValue(headers, "filename=\"([^\"]*)\"");
            part.type = headerValue(headers, "(?i)content-type:\\s*([^\r\n]+)");
            part.data = Arrays.copyOfRange(r.body, headersEnd + 4, next - 2);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // endregion

    // region Middleware (per country, /merkurmiddleware/...)

    private Res middleware(Req r) {
        if (!r.path.startsWith("/merkurmiddleware/")) throw fail(r, 404, "Not found: " + r.path);
        r.path = r.path.substring("/merkurmiddleware".length());
        Matcher m;
        if (r.is("POST", "/oauth/token")) return tokenGrant(r);
        if (r.is("GET", "/api/availableFunctions")) return json(200, obj("availableFunctions", functions.get(r.country).deepCopy()));
        if (r.is("POST", "/api/user/register")) return register(r);
        if ((m = r.at("POST", "/api/user/([^/]+)/changePasswordRequest")) != null) return forgotPassword(r, m.group(1));

        JsonObject account = bearer(r);
        JsonObject customer = customerOf(account);
        if (r.is("GET", "/api/partner")) return json(200, partnerJson(customer));
        if (r.is("GET", "/api/partner/contractsWithRolesAndFunctions")) return json(200, contractsJson(customer));
        if ((m = r.at("GET", "/api/partner/contractDetails/([^/]+)")) != null) {
            return json(200, obj("contractDetails", contractDetails(r, customer, contract(r, customer, m.group(1)))));
        }
        if ((m = r.at("GET", "/api/contract/([^/]+)/documents")) != null) {
            return json(200, contractDocuments(r, contract(r, customer, m.group(1))));
        }
        if ((m = r.at("GET", "/api/document/inbox/([^/]+)(/archived)?")) != null) {
            if (!m.group(1).equals(str(customer.get("partnerNumber")))) throw fail(r, 403, "Access denied");
            return json(200, mailbox(customer, m.group(2) != null));
        }
        if ((m = r.at("POST", "/api/document/inbox/([^/]+)/(read|moveToArchive|moveFromArchive|delete)")) != null) {
            JsonObject doc = mailboxDocument(r, customer, m.group(1));
            String action = m.group(2);
            doc.addProperty(action.equals("read") ? "read" : action.equals("delete") ? "deleted" : "archived",
                    !action.equals("moveFromArchive"));
            return empty();
        }
        if ((m = r.at("GET", "/api/document/([^/]+)")) != null) return document(r, customer, m.group(1));
        if (r.is("POST", "/api/user/changeCommunicationConsentByUser")) {
            JsonElement consent = bodyJson(r).get("communicationConsent");
            if (consent == null || !consent.isJsonPrimitive()) throw fail(r, 400, "communicationConsent is required");
            customer.addProperty("communicationConsent", consent.getAsBoolean());
            return empty();
        }
        if (r.is("POST", "/api/contact")) {
            JsonObject body = bodyJson(r);
            if (isBlank(str(body, "subject")) || isBlank(str(body, "message"))) throw fail(r, 400, "Subject and message are required");
            contactMessages.add(obj("country", r.country, "username", str(account, "username"), "partnerNumber",
                    customer.get("partnerNumber"), "subject", str(body, "subject"), "message", str(body, "message"), "received_at", now()));
            return empty();
        }
        if (r.is("POST", "/api/user/changePasswordByUser")) {
            JsonObject body = bodyJson(r);
            if (!str(account, "password").equals(str(body, "oldPassword"))) throw fail(r, 400, "Old password is not correct");
            String next = str(body, "newPassword");
            if (next == null || !STRONG_PASSWORD.matcher(next).matches()) throw fail(r, 400, "New password does not meet the password rules");
            account.addProperty("password", next);
            return empty();
        }
        if (r.is("POST", "/api/user/changeUsernameByUser")) {
            JsonObject body = bodyJson(r);
            String next = str(body, "newUsername");
            if (next == null || !EMAIL.matcher(next).matches()) throw fail(r, 400, "New username must be an e-mail address");
            JsonObject holder = findAccount(r.country, next);
            if (holder != null && holder != account) throw fail(r, 400, "User " + next + " is already present for different user");
            account.addProperty("username", next);
            account.addProperty("activationAccessUri", str(body, "activationAccessUri"));
            return empty();
        }
        if (r.is("DELETE", "/api/user/unregisterUserByUser")) {
            accounts.remove(account);
            accessTokens.values().removeIf(s -> s.account == account);
            refreshTokens.values().removeIf(s -> s.account == account);
            return empty();
        }
        throw fail(r, 404, "Not found: " + r.path);
    }

    /** Checks the app's Basic client credentials (Credentials.basic(id, secret)). */
    private boolean clientAuthorized(Req r) {
        JsonObject client = seed.getAsJsonObject("oauthClient");
        String pair = str(client, "id") + ":" + str(client, "secret");
        return ("Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.ISO_8859_1))).equals(r.header("Authorization"));
    }

    private Res tokenGrant(Req r) {
        if (!clientAuthorized(r)) throw oauthFail(401, "unauthorized", "Bad client credentials");
        Map<String, String> params = new HashMap<>(r.query);
        String type = String.valueOf(r.header("Content-Type"));
        if (type.startsWith("application/json")) bodyJson(r).entrySet().forEach(e -> params.put(e.getKey(), str(e.getValue())));
        if (type.startsWith("application/x-www-form-urlencoded")) params.putAll(form(new String(r.body, StandardCharsets.UTF_8)));
        String grant = params.get("grant_type");
        JsonObject account;
        if ("password".equals(grant)) {
            account = findAccount(r.country, params.get("username"));
            if (account == null) throw oauthFail(400, "invalid_grant", "Bad credentials");
            if (account.get("locked").getAsBoolean()) throw oauthFail(400, "invalid_grant", "User account is locked");
            if (!str(account, "password").equals(params.get("password"))) {
                int failed = account.get("failedLogins").getAsInt() + 1;
                account.addProperty("failedLogins", failed);
                if (failed >= seed.get("maxFailedLogins").getAsInt()) account.addProperty("locked", true);
                throw oauthFail(400, "invalid_grant", "Bad credentials");
            }
            account.addProperty("failedLogins", 0);
        } else if ("refresh_token".equals(grant)) {
            Session old = refreshTokens.remove(String.valueOf(params.get("refresh_token")));
            if (old == null || !old.country.equals(r.country) || !accounts.contains(old.account)) {
                throw oauthFail(400, "invalid_grant", "Invalid refresh token");
            }
            account = old.account;
        } else {
            throw oauthFail(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
        Session session = new Session(account, r.country, System.currentTimeMillis() + tokenLifetimeSeconds * 1000);
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, session);
        refreshTokens.put(refresh, session);
        return json(200, obj("access_token", access, "token_type", "bearer", "refresh_token", refresh,
                "expires_in", tokenLifetimeSeconds, "scope", "read write"));
    }

    private JsonObject bearer(Req r) {
        String header = r.header("Authorization");
        Session s = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7)) : null;
        if (s == null || !s.country.equals(r.country) || !accounts.contains(s.account)) {
            throw oauthFail(401, "invalid_token", "Invalid access token");
        }
        if (s.expiresAt <= System.currentTimeMillis()) throw oauthFail(401, "invalid_token", "Access token expired");
        return s.account;
    }

    private Res register(Req r) {
        JsonObject body = bodyJson(r);
        String contract = str(body, "contractNumber");
        String taxOrPin = str(body, "taxNumberOrPIN");
        String username = isBlank(str(body, "username")) ? str(body, "email") : str(body, "username");
        String password = str(body, "password");
        if (isBlank(contract) || isBlank(taxOrPin) || isBlank(username) || isBlank(password)) {
            throw fail(r, 400, "contractNumber, taxNumberOrPIN, username and password are required");
        }
        JsonObject customer = null;
        for (JsonObject c : customers) {
            boolean identified = taxOrPin.equals(str(c, "taxNumber")) || taxOrPin.equals(str(c, "identificationNumber"));
            if (r.country.equals(str(c, "country")) && identified && findContract(c, contract) != null) customer = c;
        }
        if (customer == null) throw fail(r, 400, NOT_VALIDATED);
        if (findAccount(r.country, username) != null) throw fail(r, 400, "User " + username + TAKEN);
        for (JsonObject a : accounts) {
            if (r.country.equals(str(a, "country")) && a.get("partnerNumber").equals(customer.get("partnerNumber"))) {
                throw fail(r, 400, "Partner of contract " + contract + " is already registered");
            }
        }
        if (!STRONG_PASSWORD.matcher(password).matches()) throw fail(r, 400, "Password does not meet the password rules");
        accounts.add(obj("username", username, "password", password, "partnerNumber", customer.get("partnerNumber"),
                "country", r.country, "locked", false, "failedLogins", 0,
                "activationAccessUri", str(body, "activationAccessUri"), "registered_at", now()));
        JsonElement consent = body.get("communicationConsent");
        if (consent != null && consent.isJsonPrimitive()) customer.addProperty("communicationConsent", consent.getAsBoolean());
        return empty();
    }

    private Res forgotPassword(Req r, String email) {
        if (!clientAuthorized(r)) throw fail(r, 401, "Bad client credentials");
        if (findAccount(r.country, email) == null) throw fail(r, 404, "User " + email + " not found");
        String uri = str(bodyJson(r), "changePasswordAccessUri");
        forgottenPasswordRequests.add(obj("country", r.country, "email", email, "changePasswordAccessUri", uri,
                "token", UUID.randomUUID().toString(), "received_at", now()));
        return json(200, obj("changePasswordAccessUri", uri));
    }

    private JsonObject findAccount(String country, String username) {
        for (JsonObject a : accounts) {
            if (country.equals(str(a, "country")) && str(a, "username").equalsIgnoreCase(username)) return a;
        }
        return null;
    }

    private JsonObject customerOf(JsonObject account) {
        for (JsonObject c : customers) if (c.get("partnerNumber").equals(account.get("partnerNumber"))) return c;
        throw new IllegalStateException("account without partner record: " + str(account, "username"));
    }

    private static JsonObject findContract(JsonObject customer, String number) {
        for (JsonElement c : customer.getAsJsonArray("contracts")) {
            if (str(c.getAsJsonObject(), "contractNumber").equals(number)) return c.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject contract(Req r, JsonObject customer, String number) {
        JsonObject contract = findContract(customer, number);
        if (contract == null) throw fail(r, 404, "Contract " + number + " not found");
        return contract;
    }

    private static JsonObject address(JsonObject c) {
        JsonObject a = c.getAsJsonObject("address");
        return obj("addressShortInfo", str(a, "streetFirstLine") + ", " + str(a, "postalNumber") + " " + str(a, "place"),
                "mainAddress", true, "place", str(a, "place"), "postalNumber", str(a, "postalNumber"), "state", str(a, "state"),
                "streetFirstLine", str(a, "streetFirstLine"), "streetNumber", null, "streetSecondLine", null);
    }

    /** The Phone/Email shape of the middleware's communication media. */
    private static JsonObject medium(int id, JsonElement partnerId, String value, String type) {
        return obj("areaCode", null, "callNumber", value, "comment", null, "countryCode", null, "id", id,
                "intendedPurpose", "PRIVATE", "partnerId", partnerId, "type", type, "typeOfCommunicationMedium", type, "verified", true);
    }

    private static JsonObject partnerJson(JsonObject c) {
        JsonElement pn = c.get("partnerNumber");
        JsonArray contracts = new JsonArray();
        c.getAsJsonArray("contracts").forEach(k -> contracts.add(str(k.getAsJsonObject(), "contractNumber")));
        return obj("addresses", arr(address(c)), "claims", new JsonArray(), "contracts", contracts,
                "dateOfBirth", str(c, "dateOfBirth"), "email", medium(pn.getAsInt() * 10 + 1, pn, str(c, "email"), "EMAIL"),
                "firstName", str(c, "firstName"), "id", pn, "idCardNumber", str(c, "idCardNumber"),
                "identificationNumber", str(c, "identificationNumber"), "communicationConsent", c.get("communicationConsent"),
                "lastName", str(c, "lastName"), "mainAddress", address(c), "mobiles", new JsonArray(), "partnerNumber", pn,
                "phones", arr(medium(pn.getAsInt() * 10 + 2, pn, str(c, "phone"), "PHONE")), "taxNumber", str(c, "taxNumber"));
    }

    private static JsonObject contractsJson(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("contracts")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject claim = k.getAsJsonObject("claim");
            JsonObject request = claim == null ? null : obj("cardNumber", str(claim, "cardNumber"),
                    "contractNumber", str(k, "contractNumber"), "firstName", str(c, "firstName"), "iban", str(c, "iban"),
                    "identityDocumentNumber", str(c, "idCardNumber"), "lastName", str(c, "lastName"),
                    "personalIdentificationNumber", str(claim, "personalIdentificationNumber"),
                    "programTitle", str(claim, "programTitle"), "taxNumber", str(c, "taxNumber"), "type", str(claim, "type"),
                    "validityStartedFrom", str(claim, "validityStartedFrom"));
            list.add(obj("claimRequest", request, "contractNumber", str(k, "contractNumber"), "role", str(k, "role"),
                    "state", str(k, "state"), "subtitleOnPolicy", str(k, "title")));
        }
        return obj("contractsWithRolesAndFunctions", list);
    }

    private JsonObject contractDetails(Req r, JsonObject c, JsonObject k) {
        JsonObject a = c.getAsJsonObject("address");
        String currency = str(k, "currency");
        JsonObject delivery = obj("country", str(a, "state"), "place", str(a, "place"), "postalNumber", str(a, "postalNumber"),
                "streetFirstLine", str(a, "streetFirstLine"), "streetSecondLine", null);
        JsonArray persons = k.has("insuredPersons") ? k.getAsJsonArray("insuredPersons").deepCopy() : new JsonArray();
        JsonArray coverages = new JsonArray();
        for (JsonElement e : k.getAsJsonArray("coverages")) {
            JsonObject cov = e.getAsJsonObject().deepCopy();
            cov.addProperty("abbreviationOnPolicy", str(cov, "abbreviation"));
            cov.addProperty("coverageId", str(k, "contractNumber") + "-" + (coverages.size() + 1));
            cov.add("insuredPersonPartnerNumber", persons.size() > 0 ? persons.get(0).getAsJsonObject().get("partnerNumber") : null);
            cov.add("profitSum", JsonNull.INSTANCE);
            cov.add("totalSum", cov.get("sumInsured"));
            coverages.add(cov);
        }
        JsonArray objects = new JsonArray();
        if (k.has("insuredObjects")) {
            for (JsonElement e : k.getAsJsonArray("insuredObjects")) {
                JsonObject o = e.getAsJsonObject();
                JsonArray attributes = new JsonArray();
                o.getAsJsonObject("attributes").entrySet().forEach(at -> attributes.add(obj("notation", at.getKey(), "value", at.getValue())));
                JsonObject inner = obj("attributes", attributes, "notation", str(o, "notation"), "objectNumber", str(o, "objectNumber"));
                objects.add(obj("notation", str(o, "notation"), "objectNumber", str(o, "objectNumber"), "objects", arr(inner), "type", str(o, "type")));
            }
        }
        JsonObject insurance = obj("annualGrossPremium", k.get("premium"), "annualGrossPremiumWithTax", k.get("premiumWithTax"),
                "insuranceCoverages", coverages, "insuranceNotation", str(k, "product"), "insuredObjects", objects,
                "insuredPersons", persons, "productNotation", str(k, "product"),
                "productDescriptionForClient", str(k, "description"), "saleablePackage", str(k, "product"));
        JsonObject holder = obj("dateOfBirth", str(c, "dateOfBirth"), "email", str(c, "email"), "legalPerson", false,
                "mainAddress", delivery.deepCopy(), "name", str(c, "firstName"), "partnerNumber", c.get("partnerNumber"),
                "phone", str(c, "phone"), "surname", str(c, "lastName"), "taxNumber", str(c, "taxNumber"));
        JsonObject agent = seed.getAsJsonObject("agents").getAsJsonObject(r.country);
        JsonPrimitive agentId = new JsonPrimitive(900000 + Math.floorMod(r.country.hashCode(), 1000));
        JsonObject agentAddress = agent.getAsJsonObject("address").deepCopy();
        agentAddress.add("streetSecondLine", JsonNull.INSTANCE);
        JsonObject owner = obj("email", medium(agentId.getAsInt() * 10 + 1, agentId, str(agent, "email"), "EMAIL"),
                "fullName", str(agent, "fullName"), "mainAddress", agentAddress,
                "phones", arr(medium(agentId.getAsInt() * 10 + 2, agentId, str(agent, "phone"), "PHONE")));
        return obj("annualWrittenPremium", k.get("premium"), "contractBalance", k.get("balance"), "contractBegin", str(k, "begin"),
                "contractClass", str(k, "contractClass"), "contractFinished", k.get("end"),
                "contractNumber", Integer.parseInt(str(k, "contractNumber")), "currencyCollection", currency,
                "currencyNational", currency, "currencyTechnical", currency, "deliveryAddress", delivery,
                "expectedExpirationDate", str(k, "expectedExpirationDate"), "insurances", arr(insurance),
                "paymentFrequency", str(k, "paymentFrequency"), "paymentMethod", str(k, "paymentMethod"), "policyHolder", holder,
                "debitUntil", str(k, "paidUntil"), "premiumPaidUntil", str(k, "paidUntil"), "productPackageNotation", str(k, "product"),
                "role", str(k, "role"), "subtitleForPolicy", str(k, "title"), "totalPremiumWithTax", k.get("premiumWithTax"),
                "versionBeginning", str(k, "begin"), "versionEnd", k.get("end"), "versionNumber", 1, "portfolioOwner", owner);
    }

    private static JsonObject contractDocuments(Req r, JsonObject k) {
        JsonArray items = new JsonArray();
        for (JsonElement e : k.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            items.add(obj("group", null, "id", str(doc, "id"), "issuingCause", str(doc, "issuingCause"),
                    "issuingDate", str(doc, "date"), "name", str(doc, "name"), "objectClass", "CONTRACT",
                    "objectPK", str(k, "contractNumber"), "referenceId", str(k, "contractNumber"), "type", str(doc, "type"),
                    "uri", r.base + "/" + r.host + "/merkurmiddleware/api/document/" + str(doc, "id")));
        }
        return page(items);
    }

    private static JsonObject page(JsonArray items) {
        return obj("items", items, "itemsCount", items.size(), "page", 0, "pageSize", Math.max(items.size(), 20));
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static JsonObject mailbox(JsonObject c, boolean archived) {
        JsonArray items = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("mailbox")) {
            JsonObject doc = e.getAsJsonObject();
            if (flag(doc, "deleted") || flag(doc, "archived") != archived) continue;
            String date = str(doc, "date");
            items.add(obj("createdBy", "DMS", "createdOn", date, "documentArchived", archived, "documentDeleted", false,
                    "documentGroup", str(doc, "group"), "documentId", str(doc, "documentId"), "documentName", str(doc, "name") + ".pdf",
                    "documentNew", !flag(doc, "read"), "documentRead", flag(doc, "read"), "externalName", str(doc, "name"),
                    "externalType", "PDF", "finalizedBy", "DMS", "finalizedOn", date, "id", doc.get("id"), "issuedBy", "DMS",
                    "issuedOn", date, "issuingCause", str(doc, "group"), "issuingPurpose", "INFORMATION", "issuingSystem", "DMS",
                    "mimeType", "application/pdf", "process", "MAILBOX", "receiver", str(c.get("partnerNumber")), "status", "DELIVERED"));
        }
        return page(items);
    }

    private static JsonObject mailboxDocument(Req r, JsonObject c, String documentId) {
        for (JsonElement e : c.getAsJsonArray("mailbox")) {
            JsonObject doc = e.getAsJsonObject();
            if (str(doc, "documentId").equals(documentId) && !flag(doc, "deleted")) return doc;
        }
        throw fail(r, 404, "Document " + documentId + " not found");
    }

    /** A contract document or a mailbox document of this partner, as a PDF. */
    private static Res document(Req r, JsonObject c, String id) {
        String owner = str(c, "firstName") + " " + str(c, "lastName");
        for (JsonElement k : c.getAsJsonArray("contracts")) {
            for (JsonElement e : k.getAsJsonObject().getAsJsonArray("documents")) {
                JsonObject doc = e.getAsJsonObject();
                if (str(doc, "id").equals(id)) {
                    return new Res(200, "application/pdf", pdf(str(doc, "name"), "Contract " + str(k.getAsJsonObject(), "contractNumber"),
                            owner, "Issued " + str(doc, "date"), "Document " + id));
                }
            }
        }
        JsonObject doc = mailboxDocument(r, c, id);
        return new Res(200, "application/pdf", pdf(str(doc, "name"), owner, "Date " + str(doc, "date"), "Document " + id));
    }

    // endregion

    // region Central resources (apiresources.example/api/...)

    private Res central(Req r) {
        Matcher m;
        String lang = r.lang(null);
        if (r.is("GET", "/api/category")) {
            JsonArray list = new JsonArray();
            seed.getAsJsonArray("categories").forEach(e -> list.add(category(r, e.getAsJsonObject(), "en")));
            return json(200, list);
        }
        if (r.is("GET", "/api/partner")) {
            JsonArray list = new JsonArray();
            seed.getAsJsonArray("partners").forEach(e -> list.add(partner(r, e.getAsJsonObject(), lang)));
            return json(200, list);
        }
        if (r.is("GET", "/api/news")) return json(200, news(r, lang));
        if ((m = r.at("GET", "/media/(.+)")) != null) return new Res(200, "image/png", png(m.group(1)));
        throw fail(r, 404, "Not found: " + r.path);
    }

    /** The seed object in one language (its "texts" entry for lang, else English) with media made absolute. */
    private static JsonObject localize(Req r, JsonObject source, String lang) {
        JsonObject out = source.deepCopy();
        JsonElement texts = out.remove("texts");
        if (texts != null) {
            JsonObject all = texts.getAsJsonObject();
            JsonElement chosen = all.has(lang) ? all.get(lang) : all.has("en") ? all.get("en") : all.entrySet().iterator().next().getValue();
            chosen.getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        }
        return (JsonObject) absolute(r, out);
    }

    /** "/media/x.png" becomes an image URL on this server (under the central host). */
    private static JsonElement absolute(Req r, JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/media/")) {
            return new JsonPrimitive(r.base + "/apiresources.example" + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(r, a.get(i)));
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> x.setValue(absolute(r, x.getValue())));
        }
        return e;
    }

    private static JsonObject category(Req r, JsonObject source, String lang) {
        JsonObject c = localize(r, source, lang);
        c.add("pk", c.get("id"));
        return c;
    }

    /** A partner in one language, joined with its category. */
    private JsonObject partner(Req r, JsonObject source, String lang) {
        JsonObject p = localize(r, source, lang);
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (!e.getAsJsonObject().get("id").equals(p.get("Categories_id"))) continue;
            JsonObject c = category(r, e.getAsJsonObject(), lang);
            p.add("category_name", c.get("name"));
            p.add("Categories_ord", c.get("ord"));
            p.add("icon", c.get("icon"));
            p.add("icon_ios", c.get("icon"));
            p.add("icon_rebranded", c.get("category_rebranded"));
            p.add("category_rebranded", c.get("category_rebranded"));
        }
        JsonArray gallery = new JsonArray();
        p.getAsJsonArray("cover_gallery").forEach(media -> gallery.add(obj("id", gallery.size() + 1, "media", media)));
        p.add("cover_gallery", gallery);
        JsonArray benefits = new JsonArray();
        p.getAsJsonArray("benifits").forEach(b -> benefits.add(localize(r, b.getAsJsonObject(), lang)));
        p.add("benifits", benefits);
        return p;
    }

    /** News of one country in one language, newest first; archived ones only with all=1. */
    private JsonArray news(Req r, String lang) {
        boolean all = "1".equals(r.query.get("all"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject n = localize(r, e.getAsJsonObject(), lang);
            if (!str(n, "country").equals(r.query.get("country")) || (flag(n, "archived") && !all)) continue;
            n.remove("archived");
            JsonArray content = new JsonArray();
            for (JsonElement b : n.getAsJsonArray("content")) {
                int ord = content.size() + 1;
                content.add(obj("id", str(n, "id") + "-" + ord, "News_id", str(n, "id"), "NewsContentType_id", str(b.getAsJsonObject(), "type"),
                        "content", b.getAsJsonObject().get("content"), "ord", String.valueOf(ord),
                        "user_id_created_by", "1", "user_id_updated_by", "1"));
            }
            n.add("content", content);
            n.addProperty("user_id_created_by", "1");
            n.addProperty("user_id_updated_by", "1");
            list.add(n);
        }
        list.sort((a, b) -> str(b, "news_date").compareTo(str(a, "news_date")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    // endregion

    // region Country host ("Munir")

    private Res countryHost(Req r) {
        String lang = r.lang(seed.getAsJsonObject("languages"));
        Matcher m;
        if (r.is("POST", "/api/token")) {
            String token = UUID.randomUUID().toString();
            munirTokens.put(token, System.currentTimeMillis() + munirTokenLifetimeMillis);
            return json(200, obj("access_token", token, "expires_in", munirTokenLifetimeMillis, "refresh_token", UUID.randomUUID().toString()));
        }
        if (r.is("GET", "/api/documents")) return json(200, currentAppDocuments(r.country));
        if (r.is("POST", "/api/profile")) {
            munirBearer(r);
            return json(200, saveProfile(r, form(new String(r.body, StandardCharsets.UTF_8))));
        }
        if ((m = r.at("POST", "/api/push/(custom/)?([^/]+)/status")) != null) {
            munirBearer(r);
            JsonObject receipt = bodyJson(r).deepCopy();
            if (isBlank(str(receipt, "device_uuid")) || isBlank(str(receipt, "status"))) throw fail(r, 422, "device_uuid and status are required");
            receipt.addProperty("push_id", m.group(2));
            receipt.addProperty("custom", m.group(1) != null);
            receipt.addProperty("country", r.country);
            receipt.addProperty("received_at", now());
            pushReceipts.add(receipt);
            return empty();
        }
        if (r.is("GET", "/api/about")) return json(200, arr(localize(r, seed.getAsJsonObject("about").getAsJsonObject(r.country), lang)));
        if (r.is("GET", "/api/whatsnew")) return json(200, whatsNew(r, lang));
        if (r.is("GET", "/api/category")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                boolean used = false;
                for (JsonElement p : seed.getAsJsonArray("partners")) {
                    JsonObject partner = p.getAsJsonObject();
                    used |= r.country.equals(str(partner, "country")) && partner.get("Categories_id").equals(e.getAsJsonObject().get("id"));
                }
                if (used) list.add(category(r, e.getAsJsonObject(), lang));
            }
            return json(200, list);
        }
        if ((m = r.at("GET", "/disclaimer/2020/(nutzungsbedingungen_android|datenschutzerklarung|eCommunication)_v(\\d+)\\.html")) != null) {
            return legalPage(r, m.group(1), Integer.parseInt(m.group(2)));
        }
        throw fail(r, 404, "Not found: " + r.path);
    }

    private void munirBearer(Req r) {
        String header = r.header("Authorization");
        Long expiry = header != null && header.startsWith("Bearer ") ? munirTokens.get(header.substring(7)) : null;
        if (expiry == null || expiry <= System.currentTimeMillis()) throw fail(r, 401, "Unauthenticated.");
    }

    /** The alert goes out only while active and not past valid_until: the app shows any alert it gets. */
    private JsonObject currentAppDocuments(String country) {
        JsonObject docs = appDocuments.getAsJsonObject(country).deepCopy();
        if (docs.get("alert_info") instanceof JsonObject) {
            JsonObject alert = docs.getAsJsonObject("alert_info");
            String until = str(alert, "valid_until");
            boolean expired = !isBlank(until) && LocalDate.parse(until.substring(0, 10)).isBefore(LocalDate.now());
            if (!"1".equals(str(alert, "active")) || expired) docs.add("alert_info", JsonNull.INSTANCE);
        }
        return docs;
    }

    /** Creates or updates the device profile of a partner (identification code) on this country host. */
    private JsonObject saveProfile(Req r, Map<String, String> f) {
        String code = f.get("identification_code");
        JsonObject customer = customerByCode(r.country, code);
        if (customer == null) throw fail(r, 422, "Unknown identification_code " + code);
        JsonObject profile = profiles.computeIfAbsent(r.country + ":" + code,
                k -> obj("id", nextId++, "country", r.country, "identification_code", code, "created_at", now()));
        for (String field : new String[]{"device_uuid", "push_token", "terms_accepted", "first_name", "last_name", "email"}) {
            if (f.containsKey(field)) profile.addProperty(field, f.get(field));
        }
        profile.addProperty("updated_at", now());
        JsonObject head = obj("anonymized", 0, "client_instances_limit", "3", "dppm", 0, "id", profile.get("id"),
                "identification_code", code, "is_active", "1");
        JsonObject data = obj("client_country", r.country, "Client_id", str(customer.get("partnerNumber")),
                "client_language", str(seed.getAsJsonObject("languages"), r.country), "created_at", profile.get("created_at"),
                "date_validated", profile.get("created_at"), "email", str(profile, "email"), "first_name", str(profile, "first_name"),
                "id", profile.get("id"), "last_name", str(profile, "last_name"), "last_validation_status_sync", profile.get("updated_at"),
                "loyalty_bonus_program", "0", "loyalty_program_entries", 0, "phone", str(customer, "phone"),
                "terms_accepted", "1".equals(str(profile, "terms_accepted")) ? "1" : "0", "updated_at", profile.get("updated_at"));
        return obj("profile", head, "profile_data", data, "responseCentral", 1);
    }

    private JsonObject customerByCode(String country, String code) {
        for (JsonObject c : customers) {
            if (country.equals(str(c, "country")) && str(c, "identificationNumber").equals(code)) return c;
        }
        return null;
    }

    /** What's new items newer than the version the app has seen. */
    private JsonArray whatsNew(Req r, String lang) {
        int seen = parseInt(r.query.get("whatsnew_version"), 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("whatsNew").getAsJsonArray(r.country)) {
            JsonObject w = localize(r, e.getAsJsonObject(), lang);
            if (w.remove("version").getAsInt() <= seen || !"1".equals(str(w, "active"))) continue;
            JsonArray gallery = new JsonArray();
            for (JsonElement media : w.getAsJsonArray("gallery")) {
                int ord = gallery.size() + 1;
                gallery.add(obj("id", ord, "Whatsnew_id", str(w, "id"), "media", media, "ord", String.valueOf(ord),
                        "user_id_created_by", "1", "user_id_updated_by", "1"));
            }
            w.add("gallery", gallery);
            w.addProperty("user_id_created_by", "1");
            w.addProperty("user_id_updated_by", "1");
            list.add(w);
        }
        return list;
    }

    /** Terms, privacy policy or e-communication terms, up to the version the app documents name. */
    private Res legalPage(Req r, String file, int version) {
        String kind = file.startsWith("nutzungs") ? "terms" : file.startsWith("datenschutz") ? "privacy" : "ecommunication";
        String versionKey = kind.equals("terms") ? "android_tc_version" : kind.equals("privacy") ? "pp_version" : "eCommunication_version";
        if (version > parseInt(str(appDocuments.getAsJsonObject(r.country), versionKey), 0)) {
            return new Res(404, "text/html; charset=utf-8", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject text = localize(r, obj("texts", seed.getAsJsonObject("pages").get(kind)), str(seed.getAsJsonObject("languages"), r.country));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(str(text, "title"))
                .append("</title></head><body><h1>").append(str(text, "title")).append("</h1><p>Version ").append(version).append("</p>");
        for (String paragraph : str(text, "text").split("\n\n")) html.append("<p>").append(paragraph).append("</p>");
        return new Res(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // endregion

    // region Claims hosts (api/dzo/..., Munir bearer)

    private Res claimsHost(Req r) {
        munirBearer(r);
        String lang = r.lang(seed.getAsJsonObject("languages"));
        Matcher m;
        if (r.is("GET", "/api/dzo/options")) return json(200, options(lang));
        if (r.is("GET", "/api/dzo/claim")) {
            String code = r.query.get("identification_code");
            String group = r.query.get("DzoClaimsGroups_id");
            if (isBlank(code)) throw fail(r, 422, "identification_code is required");
            JsonArray list = new JsonArray();
            for (int i = claims.size() - 1; i >= 0; i--) {
                JsonObject c = claims.get(i);
                if (r.country.equals(str(c, "country")) && code.equals(str(c, "identification_code"))
                        && (isBlank(group) || group.equals(str(c, "DzoClaimsGroups_id")))) {
                    list.add(claimJson(c, lang, true));
                }
            }
            return json(200, list);
        }
        if ((m = r.at("GET", "/api/dzo/claim/(\\d+)")) != null) {
            JsonObject claim = claim(r, Integer.parseInt(m.group(1)), null);
            JsonObject body = claimJson(claim, lang, true);
            body.addProperty("idSymassClaim", "SYM-" + claim.get("id").getAsInt());
            body.add("contractNumber", number(str(claim, "contractNumber")));
            for (String key : new String[]{"involvedPerson", "personInvolved_Name", "personInvolved_Surname"}) body.add(key, claim.get(key));
            body.add("personInvolved_Nr", number(str(claim, "personInvolved_Nr")));
            return json(200, body);
        }
        if (r.is("POST", "/api/dzo/claim")) return upload(r);
        if ((m = r.at("POST", "/api/dzo/claim/(\\d+)/notify")) != null) {
            JsonObject claim = claim(r, Integer.parseInt(m.group(1)), r.query.get("identification_code"));
            claim.addProperty("notified", claim.get("notified").getAsInt() + 1);
            if (claim.get("status").getAsInt() == 2) claim.addProperty("status", 1); // requested documents arrived
            claim.addProperty("status_updated", now());
            return json(200, claimJson(claim, lang, false));
        }
        if (r.is("POST", "/api/claim/info")) {
            JsonObject body = bodyJson(r);
            claimInfoRequests.add(body.deepCopy());
            JsonObject answer = new JsonObject();
            for (String section : new String[]{"dod", "dzo"}) {
                JsonElement part = body.get(section);
                answer.add(section, part instanceof JsonObject
                        ? claimInfo(r, section, part.getAsJsonObject(), str(body, "identification_code")) : JsonNull.INSTANCE);
            }
            return json(200, answer);
        }
        if ((m = r.at("POST", "/api/(dzo|dod)/info")) != null) {
            JsonObject body = bodyJson(r);
            return json(200, claimInfo(r, m.group(1), body, str(body, "identification_code")));
        }
        if ((m = r.at("GET", "/api/dzo/document/(\\d+)")) != null) {
            for (JsonObject c : claims) {
                if (!r.country.equals(str(c, "country"))) continue;
                for (JsonElement d : c.getAsJsonArray("documents")) {
                    if (str(d.getAsJsonObject(), "id").equals(m.group(1))) {
                        String type = str(d.getAsJsonObject(), "content_type");
                        byte[] file = claimFiles.get(Integer.parseInt(m.group(1)));
                        // The app shows every claim document in its PDF view: a photo is served as a PDF holding it.
                        byte[] photo = type.startsWith("image/") ? imagePdf(file) : null;
                        return photo != null ? new Res(200, "application/pdf", photo) : new Res(200, type, file);
                    }
                }
            }
            throw fail(r, 404, "Document " + m.group(1) + " not found");
        }
        throw fail(r, 404, "Not found: " + r.path);
    }

    private JsonArray options(String lang) {
        JsonObject all = seed.getAsJsonObject("paymentOptions");
        return all.getAsJsonArray(all.has(lang) ? lang : "en").deepCopy();
    }

    private JsonObject claim(Req r, int id, String identificationCode) {
        for (JsonObject c : claims) {
            if (c.get("id").getAsInt() == id && r.country.equals(str(c, "country"))
                    && (identificationCode == null || identificationCode.equals(str(c, "identification_code")))) {
                return c;
            }
        }
        throw fail(r, 404, "Claim " + id + " not found");
    }

    /** One file of a claim: without an id part it opens a claim, with one it joins that claim. */
    private Res upload(Req r) {
        Map<String, String> fields = new LinkedHashMap<>();
        Part file = null;
        for (Part part : multipart(r)) {
            if (part.fileName != null) file = part;
            else fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
        }
        String code = fields.get("identification_code");
        if (isBlank(code) || isBlank(fields.get("DzoClaimsGroups_id")) || file == null) {
            throw fail(r, 422, "identification_code, DzoClaimsGroups_id and a file are required");
        }
        JsonObject customer = customerByCode(r.country, code);
        if (customer == null) throw fail(r, 422, "Unknown identification_code " + code);
        JsonObject claim = isBlank(fields.get("id")) ? openDzoClaim(r, fields) : claim(r, parseInt(fields.get("id"), -1), code);
        if (claim == null) {
            String contract = fields.get("contractNumber");
            if (!isBlank(contract) && findContract(customer, contract) == null) throw fail(r, 422, "Unknown contract " + contract);
            claim = obj("id", nextId++, "country", r.country, "host", r.host, "Client_id", customer.get("partnerNumber"));
            for (String key : new String[]{"identification_code", "device_uuid", "DzoClaimsGroups_id", "DzoClaimsGroupsCategories_id",
                    "DzoClaimsType_id", "option", "iban", "person_full_name", "contractNumber", "involvedPerson",
                    "personInvolved_Name", "personInvolved_Surname", "personInvolved_Nr"}) {
                claim.addProperty(key, fields.get(key));
            }
            String stamp = now();
            claim.add("status", tree(1));
            claim.addProperty("created_at", stamp);
            claim.addProperty("status_updated", stamp);
            claim.addProperty("notified", 0);
            claim.add("uploads", new JsonArray());
            claim.add("documents", new JsonArray());
            claims.add(claim);
        }
        int docId = nextId++;
        claimFiles.put(docId, file.data);
        String docType = fields.getOrDefault("DzoClaimsType_id", "1");
        JsonObject codes = seed.getAsJsonObject("documentTypeCodes");
        JsonObject doc = obj("id", docId, "DzoClaimsType_id", codes.has(docType) ? codes.get(docType).getAsInt() : parseInt(docType, 1),
                "ClientsDzoClaims_id", str(claim.get("id")), "src", r.base + "/" + r.host + "/api/dzo/document/" + docId,
                "file_name", file.fileName, "content_type", file.type == null ? "application/octet-stream" : file.type,
                "size", file.data.length, "created_at", now(), "updated_at", now());
        claim.getAsJsonArray("documents").add(doc);
        claim.getAsJsonArray("uploads").add(obj("parts", tree(fields), "document", docId));
        return json(200, obj("iban", str(claim, "iban"), "id", claim.get("id"),
                "name", claimName(claim, str(seed.getAsJsonObject("languages"), r.country)),
                "option", parseInt(str(claim, "option"), 0), "person_full_name", str(claim, "person_full_name"),
                "src", doc.get("src"), "status", claim.get("status")));
    }

    /**
     * The app sends a DZO claim one file a request without an id: a file the same device sends for the
     * same person, payment option and account within a minute of the claim's opening joins that claim.
     */
    private JsonObject openDzoClaim(Req r, Map<String, String> fields) {
        if (!"1".equals(fields.get("DzoClaimsGroups_id"))) return null;
        String since = LocalDateTime.now().minusMinutes(1).format(STAMP);
        for (int i = claims.size() - 1; i >= 0; i--) {
            JsonObject c = claims.get(i);
            if (str(c, "created_at").compareTo(since) < 0) break;
            boolean same = r.country.equals(str(c, "country"));
            for (String key : new String[]{"identification_code", "device_uuid", "DzoClaimsGroups_id", "option", "iban", "person_full_name"}) {
                same &= java.util.Objects.equals(fields.get(key), str(c, key));
            }
            if (same) return c;
        }
        return null;
    }

    private String claimName(JsonObject claim, String lang) {
        JsonObject names = seed.getAsJsonObject("claimGroups").getAsJsonObject(str(claim, "DzoClaimsGroups_id"));
        String date = str(claim, "created_at");
        return (names == null ? "Claim" : str(names, names.has(lang) ? lang : "en"))
                + " " + date.substring(8, 10) + "." + date.substring(5, 7) + "." + date.substring(0, 4);
    }

    /** A stored claim as a history item (withTitles, also the details' base) or as a NotifyResponse. */
    private JsonObject claimJson(JsonObject claim, String lang, boolean withTitles) {
        JsonArray documents = claim.getAsJsonArray("documents");
        String owner = str(claim, "country") + ":" + str(claim, "identification_code");
        JsonObject info = claimInfos.get(owner + ":" + ("1".equals(str(claim, "DzoClaimsGroups_id")) ? "dzo" : "dod"));
        JsonObject profile = profiles.get(owner);
        int option = parseInt(str(claim, "option"), 0);
        JsonObject c = obj("anonymized", "0", "ClientDzo_id", info == null ? "" : str(info.get("id")),
                "Client_id", str(claim.get("Client_id")), "ClientProfiles_id", profile == null ? "" : str(profile.get("id")),
                "deleted", "0", "DzoClaimsGroupsCategories_id", claim.get("DzoClaimsGroupsCategories_id"),
                "DzoClaimsGroups_id", claim.get("DzoClaimsGroups_id"), "DzoClaimsType_id", claim.get("DzoClaimsType_id"),
                "iban", claim.get("iban"), "id", claim.get("id"), "name", claimName(claim, lang), "option", option,
                "person_full_name", claim.get("person_full_name"), "src", documents.get(0).getAsJsonObject().get("src"),
                "src_second", documents.size() > 1 ? documents.get(1).getAsJsonObject().get("src") : null,
                "status", claim.get("status"), "status_updated", claim.get("status_updated"));
        if (!withTitles) return c;
        String title = "";
        for (JsonElement o : options(lang)) if (o.getAsJsonObject().get("id").getAsInt() == option) title = str(o.getAsJsonObject(), "name");
        JsonObject statuses = seed.getAsJsonObject("claimStatuses").getAsJsonObject(str(claim.get("status")));
        c.addProperty("option_title", title);
        c.addProperty("status_title", statuses == null ? "" : str(statuses, statuses.has(lang) ? lang : "en"));
        JsonArray docs = new JsonArray();
        for (JsonElement d : documents) {
            JsonObject doc = new JsonObject();
            for (String key : new String[]{"id", "DzoClaimsType_id", "ClientsDzoClaims_id", "src", "created_at", "updated_at"}) {
                doc.add(key, d.getAsJsonObject().get(key));
            }
            docs.add(doc);
        }
        c.add("documents", docs);
        return c;
    }

    /** Stores a DZO/DOD holder record; an empty IBAN keeps the one known (the insurer's own, at first). */
    private JsonObject claimInfo(Req r, String section, JsonObject request, String code) {
        String owner = isBlank(code) ? str(request, "identification_code") : code;
        JsonObject customer = customerByCode(r.country, owner);
        if (customer == null) throw fail(r, 422, "Unknown identification_code " + owner);
        JsonObject info = claimInfos.computeIfAbsent(r.country + ":" + owner + ":" + section,
                k -> obj("id", nextId++, "Client_id", str(customer.get("partnerNumber")), "created_at", now(), "deleted", 0,
                        "iban", str(customer, "iban"), "user_id_created_by", "app"));
        for (String field : new String[]{"card_no", "first_name", "iban", "last_name", "mbo", "oib", "policy_no", "program_title", "validity_start_date"}) {
            String value = str(request, field);
            if (!isBlank(value)) info.addProperty(field, value);
            else if (!info.has(field)) info.add(field, JsonNull.INSTANCE);
        }
        info.addProperty("updated_at", now());
        info.addProperty("user_id_updated_by", "app");
        return info.deepCopy();
    }

    // endregion

    // region Tracking (centraladmin.retail.example)

    private Res tracking(Req r) {
        if (!r.is("POST", "/device/tracking")) throw fail(r, 404, "Not found: " + r.path);
        JsonObject event = bodyJson(r).deepCopy();
        event.addProperty("received_at", now());
        trackingEvents.add(event);
        return empty();
    }

    // endregion

    // region Small helpers: JSON, PDF, PNG

    /** A JSON object from key, value pairs; values may be JSON, strings, numbers, booleans or null. */
    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], tree(keyValues[i + 1]));
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) a.add(item);
        return a;
    }

    private static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    private static String str(JsonObject o, String key) {
        return o == null ? null : str(o.get(key));
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonElement number(String s) {
        int n = parseInt(s, Integer.MIN_VALUE);
        return n == Integer.MIN_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(n);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(o.deepCopy()));
        return Collections.unmodifiableList(out);
    }

    /** A one-page PDF showing the given lines (accents dropped: the built-in font is ASCII here). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td 22 TL\n");
        for (String line : lines) {
            String ascii = Normalizer.normalize(String.valueOf(line), Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7E]", "");
            text.append('(').append(ascii.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        return onePagePdf("/MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >>",
                stream("", text.toString().getBytes(StandardCharsets.ISO_8859_1)),
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>".getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A one-page PDF holding the photo (JPEG, PNG, ...) at its own size in points; null if it isn't an image. */
    static byte[] imagePdf(byte[] photo) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(photo));
        } catch (IOException e) {
            return null;
        }
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        ByteArrayOutputStream rgb = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = image.getRGB(x, y);
                rgb.write(pixel >> 16 & 0xFF);
                rgb.write(pixel >> 8 & 0xFF);
                rgb.write(pixel & 0xFF);
            }
        }
        return onePagePdf("/MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im1 5 0 R >> >>",
                stream("", ("q " + w + " 0 0 " + h + " 0 0 cm /Im1 Do Q").getBytes(StandardCharsets.ISO_8859_1)),
                stream("/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", deflate(rgb.toByteArray())));
    }

    private static byte[] stream(String dictionary, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("<< " + dictionary + "/Length " + data.length + " >>\nstream\n").getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes("\nendstream".getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** Catalog, page tree and one page with the given box and resources, its contents (object 4) and one resource (5). */
    private static byte[] onePagePdf(String pageEntries, byte[] contents, byte[] resource) {
        byte[][] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>".getBytes(StandardCharsets.ISO_8859_1),
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>".getBytes(StandardCharsets.ISO_8859_1),
                ("<< /Type /Page /Parent 2 0 R " + pageEntries + " /Contents 4 0 R >>").getBytes(StandardCharsets.ISO_8859_1),
                contents, resource};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            out.writeBytes((i + 1 + " 0 obj\n").getBytes(StandardCharsets.ISO_8859_1));
            out.writeBytes(objects[i]);
            out.writeBytes("\nendobj\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder();
        tail.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** A small one-colour PNG; the colour follows the name, so images differ. */
    static byte[] png(String name) {
        int size = 48, rgb = name.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter type of the row
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", deflate(raw.toByteArray()));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** The zlib stream of the bytes (PNG's IDAT data, PDF's FlateDecode). */
    private static byte[] deflate(byte[] raw) {
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        for (int s = 24; s >= 0; s -= 8) out.write(data.length >> s & 0xFF);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        for (int s = 24; s >= 0; s -= 8) out.write((int) (crc.getValue() >> s) & 0xFF);
    }

    // endregion
}
