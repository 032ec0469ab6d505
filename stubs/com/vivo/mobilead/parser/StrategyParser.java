/* 桩：代替 vivo 广告 SDK 的媒体策略解析 */
package com.vivo.mobilead.parser;

import com.vivo.mobilead.model.Strategy;
import com.vivo.mobilead.net.ApiRequest;

import org.json.JSONObject;

public class StrategyParser implements ApiRequest.Parser {

    @Override
    public Object parse(JSONObject json) throws Exception {
        return new Strategy(json.getString("mediaId"));
    }
}
