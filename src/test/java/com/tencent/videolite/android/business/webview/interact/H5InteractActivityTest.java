/*
 * Checks that a scheme link naming the interactive H5 page, with a page url percent-encoded as its
 * url parameter, resolves to H5InteractActivity and that the page's web view ends up on exactly
 * that url. The link is turned into an intent by SchemeRouter.createJumpIntent, the activity is
 * built from it, and the main looper is drained before the url is read.
 */
package com.tencent.videolite.android.business.webview.interact;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 56: an interactive H5 link opens the H5 page and loads the link's url. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class H5InteractActivityTest {

    /**
     * This url has its own query string, so it is passed through Uri.encode when put in the link;
     * unencoded, its "?id=7" would be taken as part of the outer link's query.
     */
    private static final String PAGE = "https://m.portal.example/static/vote.html?id=7";

    @Before
    public void agree() {
        // Every test here starts from the state Agreed.agree sets on the application, before any
        // activity is built.
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void h5LinkLoadsItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app,
                "zalnetia://pelvania.com/H5InteractActivity?url=" + android.net.Uri.encode(PAGE));
        assertEquals(H5InteractActivity.class.getName(), intent.getComponent().getClassName());
        H5InteractActivity page = Robolectric.buildActivity(H5InteractActivity.class, intent).setup().get();
        // Runs the tasks posted during setup so the load has reached the web view before getUrl is
        // read.
        ShadowLooper.idleMainLooper();

        assertEquals(PAGE, page.h5View.getInnerWebview().getUrl());
    }
}
