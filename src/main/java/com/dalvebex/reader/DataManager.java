package com.dalvebex.reader;

import com.dalvebex.reader.model.IdDataDto;
import com.dalvebex.reader.model.LogDataDto;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Builds the JSON that goes up with a scan: the keys set for the app and request, fields and log. */
public final class DataManager {
    private static final Gson GSON = new Gson();
    private static final JsonObject staticKeys = new JsonObject();
    private static final JsonObject uniqueKeys = new JsonObject();
    private static boolean requireResponseImage;

    private DataManager() {
    }

    public static synchronized void setStaticKeyData(String requestId, String packageName, String deviceInfo,
                                                     String channel, String service, String version) {
        staticKeys.addProperty("requestId", requestId);
        staticKeys.addProperty("packageName", packageName);
        staticKeys.addProperty("deviceInfo", deviceInfo);
        staticKeys.addProperty("channel", channel);
        staticKeys.addProperty("service", service);
        staticKeys.addProperty("version", version);
    }

    public static synchronized void setUniqueKeyData(String idType, String requestId) {
        uniqueKeys.addProperty("idType", idType);
        uniqueKeys.addProperty("requestId", requestId);
    }

    /** Whether the server is asked to send the uploaded images back in its answer. */
    public static synchronized void setRequireResponseImage(boolean require) {
        requireResponseImage = require;
    }

    public static synchronized byte[] generateResultToJson(IdDataDto idData, LogDataDto logData) {
        JsonObject o = new JsonObject();
        o.add("staticKey", staticKeys.deepCopy());
        o.add("uniqueKey", uniqueKeys.deepCopy());
        o.add("idData", GSON.toJsonTree(idData));
        o.add("logData", GSON.toJsonTree(logData));
        o.addProperty("requireResponseImage", requireResponseImage);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }
}
