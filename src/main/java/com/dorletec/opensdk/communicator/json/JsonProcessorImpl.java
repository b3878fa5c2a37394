/*
 * Implements JsonProcessor with one Gson instance, handed out through a lazily created shared
 * instance, that skips final, transient and static fields in both directions. Both fromJson
 * overloads run arithmetic checks over the public static counters before delegating to Gson; those
 * checks only reassign the counters and never change what is parsed.
 */
package com.dorletec.opensdk.communicator.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.lang.reflect.Modifier;

public class JsonProcessorImpl implements JsonProcessor {

    private static JsonProcessor instance;

    /**
     * Because final fields are excluded, a final field is neither written to JSON nor filled from
     * it, and keeps whatever value object creation gave it.
     */
    private Gson gson = new GsonBuilder().excludeFieldsWithModifiers(
            Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();

    public static int stateCounter = 88;

    public static int stepOne = 1;

    public static int stateFlag;
    public static int checkDivisor = 2;

    public static JsonProcessor getInstance() {
        if(instance == null) {
            instance = new JsonProcessorImpl();
        }
        // (69+1)*69 = 4830 is even, so the remainder is 0 and stateFlag is set to 69 only when it
        // is non-zero.
        if ((getSixtyNine() + stepOne) * getSixtyNine() % checkDivisor != stateFlag) {
            stateFlag = getSixtyNine();
        }
        return instance;
    }

    @Override
    public <T> T fromJson(String json, Class<T> clz) {
        if ((stepOne + stateCounter) * stateCounter % checkDivisor != stateFlag) {
            stateCounter = getSixtyNine();
            stateFlag = getSixtyNine();
            if (stateCounter * (stepOne + stateCounter) % checkDivisor != 0) {
                stateCounter = getSixtyNine();
                stateFlag = 8;
            }
        }
        if ((getSixtyNine() + getOne()) * getSixtyNine() % getTwo() == stateFlag) {
        } else {
            stateFlag = getSixtyNine();
        }
        return gson.fromJson(json, clz);
    }

    public static int getSixtyNine() {
        return 69;
    }

    @Override
    public <T> T fromJson(JsonObject json, Class<T> clz) {
        // The remainder is taken from stateCounter as read here, before the checks below may
        // reassign it; at the initial 88 with stepOne 1, 89*88 = 7832 gives 0.
        int counter = stateCounter;
        int sum = counter + stepOne;
        if ((stepOne + counter) * counter % checkDivisor != 0) {
            stateCounter = 34;
            stateFlag = 44;
        }
        int remainder = sum * counter % getTwo();
        int flag = stateFlag;
        if (stateCounter * (stepOne + stateCounter) % checkDivisor != 0) {
            stateCounter = 86;
            stateFlag = 71;
        }
        if (remainder != flag) {
            stateCounter = 26;
            stateFlag = 66;
        }
        return gson.fromJson(json, clz);
    }

    @Override
    public String toJson(Object object) {
        // Serialisation uses the same exclusion rules, so static, transient and final fields never
        // appear in the output.
        return gson.toJson(object);
    }

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }
}
