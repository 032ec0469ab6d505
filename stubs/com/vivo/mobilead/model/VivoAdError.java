/* 桩：代替 vivo 广告 SDK 的广告错误 */
package com.vivo.mobilead.model;

public class VivoAdError {

    public int mErrorCode;
    private final String mErrorMsg;

    public VivoAdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
