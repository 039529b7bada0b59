// Stand-in for the operator's back end (sign-in and personal accounts with their roles, account, bills, usage,
// dashboard and offers, services, MTE products, outage state, push messages, news, service requests, customer data
// and opt-ins, device, web chat, stores and their bookings, payments and receipts, billing documents, invoice receiving, the
// legacy gateway's OneNet and product-ordering calls, chat bot sessions, eSIM SIM cards, the measurement SDK's report collection), which can't be had. It is no part of the app:
// a plain HTTP server on the JDK's
// com.sun.net.httpserver that answers the app's calls from a JSON data file (data.json beside
// this file) and refuses unknown credentials. It binds to the loopback address only.
//
// Start:  java -cp <classes and Moshi/Okio jars> backend.StubBackendServer <port, 0 = free port> [data file]
// (the README gives the Maven command). Point the app at the printed URL with the backend.url setting.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubBackendServer {

    // Numbers of the data file are read as doubles; whole ones are written back without a fraction.
    private final JsonAdapter<Object> json = new Moshi.Builder().add(Double.class, new JsonAdapter<Double>() {
        @Override
        public Double fromJson(JsonReader reader) throws IOException {
            return reader.nextDouble();
        }

        @Override
        public void toJson(JsonWriter writer, Double value) throws IOException {
            if (value != null && value == Math.rint(value) && !Double.isInfinite(value)) {
                writer.value(value.longValue());
            } else {
                writer.value(value);
            }
        }
    }).build().adapter(Object.class);
    private final Map<String, Object> data;
    /** Session token -> account. */
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    /** Refresh token -> account. */
    private final Map<String, Map<String, Object>> refreshTokens = new ConcurrentHashMap<>();
    /** Sales transaction id -> how often its status was asked for. */
    private final Map<String, Integer> salesTransactions = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    private StubBackendServer(Path dataFile) throws IOException {
        data = (Map<String, Object>) json.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        StubBackendServer backend = new StubBackendServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server;
    }

    /** The URL the app's backend.url setting takes for this server. */
    public static String url(HttpServer server) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json");
        HttpServer server = start(port, dataFile);
        System.out.println("Stand-in back end on " + url(server) + " (set backend.url to this URL)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = exchange.getRequestMethod();
            if (path.equals("outage") && method.equals("GET")) {
                send(exchange, 200, data.get("outage"));
            } else if (isFullOutage()) {
                Map<String, Object> body = new LinkedHashMap<>(map(data.get("outage")));
                body.put("status", "503");
                send(exchange, 503, body);
            } else if (path.matches("push/messages/[^/]+/(status|msisdn)")) {
                pushMessage(exchange, path.split("/")[2], path.endsWith("status"), method);
            } else if (path.equals("push/settings")) {
                pushSettings(exchange, method);
            } else if (path.equals("password/change") && method.equals("POST")) {
                changePassword(exchange);
            } else if (path.equals("login") && method.equals("POST")) {
                login(exchange);
            } else if (path.equals("session/refresh") && method.equals("POST")) {
                Map<String, Object> account = sessions.remove(bearer(exchange));
                if (account == null) {
                    send(exchange, 401, error("401", null));
                } else {
                    send(exchange, 200, signIn(account, false));
                }
            } else if (path.equals("logout") && method.equals("POST")) {
                sessions.remove(bearer(exchange));
                send(exchange, 204, null);
            } else if (method.equals("GET") && (path.equals("account") || path.equals("bills")
                    || path.equals("usage") || path.equals("services"))) {
                Map<String, Object> account = sessions.get(bearer(exchange));
                if (account == null) {
                    send(exchange, 401, error("401", null));
                } else if (path.equals("account")) {
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("billingAccount", account.get("billingAccount"));
                    body.put("privType", account.get("privType"));
                    body.put("customer", account.get("customer"));
                    body.put("payer", account.get("payer"));
                    body.put("subscriptions", account.get("subscriptions"));
                    send(exchange, 200, body);
                } else {
                    send(exchange, 200, account.get(path));
                }
            } else if (path.equals("personal-accounts/login") && method.equals("POST")) {
                Map<String, Object> account = sessions.get(bearer(exchange));
                Object number = map(json.fromJson(read(exchange.getRequestBody()))).get("serviceNumber");
                if (account == null) {
                    send(exchange, 401, error("401", null));
                } else if (!loginOf(account, "SN", String.valueOf(number))) {
                    send(exchange, 403, error("403", null));
                } else {
                    send(exchange, 200, personalAccounts(account, (String) number));
                }
            } else if (path.equals("personal-accounts/roles") && method.equals("GET")) {
                personalAccountRoles(exchange);
            } else if (method.equals("GET") && path.matches("personal-accounts/roles/[^/]+/subscriptions")) {
                personalAccountSubscriptions(exchange, path.split("/")[2]);
            } else if (method.equals("POST") && path.matches("subscriptions/[^/]+/mte-products/(search|activate)")) {
                mteProducts(exchange, path.split("/")[1], path.endsWith("activate"));
            } else if (method.equals("POST") && (path.equals("news") || path.equals("news/message"))) {
                news(exchange, path.equals("news/message"));
            } else if (path.matches("service-requests(/[^/]+/escalate)?")) {
                serviceRequests(exchange, path, method);
            } else if (path.equals("customer-info") && method.equals("GET")) {
                customerInfo(exchange);
            } else if (path.equals("usage/overview") && method.equals("GET")) {
                usageOverview(exchange);
            } else if (path.matches("subscriptions/[^/]+/opt-ins")) {
                optIns(exchange, path.split("/")[1], method);
            } else if (method.equals("GET") && path.matches("subscriptions/[^/]+/device")) {
                subscriptionData(exchange, path.split("/")[1], "devices");
            } else if (method.equals("GET") && path.matches("subscriptions/[^/]+/(installation-address|modem)")) {
                installation(exchange, path.split("/")[1], path.endsWith("modem"));
            } else if (method.equals("GET") && path.matches("agreements/hw-rental(/documents/[^/]+)?|hsi-contracts")) {
                contracts(exchange, path);
            } else if (method.equals("GET") && path.matches("subscriptions/[^/]+/roaming/countries")) {
                subscriptionData(exchange, path.split("/")[1], "roamingCountries");
            } else if (path.equals("reclamation/links") && method.equals("GET")) {
                reclamationLinks(exchange);
            } else if (path.startsWith("webchat/")) {
                webchat(exchange, path.substring("webchat/".length()));
            } else if (path.matches("payments(/receipts(/email)?)?")) {
                payments(exchange, path, method);
            } else if (method.equals("POST") && path.matches("payments/transaction(/complete)?")) {
                paymentTransaction(exchange, path.endsWith("complete"));
            } else if (method.equals("GET") && path.matches("billing-statements|documents/[^/]+")) {
                billingDocuments(exchange, path);
            } else if (path.equals("invoice-receiving/register") && method.equals("POST")) {
                registerInvoiceReceiving(exchange);
            } else if (method.equals("GET") && path.matches("subscriptions/[^/]+/credit/history")) {
                subscriptionData(exchange, path.split("/")[1], "creditHistory");
            } else if (method.equals("GET") && path.matches("subscriptions/[^/]+/(usage/[^/]+|credit|dashboard|offers)")) {
                String call = path.split("/")[2];
                subscriptionData(exchange, path.split("/")[1], call.equals("credit") ? "creditInfo"
                        : call.equals("usage") ? "serviceUsages" : call);
            } else if (path.matches("stores(/[^/]+/(slots|reservations))?")) {
                stores(exchange, path, method);
            } else if (method.equals("GET") && path.matches("billing-accounts/[^/]+/(info|invoices|consumption)|invoices/[^/]+/breakdown")) {
                billOverview(exchange, path);
            } else if (method.equals("GET") && path.matches("upc-migration/[^/]+")) {
                upcMigration(exchange, path.split("/")[1]);
            } else if (path.startsWith("speedtest/")) {
                speedTest(exchange, path.substring("speedtest/".length()), method);
            } else if (path.equals("collection")) { // measurement SDK
                collection(exchange, method);
            } else if (path.matches("[A-Za-z]+/(msisdn|serviceNumber|name)/[^/]+(/.*)?")) {
                gateway(exchange, path, method);
            } else if (path.matches("subscriptions/[^/]+/vtv/[^/]+")) {
                vtv(exchange, path.split("/")[1], path.split("/")[3], method);
            // my services C / usage: the data ceiling of a shared-data number
            } else if (path.matches("subscriptions/[^/]+/data-ceiling")) {
                dataCeiling(exchange, path.split("/")[1], method);
            } else if (method.equals("GET") && path.matches("subscriptions/[^/]+/sim-cards")) { // esim
                subscriptionData(exchange, path.split("/")[1], "simCards");
            } else if (method.equals("POST") && path.matches("subscriptions/[^/]+/esim/qr-code/email")) { // esim
                send(exchange, sessions.containsKey(bearer(exchange)) ? 204 : 401, null);
            } else if (path.startsWith("xbot/")) { // chat bot
                xbot(exchange, path.substring("xbot/".length()), method);
            } else {
                send(exchange, 404, error("404", null));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error("400", null));
        } finally {
            exchange.close();
        }
    }

    /**
     * Basic credentials: the login (service number, billing account or e-mail, as loginType says)
     * and its password, or for a *_REFRESH_TOKEN type a refresh token this server issued.
     */
    private void login(HttpExchange exchange) throws IOException {
        Map<String, Object> request = map(json.fromJson(read(exchange.getRequestBody())));
        String loginType = String.valueOf(request.get("loginType"));
        String[] credentials = basic(exchange);
        Map<String, Object> account = null;
        if (credentials != null) {
            String login = credentials[0];
            String secret = credentials[1];
            if (loginType.endsWith("_REFRESH_TOKEN")) {
                Map<String, Object> holder = refreshTokens.get(secret);
                if (holder != null && loginOf(holder, loginType.replace("_REFRESH_TOKEN", ""), login)) {
                    account = holder;
                }
            } else {
                for (Object candidate : (List<?>) data.get("accounts")) {
                    Map<String, Object> a = map(candidate);
                    if (loginOf(a, loginType.replace("_PASSWORD", ""), login) && secret.equals(a.get("password"))) {
                        account = a;
                    }
                }
            }
        }
        if (account == null) {
            send(exchange, 401, error("401", "UsernamePasswordMismatchException"));
        } else {
            boolean refreshTokens = Boolean.TRUE.equals(request.get("createRefreshTokens"));
            // The widget's e-mail sign-in names its service number and is answered as personal accounts.
            send(exchange, 200, request.containsKey("serviceNumber")
                    ? personalAccounts(account, (String) request.get("serviceNumber"))
                    : signIn(account, refreshTokens));
        }
    }

    /**
     * A personal-accounts sign-in: the authentication result, with a role per subscription of the
     * account ("User", its number) and one for the billing account ("Admin"), and the subscription
     * data of [number] (of the account's first subscription when null).
     */
    private Map<String, Object> personalAccounts(Map<String, Object> account, String number) {
        Map<String, Object> subscriptionData = signIn(account, false);
        List<Object> roles = grantedRoles(account);
        String logged = number;
        for (Object subscription : (List<?>) account.get("subscriptions")) {
            if (logged == null) logged = String.valueOf(map(subscription).get("msisdn"));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("tokenId", subscriptionData.get("tokenId"));
        result.put("accountId", map(account.get("customer")).get("customerId"));
        result.put("expiration", Instant.now().plusSeconds(30 * 60).toString());
        result.put("grantedRoles", roles);
        result.put("loggedBillingAccountNumber", account.get("billingAccount"));
        result.put("loggedRole", "role-" + logged);
        result.put("loggedServiceNumber", logged);
        result.put("digisubOnly", false);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("authenticationResult", result);
        body.put("subscriptionData", subscriptionData);
        return body;
    }

    /** The roles of an account: one for the billing account ("Admin") and one per subscription ("User", its number). */
    private static List<Object> grantedRoles(Map<String, Object> account) {
        List<Object> roles = new ArrayList<>();
        Map<String, Object> admin = new LinkedHashMap<>();
        admin.put("roleId", "role-" + account.get("billingAccount"));
        admin.put("type", "Admin");
        admin.put("nickname", map(account.get("customer")).get("customerName"));
        roles.add(admin);
        for (Object subscription : (List<?>) account.get("subscriptions")) {
            String msisdn = String.valueOf(map(subscription).get("msisdn"));
            Map<String, Object> role = new LinkedHashMap<>();
            role.put("roleId", "role-" + msisdn);
            role.put("type", "User");
            role.put("serviceNumber", msisdn);
            role.put("nickname", map(subscription).get("simName"));
            roles.add(role);
        }
        return roles;
    }

    /** GET personal-accounts/roles: the roles of the signed-in account; 401 without a session. */
    private void personalAccountRoles(HttpExchange exchange) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("roles", grantedRoles(account));
        send(exchange, 200, body);
    }

    /**
     * GET personal-accounts/roles/<roleId>/subscriptions: the account's billing account with the
     * subscribers the role covers (all for the "Admin" role, its own number for a "User" role);
     * 401 without a session, 404 for a role of another account.
     */
    private void personalAccountSubscriptions(HttpExchange exchange, String roleId) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        boolean admin = roleId.equals("role-" + account.get("billingAccount"));
        List<Object> subscribers = new ArrayList<>();
        for (Object subscription : (List<?>) account.get("subscriptions")) {
            String msisdn = String.valueOf(map(subscription).get("msisdn"));
            if (admin || roleId.equals("role-" + msisdn)) {
                Map<String, Object> subscriber = new LinkedHashMap<>();
                subscriber.put("subscriberId", map(subscription).get("subscriberId"));
                subscriber.put("siebelName", map(subscription).get("simName"));
                subscriber.put("serviceNumber", msisdn);
                subscribers.add(subscriber);
            }
        }
        if (subscribers.isEmpty()) {
            send(exchange, 404, error("404", null));
            return;
        }
        Map<String, Object> billingAccount = new LinkedHashMap<>();
        billingAccount.put("billingAccountNumber", account.get("billingAccount"));
        billingAccount.put("nickname", map(account.get("payer")).get("name"));
        billingAccount.put("subscribers", subscribers);
        List<Object> billingAccounts = new ArrayList<>();
        billingAccounts.add(billingAccount);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("customerAccountNumber", map(account.get("customer")).get("customerNumber"));
        body.put("nickname", map(account.get("customer")).get("customerName"));
        body.put("billingAccounts", billingAccounts);
        send(exchange, 200, body);
    }

    /**
     * The MTE products of [msisdn] from the account's "mteProducts": POST .../search answers those
     * whose status is one of the request's "productStatuses" (all when none); POST .../activate
     * with {"productId"} uses up one activation of that product (success false with the data
     * file's "mteActivationRefused" message when it can't be activated or none is left). 401
     * without a session, 404 for a number of another account or an unknown product, 403 for an
     * "accountId" query that is not the account's customer.
     */
    private void mteProducts(HttpExchange exchange, String msisdn, boolean activate) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        } else if (!loginOf(account, "SN", msisdn)) {
            send(exchange, 404, error("404", null));
            return;
        }
        Object stored = map(account.get("mteProducts")).get(msisdn);
        List<?> products = stored instanceof List ? (List<?>) stored : new ArrayList<>();
        Map<String, Object> request = jsonBody(exchange);
        Map<String, Object> body = new LinkedHashMap<>();
        if (!activate) {
            Object statuses = request.get("productStatuses");
            List<Object> found = new ArrayList<>();
            for (Object product : products) {
                Object status = map(map(product).get("status")).get("status");
                if (!(statuses instanceof List) || ((List<?>) statuses).contains(status)) found.add(product);
            }
            body.put("products", found);
            send(exchange, 200, body);
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        String customerId = String.valueOf(map(account.get("customer")).get("customerId"));
        if (query == null || !query.contains("accountId=" + customerId)) {
            send(exchange, 403, error("403", null));
            return;
        }
        Map<String, Object> product = null;
        for (Object candidate : products) {
            if (map(candidate).get("id") != null && map(candidate).get("id").equals(request.get("productId"))) product = map(candidate);
        }
        if (product == null) {
            send(exchange, 404, error("404", null));
            return;
        }
        Map<String, Object> status = map(product.get("status"));
        int remaining = status.get("remainingAvailableActivations") instanceof Number
                ? ((Number) status.get("remainingAvailableActivations")).intValue() : 0;
        body.put("productId", request.get("productId"));
        body.put("packageId", request.get("packageId"));
        if (Boolean.TRUE.equals(product.get("canActivate")) && remaining > 0) {
            status.put("remainingAvailableActivations", (double) (remaining - 1));
            product.put("canActivate", remaining - 1 > 0);
            body.put("success", true);
        } else {
            body.put("success", false);
            body.put("errorMessage", data.get("mteActivationRefused"));
        }
        send(exchange, 200, body);
    }

    /**
     * The web chat of a signed-in user: "operating-hours" and "webview" answer from the data
     * file's "webchat" entry, "session" opens a chat session.
     */
    private void webchat(HttpExchange exchange, String call) throws IOException {
        Map<String, Object> webchat = map(data.get("webchat"));
        Map<String, Object> body = new LinkedHashMap<>();
        if (!sessions.containsKey(bearer(exchange))) {
            send(exchange, 401, error("401", null));
            return;
        } else if (call.equals("operating-hours")) {
            body.put("inOperatingHours", webchat.get("inOperatingHours"));
            body.put("intervals", webchat.get("intervals"));
        } else if (call.equals("session")) {
            body.put("clientSessionID", UUID.randomUUID().toString());
        } else if (call.equals("webview")) {
            body.put("webview", webchat.get("webview"));
        } else {
            send(exchange, 404, error("404", null));
            return;
        }
        send(exchange, 200, body);
    }

    /**
     * The news of a signed-in user, from the account's "news" in the data file: POST "news" lists
     * them (without their bodies) with the counts of all and unread messages; POST "news/message"
     * with {"messageId"} answers that message with its body, or 404 for an id of no message of the
     * account.
     */
    private void news(HttpExchange exchange, boolean message) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        List<?> news = account.get("news") instanceof List ? (List<?>) account.get("news") : new ArrayList<>();
        Map<String, Object> body = new LinkedHashMap<>();
        if (message) {
            Object id = jsonBody(exchange).get("messageId");
            for (Object candidate : news) {
                Map<String, Object> item = map(candidate);
                if (id != null && id.equals(item.get("id"))) {
                    Map<String, Object> newsMessage = new LinkedHashMap<>(item);
                    newsMessage.remove("id");
                    newsMessage.put("messageId", id);
                    body.put("newsMessage", newsMessage);
                }
            }
            send(exchange, body.isEmpty() ? 404 : 200, body.isEmpty() ? error("404", null) : body);
            return;
        }
        List<Object> messages = new ArrayList<>();
        int unread = 0;
        for (Object candidate : news) {
            Map<String, Object> item = new LinkedHashMap<>(map(candidate));
            item.remove("body");
            messages.add(item);
            if (!Boolean.TRUE.equals(item.get("readStatus"))) unread++;
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("totalNumberOfMessages", messages.size());
        counts.put("numberOfUnreadMessage", unread);
        body.put("newsMessages", messages);
        body.put("messageCounts", counts);
        send(exchange, 200, body);
    }

    /**
     * The service requests of a signed-in user, from the account's "serviceRequests": GET
     * "service-requests" lists them; POST "service-requests/<id>/escalate" escalates one that
     * allows it (canEscalate) into the data file's "escalatedServiceRequest" state and answers the
     * request; 409 for one that can't be escalated, 404 for an id of no request of the account.
     */
    private void serviceRequests(HttpExchange exchange, String path, String method) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        List<?> requests = account.get("serviceRequests") instanceof List ? (List<?>) account.get("serviceRequests") : new ArrayList<>();
        if (path.equals("service-requests") && method.equals("GET")) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceRequests", requests);
            send(exchange, 200, body);
        } else if (!path.equals("service-requests") && method.equals("POST")) {
            String id = path.split("/")[1];
            Map<String, Object> request = null;
            for (Object candidate : requests) {
                if (id.equals(map(candidate).get("id"))) request = map(candidate);
            }
            if (request == null) {
                send(exchange, 404, error("404", null));
            } else if (!Boolean.TRUE.equals(request.get("canEscalate"))) {
                send(exchange, 409, error("409", null));
            } else {
                request.putAll(map(data.get("escalatedServiceRequest")));
                send(exchange, 200, request);
            }
        } else {
            send(exchange, 405, error("405", null));
        }
    }

    /**
     * The signed-in account's "usageOverview" subscribers (usage overview of the account's
     * numbers, with their shared data); 401 without a session; an account without it has no subscribers.
     */
    private void usageOverview(HttpExchange exchange) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        Object subscribers = account.get("usageOverview");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("subscribers", subscribers == null ? new ArrayList<>() : subscribers);
        send(exchange, 200, body);
    }

    /**
     * The signed-in account's customer and payer, with the data file's "customerInfo.linkUrl" (the
     * page where the data is changed); 401 without a session.
     */
    private void customerInfo(HttpExchange exchange) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("customer", account.get("customer"));
        body.put("payer", account.get("payer"));
        body.put("linkUrl", map(data.get("customerInfo")).get("linkUrl"));
        send(exchange, 200, body);
    }

    /**
     * The opt-ins of [msisdn] from the account's "optIns" (GET, with the data file's
     * "customerInfo.optInSettingsRoute"), or a change of them (PUT with "optInFlags": each flag's
     * "name" is an opt-in id, its "statusNew" "Y" or "N" the new state). 401 without a session,
     * 404 for a number of another account.
     */
    private void optIns(HttpExchange exchange, String msisdn, String method) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        } else if (!loginOf(account, "SN", msisdn)) {
            send(exchange, 404, error("404", null));
            return;
        }
        Object stored = map(account.get("optIns")).get(msisdn);
        List<?> optIns = stored instanceof List ? (List<?>) stored : new ArrayList<>();
        if (method.equals("GET")) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("optIns", optIns);
            body.put("settingsRoute", map(data.get("customerInfo")).get("optInSettingsRoute"));
            send(exchange, 200, body);
        } else if (method.equals("PUT")) {
            Object flags = jsonBody(exchange).get("optInFlags");
            for (Object flag : flags instanceof List ? (List<?>) flags : new ArrayList<>()) {
                for (Object optIn : optIns) {
                    if (map(optIn).get("id") != null && map(optIn).get("id").equals(map(flag).get("name"))) {
                        map(optIn).put("active", "Y".equals(map(flag).get("statusNew")));
                    }
                }
            }
            send(exchange, 204, null);
        } else {
            send(exchange, 405, error("405", null));
        }
    }

    /** The pages of the repair services from the data file's "reclamationLinks"; 401 without a session. */
    private void reclamationLinks(HttpExchange exchange) throws IOException {
        if (!sessions.containsKey(bearer(exchange))) {
            send(exchange, 401, error("401", null));
        } else {
            send(exchange, 200, data.get("reclamationLinks"));
        }
    }

    /**
     * The online payment of a bill or top-up, a billing service that takes no money here: POST
     * "payments/transaction" with {"msisdn", "amount", "variableSymbol", "type"} opens a transaction
     * (noted in the account's "paymentTransactions") and answers its "paymentId", "externalPaymentId"
     * and "merchantId"; 400 without a number or a positive amount. POST
     * "payments/transaction/complete" with those ids answers the transaction as not paid
     * ({"result": "NOT_PAID", "status": "FAILURE"}); 404 for an unknown one.
     */
    private void paymentTransaction(HttpExchange exchange, boolean complete) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        Map<String, Object> request = jsonBody(exchange);
        @SuppressWarnings("unchecked")
        List<Object> transactions = (List<Object>) account.computeIfAbsent("paymentTransactions", k -> new ArrayList<>());
        Map<String, Object> body = new LinkedHashMap<>();
        if (!complete) {
            Object amount = request.get("amount");
            if (!(request.get("msisdn") instanceof String) || !(amount instanceof Number) || ((Number) amount).doubleValue() <= 0) {
                send(exchange, 400, error("400", null));
                return;
            }
            String id = UUID.randomUUID().toString();
            Map<String, Object> transaction = new LinkedHashMap<>(request);
            transaction.put("paymentId", "PAY-" + id);
            transactions.add(transaction);
            body.put("paymentId", "PAY-" + id);
            body.put("externalPaymentId", "EXT-" + id);
            body.put("merchantId", "stand-in");
            send(exchange, 200, body);
            return;
        }
        for (Object candidate : transactions) {
            if (String.valueOf(request.get("paymentId")).equals(map(candidate).get("paymentId"))) {
                body.put("result", "NOT_PAID");
                body.put("status", "FAILURE");
                send(exchange, 200, body);
                return;
            }
        }
        send(exchange, 404, error("404", null));
    }

    /**
     * The payments of a signed-in account, from its "payments" and "paymentReceipts": GET "payments"
     * and "payments/receipts" list them; POST "payments/receipts/email" with {"email",
     * "paymentTransactionId"} e-mails the receipt of that number (noted in the account's
     * "emailedReceipts"): 204, 404 for a number of no receipt of the account, 400 without an e-mail.
     */
    private void payments(HttpExchange exchange, String path, String method) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        List<?> receipts = account.get("paymentReceipts") instanceof List ? (List<?>) account.get("paymentReceipts") : new ArrayList<>();
        Map<String, Object> body = new LinkedHashMap<>();
        if (path.equals("payments") && method.equals("GET")) {
            body.put("payments", account.get("payments") instanceof List ? account.get("payments") : new ArrayList<>());
            send(exchange, 200, body);
        } else if (path.equals("payments/receipts") && method.equals("GET")) {
            body.put("paymentReceipt", receipts);
            send(exchange, 200, body);
        } else if (path.equals("payments/receipts/email") && method.equals("POST")) {
            Map<String, Object> request = jsonBody(exchange);
            Object email = request.get("email");
            Object id = request.get("paymentTransactionId");
            boolean known = false;
            for (Object candidate : receipts) {
                known |= id != null && id.equals(map(candidate).get("receiptNumber"));
            }
            if (!known) {
                send(exchange, 404, error("404", null));
            } else if (!(email instanceof String) || ((String) email).isEmpty()) {
                send(exchange, 400, error("400", null));
            } else {
                @SuppressWarnings("unchecked")
                List<Object> emailed = (List<Object>) account.computeIfAbsent("emailedReceipts", k -> new ArrayList<>());
                Map<String, Object> sent = new LinkedHashMap<>();
                sent.put("receiptNumber", id);
                sent.put("email", email);
                emailed.add(sent);
                send(exchange, 204, null);
            }
        } else {
            send(exchange, 405, error("405", null));
        }
    }

    /**
     * The billing statements (payslips) of a signed-in account, from its "billingStatements": GET
     * "billing-statements" lists them; GET "documents/<billingStatementId>" answers where the PDF of
     * that statement is ({"downloadUrl"} on this server), 404 for a statement of another account or
     * one without a PDF.
     */
    private void billingDocuments(HttpExchange exchange, String path) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        List<?> statements = account.get("billingStatements") instanceof List ? (List<?>) account.get("billingStatements") : new ArrayList<>();
        if (path.equals("billing-statements")) {
            send(exchange, 200, statements);
            return;
        }
        String id = path.split("/")[1];
        for (Object candidate : statements) {
            Map<String, Object> statement = map(candidate);
            Object statementId = statement.get("billingStatementId");
            if (statementId instanceof Number && id.equals(String.valueOf(((Number) statementId).longValue()))
                    && Boolean.TRUE.equals(statement.get("pdfDocumentCreated"))) {
                InetSocketAddress local = exchange.getLocalAddress();
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("downloadUrl", "http://" + local.getHostString() + ":" + local.getPort() + "/documents/" + id + ".pdf");
                send(exchange, 200, body);
                return;
            }
        }
        send(exchange, 404, error("404", null));
    }

    /**
     * The bill overview of a signed-in account, built from its "bills" (each {"invoiceNumber",
     * "period" yyyy-MM, "amount", "paid", "dueDate"}, and a SIPO payment's "sipo"): GET
     * "billing-accounts/<ban>/info" is the latest bill to pay (with the account's "bankAccount",
     * "variableSymbol" and "specificSymbol"), "billing-accounts/<ban>/invoices" the bills, newest
     * first, and "billing-accounts/<ban>/consumption" the current period (404 for another account's
     * ban); "invoices/<id>/breakdown" a bill with no breakdown.
     */
    private void billOverview(HttpExchange exchange, String path) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        String[] parts = path.split("/");
        if (parts[0].equals("invoices")) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("invoice", new LinkedHashMap<>());
            send(exchange, 200, body);
            return;
        }
        if (!parts[1].equals(String.valueOf(account.get("billingAccount")))) {
            send(exchange, 404, error("404", null));
            return;
        }
        List<Map<String, Object>> invoices = new ArrayList<>();
        for (Object candidate : account.get("bills") instanceof List ? (List<?>) account.get("bills") : new ArrayList<>()) {
            Map<String, Object> bill = map(candidate);
            java.time.YearMonth period = java.time.YearMonth.parse(String.valueOf(bill.get("period")));
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("invoiceId", bill.get("invoiceNumber"));
            invoice.put("invoiceNumber", bill.get("invoiceNumber"));
            invoice.put("statusOfPayment", Boolean.TRUE.equals(bill.get("paid")) ? "paid" : "unpaid");
            invoice.put("invoiceAmount", bill.get("amount"));
            invoice.put("totalPriceWithVAT", bill.get("amount"));
            invoice.put("alreadyPaid", Boolean.TRUE.equals(bill.get("paid")) ? bill.get("amount") : 0.0);
            invoice.put("dueDate", bill.get("dueDate"));
            invoice.put("periodStartDate", period.atDay(1) + "T00:00:00+01:00");
            invoice.put("periodEndDate", period.atEndOfMonth() + "T00:00:00+01:00");
            invoice.put("sipo", bill.get("sipo"));
            invoices.add(0, invoice);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (parts[2].equals("invoices")) {
            body.put("invoice", invoices);
        } else if (parts[2].equals("info") && !invoices.isEmpty()) {
            Map<String, Object> latest = invoices.get(0);
            body.put("status", String.valueOf(latest.get("statusOfPayment")).toUpperCase());
            body.put("billingAmount", latest.get("invoiceAmount"));
            body.put("dueAmount", "paid".equals(latest.get("statusOfPayment")) ? 0.0 : latest.get("invoiceAmount"));
            body.put("dueDate", latest.get("dueDate"));
            body.put("invoiceId", latest.get("invoiceId"));
            body.put("bankAccount", account.get("bankAccount"));
            body.put("variableSymbol", account.get("variableSymbol"));
            body.put("specificSymbol", account.get("specificSymbol"));
        } else if (parts[2].equals("consumption")) {
            java.time.YearMonth now = java.time.YearMonth.now();
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("totalAmount", 0.0);
            summary.put("periodDateStart", now.atDay(1) + "T00:00:00+01:00");
            summary.put("periodDateEnd", now.atEndOfMonth() + "T00:00:00+01:00");
            body.put("summary", summary);
        }
        send(exchange, 200, body);
    }

    /**
     * How far the customer [customerId] (of the signed-in account) has been moved over from UPC: the
     * account's "upcMigration" status ({"statusType"}) with its billing account and customer name;
     * 404 for another customer or one never at UPC.
     */
    private void upcMigration(HttpExchange exchange, String customerId) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        Map<String, Object> customer = map(account.get("customer"));
        if (!customerId.equals(customer.get("customerId")) || account.get("upcMigration") == null) {
            send(exchange, 404, error("404", null));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("accountNumber", account.get("billingAccount"));
        body.put("lastName", customer.get("customerName"));
        body.put("status", account.get("upcMigration"));
        send(exchange, 200, body);
    }

    /**
     * A signed-in account asks to receive invoices (its payer's "invoiceReceiving"): from
     * "NoReceiving" a service request is opened (added to the account's "serviceRequests") and the
     * payer waits for verification, answered {"status": "Created", "serviceRequestNumber"}; while
     * one is open the same request is answered with status "AlreadyOpen"; 409 when invoices are
     * already received.
     */
    private void registerInvoiceReceiving(HttpExchange exchange) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        Map<String, Object> payer = map(account.get("payer"));
        Object state = payer.get("invoiceReceiving");
        Map<String, Object> body = new LinkedHashMap<>();
        if ("Receiving".equals(state)) {
            send(exchange, 409, error("409", null));
            return;
        } else if ("WaitingForVerification".equals(state)) {
            body.put("status", "AlreadyOpen");
        } else {
            String number = "1-" + (4000000 + (int) (Math.random() * 999999));
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("id", "sr-" + number);
            request.put("number", number);
            request.put("state", "Nov\u00fd");
            request.put("stateName", "Nov\u00fd");
            request.put("subject", "Registrace p\u0159\u00edjmu faktur");
            request.put("title", "Registrace p\u0159\u00edjmu faktur");
            request.put("lastUpdateDate", Instant.now().toString());
            request.put("canEscalate", false);
            request.put("canWriteToManager", false);
            @SuppressWarnings("unchecked")
            List<Object> requests = (List<Object>) account.computeIfAbsent("serviceRequests", k -> new ArrayList<>());
            requests.add(request);
            payer.put("invoiceReceiving", "WaitingForVerification");
            payer.put("invoiceReceivingRequest", number);
            body.put("status", "Created");
        }
        body.put("serviceRequestNumber", payer.get("invoiceReceivingRequest"));
        send(exchange, 200, body);
    }

    /**
     * A fixed subscription's installation from the account's "installations.<subscriptionId>":
     * its "address" (installation-address?serialNumber=..&type=..) or its "modem" state
     * (modem?serialNumber=..&macAddress=..). 401 without a session, 404 for another subscription
     * or device.
     */
    private void installation(HttpExchange exchange, String subscriptionId, boolean modem) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        Map<String, Object> installation = map(map(account.get("installations")).get(subscriptionId));
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        Object serialNumber = installation.get("serialNumber");
        Object macAddress = installation.get("macAddress");
        if (serialNumber == null || !query.contains("serialNumber=" + serialNumber)
                || (modem && !query.contains("macAddress=" + macAddress))) {
            send(exchange, 404, error("404", null));
        } else {
            send(exchange, 200, installation.get(modem ? "modem" : "address"));
        }
    }

    /**
     * The account's contracts: "agreements/hw-rental" answers {"agreements"} from the account's
     * "hwRentalAgreements", "hsi-contracts" {"hsiContracts"} from its "hsiContracts", and
     * "agreements/hw-rental/documents/<id>?type=<CONTRACT|ORDER_FORM|PRICE_LIST>" the
     * {"downloadUrl"} of the agreement document with that id in the type's field (documentId,
     * customDocumentId, rentalDocumentId), else 404. 401 without a session.
     */
    private void contracts(HttpExchange exchange, String path) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        Object stored = account.get(path.equals("hsi-contracts") ? "hsiContracts" : "hwRentalAgreements");
        List<?> list = stored instanceof List ? (List<?>) stored : new ArrayList<>();
        Map<String, Object> body = new LinkedHashMap<>();
        if (path.equals("hsi-contracts")) {
            body.put("hsiContracts", list);
        } else if (path.equals("agreements/hw-rental")) {
            body.put("agreements", list);
        } else {
            String id = path.split("/")[3];
            String query = exchange.getRequestURI().getQuery();
            String type = query != null && query.startsWith("type=") ? query.substring(5) : "";
            String field = type.equals("CONTRACT") ? "documentId" : type.equals("ORDER_FORM") ? "customDocumentId"
                    : type.equals("PRICE_LIST") ? "rentalDocumentId" : null;
            for (Object agreement : list) {
                if (field != null && id.equals(map(agreement).get(field))) {
                    InetSocketAddress local = exchange.getLocalAddress();
                    body.put("downloadUrl", "http://" + local.getHostString() + ":" + local.getPort() + "/documents/" + id + ".pdf");
                }
            }
            if (body.isEmpty()) {
                send(exchange, 404, error("404", null));
                return;
            }
        }
        send(exchange, 200, body);
    }

    /**
     * The push-notification settings of the signed-in account ("pushSettings" of its entry):
     * POST answers them as {"PNsettings": [...]}, PUT replaces them with the "PNsettings" sent.
     */
    private void pushSettings(HttpExchange exchange, String method) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
        } else if (method.equals("PUT")) {
            account.put("pushSettings", jsonBody(exchange).get("PNsettings"));
            send(exchange, 204, null);
        } else {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("PNsettings", account.get("pushSettings"));
            send(exchange, 200, body);
        }
    }

    /**
     * Changes the signed-in account's password to "newPassword" when "currentPassword" is its
     * password: {"status": "OK"}, else {"status": "ERROR", "errors": ["INVALID_PASSWORD"]}.
     */
    private void changePassword(HttpExchange exchange) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        Map<String, Object> request = jsonBody(exchange);
        Map<String, Object> body = new LinkedHashMap<>();
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        } else if (String.valueOf(request.get("currentPassword")).equals(account.get("password"))) {
            account.put("password", request.get("newPassword"));
            body.put("status", "OK");
        } else {
            body.put("status", "ERROR");
            body.put("errors", java.util.Collections.singletonList("INVALID_PASSWORD"));
        }
        send(exchange, 200, body);
    }

    /**
     * A push message's number (GET .../msisdn) and its delivery status (PUT .../status with
     * {"status": "DELIVERED"}); unknown message ids get 404.
     */
    private void pushMessage(HttpExchange exchange, String id, boolean status, String method) throws IOException {
        Map<String, Object> message = null;
        for (Object candidate : (List<?>) data.get("pushMessages")) {
            if (id.equals(map(candidate).get("id"))) message = map(candidate);
        }
        if (message == null) {
            send(exchange, 404, error("404", null));
        } else if (status && method.equals("PUT")) {
            message.put("status", map(json.fromJson(read(exchange.getRequestBody()))).get("status"));
            send(exchange, 204, null);
        } else if (!status && method.equals("GET")) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("msisdn", message.get("msisdn"));
            send(exchange, 200, body);
        } else {
            send(exchange, 405, error("405", null));
        }
    }

    private static boolean loginOf(Map<String, Object> account, String kind, String login) {
        switch (kind) {
            case "SN":
                for (Object subscription : (List<?>) account.get("subscriptions")) {
                    if (login.equals(map(subscription).get("msisdn"))) return true;
                }
                return false;
            case "BA":
                return login.equals(account.get("billingAccount"));
            case "EMAIL":
                return login.equals(account.get("email"));
            default:
                return false;
        }
    }

    private Map<String, Object> signIn(Map<String, Object> account, boolean createRefreshTokens) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("tokenId", token);
        body.put("privType", account.get("privType"));
        body.put("customer", account.get("customer"));
        body.put("payer", account.get("payer"));
        body.put("subscriptions", account.get("subscriptions"));
        body.put("displaySettings", account.get("displaySettings"));
        body.put("displayWebchatSettings", account.get("displayWebchatSettings"));
        if (createRefreshTokens) {
            String refreshToken = UUID.randomUUID().toString();
            refreshTokens.put(refreshToken, account);
            Map<String, Object> application = new HashMap<>();
            application.put("refreshToken", refreshToken);
            Map<String, Object> tokens = new HashMap<>();
            tokens.put("application", application);
            body.put("refreshTokens", tokens);
        }
        return body;
    }

    /**
     * The signed-in account's entry for [msisdn] under [section] ("serviceUsages", "creditInfo",
     * "dashboard", "offers" or "creditHistory" of data.json): 401 without a session, 404 for a number of another account, 204 when the
     * account has no such data for the number.
     */
    private void subscriptionData(HttpExchange exchange, String msisdn, String section) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
        } else if (!loginOf(account, "SN", msisdn)) {
            send(exchange, 404, error("404", null));
        } else {
            Object body = map(account.get(section)).get(msisdn);
            send(exchange, body == null ? 204 : 200, body);
        }
    }

    /**
     * Legacy gateway: "<call>/(msisdn|serviceNumber)/<number>[/<key>/<value>...]" for a number of
     * the signed-in account (else 403 with the data file's error body). GET answers the call's
     * entry for the number from "gateway.status" (204 when the call has no entry for it);
     * "salesTransactionStatus" answers InProgress on its first query and Completed after;
     * "enumerationValues/name/<lists>" (sent without a number) answers the named lists of
     * "gateway.enumerationValues".
     * POST "checkPendingServiceOrder" tells whether "gateway.pendingOrders" lists the use case;
     * "submitProductOrder" is refused with 412 while "checkOrderFeasibility" says not feasible;
     * any other POST changes the stored status by the fields sent and answers a new sales
     * transaction; "setAbsenceReasonStatus" and "setPersonalNumberListAssociation" change the
     * entry of "getAbsenceReasonStatus".
     */
    @SuppressWarnings("unchecked")
    private void gateway(HttpExchange exchange, String path, String method) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
            return;
        }
        String[] parts = path.split("/");
        String call = parts[0];
        if (method.equals("GET") && call.equals("enumerationValues")) {
            // "enumerationValues/name/<list>,<list>": the value lists are the same for every number.
            Map<String, Object> lists = map(map(data.get("gateway")).get("enumerationValues"));
            Map<String, Object> asked = new LinkedHashMap<>();
            for (String name : parts[2].split(",")) if (lists.containsKey(name)) asked.put(name, lists.get(name));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("enumerationValues", asked);
            send(exchange, 200, body);
            return;
        }
        String number = parts[2];
        Map<String, String> params = new HashMap<>();
        for (int i = 3; i + 1 < parts.length; i += 2) params.put(parts[i], parts[i + 1]);
        Map<String, Object> gateway = map(data.get("gateway"));
        boolean own = false;
        for (Object subscription : (List<?>) account.get("subscriptions")) {
            own |= number.equals(map(subscription).get("msisdn"));
        }
        if (!own) {
            send(exchange, 403, gateway.get("forbidden"));
            return;
        }
        Map<String, Object> status = map(map(gateway.get("status")).get(call));
        if (method.equals("GET") && call.equals("salesTransactionStatus")) {
            Integer queries = salesTransactions.computeIfPresent(params.get("salesTransactionId"), (id, n) -> n + 1);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", queries == null ? null : queries == 1 ? "InProgress" : "Completed");
            send(exchange, queries == null ? 404 : 200, queries == null ? error("404", null) : body);
        } else if (method.equals("GET")) {
            if (!map(gateway.get("status")).containsKey(call)) send(exchange, 404, error("404", null));
            else send(exchange, status.containsKey(number) ? 200 : 204, status.get(number));
        } else if (!method.equals("POST")) {
            send(exchange, 405, error("405", null));
        } else if (call.equals("checkPendingServiceOrder")) {
            Object useCase = jsonBody(exchange).get("useCaseCode");
            List<?> pending = (List<?>) map(gateway.get("pendingOrders")).get(number);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("isPending", pending != null && pending.contains(useCase));
            send(exchange, 200, body);
        } else if (call.equals("submitProductOrder")) {
            Map<String, Object> feasibility = map(map(map(gateway.get("status")).get("checkOrderFeasibility")).get(number));
            if (Boolean.FALSE.equals(feasibility.get("submitOrderFeasible"))) {
                send(exchange, 412, gateway.get("notFeasible"));
            } else {
                send(exchange, 200, new LinkedHashMap<>());
            }
        } else {
            Map<String, Object> sent = jsonBody(exchange);
            Map<String, Object> statuses = map(gateway.get("status"));
            // The absence reason is answered by "getAbsenceReasonStatus", and its two set calls change that entry.
            Map<String, Object> absence = map(map(statuses.get("getAbsenceReasonStatus")).get(number));
            if (call.equals("setPersonalNumberListAssociation")) {
                associate(absence, map(map(statuses.get("getPersonalNumberList")).get(number)), sent);
            } else if (call.equals("setAbsenceReasonStatus")) {
                absence.putAll(sent);
            } else if (status.containsKey(number)) {
                map(status.get(number)).putAll(sent);
            }
            String id = "ST-" + UUID.randomUUID().toString().substring(0, 8);
            salesTransactions.put(id, 0);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("salesTransactionId", id);
            body.put("queryIntervalSeconds", gateway.get("queryIntervalSeconds"));
            send(exchange, 200, body);
        }
    }

    /**
     * Adds the personal number lists that [sent] names with the action "associate" to the absence
     * reason's "exceptionLists" (by their ids in [lists]) and takes those with "disassociate" out.
     */
    @SuppressWarnings("unchecked")
    private static void associate(Map<String, Object> absence, Map<String, Object> lists, Map<String, Object> sent) {
        List<Object> exceptions = (List<Object>) absence.computeIfAbsent("exceptionLists", key -> new ArrayList<>());
        for (Object change : (List<?>) sent.getOrDefault("personalNumberLists", new ArrayList<>())) {
            for (Object list : (List<?>) lists.getOrDefault("personalNumberLists", new ArrayList<>())) {
                if (!map(list).get("name").equals(map(change).get("name"))) continue;
                exceptions.remove(map(list).get("personalNumberListId"));
                if ("associate".equals(map(change).get("action"))) exceptions.add(map(list).get("personalNumberListId"));
            }
        }
    }

    /**
     * The shops of the data file's "stores" (public, no sign-in): GET "stores" lists them (without
     * their "slots"); GET "stores/<id>/slots?service=<online_booking|business_advisor>" answers the
     * shop's slots of that service; POST "stores/<id>/reservations" books a free slot named by
     * {"slot"}, which then is no longer free. 404 for an unknown shop or slot, 409 for a slot that
     * is taken, 400 without a name, a number or the privacy agreement.
     */
    private void stores(HttpExchange exchange, String path, String method) throws IOException {
        List<?> stores = (List<?>) data.get("stores");
        Map<String, Object> body = new LinkedHashMap<>();
        if (path.equals("stores") && method.equals("GET")) {
            List<Object> list = new ArrayList<>();
            for (Object candidate : stores) {
                Map<String, Object> store = new LinkedHashMap<>(map(candidate));
                store.remove("slots");
                list.add(store);
            }
            body.put("data", list);
            send(exchange, 200, body);
            return;
        }
        Map<String, Object> store = null;
        for (Object candidate : stores) {
            if (path.split("/")[1].equals(map(candidate).get("identifier"))) store = map(candidate);
        }
        if (store == null) {
            send(exchange, 404, error("404", null));
        } else if (path.endsWith("/slots") && method.equals("GET")) {
            String query = exchange.getRequestURI().getQuery();
            String service = query != null && query.startsWith("service=") ? query.substring("service=".length()) : "";
            Object slots = map(store.get("slots")).get(service);
            body.put("data", slots != null ? slots : new ArrayList<>());
            send(exchange, 200, body);
        } else if (path.endsWith("/reservations") && method.equals("POST")) {
            Map<String, Object> request = jsonBody(exchange);
            Map<String, Object> slot = null;
            for (Object list : map(store.get("slots")).values()) {
                for (Object candidate : (List<?>) list) {
                    if (map(candidate).get("slot") != null && map(candidate).get("slot").equals(request.get("slot"))) slot = map(candidate);
                }
            }
            if (request.get("name") == null || request.get("msisdn") == null
                    || !Double.valueOf(1).equals(request.get("privacy_terms_agreement"))) {
                send(exchange, 400, error("400", null));
            } else if (slot == null) {
                send(exchange, 404, error("404", null));
            } else if (!Double.valueOf(1).equals(slot.get("availabale"))) {
                send(exchange, 409, error("409", null));
            } else {
                slot.put("availabale", 0.0);
                List<Object> reservations = new ArrayList<>(slot.get("reservations") instanceof List ? (List<?>) slot.get("reservations") : new ArrayList<>());
                reservations.add("RS-" + UUID.randomUUID().toString().substring(0, 8));
                slot.put("reservations", reservations);
                send(exchange, 204, null);
            }
        } else {
            send(exchange, 405, error("405", null));
        }
    }

    /** The request's JSON object; an empty body gives an empty map. */
    private Map<String, Object> jsonBody(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        return body.isEmpty() ? new HashMap<>() : map(json.fromJson(body));
    }

    private boolean isFullOutage() {
        Map<String, Object> outage = map(data.get("outage"));
        return Boolean.TRUE.equals(outage.get("outage")) && "Outage".equals(outage.get("outageType"));
    }

    private static Map<String, Object> error(String status, String error) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        if (error != null) body.put("error", error);
        return body;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static String[] basic(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) return null;
        String decoded = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        return colon < 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new HashMap<>();
    }

    private static String read(InputStream in) throws IOException {
        byte[] buffer = new byte[8192];
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        int n;
        while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
        return bytes.toString("UTF-8");
    }

    /**
     * The speed test's server: GET ping answers at once with no body, GET download sends
     * {@link #SPEED_TEST_DOWNLOAD_BYTES} bytes (more than the largest transfer limit), a POST to
     * upload (or a path below it) reads the whole body. A client that stops early just closes.
     */
    private void speedTest(HttpExchange exchange, String call, String method) throws IOException {
        try {
            if (call.equals("ping") && method.equals("GET")) {
                exchange.sendResponseHeaders(204, -1);
            } else if (call.equals("download") && method.equals("GET")) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, SPEED_TEST_DOWNLOAD_BYTES);
                byte[] chunk = new byte[64 * 1024];
                try (OutputStream out = exchange.getResponseBody()) {
                    for (long sent = 0; sent < SPEED_TEST_DOWNLOAD_BYTES; sent += chunk.length) {
                        out.write(chunk, 0, (int) Math.min(chunk.length, SPEED_TEST_DOWNLOAD_BYTES - sent));
                    }
                }
            } else if ((call.equals("upload") || call.startsWith("upload/")) && method.equals("POST")) {
                byte[] chunk = new byte[64 * 1024];
                try (InputStream in = exchange.getRequestBody()) {
                    while (in.read(chunk) >= 0) {
                        // discard
                    }
                }
                exchange.sendResponseHeaders(204, -1);
            } else {
                send(exchange, 404, error("404", null));
            }
        } catch (IOException e) {
            // The client ended the transfer (its time or limit was reached).
        }
    }

    // measurement SDK
    /** The reports the SDK posted to the collection path, in the order received. */
    private final List<String> collected = new CopyOnWriteArrayList<>();

    /**
     * The measurement SDK's collector: POST keeps the report and answers its status and length, which
     * the SDK reads as the upload's outcome; GET answers the reports kept so far.
     */
    private void collection(HttpExchange exchange, String method) throws IOException {
        if (method.equals("POST")) {
            String report = read(exchange.getRequestBody());
            collected.add(report);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", 200);
            body.put("length", report.length());
            send(exchange, 200, body);
        } else {
            send(exchange, 200, new ArrayList<>(collected));
        }
    }

    // chat bot
    /** Chat bot session id -> its route. */
    private final Map<String, String> xbotSessions = new ConcurrentHashMap<>();

    /**
     * The chat bot: "session" (POST, signed in) opens a web session of the body's route and answers
     * its page's link; "chat" (GET) is that page, the data file's "xbot" entry, for a session opened here.
     */
    private void xbot(HttpExchange exchange, String call, String method) throws IOException {
        if (call.equals("session") && method.equals("POST")) {
            if (!sessions.containsKey(bearer(exchange))) {
                send(exchange, 401, error("401", null));
                return;
            }
            String id = UUID.randomUUID().toString();
            xbotSessions.put(id, String.valueOf(map(json.fromJson(read(exchange.getRequestBody()))).get("route")));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("url", "xbot/chat?session=" + id);
            send(exchange, 200, body);
        } else if (call.equals("chat") && method.equals("GET") && xbotSessions.containsKey(
                String.valueOf(exchange.getRequestURI().getQuery()).replaceAll("^(?:.*&)?session=([^&]*).*$", "$1"))) {
            byte[] page = String.valueOf(map(data.get("xbot")).get("page")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        } else {
            send(exchange, 404, error("404", null));
        }
    }

    private static final long SPEED_TEST_DOWNLOAD_BYTES = 32L * 1024 * 1024;

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = json.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // --- My tariff: the VTV calls of the service detail ---

    /**
     * "subscriptions/<number>/vtv/<call>" for a number of the signed-in account (401 without a
     * session, 404 for another number): GET devices answers the account's "vtvDevices" entry for the
     * number; PUT purchase-pin takes a PIN of four digits (else 400); POST refresh and POST
     * password-recovery answer 204.
     */
    private void vtv(HttpExchange exchange, String msisdn, String call, String method) throws IOException {
        if (call.equals("devices") && method.equals("GET")) {
            subscriptionData(exchange, msisdn, "vtvDevices");
        } else if (sessions.get(bearer(exchange)) == null) {
            send(exchange, 401, error("401", null));
        } else if (!loginOf(sessions.get(bearer(exchange)), "SN", msisdn)) {
            send(exchange, 404, error("404", null));
        } else if (call.equals("purchase-pin") && method.equals("PUT")) {
            boolean valid = String.valueOf(jsonBody(exchange).get("pin")).matches("\\d{4}");
            send(exchange, valid ? 204 : 400, valid ? null : error("400", null));
        } else if ((call.equals("refresh") || call.equals("password-recovery")) && method.equals("POST")) {
            send(exchange, 204, null);
        } else {
            send(exchange, 404, error("404", null));
        }
    }

    // my services C / usage
    /**
     * "subscriptions/<msisdn>/data-ceiling" of a number of the signed-in account: GET answers its
     * entry of the account's "dataCeilings" (no limit when it has none), PUT stores the limit sent.
     */
    private void dataCeiling(HttpExchange exchange, String msisdn, String method) throws IOException {
        Map<String, Object> account = sessions.get(bearer(exchange));
        if (account == null) {
            send(exchange, 401, error("401", null));
        } else if (!loginOf(account, "SN", msisdn)) {
            send(exchange, 404, error("404", null));
        } else if (method.equals("PUT")) {
            Map<String, Object> ceilings = new HashMap<>(map(account.get("dataCeilings")));
            ceilings.put(msisdn, jsonBody(exchange));
            account.put("dataCeilings", ceilings);
            send(exchange, 204, null);
        } else {
            Object ceiling = map(account.get("dataCeilings")).get(msisdn);
            send(exchange, 200, ceiling != null ? ceiling : new HashMap<>());
        }
    }
}
