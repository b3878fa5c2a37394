package com.teltevio.swidchauthsdk.msg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Response of the authenticator-specific module; errorCode 0 means success
 */
public class ASMResponse<T> {
    public int errorCode;
    public String errorCount;
    public String errorString;
    public Object responseData;

    /** Reads a response whose responseData is of the given class. */
    public static <T> ASMResponse<T> fromJson(String json, Class<T> dataClass) {
        Gson gson = new Gson();
        JsonObject object = gson.fromJson(json, JsonObject.class);
        ASMResponse<T> response = new ASMResponse<>();
        if (object.has("errorCode")) response.errorCode = object.get("errorCode").getAsInt();
        if (object.has("errorCount")) response.errorCount = object.get("errorCount").getAsString();
        if (object.has("errorString")) response.errorString = object.get("errorString").getAsString();
        if (object.has("responseData")) response.responseData = gson.fromJson(object.get("responseData"), dataClass);
        return response;
    }
}
