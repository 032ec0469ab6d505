/*
 * Wraps three network jobs as Callables whose call simply runs execute on the calling thread. The
 * strategy and ad jobs each POST one form parameter and make a single attempt through
 * HttpExecutor.doRequest, then report the parsed result or the error code to their callback and
 * return the result. The material job walks an ad's material URLs, downloading each through
 * HttpExecutor and marking it in MaterialManager. It stops at the first failure and returns 0 or 1
 * as a status.
 */
package com.vivo.mobilead.net;

import com.vivo.ad.material.MaterialManager;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.model.Strategy;
import com.vivo.mobilead.parser.AdParser;
import com.vivo.mobilead.parser.StrategyParser;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 请求封装
 */
public class Requests {

    /**
     * Fetches the strategy for one media id.
     */
    public static class StrategyRequest implements Callable {

        private static final String TAG = "StrategyRequest";
        private StrategyCallback callback;
        private ApiRequest request;

        public StrategyRequest(String mediaId, StrategyCallback callback) {
            this.callback = callback;
            HashMap<String, String> map = new HashMap<>();
            map.put("mediaId", mediaId);
            // Method 2 makes this a POST whose form body is mediaId; StrategyParser turns the 200
            // response into a Strategy.
            request = new ApiRequest(2, Constants.STRATEGY_URL, map, null, new StrategyParser());
        }

        public Strategy execute() {
            final HttpExecutor httpExecutor = new HttpExecutor(request);
            Strategy strategy = null;
            try {
                // One attempt only; on failure onFail gets the exception's code and message and
                // execute returns null.
                strategy = (Strategy) httpExecutor.doRequest();
                if (callback != null) {
                    callback.onGet(strategy);
                }
            } catch (RequestException e) {
                if (callback != null) {
                    callback.onFail(e.getCode(), e.getErrorMsg());
                }
            }
            return strategy;
        }

        @Override
        public Object call() {
            return execute();
        }

    }

    public interface StrategyCallback {
        void onGet(Strategy strategy);

        void onFail(int errorCode, String errorMsg);
    }

    /**
     * Downloads the material files of one ad item.
     */
    public static class MaterialsRequest implements Callable {

        private static final String TAG = "ADMaterialsRequest";
        private AdItem adItem;
        private MaterialCallback callback;


        public MaterialsRequest(AdItem adItem, MaterialCallback callback) {
            this.adItem = adItem;
            this.callback = callback;
        }

        /**
         * Returns 0 when every needed file was fetched or none was needed, and 1 when the item is
         * unusable or a download failed.
         */
        public Integer execute() {
            int downloadStatus = 0;
            if (adItem != null && adItem.getMaterial() != null && adItem.getMaterial().getUrls() != null && adItem.getMaterial().getUrls().size() != 0) {
                long startTime = System.currentTimeMillis();
                // When MaterialManager reports nothing to download, success is reported without
                // any network call.
                if (MaterialManager.getInstance().needDownload(adItem.getMaterial())) {
                    List<String> urls = adItem.getMaterial().getUrls();
                    for (String url : urls) {
                        MaterialRequest request = new MaterialRequest(url, MaterialManager.getInstance().getUrl(url), adItem.getAdId(), null);
                        final HttpExecutor httpExecutor = new HttpExecutor(request);
                        try {
                            httpExecutor.executeWithRetry(4);
                            // A URL is marked downloaded right after its own request succeeds, so
                            // if a later URL fails, the earlier ones stay marked.
                            MaterialManager.getInstance().setDownloaded(url);
                        } catch (RequestException e) {
                            downloadStatus = 1;
                            if (callback != null) {
                                // The cost time counts from before the download check, so a
                                // failure on the second of three URLs reports the time spent on
                                // both.
                                callback.onError(new AdError(105, e.getErrorMsg()), System.currentTimeMillis() - startTime);
                            }
                            // The remaining URLs are skipped, and the later success branch is not
                            // taken because downloadStatus is now 1.
                            break;
                        }
                    }
                    if (downloadStatus == 0) {
                        if (callback != null) {
                            callback.onSuccess(adItem);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(adItem);
                    }
                }
            } else {
                // A null item, material or URL list, or an empty list, gives error 105 with a cost
                // of 0.
                downloadStatus = 1;
                if (callback != null) {
                    callback.onError(new AdError(105, "load md param null"), 0L);
                }
            }
            return downloadStatus;
        }

        @Override
        public Object call() {
            return execute();
        }
    }

    public interface MaterialCallback {
        void onSuccess(AdItem adItem);

        void onError(AdError error, long costTime);
    }


    /**
     * Fetches the ads for one position id.
     */
    public static class AdRequest implements Callable {

        private static final String TAG = "ADRequest";
        private ApiRequest request;
        private AdCallback callback;

        public AdRequest(String positionId, AdCallback callback) {
            this.callback = callback;
            HashMap<String, String> map = new HashMap<>();
            map.put("positionId", positionId);
            // A POST whose form body is positionId, with AdParser turning the response into ad
            // items.
            request = new ApiRequest(2, Constants.AD_URL, map, null, new AdParser());
        }

        public List<AdItem> execute() {
            final HttpExecutor httpExecutor = new HttpExecutor(request);

            List<AdItem> adItems = null;
            try {
                // The unchecked cast trusts AdParser to return a list; onSuccess receives whatever
                // it returned.
                adItems = (List<AdItem>) httpExecutor.doRequest();
                if (callback != null) {
                    callback.onSuccess(adItems);
                }
            } catch (RequestException e) {
                if (callback != null) {
                    callback.onFail(e.getCode(), e.getErrorMsg());
                }
            }
            return adItems;
        }

        @Override
        public Object call() {
            return execute();
        }
    }

    public interface AdCallback {
        void onSuccess(List<AdItem> adItems);

        void onFail(int errorCode, String errorMsg);
    }

}
