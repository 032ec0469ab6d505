/* 桩：代替 vivo 广告 SDK 的 NetUtils */
package com.vivo.ic;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetUtils {

    /* 没有可用网络时返回 true */
    @SuppressWarnings("deprecation")
    public static boolean isConnectNull(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null || manager.getActiveNetworkInfo() == null;
    }
}
