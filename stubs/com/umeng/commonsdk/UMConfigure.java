/* 桩：代替友盟统计 SDK 的 UMConfigure，只记日志（标签 Umeng） */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("Umeng", "UMConfigure.init " + context.getPackageName());
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i("Umeng", "UMConfigure.setLogEnabled " + enabled);
    }

    public static void setEncryptEnabled(boolean enabled) {
        Log.i("Umeng", "UMConfigure.setEncryptEnabled " + enabled);
    }
}
