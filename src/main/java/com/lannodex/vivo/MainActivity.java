/*
 * Connects a Unity game to the vivo ad and payment SDKs and to Umeng analytics. Unity calls the
 * AdInterface methods, which post their work to the UI thread to load or show banner and
 * interstitial ads, and ad events go back to Unity as JSON through UnitySendMessage. Static fields
 * hold the activity, the loaded ads, per-position failure counts and the two banner containers, so
 * onCreate has to run before any other method. A purchase goes through pay(): it posts a signed
 * order to PayConfig.ORDER_URL with Volley, passes the returned order to the vivo pay SDK, and the
 * pay callback reports success to Unity. Failed ad loads are retried until a counter reaches
 * retryCount.
 */
package com.lannodex.vivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.gamesdk.common.constant.AdInterface;
import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.JsonParser;
import com.gamesdk.common.utils.VivoSignUtils;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity implements AdInterface {

    /**
     * Tag used for every DebugUtil log line in this class.
     */
    private static final String LOG_TAG = MainActivity.class.getSimpleName();

    /* 当前应用上下文 */
    public static Activity mActivity;
    /* Vivo SDK支付信息 */
    private static VivoPayInfo mVivoPayInfo;
    /* 购买的ID */
    private static int mPayId = 1;

    /**
     * Maps interstitial position indexes 1 to 3, filled by initAdPosId, to the position ID string
     * given to each new VivoInterstialAd.
     */
    public static Map<Integer, String> mInterstitialAdPosMaps;
    /**
     * Latest VivoInterstialAd per position index; each preload replaces the entry, so
     * showInteractionAD shows whatever instance was created last for that index.
     */
    private static Map<Integer, VivoInterstialAd> mVivoInterstialAdMaps;
    /**
     * Consecutive load failures per position index; InterstialAdListener increments it on failure,
     * resets it to 0 on ready, and stops reloading once it reaches retryCount.
     */
    private static Map<Integer, Integer> preloadedInteractionErrorCountMaps;

    // 当前展示的插屏广告位
    private static int interstitialAdShowIndex = 1;

    // 广告加载失败时尝试加载的次数
    private static int retryCount = 3;

    // banner广告
    private static VivoBannerAd mVivoBanner;
    /**
     * Consecutive banner load failures; with retryCount 3, failures one and two start a new
     * preload and the third does not, until onAdReady resets it to 0.
     */
    private static int preloadedBannerErrorCount = 0;

    /**
     * Overlay containers added to the decor view in onCreate; showing the banner in one clears the
     * other, so the ad view sits in at most one of them.
     */
    private static FrameLayout mBannerTopContainer;
    private static FrameLayout mBannerBottomContainer;


    /**
     * mActivity is set first because addBannerViewToContentView and every later call read it; the
     * containers and maps exist before any ad call can use them.
     */
    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        addBannerViewToContentView(mActivity, Gravity.TOP);
        addBannerViewToContentView(mActivity, Gravity.BOTTOM);
        UMConfigure.setLogEnabled(false);
        UMGameAgent.init(this);
        // 初始化插屏广告
        mVivoInterstialAdMaps = new HashMap<>();
        // 记录插屏广告加载错误的次数
        preloadedInteractionErrorCountMaps = new HashMap<>();
        // Must run before the delayed preloads, since preloadedInteractionAD looks up the position
        // ID string in mInterstitialAdPosMaps.
        initAdPosId();
        // 延迟预加载banner广告和插屏广告
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs once on the Timer's background thread after 1000 ms; each preload method
                // posts its own SDK work to the UI thread.
                preloadedBannerAD();
                preloadedInteractionAD(1, "1分钟游戏");
                preloadedInteractionAD(2, "失败成功");
                preloadedInteractionAD(3, "设置");
                cancel();
            }
        }, 1000);
    }

    /**
     * 初始化广告位ID
     * 插屏广告
     */
    @SuppressLint("UseSparseArrays")
    public void initAdPosId() {
        mInterstitialAdPosMaps = new HashMap<>();
        // Keys 1 to 3 match the three positions preloaded in onCreate and the indexes Unity passes
        // to showInteractionAD.
        mInterstitialAdPosMaps.put(1, "YOUR_INTERSTITIAL_POS_ID_1");
        mInterstitialAdPosMaps.put(2, "YOUR_INTERSTITIAL_POS_ID_2");
        mInterstitialAdPosMaps.put(3, "YOUR_INTERSTITIAL_POS_ID_3");
    }

    /**
     * 展示启动广告
     */
    public void showSplashAd() {
        // Starts SplashNativeActivity from the stored activity.
        Intent intent = new Intent();
        intent.setClass(mActivity, SplashNativeActivity.class);
        mActivity.startActivity(intent);
    }

    /* Activity生命周期 */
    @Override
    public void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /* 广告接口 */

    @Override
    public boolean isShowAdButton() {
        // Returns a constant false, as does isShowShopButton.
        return false;
    }

    @Override
    public boolean isShowShopButton() {
        return false;
    }

    @Override
    public void doBuy(int goodsId, String goodsDesc) {
        // A goodsId of zero or less is ignored; otherwise it is stored in mPayId, which pay() uses
        // to index PayConfig and the pay callback reports to Unity.
        if (goodsId > 0) {
            mPayId = goodsId;
            pay("");
        }
    }

    /**
     * 预加载banner广告
     */
    @Override
    public void preloadedBannerAD() {
        // Creates a new VivoBannerAd on the UI thread and overwrites mVivoBanner; the ad becomes
        // visible only when showBannerAD adds its getAdView() to a container.
        DebugUtil.e(LOG_TAG, "预加载Banner广告");
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mVivoBanner = new VivoBannerAd(mActivity, "YOUR_BANNER_POS_ID", new IAdListener() {
                        @Override
                        public void onAdShow() {
                            DebugUtil.e(LOG_TAG, "Banner onAdShow");
                        }

                        @Override
                        public void onAdFailed(VivoAdError error) {
                            DebugUtil.e(LOG_TAG, "Banner AdError: " + error);
                            // With retryCount 3 the counter goes 1 and 2, each followed by a
                            // reload; at 3 the check fails and loading stops.
                            preloadedBannerErrorCount++;
                            if (preloadedBannerErrorCount < retryCount) {
                                preloadedBannerAD();
                            }
                        }

                        @Override
                        public void onAdReady() {
                            DebugUtil.e(LOG_TAG, "Banner onAdReady");
                            // A successful load clears the count, so a later run of failures gets
                            // its full set of retries again.
                            preloadedBannerErrorCount = 0;
                        }

                        @Override
                        public void onAdClick() {
                            DebugUtil.e(LOG_TAG, "Banner onAdClick");
                            // Code 200 with type BANNER; Unity receives the JSON built by
                            // androidCallUnity.
                            androidCallUnity(
                                    200,
                                    "BANNER",
                                    "click",
                                    "click",
                                    "广告被点击");
                        }

                        @Override
                        public void onAdClosed() {
                            DebugUtil.e(LOG_TAG, "Banner onAdClosed");
                            // Closing starts a fresh preload so a banner object exists for the
                            // next show; the new instance is not put in a container until
                            // showBannerAD runs again.
                            preloadedBannerAD();
                            androidCallUnity(
                                    200,
                                    "BANNER",
                                    "closed",
                                    "closed",
                                    "广告被关闭");
                        }
                    });
                    mVivoBanner.setShowClose(true);
                    mVivoBanner.setRefresh(30);
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * 展示为Top位置的Banner广告
     */
    @Override
    public void showBannerAD() {
        DebugUtil.e(LOG_TAG, "展示Banner广告");
        showBannerAD("TOP");
    }

    /**
     * 展示Banner广告
     * 这里为 Top 位置、Bottom 位置
     */
    @Override
    public void showBannerAD(String bannerPosition) {
        DebugUtil.e(LOG_TAG, "展示Banner广告：" + bannerPosition);
        // The comparison is case-sensitive and any value other than BOTTOM or TOP does nothing; a
        // null position would throw NullPointerException.
        if (bannerPosition.equals("BOTTOM")) {
            showBannerAd2Bottom();
        } else if (bannerPosition.equals("TOP")) {
            showBannerAd2Top();
        }
    }

    /**
     * 关闭Banner
     */
    @Override
    public void closeBannerAD() {
        DebugUtil.e(LOG_TAG, "关闭Banner广告");
        // After this mVivoBanner is null, so the next showBannerAD starts a preload instead of
        // showing anything.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVivoBanner != null) {
                    mVivoBanner.destroy();
                    mVivoBanner = null;
                }
                if (mBannerTopContainer != null) {
                    mBannerTopContainer.removeAllViews();
                }
                if (mBannerBottomContainer != null) {
                    mBannerBottomContainer.removeAllViews();
                }

            }
        });


    }

    /**
     * 预加载插屏广告
     */
    @Override
    public void preloadedInteractionAD(final int adPosId, String posDesc) {
        DebugUtil.e(LOG_TAG, "预加载插屏广告位：" + adPosId);
        try {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Replaces the position's previous ad with a new instance and loads it; the
                    // outcome arrives at an InterstialAdListener bound to this adPosId. An index
                    // missing from mInterstitialAdPosMaps passes a null position ID.
                    mVivoInterstialAdMaps.put(adPosId, new VivoInterstialAd(
                            mActivity, mInterstitialAdPosMaps.get(adPosId), new InterstialAdListener(adPosId)));
                    mVivoInterstialAdMaps.get(adPosId).load();
                }
            });
        } catch (Exception e) {
            // This catch only covers posting the Runnable; exceptions thrown inside run occur
            // later on the UI thread.
            DebugUtil.e(LOG_TAG, e.getMessage());
        }
    }


    /**
     * 展示插屏广告
     */
    @Override
    public void showInteractionAD(int adPosId, String posDesc) {
        // Uses a default delay of 300 ms.
        showInteractionAD(adPosId, 300, posDesc);
    }

    /**
     * 延迟展示插屏广告
     */
    @Override
    public void showInteractionAD(final int adPosId, int timeInMillis, String posDesc) {
        DebugUtil.e(LOG_TAG, "展示插屏广告位：" + adPosId);
        // Stored so the listener's show, click and close events report this index; a later call
        // overwrites it even while an earlier show is still waiting on its timer.
        interstitialAdShowIndex = adPosId;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked on the timer thread once the delay ends; there is no readiness check,
                // and showAd is called on whatever instance the map holds for this index.
                if (mVivoInterstialAdMaps != null
                        && mVivoInterstialAdMaps.size() > 0
                        && mVivoInterstialAdMaps.containsKey(adPosId)
                        && mVivoInterstialAdMaps.get(adPosId) != null) {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVivoInterstialAdMaps.get(adPosId).showAd();
                            }
                        });
                    } catch (Exception e) {
                        DebugUtil.e(LOG_TAG, e.getMessage());
                    }
                }
                // Stops this per-call timer after its single run.
                timer.cancel();
            }
        }, timeInMillis);
    }

    /**
     * 激励视屏广告位预加载
     */
    @Override
    public void preloadedRewardVideo(int adPosId, String posDesc) {

    }

    /**
     * 展示激励视屏广告位
     */
    @Override
    public void showRewardVideo(int adPosId, String posDesc) {

    }

    /**
     * 预加载退出广告
     */
    @Override
    public void preloadedLogoutAD() {

    }

    /**
     * 执行退出
     */
    @Override
    public void logout() {
        // Shows the vivo exit prompt; only a confirm finishes the activity, and a cancel leaves
        // the game running.
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                mActivity.finish();
            }
        });
    }

    /**
     * Vivo支付回调
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        // On success sends mPayId as a string to BuySuccess on the AndroidCallUnity object; the
        // value read is mPayId at callback time, so a doBuy made in between changes what is
        // reported.
        @Override
        public void onVivoPayResult(String transNo, boolean isSuccess, String msg) {
            if (isSuccess) {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                String SdkObject = "AndroidCallUnity";
                String SdkMethod = "BuySuccess";
                UnityPlayer.UnitySendMessage(SdkObject, SdkMethod, "" + mPayId);
            } else {
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Vivo支付
     */
    @SuppressLint("SimpleDateFormat")
    private void pay(String openId) {
        // Builds the order fields that are signed and posted to PayConfig.ORDER_URL; mPayId must
        // be at least 1, since it indexes the PayConfig arrays at mPayId - 1.
        HashMap<String, String> params = new HashMap<String, String>();
        // The price at index mPayId - 1 multiplied by 100; goodsId 1 reads element 0.
        params.put("orderAmount", String.valueOf(PayConfig.GOODS_PRICE[mPayId - 1] * 100));
        // 商品名称
        params.put("orderDesc", PayConfig.GOODS_INFO[mPayId - 1]);
        params.put("orderTitle", "道具购买");
        // A 14-digit local timestamp with four-digit year, month, day, hour, minute and second.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        params.put("orderTime", format.format(new Date()));
        params.put("cpId", "YOUR_VIVO_CP_ID");
        params.put("appId", "YOUR_VIVO_APP_ID");
        // A random UUID with its four dashes removed, giving a 32-character hex order number that
        // is new on each call.
        params.put("cpOrderNumber", UUID.randomUUID().toString().replaceAll("-", ""));
        // 版本固定为1.0
        params.put("version", "1.0");
        // The signature covers every field added above, so any new signed field must be put in
        // first; signature and signMethod are added afterwards and are not part of it.
        String signature = VivoSignUtils.getVivoSign(params, "YOUR_VIVO_APP_KEY");
        params.put("signature", signature);
        params.put("signMethod", "MD5");

        // A new queue for each purchase; both listeners stop it once a response or error arrives.
        RequestQueue requestQueue = Volley.newRequestQueue(mActivity);

        StringRequest orderRequest = new StringRequest(Request.Method.POST, PayConfig.ORDER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {

                        }

                        // A respCode of "200" means the order was created; its orderAmount,
                        // accessKey and orderNumber then fill the VivoPayInfo.
                        String respCode = JsonParser.getString(jsonObject, "respCode");
                        if (respCode.equals("200")) {
                            mVivoPayInfo = new VivoPayInfo(
                                    "道具购买",
                                    PayConfig.GOODS_INFO[mPayId - 1],
                                    JsonParser.getString(jsonObject, "orderAmount"),
                                    JsonParser.getString(jsonObject, "accessKey"),
                                    "YOUR_VIVO_APP_ID",
                                    JsonParser.getString(jsonObject, "orderNumber"),
                                    "");
                            // Opens the vivo payment flow; its result arrives in mVivoPayCallback.
                            VivoUnionSDK.pay(mActivity, mVivoPayInfo, mVivoPayCallback);

                        } else {
                            Toast.makeText(mActivity, "获取订单错误", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();

                        Toast.makeText(mActivity, "获取参数错误", Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Supplies the fields as the form body of the POST.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

        };

        requestQueue.add(orderRequest);
        requestQueue.start();
    }

    /**
     * 插屏广告回调，adPosId 为加载的广告位
     */
    private class InterstialAdListener implements IAdListener {

        /**
         * Fixed position for retry counting and failure reports; show, click and close report
         * interstitialAdShowIndex instead.
         */
        private final int adPosId;

        InterstialAdListener(int adPosId) {
            this.adPosId = adPosId;
        }

        // 广告被曝光
        @Override
        public void onAdShow() {
            DebugUtil.e(LOG_TAG, "广告被曝光");
            androidCallUnity(
                    200,
                    "INTERSTITIAL",
                    String.valueOf(interstitialAdShowIndex),
                    "show",
                    "广告被曝光");
        }

        // 广告加载成功回调，表示广告相关的资源已加载完毕
        @Override
        public void onAdReady() {
            DebugUtil.e(LOG_TAG, "广告加载成功回调，表示广告相关的资源已 经加载完毕");
            // Only an existing entry is reset; a position that has never failed has no entry.
            if (preloadedInteractionErrorCountMaps.containsKey(adPosId)) {
                preloadedInteractionErrorCountMaps.put(adPosId, 0);
            }
        }

        // 广告加载失败
        @Override
        public void onAdFailed(VivoAdError error) {
            DebugUtil.e(LOG_TAG, "广告加载失败：" + error.mErrorCode + ":" + error.getErrorMsg());
            // The first failure stores 1 and later ones add 1; with retryCount 3 the third failure
            // stops reloading. Each failure, retries included, is still reported to Unity with
            // code 500.
            if (preloadedInteractionErrorCountMaps.containsKey(adPosId)) {
                preloadedInteractionErrorCountMaps.put(adPosId, preloadedInteractionErrorCountMaps.get(adPosId) + 1);
            } else {
                preloadedInteractionErrorCountMaps.put(adPosId, 1);
            }
            if (preloadedInteractionErrorCountMaps.get(adPosId) < retryCount) {
                ((MainActivity) mActivity).preloadedInteractionAD(adPosId, "监听中预加载插屏广告位：" + adPosId);
            }
            androidCallUnity(
                    500,
                    "INTERSTITIAL",
                    String.valueOf(adPosId),
                    "failed",
                    "广告加载失败：" + error.mErrorCode + ":" + error.getErrorMsg());
        }

        // 广告被关闭
        @Override
        public void onAdClosed() {
            DebugUtil.e(LOG_TAG, "关闭广告");
            ((MainActivity) mActivity).preloadedInteractionAD(interstitialAdShowIndex, "监听中预加载插屏广告位：" + interstitialAdShowIndex);
            androidCallUnity(
                    200,
                    "INTERSTITIAL",
                    String.valueOf(interstitialAdShowIndex),
                    "closed",
                    "关闭广告");
        }

        // 广告被点击
        @Override
        public void onAdClick() {
            DebugUtil.e(LOG_TAG, "广告被点击");
            androidCallUnity(
                    200,
                    "INTERSTITIAL",
                    String.valueOf(interstitialAdShowIndex),
                    "click",
                    "广告被点击");
        }
    }

    /**
     * 展示Top位置的banner广告
     */
    private void showBannerAd2Top() {
        // Clears the bottom container and moves the ad view into the top one; a null ad view
        // changes nothing, and with no banner object it starts a preload and shows nothing on this
        // call.
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVivoBanner != null) {
                        View adView = mVivoBanner.getAdView();
                        if (adView != null) {
                            if (mBannerBottomContainer != null) {
                                mBannerBottomContainer.removeAllViews();
                            }

                            if (mBannerTopContainer != null) {
                                mBannerTopContainer.removeAllViews();
                                mBannerTopContainer.addView(adView);
                            }

                        }
                    } else {
                        preloadedBannerAD();
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * 展示Bottom位置的banner广告
     */
    private void showBannerAd2Bottom() {

        // Mirror of showBannerAd2Top with the two containers swapped.
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVivoBanner != null) {
                        View adView = mVivoBanner.getAdView();
                        if (adView != null) {
                            if (mBannerTopContainer != null) {
                                mBannerTopContainer.removeAllViews();
                            }

                            if (mBannerBottomContainer != null) {
                                mBannerBottomContainer.removeAllViews();
                                mBannerBottomContainer.addView(adView);
                            }
                        }
                    } else {
                        preloadedBannerAD();
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * 从Android SDK中返回给Unity
     */
    private void androidCallUnity(int code, String type, String returnStr, String event, String msg) {
        // Sends JSON with the fields type, return_str, event, code and msg to AndroidSdkResult on
        // the AndroidCallUnity object; if a put fails, the message is still sent with the fields
        // added before it.
        String SdkObject = "AndroidCallUnity";
        String SdkMethod = "AndroidSdkResult";

        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("return_str", returnStr);
            json.put("event", event);
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            DebugUtil.e(LOG_TAG, e.getMessage());
        }

        UnityPlayer.UnitySendMessage(SdkObject, SdkMethod, json.toString());

    }

    /**
     * 显示提示框
     */
    public void showRewardInteractionAdDialog(final int adPosId, final String message) {
        // Cancel only dismisses; the neutral button shows the interstitial for adPosId with the
        // default 300 ms delay, passing the message as posDesc.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(message).setCancelable(true).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).setNeutralButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showInteractionAD(adPosId, message);
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * 显示Toast
     */
    public void showToast(final String msg) {
        // Posted to the UI thread so the method can be called from any thread, including the Unity
        // side.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加一个Banner广告位
     */
    private void addBannerViewToContentView(Context context, int gravity) {
        // Any gravity other than TOP creates a bottom container, so a second non-TOP call replaces
        // mBannerBottomContainer.
        if (gravity == Gravity.TOP) {
            mBannerTopContainer = new FrameLayout(context);
        } else if (gravity == Gravity.BOTTOM) {
            mBannerBottomContainer = new FrameLayout(context);
        } else {
            mBannerBottomContainer = new FrameLayout(context);
        }

        // The containers are added to the decor view root, so they lie over the Unity view instead
        // of in a layout.
        final ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wraps content and centres horizontally at the given edge, e.g. Gravity.TOP combined with
        // CENTER_HORIZONTAL.
        layoutParams.gravity = gravity | Gravity.CENTER_HORIZONTAL;
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (gravity == Gravity.TOP) {
                    rootView.addView(mBannerTopContainer, layoutParams);
                } else if (gravity == Gravity.BOTTOM) {
                    rootView.addView(mBannerBottomContainer, layoutParams);
                } else {
                    rootView.addView(mBannerBottomContainer, layoutParams);
                }
            }
        });

    }
}
