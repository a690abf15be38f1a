package org.cocos2dx.javascript;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game's activity as Android does, and reads what a player and the game's JS get.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdBridgeTestBase {

    /**
     * Matches one call, such as wwhd.javaCallJs(7,2). The first number may be negative; the second
     * may not.
     */
    private static final Pattern JS_CALL = Pattern.compile("wwhd\\.javaCallJs\\(-?\\d+,\\d+\\)");

    protected AppActivity activity;

    @Before
    public void startGame() {
        // setup() runs create, start and resume, so onCreate has set AppActivity.adClass. The idle
        // then runs what onCreate posted.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    static void idle() {
        // The paused main looper runs posted work only when told to. This runs what is due now,
        // but nothing delayed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper holds within the given time, such as a video that plays. */
    static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Idles the main looper until the condition holds, for work done on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows 10000 ms, checked every 50 ms, so at most about 200 rounds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle();
        }
        // Checked once more so that a timeout fails the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The engine's frame layout, that the ad bridge draws into. */
    ViewGroup frame() {
        // Relies on the engine's frame layout being the first child of the content view.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The calls that the game's JS has received, such as wwhd.javaCallJs(7,1). */
    static List<String> jsCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            // Only lines under this tag count. find() takes the first call in each line.
            Matcher matcher = JS_CALL.matcher(item.msg);
            if (matcher.find()) {
                calls.add(matcher.group());
            }
        }
        return calls;
    }

    /** What the ad bridge has logged, its SDK listeners' calls among it. */
    static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdClass")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
