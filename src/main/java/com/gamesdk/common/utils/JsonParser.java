/*
 * Reads a string from a JSONObject and falls back to an empty string instead of throwing.
 */
package com.gamesdk.common.utils;

import org.json.JSONObject;

/**
 * JSON 解析工具
 */
public class JsonParser {

    /**
     * 取字符串值，对象为空或没有该键时返回 ""
     */
    public static String getString(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return "";
        }
        // Non-string values come back in string form; for example, a stored 5 is returned as "5".
        return jsonObject.optString(key, "");
    }
}
