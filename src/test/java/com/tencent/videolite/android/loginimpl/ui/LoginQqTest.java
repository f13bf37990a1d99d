/*
 * Follows QQ login from the popup with the agreement ticked. The popup must start
 * QQFastEntryActivity, which is then built from that captured intent. In this test environment the
 * entry activity finishes within a second of looper time, and LoginServer reports no session.
 */
package com.tencent.videolite.android.loginimpl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.framework.R;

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
import com.tencent.qqlive.modules.login.qqlogin.QQFastEntryActivity;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import start.Agreed;
import start.ShadowMMKV;

/** Job 40: QQ login with the agreement ticked hands over to QQ; with QQ absent (the stand-in) the user stays logged out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LoginQqTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void qqLoginWithoutQqLeavesTheUserLoggedOut() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/LoginDialogActivity");
        Activity scheme = Robolectric.buildActivity(OpenActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        Intent intent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(LoginDialogActivity.class, intent).setup().get();
        // Clicks closer than the debounce interval after boot are dropped: let the clock run as on a device.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The agreement is ticked before the QQ tap; LoginDialogTest shows that the same tap
        // without it only shows a toast.
        page.findViewById(R.id.RlCheck).performClick();
        page.findViewById(R.id.mRlLoginQQ).performClick();
        ShadowLooper.idleMainLooper();
        Intent qq = shadowOf(page).getNextStartedActivity();
        assertEquals(QQFastEntryActivity.class.getName(), qq.getComponent().getClassName());

        // Robolectric only records started intents, so the entry activity runs its start-up only
        // because it is built here from the captured intent.
        Activity entry = Robolectric.buildActivity(QQFastEntryActivity.class, qq).setup().get();
        // One second of main-looper time lets the entry activity's posted work run before its
        // state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(entry.isFinishing());
        // The entry activity finishing leaves the login state unchanged.
        assertFalse(LoginServer.getInstance().isLoggedIn());
    }
}
