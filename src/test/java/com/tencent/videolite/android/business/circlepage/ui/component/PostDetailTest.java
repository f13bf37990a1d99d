package com.tencent.videolite.android.business.circlepage.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter2;
import start.ShadowMMKV;

/** Job 32 (pending a mend): a post's detail page opens for the post id. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PostDetailTest {

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void routedPageOpensOffline() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/PostDetailActivity?post_id=p1");
        Intent open = shadowOf(host).getNextStartedActivity();
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), screen.getComponent().getClassName());

        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, screen).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(page.isFinishing());

    }
}
