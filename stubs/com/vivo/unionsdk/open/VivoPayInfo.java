/* 桩：代替 vivo 联运 SDK 的支付信息 */
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    final String productName;
    final String productDesc;
    final String productPrice;
    final String accessKey;
    final String appId;
    final String transNo;
    final String uid;

    public VivoPayInfo(String productName, String productDesc, String productPrice, String accessKey,
                       String appId, String transNo, String uid) {
        this.productName = productName;
        this.productDesc = productDesc;
        this.productPrice = productPrice;
        this.accessKey = accessKey;
        this.appId = appId;
        this.transNo = transNo;
        this.uid = uid;
    }
}
