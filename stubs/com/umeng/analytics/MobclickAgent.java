/* 桩：代替友盟统计 SDK 的 MobclickAgent，只记日志（标签 Umeng） */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_GAME
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.i("Umeng", "MobclickAgent.setScenarioType " + type);
    }
}
