/* 桩：代替 vivo 广告 SDK 的素材下载：把一个素材存进 MaterialManager 为它起名的文件 */
package com.vivo.mobilead.net;

import com.vivo.mobilead.util.VADLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;

public class MaterialRequest extends HttpRequest<String> {

    private final String path;

    public MaterialRequest(String url, String path, String adId, RequestParams requestParams) {
        super(1, url, requestParams);
        this.path = path;
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public String parseResponse(HttpResponse response) {
        try {
            Files.copy(response.getInputStream(), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
            return path;
        } catch (IOException e) {
            VADLog.e("MaterialRequest", "save error", e);
            return null;
        }
    }
}
