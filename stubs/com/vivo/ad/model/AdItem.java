/* 桩：代替 vivo 广告 SDK 的广告条目及其素材 */
package com.vivo.ad.model;

import java.util.List;

public class AdItem {

    private final String adId;
    private final Material material;

    public AdItem(String adId, List<String> urls) {
        this.adId = adId;
        this.material = new Material(urls);
    }

    public String getAdId() {
        return adId;
    }

    public Material getMaterial() {
        return material;
    }

    public static class Material {

        private final List<String> urls;

        Material(List<String> urls) {
            this.urls = urls;
        }

        public List<String> getUrls() {
            return urls;
        }
    }
}
