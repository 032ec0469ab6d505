package com.lannodex.vivo;

/**
 * 支付配置
 */
public class PayConfig {

    /* vivo 订单服务器地址，可用系统属性 vivo.pay.url 指向别处 */
    public static String ORDER_URL = System.getProperty("vivo.pay.url", "https://pay.vivo.com.cn/vcoin/trade");

    /* 商品价格（元），按商品ID - 1 取 */
    public static final int[] GOODS_PRICE = {6, 12, 30};

    /* 商品名称 */
    public static final String[] GOODS_INFO = {"60钻石", "130钻石", "350钻石"};
}
