/* 桩：代替 vivo 广告 SDK 的请求附加参数（本项目不用） */
package com.vivo.mobilead.net;

public class RequestParams {
}
