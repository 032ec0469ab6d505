/*
 * Drives MainActivity the way the game would, through Robolectric, and checks outcomes only
 * through side effects: log lines counted by logs and unity, toasts, dialogs and the banner
 * containers in the decor view. The local servers start once per class. Each test then gets a
 * fresh activity and waits out its preload before acting. Ad and payment work finishes on other
 * threads and posts back to the main looper, which Robolectric does not run by itself, so waitFor
 * polls and idles it. Tests that repoint shared static settings rely on restoreSettings to put
 * them back after each test.
 */
package com.lannodex.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gamesdk.common.utils.VivoSignUtils;
import com.vivo.mobilead.model.Constants;
import com.vivo.server.VivoServers;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * 游戏经 MainActivity 调用的各项功能，应用按清单启动，服务端是本机的 vivo 服务桩
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A local port with nothing expected to listen on it, so a request aimed here fails to connect
     * and drives the failure paths.
     */
    private static final String DEAD = "http://127.0.0.1:1";

    /**
     * Captured when JUnit creates the instance for each test, before the test changes these public
     * static fields, so restoreSettings can put the starting values back.
     */
    private final String orderUrl = PayConfig.ORDER_URL;
    private final String adUrl = Constants.AD_URL;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startServers() throws IOException {
        // Runs once for the class; Start calls this same method to get the same servers.
        VivoServers.start();
    }

    /** 启动 MainActivity，等过 1 秒后的预加载：banner 与三个插屏就绪 */
    @Before
    public void startApp() {
        // setup() takes the activity through create, start and resume, so the resume work has
        // already run when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The exact counts asserted later assume these log lines start from zero in each test. The
        // preload counts as done only at a total of four.
        waitFor(() -> logs("Banner onAdReady") + logs("广告加载成功回调") == 4);
    }

    @After
    public void restoreSettings() {
        PayConfig.ORDER_URL = orderUrl;
        Constants.AD_URL = adUrl;
        // Returns to unpaid answers, the state purchaseOrdersThenPaysOrFails expects at its start.
        VivoUnionSDK.answerPaid(false);
        // Clearing the property, rather than setting it, lets the ad-control answer fall back to
        // its default.
        System.clearProperty("gamemeng.adShow");
    }

    /** 等到条件成立，其间让主线程处理其他线程投递的任务 */
    static void waitFor(BooleanSupplier done) {
        // Checks before sleeping, so a condition that is already true costs nothing; at most 200
        // rounds of 50 ms, about 10 seconds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
            // Runs the callbacks that loader threads posted to the main looper, such as ad ready
            // or ad failed events.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Evaluates the condition again after the loop, so a timeout shows up as an assertion
        // failure.
        assertTrue(done.getAsBoolean());
    }

    static int logs(String part) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Substring match over every tag; items with a null message are skipped.
            if (item.msg != null && item.msg.contains(part)) {
                count++;
            }
        }
        return count;
    }

    /** Unity 收到的广告事件数 */
    private static int unity(String type, String returnStr, String event) {
        // Matches only the exact key order type, return_str, event, with no spaces. For example,
        // unity("BANNER", "click", "click") looks for
        // "type":"BANNER","return_str":"click","event":"click".
        return logs("\"type\":\"" + type + "\",\"return_str\":\"" + returnStr + "\",\"event\":\"" + event + "\"");
    }

    private FrameLayout container(int gravity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            // A container is a direct child of the decor view whose layout gravity equals the
            // requested gravity plus CENTER_HORIZONTAL; TOP gives 0x30 | 0x01 = 0x31. Returns null
            // when no child matches.
            if (child.getLayoutParams() instanceof FrameLayout.LayoutParams
                    && ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity == (gravity | Gravity.CENTER_HORIZONTAL)) {
                return (FrameLayout) child;
            }
        }
        return null;
    }

    @Test
    public void startInitsSdksAsksAdControlAndPreloadsAds() {
        // Each SDK init is expected exactly once per activity start.
        assertEquals(1, logs("UMConfigure.init"));
        assertEquals(1, logs("initSdk YOUR_VIVO_APP_ID"));
        assertEquals(1, logs("获取策略成功：YOUR_VIVO_AD_APP_ID"));
        assertEquals(1, logs("UMGameAgent.init"));
        assertTrue(container(Gravity.TOP) != null && container(Gravity.BOTTOM) != null);
        // Both containers exist, but only one banner has loaded.
        assertEquals(1, logs("Banner onAdReady"));
        // The ad-control answer arrives asynchronously, so the flag is polled rather than read
        // once.
        waitFor(() -> AdIDs.isShowAd);

        System.setProperty("gamemeng.adShow", "false");
        // Calling onCreate on the application again repeats the ad-control query, which is now
        // answered false.
        RuntimeEnvironment.getApplication().onCreate();
        waitFor(() -> !AdIDs.isShowAd);
    }

    @Test
    public void bannerMovesBetweenContainersReportsClickAndCloseAndCloses() {
        FrameLayout top = container(Gravity.TOP);
        FrameLayout bottom = container(Gravity.BOTTOM);
        activity.showBannerAD();
        ViewGroup ad = (ViewGroup) top.getChildAt(0);
        // Moving the banner must reuse the same view object rather than build a second one.
        activity.showBannerAD("BOTTOM");
        assertEquals(0, top.getChildCount());
        assertSame(ad, bottom.getChildAt(0));

        // Child 0 is the material image and child 1 is the close button, in the order the banner
        // view adds them.
        ad.getChildAt(0).performClick();
        assertEquals(1, unity("BANNER", "click", "click"));
        ad.getChildAt(1).performClick();
        assertEquals(1, unity("BANNER", "closed", "closed"));
        // Closing removes the banner from its container. The test then expects a fresh load, which
        // brings onAdReady to 2.
        assertEquals(0, bottom.getChildCount());
        waitFor(() -> logs("Banner onAdReady") == 2);

        activity.showBannerAD("TOP");
        assertEquals(1, top.getChildCount());
        activity.closeBannerAD();
        assertEquals(0, top.getChildCount() + bottom.getChildCount());

        // 关闭后再展示：先重新加载，就绪后展示
        activity.showBannerAD("TOP");
        // The first show after closeBannerAD puts nothing on screen; only the call made after the
        // third onAdReady does.
        waitFor(() -> logs("Banner onAdReady") == 3);
        activity.showBannerAD("TOP");
        assertEquals(1, top.getChildCount());
    }

    @Test
    public void interstitialShowsReportsClickAndLoadsAgainAfterClose() {
        activity.showInteractionAD(2, "失败成功");
        waitFor(() -> unity("INTERSTITIAL", "2", "show") == 1);
        // The first child of the content view is the material image that the interstitial shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(1, unity("INTERSTITIAL", "2", "click"));
        dialog.dismiss();
        // Dismissing reports closed and loads slot 2 again, so interstitial load successes go from
        // the three of the preload to four.
        waitFor(() -> unity("INTERSTITIAL", "2", "closed") == 1 && logs("广告加载成功回调") == 4);
    }

    @Test
    public void failedAdsReportAndRetryAtMostThreeTimes() throws InterruptedException {
        // 失败计在加载的广告位 2 上，而不是正在展示的广告位 4
        MainActivity.mInterstitialAdPosMaps.put(2, "");
        activity.showInteractionAD(4, 0, "没有广告的位置");
        activity.preloadedInteractionAD(2, "没有广告的位置");
        // From here on, banner loads hit DEAD and end in AdError.
        Constants.AD_URL = DEAD + "/ads";
        activity.preloadedBannerAD();
        // Three failed attempts each is the cap the test name refers to.
        waitFor(() -> unity("INTERSTITIAL", "2", "failed") == 3 && logs("Banner AdError") == 3);
        // Waiting another 500 ms and idling again shows that no fourth attempt comes.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, unity("INTERSTITIAL", "2", "failed"));
        assertEquals(3, logs("Banner AdError"));
        // Slot 4 never got a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void purchaseOrdersThenPaysOrFails() {
        // Id 0 is outside the price table, which is read at id - 1. The toast count at the end
        // shows this call adds no toast.
        activity.doBuy(0, "不是商品");
        activity.doBuy(2, "130钻石");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Id 2 reads GOODS_PRICE[1] = 12 yuan, which is logged as 1200, the price times 100.
        assertEquals(1, logs("130钻石 1200"));

        // From here on, the union SDK reports payment success, so id 3 reaches Unity as
        // BuySuccess.
        VivoUnionSDK.answerPaid(true);
        activity.doBuy(3, "350钻石");
        waitFor(() -> logs("AndroidCallUnity.BuySuccess: 3") == 1);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // With the order server unreachable, the order step fails before payment.
        PayConfig.ORDER_URL = DEAD + "/vcoin/trade";
        activity.doBuy(1, "60钻石");
        waitFor(() -> "获取参数错误".equals(ShadowToast.getTextOfLatestToast()));
        // Three toasts: 支付失败, 支付成功 and 获取参数错误. The doBuy(0) call showed none.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void signatureLeavesOutEmptyAndSignFieldsAndSortsKeys() {
        // HashMap order is arbitrary, so the expected sign depends on the keys being sorted. It
        // also depends on c, signature and signMethod all being left out.
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", "");
        params.put("signature", "x");
        params.put("signMethod", "MD5");
        // md5("a=1&b=2&" + md5("key"))
        assertEquals("885334e2c7832f5641612d28f75a0fba", VivoSignUtils.getVivoSign(params, "key"));
    }

    @Test
    public void splashReturnsToGameWhenItsAdClosesOrFails() {
        activity.showSplashAd();
        // Robolectric records started activities instead of launching them, so the splash activity
        // is built from the recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SplashNativeActivity splash = Robolectric.buildActivity(SplashNativeActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Dismissing the splash ad dialog must finish the splash activity.
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(splash::isFinishing);

        Constants.AD_URL = DEAD + "/ads";
        // Same intent, but the ad load now fails, and that must also finish the activity.
        SplashNativeActivity failed = Robolectric.buildActivity(SplashNativeActivity.class, intent).setup().get();
        waitFor(failed::isFinishing);
    }

    @Test
    public void exitCancelStaysAndConfirmFinishes() {
        activity.logout();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets any work the button posts run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
        activity.logout();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardDialogConfirmShowsThatInterstitial() {
        activity.showRewardInteractionAdDialog(3, "看广告得奖励？");
        // The neutral button is the confirm choice in this dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor(() -> unity("INTERSTITIAL", "3", "show") == 1);
    }

    @Test
    public void toastAndLifecycleReachPlayerAndUmeng() {
        activity.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // Logged once by the resume in setup; the pause adds its own line.
        assertEquals(1, logs("UMGameAgent.onResume MainActivity"));
        controller.pause();
        assertEquals(1, logs("UMGameAgent.onPause MainActivity"));
    }
}
