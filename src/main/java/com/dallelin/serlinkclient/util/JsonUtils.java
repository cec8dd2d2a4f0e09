package com.dallelin.serlinkclient.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON parsing with Gson.
 */
public class JsonUtils {

    /** The object the JSON describes, or null if the text is null or not valid JSON for it. */
    public static <T> T parseByGson(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
