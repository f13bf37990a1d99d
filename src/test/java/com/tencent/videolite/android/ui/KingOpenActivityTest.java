/*
 * Opens the free-data card screen through its scheme URL, drives its lifecycle under Robolectric
 * and checks the page name, the hidden navigation bar and the kind of apply interface it holds.
 * The interface reports no apply URL, so the H5 web view loads nothing. A JS confirm message
 * carrying a getKcState call is then passed to the interface. Its bridge handles the call on its
 * own work thread, so that thread's looper and then the main looper are idled before the H5 view's
 * current URL is read. Tearing the activity down must clear the bridge's thread, and afterwards
 * the service has no activation URL.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.jalmerex.service.JalmeRexManager;
import app.route.SchemeRouter;
import shark.ApplyInterfaceImpl;
import shark.JsBridge;
import start.Agreed;
import start.ShadowMMKV;

/**
 * Job 58: the free-data card screen runs through the card client's apply interface. The carrier's
 * service is outside the build, so there is no apply page (nor activation page), and a page's JS
 * call through the client's bridge is answered as unavailable in the page's H5 view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class KingOpenActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void applyInterfaceAnswersThePageThroughItsBridgeWithoutACarrierPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Routing is checked first, so a broken scheme mapping fails here rather than as a later
        // assertion on the wrong screen.
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/KingOpenActivity");
        assertEquals(KingOpenActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<KingOpenActivity> controller = Robolectric.buildActivity(KingOpenActivity.class, intent).setup();
        KingOpenActivity screen = controller.get();
        // Flushes main-thread work posted while the activity was set up, so the checks below see
        // the settled screen.
        ShadowLooper.idleMainLooper();

        assertEquals("王卡免流服务", screen.getPageName());
        assertEquals(View.GONE, screen.findViewById(R.id.navigation_bar).getVisibility());
        assertTrue(screen.mApplyInterface instanceof ApplyInterfaceImpl);
        assertNull(screen.mApplyInterface.getApplyUrl());
        assertNull(screen.h5View.getInnerWebview().getUrl());

        // The bridge is captured now because destroy later clears its workThread, and the final
        // assertion reads that field from this same object.
        JsBridge bridge = ((ApplyInterfaceImpl) screen.mApplyInterface).controller;
        // The prompt text is the #js_invoke# marker followed by a JSON call naming a session,
        // callback id 7, the function and an empty parameter string; a true return means the
        // interface took the prompt instead of letting a dialog show.
        assertTrue(screen.mApplyInterface.onJsConfirm("https://kc.example/apply", "#js_invoke#"
                + "{\"sessionId\":\"s1\",\"callbackId\":7,\"funcName\":\"getKcState\",\"paramStr\":\"{}\"}"));
        // The call runs on the bridge's work thread, so that looper is idled first; anything it
        // posts to the main thread only runs at the next line, and swapping the two would leave
        // currentUrl without the callback.
        shadowOf(bridge.workThread.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        // currentUrl is also the assertion message, so a failure prints the URL the view actually
        // got.
        assertTrue(screen.h5View.currentUrl, screen.h5View.currentUrl.startsWith("javascript:handleMessageFromTcs('onCallback'"));
        assertTrue(screen.h5View.currentUrl, screen.h5View.currentUrl.contains("getKcState unavailable"));

        // Runs the full teardown in lifecycle order, because the bridge thread is released on
        // destroy.
        controller.pause().stop().destroy();
        assertNull(bridge.workThread);
        assertNull(JalmeRexManager.getService().getActivationUrl2());
    }
}
