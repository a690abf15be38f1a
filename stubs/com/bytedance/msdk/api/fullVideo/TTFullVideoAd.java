// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTFullVideoAd {

    /** How long a video plays, on the main looper's clock. */
    private static final long VIDEO_MILLIS = 15000;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready = false;

    public TTFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadFullAd(AdSlot adSlot, final TTFullVideoAdLoadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onFullVideoLoadFail(new AdError(20001, "no fill: empty ad unit id"));
                    return;
                }
                ready = true;
                callback.onFullVideoAdLoad();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays the video to its end and closes it.
     */
    public void showFullAd(Activity activity, final TTFullVideoAdListener listener) {
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFullVideoAdShow();
            }
        });
        // Every play here lasts a fixed 15 s and always ends in onVideoComplete then
        // onFullVideoAdClosed, unlike the SDK, where the player may skip and onSkippedVideo fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onFullVideoAdClosed();
            }
        }, VIDEO_MILLIS);
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
