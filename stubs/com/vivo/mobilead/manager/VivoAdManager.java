/* 桩：代替 vivo 广告 SDK 的 VivoAdManager：保存上下文、取媒体策略，并提供广告共用的加载线程 */
package com.vivo.mobilead.manager;

import android.content.Context;

import com.vivo.ic.BaseLib;
import com.vivo.mobilead.model.Strategy;
import com.vivo.mobilead.net.Requests;
import com.vivo.mobilead.util.VADLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class VivoAdManager {

    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private final ExecutorService mLoader = Executors.newSingleThreadExecutor();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, final String mediaId) {
        BaseLib.init(context.getApplicationContext());
        load(new Runnable() {
            @Override
            public void run() {
                new Requests.StrategyRequest(mediaId, new Requests.StrategyCallback() {
                    @Override
                    public void onGet(Strategy strategy) {
                        VADLog.i(TAG, "获取策略成功：" + strategy.getMediaId());
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        VADLog.e(TAG, "获取策略失败：" + errorCode + ":" + errorMsg);
                    }
                }).execute();
            }
        });
    }

    /* 在共用的加载线程上执行 */
    public Future<?> load(Runnable task) {
        return mLoader.submit(task);
    }
}
