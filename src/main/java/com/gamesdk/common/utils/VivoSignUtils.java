/*
 * Computes an MD5 order signature. Parameters are filtered, sorted by key and joined as a query
 * string, then "&" and the MD5 of the app key are added before a final MD5. Any ordering of the
 * input map gives the same result.
 */
package com.gamesdk.common.utils;

import android.text.TextUtils;

import com.vivo.mobilead.net.Md5Util;

import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo 订单签名
 */
public class VivoSignUtils {

    /**
     * 去掉 signature、signMethod 和空值，按键排序拼成 k=v&k=v，
     * 再拼上 & 与 appKey 的 MD5，整体取 MD5（小写）
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        // TreeMap sorts keys in natural String order, so uppercase keys come before lowercase
        // ones.
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // Null or empty values are left out, along with the two signature fields themselves.
            if (!"signature".equals(key) && !"signMethod".equals(key) && !TextUtils.isEmpty(entry.getValue())) {
                sorted.put(key, entry.getValue());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // For example, {b=2, a=1, c=""} becomes "a=1&b=2". If every entry is filtered out, the
            // text is empty and only "&" plus the key hash is hashed.
            builder.append(builder.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            return Md5Util.md5(builder + "&" + Md5Util.md5(appKey));
        } catch (NoSuchAlgorithmException e) {
            // Callers get "" here instead of a signature and must check for it.
            return "";
        }
    }
}
