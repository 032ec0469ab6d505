package com.lannodex.vivo;

/**
 * 广告配置
 */
public class AdIDs {

    /* 是否展示广告，由广告控制服务决定 */
    public static volatile boolean isShowAd = false;
}
