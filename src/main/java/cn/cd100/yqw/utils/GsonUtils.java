/*
 * Holds one Gson instance that every caller shares for JSON conversion.
 */
package cn.cd100.yqw.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
