/*
 * Checks that the FeedBackActivity scheme route resolves to that class, and that its web view
 * loads DEFAULT_URL followed by non-empty extendInfo and key query parameters.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.config.flags.KvConfig;
import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 61: feedback opens the support chat page with the user's (guest) info encrypted into the URL. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FeedBackActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void feedbackLoadsTheChatPageWithEncryptedUserInfo() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/FeedBackActivity");
        // A failure here means the scheme URL was routed to some other page.
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        // Idling lets the page's posted URL load run before the URL is read.
        ShadowLooper.idleMainLooper();

        String url = feedback.h5View.getInnerWebview().getUrl();
        assertTrue(url, url.startsWith(FeedBackActivity.DEFAULT_URL + "&extendInfo="));
        // Turning "/#/" into "/" moves the text after the hash out of the fragment, so Uri.parse
        // sees the query and getQueryParameter can find extendInfo and key.
        Uri uri = Uri.parse(url.replace("/#/", "/"));
        assertTrue(url, !uri.getQueryParameter("extendInfo").isEmpty());
        assertTrue(url, !uri.getQueryParameter("key").isEmpty());
    }
}
