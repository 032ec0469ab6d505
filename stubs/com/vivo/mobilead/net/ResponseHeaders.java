/* 桩：代替 vivo 广告 SDK 的响应头解析 */
package com.vivo.mobilead.net;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseHeaders {

    /* 每个头取逗号连接的值，跳过状态行（键为 null） */
    public static Map<String, String> parse(Map<String, List<String>> fields) {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
            if (entry.getKey() != null) {
                headers.put(entry.getKey(), TextUtils.join(", ", entry.getValue()));
            }
        }
        return headers;
    }
}
