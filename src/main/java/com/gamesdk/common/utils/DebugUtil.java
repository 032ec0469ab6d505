/*
 * Writes messages at error level to the Android log while IS_DEBUG is true, turning a null message
 * into "null".
 */
package com.gamesdk.common.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugUtil {

    /* 是否输出调试日志 */
    public static final boolean IS_DEBUG = true;

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            // String.valueOf means a null msg is logged as the text "null" instead of being passed
            // on as null.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
