/*
 * Drives the banner through AppActivity's static calls and reads the views added to the activity.
 * The second test blanks the static IDNATIVE, which it expects to make native ad 1 fail, and
 * restores it in finally because other tests read the same field.
 */
package org.cocos2dx.javascript;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.huayu.babe.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BannerTest extends AdBridgeTestBase {

    @Test
    public void loadBannerShowsNativeAd1OnceTheConfigHasLoadedAndHideBannerHidesIt() {
        // A fresh initialize resets configLoadSuccess to false and posts the load, so loadBanner
        // runs before the config is in and nothing may show until idle().
        TTMediationAdSdk.initialize(activity, new TTAdConfig.Builder().build());
        AppActivity.loadBanner();
        assertNull(activity.findViewById(R.id.native_ad_title));

        idle();
        TextView title = activity.findViewById(R.id.native_ad_title);
        assertEquals(AdClass.IDNATIVE, title.getText().toString());
        assertTrue(title.isShown());

        AppActivity.hideBanner();
        assertFalse(title.isShown());
    }

    @Test
    public void afterNativeAd1FailsFourTimesLoadBannerShowsARealBannerThatIsClearedOnClose() {
        String nativeId = AdClass.IDNATIVE;
        AdClass.IDNATIVE = "";
        try {
            for (int i = 0; i < 4; i++) {
                AppActivity.loadBanner();
                idle();
            }
            assertNull(activity.findViewById(R.id.native_ad_title));

            AppActivity.loadBanner();
            idle();
            ViewGroup banner = (ViewGroup) frame().getChildAt(0);
            assertTrue(banner.isShown());
            // The banner's view is a TextView holding its ad unit id, which proves that the banner
            // and not a native ad was shown.
            assertEquals(AdClass.IDBANNER, ((TextView) banner.getChildAt(0)).getText().toString());

            AppActivity.adClass.ttAdBannerListener.onAdClosed();
            assertEquals(0, banner.getChildCount());
            assertFalse(banner.isShown());
        } finally {
            AdClass.IDNATIVE = nativeId;
        }
    }
}
