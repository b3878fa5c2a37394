/*
 * Converts between JSON text or Gson JsonObject trees and typed Java objects.
 */
package com.dorletec.opensdk.communicator.json;

import com.google.gson.JsonObject;

public interface JsonProcessor {
    <T> T fromJson(String json, Class<T> clz);
    <T> T fromJson(JsonObject json, Class<T> clz);
    String toJson(Object object);
}
