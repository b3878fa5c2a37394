package com.WellaVik.mVaccine.b2b2c.util;

import org.json.JSONArray;

/** Hears the answer of the app-list server to a package list that MvcUtil sent. */
public interface StringKeyC {
    void onRequestComplete(int errcode, String errmsg, JSONArray result);
}
