package com.lorvelin.net.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * desc  : 请求参数工具类
 * keys 与 values 按位置一一对应: keys[i] = values[i]
 */
public class ParametersUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    /**
     * 以 keys/values 生成 JSON 请求体
     */
    public static RequestBody createJsonBody(String[] keys, Object... values) {
        return createJsonBody(putObject(false, keys, values));
    }

    /**
     * 以一个对象(或Map)生成 JSON 请求体, null 为空对象 "{}"
     */
    public static RequestBody createJsonBody(Object model) {
        String json = model == null ? "{}" : GSON.toJson(model);
        return RequestBody.create(JSON, json);
    }

    /**
     * keys/values 按位置放入 Map (保持顺序)
     *
     * @param ignoreNull true 时值为 null 的键不放入 (用于 @QueryMap, 其不接受 null 值)
     */
    public static Map<String, Object> putObject(boolean ignoreNull, String[] keys, Object... values) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (keys == null) {
            return params;
        }
        for (int i = 0; i < keys.length; i++) {
            Object value = values != null && i < values.length ? values[i] : null;
            if (value == null && ignoreNull) {
                continue;
            }
            params.put(keys[i], value);
        }
        return params;
    }
}
