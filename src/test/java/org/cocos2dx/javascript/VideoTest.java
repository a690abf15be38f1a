/*
 * Checks the javaCallJs calls, read back from the bridge's log, that showVideo and showVideo_
 * send; WHOLE_VIDEO moves the looper 30 s so that delayed video endings run.
 */
package org.cocos2dx.javascript;

import com.bytedance.msdk.api.reward.TTRewardedAdListener;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoTest extends AdBridgeTestBase {

    private static final Duration WHOLE_VIDEO = Duration.ofSeconds(30);

    @Test
    public void showVideoReportsLoadingThenARewardedPlayThenAQuitWithoutReward() throws Exception {
        // No idle has run since start, so the video is not ready and only javaCallJs(7,2) is
        // expected, sent at once.
        AppActivity.showVideo(7);
        assertEquals(Collections.singletonList("wwhd.javaCallJs(7,2)"), jsCalls());

        idle();
        AppActivity.showVideo(7);
        idleFor(WHOLE_VIDEO);
        assertEquals(Arrays.asList("wwhd.javaCallJs(7,2)", "wwhd.javaCallJs(7,1)"), jsCalls());

        // The player quits the next video: the SDK closes it before any reward.
        AppActivity.showVideo(8);
        idle();
        // The listener field is private, so reflection reads it; calling onRewardedAdClosed
        // directly imitates the player quitting before any reward.
        Field field = AdClass.class.getDeclaredField("mTTRewardedAdListener");
        field.setAccessible(true);
        ((TTRewardedAdListener) field.get(AppActivity.adClass)).onRewardedAdClosed();
        idleFor(WHOLE_VIDEO);
        assertEquals(Arrays.asList("wwhd.javaCallJs(7,2)", "wwhd.javaCallJs(7,1)", "wwhd.javaCallJs(8,3)"),
                jsCalls());
    }

    @Test
    public void showFullVideoReportsLoadingAndPlaysTheAdThatLoadsWithinThreeSeconds() {
        AppActivity.showVideo_(5);
        assertEquals(Collections.singletonList("wwhd.javaCallJs(5,2)"), jsCalls());

        idle();
        assertTrue(adLog().contains("onFullVideoAdShow"));
    }
}
