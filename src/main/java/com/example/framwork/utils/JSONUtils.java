package com.example.framwork.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON text into beans (by field names, with Gson) and picks values out of JSON objects.
 */
public class JSONUtils {
    private static final Gson GSON = new Gson();

    /** One object; null for null or empty text. */
    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        return StringUtils.isEmpty(json) ? null : GSON.fromJson(json, cls);
    }

    /** A JSON array; an empty list for null, empty or "null" text. */
    public static <T> List<T> jsonString2Beans(String jsonArray, Class<T> cls) {
        List<T> list = StringUtils.isEmpty(jsonArray) ? null
                : GSON.fromJson(jsonArray, TypeToken.getParameterized(List.class, cls).getType());
        return list != null ? list : new ArrayList<>();
    }

    /** The array under key of the object text json; an empty list if there is none. */
    public static <T> List<T> parserArray(String json, String key, Class<T> cls) {
        return jsonString2Beans(getNoteJson(json, key), cls);
    }

    /**
     * The value under key of the object text json: a string or number as its text, an object or
     * array as JSON text. null if json is not an object or has no such (or a null) value.
     */
    public static String getNoteJson(String json, String key) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        JsonElement root;
        try {
            root = JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return null;
        }
        JsonElement value = root.isJsonObject() ? root.getAsJsonObject().get(key) : null;
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
