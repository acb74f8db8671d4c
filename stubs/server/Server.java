// Stand-in for the app's backend: an in-memory HTTP server on 127.0.0.1 that answers every path of
// app.api.ApiClient (each path is the method's name), seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class Server {

    /** One API method: reads the request, changes the state, returns the reply body (null: 204). */
    interface Handler {
        Object handle(Req r);
    }

    /** A request: its path, all its arguments (query, form fields, JSON body fields) and headers. */
    record Req(String path, JsonObject args, String token) {
        String str(String k) {
            JsonElement e = args.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        boolean bool(String k) {
            return "true".equals(str(k));
        }

        int num(String k, int def) {
            String s = str(k);
            return s == null ? def : Integer.parseInt(s);
        }
    }

    /** An error reply in the app's ErrorResponse shape. */
    static final class Fail extends RuntimeException {
        final int status;
        final String name;

        Fail(int status, String name, String message) {
            super(message);
            this.status = status;
            this.name = name;
        }
    }

    /** A non-JSON reply: a page, a file or a redirect. */
    record Raw(int status, String type, String body, String location) {
    }

    static final Gson GSON = new GsonBuilder().create();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static final Set<String> ANSWERED = Set.of("answered", "completed", "started");

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Everything the server keeps: the seed, grown by what the app sends. */
    private final JsonObject db;
    /** Token → account e-mail. */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Every request as {path, args}, oldest first. */
    private final List<JsonObject> received = new ArrayList<>();

    private Server(int port, JsonObject seed) throws IOException {
        db = seed;
        for (JsonElement a : db.getAsJsonArray("accounts")) {
            a.getAsJsonObject().getAsJsonArray("calls").forEach(c -> normalizeCall(c.getAsJsonObject()));
        }
        normalizeCall(db.getAsJsonObject("publicCall"));
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on this port (0: a free one) with the seed at stubs/server/seed.json or on the class path. */
    public static Server start(int port) throws IOException {
        return start(port, loadSeed(null));
    }

    public static Server start(int port, JsonObject seed) throws IOException {
        return new Server(port, seed);
    }

    /** args: [port (default 8080)] [seed file] */
    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, loadSeed(args.length > 1 ? args[1] : null));
        System.out.println("Server listening on " + s.baseUrl());
    }

    public static JsonObject loadSeed(String file) throws IOException {
        Path path = Path.of(file != null ? file : System.getProperty("server.seed", "stubs/server/seed.json"));
        if (Files.exists(path)) {
            return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        }
        try (InputStream in = Server.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("seed.json not found: " + path.toAbsolutePath());
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state; lock on this server while reading it. */
    public JsonObject data() {
        return db;
    }

    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    public synchronized JsonObject account(String email) {
        return findAccount(email);
    }

    /** Adds count answered outbound calls, one a day, older than the seed's: call-old-1 (to 01030000001) is the newest. */
    public synchronized void addOldCalls(String email, int count) {
        JsonArray calls = findAccount(email).getAsJsonArray("calls");
        for (int i = 1; i <= count; i++) {
            JsonObject c = new JsonObject();
            String number = String.format("0103%07d", i);
            c.addProperty("id", "call-old-" + i);
            c.addProperty("name", "Caller " + i);
            c.addProperty("from", "07012345678");
            c.addProperty("to", number);
            c.addProperty("direction", "outbound");
            c.addProperty("duration", 30.0);
            c.addProperty("status", "completed");
            c.addProperty("createdAt", DATE.format(ZonedDateTime.of(2024, 4, 30, 12, 0, 0, 0, ZoneOffset.UTC).minusDays(i)));
            c.addProperty("combinedDirectionStatus", "OUTBOUND_ANSWERED");
            c.addProperty("icon", "OUTBOUND_ANSWERED");
            c.addProperty("audioUrl", "");
            c.addProperty("transcriptionsMyNumber", "07012345678");
            c.addProperty("transcriptionsPartnerNumber", number);
            normalizeCall(c);
            calls.add(c);
        }
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        String body;
        String location = null;
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            JsonObject args = new JsonObject();
            parseForm(ex.getRequestURI().getRawQuery(), args);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.contains("form-urlencoded")) {
                parseForm(text, args);
            } else if (!text.isBlank()) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> args.add(e.getKey(), e.getValue()));
                else args.add("body", json);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            Handler h = routes.get(path);
            if (h == null && path.contains("/")) h = routes.get(path.substring(0, path.indexOf('/') + 1));
            if (h == null) throw new Fail(404, "no-such-path", "No API path " + path);
            Object out;
            synchronized (this) {
                JsonObject entry = new JsonObject();
                entry.addProperty("path", path);
                entry.add("args", args);
                received.add(entry);
                out = h.handle(new Req(path, args, token));
            }
            if (out == null) {
                status = 204;
                body = "";
            } else if (out instanceof Raw raw) {
                status = raw.status();
                type = raw.type();
                body = raw.body();
                location = raw.location();
            } else {
                status = 200;
                body = GSON.toJson(out);
            }
        } catch (Fail f) {
            status = f.status;
            body = error(f.status, f.name, f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(500, "server-error", String.valueOf(e));
        }
        // audio bodies carry their bytes one per char
        byte[] bytes = body.getBytes(type.startsWith("audio/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (status != 204) os.write(bytes);
        }
    }

    private static String error(int status, String name, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", name);
        e.addProperty("statusCode", status);
        e.addProperty("name", name);
        e.addProperty("message", message);
        return GSON.toJson(e);
    }

    private static void parseForm(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.addProperty(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- The handler table, keyed by the ApiClient paths

    private void routes() {
        // Account
        routes.put("refresh", r -> {
            String email = refreshTokens.get(r.str("refreshToken"));
            if (email == null || findAccount(email) == null) {
                throw new Fail(401, "cognito-refresh-token-error", "The refresh token is not valid");
            }
            return signIn(email, null, false);
        });
        routes.put("login", r -> {
            if (r.args().has("idToken")) {
                String idToken = r.str("idToken");
                JsonObject sns = db.getAsJsonObject("snsIdentities");
                boolean isNew = !sns.has(idToken);
                if (isNew) {
                    sns.addProperty(idToken, idToken);
                    newAccount(idToken, null, r.bool("marketingInformation"));
                }
                JsonObject acc = findAccount(sns.get(idToken).getAsString());
                // the call after the terms sheet carries the consents
                if (r.bool("termsOfUse")) {
                    acc.add("agreements", r.args().deepCopy());
                    acc.getAsJsonObject("agreements").remove("idToken");
                    acc.getAsJsonObject("configs").addProperty("MARKETING_INFORMATION", r.bool("marketingInformation"));
                }
                return signIn(sns.get(idToken).getAsString(), acc, isNew);
            }
            JsonObject acc = findAccount(r.str("email"));
            if (acc == null) throw new Fail(404, "user-not-found", "No account with this e-mail");
            if (!acc.get("password").getAsString().equals(r.str("password"))) {
                throw new Fail(400, "invalid-password", "The password is wrong");
            }
            boolean isNew = !acc.get("loggedIn").getAsBoolean();
            acc.addProperty("loggedIn", true);
            return signIn(acc.get("email").getAsString(), acc, isNew);
        });
        routes.put("signUp", r -> {
            if (findAccount(r.str("email")) != null) throw new Fail(409, "email-exists", "This e-mail is already registered");
            JsonObject acc = newAccount(r.str("email"), r.str("password"), r.bool("marketingInformation"));
            acc.add("agreements", r.args().deepCopy());
            acc.getAsJsonObject("agreements").remove("password");
            mail("verify", r.str("email"));
            return null;
        });
        routes.put("verifyEmail", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("email", r.str("email"));
            o.addProperty("exists", findAccount(r.str("email")) != null);
            return o;
        });
        routes.put("resendAuthEmail", r -> mail("verify", r.str("email")));
        routes.put("findPassword", r -> {
            if (findAccount(r.str("email")) == null) throw new Fail(404, "user-not-found", "No account with this e-mail");
            return mail("password", r.str("email"));
        });
        routes.put("registerDevice", r -> add(me(r), "devices", r.args().deepCopy()));
        routes.put("fetchNotices", r -> {
            me(r);
            accessTokens.remove(r.token());
            return null;
        });
        routes.put("fetchProfile", r -> db.get("version"));
        routes.put("fetchSubscription", r -> userRaw(me(r)));
        routes.put("fetchUser", r -> userRaw(me(r)));
        routes.put("fetchPoints", r -> db.get("notices"));
        routes.put("fetchVersion", r -> db.get("eventPopup"));
        routes.put("fetchRewards", r -> me(r).get("referral"));
        routes.put("fetchReferralCode", r -> me(r).get("referral"));
        routes.put("fetchBalance", r -> user(me(r)).get("charge"));
        routes.put("getAlarms", r -> {
            me(r);
            return db.get("alarms");
        });
        routes.put("getBanners", r -> db.get("banners"));
        routes.put("withdraw", r -> {
            JsonObject acc = me(r);
            db.getAsJsonArray("accounts").remove(acc);
            accessTokens.values().removeIf(acc.get("email").getAsString()::equals);
            refreshTokens.values().removeIf(acc.get("email").getAsString()::equals);
            return log("withdrawals", acc.get("email").getAsString(), r);
        });
        routes.put("unsubscribe", r -> {
            JsonObject acc = me(r);
            acc.add("nextSubscription", JsonNull.INSTANCE);
            return log("unsubscriptions", acc.get("email").getAsString(), r);
        });
        // The address of the section's page in the seed's accountPages ("" for a section with none)
        routes.put("sendRedirection", r -> {
            log("redirections", me(r).get("email").getAsString(), r);
            JsonElement page = db.getAsJsonObject("accountPages").get(r.str("section"));
            return page == null ? "" : baseUrl() + page.getAsString() + "?accessToken=" + r.token();
        });
        // The account page: a form for the user's name
        routes.put("v3/my/account", r -> {
            JsonObject acc = pageUser(r);
            if (r.str("name") != null) {
                user(acc).addProperty("name", r.str("name"));
                return new Raw(200, "text/html", "<html><body>Saved</body></html>", null);
            }
            return new Raw(200, "text/html", "<html><body><form method=\"get\">"
                    + "<input type=\"hidden\" name=\"accessToken\" value=\"" + r.str("accessToken") + "\">"
                    + "<input name=\"name\"><button>Save</button></form></body></html>", null);
        });
        routes.put("uploadContacts", r -> {
            me(r).add("contacts", r.args().get("contacts"));
            return null;
        });
        routes.put("getUserConfigs", r -> me(r).get("configs"));
        routes.put("updateUserConfigs", r -> {
            JsonObject configs = me(r).getAsJsonObject("configs");
            r.args().entrySet().forEach(e -> configs.add(e.getKey(), e.getValue()));
            return configs;
        });
        routes.put("getSurvey", r -> db.get("survey"));
        routes.put("getSurveyAnswers", r -> me(r).get("surveyAnswers"));
        routes.put("submitSurvey", r -> {
            JsonObject answers = new JsonObject();
            answers.add("answers", r.args().get("answers"));
            me(r).add("surveyAnswers", answers);
            return answers;
        });

        // Phone number and identity: the SMS code is the seed's smsCode
        // The US number the user picked from the lookup becomes the account's number in the app
        routes.put("requestVerification", r -> {
            JsonObject acc = me(r);
            if (numberTaken(r.str("number"))) throw new Fail(409, "number-taken", "This number is no longer available");
            user(acc).addProperty("switchNumber", r.str("number"));
            return null;
        });
        routes.put("sendPhoneNumber", r -> sendCode(me(r), r.str("phoneNumber")));
        routes.put("verifyCode", r -> verifyNumber(me(r), r.str("code")));
        routes.put("redeemCode", r -> verifyNumber(me(r), r.str("code")));
        routes.put("applyReferralCode", r -> {
            JsonObject acc = me(r);
            for (JsonElement e : db.getAsJsonArray("accounts")) {
                JsonObject owner = e.getAsJsonObject();
                JsonElement ref = owner.get("referral");
                if (owner != acc && ref != null && ref.isJsonObject()
                        && r.str("code").equals(ref.getAsJsonObject().get("code").getAsString())) {
                    JsonObject referral = ref.getAsJsonObject();
                    referral.addProperty("usedCount", referral.get("usedCount").getAsInt() + 1);
                    return log("referralCodes", acc.get("email").getAsString(), r);
                }
            }
            throw new Fail(404, "code-not-found", "No account with this invite code");
        });
        routes.put("verifyBirth", r -> {
            JsonObject acc = me(r);
            verifyNumber(acc, r.str("verificationCode"));
            user(acc).addProperty("birthday", r.str("birth"));
            return null;
        });
        routes.put("sendAuth", r -> {
            JsonObject acc = me(r);
            JsonObject checks = db.has("certifications") ? db.getAsJsonObject("certifications") : new JsonObject();
            JsonElement check = checks.get(String.valueOf(r.str("impUid")));
            if (check == null || !acc.get("email").equals(check.getAsJsonObject().get("email"))) {
                throw new Fail(400, "invalid-imp-uid", "The identity check was not found");
            }
            acc.addProperty("identity", r.str("impUid"));
            user(acc).add("number", check.getAsJsonObject().get("phone"));
            user(acc).add("carrier", check.getAsJsonObject().get("carrier"));
            user(acc).addProperty("status", "mobile_verified");
            return null;
        });

        // Billing
        routes.put("verifyInAppPurchase", r -> purchase(me(r), r, false));
        routes.put("verifySubscription", r -> purchase(me(r), r, true));
        routes.put("purchaseProduct", r -> {
            JsonObject acc = me(r);
            needCard(acc);
            long seconds = r.num("outboundMin", 0) * 60L * r.num("quantity", 1);
            JsonObject charge = user(acc).getAsJsonObject("charge");
            charge.addProperty("outbound", charge.get("outbound").getAsLong() + seconds);
            charge.addProperty("remainedOutbound", charge.get("remainedOutbound").getAsLong() + seconds);
            return add(acc, "purchases", r.args().deepCopy());
        });
        routes.put("getCoupons", r -> {
            me(r);
            return db.get("coupons");
        });
        routes.put("getCreditCard", r -> orNull(me(r).get("card")));
        routes.put("deleteCreditCard", r -> {
            me(r).add("card", JsonNull.INSTANCE);
            return null;
        });
        routes.put("getSubscribedPlan", r -> orNull(me(r).get("subscription")));
        routes.put("getNextSubscription", r -> orNull(me(r).get("nextSubscription")));
        routes.put("changePlan", r -> changePlan(me(r), r.str("planId"), r.str("cycle"), r.str("couponCode")));
        routes.put("getProducts", r -> db.get("products"));
        routes.put("getPlans", r -> db.get("plans"));
        routes.put("getPromotion", r -> orNull(db.get("promotion")));
        // The card form page; it ends by loading a URL with imp_success=true
        routes.put("v3/my/credit-card/register", r -> {
            if (r.args().has("imp_success")) return new Raw(200, "text/html", "<html><body>Done</body></html>", null);
            JsonObject acc = pageUser(r);
            if (r.str("number") == null) {
                return new Raw(200, "text/html", "<html><body><form method=\"get\">"
                        + "<input type=\"hidden\" name=\"accessToken\" value=\"" + r.str("accessToken") + "\">"
                        + "<input name=\"brand\" value=\"VISA\"><input name=\"number\"><button>OK</button>"
                        + "</form></body></html>", null);
            }
            String number = r.str("number");
            JsonObject card = new JsonObject();
            card.addProperty("brand", r.args().has("brand") ? r.str("brand") : "VISA");
            card.addProperty("number", number.substring(Math.max(0, number.length() - 4)));
            card.addProperty("valid", true);
            card.addProperty("failureReason", "");
            acc.add("card", card);
            return new Raw(302, "text/html", "", baseUrl() + "v3/my/credit-card/register?imp_success=true");
        });

        // The identity check page (IamPort): a form for the phone number and carrier; its script
        // sends them (the check is kept under a new imp_uid) and then loads the answer's redirect,
        // a URL with success=true&imp_uid=...
        routes.put("v3/my/certification", r -> {
            if (r.args().has("success")) return new Raw(200, "text/html", "<html><body>Done</body></html>", null);
            JsonObject acc = pageUser(r);
            if (r.str("phone") == null) {
                return new Raw(200, "text/html", "<html><body><form id=\"check\">"
                        + "<input name=\"carrier\" value=\"SKT\"><input name=\"phone\"><button>OK</button></form>"
                        + "<script>document.getElementById('check').onsubmit = function (e) {"
                        + " e.preventDefault(); var f = new URLSearchParams(new FormData(this));"
                        + " fetch(location.href + '&' + f).then(function (a) { return a.json(); })"
                        + ".then(function (a) { location.href = a.redirect; }); };</script>"
                        + "</body></html>", null);
            }
            String impUid = "imp_" + token().substring(0, 12);
            JsonObject check = new JsonObject();
            check.add("email", acc.get("email"));
            check.addProperty("phone", r.str("phone"));
            check.addProperty("carrier", r.args().has("carrier") ? r.str("carrier") : "SKT");
            if (!db.has("certifications")) db.add("certifications", new JsonObject());
            db.getAsJsonObject("certifications").add(impUid, check);
            JsonObject o = new JsonObject();
            o.addProperty("imp_uid", impUid);
            o.addProperty("redirect", baseUrl() + "v3/my/certification?success=true&imp_uid=" + impUid);
            return o;
        });
        // The US number lookup (Twilio AvailablePhoneNumbers): one free local number per area code,
        // none when an account already has it
        routes.put("2010-04-01/", r -> {
            String area = r.str("AreaCode");
            String number = "+1" + area + "5550100";
            JsonArray numbers = new JsonArray();
            if (area != null && !numberTaken(number)) {
                JsonObject n = new JsonObject();
                n.addProperty("friendly_name", "(" + area + ") 555-0100");
                n.addProperty("phone_number", number);
                n.addProperty("iso_country", "US");
                numbers.add(n);
            }
            JsonObject o = new JsonObject();
            o.add("available_phone_numbers", numbers);
            o.addProperty("uri", "/" + r.path());
            return o;
        });

        // Calls
        routes.put("getCalls", r -> {
            JsonObject acc = me(r);
            Predicate<JsonObject> p = c -> c.get("deleted").getAsBoolean() == r.bool("deleted");
            if (r.bool("absent")) p = p.and(Server::isAbsent);
            if (r.bool("favorites")) p = p.and(c -> c.get("favorites").getAsBoolean());
            String number = r.str("number");
            if (number != null) p = p.and(c -> sameNumber(partner(c), number));
            return page(acc, p, r.str("createdAt"), r.num("limit", 20));
        });
        routes.put("searchCalls", r -> {
            String q = r.str("query") == null ? "" : r.str("query").toLowerCase();
            return page(me(r), c -> c.get("deleted").getAsBoolean() == r.bool("deleted") && matches(c, q),
                    r.str("createdAt"), r.num("limit", 20));
        });
        routes.put("sendSearch", r -> {
            String[] numbers = r.str("number").split(",");
            return page(me(r), c -> !c.get("deleted").getAsBoolean() && anyNumber(partner(c), numbers), r.str("callId"), 20);
        });
        routes.put("searchCallLog", r -> {
            JsonObject acc = me(r);
            String q = r.str("text").toLowerCase();
            JsonArray contacts = new JsonArray();
            for (JsonElement c : acc.getAsJsonArray("contacts")) {
                if (c.toString().toLowerCase().contains(q)) contacts.add(c);
            }
            Predicate<JsonObject> p = c -> !c.get("deleted").getAsBoolean() && matches(c, q);
            JsonObject log = new JsonObject();
            log.add("contacts", contacts);
            log.add("calls", page(acc, p, r.str("intentId"), 20));
            log.addProperty("callTotalCount", calls(acc).stream().filter(p).count());
            return log;
        });
        routes.put("getCurrent", r -> db.get("publicCall"));
        routes.put("getCall", r -> r.str("callId").equals(db.getAsJsonObject("publicCall").get("id").getAsString())
                ? db.get("publicCall") : call(me(r), r.str("callId")));
        routes.put("syncCalls", r -> {
            // The actions the user's plan allows now: calls need minutes left (or an unlimited plan)
            JsonObject u = user(me(r));
            boolean paid = !"free".equals(u.getAsJsonObject("paidPlan").get("id").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("makeCalls", u.getAsJsonObject("plan").get("unlimited").getAsBoolean()
                    || u.getAsJsonObject("plan").get("remainedOutbound").getAsInt() + u.getAsJsonObject("charge").get("remainedOutbound").getAsInt() > 0);
            reply.addProperty("downloadTranscriptions", paid);
            reply.addProperty("downloadAudios", paid);
            return reply;
        });
        routes.put("markCallRead", r -> set(call(me(r), r.str("callId")), "read", true));
        routes.put("markCallUnread", r -> set(call(me(r), r.str("callId")), "read", false));
        routes.put("markCallsRead", r -> setAll(me(r), r, "read", true));
        routes.put("markCallsUnread", r -> setAll(me(r), r, "read", false));
        routes.put("deleteCalls", r -> setAll(me(r), r, "deleted", true));
        routes.put("restoreCall", r -> set(call(me(r), r.str("callId")), "deleted", false));
        routes.put("deleteCall", r -> {
            JsonObject acc = me(r);
            acc.getAsJsonArray("calls").remove(call(acc, r.str("callId")));
            return null;
        });
        routes.put("setFavorite", r -> set(call(me(r), r.str("callId")), "favorites", r.bool("favorites")));
        routes.put("shareCall", r -> {
            JsonObject c = call(me(r), r.str("callId"));
            c.addProperty("shared", true);
            c.addProperty("sharedUrl", baseUrl() + "share/" + c.get("id").getAsString());
            return url(c, "", c.get("sharedUrl").getAsString());
        });
        routes.put("unshareCall", r -> {
            JsonObject c = call(me(r), r.str("callId"));
            c.addProperty("shared", false);
            return set(c, "sharedUrl", "");
        });
        routes.put("setTags", r -> {
            call(me(r), r.str("callId")).add("tags", r.args().get("tags"));
            return null;
        });
        routes.put("getTranscription", r -> {
            JsonObject c = call(me(r), r.str("callId"));
            JsonObject segment = segment(c, r.str("transcriptionId"));
            JsonObject h = new JsonObject();
            h.addProperty("id", token().substring(0, 12));
            h.addProperty("sentence", segment.get("transcript").getAsString());
            h.addProperty("transcriptionId", segment.get("id").getAsString());
            h.add("segmentStart", segment.get("segmentStart"));
            c.getAsJsonArray("highlights").add(h);
            return h;
        });
        routes.put("getHighlight", r -> {
            JsonObject c = call(me(r), r.str("callId"));
            JsonArray highlights = c.getAsJsonArray("highlights");
            for (int i = highlights.size() - 1; i >= 0; i--) {
                if (highlights.get(i).getAsJsonObject().get("id").getAsString().equals(r.str("highlightId"))) highlights.remove(i);
            }
            return null;
        });
        routes.put("updateTranscription", r -> {
            JsonObject segment = segment(call(me(r), r.str("callId")), r.str("transcriptionId"));
            segment.addProperty("transcript", r.str("transcript"));
            return set(segment, "userEdited", true);
        });
        routes.put("translateCall", r -> {
            JsonObject c = call(me(r), r.str("callId"));
            c.addProperty("transcribeRemain", Math.max(0, c.get("transcribeRemain").getAsInt() - 1));
            return set(c, "language", r.str("languageCode"));
        });
        routes.put("getTranscriptionFile", r -> baseUrl() + "files/" + call(paidOnly(me(r)), r.str("callId")).get("id").getAsString() + ".txt");
        routes.put("getAudioFile", r -> {
            JsonObject c = call(paidOnly(me(r)), r.str("callId"));
            return url(c, "m4a", baseUrl() + "files/" + c.get("id").getAsString() + ".m4a");
        });
        // Downloads and share links: no token, the path names the call
        Handler file = r -> {
            String name = r.path().substring(r.path().indexOf('/') + 1);
            String id = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            for (JsonElement a : db.getAsJsonArray("accounts")) {
                for (JsonObject c : calls(a.getAsJsonObject())) {
                    if (!c.get("id").getAsString().equals(id)) continue;
                    if (name.endsWith(".m4a")) return new Raw(200, "audio/mp4", "", null);
                    if (name.endsWith(".mp3")) return new Raw(200, "audio/mpeg", silentMp3(c.get("duration").getAsDouble()), null);
                    StringBuilder text = new StringBuilder();
                    c.getAsJsonArray("transcriptions").forEach(s -> text.append(s.getAsJsonObject().get("speakerNumber").getAsString())
                            .append(": ").append(s.getAsJsonObject().get("transcript").getAsString()).append('\n'));
                    return new Raw(200, "text/plain; charset=utf-8", text.toString(), null);
                }
            }
            throw new Fail(404, "call-not-found", "No call " + id);
        };
        routes.put("files/", file);
        routes.put("share/", file);
        routes.put("getCallState", r -> {
            JsonObject reply = new JsonObject();
            JsonObject c = calls(me(r)).stream().filter(x -> r.str("callId").equals(x.get("sipCallId") == null ? null
                    : x.get("sipCallId").getAsString()) || r.str("callId").equals(x.get("id").getAsString())).findFirst().orElse(null);
            reply.addProperty("message", c == null ? "unknown" : c.get("status").getAsString());
            reply.addProperty("success", c != null);
            return reply;
        });
        routes.put("reportCallError", r -> log("errorReports", me(r).get("email").getAsString(), r));
        routes.put("redecode", r -> {
            JsonObject c = call(me(r), r.str("callId"));
            c.addProperty("language", r.str("languageCode"));
            log("redecodes", c.get("id").getAsString(), r);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 200);
            reply.addProperty("error", "");
            reply.addProperty("message", "accepted");
            reply.addProperty("path", "/redecode");
            return reply;
        });
        routes.put("updateVoipConfig", r -> {
            me(r);
            db.getAsJsonObject("voipConfigs").add(r.str("sipCallId"), r.args().deepCopy());
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "ok");
            reply.addProperty("success", true);
            return reply;
        });
    }

    // ---- Accounts and tokens

    /** Downloads need a paid plan (as syncCalls tells the app): a free plan is refused. */
    private JsonObject paidOnly(JsonObject acc) {
        if ("free".equals(user(acc).getAsJsonObject("paidPlan").get("id").getAsString())) {
            throw new Fail(403, "paid-plan-only", "Downloads need a paid plan");
        }
        return acc;
    }

    /** The account of a page the app opens with the access token in its address. */
    private JsonObject pageUser(Req r) {
        JsonObject acc = findAccount(accessTokens.get(r.str("accessToken")));
        if (acc == null) throw new Fail(401, "unauthorized", "Not signed in");
        return acc;
    }

    private JsonObject me(Req r) {
        JsonObject acc = r.token() == null ? null : findAccount(accessTokens.get(r.token()));
        if (acc == null) throw new Fail(401, "unauthorized", "Please sign in again");
        return acc;
    }

    private JsonObject findAccount(String email) {
        for (JsonElement a : db.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("email").getAsString().equals(email)) return a.getAsJsonObject();
        }
        return null;
    }

    /** Whether an account already has this number as its own or its number in the app. */
    private boolean numberTaken(String number) {
        for (JsonElement a : db.getAsJsonArray("accounts")) {
            for (String key : new String[]{"number", "switchNumber"}) {
                JsonElement n = user(a.getAsJsonObject()).get(key);
                if (n != null && !n.isJsonNull() && n.getAsString().equals(number)) return true;
            }
        }
        return false;
    }

    private static JsonObject user(JsonObject acc) {
        return acc.getAsJsonObject("user");
    }

    private JsonObject newAccount(String email, String password, boolean marketing) {
        JsonObject acc = db.getAsJsonObject("newAccount").deepCopy();
        String userId = "user-" + token().substring(0, 8);
        acc.addProperty("email", email);
        acc.addProperty("password", password == null ? "" : password);
        user(acc).addProperty("userId", userId);
        user(acc).addProperty("email", email);
        user(acc).addProperty("name", email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
        acc.getAsJsonObject("sipInfo").addProperty("user", userId);
        acc.getAsJsonObject("sipInfo").addProperty("secret", token().substring(0, 16));
        acc.getAsJsonObject("configs").addProperty("MARKETING_INFORMATION", marketing);
        acc.getAsJsonObject("referral").addProperty("code", token().substring(0, 6).toUpperCase());
        db.getAsJsonArray("accounts").add(acc);
        return acc;
    }

    private JsonObject signIn(String email, JsonObject acc, boolean isNewUser) {
        String access = token();
        accessTokens.put(access, email);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", access);
        if (acc != null) {
            String refresh = token();
            refreshTokens.put(refresh, email);
            o.addProperty("refreshToken", refresh);
        }
        o.addProperty("isNewUser", isNewUser);
        return o;
    }

    private String token() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 40; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    private static JsonObject userRaw(JsonObject acc) {
        JsonObject o = new JsonObject();
        o.add("user", acc.get("user"));
        o.add("sipInfo", acc.get("sipInfo"));
        return o;
    }

    private Object mail(String kind, String email) {
        JsonObject m = new JsonObject();
        m.addProperty("kind", kind);
        m.addProperty("email", email);
        db.getAsJsonArray("mails").add(m);
        return null;
    }

    private Object log(String list, String who, Req r) {
        JsonObject entry = r.args().deepCopy();
        entry.addProperty("by", who);
        if (!db.has(list)) db.add(list, new JsonArray());
        db.getAsJsonArray(list).add(entry);
        return null;
    }

    private static Object add(JsonObject acc, String list, JsonElement item) {
        if (!acc.has(list)) acc.add(list, new JsonArray());
        acc.getAsJsonArray(list).add(item);
        return null;
    }

    private Object sendCode(JsonObject acc, String number) {
        acc.addProperty("pendingNumber", number);
        acc.add("pendingCode", db.get("smsCode"));
        JsonObject sms = new JsonObject();
        sms.addProperty("number", number);
        sms.add("code", db.get("smsCode"));
        db.getAsJsonArray("sms").add(sms);
        return null;
    }

    private static Object verifyNumber(JsonObject acc, String code) {
        if (!acc.has("pendingCode") || !acc.get("pendingCode").getAsString().equals(code)) {
            throw new Fail(400, "invalid-code", "The code is wrong");
        }
        user(acc).add("number", acc.get("pendingNumber"));
        user(acc).addProperty("status", "mobile_verified");
        acc.remove("pendingCode");
        return null;
    }

    // ---- Billing

    private static void needCard(JsonObject acc) {
        if (!acc.has("card") || acc.get("card").isJsonNull()) throw new Fail(400, "no-credit-card", "Register a card first");
    }

    private static Object purchase(JsonObject acc, Req r, boolean subscription) {
        add(acc, "receipts", new JsonPrimitive(r.str("purchaseData")));
        JsonObject iap = user(acc).getAsJsonObject("inAppPurchase");
        iap.addProperty("inAppPurchasedBefore", true);
        if (subscription) {
            JsonObject purchase = JsonParser.parseString(r.str("purchaseData")).getAsJsonObject();
            iap.addProperty("subscribingNow", true);
            iap.add("productId", purchase.get("productId"));
        }
        return null;
    }

    private Object changePlan(JsonObject acc, String planId, String cycle, String couponCode) {
        JsonObject plan = null;
        for (JsonElement p : db.getAsJsonArray("plans")) {
            JsonObject o = p.getAsJsonObject();
            String c = o.has("cycle") && !o.get("cycle").isJsonNull() ? o.get("cycle").getAsString() : "none";
            if (o.get("planId").getAsString().equals(planId) && c.equals(cycle)) plan = o;
        }
        if (plan == null) throw new Fail(400, "invalid-plan", "No such plan");
        if ("free".equals(planId)) {
            acc.add("nextSubscription", JsonNull.INSTANCE);
            return null;
        }
        needCard(acc);
        int price = plan.get("price").getAsInt();
        for (JsonElement e : db.getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (!coupon.get("id").getAsString().equals(couponCode)) continue;
            int off = "rate".equals(coupon.get("type").getAsString())
                    ? Math.min(coupon.get("maxValue").getAsInt(), price * coupon.get("rate").getAsInt() / 100)
                    : coupon.get("value").getAsInt();
            price = Math.max(0, price - off);
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        ZonedDateTime end = "yearly".equals(cycle) ? now.plusYears(1) : now.plusMonths(1);
        JsonObject sub = new JsonObject();
        sub.addProperty("planId", planId);
        sub.addProperty("cycle", cycle);
        sub.add("name", plan.get("name"));
        sub.addProperty("startAt", DATE.format(now));
        sub.addProperty("endAt", DATE.format(end));
        sub.addProperty("couponId", couponCode);
        sub.addProperty("price", price);
        sub.addProperty("nextPaymentAt", DATE.format(end));
        acc.add("subscription", sub);
        acc.add("nextSubscription", sub.deepCopy());
        JsonObject paid = user(acc).getAsJsonObject("paidPlan");
        paid.addProperty("id", planId);
        paid.add("name", plan.get("name"));
        paid.addProperty("outbound", plan.get("outboundMin").getAsLong() * 60);
        paid.addProperty("inbound", plan.get("inboundMin").getAsLong() * 60);
        user(acc).getAsJsonObject("remaining").addProperty("startAt", DATE.format(now));
        user(acc).getAsJsonObject("remaining").addProperty("endAt", DATE.format(end));
        user(acc).getAsJsonObject("plan").addProperty("unlimited", "unlimited".equals(planId));
        return null;
    }

    // ---- Calls

    /** Fills the fields a seed call may leave out, so the app never reads a null where it wants a value. */
    private static void normalizeCall(JsonObject c) {
        String[][] defaults = {{"summary", "[]"}, {"tags", "[]"}, {"shared", "false"}, {"sharedUrl", "\"\""},
                {"transcriptions", "[]"}, {"processed", "true"}, {"storage", "true"}, {"favorites", "false"},
                {"transcribeRemain", "3"}, {"recordings", "[]"}, {"keywords", "[]"}, {"highlights", "[]"},
                {"read", "false"}, {"deleted", "false"}, {"duration", "0"}};
        for (String[] d : defaults) {
            if (!c.has(d[0])) c.add(d[0], JsonParser.parseString(d[1]));
        }
        for (JsonElement s : c.getAsJsonArray("transcriptions")) {
            JsonObject seg = s.getAsJsonObject();
            if (!seg.has("callId")) seg.add("callId", c.get("id"));
            if (!seg.has("wordAlignment")) seg.add("wordAlignment", new JsonArray());
            if (!seg.has("userEdited")) seg.addProperty("userEdited", false);
        }
    }

    private static List<JsonObject> calls(JsonObject acc) {
        List<JsonObject> list = new ArrayList<>();
        acc.getAsJsonArray("calls").forEach(c -> list.add(c.getAsJsonObject()));
        return list;
    }

    private static JsonObject call(JsonObject acc, String id) {
        return calls(acc).stream().filter(c -> c.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "call-not-found", "No call " + id));
    }

    private static JsonObject segment(JsonObject call, String id) {
        for (JsonElement s : call.getAsJsonArray("transcriptions")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(id)) return s.getAsJsonObject();
        }
        throw new Fail(404, "transcription-not-found", "No transcript segment " + id);
    }

    /** Newest first, the calls created before the cursor (a createdAt, or a call id), at most limit. */
    private static JsonArray page(JsonObject acc, Predicate<JsonObject> p, String cursor, int limit) {
        List<JsonObject> all = calls(acc);
        String before = cursor;
        for (JsonObject c : all) {
            if (c.get("id").getAsString().equals(cursor)) before = c.get("createdAt").getAsString();
        }
        String b = before;
        JsonArray out = new JsonArray();
        all.stream().filter(p).filter(c -> b == null || b.isEmpty() || c.get("createdAt").getAsString().compareTo(b) < 0)
                .sorted(Comparator.comparing((JsonObject c) -> c.get("createdAt").getAsString()).reversed())
                .limit(limit).forEach(out::add);
        return out;
    }

    private static boolean isAbsent(JsonObject c) {
        return "inbound".equals(c.get("direction").getAsString()) && !ANSWERED.contains(c.get("status").getAsString());
    }

    private static String partner(JsonObject c) {
        return c.get("inbound".equals(c.get("direction").getAsString()) ? "from" : "to").getAsString();
    }

    /** Numbers match on their digits, with or without a country prefix or leading 0. */
    private static boolean sameNumber(String a, String b) {
        String x = a.replaceAll("\\D", "").replaceFirst("^(82|81|1)?0?", "");
        String y = b.replaceAll("\\D", "").replaceFirst("^(82|81|1)?0?", "");
        return !x.isEmpty() && (x.endsWith(y) || y.endsWith(x)) && Math.min(x.length(), y.length()) >= 7;
    }

    private static boolean anyNumber(String number, String[] numbers) {
        for (String n : numbers) {
            if (sameNumber(number, n)) return true;
        }
        return false;
    }

    private static boolean matches(JsonObject c, String q) {
        if (q.isEmpty()) return true;
        for (String k : new String[]{"name", "from", "to", "tags", "summary", "keywords", "transcriptions"}) {
            if (c.has(k) && c.get(k).toString().toLowerCase().contains(q)) return true;
        }
        return false;
    }

    private static Object set(JsonObject o, String key, Object value) {
        o.add(key, GSON.toJsonTree(value));
        return null;
    }

    private static Object setAll(JsonObject acc, Req r, String key, boolean value) {
        for (JsonElement id : r.args().getAsJsonArray("callIds")) set(call(acc, id.getAsString()), key, value);
        return null;
    }

    private static JsonObject url(JsonObject c, String extension, String url) {
        JsonObject o = new JsonObject();
        o.add("callId", c.get("id"));
        o.addProperty("extension", extension);
        o.addProperty("url", url);
        return o;
    }

    /** An MP3 of silence this many seconds long: MPEG-1 layer III frames, 128 kbit/s, 44.1 kHz, mono, one byte per char. */
    private static String silentMp3(double seconds) {
        StringBuilder out = new StringBuilder();
        int frames = (int) Math.ceil(seconds * 44100 / 1152);
        for (int i = 0; i < frames; i++) {
            out.append((char) 0xFF).append((char) 0xFB).append((char) 0x90).append((char) 0xC0);
            for (int j = 4; j < 417; j++) out.append((char) 0);
        }
        return out.toString();
    }

    private static Object orNull(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e;
    }
}
