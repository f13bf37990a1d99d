package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/**
 * Job 58: the free-data card screen. The carrier card client is not in the build (its manager
 * answers no card interface), so the screen shows its title, loads no apply page, and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class KingOpenActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withoutTheCardClientNoApplyPageLoadsAndCloseFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/KingOpenActivity");
        assertEquals(KingOpenActivity.class.getName(), intent.getComponent().getClassName());
        KingOpenActivity screen = Robolectric.buildActivity(KingOpenActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("王卡免流服务", screen.getPageName());
        assertEquals(View.GONE, screen.findViewById(R.id.navigation_bar).getVisibility());
        assertNull(screen.h5View.getInnerWebview().getUrl());

        ((View) screen.titleBar.getBackView().provideBackView().getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }
}
