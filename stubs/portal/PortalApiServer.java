/*
 * An HTTPS server on the loopback address that answers JSON POST bodies at one path. Each body is
 * checked by an MD5 of its sorted values plus the api key and then routed by its method field.
 * Every answer is sent with HTTP status 200, and the outcome is carried in the code field. State
 * lives in in-memory lists copied from the seed file, so each new instance starts again from the
 * seed.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the portal's JSON API, which cannot be had here: HTTPS on this machine,
 * POST /do.rapi/request.json, every method the app sends. It checks each request's hash with the
 * same api key as the app and answers from its own state, which starts from the seed file
 * (stubs/portal/seed.json) and changes with registrations, partners, purchases, withdrawals and
 * push tokens. Nothing is written back to the seed.
 */
public class PortalApiServer {

    public static final String PATH = "/do.rapi/request.json";

    private static final int CODE_OK = 0;
    private static final int CODE_ERROR = 1;
    private static final int CODE_BAD_HASH = 2;
    private static final int CODE_NO_MONEY = 3;
    private static final int CODE_TOKEN = 13;
    private static final int CODE_INVALID = 90;
    private static final int TYPE_MONEY_OUT = 5;
    private static final int TYPE_PURCHASE = 7;

    private final String apiKey;
    private final JsonObject seed;
    private final List<JsonObject> members = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final List<JsonObject> purchases = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /**
     * Every request body, in the order it came, as a server's access log keeps it.
     */
    private final List<JsonObject> received = new ArrayList<>();
    private long nextId = 1000;
    private HttpsServer server;

    public PortalApiServer(String apiKey, Path seedFile) throws IOException {
        this.apiKey = apiKey;
        this.seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement member : seed.getAsJsonArray("members")) members.add(member.getAsJsonObject().deepCopy());
        for (JsonElement transaction : seed.getAsJsonArray("transactions")) {
            JsonObject copy = transaction.getAsJsonObject().deepCopy();
            copy.addProperty("id", nextId++);
            copy.addProperty("seeded", true);
            transactions.add(copy);
        }
    }

    /**
     * Serves HTTPS on localhost at the port, with the key store's certificate.
     */
    public void start(int port, Path keyStoreFile, String keyStorePassword) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keyStoreFile.toFile())) {
            keyStore.load(in, keyStorePassword.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, keyStorePassword.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(PATH, this::exchange);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            answer = handle(new JsonParser().parse(body).getAsJsonObject(),
                    exchange.getRemoteAddress().getAddress().getHostAddress());
        } catch (RuntimeException e) {
            answer = error(CODE_ERROR, "Bad request: " + e.getMessage());
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Answers one request body; remoteAddress is the caller's, for the geo lookup without an
     * address.
     */
    public synchronized JsonObject handle(JsonObject request, String remoteAddress) {
        received.add(request);
        if (!request.has("hash") || !hash(request).equals(request.get("hash").getAsString())) {
            return error(CODE_BAD_HASH, "Invalid hash");
        }
        String method = text(request, "method");
        if ("client/visitor/authorize".equals(method)) return authorize(request);
        if ("client/visitor/create".equals(method)) return create(request);
        JsonObject member = caller(request);
        if (member == null) return error(CODE_TOKEN, "Invalid token");
        switch (method) {
            case "client/visitor/info": return visitorInfo(request);
            case "client/visitor/list": return visitorList(request);
            case "client/check/start": return checkStart(member);
            case "client/check/confirm": return protected_(member, request) ? ok() : invalidProtection();
            case "money/visitor/balance": return balances(member);
            case "money/transaction/quick": return quick(member, request);
            case "money/transaction/list": return transactionList(member, request);
            case "moneyout/method/list": return moneyOutMethods(member);
            case "moneyout/request/create": return moneyOut(member, request);
            case "sureone/structure/info": return structure(request);
            case "geoip/utils/info": return geo(request, remoteAddress);
            case "store/goods/list": return goodsList();
            case "store/document/create": return purchase(member, request);
            case "store/document/goods": return purchases(member, request);
            case "sender/push/token": return pushToken(member, request);
            default: return error(CODE_ERROR, "Unknown method " + method);
        }
    }

    /**
     * The values of every field but the hash, in key order, each followed by ';', then the api
     * key, as MD5 hex. A goods list counts as its ids.
     */
    private String hash(JsonObject request) {
        TreeMap<String, String> values = new TreeMap<>();
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            if (field.getKey().equals("hash")) continue;
            JsonElement value = field.getValue();
            if (value.isJsonArray()) {
                List<String> ids = new ArrayList<>();
                for (JsonElement item : value.getAsJsonArray()) ids.add(item.getAsJsonObject().get("id").getAsString());
                values.put(field.getKey(), String.join(",", ids));
            } else {
                values.put(field.getKey(), value.isJsonNull() ? "null" : value.getAsString());
            }
        }
        StringBuilder text = new StringBuilder();
        for (String value : values.values()) text.append(value).append(';');
        text.append(apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject caller(JsonObject request) {
        if (request.has("token")) {
            Long id = tokens.get(text(request, "token"));
            return id == null ? null : member(m -> m.get("id").getAsLong() == id);
        }
        if (request.has("client") && request.has("login")) return byLogin(text(request, "login"));
        return null;
    }

    private JsonObject authorize(JsonObject request) {
        JsonObject member = byLogin(text(request, "login"));
        if (member == null || !protected_(member, request)) return error(CODE_ERROR, "Invalid login or password");
        JsonObject answer = visitor(member);
        answer.addProperty("token", newToken(member));
        return answer;
    }

    /**
     * Registration (answers with a token) or, with parent_login, a partner added under that member.
     */
    private JsonObject create(JsonObject request) {
        String email = text(request, "email");
        if (email != null && member(m -> email.equalsIgnoreCase(text(m, "email"))) != null) {
            return error(CODE_INVALID, "A member with this e-mail exists");
        }
        JsonObject parent;
        if (request.has("parent_login")) parent = byLogin(text(request, "parent_login"));
        else if (request.has("parent_id")) parent = byId(request.get("parent_id").getAsLong());
        else parent = members.get(0);
        if (parent == null) return error(CODE_ERROR, "Unknown sponsor");
        long id = nextId++;
        JsonObject member = seed.getAsJsonObject("new_member").deepCopy();
        member.addProperty("id", id);
        member.addProperty("login", "member" + id);
        for (String field : new String[]{"firstname", "lastname", "email", "phone", "passwd", "gender"}) {
            if (request.has(field)) member.add(field, request.get(field));
        }
        if (!member.has("phone")) member.addProperty("phone", "");
        member.addProperty("parent_id", parent.get("id").getAsLong());
        member.addProperty("create_time", now(0));
        member.add("balances", new JsonObject());
        members.add(member);
        JsonObject answer = visitor(member);
        if (!request.has("parent_login")) answer.addProperty("token", newToken(member));
        return answer;
    }

    /**
     * The member confirms with the login password.
     */
    private JsonObject checkStart(JsonObject member) {
        JsonObject answer = ok();
        answer.addProperty("mode", "passwd");
        return answer;
    }

    private JsonObject visitorInfo(JsonObject request) {
        JsonObject member = byId(request.get("id").getAsLong());
        return member == null ? error(CODE_ERROR, "Unknown member") : visitor(member);
    }

    private JsonObject visitorList(JsonObject request) {
        JsonObject parent = byLogin(text(request, "parent_login"));
        JsonArray list = new JsonArray();
        for (JsonObject partner : partners(parent)) {
            JsonObject item = visitor(partner);
            item.remove("code");
            item.add("status", partner.get("status"));
            item.add("career", partner.get("career"));
            list.add(item);
        }
        return listAnswer(list);
    }

    private JsonObject balances(JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            JsonObject item = new JsonObject();
            item.add("account", account);
            item.add("currency", currency());
            item.add("amount", money(balance(member, account.getAsJsonObject().get("id").getAsInt())));
            list.add(item);
        }
        JsonObject answer = ok();
        answer.addProperty("currency", 2);
        answer.add("list", list);
        return answer;
    }

    private JsonObject quick(JsonObject member, JsonObject request) {
        Integer type = request.has("type") ? request.get("type").getAsInt() : null;
        int count = 0;
        double sum = 0;
        for (JsonObject transaction : transactionsOf(member)) {
            if (type == null || transaction.get("type").getAsInt() == type) {
                count++;
                sum += transaction.get("value").getAsDouble();
            }
        }
        JsonObject answer = ok();
        answer.addProperty("count", count);
        answer.add("amount", money(sum));
        return answer;
    }

    private JsonObject transactionList(JsonObject member, JsonObject request) {
        int account = request.get("account").getAsInt();
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject transaction : transactionsOf(member)) {
            if (transaction.get("account").getAsInt() != account) continue;
            JsonObject item = new JsonObject();
            item.add("id", transaction.get("id"));
            item.add("time", transaction.get("time"));
            item.add("note", transaction.get("note"));
            item.add("type", idTitle(transaction.get("type").getAsInt(),
                    seed.getAsJsonObject("transaction_types").get(transaction.get("type").getAsString()).getAsString()));
            item.add("amount", money(transaction.get("value").getAsDouble()));
            item.add("account", account(account));
            list.add(item);
            total += transaction.get("value").getAsDouble();
        }
        JsonObject answer = listAnswer(list);
        answer.getAsJsonObject("info").add("total", money(total));
        return answer;
    }

    private JsonObject moneyOutMethods(JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("moneyout_methods")) {
            JsonObject method = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", method.get("id"));
            item.add("title", method.get("title"));
            JsonArray accounts = new JsonArray();
            for (JsonElement id : method.getAsJsonArray("accounts")) {
                JsonObject account = new JsonObject();
                account.add("type", account(id.getAsInt()));
                account.add("balance", money(balance(member, id.getAsInt())));
                account.add("currency", currency());
                accounts.add(account);
            }
            item.add("accounts", accounts);
            list.add(item);
        }
        JsonObject answer = ok();
        answer.add("list", list);
        return answer;
    }

    private JsonObject moneyOut(JsonObject member, JsonObject request) {
        if (!protected_(member, request)) return invalidProtection();
        JsonObject method = null;
        for (JsonElement element : seed.getAsJsonArray("moneyout_methods")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(text(request, "methods"))) method = element.getAsJsonObject();
        }
        int account = request.get("account").getAsInt();
        boolean pays = false;
        if (method != null) {
            for (JsonElement id : method.getAsJsonArray("accounts")) pays |= id.getAsInt() == account;
        }
        if (!pays) return error(CODE_ERROR, "This method does not pay from this account");
        double value = request.get("value").getAsDouble();
        if (value <= 0 || value > balance(member, account)) return error(CODE_NO_MONEY, "Not enough money on the account");
        long id = record(member, account, TYPE_MONEY_OUT, -value, "Money out, " + text(method, "title"));
        JsonObject answer = ok();
        answer.addProperty("id", id);
        return answer;
    }

    /**
     * Status, career, children counted from the member's partners (partners have a status,
     * clients none) and the bought packages' expiry.
     */
    private JsonObject structure(JsonObject request) {
        JsonObject member = byId(request.get("id").getAsLong());
        if (member == null) return error(CODE_ERROR, "Unknown member");
        List<JsonObject> partners = partners(member);
        int paying = 0;
        for (JsonObject partner : partners) if (partner.has("status")) paying++;
        JsonObject children = new JsonObject();
        children.addProperty("total_count", partners.size());
        children.addProperty("partner_count", paying);
        children.addProperty("client_count", partners.size() - paying);
        JsonObject visitor = new JsonObject();
        visitor.add("id", member.get("id"));
        visitor.add("login", member.get("login"));
        visitor.add("career", member.get("career"));
        visitor.add("next_career", member.get("next_career"));
        visitor.add("status", status(member));
        visitor.add("children", children);
        JsonObject answer = ok();
        answer.add("visitor", visitor);
        if (member.has("packets")) {
            for (Map.Entry<String, JsonElement> packet : member.getAsJsonObject("packets").entrySet()) {
                answer.add("packet_" + packet.getKey(), packet.getValue());
            }
        }
        return answer;
    }

    private JsonObject geo(JsonObject request, String remoteAddress) {
        String address = request.has("ip_address") ? text(request, "ip_address") : remoteAddress;
        long ip = ipv4(address);
        for (JsonElement element : seed.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            if (ip >= ipv4(text(place, "from")) && ip <= ipv4(text(place, "to"))) {
                JsonObject answer = ok();
                answer.add("id", place.getAsJsonObject("city").get("id"));
                answer.add("title", place.getAsJsonObject("city").get("title"));
                answer.add("region", place.getAsJsonObject("region").get("title"));
                answer.add("country", place.get("country"));
                answer.addProperty("ip_address", address);
                return answer;
            }
        }
        return error(CODE_ERROR, "No place for the address " + address);
    }

    private JsonObject goodsList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("goods")) {
            JsonObject good = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", good.get("id"));
            item.add("title", good.get("title"));
            item.add("price", money(good.get("price").getAsDouble()));
            list.add(item);
        }
        return listAnswer(list);
    }

    /**
     * Buys the good from the main account; a package sets its expiry.
     */
    private JsonObject purchase(JsonObject member, JsonObject request) {
        if (!protected_(member, request)) return invalidProtection();
        JsonObject good = good(request.getAsJsonArray("goods").get(0).getAsJsonObject().get("id").getAsInt());
        if (good == null) return error(CODE_ERROR, "Unknown good");
        int main = seed.getAsJsonArray("accounts").get(0).getAsJsonObject().get("id").getAsInt();
        double price = good.get("price").getAsDouble();
        if (balance(member, main) < price) return error(CODE_NO_MONEY, "Not enough money on the main account");
        record(member, main, TYPE_PURCHASE, -price, "Purchase, " + text(good, "title"));
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", nextId++);
        purchase.add("member", member.get("id"));
        purchase.add("good", good.get("id"));
        purchase.addProperty("time", now(0));
        purchases.add(purchase);
        if (good.has("packet")) {
            JsonObject packet = new JsonObject();
            packet.addProperty("payment_time", now(0));
            packet.addProperty("expire_time", now(good.get("months").getAsInt()));
            if (!member.has("packets")) member.add("packets", new JsonObject());
            member.getAsJsonObject("packets").add(text(good, "packet"), packet);
        }
        JsonObject answer = ok();
        answer.add("document", purchase.get("id"));
        answer.add("goods", request.get("goods"));
        return answer;
    }

    private JsonObject purchases(JsonObject member, JsonObject request) {
        int limit = request.has("limit") ? request.get("limit").getAsInt() : Integer.MAX_VALUE;
        JsonArray list = new JsonArray();
        for (int i = purchases.size() - 1; i >= 0 && list.size() < limit; i--) {
            JsonObject purchase = purchases.get(i);
            if (!purchase.get("member").equals(member.get("id"))) continue;
            JsonObject good = good(purchase.get("good").getAsInt());
            JsonObject item = new JsonObject();
            item.add("id", purchase.get("id"));
            item.add("title", good.get("title"));
            item.addProperty("count", 1);
            item.add("price", money(good.get("price").getAsDouble()));
            item.add("amount", money(good.get("price").getAsDouble()));
            item.add("time", purchase.get("time"));
            list.add(item);
        }
        return listAnswer(list);
    }

    private JsonObject pushToken(JsonObject member, JsonObject request) {
        member.add("push_address", request.get("address"));
        JsonObject answer = ok();
        answer.add("address", request.get("address"));
        answer.addProperty("create_time", now(0));
        return answer;
    }

    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    /**
     * The push address a member's app sent last; null before any.
     */
    public synchronized String pushAddress(String login) {
        JsonObject member = byLogin(login);
        return member == null || !member.has("push_address") ? null : text(member, "push_address");
    }

    private JsonObject visitor(JsonObject member) {
        JsonObject answer = ok();
        for (String field : new String[]{"id", "login", "email", "phone", "firstname", "lastname", "gender", "create_time", "verification"}) {
            if (member.has(field)) answer.add(field, member.get(field));
        }
        answer.add("visitor_time", member.get("create_time"));
        answer.add("career_id", member.getAsJsonObject("career").get("id"));
        answer.add("career_title", member.getAsJsonObject("career").get("title"));
        JsonObject status = status(member);
        answer.add("status_id", status.get("id"));
        answer.add("status_title", status.get("title"));
        if (member.has("parent_id")) {
            JsonObject parent = byId(member.get("parent_id").getAsLong());
            JsonObject summary = new JsonObject();
            for (String field : new String[]{"id", "login", "firstname", "lastname"}) summary.add(field, parent.get(field));
            answer.add("parent", summary);
        }
        return answer;
    }

    /**
     * The member's status; a member without one is a client.
     */
    private static JsonObject status(JsonObject member) {
        return member.has("status") ? member.getAsJsonObject("status") : idTitle(1, "Client");
    }

    private boolean protected_(JsonObject member, JsonObject request) {
        String password = request.has("protection") ? text(request, "protection") : text(request, "passwd");
        return member.has("passwd") && text(member, "passwd").equals(password);
    }

    private long record(JsonObject member, int account, int type, double value, String note) {
        JsonObject transaction = new JsonObject();
        long id = nextId++;
        transaction.addProperty("id", id);
        transaction.add("member", member.get("id"));
        transaction.addProperty("account", account);
        transaction.addProperty("type", type);
        transaction.addProperty("value", value);
        transaction.addProperty("note", note);
        transaction.addProperty("time", now(0));
        transactions.add(transaction);
        return id;
    }

    /**
     * The seeded balance (which the seeded transactions are part of) plus the member's new
     * transactions on that account.
     */
    private double balance(JsonObject member, int account) {
        JsonElement start = member.getAsJsonObject("balances").get(String.valueOf(account));
        double balance = start == null ? 0 : start.getAsDouble();
        for (JsonObject transaction : transactionsOf(member)) {
            if (transaction.get("account").getAsInt() == account && !transaction.has("seeded")) {
                balance += transaction.get("value").getAsDouble();
            }
        }
        return balance;
    }

    private List<JsonObject> transactionsOf(JsonObject member) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            if (transactions.get(i).get("member").equals(member.get("id"))) list.add(transactions.get(i));
        }
        return list;
    }

    private List<JsonObject> partners(JsonObject parent) {
        List<JsonObject> partners = new ArrayList<>();
        for (JsonObject member : members) {
            if (parent != null && member.has("parent_id") && member.get("parent_id").equals(parent.get("id"))) partners.add(member);
        }
        return partners;
    }

    private String newToken(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member.get("id").getAsLong());
        return token;
    }

    private JsonObject member(Predicate<JsonObject> test) {
        for (JsonObject member : members) if (test.test(member)) return member;
        return null;
    }

    private JsonObject byLogin(String login) {
        return member(m -> text(m, "login").equals(login) || text(m, "email").equalsIgnoreCase(login));
    }

    private JsonObject byId(long id) {
        return member(m -> m.get("id").getAsLong() == id);
    }

    private JsonObject good(int id) {
        for (JsonElement good : seed.getAsJsonArray("goods")) {
            if (good.getAsJsonObject().get("id").getAsInt() == id) return good.getAsJsonObject();
        }
        return null;
    }

    private JsonObject account(int id) {
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("id").getAsInt() == id) return idTitle(id, text(account.getAsJsonObject(), "title"));
        }
        return idTitle(id, "");
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value instanceof JsonNull ? null : value.getAsString();
    }

    private static long ipv4(String address) {
        String[] parts = address.split("\\.");
        if (parts.length != 4) return -1;
        long ip = 0;
        for (String part : parts) ip = ip * 256 + Long.parseLong(part);
        return ip;
    }

    private static String now(int plusMonths) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, plusMonths);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime());
    }

    private static JsonObject money(double value) {
        JsonObject money = new JsonObject();
        money.addProperty("value", value);
        money.addProperty("format", String.format(Locale.US, "$%.2f", value));
        return money;
    }

    private static JsonObject currency() {
        JsonObject currency = idTitle(2, "USD");
        currency.addProperty("code", "usd");
        return currency;
    }

    private static JsonObject idTitle(int id, String title) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("title", title);
        return object;
    }

    private static JsonObject listAnswer(JsonArray list) {
        JsonObject pages = new JsonObject();
        pages.addProperty("count", 1);
        pages.addProperty("current", 1);
        JsonObject info = new JsonObject();
        info.addProperty("count", list.size());
        info.add("pages", pages);
        JsonObject answer = ok();
        answer.add("info", info);
        answer.add("list", list);
        return answer;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", CODE_OK);
        return answer;
    }

    private static JsonObject invalidProtection() {
        return error(CODE_INVALID, "Invalid protection");
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
