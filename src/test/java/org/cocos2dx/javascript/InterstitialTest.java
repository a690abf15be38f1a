/*
 * Blanks the static IDFEED so native ad 2 gets no fill, expects showInter then to show the
 * interstitial, and restores the id in finally.
 */
package org.cocos2dx.javascript;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class InterstitialTest extends AdBridgeTestBase {

    @Test
    public void showInterShowsTheInterstitialWhenNativeAd2HasNoFillAndPreloadsTheNextOnClose() {
        String feedId = AdClass.IDFEED;
        AdClass.IDFEED = "";
        try {
            AppActivity.loadBanner();
            idle();
            assertNotNull(AppActivity.adClass.mTTNativeAd1);

            AppActivity.showInter();
            idle();
            List<String> log = adLog();
            int shown = log.indexOf("onInterstitialShow");
            assertTrue(shown >= 0);
            // The two log entries right after the show must be the close and then the start of the
            // next load, with nothing between them.
            assertEquals(Arrays.asList("onInterstitialClosed", "inter加载开始"), log.subList(shown + 1, shown + 3));
        } finally {
            AdClass.IDFEED = feedId;
        }
    }
}
