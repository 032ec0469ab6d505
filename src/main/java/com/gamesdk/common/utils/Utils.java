/*
 * Reads device and app facts: IMEI, brand, Android release and this app's version code. The IMEI
 * and version code methods catch their failures and return "" or 0 instead of throwing.
 */
package com.gamesdk.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备与应用信息
 */
public class Utils {

    /**
     * 设备 IMEI，设备拒绝时返回 ""
     */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        // The broad catch covers a SecurityException when the phone-state permission is missing,
        // and a failed system service lookup.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            // getDeviceId can give null, for example on devices without telephony, so null is
            // mapped to "".
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        // This is the user-visible release string, such as "10", not the SDK level.
        return Build.VERSION.RELEASE;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A version code of 0 tells callers the lookup failed.
            return 0;
        }
    }
}
