/* 桩：代替 vivo 广告 SDK 的内部广告错误 */
package com.vivo.ad.model;

public class AdError {

    private final int code;
    private final String errorMsg;

    public AdError(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
