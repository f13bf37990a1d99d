package com.tencent.videolite.android.userpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import org.robolectric.shadows.ShadowToast;

import app.route.SchemeRouter2;
import start.Agreed;
import start.ShadowMMKV;

/** Job 44: a user home page opened without a user id says the parameters are wrong and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UserHomePageTest {

    @Before
    public void agree() {
        // Until app/share/AppBootstrap's QQ app id parse is mended, the start throws on an io thread and the
        // crash SDK would end the test JVM: print it instead.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pageWithoutUserIdClosesWithWrongParameters() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/UserHomePageActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), intent.getComponent().getClassName());

        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("播放参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(null, page.mUserHomePageFragment);
    }
}
