/* 桩：代替 vivo 联运 SDK 的支付回调 */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(String transNo, boolean isSuccess, String msg);
}
