/*
 * Stand-in server (not part of the app): plays the app's own back ends on 127.0.0.1 and a free port
 * for the start and the tests — the account API (RequestConfig.DEFAULT_API_URL), the template API
 * (album-api.example), the remote-config object read through LeanCloud, the AMap weather answer and
 * the file hosts (assets.example, cdn.example, storage.example). It answers from the data files in
 * stubs/data (on the test class path under standin/). Sign-in: a token per WeChat code, the user for
 * that token. Billing: every user is unpaid (is_vip 100) and every redeem code is refused.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    /** Port of the one server of this JVM (the class may be loaded by several class loaders). */
    private static final String PORT_PROPERTY = "standin.port";
    /** Overrides set through /__standin/, keyed by data path; shared by every class loader's copy. */
    private static final Map<String, String> OVERRIDES = overrides();

    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger orders = new AtomicInteger();

    private StandInServer() {
    }

    /** Starts the server once per JVM and returns its base URL, e.g. http://127.0.0.1:40123 */
    public static synchronized String start() throws IOException {
        String port = System.getProperty(PORT_PROPERTY);
        if (port == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            StandInServer handler = new StandInServer();
            server.createContext("/", handler::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            port = String.valueOf(server.getAddress().getPort());
            System.setProperty(PORT_PROPERTY, port);
        }
        HostMapping.install(Integer.parseInt(port));
        return "http://127.0.0.1:" + port;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> overrides() {
        synchronized (System.getProperties()) {
            Object shared = System.getProperties().get("standin.overrides");
            if (shared == null) {
                shared = new ConcurrentHashMap<String, String>();
                System.getProperties().put("standin.overrides", shared);
            }
            return (Map<String, String>) shared;
        }
    }

    /** Replaces the answer read from data file `path` (e.g. "leancloud/UserBean.json"); null restores it. */
    public static void override(String path, String json) {
        if (json == null) {
            OVERRIDES.remove(path);
        } else {
            OVERRIDES.put(path, json);
        }
    }

    /** Forgets every override. */
    public static void reset() {
        OVERRIDES.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) {
                method = override.toUpperCase();
            }
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = query(uri.getRawQuery());
            String body = read(exchange.getRequestBody());
            Reply reply = route(method, path, query, body, exchange.getRequestHeaders().getFirst("Authorization"));
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(reply.body);
                }
            }
        } catch (RuntimeException e) {
            byte[] msg = ("{\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, msg.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(msg);
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(String method, String path, Map<String, String> query, String body, String auth) {
        Matcher m;
        // LeanCloud REST: GET /1.1/classes/<class>/<objectId>
        if ((m = Pattern.compile("/1\\.1/classes/(\\w+)/(\\w+)").matcher(path)).matches()) {
            String data = data("leancloud/" + m.group(1) + ".json");
            if (data == null || !data.contains("\"" + m.group(2) + "\"")) {
                return json(404, "{\"code\":101,\"error\":\"Object not found.\"}");
            }
            return json(200, data);
        }
        // account API (RequestConfig.DEFAULT_API_URL)
        if (path.equals("/api/v1/socials/wechat/authorizations") && method.equals("POST")) {
            String code = field(body, "code");
            if (code == null || code.isEmpty()) {
                return json(422, "{\"message\":\"code is required\"}");
            }
            String token = "token-" + Integer.toHexString(code.hashCode()) + "-" + tokens.size();
            tokens.put(token, code);
            return json(201, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":7200}");
        }
        if (path.equals("/api/v1/packages") && method.equals("GET")) {
            return json(200, data("account/packages.json"));
        }
        if (path.startsWith("/api/v1/")) {
            String code = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            if (code == null) {
                return json(401, "{\"message\":\"Unauthenticated.\"}");
            }
            if (path.equals("/api/v1/user") && method.equals("GET")) {
                return json(200, user(code));
            }
            if (path.equals("/api/v1/user/logout") && method.equals("DELETE")) {
                tokens.values().remove(code);
                return new Reply(204, "application/json", new byte[0]);
            }
            if (path.equals("/api/v1/recharge-records") && method.equals("POST")) {
                String packageId = field(body, "package_id");
                String title = packageTitle(packageId);
                if (title == null) {
                    return json(422, "{\"message\":\"套餐不存在\"}");
                }
                int id = orders.incrementAndGet();
                return json(201, "{\"id\":\"" + id + "\",\"user_id\":\"" + uid(code) + "\",\"order_sn\":\"SN" + (100000 + id)
                        + "\",\"package_name\":\"" + title + "\",\"order_amount\":\"" + field(packageOf(packageId), "promotion_price")
                        + "\",\"pay_type\":\"" + field(body, "pay_type") + "\",\"pay_type_tips\":\"支付宝\",\"order_status\":\"0\",\"order_status_tips\":\"待支付\"}");
            }
            if ((m = Pattern.compile("/api/v1/pay/(\\d+)").matcher(path)).matches() && method.equals("POST")) {
                // the order string the app hands to Alipay's PayTask
                return new Reply(200, "text/plain; charset=utf-8", ("app_id=standin&method=alipay.trade.app.pay&out_trade_no=SN"
                        + (100000 + Integer.parseInt(m.group(1))) + "&sign_type=RSA2&sign=standin").getBytes(StandardCharsets.UTF_8));
            }
            if (path.startsWith("/api/v1/redeem-codes/") && method.equals("PATCH")) {
                return json(422, "{\"message\":\"兑换码无效或已被使用\"}");
            }
            return json(404, "{\"message\":\"Not found.\"}");
        }
        // template API (http://album-api.example/)
        if (path.equals("/album-api.example/api/templates")) {
            String data = data("templates/cid-" + query.getOrDefault("cid", "") + "-page-" + query.getOrDefault("page", "1") + ".json");
            return json(200, data != null ? data : "{\"filters\":[],\"data\":[]}");
        }
        // AMap live weather by city, from weather/lives.json ({"<city>": {live fields}})
        if (path.equals("/restapi.amap.example/v3/weather/weatherInfo")) {
            String city = query.getOrDefault("city", "");
            Matcher live = Pattern.compile("\"" + Pattern.quote(city) + "\"\\s*:\\s*(\\{[^}]*\\})").matcher(data("weather/lives.json"));
            if (city.isEmpty() || !live.find()) {
                return json(200, "{\"status\":\"0\",\"info\":\"INVALID_PARAMS\",\"lives\":[]}");
            }
            return json(200, "{\"status\":\"1\",\"info\":\"OK\",\"lives\":[" + live.group(1) + "]}");
        }
        // file hosts: /<host>/<path> from files/<host>/<path>
        if ((m = Pattern.compile("/((?:assets|cdn|storage)\\.example)/(.+)").matcher(path)).matches()) {
            byte[] file = bytes("files/" + m.group(1) + "/" + m.group(2));
            if (file == null) {
                return json(404, "{\"message\":\"Not found.\"}");
            }
            return new Reply(200, contentType(path), file);
        }
        return json(404, "{\"message\":\"Not found.\"}");
    }

    private static String uid(String code) {
        return String.valueOf(10000 + Math.abs(code.hashCode() % 90000));
    }

    /** One package object of account/packages.json, or null. */
    private static String packageOf(String id) {
        Matcher m = Pattern.compile("\\{[^{}]*\"id\"\\s*:\\s*\"" + Pattern.quote(String.valueOf(id)) + "\"[^{}]*\\}")
                .matcher(data("account/packages.json"));
        return m.find() ? m.group() : null;
    }

    private static String packageTitle(String id) {
        String p = packageOf(id);
        return p == null ? null : field(p, "title");
    }

    /** The user that signed in with this WeChat code: unpaid. */
    private static String user(String code) {
        String uid = uid(code);
        return "{\"data\":{\"uid\":\"" + uid + "\",\"nickname\":\"微信用户" + uid.substring(1) + "\","
                + "\"avatar\":\"https://cdn.example/avatar/default.png\",\"is_vip\":100,\"vip_expired_at\":null}}";
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static String data(String path) {
        String override = OVERRIDES.get(path);
        if (override != null) {
            return override;
        }
        byte[] b = bytes(path);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String path) {
        if (path.contains("..")) {
            return null;
        }
        try (InputStream is = StandInServer.class.getClassLoader().getResourceAsStream("standin/" + path)) {
            return is == null ? null : read(is).getBytes(StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return null;
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String read(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.ISO_8859_1);
    }

    private static Reply json(int status, String body) {
        return new Reply(status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }
}
