package com.tencent.videolite.android.likeimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.videolite.android.like.LikeStateBean;
import com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.like.core.LikeServiceFactory;
import start.ShadowMMKV;

/** Job 35: like a video — a signed-out user is sent to log in first and no like is stored or sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LikeTest {

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void likeWhileSignedOutAsksToLogInAndStoresNoLike() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LikeStateBean video = new LikeStateBean("vid-1", 1, "detail", LikeStateBean.STATE_UNLIKE, 10);

        LikeServiceFactory.getService().like(page, video);
        ShadowLooper.idleMainLooper();

        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());
        assertNull(LikeServiceFactory.getService().loadCacheBean("vid-1"));
    }
}
