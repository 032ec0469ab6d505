/* 桩：代替 vivo 广告 SDK 的请求异常 */
package com.vivo.mobilead.net;

public class RequestException extends Exception {

    private final int code;

    public RequestException(int code) {
        super("请求失败：" + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
