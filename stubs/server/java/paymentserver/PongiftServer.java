/*
 * Stand-in for the Pongift gift shop's server, which can't be reached here: a small HTTP server on
 * this machine's loopback, on a port chosen at start, for the app's server setting (omb.server).
 * It answers the SDK's initialization (POST /api/pongift/sdk-initial: the service id of the access
 * key, {"id": "svc-<key>"}) and welcome-user check (POST /api/pongift/token-check: accepted when
 * the access key has been initialized and user key and token are given; 401 otherwise), and sets
 * a session cookie. Not app code: the tests run it.
 */
package paymentserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PongiftServer {
    private final HttpServer http;
    private final Set<String> initializedKeys = ConcurrentHashMap.newKeySet();

    public static PongiftServer start() throws IOException {
        return new PongiftServer();
    }

    private PongiftServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String accessKey = request.has("accessKey") ? request.get("accessKey").getAsString() : "";
        JsonObject answer = new JsonObject();
        int status = 200;
        switch (exchange.getRequestURI().getPath()) {
            case "/api/pongift/sdk-initial":
                if (accessKey.isEmpty()) {
                    status = 401;
                } else {
                    initializedKeys.add(accessKey);
                    answer.addProperty("id", "svc-" + accessKey);
                }
                break;
            case "/api/pongift/token-check":
                if (!initializedKeys.contains(accessKey) || !request.has("userKey") || !request.has("token")) {
                    status = 401;
                }
                break;
            default:
                status = 404;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().add("Set-Cookie", "PSESSION=" + Integer.toHexString(accessKey.hashCode()));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
