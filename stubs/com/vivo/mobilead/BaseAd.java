/*
 * 桩：vivo 广告 SDK 中横幅与插屏共用的加载：在共用的加载线程上经 Requests.AdRequest 取广告、
 * Requests.MaterialsRequest 下载素材，然后在主线程回调 IAdListener。
 */
package com.vivo.mobilead;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.vivo.ad.material.MaterialManager;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.net.Requests;

import java.util.List;

public abstract class BaseAd {

    protected final Activity mActivity;
    protected final IAdListener mListener;
    private final String mPosId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /* 已就绪广告素材的本地路径，未就绪时为 null */
    protected String mMaterialPath;

    protected BaseAd(Activity activity, String posId, IAdListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void load() {
        mMaterialPath = null;
        VivoAdManager.getInstance().load(new Runnable() {
            @Override
            public void run() {
                new Requests.AdRequest(mPosId, new Requests.AdCallback() {
                    @Override
                    public void onSuccess(List<AdItem> ads) {
                        if (ads == null || ads.isEmpty()) {
                            fail(new AdError(40218, "没有广告：" + mPosId));
                            return;
                        }
                        new Requests.MaterialsRequest(ads.get(0), new Requests.MaterialCallback() {
                            @Override
                            public void onSuccess(final AdItem m) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mMaterialPath = MaterialManager.getInstance().getUrl(m.getMaterial().getUrls().get(0));
                                        mListener.onAdReady();
                                    }
                                });
                            }

                            @Override
                            public void onError(AdError error, long costTime) {
                                fail(error);
                            }
                        }).execute();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        fail(new AdError(errorCode, errorMsg));
                    }
                }).execute();
            }
        });
    }

    private void fail(final AdError error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdFailed(new VivoAdError(error.getCode(), error.getErrorMsg()));
            }
        });
    }

    /* 显示素材的图片，点击即广告点击 */
    protected ImageView newMaterialView() {
        ImageView image = new ImageView(mActivity);
        image.setImageBitmap(BitmapFactory.decodeFile(mMaterialPath));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClick();
            }
        });
        return image;
    }
}
