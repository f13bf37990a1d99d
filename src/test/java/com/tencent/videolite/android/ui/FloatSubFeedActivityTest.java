package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.ui.fragment.FloatSubFeedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 21: the floating sub-feed panel slides in with its feed, and a tap outside slides it out and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FloatSubFeedActivityTest {

    @Before
    public void agree() {
        // Test host: a background start task's exception (AppBootstrap's QQ app id, see report)
        // is printed instead of reaching the crash reporter, which ends the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void panelShowsItsFeedAndClosesOnAnOutsideTap() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/FloatSubFeedActivity?channel_id=100200");
        FloatSubFeedActivity panel = Robolectric.buildActivity(FloatSubFeedActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        Fragment feed = panel.getSupportFragmentManager().findFragmentById(com.elvomex.icc.R.id.content);
        assertTrue(feed instanceof FloatSubFeedFragment);
        assertTrue(feed.isResumed());
        assertEquals("100200", feed.getArguments().getString("channel_id"));
        assertFalse(panel.isFinishing());

        panel.findViewById(com.example.evvivo.R.id.main).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(panel.isFinishing());
    }
}
