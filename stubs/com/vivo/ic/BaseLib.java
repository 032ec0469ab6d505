/* 桩：代替 vivo 广告 SDK 的 BaseLib，保存 VivoAdManager.init 给的应用上下文 */
package com.vivo.ic;

import android.content.Context;

public class BaseLib {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
