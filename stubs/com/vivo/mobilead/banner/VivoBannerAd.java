/* 桩：代替 vivo 广告 SDK 的横幅广告：创建即加载，广告视图显示素材和关闭按钮 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.BaseAd;
import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd extends BaseAd {

    private boolean mShowClose;
    private FrameLayout mAdView;

    public VivoBannerAd(Activity activity, String posId, IAdListener listener) {
        super(activity, posId, listener);
        load();
    }

    public void setShowClose(boolean showClose) {
        mShowClose = showClose;
    }

    /* 轮播间隔（秒）：桩不轮播 */
    public void setRefresh(int seconds) {
    }

    /* 广告视图，未就绪时为 null */
    public View getAdView() {
        if (mMaterialPath == null) {
            return null;
        }
        if (mAdView == null) {
            mAdView = new FrameLayout(mActivity);
            mAdView.addView(newMaterialView());
            if (mShowClose) {
                TextView close = new TextView(mActivity);
                close.setText("×");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View adView = (View) v.getParent();
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        mListener.onAdClosed();
                    }
                });
                mAdView.addView(close, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
        }
        mListener.onAdShow();
        return mAdView;
    }

    public void destroy() {
        mMaterialPath = null;
        mAdView = null;
    }
}
