/*
 * One shared Gson sits behind a singleton that both factory methods return. fromJson by Class
 * forwards to the Type version, so both treat empty or malformed text the same way.
 */
package com.tong.lib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON to objects and back through Gson, which leaves null fields out of what it writes (both
 * mappers do). Reading text that is empty or not JSON gives null.
 */
public class JsonMapper {

    private static final JsonMapper MAPPER = new JsonMapper();

    /**
     * Gson instances are thread-safe, which is why one instance can serve every caller.
     */
    private final Gson gson = new Gson();

    public static JsonMapper nonEmptyMapper() {
        return MAPPER;
    }

    public static JsonMapper nonDefaultMapper() {
        return MAPPER;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public <T> T fromJson(String json, Type type) {
        // Empty text returns null without calling Gson.
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
