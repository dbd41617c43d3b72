/*
 * Wraps one static Gson, so every conversion uses the same default settings.
 */
package com.pelterio.ksgj.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to and from beans, with one shared Gson.
 */
public class GsonBinder {
    private static final Gson gson = new Gson();

    public static String toJsonStr(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** A JSON array as a list of cls, e.g. "[{..},{..}]" with HomeStoneBean.ListBean.class. */
    public static <T> List<T> toList(String json, Class<T> cls) {
        // getParameterized builds List<cls> at run time; with a plain List.class, erasure would
        // leave Gson making maps instead of beans.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
