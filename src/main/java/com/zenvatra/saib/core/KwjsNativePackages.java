package com.zenvatra.saib.core;

import android.content.Context;

import com.zenvatra.saib.core.internal.KwjsNativeAPI;
import com.zenvatra.saib.core.internal.Mtranskey;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The Java modules that the core engine calls by name (KWJSSmartAIBCore.call). */
public class KwjsNativePackages {
    private static final Map<String, KwjsNativeAPI> modules = new HashMap<>();

    public static synchronized void createNativeModules() {
        register(new Mtranskey());
    }

    private static void register(KwjsNativeAPI module) {
        modules.put(module.getName(), module);
    }

    /** Calls the module named fcode with the JSON text; an unknown module or bad JSON gives "". */
    public static synchronized String call(Context context, String fcode, String jsonString) {
        KwjsNativeAPI module = modules.get(fcode);
        if (module == null) {
            return "";
        }
        try {
            return module.kwjsCall(context, new JSONObject(jsonString));
        } catch (JSONException e) {
            return "";
        }
    }
}
