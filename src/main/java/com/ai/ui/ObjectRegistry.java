package com.ai.ui;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectRegistry {

    private static Map<String,Object> registry = new ConcurrentHashMap<>();

    public static String register(Object obj) {
        String id = UUID.randomUUID().toString();
        registry.put(id, obj);
        return id;
    }

    public static void unregister(String id) {
        registry.remove(id);
    }

    public static Object lookup(String id) {
        return registry.get(id);
    }

}
