/*
 * Checks native ad 1, shown by loadBanner, and native ad 2, shown by showInter, through the views
 * the bridge adds. A local HTTP server started before each test serves the icon at the URL named
 * in the msdk.iconUrl property, so a fetch can succeed or get a 404. Tests expect the close button
 * or a click on the card to hide the ad, and a click to swap in a new ad object.
 */
package org.cocos2dx.javascript;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.huayu.babe.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class NativeAdTest extends AdBridgeTestBase {

    private HttpServer iconServer;
    private String iconServerUrl;

    /** Serves a PNG icon at /icon.png and a 404 elsewhere; the stand-in's ads carry msdk.iconUrl. */
    @Before
    public void startIconServer() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Any decodable image serves, since the test only checks that a BitmapDrawable appears; it
        // is encoded once so every request gets the same bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] icon = png.toByteArray();
        // Port 0 lets the system choose a free port, which is read back below for the URL; a
        // backlog of 0 takes the system default.
        iconServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        iconServer.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/icon.png");
            // A length of -1 means no body, as the 404 sends none; the 200 must declare the exact
            // PNG size.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? icon.length : -1);
            if (found) {
                exchange.getResponseBody().write(icon);
            }
            exchange.close();
        });
        iconServer.start();
        iconServerUrl = "http://127.0.0.1:" + iconServer.getAddress().getPort();
        System.setProperty("msdk.iconUrl", iconServerUrl + "/icon.png");
    }

    @After
    public void stopIconServer() {
        System.clearProperty("msdk.iconUrl");
        iconServer.stop(0);
    }

    /** The shown native ad has the given title, a description and a download button; returns its title. */
    private View assertShownDownloadAd(String title) {
        TextView titleView = activity.findViewById(R.id.native_ad_title);
        assertEquals(title, titleView.getText().toString());
        assertTrue(titleView.isShown());
        assertFalse(((TextView) activity.findViewById(R.id.native_ad_desc)).getText().toString().isEmpty());
        assertEquals("立即下载", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());
        return titleView;
    }

    @Test
    public void nativeAd1ShowsItsTextsAndIconAndItsCloseButtonHidesIt() throws Exception {
        AppActivity.loadBanner();
        idle();
        View title = assertShownDownloadAd(AdClass.IDNATIVE);
        final ImageView image = activity.findViewById(R.id.native_ad_image);
        // The fetch runs on another thread, so waitFor polls and idles until the bitmap has been
        // posted to the image view.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.btn_close).performClick();
        assertFalse(title.isShown());
    }

    @Test
    public void aClickOnNativeAd1HidesItAndTheNextBannerShowsAFreshAd() {
        AppActivity.loadBanner();
        idle();
        TTNativeAd clicked = AppActivity.adClass.mTTNativeAd1;
        View title = activity.findViewById(R.id.native_ad_title);

        // Clicks the whole card, not a button; the old ad object is kept in clicked to check that
        // a different one takes its place.
        activity.findViewById(R.id.native_ad_container).performClick();
        idle();
        assertFalse(title.isShown());
        assertNotNull(AppActivity.adClass.mTTNativeAd1);
        assertNotSame(clicked, AppActivity.adClass.mTTNativeAd1);

        AppActivity.loadBanner();
        idle();
        assertTrue(activity.findViewById(R.id.native_ad_title).isShown());
    }

    @Test
    public void aShownNativeAd1StaysShownThroughThePreloadAndIsReplacedAfterTwentySecondsShown() throws Exception {
        AppActivity.loadBanner();
        idle();
        TTNativeAd first = AppActivity.adClass.mTTNativeAd1;
        // The preload, 5 s after the start, loads a new ad into the shown place.
        waitFor(() -> AppActivity.adClass.mTTNativeAd1 != first);
        assertShownDownloadAd(AdClass.IDNATIVE);

        // The refresh timer counts shown seconds from 15 s after the first request on; 20 are
        // counted here, so its first tick replaces the ad.
        TTNativeAd preloaded = AppActivity.adClass.mTTNativeAd1;
        AppActivity.adClass.nNativeSec = 20;
        // This wait is in real time, not looper time, since the test expects the timer's tick to
        // come from the wall clock; waitFor then allows ten seconds more.
        Thread.sleep(5000);
        waitFor(() -> AppActivity.adClass.mTTNativeAd1 != preloaded && AppActivity.adClass.mTTNativeAd1 != null);
        assertShownDownloadAd(AdClass.IDNATIVE);
    }

    @Test
    public void showInterShowsALoadedNativeAd2OnItsMaskAndAClickHidesItAndLoadsANewOne() throws Exception {
        // Points the icon at a path that gets a 404, overriding the working URL set in
        // startIconServer.
        System.setProperty("msdk.iconUrl", iconServerUrl + "/missing.png");
        // Loaded ahead of showInter so that native ad 2 is shown instead of the interstitial,
        // which the absent onInterstitialShow log confirms.
        AppActivity.adClass.loadNative2();
        idle();
        AppActivity.showInter();
        idle();
        View title = assertShownDownloadAd(AdClass.IDFEED);
        assertFalse(adLog().contains("onInterstitialShow"));

        View card = activity.findViewById(R.id.native_ad_container);
        // The mask is taken as the first child three levels above the card, so this line breaks if
        // the layout's nesting changes.
        View mask = ((ViewGroup) card.getParent().getParent().getParent()).getChildAt(0);
        assertTrue(mask.isShown());
        assertTrue(mask.isClickable());
        assertEquals(Color.BLACK, ((ColorDrawable) mask.getBackground()).getColor());

        // The icon's 404 leaves the placeholder.
        waitFor(() -> !ShadowLog.getLogsForTag("Util").isEmpty());
        idle();
        assertTrue(((ImageView) activity.findViewById(R.id.native_ad_image)).getDrawable() instanceof ColorDrawable);

        activity.findViewById(R.id.btn_close).performClick();
        assertFalse(title.isShown());

        AppActivity.showInter();
        idle();
        TTNativeAd clicked = AppActivity.adClass.mTTNativeAd2;
        activity.findViewById(R.id.native_ad_container).performClick();
        idle();
        assertFalse(activity.findViewById(R.id.native_ad_title).isShown());
        assertNotNull(AppActivity.adClass.mTTNativeAd2);
        assertNotSame(clicked, AppActivity.adClass.mTTNativeAd2);
    }
}
