/*
 * Builds OkHttp request bodies by serializing a parameter map to JSON with Gson.
 */
package cn.cd100.yqw.base.request;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体:参数以JSON提交, "c" 为接口名
 */
public class RequestUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Each call creates a new Gson; an empty map gives the body {}.
     */
    public static RequestBody returnBody(Map<Object, Object> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }
}
