/* 桩：代替 vivo 广告 SDK 的素材管理：给素材起本地文件名，记下已下载的素材 */
package com.vivo.ad.material;

import com.vivo.ad.model.AdItem;
import com.vivo.ic.BaseLib;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MaterialManager {

    private static final MaterialManager INSTANCE = new MaterialManager();

    private final Set<String> downloaded = Collections.synchronizedSet(new HashSet<String>());

    public static MaterialManager getInstance() {
        return INSTANCE;
    }

    /* 有素材未下载或文件已不在时需要下载 */
    public boolean needDownload(AdItem.Material material) {
        for (String url : material.getUrls()) {
            if (!downloaded.contains(url) || !new File(getUrl(url)).exists()) {
                return true;
            }
        }
        return false;
    }

    /* 素材的本地文件路径 */
    public String getUrl(String url) {
        return new File(BaseLib.getContext().getCacheDir(), "material_" + Integer.toHexString(url.hashCode())).getPath();
    }

    public void setDownloaded(String url) {
        downloaded.add(url);
    }
}
