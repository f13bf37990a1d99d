/*
 * Checks that PushActivity, opened by a view intent whose push URI carries a percent-encoded JSON
 * message, finishes itself and hands the message's url to OpenActivity. The forwarded link must
 * keep the original url and gain a from tag naming the push channel.
 */
package com.tencent.videolite.android.push.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import start.Agreed;
import start.ShadowMMKV;

/** Job 62: a tapped push notification opens its link through the scheme entry, marked as coming from that push channel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PushActivityTest {

    @Before
    public void agree() {
        // Runs before each test, so the entry page is always built after this call has run.
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pushClickOpensItsLinkTaggedWithTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        String message = "{\"title\":\"News\",\"content\":\"Tonight\",\"url\":\"zalnetia://pelvania.com/AboutActivity?tab=1\"}";
        // Uri.encode keeps the JSON's quotes and the inner url's ? and = inside the params value,
        // so they do not split the outer query; xgFrom names the channel the tag is derived from.
        Uri push = Uri.parse("cctvpush://push?xgFrom=xgchannel&xgMsgId=m77&params=" + Uri.encode(message));

        Activity entry = Robolectric.buildActivity(PushActivity.class, new Intent(Intent.ACTION_VIEW, push)).create().get();
        // Lets posted work run, such as the forwarding and the finish, before the asserts read the
        // result.
        ShadowLooper.idleMainLooper();
        assertTrue(entry.isFinishing());

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenActivity.class.getName(), open.getComponent().getClassName());
        String link = open.getStringExtra("action_key");
        // startsWith rather than equals, because the forwarded link gains query text; the link
        // doubles as the failure message.
        assertTrue(link, link.startsWith("zalnetia://pelvania.com/AboutActivity?tab=1"));
        // xgFrom=xgchannel in the push URI is expected to come out as from=push_xingge.
        assertTrue(link, link.contains("from=push_xingge"));
    }
}
