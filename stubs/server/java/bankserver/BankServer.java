/*
 * Stand-in for the bank's server, which can't be reached here: a small HTTP server on this
 * machine's loopback, on a port chosen at start. It answers the paths that the app names in plain
 * text, each answer computed from the request and the seed data (seed.json beside this file:
 * customers, accounts, cards, loans), in the JSON shapes of the app's response classes
 * ("_msg_" / "_common_" / "_body_" / "RES_DATA_PART"). The licence (app integrity) check always
 * refuses. Paths that the app hides ("" in the code) can't be known here and get 404.
 * Not app code: the start command and the tests run it.
 */
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BankServer {

    public static final String OK = "0000";
    static final String WRONG_USER = "1003", NO_SESSION = "2001", LICENCE_REFUSED = "3001",
            NO_UPLOAD = "4001", BAD_JSON = "4002", UNKNOWN = "4041";
    static final String ERROR_PAGE = "/ib20/act/CMNERRAPP001_00AM";
    static final String SESSION_COOKIE = "JSESSIONID";

    private final JsonObject seed;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> sessionCustomer = new ConcurrentHashMap<>();
    private final Map<String, Long> sessionLastUse = new ConcurrentHashMap<>();
    private final Map<String, Integer> pinErrors = new ConcurrentHashMap<>();
    private final Map<String, String> lastLogin = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<String> entered = new ArrayList<>(), waiting = new ArrayList<>();
    /** Where each request is noted (method, path, status), when set. */
    public volatile PrintStream log;

    /** Loads seed.json from the class path and listens on loopback, on a free port. */
    public static BankServer start() throws IOException {
        try (Reader r = new InputStreamReader(BankServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new BankServer(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    private BankServer(JsonObject seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bank-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** The address to give the app's server setting, e.g. http://127.0.0.1:41234 */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the stand-in alone, noting each request, until the process is stopped. */
    public static void main(String[] args) throws IOException {
        BankServer server = start();
        server.log = System.out;
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = new Request(ex);
            String path = ex.getRequestURI().getPath();
            String custNo = customerOf(req);
            switch (path) {
                case "/file/serviceCheck.txt": json(ex, 200, serviceCheck()); return;
                case "/quavifen": send(ex, 200, "text/plain", queue(req.param("op"), req.param("key")).getBytes(StandardCharsets.UTF_8)); return;
                case "/appiron-inspect/authCheck.call":
                    json(ex, 403, msg(LICENCE_REFUSED, "licence check refused", null)); return;
                case "/pshgw/mobile/smart_login/auth": login(ex, req); return;
                case "/ib20/act/SWBAPPHOM000_00AM": json(ex, 200, custNo == null ? noSession() : msg(OK, null, home(custNo))); return;
                case "/ib20/act/SWBAPPHOM000_01AM": json(ex, 200, custNo == null ? noSession() : msg(OK, null, personMsg(custNo))); return;
                case "/ib20/act/SWBNTFRNP000_70AM":
                case "/ib20/act/SWBCMNNTF101_01AM":
                case "/ib20/act/SWBCMNNTF101_02AM": json(ex, 200, upload(req, true)); return;
                case "/ib20/act/SWBCMNNTF200_01AM": json(ex, 200, upload(req, false)); return;
                case "/ib20/act/SWBCMNPCI000_20AM": json(ex, 200, fakeFinder(req)); return;
                case "/smartaib/run": scraping(ex, req); return;
                case "/ib20/act/SWBCMNPCI000_10AM": json(ex, 200, custNo == null ? noSession() : msg(OK, null, userType(custNo))); return;
                case ERROR_PAGE: html(ex, 200, "Error " + esc(req.param("code")), "<p>Request failed with code " + esc(req.param("code")) + ".</p>"); return;
                default:
            }
            if (path.startsWith("/ib20/mnu/")) {
                menuPage(ex, path.substring("/ib20/mnu/".length()), custNo);
            } else if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                send(ex, 200, "application/octet-stream", uploads.get(path.substring(8)));
            } else {
                json(ex, 404, msg(UNKNOWN, "no service at " + path, null));
            }
        } catch (RuntimeException e) {
            json(ex, 500, msg("9999", String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- services

    /** ServerCheckData: the maintenance notice shows while now lies in the seed's window. */
    JsonObject serviceCheck() {
        JsonObject sc = seed.getAsJsonObject("serviceCheck");
        LocalDateTime from = LocalDateTime.parse(sc.get("from").getAsString());
        LocalDateTime to = LocalDateTime.parse(sc.get("to").getAsString());
        LocalDateTime now = LocalDateTime.now();
        JsonObject o = new JsonObject();
        o.addProperty("showYn", !now.isBefore(from) && now.isBefore(to) ? "Y" : "N");
        o.addProperty("title", sc.get("title").getAsString());
        o.addProperty("checkTime", from.format(DT) + " ~ " + to.format(DT));
        for (String k : new String[]{"msg1", "msg2", "msg3"}) o.addProperty(k, sc.get(k).getAsString());
        return o;
    }

    /**
     * The waiting room (Quavifen's begin, check and end): an entry is given while fewer than the
     * seed's capacity hold one, else the key waits its turn; end gives the entry back.
     */
    synchronized String queue(String op, String key) {
        JsonObject q = seed.getAsJsonObject("quavifen");
        if ("end".equals(op)) {
            entered.remove(key);
            return "code=200";
        }
        if ("begin".equals(op) || !waiting.contains(key)) {
            key = Long.toHexString(random.nextLong());
            waiting.add(key);
        }
        int ahead = waiting.indexOf(key), room = q.get("capacity").getAsInt() - entered.size();
        if (ahead < room) {
            waiting.remove(key);
            entered.add(key);
            return "code=200&key=" + key;
        }
        return "code=201&key=" + key + "&ttl=" + q.get("ttl").getAsInt() + "&nwait=" + (ahead - room + 1)
                + "&nnext=" + waiting.size() + "&wtime=" + (ahead - room + 1) * q.get("ttl").getAsInt();
    }

    /** LoginResponse: the seed's password opens a session (cookie); a wrong one is refused and counted. */
    private void login(HttpExchange ex, Request req) throws IOException {
        JsonObject cust = find("customers", "userId", req.param("user_id"));
        if (cust == null) {
            json(ex, 200, msg(WRONG_USER, "unknown user", null));
            return;
        }
        String custNo = cust.get("custNo").getAsString();
        JsonObject d = new JsonObject();
        if (!cust.get("password").getAsString().equals(req.param("password"))) {
            int errors = pinErrors.merge(custNo, 1, Integer::sum);
            d.addProperty("result", "N");
            d.addProperty("pnoErrNotm", String.valueOf(errors));
            json(ex, 200, msg(OK, null, d));
            return;
        }
        pinErrors.remove(custNo);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessionCustomer.put(token, custNo);
        sessionLastUse.put(token, System.currentTimeMillis());
        d.addProperty("result", "Y");
        d.addProperty("pnoErrNotm", "0");
        d.addProperty("custNo", custNo);
        d.addProperty("custNm", cust.get("custNm").getAsString());
        d.addProperty("custDcd", cust.get("custDcd").getAsString());
        d.addProperty("CUST_CHAR_NO", cust.get("custCharNo").getAsString());
        d.addProperty("email", cust.get("email").getAsString());
        d.addProperty("phoneNm", cust.get("phoneNm").getAsString());
        d.addProperty("lastLoginDate", lastLogin.getOrDefault(custNo, cust.get("lastLoginDate").getAsString()));
        lastLogin.put(custNo, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        json(ex, 200, msg(OK, null, d));
    }

    /** HomeResponse's RES_DATA_PART: name and the totals of the customer's seed accounts and loans. */
    JsonObject home(String custNo) {
        JsonObject cust = find("customers", "custNo", custNo);
        long assets = 0, debt = 0;
        JsonArray minus = new JsonArray();
        for (JsonObject a : of("accounts", custNo)) {
            long bal = a.get("bal").getAsLong();
            if (a.has("limit")) {
                long limit = a.get("limit").getAsLong(), used = Math.max(0, -bal), free = limit - used;
                debt += used;
                JsonObject m = new JsonObject();
                m.addProperty("prdNm", a.get("accNm").getAsString());
                m.addProperty("totLmtVal", String.valueOf(limit));
                m.addProperty("useAmtVal", String.valueOf(used));
                m.addProperty("wtdrwCanAmtVal", String.valueOf(free));
                m.addProperty("wtdrwCanPcntAmt", String.valueOf(limit == 0 ? 0 : free * 100 / limit));
                m.addProperty("toDayDttm", LocalDateTime.now().format(DT));
                m.addProperty("actUrl", "/ib20/mnu/SWBAMNMAN000");
                minus.add(m);
            } else {
                assets += bal;
            }
        }
        for (JsonObject l : of("loans", custNo)) debt += l.get("lnBal").getAsLong();
        JsonObject tot = new JsonObject();
        tot.addProperty("totAsetAmt", String.valueOf(assets));
        tot.addProperty("totLnBalAmt", String.valueOf(debt));
        tot.add("totAsetList", new JsonArray());
        tot.addProperty("actUrl", "/ib20/mnu/SWBAMNMAN000");
        JsonArray totList = new JsonArray();
        totList.add(tot);
        JsonObject area = new JsonObject();
        area.add("totList", totList);
        area.add("minusList", minus);
        JsonObject d = new JsonObject();
        d.addProperty("CUST_NM", cust.get("custNm").getAsString());
        d.addProperty("CUST_CHAR_NO", cust.get("custCharNo").getAsString());
        d.addProperty("custType", cust.get("custDcd").getAsString());
        d.add("financStatusArea", area);
        return d;
    }

    /** HomePersonMsgResponse's RES_DATA_PART: this month's card spending from the seed cards. */
    JsonObject personMsg(String custNo) {
        long use = 0;
        for (JsonObject c : of("cards", custNo)) use += c.get("useAmt").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("msgFirstLine", find("customers", "custNo", custNo).get("custNm").getAsString() + ", card spending this month");
        d.addProperty("msgSecondLine", use + " KRW");
        d.addProperty("actUrl", "/ib20/mnu/SWBUTLITR000");
        return d;
    }

    JsonObject userType(String custNo) {
        JsonObject d = new JsonObject();
        d.addProperty("custType", find("customers", "custNo", custNo).get("custDcd").getAsString());
        return d;
    }

    /** OCRRes / LiveImageRes: the multipart upload is kept; an upload with no content is refused. */
    JsonObject upload(Request req, boolean ocr) {
        byte[] largest = null;
        int parts = 0;
        for (byte[] p : req.parts()) {
            if (p.length == 0) continue;
            parts++;
            if (largest == null || p.length > largest.length) largest = p;
        }
        JsonObject d = new JsonObject();
        if (largest == null) {
            d.addProperty("resultCd", NO_UPLOAD);
            d.addProperty("resultMsg", "no image received");
            return msg(NO_UPLOAD, "no image received", d);
        }
        String id = Long.toHexString(random.nextLong());
        uploads.put(id, largest);
        d.addProperty("resultCd", OK);
        d.addProperty("resultMsg", parts + " part(s) received, image " + largest.length + " bytes");
        if (ocr) {
            d.addProperty("code", OK);
            JsonObject data = new JsonObject();
            data.addProperty("url", "/upload/" + id);
            d.add("data", data);
        }
        return msg(OK, null, d);
    }

    /** The fake-app check: every string in the posted JSON is matched against the seed's blocked apps. */
    JsonObject fakeFinder(Request req) {
        List<String> found = new ArrayList<>();
        try {
            collectBlocked(JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)), found);
        } catch (JsonParseException e) {
            return msg(BAD_JSON, "body is not JSON", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("detectCnt", String.valueOf(found.size()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        d.add("detectList", list);
        return msg(OK, null, d);
    }

    /**
     * A scraping task from the scraping engine's stand-in: it succeeds for the task's institution
     * (ORG), task id and access key when the task carries its encrypted sign-in fields (400 without).
     */
    private void scraping(HttpExchange ex, Request req) throws IOException {
        JsonObject task;
        try {
            task = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            json(ex, 400, msg(BAD_JSON, "body is not JSON", null));
            return;
        }
        boolean signedIn = task.has("ENC_FIELDS");
        JsonObject answer = new JsonObject();
        answer.addProperty("RESULT", signedIn ? "SUCCESS" : "FAIL");
        for (String[] f : new String[][]{{"ORG", "ORG"}, {"TASKID", "KWJS_TASKID"}, {"ACCESS", "ACCESS_KEY"}}) {
            if (task.has(f[1])) answer.add(f[0], task.get(f[1]));
        }
        json(ex, signedIn ? 200 : 400, answer);
    }

    private void collectBlocked(JsonElement e, List<String> found) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) collectBlocked(c, found);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) collectBlocked(c.getValue(), found);
        } else if (e.isJsonPrimitive() && seed.getAsJsonArray("blockedApps").contains(e) && !found.contains(e.getAsString())) {
            found.add(e.getAsString());
        }
    }

    /** The web screens: the customer's accounts, loans and cards as a page. */
    private void menuPage(HttpExchange ex, String menu, String custNo) throws IOException {
        if (custNo == null) {
            html(ex, 200, menu, "<p>Please log in to see this page.</p>");
            return;
        }
        StringBuilder b = new StringBuilder("<h1>" + esc(find("customers", "custNo", custNo).get("custNm").getAsString()) + "</h1><table>");
        for (JsonObject a : of("accounts", custNo)) row(b, "account", a.get("accNm"), a.get("accNo"), a.get("bal"));
        for (JsonObject l : of("loans", custNo)) row(b, "loan", l.get("accNm"), l.get("accNo"), l.get("lnBal"));
        for (JsonObject c : of("cards", custNo)) row(b, "card", c.get("cardNm"), c.get("cardNo"), c.get("useAmt"));
        html(ex, 200, menu, b.append("</table>").toString());
    }

    private static void row(StringBuilder b, String kind, JsonElement... cells) {
        b.append("<tr class=\"").append(kind).append("\">");
        for (JsonElement c : cells) b.append("<td>").append(esc(c.getAsString())).append("</td>");
        b.append("</tr>");
    }

    // ---------------------------------------------------------------- sessions and seed

    private String customerOf(Request req) {
        String token = req.cookie(SESSION_COOKIE);
        if (token == null || !sessionCustomer.containsKey(token)) return null;
        long now = System.currentTimeMillis();
        if (now - sessionLastUse.get(token) > seed.get("maxSessionTime").getAsLong() * 1000) {
            sessionCustomer.remove(token);
            return null;
        }
        sessionLastUse.put(token, now);
        return sessionCustomer.get(token);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> of(String table, String custNo) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("custNo").getAsString().equals(custNo)) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    // ---------------------------------------------------------------- replies

    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm");

    static JsonObject msg(String code, String message, JsonObject data) {
        JsonObject common = new JsonObject();
        common.addProperty("resCode", code);
        common.addProperty("error.code", code);
        common.addProperty("error.message", message == null ? "Success!" : message);
        if (!OK.equals(code)) {
            common.addProperty("error.page", ERROR_PAGE);
            common.addProperty("error.page.parameters", "code=" + code);
        }
        JsonObject body = new JsonObject();
        if (data != null) body.add("RES_DATA_PART", data);
        JsonObject m = new JsonObject();
        m.add("_common_", common);
        m.add("_body_", body);
        JsonObject root = new JsonObject();
        root.add("_msg_", m);
        return root;
    }

    private static JsonObject noSession() {
        return msg(NO_SESSION, "no session: log in first", null);
    }

    private void json(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
        send(ex, status, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (log != null) log.println("bank server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- requests

    /** Query and form parameters, cookies, the body and its multipart parts. */
    static final class Request {
        final byte[] body;
        private final String contentType;
        private final Map<String, String> params = new HashMap<>();
        private final String cookies;

        Request(HttpExchange ex) throws IOException {
            body = ex.getRequestBody().readAllBytes();
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            cookies = ex.getRequestHeaders().getFirst("Cookie");
            parse(ex.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String query) {
            if (query == null) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String param(String name) {
            return params.get(name);
        }

        String cookie(String name) {
            if (cookies == null) return null;
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        /** The contents of a multipart/form-data body's parts; none for any other body. */
        List<byte[]> parts() {
            List<byte[]> parts = new ArrayList<>();
            int at = contentType.indexOf("boundary=");
            if (!contentType.startsWith("multipart/") || at < 0) return parts;
            byte[] delim = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delim, 0);
            while (start >= 0) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start + delim.length);
                if (headEnd < 0 || next < 0) break;
                parts.add(Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
