/* 桩：代替 vivo 广告 SDK 的广告解析 */
package com.vivo.mobilead.parser;

import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.net.ApiRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdParser implements ApiRequest.Parser {

    @Override
    public Object parse(JSONObject json) throws Exception {
        List<AdItem> ads = new ArrayList<>();
        JSONArray array = json.getJSONArray("ads");
        for (int i = 0; i < array.length(); i++) {
            JSONObject ad = array.getJSONObject(i);
            JSONArray materials = ad.getJSONArray("materials");
            List<String> urls = new ArrayList<>();
            for (int j = 0; j < materials.length(); j++) {
                urls.add(materials.getString(j));
            }
            ads.add(new AdItem(ad.getString("adId"), urls));
        }
        return ads;
    }
}
