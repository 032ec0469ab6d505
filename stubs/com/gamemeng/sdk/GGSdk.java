/* 桩：代替 gamemeng 广告控制服务，应答系统属性 gamemeng.adShow（默认 true） */
package com.gamemeng.sdk;

import android.util.Log;

public class GGSdk {

    public static boolean adShow(AppInfo info) {
        Log.i("GGSdk", "adShow " + info.apkName + " " + info.channel + " " + info.phoneType + " "
                + info.osVersion + " " + info.versionCode + " imei=" + info.imei);
        return Boolean.parseBoolean(System.getProperty("gamemeng.adShow", "true"));
    }
}
