/*
 * Initializes the mediation SDK with AdClass's app id and debug flag, then builds one AdClass on
 * the engine's frame layout and starts it with initAd(false). The static entry points pass each
 * call, with its argument unchanged, to that one instance.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the ad SDK and the ad bridge. The game's JS reaches the bridge
 * through the static methods below (jsb.reflection.callStaticMethod).
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Assigned only in onCreate, and each new onCreate replaces it; a static call made before the
     * first onCreate throws NullPointerException.
     */
    static AdClass adClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTMediationAdSdk.initialize(this, new TTAdConfig.Builder()
                .appId(AdClass.IDAPP)
                .openDebugLog(AdClass.isDebug)
                .build());
        adClass = new AdClass(this, mFrameLayout);
        adClass.initAd(false);
    }

    public static void loadBanner() {
        adClass.loadBanner();
    }

    public static void hideBanner() {
        adClass.hideBanner();
    }

    public static void removeBanner() {
        adClass.removeBanner();
    }

    public static void showVideo(int index) {
        adClass.showVideo(index);
    }

    public static void showVideo_(int index) {
        adClass.showVideo_(index);
    }

    public static void showInter() {
        adClass.showInter();
    }
}
