/* 桩：代替 vivo 广告 SDK 的 http 响应 */
package com.vivo.mobilead.net;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpResponse {

    private final InputStream inputStream;
    private final Map<String, String> headers;

    public HttpResponse(InputStream inputStream, Map<String, String> headers) {
        this.inputStream = inputStream;
        this.headers = headers;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    /* 按 UTF-8 读出响应体 */
    public String getBody() throws IOException {
        return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
    }
}
