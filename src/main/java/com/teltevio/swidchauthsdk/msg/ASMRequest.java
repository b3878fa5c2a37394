package com.teltevio.swidchauthsdk.msg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltevio.swidchauthsdk.msg.obj.Version;

/**
 * Request to the authenticator-specific module; args is RegisterIn, AuthenticateIn or DeregisterIn
 */
public class ASMRequest<T> {
    public Request requestType;
    public Version asmVersion;
    public int authenticatorIndex;
    public T args;

    /** Reads a request whose args are of the given class. */
    public static <T> ASMRequest<T> fromJson(String json, Class<T> argsClass) {
        Gson gson = new Gson();
        JsonObject object = gson.fromJson(json, JsonObject.class);
        ASMRequest<T> request = new ASMRequest<>();
        request.requestType = gson.fromJson(object.get("requestType"), Request.class);
        request.asmVersion = gson.fromJson(object.get("asmVersion"), Version.class);
        if (object.has("authenticatorIndex")) request.authenticatorIndex = object.get("authenticatorIndex").getAsInt();
        request.args = gson.fromJson(object.get("args"), argsClass);
        return request;
    }
}
