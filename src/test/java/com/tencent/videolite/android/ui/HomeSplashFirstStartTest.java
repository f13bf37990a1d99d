package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.Agreed;

/** Job 2, first start after install: the splash plays the guide animation instead of an ad, then opens the guide page. */
@RunWith(RobolectricTestRunner.class)
public class HomeSplashFirstStartTest {

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        // The guide animation is parsed on the main thread, so its end comes at a fixed point of the clock.
        LottieTask.EXECUTOR = Runnable::run;
    }

    @Test
    public void firstStartSplashPlaysGuideThenOpensGuidePage() {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(home.isSplashShowing());
        assertEquals(View.VISIBLE, home.homeMainMask.getVisibility());

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(View.GONE, home.splashView.getVisibility());
    }
}
