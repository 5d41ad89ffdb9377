package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's API server (ApiUrls.SERVERS), which can't be had: a small JDK HttpServer on a
 * free port of 127.0.0.1 that answers the paths under /api/ the app calls, with the JSON shape its beans
 * parse ({@code Code} 0 on success, {@code Msg}, {@code Data}, {@code Rows}, {@code Total}). Every answer
 * comes from the in-memory state that earlier requests built and from the request's own params, form
 * fields or the JSON body, and its {@code Token} header. Payments to banks and utilities are billing:
 * they are recorded and move the balance, no real bank is involved.
 */
public class ApiServer {

    /** One endpoint: answers a call with the object that is sent back as JSON. */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** A request as the endpoints see it. */
    public final class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json;
        public final String token;

        Call(String path, String token) {
            this.path = path;
            this.token = token;
        }

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int i(String name) {
            String v = p(name).trim();
            if (v.isEmpty()) return 0;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The logged-in user that the Token header belongs to, or null. */
        public User user() {
            String mobile = token == null ? null : tokens.get(token);
            return mobile == null ? null : users.get(mobile);
        }
    }

    /** A registered user and what belongs to the account itself. */
    public static class User {
        public final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        public String mobile, loginPwd, payPwd, name = "", idNumber = "", idFront = "", idBack = "", avatar = "";
        public String inviteCode = "";
        public int idStatus, status = 1, agentType = 1, agentLevel = 1;
        /** Balance and commission in fen. */
        public int balance, commission;
        public final String insertDate = Util.now();
    }

    public final Gson gson = new Gson();
    public final Random random = new Random();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Token -> mobile of the user logged in with it ("" while no one is). */
    public final Map<String, String> tokens = new HashMap<>();
    /** Mobile (or token for image codes) -> the last code the server made for it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> imageCodes = new HashMap<>();
    /** Every money movement, newest last; the bill list and details read it. */
    public final List<Map<String, Object>> accountLog = new ArrayList<>();

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;
    /** The base address once started, e.g. http://127.0.0.1:PORT/api/. */
    public String base;

    /** The endpoint groups: account (Login, UserInfo, OcrApi), money (Bank, Pay, Home), mall (Goods). */
    public final AccountApi account;
    public final MoneyApi money;
    public final MallApi mall;

    public ApiServer() {
        account = new AccountApi(this);
        money = new MoneyApi(this);
        mall = new MallApi(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base address to give ApiUrls.SERVERS. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        return base;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** Makes a new numeric code of the given length. */
    public String newCode(int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /**
     * Records a money movement of the user in the account log that the bill screens read, in the shape of
     * BankTransBean.DataBean; the caller adds what its kind needs (ToCardData, PowerAccountLog, ...).
     */
    public Map<String, Object> log(User user, int opType, int payMoney, String content) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        e.put("AgentID", user.id);
        e.put("AgentName", user.name);
        e.put("OPType", opType);
        e.put("PayMoney", payMoney);
        e.put("TrueMoney", payMoney);
        e.put("Content", content);
        e.put("Status", 1);
        e.put("StatusMsg", "成功");
        e.put("InsertDate", Util.now());
        accountLog.add(e);
        return e;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = result(0, "成功");
        m.put("Data", data);
        return m;
    }

    public static Map<String, Object> rows(List<?> rows) {
        Map<String, Object> m = result(0, "成功");
        m.put("Rows", rows);
        m.put("Total", rows.size());
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        return result(code, msg);
    }

    public static Map<String, Object> result(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Msg", msg);
        return m;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Call call = new Call(path, exchange.getRequestHeaders().getFirst("Token"));
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                call.json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : call.json.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) call.params.put(f.getKey(), f.getValue().getAsString());
                }
            }
        } else {
            parseForm(body, call.params);
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, call.params);
        Endpoint endpoint = endpoints.get(path);
        Object answer;
        synchronized (this) {
            answer = endpoint == null ? fail(404, "no such path: " + path) : endpoint.handle(call);
        }
        boolean bytes = answer instanceof byte[];
        byte[] out = bytes ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", bytes ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
