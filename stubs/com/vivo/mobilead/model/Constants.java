/* 桩：代替 vivo 广告 SDK 的地址常量；服务地址取系统属性 vivo.ad.host，默认本机的服务桩 */
package com.vivo.mobilead.model;

public class Constants {

    public static String HOST = System.getProperty("vivo.ad.host", "http://127.0.0.1:18765");

    public static String STRATEGY_URL = HOST + "/strategy";

    public static String AD_URL = HOST + "/ads";
}
