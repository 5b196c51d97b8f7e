package splus;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the splus SDK server, which can't be had here: it answers the SDK's activation,
 * login, order and role report requests and takes client logs, on this machine. Requests are
 * form posts; answers are JSON {"code":1 for success or 0, "msg":..., "data":{...}}.
 * Tests start it in-process; by hand: java stubs/server/splus/SplusServer.java [port, 18080].
 */
public class SplusServer {

    public final List<Map<String, String>> activations = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> roles = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> logs = new CopyOnWriteArrayList<>();

    /** The splus uid of each (partner, partner uid). */
    private final Map<String, Integer> uids = new ConcurrentHashMap<>();
    private final AtomicInteger nextUid = new AtomicInteger(10001);
    private final AtomicInteger nextOrder = new AtomicInteger(1);
    private final HttpServer server;

    public SplusServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        handle("/active", params -> {
            activations.add(params);
            return ok("{}");
        });
        handle("/login", params -> {
            String partnerUid = params.get("partner_uid");
            if (partnerUid == null || partnerUid.isEmpty() || params.getOrDefault("token", "").isEmpty()) {
                return fail("no partner account");
            }
            int uid = uids.computeIfAbsent(params.get("partner") + "/" + partnerUid, k -> nextUid.getAndIncrement());
            String session = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            return ok("{\"uid\":\"" + uid + "\",\"partner_uid\":\"" + partnerUid + "\",\"session\":\"" + session
                    + "\",\"timestamp\":\"" + timestamp + "\",\"sign\":\"" + md5(uid + session + timestamp)
                    + "\",\"username\":\"" + "splus" + uid + "\"}");
        });
        handle("/pay/order", params -> {
            if (params.getOrDefault("uid", "").isEmpty()) {
                return fail("not logged in");
            }
            String orderId = String.format("SP%08d", nextOrder.getAndIncrement());
            params.put("orderid", orderId);
            orders.add(params);
            return ok("{\"orderid\":\"" + orderId + "\"}");
        });
        handle("/user/role", params -> {
            roles.add(params);
            return ok("{}");
        });
        handle("/log/client", params -> {
            logs.add(params);
            return ok("{}");
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private interface Answer {
        String answer(Map<String, String> params) throws Exception;
    }

    private void handle(String path, Answer answer) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    byte[] body = answer.answer(readForm(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    exchange.close();
                }
            }
        });
    }

    private static Map<String, String> readForm(InputStream in) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        Map<String, String> params = new ConcurrentHashMap<>();
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String ok(String data) {
        return "{\"code\":1,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String fail(String msg) {
        return "{\"code\":0,\"msg\":\"" + msg + "\"}";
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new SplusServer(port);
        System.out.println("splus server stand-in on http://127.0.0.1:" + port);
    }
}
