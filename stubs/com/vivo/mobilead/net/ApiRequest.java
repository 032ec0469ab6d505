/* 桩：代替 vivo 广告 SDK 的接口请求：表单参数，JSON 响应交给解析器 */
package com.vivo.mobilead.net;

import com.vivo.mobilead.util.VADLog;

import org.json.JSONObject;

import java.util.Map;

public class ApiRequest extends HttpRequest<Object> {

    /* JSON 响应解析器 */
    public interface Parser {
        Object parse(JSONObject json) throws Exception;
    }

    private final Map<String, String> params;
    private final Parser parser;

    public ApiRequest(int method, String url, Map<String, String> params, RequestParams requestParams, Parser parser) {
        super(method, url, requestParams);
        this.params = params;
        this.parser = parser;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        try {
            return parser.parse(new JSONObject(response.getBody()));
        } catch (Exception e) {
            VADLog.e("ApiRequest", "parse error", e);
            return null;
        }
    }
}
