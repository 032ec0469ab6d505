package com.gamesdk.common.constant;

/**
 * Unity 游戏调用的广告与支付接口
 */
public interface AdInterface {

    /* 是否显示广告按钮 */
    boolean isShowAdButton();

    /* 是否显示商店按钮 */
    boolean isShowShopButton();

    /* 购买商品 */
    void doBuy(int goodsId, String goodsDesc);

    /* 预加载banner广告 */
    void preloadedBannerAD();

    /* 展示Top位置的banner广告 */
    void showBannerAD();

    /* 展示banner广告：TOP 或 BOTTOM */
    void showBannerAD(String bannerPosition);

    /* 关闭banner广告 */
    void closeBannerAD();

    /* 预加载插屏广告 */
    void preloadedInteractionAD(int adPosId, String posDesc);

    /* 展示插屏广告 */
    void showInteractionAD(int adPosId, String posDesc);

    /* 延迟展示插屏广告 */
    void showInteractionAD(int adPosId, int timeInMillis, String posDesc);

    /* 预加载激励视频广告 */
    void preloadedRewardVideo(int adPosId, String posDesc);

    /* 展示激励视频广告 */
    void showRewardVideo(int adPosId, String posDesc);

    /* 预加载退出广告 */
    void preloadedLogoutAD();

    /* 退出游戏 */
    void logout();
}
