/* 桩：代替 vivo 联运 SDK 的退出回调 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
