package com.jallanor.mvvmsmart.net.net_utils;

import com.google.gson.Gson;

public class GsonUtil {
    /**
     * One Gson is shared; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    /** Parses json into clazz; null for null or empty text. */
    public static <T> T gson2Bean(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Malformed json throws Gson's JsonSyntaxException to the caller.
        return GSON.fromJson(json, clazz);
    }

    public static String bean2String(Object object) {
        return GSON.toJson(object);
    }
}
