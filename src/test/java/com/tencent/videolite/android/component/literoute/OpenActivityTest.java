/*
 * Follows a scheme link from SchemeRouter2.doAction to its screen. The router starts OpenActivity
 * with the link in its "action_key" extra. The test replays that link as an ACTION_VIEW intent
 * into OpenActivity, which must finish and start AboutActivity carrying the link's tab parameter
 * as a string extra.
 */
package com.tencent.videolite.android.component.literoute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.tencent.videolite.android.ui.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter2;
import start.Agreed;
import start.ShadowMMKV;

/** Job 62: a deep link (scheme URL) enters through OpenActivity, which opens the routed screen with the link's parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OpenActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void deepLinkOpensTheRoutedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The link carries from=third_app and tab=2; only tab is checked on the far side.
        SchemeRouter2.doAction(app, "zalnetia://pelvania.com/AboutActivity?from=third_app&tab=2");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenActivity.class.getName(), open.getComponent().getClassName());

        // The link is taken back out of the "action_key" extra and delivered as ACTION_VIEW data,
        // the way a link from outside the app arrives.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(open.getStringExtra("action_key")));
        Activity entry = Robolectric.buildActivity(OpenActivity.class, view).create().get();
        // Drains the looper so OpenActivity's routing has run before its finish and next started
        // activity are read.
        ShadowLooper.idleMainLooper();

        assertTrue(entry.isFinishing());
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        // Query values arrive as strings, so tab=2 is read back as "2".
        assertEquals("2", next.getStringExtra("tab"));
    }
}
