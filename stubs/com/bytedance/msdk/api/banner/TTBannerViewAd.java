// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTBannerViewAd {

    private final Activity activity;
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View bannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    /**
     * The listener is dropped, so this stub never calls onAdShow, onAdClicked or onAdClosed,
     * unlike the SDK's banner, which reports those events to it.
     */
    public void setTTAdBannerListener(TTAdBannerListener listener) {
    }

    /**
     * The creative is a text view showing the ad unit id.
     */
    public void loadAd(AdSlot adSlot, final TTAdBannerLoadCallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onAdFailedToLoad(new AdError(20001, "no fill: empty ad unit id"));
                    return;
                }
                TextView view = new TextView(activity);
                view.setText(adUnitId);
                bannerView = view;
                callback.onAdLoaded();
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
