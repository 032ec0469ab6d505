/* 桩：代替 vivo 广告 SDK 的网络任务基类 */
package com.vivo.mobilead.net;

public abstract class NetTask {
}
