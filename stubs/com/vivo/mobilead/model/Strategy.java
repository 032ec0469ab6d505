/* 桩：代替 vivo 广告 SDK 的媒体策略 */
package com.vivo.mobilead.model;

public class Strategy {

    private final String mediaId;

    public Strategy(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
