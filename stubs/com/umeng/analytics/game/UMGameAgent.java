/* 桩：代替友盟游戏统计的 UMGameAgent，只记日志（标签 Umeng） */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {

    public static void init(Context context) {
        Log.i("Umeng", "UMGameAgent.init");
    }

    public static void onResume(Context context) {
        Log.i("Umeng", "UMGameAgent.onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "UMGameAgent.onPause " + context.getClass().getSimpleName());
    }
}
