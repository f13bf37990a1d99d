package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter2;
import start.Agreed;
import start.ShadowMMKV;

/** Job 47: watch history when not logged in offers the login bar, which opens the login popup. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WatchRecordListTest {

    @Before
    public void agree() {
        // Until app/share/AppBootstrap's QQ app id parse is mended, the start throws on an io thread and the
        // crash SDK would end the test JVM: print it instead.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedOutHistoryOffersLogin() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/WatchRecordListActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(WatchRecordListActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WatchRecordListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View loginBar = page.findViewById(R.id.login_container);
        assertEquals(View.VISIBLE, loginBar.getVisibility());
        loginBar.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        String opened = next.getComponent().getClassName() + " " + next.getStringExtra("action_key");
        assertTrue(opened, opened.contains("LoginDialogActivity"));
    }
}
