/*
 * Checks the state right after start: startGame's idle has run the posted config load and the
 * frame holds one child. waitFor then polls, for at most ten seconds, until both video ads report
 * ready and both native ads exist.
 */
package org.cocos2dx.javascript;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppActivityTest extends AdBridgeTestBase {

    @Test
    public void startLoadsTheSdkConfigPlacesTheBannerAndPreloadsTheAdsAfterFiveSeconds() throws Exception {
        assertTrue(TTMediationAdSdk.configLoadSuccess());
        assertEquals(1, frame().getChildCount());

        final AdClass ad = AppActivity.adClass;
        waitFor(() -> ad.rewardVideoAd != null && ad.rewardVideoAd.isReady()
                && ad.fullScreenVideoAd != null && ad.fullScreenVideoAd.isReady()
                && ad.mTTNativeAd1 != null && ad.mTTNativeAd2 != null);
    }
}
