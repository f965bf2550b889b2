/*
 * Stands in for the operator's self-care server that the app talks to at
 * https://api.backend.example/api/v1/, which can't be reached here.
 * JDK HTTP server on 127.0.0.1 only, state in memory, lost on stop.
 *
 * It answers every route this build calls, with the JSON the app's models read, and keeps what
 * each call changes: SMS codes and tokens, PINs, credit, bundles and their units, vouchers,
 * payment method, recurring top-up, over-age flag, tariff and history.
 *
 * Payments through an outside payment provider (PayPal, iDEAL, credit card, and the automatic
 * collection from a stored payment method) are billing: they stay pending. Their callbackUrl is
 * a page of this server that says so, and nothing is credited or stored until a test confirms
 * the payment with confirmPayment / confirmLatestPayment (or a "confirm ..." line on stdin when
 * started from main). Bundles bought with call credit ("Beltegoed") are charged at once.
 *
 *   java -cp target/classes:<gson jar> server.BackendServer [port]      (default 8080)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's /api/v1/ calls from in-memory maps keyed by msisdn and token, and gives tests
 * methods that set up and read the same state. Every request runs through handleApi, which holds
 * the server's lock while it first applies any fault set by fail and then dispatches in route.
 * register, verify and refresh need no session; every other call, unknown routes included, first
 * passes authenticate against the access tokens that issueTokens stored. A route's returned object
 * is written as JSON with status 200, a null result as an empty 204, and an ApiError as its own
 * status with an error object. Payments made through a provider wait in payments until
 * confirmPayment or confirmLatestPayment hands them to apply, which changes the credit, bundles,
 * stored payment method or PIN; a bundle bought with call credit goes to apply at once.
 */
public final class BackendServer {

    /** The brand this build is: its registration and refresh requests send it. */
    private static final String BRAND_ID = "11";
    private static final long ACCESS_TOKEN_SECONDS = 3600;
    private static final long CREDIT_VALID_DAYS = 183;
    private static final int CALL_CREDIT = 4;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // ---- catalogues ------------------------------------------------------------------------

    static final class Option {
        final int id; final String name;
        Option(int id, String name) { this.id = id; this.name = name; }
    }

    static final class Method {
        final int id; final String name; final boolean recurringAvailable, webAvailable;
        final List<Option> options;
        Method(int id, String name, boolean recurring, boolean web, Option... options) {
            this.id = id; this.name = name; this.recurringAvailable = recurring; this.webAvailable = web;
            this.options = Arrays.asList(options);
        }
    }

    static final class TopUp {
        final int id; final long cents;
        TopUp(int id, long cents) { this.id = id; this.cents = cents; }
    }

    static final class Period {
        final int id; final String name;
        Period(int id, String name) { this.id = id; this.name = name; }
    }

    /** A bundle on sale; minutes, sms, minSms and internet (MB) may be null. */
    static final class Offer {
        final long id; final String name, category; final long cents; final int days; final boolean recurring;
        final Integer minutes, sms, minSms, internet;
        Offer(long id, String category, String name, long cents, int days, boolean recurring,
              Integer minutes, Integer sms, Integer minSms, Integer internet) {
            this.id = id; this.category = category; this.name = name; this.cents = cents; this.days = days;
            this.recurring = recurring; this.minutes = minutes; this.sms = sms; this.minSms = minSms;
            this.internet = internet;
        }
    }

    static final class Tariff {
        final int id; final String name, description, remark, remarkAddOn;
        final double costPerMinute, startingRate, costPerSms, costPerMb;
        Tariff(int id, String name, String description, String remark, String remarkAddOn,
               double costPerMinute, double startingRate, double costPerSms, double costPerMb) {
            this.id = id; this.name = name; this.description = description; this.remark = remark;
            this.remarkAddOn = remarkAddOn; this.costPerMinute = costPerMinute; this.startingRate = startingRate;
            this.costPerSms = costPerSms; this.costPerMb = costPerMb;
        }
    }

    private static final List<Method> METHODS = Arrays.asList(
            new Method(1, "iDEAL", true, true, new Option(1, "ABN AMRO"), new Option(2, "ING"),
                    new Option(3, "Rabobank"), new Option(4, "SNS Bank")),
            new Method(2, "PayPal", false, true, new Option(5, "PayPal")),
            new Method(3, "Creditcard", true, true, new Option(6, "Visa"), new Option(7, "Mastercard")),
            new Method(CALL_CREDIT, "Beltegoed", false, false, new Option(8, "Beltegoed")));

    private static final List<TopUp> TOP_UPS = Arrays.asList(
            new TopUp(1, 1000), new TopUp(2, 1500), new TopUp(3, 2000), new TopUp(4, 2500), new TopUp(5, 5000));
    /** brand/top-up?lowAmount=true offers only these amounts and less (the recurring top-up). */
    private static final long LOW_AMOUNT_CENTS = 2000;

    private static final List<Period> PERIODS = Arrays.asList(new Period(1, "Elke week"), new Period(2, "Elke maand"));

    private static final List<Offer> OFFERS = Arrays.asList(
            new Offer(1, "Bundels", "Bundel S", 500, 30, false, null, null, 100, 1024),
            new Offer(2, "Bundels", "Bundel M", 1000, 30, false, null, null, 250, 5120),
            new Offer(3, "Bundels", "Bundel L", 1500, 30, true, null, null, 500, 10240),
            new Offer(4, "Internet", "Internet 2 GB", 750, 30, false, null, null, null, 2048),
            new Offer(5, "Internet", "Dagbundel 1 GB", 250, 1, false, null, null, null, 1024),
            new Offer(6, "Bellen en sms", "Belbundel 100", 400, 30, false, 100, null, null, null),
            new Offer(7, "Bellen en sms", "Sms-bundel 100", 200, 30, false, null, 100, null, null));

    private static final List<Tariff> TARIFFS = Arrays.asList(
            new Tariff(1, "Basis", "Bellen, sms'en en internetten zonder vaste kosten",
                    "Je betaalt alleen wat je gebruikt", "", 0.15, 0.0, 0.15, 0.05),
            new Tariff(2, "Voordeel", "Lagere tarieven voor bellen en sms",
                    "Met starttarief per gesprek", "Wijziging gaat direct in", 0.10, 0.05, 0.10, 0.05),
            new Tariff(3, "Data", "Voordelig internetten buiten je bundel",
                    "Lager tarief per MB", "Wijziging gaat direct in", 0.20, 0.0, 0.20, 0.01));

    // ---- state ------------------------------------------------------------------------------

    static final class Unit {
        final String unit, category; final double initial; double remaining;
        Unit(String unit, String category, double initial) {
            this.unit = unit; this.category = category; this.initial = initial; this.remaining = initial;
        }
    }

    static final class OwnedBundle {
        final Offer offer; final long validFrom, validUntil; Integer recurredBundleId;
        final List<Unit> units = new ArrayList<>();
        OwnedBundle(Offer offer, long validFrom) {
            this.offer = offer; this.validFrom = validFrom; this.validUntil = validFrom + offer.days * 86400L;
            if (offer.minSms != null) units.add(new Unit("min/sms", "minsms", offer.minSms));
            if (offer.minutes != null) units.add(new Unit("min", "voice", offer.minutes));
            if (offer.sms != null) units.add(new Unit("sms", "sms", offer.sms));
            if (offer.internet != null) units.add(new Unit("MB", "data", offer.internet));
        }
    }

    static final class Entry {
        final long millis; final int iconType; final String title, activityName, activityCost, detailsText, detailsQuantity;
        long topUpCents, bundleCents, payAsGoCents;
        Entry(long millis, int iconType, String title, String activityName, String activityCost,
              String detailsText, String detailsQuantity) {
            this.millis = millis; this.iconType = iconType; this.title = title; this.activityName = activityName;
            this.activityCost = activityCost; this.detailsText = detailsText; this.detailsQuantity = detailsQuantity;
        }
    }

    static final class RecurringTopUp {
        final TopUp topUp; final Period period; final long startDate;
        RecurringTopUp(TopUp topUp, Period period, long startDate) {
            this.topUp = topUp; this.period = period; this.startDate = startDate;
        }
    }

    static final class Subscriber {
        final String msisdn;
        String smsCode, pinHash;
        Boolean overAge;
        long mainCents, mainValidUntil, bonusCents, bonusValidUntil;
        int tariffId = 1;
        Method paymentMethod; Option paymentOption;
        RecurringTopUp recurringTopUp;
        final List<OwnedBundle> bundles = new ArrayList<>();
        final List<Entry> history = new ArrayList<>();
        Subscriber(String msisdn) {
            this.msisdn = msisdn;
            this.mainValidUntil = now() + CREDIT_VALID_DAYS * 86400L;
        }
    }

    enum Kind { TOP_UP, BUNDLE, PAYMENT_METHOD, NEW_PIN }

    static final class Payment {
        final String token, msisdn; final Kind kind; final Method method; final Option option; final long cents;
        TopUp topUp; Offer offer; boolean recurring; String newPinHash; boolean paid;
        Payment(String token, String msisdn, Kind kind, Method method, Option option, long cents) {
            this.token = token; this.msisdn = msisdn; this.kind = kind; this.method = method;
            this.option = option; this.cents = cents;
        }
    }

    /** What createSubscriber hands a test to put into the app's session. */
    public static final class Tokens {
        public final String accessToken, refreshToken, tokenType, expiresIn;
        Tokens(String accessToken, String refreshToken) {
            this.accessToken = accessToken; this.refreshToken = refreshToken;
            this.tokenType = "Bearer"; this.expiresIn = String.valueOf(ACCESS_TOKEN_SECONDS);
        }
    }

    private final Map<String, Subscriber> subscribers = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();      // token -> msisdn
    private final Map<String, Long> accessExpiry = new HashMap<>();        // token -> epoch millis
    private final Map<String, String> refreshTokens = new HashMap<>();     // token -> msisdn
    private final Map<String, Long> vouchers = new HashMap<>();            // code -> cents
    private final Set<String> usedVouchers = new HashSet<>();
    private final List<Payment> payments = new ArrayList<>();
    private final Set<String> weakPinHashes = new HashSet<>();
    private final Map<String, Integer> faults = new HashMap<>();          // "GET route" -> status, 0 = dropped
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;
    private boolean logRequests;
    private int nextRecurredBundleId = 1;

    // ---- static API: start, stop, address --------------------------------------------------

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        vouchers.put("123412341234", 1000L);
        vouchers.put("567856785678", 1500L);
        vouchers.put("1234123412341234", 2000L);
        vouchers.put("5678567856785678", 2500L);
        for (int length = 4; length <= 6; length++) {
            for (int first = 0; first <= 9; first++) {
                StringBuilder same = new StringBuilder(), up = new StringBuilder(), down = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    same.append(first);
                    up.append(first + i);
                    down.append(first - i);
                }
                weakPinHashes.add(sha256(same.toString()));
                if (first + length - 1 <= 9) weakPinHashes.add(sha256(up.toString()));
                if (first - length + 1 >= 0) weakPinHashes.add(sha256(down.toString()));
            }
        }
        // This is plain HTTP on the loopback address, whereas the app's usual server is HTTPS. On
        // Android 9 and later the app only connects if its network security settings allow
        // cleartext to this host. An emulator reaches the host machine's loopback under its own
        // alias, not as 127.0.0.1.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/api/v1/", this::handleApi);
        http.createContext("/pay/", this::handlePaymentPage);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL setting for this server: http://127.0.0.1:port/api/v1/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- the test's own calls ----------------------------------------------------------------

    /** The SMS code last sent to msisdn ("316..."), or null. */
    public synchronized String smsCode(String msisdn) {
        Subscriber s = subscribers.get(msisdn);
        return s == null ? null : s.smsCode;
    }

    /**
     * Creates (or replaces) a subscriber with a logged-in session: credit in euros, valid for
     * half a year, and a PIN (null for none) kept as the app hashes it.
     */
    public synchronized Tokens createSubscriber(String msisdn, String pin, double balance) {
        Subscriber s = new Subscriber(msisdn);
        s.pinHash = pin == null ? null : sha256(pin).toUpperCase(Locale.ROOT);
        s.mainCents = Math.round(balance * 100);
        subscribers.put(msisdn, s);
        return issueTokens(s);
    }

    /** Gives msisdn bonus credit in euros, valid for days, as an operator's promotion does. */
    public synchronized void giveBonus(String msisdn, double euros, int days) {
        Subscriber s = subscribers.get(msisdn);
        if (s == null) throw new IllegalArgumentException("unknown subscriber " + msisdn);
        s.bonusCents += Math.round(euros * 100);
        s.bonusValidUntil = now() + days * 86400L;
    }

    /** Makes every access token of msisdn expired, so its next call gets 401. */
    public synchronized void expireAccessToken(String msisdn) {
        for (Map.Entry<String, String> e : accessTokens.entrySet()) {
            if (e.getValue().equals(msisdn)) accessExpiry.put(e.getKey(), 0L);
        }
    }

    /**
     * Makes every call of a route ("GET subscriber/balance") fail, as a broken network or server
     * does: with this HTTP status, or 0 for a connection dropped unanswered, or minus a status for
     * that status with an empty body; null ends it.
     */
    public synchronized void fail(String call, Integer status) {
        if (status == null) faults.remove(call); else faults.put(call, status);
    }

    /** Confirms the pending payment whose callbackUrl ends in token and applies it. */
    public synchronized boolean confirmPayment(String token) {
        for (Payment p : payments) {
            if (p.token.equals(token) && !p.paid) {
                apply(p);
                return true;
            }
        }
        return false;
    }

    /** Confirms the latest pending payment of msisdn; returns its token, or null if none. */
    public synchronized String confirmLatestPayment(String msisdn) {
        for (int i = payments.size() - 1; i >= 0; i--) {
            Payment p = payments.get(i);
            if (p.msisdn.equals(msisdn) && !p.paid) {
                apply(p);
                return p.token;
            }
        }
        return null;
    }

    /**
     * Records network use: iconType 1 = sms (count), 2 = call (minutes), 3 = data (MB). It comes
     * off the bundle units first, the rest off the credit at the current tariff, and shows in the
     * history. Throws IllegalStateException when the credit can't pay the rest.
     */
    public synchronized void recordUsage(String msisdn, int iconType, double quantity) {
        // Network use only happens here when a test calls this; nothing arrives from a mobile
        // network as it does for a real subscriber. Units are spent in the order activeBundles
        // lists them, and a min/sms unit serves both calls and texts but never data. For example,
        // 30 call minutes with 20 left in a bundle charge the other 10 at costPerMinute 0.15,
        // which is 150 cents, plus the tariff's starting rate.
        Subscriber s = subscribers.get(msisdn);
        if (s == null) throw new IllegalArgumentException("unknown subscriber " + msisdn);
        Tariff tariff = tariff(s.tariffId);
        String unitName = iconType == 1 ? "sms" : iconType == 2 ? "min" : "MB";
        List<Unit> fitting = new ArrayList<>();
        String from = "Beltegoed";
        double inBundles = 0;
        for (OwnedBundle b : activeBundles(s)) {
            for (Unit u : b.units) {
                if (u.unit.equals(unitName) || (iconType != 3 && u.unit.equals("min/sms"))) {
                    fitting.add(u);
                    inBundles += u.remaining;
                    if (u.remaining > 0 && inBundles == u.remaining) from = b.offer.name;
                }
            }
        }
        double rest = Math.max(0, quantity - inBundles);
        long cost = 0;
        if (rest > 0) {
            double rate = iconType == 1 ? tariff.costPerSms : iconType == 2 ? tariff.costPerMinute : tariff.costPerMb;
            cost = Math.round(rest * rate * 100) + (iconType == 2 ? Math.round(tariff.startingRate * 100) : 0);
            if (cost > s.mainCents) throw new IllegalStateException("insufficient credit");
            s.mainCents -= cost;
            from = "Beltegoed";
        }
        double toTake = quantity - rest;
        for (Unit u : fitting) {
            double used = Math.min(toTake, u.remaining);
            u.remaining -= used;
            toTake -= used;
        }
        String title = iconType == 1 ? "Sms" : iconType == 2 ? "Bellen" : "Internet";
        String amount = (quantity == Math.rint(quantity) ? String.valueOf((long) quantity) : String.valueOf(quantity));
        Entry e = new Entry(System.currentTimeMillis(), iconType, title, from, (cost > 0 ? "-" : "") + "€ " + euros(cost),
                rest > 0 ? "Buiten bundel" : "Binnen bundel", amount + " " + unitName);
        e.payAsGoCents = cost;
        s.history.add(e);
    }

    // ---- HTTP plumbing -----------------------------------------------------------------------

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        ApiError(int status, int code, String message) {
            super(message);
            this.status = status; this.code = code;
        }
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        int status;
        String json;
        try {
            String route = exchange.getRequestURI().getPath().substring("/api/v1/".length());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = body(exchange.getRequestBody());
            Object result;
            synchronized (this) {
                Integer fault = faults.get(exchange.getRequestMethod() + " " + route);
                if (fault != null && fault == 0) {
                    exchange.close();
                    return;
                }
                if (fault != null && fault < 0) {                  // that status with an empty body
                    exchange.sendResponseHeaders(-fault, -1);
                    exchange.close();
                    return;
                }
                if (fault != null) throw new ApiError(fault, fault, "Er ging iets mis");
                result = route(exchange.getRequestMethod() + " " + route, query, body, exchange.getRequestHeaders());
            }
            status = result == null ? 204 : 200;
            json = result == null ? null : GSON.toJson(result);
        } catch (ApiError e) {
            status = e.status;
            json = GSON.toJson(map("error", map("message", e.getMessage(), "code", e.code)));
            if (status == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            json = GSON.toJson(map("error", map("message", "Er ging iets mis", "code", 500)));
        }
        if (logRequests) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        send(exchange, status, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        if (text == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static JsonObject body(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement element = new JsonParser().parse(text);
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (RuntimeException e) {
            // answered below
        }
        throw new ApiError(400, 400, "Ongeldige aanvraag");
    }

    // ---- routes ------------------------------------------------------------------------------

    private Object route(String call, Map<String, String> q, JsonObject body, Headers headers) {
        switch (call) {
            case "POST register": return register(body);
            case "POST verify": return verify(body);
            case "POST refresh": return refresh(body);
            default: break;
        }
        Subscriber s = authenticate(headers);
        switch (call) {
            case "GET pin/has-pin": return data(map("hasPin", s.pinHash != null));
            case "POST pin/create": return createPin(s, body);
            case "POST pin/verify": checkPin(s, str(body, "pin")); return null;
            case "POST pin/validate": checkStrong(str(body, "pin")); return null;
            case "POST pin/update": return updatePin(s, body);
            case "POST pin/forgotten": return forgottenPin(s, body);
            case "GET main-balance": return mainBalance(s);
            case "GET subscriber/details": return details(s);
            case "DELETE subscriber/recurring-bundle": return cancelRecurringBundle(s, q);
            case "GET brand/bundle": return brandBundles(s);
            case "GET bundle/payment-method": offer(q.get("bundleId")); return data(methods(false));
            case "POST bundle/pay": return payBundle(s, body);
            case "GET brand/top-up": return brandTopUps("true".equals(q.get("lowAmount")));
            case "GET topup/payment-method": return data(methods(true));
            case "POST topup/pay": return payTopUp(s, body);
            case "GET brand/recurred-periods": return recurredPeriods();
            case "GET subscriber/recurring-info": return recurringInfo(s);
            case "POST topup/recurring": return createRecurringTopUp(s, body);
            case "DELETE topup/recurring": s.recurringTopUp = null; return null;
            case "GET subscriber/payment-info": return paymentInfo(s);
            case "POST subscriber/payment-info":
            case "PUT subscriber/payment-info": return newPaymentMethod(s, body);
            case "DELETE subscriber/payment-info": return deletePaymentMethod(s);
            case "GET subscriber/over-age": return data(map("flag", s.overAge));
            case "POST voucher": return redeemVoucher(s, body);
            case "GET history/current-month": return historySummary(s, q);
            case "GET history": return history(s, q);
            case "GET tariff": return tariffs();
            case "GET subscriber/current-tariff": return tariffJson(tariff(s.tariffId));
            case "POST tariff/change-plan": return changeTariff(s, body);
            default: throw new ApiError(404, 404, "Onbekende aanvraag");
        }
    }

    private Object register(JsonObject body) {
        String msisdn = str(body, "msisdn");
        checkBrand(body);
        if (msisdn == null || !msisdn.matches("316\\d{8}")) throw new ApiError(422, 10, "Ongeldig mobiel nummer");
        Subscriber s = subscribers.get(msisdn);
        if (s == null) {
            s = new Subscriber(msisdn);
            subscribers.put(msisdn, s);
        }
        s.smsCode = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        // No text message is sent here: the six-digit code is only printed and kept on the
        // subscriber, where smsCode can return it, while the real registration texts it to the
        // number. verify clears it after one correct use, and each new register call replaces it.
        System.out.println("SMS to " + msisdn + ": verification code " + s.smsCode);
        return "OK";
    }

    private Object verify(JsonObject body) {
        checkBrand(body);
        Subscriber s = subscribers.get(String.valueOf(str(body, "msisdn")));
        String code = str(body, "smsCode");
        if (s == null || s.smsCode == null || code == null || !s.smsCode.equalsIgnoreCase(code)) {
            throw new ApiError(422, 11, "Onjuiste verificatiecode");
        }
        s.smsCode = null;
        return tokenJson(issueTokens(s));
    }

    private Object refresh(JsonObject body) {
        checkBrand(body);
        String msisdn = refreshTokens.remove(String.valueOf(str(body, "refresh_token")));
        if (msisdn == null || !subscribers.containsKey(msisdn)) {
            // RFC 6749 5.2: an unknown refresh token is invalid_grant, status 400
            throw new ApiError(400, 12, "Sessie verlopen, log opnieuw in");
        }
        return tokenJson(issueTokens(subscribers.get(msisdn)));
    }

    private Object createPin(Subscriber s, JsonObject body) {
        String pin = str(body, "pin");
        if (s.pinHash != null) throw new ApiError(409, 20, "Er is al een pincode ingesteld");
        checkStrong(pin);
        s.pinHash = pin.toUpperCase(Locale.ROOT);
        return null;
    }

    private Object updatePin(Subscriber s, JsonObject body) {
        checkPin(s, str(body, "old_pin"));
        String newPin = str(body, "new_pin");
        checkStrong(newPin);
        s.pinHash = newPin.toUpperCase(Locale.ROOT);
        return null;
    }

    private Object forgottenPin(Subscriber s, JsonObject body) {
        String pin = str(body, "pin");
        checkStrong(pin);
        Method method = method(str(body, "paymentMethodId"));
        if (!method.recurringAvailable) throw new ApiError(422, 30, "Deze betaalmethode kan hier niet worden gebruikt");
        Payment p = pending(s, Kind.NEW_PIN, method, option(method, str(body, "paymentMethodOptionsId")), 1);
        p.newPinHash = pin.toUpperCase(Locale.ROOT);
        return payResponse(p);
    }

    private Object mainBalance(Subscriber s) {
        List<Object> details = new ArrayList<>();
        details.add(map("type", "main", "amount", s.mainCents / 100.0, "validUntil", s.mainValidUntil));
        details.add(map("type", "bonus", "amount", s.bonusCents / 100.0,
                "validUntil", s.bonusValidUntil == 0 ? null : s.bonusValidUntil));
        return data(map("amount", (s.mainCents + s.bonusCents) / 100.0, "currency", "EUR", "name", "Beltegoed",
                "type", "PREPAID_MAIN", "details", details));
    }

    private Object details(Subscriber s) {
        List<Object> bundles = new ArrayList<>();
        for (OwnedBundle b : activeBundles(s)) {
            List<Object> units = new ArrayList<>();
            for (Unit u : b.units) {
                units.add(map("amount", u.remaining, "initialAmount", u.initial, "category", u.category,
                        "validFrom", b.validFrom, "validUntil", b.validUntil, "recurredBundleId", b.recurredBundleId,
                        "unit", u.unit, "unlimitedBundle", false));
            }
            bundles.add(map("name", b.offer.name, "units", units));
        }
        return map("bundles", bundles, "other", new ArrayList<>());
    }

    private Object cancelRecurringBundle(Subscriber s, Map<String, String> q) {
        for (OwnedBundle b : activeBundles(s)) {
            if (b.recurredBundleId != null && String.valueOf(b.recurredBundleId).equals(q.get("id"))) {
                b.recurredBundleId = null;
                return null;
            }
        }
        throw new ApiError(404, 40, "Geen automatische verlenging gevonden");
    }

    private Object brandBundles(Subscriber s) {
        List<Object> categories = new ArrayList<>();
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Offer o : OFFERS) {
            boolean activated = false, recurredActive = false;
            for (OwnedBundle b : activeBundles(s)) {
                if (b.offer == o) {
                    activated = true;
                    recurredActive |= b.recurredBundleId != null;
                }
            }
            String minSms = o.minSms == null ? null : o.minSms + " minuten/sms";
            String data = o.internet == null ? null : (o.internet >= 1024 ? o.internet / 1024 + " GB" : o.internet + " MB");
            List<String> parts = new ArrayList<>();
            if (minSms != null) parts.add(minSms);
            if (o.minutes != null) parts.add(o.minutes + " minuten");
            if (o.sms != null) parts.add(o.sms + " sms");
            if (data != null) parts.add(data);
            Map<String, Object> item = map("id", o.id, "name", o.name, "category", o.category, "price", o.cents / 100.0,
                    "currency", "EUR", "sms", o.sms, "minutes", o.minutes, "minSms", o.minSms, "internet", o.internet,
                    "usp1", String.join(" + ", parts), "usp2", String.valueOf(o.days), "usp3", minSms, "usp4", data,
                    "usp5", o.recurring ? "Automatisch verlengen mogelijk" : null,
                    "usp7", "Geldig in Nederland en de EU", "bundleUnitInfo", String.join(" + ", parts),
                    "active", true, "isRecurring", o.recurring, "isActivated", activated, "isRecurredActive", recurredActive);
            if (!byCategory.containsKey(o.category)) byCategory.put(o.category, new ArrayList<>());
            byCategory.get(o.category).add(item);
        }
        int order = 1;
        for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
            categories.add(map("category", e.getKey(), "order", order++, "items", e.getValue()));
        }
        return data(categories);
    }

    private Object payBundle(Subscriber s, JsonObject body) {
        Offer offer = offer(str(body, "id"));
        boolean recurring = body.has("isRecurring") && !body.get("isRecurring").isJsonNull() && body.get("isRecurring").getAsBoolean();
        if (str(body, "paymentMethodId") == null) {
            // AutomaticPaymentRequest: collected from the stored payment method
            Payment p = automaticCollection(s, body, Kind.BUNDLE, offer.cents);
            p.offer = offer;
            p.recurring = recurring;
            return payResponse(p);
        }
        Method method = method(str(body, "paymentMethodId"));
        Option option = option(method, str(body, "paymentMethodOptionsId"));
        if (method.id == CALL_CREDIT) {
            checkPin(s, str(body, "pin"));
            if (s.mainCents < offer.cents) throw new ApiError(422, 50, "Onvoldoende beltegoed");
            s.mainCents -= offer.cents;
            Payment p = new Payment(newToken(), s.msisdn, Kind.BUNDLE, method, option, offer.cents);
            p.offer = offer;
            p.recurring = recurring;
            payments.add(p);
            apply(p);
            return payResponse(p);
        }
        if (!method.webAvailable) throw new ApiError(422, 30, "Deze betaalmethode kan hier niet worden gebruikt");
        Payment p = pending(s, Kind.BUNDLE, method, option, offer.cents);
        p.offer = offer;
        p.recurring = recurring;
        return payResponse(p);
    }

    private Object brandTopUps(boolean lowAmount) {
        List<Object> list = new ArrayList<>();
        for (TopUp t : TOP_UPS) {
            if (!lowAmount || t.cents <= LOW_AMOUNT_CENTS) {
                list.add(map("id", t.id, "name", "€ " + euros(t.cents), "amount", t.cents / 100.0, "currency", "EUR"));
            }
        }
        return data(list);
    }

    private Object payTopUp(Subscriber s, JsonObject body) {
        TopUp topUp = topUp(str(body, "id"));
        Payment p;
        if (str(body, "paymentMethodId") == null) {
            // AutomaticPaymentRequest: collected from the stored payment method
            p = automaticCollection(s, body, Kind.TOP_UP, topUp.cents);
        } else {
            Method method = method(str(body, "paymentMethodId"));
            if (!method.webAvailable) throw new ApiError(422, 30, "Deze betaalmethode kan hier niet worden gebruikt");
            p = pending(s, Kind.TOP_UP, method, option(method, str(body, "paymentMethodOptionsId")), topUp.cents);
        }
        p.topUp = topUp;
        return payResponse(p);
    }

    private Object recurredPeriods() {
        List<Object> list = new ArrayList<>();
        for (Period p : PERIODS) list.add(map("id", p.id, "name", p.name));
        return data(list);
    }

    private Object recurringInfo(Subscriber s) {
        RecurringTopUp r = s.recurringTopUp;
        if (r == null) return null;
        return map("id", r.topUp.id, "paymentAmount", r.topUp.cents / 100, "paymentCurrency", "EUR",
                "recurredDate", r.startDate, "recurredPeriodId", r.period.id, "recurredPeriodName", r.period.name,
                "paymentMethodId", s.paymentMethod.id, "paymentMethodName", s.paymentMethod.name,
                "paymentMethodMethodId", s.paymentOption.id, "paymentMethodMethodName", s.paymentOption.name);
    }

    private Object createRecurringTopUp(Subscriber s, JsonObject body) {
        checkPin(s, str(body, "pin"));
        if (s.paymentMethod == null) throw new ApiError(422, 31, "Stel eerst een betaalmethode in");
        TopUp topUp = topUp(str(body, "topUpId"));
        Period period = null;
        for (Period p : PERIODS) {
            if (String.valueOf(p.id).equals(str(body, "recurredPeriodId"))) period = p;
        }
        if (period == null) throw new ApiError(422, 60, "Kies een periode");
        long start = noon(LocalDate.now(), ZoneId.systemDefault());
        String date = str(body, "startDate");
        if (date != null && !date.isEmpty()) {
            try {
                start = noon(LocalDate.parse(date), ZoneId.systemDefault());
            } catch (DateTimeParseException e) {
                throw new ApiError(422, 61, "Ongeldige startdatum");
            }
        }
        // The schedule is only stored here and reported by recurringInfo. Nothing collects the
        // amount on its start date or in each period after it, as the real recurring top-up does,
        // so credit only grows through confirmed payments, vouchers and the test methods.
        s.recurringTopUp = new RecurringTopUp(topUp, period, start);
        return null;
    }

    private Object paymentInfo(Subscriber s) {
        if (s.paymentMethod == null) return null;
        return map("paymentMethodId", s.paymentMethod.id, "paymentMethodMethodId", s.paymentOption.id,
                "paymentMethodName", s.paymentMethod.name, "paymentMethodMethodName", s.paymentOption.name);
    }

    private Object newPaymentMethod(Subscriber s, JsonObject body) {
        Method method = method(str(body, "paymentMethodId"));
        if (!method.recurringAvailable) throw new ApiError(422, 30, "Deze betaalmethode kan hier niet worden gebruikt");
        // a one-cent payment proves the account and gives the mandate
        return payResponse(pending(s, Kind.PAYMENT_METHOD, method, option(method, str(body, "paymentMethodOptionsId")), 1));
    }

    private Object deletePaymentMethod(Subscriber s) {
        if (s.paymentMethod == null) throw new ApiError(404, 32, "Geen betaalmethode ingesteld");
        s.paymentMethod = null;
        s.paymentOption = null;
        s.recurringTopUp = null; // it has nothing left to collect from
        return null;
    }

    private Object redeemVoucher(Subscriber s, JsonObject body) {
        String code = String.valueOf(str(body, "voucherCode")).trim();
        Long cents = vouchers.get(code);
        if (cents == null) throw new ApiError(422, 1, "Ongeldige voucher");
        if (!usedVouchers.add(code)) throw new ApiError(422, 2, "Deze voucher is al gebruikt");
        credit(s, cents, "Voucher");
        return null;
    }

    private Object historySummary(Subscriber s, Map<String, String> q) {
        ZoneId zone = zone(q.get("timeZone"));
        LocalDate firstOfMonth = LocalDate.now(zone).withDayOfMonth(1);
        long from = firstOfMonth.atStartOfDay(zone).toInstant().toEpochMilli();
        long topUps = 0, bundles = 0, payAsGo = 0;
        for (Entry e : s.history) {
            if (e.millis >= from) {
                topUps += e.topUpCents;
                bundles += e.bundleCents;
                payAsGo += e.payAsGoCents;
            }
        }
        return map("currentMonth", noon(firstOfMonth, zone), "totalTopUps", euros(topUps), "totalBundles", euros(bundles),
                "totalPayAsGo", payAsGo / 100.0, "currency", "EUR");
    }

    private Object history(Subscriber s, Map<String, String> q) {
        ZoneId zone = zone(q.get("timeZone"));
        int page = intParam(q, "page", 1);
        int size = intParam(q, "querydata", 50);
        boolean showDetails = !"0".equals(q.get("showDetails"));
        List<Entry> entries = new ArrayList<>();
        for (int i = s.history.size() - 1; i >= 0; i--) {
            Entry e = s.history.get(i);
            if (showDetails || e.iconType != 3) entries.add(e);
        }
        int from = Math.min((page - 1) * size, entries.size());
        int to = Math.min(from + size, entries.size());
        List<Object> days = new ArrayList<>();
        LocalDate day = null;
        List<Object> items = null;
        for (Entry e : entries.subList(from, to)) {
            LocalDate date = Instant.ofEpochMilli(e.millis).atZone(zone).toLocalDate();
            long dateSeconds = noon(date, zone);
            if (!date.equals(day)) {
                day = date;
                items = new ArrayList<>();
                days.add(map("date", dateSeconds, "items", items));
            }
            items.add(map("iconType", e.iconType, "title", e.title, "detailsText", e.detailsText,
                    "detailsQuantity", e.detailsQuantity, "activityTime", e.millis / 1000, "activityName", e.activityName,
                    "date", dateSeconds, "activityCost", e.activityCost));
        }
        return map("data", days, "currentPage", page, "lastPage", to >= entries.size());
    }

    private Object tariffs() {
        List<Object> list = new ArrayList<>();
        for (Tariff t : TARIFFS) list.add(tariffJson(t));
        return data(list);
    }

    private Object changeTariff(Subscriber s, JsonObject body) {
        String id = str(body, "tariffId");
        for (Tariff t : TARIFFS) {
            if (String.valueOf(t.id).equals(id)) {
                s.tariffId = t.id;
                return null;
            }
        }
        throw new ApiError(404, 70, "Onbekend tarief");
    }

    // ---- effects -----------------------------------------------------------------------------

    private void apply(Payment p) {
        Subscriber s = subscribers.get(p.msisdn);
        p.paid = true;
        System.out.println("Payment " + p.token + " confirmed (" + p.kind + ", € " + euros(p.cents) + ")");
        if (s == null) return;
        switch (p.kind) {
            case TOP_UP:
                credit(s, p.cents, p.method.name);
                break;
            case BUNDLE:
                OwnedBundle b = new OwnedBundle(p.offer, now());
                if (p.recurring && p.offer.recurring) b.recurredBundleId = nextRecurredBundleId++;
                s.bundles.add(b);
                boolean fromCredit = p.method.id == CALL_CREDIT;
                Entry e = new Entry(System.currentTimeMillis(), 4, p.offer.name, p.method.name,
                        (fromCredit ? "-" : "") + "€ " + euros(p.cents), "Bundel gekocht", "");
                e.bundleCents = p.cents;
                s.history.add(e);
                break;
            case PAYMENT_METHOD:
                s.paymentMethod = p.method;
                s.paymentOption = p.option;
                break;
            case NEW_PIN:
                s.pinHash = p.newPinHash;
                break;
        }
    }

    private void credit(Subscriber s, long cents, String how) {
        s.mainCents += cents;
        s.mainValidUntil = Math.max(s.mainValidUntil, now() + CREDIT_VALID_DAYS * 86400L);
        Entry e = new Entry(System.currentTimeMillis(), 5, "Opwaardering", how, "+€ " + euros(cents), "", "");
        e.topUpCents = cents;
        s.history.add(e);
    }

    private Payment pending(Subscriber s, Kind kind, Method method, Option option, long cents) {
        Payment p = new Payment(newToken(), s.msisdn, kind, method, option, cents);
        payments.add(p);
        System.out.println("Payment " + p.token + " pending (" + kind + ", € " + euros(cents) + " via " + method.name + ")");
        return p;
    }

    private Payment automaticCollection(Subscriber s, JsonObject body, Kind kind, long cents) {
        checkPin(s, str(body, "pin"));
        if (s.paymentMethod == null) throw new ApiError(422, 31, "Stel eerst een betaalmethode in");
        // The stored method is never really charged. The collection is recorded as pending, like a
        // provider payment, and only takes effect once confirmed, whereas the real server collects
        // from the mandate itself. The PIN and the stored method are checked first, so a wrong PIN
        // or a missing method fails before anything is recorded.
        return pending(s, kind, s.paymentMethod, s.paymentOption, cents);
    }

    private Object payResponse(Payment p) {
        return map("callbackUrl", "http://127.0.0.1:" + port() + "/pay/" + p.token);
    }

    /** The callbackUrl page: what the payment is and whether it is still pending. */
    private void handlePaymentPage(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestURI().getPath().substring("/pay/".length());
        Payment found = null;
        synchronized (this) {
            for (Payment p : payments) {
                if (p.token.equals(token)) found = p;
            }
        }
        if (found == null) {
            send(exchange, 404, "text/html; charset=utf-8", page("Betaling niet gevonden", ""));
            return;
        }
        String what = found.kind == Kind.TOP_UP ? "Opwaardering" : found.kind == Kind.BUNDLE ? found.offer.name
                : found.kind == Kind.PAYMENT_METHOD ? "Controle betaalmethode" : "Nieuwe pincode";
        String line = what + ": € " + euros(found.cents) + " via " + found.method.name + " (" + found.option.name + ")";
        send(exchange, 200, "text/html; charset=utf-8", found.paid ? page("Betaling voltooid", line)
                : page("Betaling in behandeling", line + ". De betaling is nog niet ontvangen."));
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
    }

    // ---- checks and look-ups -----------------------------------------------------------------

    private Subscriber authenticate(Headers headers) {
        String header = headers.getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        String msisdn = token == null ? null : accessTokens.get(token);
        if (msisdn == null || accessExpiry.get(token) < System.currentTimeMillis() || !subscribers.containsKey(msisdn)) {
            throw new ApiError(401, 401, "Niet ingelogd");
        }
        return subscribers.get(msisdn);
    }

    private Tokens issueTokens(Subscriber s) {
        Tokens t = new Tokens(newToken(), newToken());
        accessTokens.put(t.accessToken, s.msisdn);
        accessExpiry.put(t.accessToken, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000);
        refreshTokens.put(t.refreshToken, s.msisdn);
        return t;
    }

    private static Object tokenJson(Tokens t) {
        return map("access_token", t.accessToken, "refresh_token", t.refreshToken, "token_type", t.tokenType,
                "expires_in", t.expiresIn);
    }

    private static void checkBrand(JsonObject body) {
        if (!BRAND_ID.equals(str(body, "brandId"))) throw new ApiError(422, 13, "Onbekend merk");
    }

    /** Takes the hash the app sends (any case) or, for the automatic top-up, the PIN itself. */
    private static void checkPin(Subscriber s, String pin) {
        boolean ok = s.pinHash != null && pin != null && !pin.isEmpty()
                && (s.pinHash.equalsIgnoreCase(pin) || s.pinHash.equalsIgnoreCase(sha256(pin)));
        if (!ok) throw new ApiError(422, 21, "Onjuiste pincode");
    }

    private void checkStrong(String pinHash) {
        if (pinHash == null || !pinHash.matches("[0-9a-fA-F]{64}")) throw new ApiError(422, 22, "Ongeldige pincode");
        if (weakPinHashes.contains(pinHash.toLowerCase(Locale.ROOT))) throw new ApiError(422, 23, "Deze pincode is te makkelijk");
    }

    private static Method method(String id) {
        for (Method m : METHODS) {
            if (String.valueOf(m.id).equals(id)) return m;
        }
        throw new ApiError(422, 33, "Onbekende betaalmethode");
    }

    private static Option option(Method method, String id) {
        for (Option o : method.options) {
            if (String.valueOf(o.id).equals(id)) return o;
        }
        throw new ApiError(422, 34, "Onbekende keuze bij " + method.name);
    }

    private static List<Object> methods(boolean topUp) {
        List<Object> list = new ArrayList<>();
        for (Method m : METHODS) {
            if (topUp && m.id == CALL_CREDIT) continue; // call credit buys bundles, not credit
            List<Object> options = new ArrayList<>();
            for (Option o : m.options) options.add(map("id", o.id, "name", o.name));
            list.add(map("id", m.id, "name", m.name, "recurringAvailable", m.recurringAvailable,
                    "webAvailable", m.webAvailable, "methods", options));
        }
        return list;
    }

    private static Offer offer(String id) {
        for (Offer o : OFFERS) {
            if (String.valueOf(o.id).equals(id)) return o;
        }
        throw new ApiError(404, 41, "Onbekende bundel");
    }

    private static TopUp topUp(String id) {
        for (TopUp t : TOP_UPS) {
            if (String.valueOf(t.id).equals(id)) return t;
        }
        throw new ApiError(404, 42, "Onbekend opwaardeerbedrag");
    }

    private static Tariff tariff(int id) {
        for (Tariff t : TARIFFS) {
            if (t.id == id) return t;
        }
        return TARIFFS.get(0);
    }

    private static Object tariffJson(Tariff t) {
        return map("id", t.id, "name", t.name, "description", t.description, "remark", t.remark,
                "remarkAddOn", t.remarkAddOn, "costPerMinute", t.costPerMinute, "startingRate", t.startingRate,
                "costPerSms", t.costPerSms, "costPerMb", t.costPerMb, "selectable", true, "currency", "EUR");
    }

    /** Drops expired bundles and returns the rest. */
    private static List<OwnedBundle> activeBundles(Subscriber s) {
        long now = now();
        for (Iterator<OwnedBundle> it = s.bundles.iterator(); it.hasNext(); ) {
            // An expired bundle is simply dropped, even one with a recurredBundleId. No renewal is
            // bought or charged, unlike the real automatic renewal, so a renewed bundle never
            // appears here. This pruning runs on every read, so details, brandBundles,
            // cancelRecurringBundle and recordUsage all see the same list.
            if (it.next().validUntil < now) it.remove();
        }
        return s.bundles;
    }

    // ---- small helpers -----------------------------------------------------------------------

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Object data(Object value) {
        return map("data", value);
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        String value = q.get(key);
        try {
            int n = value == null ? fallback : Integer.parseInt(value);
            if (n >= 1) return n;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError(422, 80, "Ongeldige waarde voor " + key);
    }

    private static ZoneId zone(String id) {
        try {
            return id == null ? ZoneId.systemDefault() : ZoneId.of(id);
        } catch (DateTimeException e) {
            throw new ApiError(422, 81, "Onbekende tijdzone");
        }
    }

    /** "1234" cents -> "12,34" */
    private static String euros(long cents) {
        return String.format(Locale.ROOT, "%d,%02d", cents / 100, cents % 100);
    }

    /** A date sent as epoch seconds: its midday, so that the app's time zone finds the same day. */
    private static long noon(LocalDate date, ZoneId zone) {
        return date.atTime(12, 0).atZone(zone).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Lower-case hex SHA-256 of the UTF-8 bytes, as the app hashes a PIN. */
    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on the port in args[0] (default 8080); stdin lines "confirm <token or msisdn>" confirm payments. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.logRequests = true;
        System.out.println("BackendServer: base URL " + server.baseUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words.length == 2 && words[0].equals("confirm")) {
                boolean done = server.confirmPayment(words[1]) || server.confirmLatestPayment(words[1]) != null;
                System.out.println(done ? "confirmed" : "no pending payment " + words[1]);
            }
        }
    }
}
