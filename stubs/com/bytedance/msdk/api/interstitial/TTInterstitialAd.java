// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTInterstitialAd {

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready = false;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot adSlot, final TTInterstitialAdLoadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onInterstitialLoadFail(new AdError(20001, "no fill: empty ad unit id"));
                    return;
                }
                ready = true;
                callback.onInterstitialLoad();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the ad, which the user then closes.
     */
    public void showAd(Activity activity) {
        ready = false;
        final TTInterstitialAdListener shown = listener;
        // Show and close come back to back in one task here, unlike the SDK, where
        // onInterstitialClosed waits for the user to close the ad.
        handler.post(new Runnable() {
            @Override
            public void run() {
                shown.onInterstitialShow();
                shown.onInterstitialClosed();
            }
        });
    }
}
