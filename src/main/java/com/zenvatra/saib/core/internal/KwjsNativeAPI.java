package com.zenvatra.saib.core.internal;

import android.content.Context;

import org.json.JSONObject;

/** A Java module that the core's scripts call by its name. */
public abstract class KwjsNativeAPI {
    public abstract String getName();

    public abstract String kwjsCall(Context context, JSONObject value);
}
