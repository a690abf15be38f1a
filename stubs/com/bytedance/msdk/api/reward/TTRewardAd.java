// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTRewardAd {

    /** How long a video plays, on the main looper's clock. */
    private static final long VIDEO_MILLIS = 15000;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    public TTRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onRewardVideoLoadFail(new AdError(20001, "no fill: empty ad unit id"));
                    return;
                }
                ready = true;
                callback.onRewardVideoAdLoad();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays the video to its end, rewards the user and closes it.
     */
    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedAdShow();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem() {
                });
                listener.onRewardedAdClosed();
            }
        }, VIDEO_MILLIS);
    }
}
