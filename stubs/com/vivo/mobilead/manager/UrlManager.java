/* 桩：代替 vivo 广告 SDK 的 UrlManager */
package com.vivo.mobilead.manager;

import android.net.Uri;

public class UrlManager {

    /* 在地址后追加一个编码后的参数 */
    public static String appendParam(String url, String key, String value) {
        return url + (url.contains("?") ? "&" : "?") + Uri.encode(key) + "=" + Uri.encode(value);
    }
}
