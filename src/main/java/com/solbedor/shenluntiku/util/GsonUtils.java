/*
 * Wraps one static Gson for turning beans into JSON and for reading JSON text, trees and arrays
 * into objects or lists; every list method ends in fromJsonArrayList.
 */
package com.solbedor.shenluntiku.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared Gson for turning beans into JSON and back.
 */
public class GsonUtils {
    /**
     * Gson instances are thread-safe, so this single instance serves all calls.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array text as a list of clazz.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // The text is parsed into a tree first; getAsJsonArray throws IllegalStateException when
        // the top-level value is not an array.
        return fromJsonArrayList(new JsonParser().parse(json).getAsJsonArray(), clazz);
    }

    public static <T> List<T> fromJsonList(JsonArray array, Class<T> clazz) {
        return fromJsonArrayList(array, clazz);
    }

    public static <T> ArrayList<T> fromJsonArrayList(JsonArray array, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement element : array) {
            // Each element is converted separately, so the list keeps the array's order, and an
            // empty array gives an empty list.
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
