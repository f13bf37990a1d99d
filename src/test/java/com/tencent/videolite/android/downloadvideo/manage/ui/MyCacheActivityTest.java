/*
 * Opens the cache page through the scheme router with nothing downloaded and checks that the empty
 * view shows and the edit button is gone. It then moves the clock on, taps the back button and
 * expects the activity to finish.
 */
package com.tencent.videolite.android.downloadvideo.manage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 51 (implementation A): my cache with nothing downloaded shows the empty state and no edit button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MyCacheActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyCacheShowsEmptyStateAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/MyCacheActivity");
        // Confirms the route URI maps to MyCacheActivity before the activity is built from that
        // intent.
        assertEquals(MyCacheActivity.class.getName(), intent.getComponent().getClassName());
        MyCacheActivity cache = Robolectric.buildActivity(MyCacheActivity.class, intent).setup().get();
        // Drains posted work so the views reflect the empty cache before they are asserted.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, cache.myCircleEmpty.getVisibility());
        assertEquals(View.GONE, cache.tvEdit.getVisibility());

        // The back button ignores taps within 300 ms of boot (debounce against the uptime clock).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // One second of uptime has passed, more than the 300 ms window, so this click is handled
        // and the page finishes.
        cache.findViewById(R.id.iv_download_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cache.isFinishing());
    }
}
