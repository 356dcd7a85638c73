/*
 * Robolectric tests of app start: the splash countdown, the app-open ad over the splash, the
 * hand-off to MainActivity, and the app-open ad on return to the foreground. The ad classes log
 * each load and show under the tag Ads, so the tests check those log lines. Time advances by
 * idling the main looper instead of waiting.
 */
package com.zenmetix.ROBLOX.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Needs an exact match on the whole message; MainActivityTest uses it as well.
     */
    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void splashCountsDownThenShowsTheAppOpenAdAndOpensTheMainScreen() {
        SplActivity splash = Robolectric.buildActivity(SplActivity.class).setup().get();
        TextView timer = splash.findViewById(R.id.timer);
        assertEquals("App is done loading in: 5", timer.getText().toString());

        // Idling five seconds of main-looper time runs every task posted in that span, including
        // the ad's posted load and dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("Done.", timer.getText().toString());
        assertTrue(logged("AppOpenAd was shown over SplActivity"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotatingTheSplashOpensTheMainScreenOnce() {
        ActivityController<SplActivity> splash = Robolectric.buildActivity(SplActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // A second poll that returns null proves that, across recreation at two seconds,
        // MainActivity was started only once.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // Installs the process lifecycle owner so that ON_START events reach MyApplication's
        // observer.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing the log drops the show from the first start, so only the return to the
        // foreground can satisfy the assertion.
        ShadowLog.clear();

        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("AppOpenAd was shown over MainActivity"));
    }
}
