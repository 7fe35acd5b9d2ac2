/*
 * Wraps one shared Gson instance for JSON conversion; Gson is thread-safe, so every caller reuses
 * the same instance.
 */
package ru.zenbetor.baselib.model.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
