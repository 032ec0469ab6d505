/*
 * Initializes Umeng analytics, the vivo union SDK and the vivo ad SDK when the application object
 * is created, then on a background thread gets a flag from GGSdk.adShow and stores it in
 * AdIDs.isShowAd.
 */
package com.lannodex.vivo;

import android.app.Application;

import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;
import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {
    private static final String TAG = MyApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化umeng
        initUmengSDK();
        // 初始化Vivo支付SDK
        initVivoPaySdk();
        initVivoAdSdk();
        configShowAd();
    }

    /**
     * 初始化Vivo支付SDK
     */
    private void initVivoPaySdk() {
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
    }

    /**
     * 初始化Umeng
     */
    private void initUmengSDK() {
        // Umeng logging follows DebugUtil.IS_DEBUG, and the analytics scenario is set to the game
        // type.
        UMConfigure.init(this, 1, null);
        UMConfigure.setLogEnabled(DebugUtil.IS_DEBUG);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
    }

    /**
     * 初始化vivo广告SDK
     */
    private void initVivoAdSdk() {
        VivoAdManager.getInstance().init(this, "YOUR_VIVO_AD_APP_ID");
    }

    /**
     * 配置广告是否展示
     */
    private void configShowAd() {
        // Runs on its own thread so getShowAdToServer's work stays off the main thread; until it
        // returns, AdIDs.isShowAd keeps its prior value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdIDs.isShowAd = getShowAdToServer();
                DebugUtil.e(TAG, "初始化广告控制：" + AdIDs.isShowAd);
            }
        }).start();
    }

    private boolean getShowAdToServer() {
        // Fills an AppInfo with the IMEI, channel "cq", package name, brand, OS version and
        // version code, and returns GGSdk.adShow's boolean for it.
        AppInfo appInfo = new AppInfo();
        appInfo.setImei(Utils.getIMEI(this));
        appInfo.setChannel("cq");
        appInfo.setApkName(this.getApplicationInfo().packageName);
        appInfo.setPhoneType(Utils.getDeviceBrand());
        appInfo.setOsVersion(Utils.getSystemVersion());
        appInfo.setVersionCode(Utils.getVersionCode(this));

        return GGSdk.adShow(appInfo);
    }
}
