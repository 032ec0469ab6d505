/* 桩：代替 vivo 广告 SDK 的插屏广告：就绪后在对话框里显示素材，对话框关闭即广告关闭 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.vivo.mobilead.BaseAd;
import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstialAd extends BaseAd {

    public VivoInterstialAd(Activity activity, String posId, IAdListener listener) {
        super(activity, posId, listener);
    }

    public void showAd() {
        if (mMaterialPath == null) {
            return;
        }
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(newMaterialView());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.onAdClosed();
            }
        });
        dialog.show();
        mListener.onAdShow();
    }
}
