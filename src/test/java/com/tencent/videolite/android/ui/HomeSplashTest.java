package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.config.flags.PolicyStorage;
import start.Agreed;
import start.FeedView;
import start.WithBackend;

/**
 * Job 2: on a later start with no start-up picture or ad config stored, the splash closes and home shows; the
 * start-up picture config it asked for is kept, and the next start shows the picture the answer names.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSplashTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        // The first-run guide has been seen (GuidePageActivity stores this).
        PolicyStorage.firstGuide.setValue(false);
    }

    @Test
    public void splashWithoutConfigClosesAndTheNextStartShowsTheAnsweredPicture() throws Exception {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The cached config is read on the io thread; at the latest the 500 ms wait for it ends the splash.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(home.isSplashNewMode);
        assertTrue(home.splashView.released);
        assertEquals(View.GONE, home.splashView.getVisibility());
        assertEquals(View.GONE, home.homeMainMask.getVisibility());
        assertFalse(home.isSplashShowing());
        assertEquals(-1L, (long) (Long) PolicyStorage.splashLastShowTime.getValue());

        // That start asked for the start-up pictures; the next start shows the one the answer names.
        FeedView.settle();
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(next.isSplashShowing());
        View picture = next.splashView.splashImage;
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals("http://api.video.example/img/splash.png",
                picture.getTag(com.tencent.videolite.android.component.imageloader.R.id.image_loader_source_id));
    }
}
