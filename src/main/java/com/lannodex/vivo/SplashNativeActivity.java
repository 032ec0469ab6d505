/*
 * Shows a vivo interstitial ad as a launch screen. Loading starts in onCreate, the listener shows
 * the ad once it is ready, and the activity finishes itself when the ad closes or fails. Finishing
 * reveals whatever activity lies beneath it.
 */
package com.lannodex.vivo;

import android.app.Activity;
import android.os.Bundle;

import com.gamesdk.common.utils.DebugUtil;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * 启动广告：广告关闭或加载失败后回到游戏
 */
public class SplashNativeActivity extends Activity {

    private static final String LOG_TAG = SplashNativeActivity.class.getSimpleName();

    /**
     * The ad is kept in a field so that the listener can call showAd on the same object it was
     * created with.
     */
    private VivoInterstialAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashAd = new VivoInterstialAd(this, "YOUR_SPLASH_POS_ID", new IAdListener() {
            @Override
            public void onAdShow() {
                DebugUtil.e(LOG_TAG, "启动广告 onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                DebugUtil.e(LOG_TAG, "启动广告加载失败：" + error.mErrorCode + ":" + error.getErrorMsg());
                // Without finish, a failed load would leave this activity open with nothing in it.
                finish();
            }

            @Override
            public void onAdReady() {
                DebugUtil.e(LOG_TAG, "启动广告 onAdReady");
                // showAd is only called here, after the ad reports it is ready.
                mSplashAd.showAd();
            }

            @Override
            public void onAdClick() {
                DebugUtil.e(LOG_TAG, "启动广告 onAdClick");
            }

            @Override
            public void onAdClosed() {
                DebugUtil.e(LOG_TAG, "启动广告 onAdClosed");
                finish();
            }
        });
        // load only starts the request; every later step is driven by the listener callbacks
        // above.
        mSplashAd.load();
    }
}
