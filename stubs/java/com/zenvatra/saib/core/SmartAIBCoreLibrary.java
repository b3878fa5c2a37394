package com.zenvatra.saib.core;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for libsmartaib-core, the native scraping engine behind KWJSSmartAIBCore's native
 * methods, which can't be had. The real engine runs the institutions' scraping scripts; this one
 * hands each task to the server named by the app's server setting (system property omb.server),
 * POST /smartaib/run with the task's JSON, and reports the server's answer as the task's result,
 * or an error result when there is no server or it fails. The host binds the native methods to
 * these calls (under Robolectric, the shadow named in robolectric.properties).
 */
public final class SmartAIBCoreLibrary {
    private static final Map<String, String> ENV = new ConcurrentHashMap<>();
    private static long nextCore = 1;
    private static long liveCore = -1;

    private SmartAIBCoreLibrary() {
    }

    public static synchronized long init(String config) {
        liveCore = nextCore++;
        return liveCore;
    }

    public static synchronized void fini(long core, boolean freeMemory) {
        if (freeMemory && core == liveCore) {
            liveCore = -1;
        }
    }

    public static void setenv(String key, String value) {
        ENV.put(key, value == null ? "" : value);
    }

    public static String version() {
        return "stand-in";
    }

    /** AES key wrap (RFC 3394) under the KWJS_KEK key; null without one. */
    public static byte[] aesWrap(byte[] data) {
        String kek = ENV.get("KWJS_KEK");
        if (kek == null || data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AESWrap");
            cipher.init(Cipher.WRAP_MODE, new SecretKeySpec(Base64.decode(kek, Base64.NO_WRAP), "AES"));
            return cipher.wrap(new SecretKeySpec(data, "AES"));
        } catch (Exception e) {
            return null;
        }
    }

    /** The certificate's subject, issuer, validity, serial and policy, each URL-encoded, joined by ','. */
    public static String certificateInfo(String certPath) {
        try (InputStream in = Files.newInputStream(Paths.get(certPath))) {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            String[] fields = {cert.getSubjectX500Principal().getName(), cert.getIssuerX500Principal().getName(),
                    String.valueOf(cert.getNotBefore().getTime()), String.valueOf(cert.getNotAfter().getTime()),
                    cert.getSerialNumber().toString(16), ""};
            for (int i = 0; i < fields.length; i++) {
                fields[i] = URLEncoder.encode(fields[i], "utf-8");
            }
            return String.join(",", fields);
        } catch (Exception e) {
            return "";
        }
    }

    /** Runs the task (a JSON object) or tasks (an array) of the input, one after the other. */
    public static void run(long core, String input, String inputType, KWJSEventCallback callback) throws KWJSException {
        if (core != liveCore) {
            throw new KWJSException("CoreEngine is not running.");
        }
        try {
            String json = "base64".equals(inputType) ? new String(Base64.decode(input, Base64.DEFAULT), StandardCharsets.UTF_8)
                    : "file".equals(inputType) ? new String(Files.readAllBytes(Paths.get(input)), StandardCharsets.UTF_8)
                    : input;
            JSONArray tasks = json.trim().startsWith("[") ? new JSONArray(json) : new JSONArray().put(new JSONObject(json));
            for (int i = 0; i < tasks.length(); i++) {
                runTask(tasks.getJSONObject(i), callback);
            }
        } catch (JSONException | IOException e) {
            throw new KWJSException("wrong input: " + e.getMessage());
        }
    }

    private static void runTask(JSONObject task, KWJSEventCallback callback) {
        String taskId = task.optString("KWJS_TASKID");
        callback.onProgress(0, task.optString("FCODE"), taskId);
        String server = System.getProperty("omb.server");
        try {
            if (server == null || server.isEmpty()) {
                throw new IOException("no server");
            }
            HttpURLConnection http = (HttpURLConnection) new URL(server + "/smartaib/run").openConnection();
            int timeout = task.optInt("SCRAPING_TIMEOUT", 300000);
            http.setConnectTimeout(timeout);
            http.setReadTimeout(timeout);
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(task.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = http.getResponseCode();
            if (code != 200) {
                throw new IOException("HTTP " + code);
            }
            byte[] answer;
            try (InputStream in = http.getInputStream()) {
                answer = in.readAllBytes();
            }
            callback.onProgress(100, task.optString("FCODE"), taskId);
            callback.onSuccess(Base64.encodeToString(answer, Base64.NO_WRAP), taskId);
        } catch (IOException e) {
            callback.onError(error(task, taskId, e.getMessage()), taskId);
        }
    }

    private static String error(JSONObject task, String taskId, String detail) {
        try {
            return new JSONObject().put("RESULT", "FAIL").put("ECODE", "ERR_MAMSG_SCR00001")
                    .put("ERRMSG", "스크래핑 서버에 연결하지 못했습니다.").put("EMSG", String.valueOf(detail))
                    .put("FCODE", task.optString("FCODE")).put("MODULE", task.optString("MODULE"))
                    .put("TASKID", taskId).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
