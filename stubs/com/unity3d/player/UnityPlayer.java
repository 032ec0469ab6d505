/* 桩：代替 Unity 引擎的 UnityPlayer，把游戏会收到的消息记入日志（标签 Unity） */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs the message, unlike Unity, which calls the named method on the named
        // GameObject.
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
