/*
 * Wraps one shared Gson instance that turns objects into JSON and back. getObjectbyJsonString
 * returns Object, so callers cast the result to the type they asked for.
 */
package com.lc.gueasdjfkl.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonHelper {
    private static final Gson gson = new Gson();

    public static String getJsonString(Object object) {
        return gson.toJson(object);
    }

    public static Object getObjectbyJsonString(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
