/*
 * 桩：代替 vivo 联运 SDK（支付与退出）。支付一律应答未支付，只有测试自己调用 answerPaid 才应答已支付；
 * 退出弹出确定/取消对话框。
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";

    private static boolean sPaid = false;

    /**
     * Only logs the app ID, unlike the vivo SDK, where this call sets the SDK up for the app.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk " + appId);
    }

    /* 仅供测试：让支付应答已支付 */
    public static void answerPaid(boolean paid) {
        sPaid = paid;
    }

    public static void pay(Activity activity, final VivoPayInfo info, final VivoPayCallback callback) {
        Log.i(TAG, "pay " + info.transNo + " " + info.productDesc + " " + info.productPrice);
        final boolean paid = sPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onVivoPayResult(info.transNo, paid, paid ? "支付成功" : "未支付");
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
