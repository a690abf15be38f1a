// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import java.util.Collections;

public class TTUnifiedNativeAd {

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads one ad titled with the ad unit id; its icon URL is the system property msdk.iconUrl.
     */
    public void loadAd(AdSlot adSlot, final TTNativeAdLoadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onAdLoadedFial(new AdError(20001, "no fill: empty ad unit id"));
                    return;
                }
                callback.onAdLoaded(Collections.singletonList(
                        new TTNativeAd(adUnitId, System.getProperty("msdk.iconUrl"))));
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
