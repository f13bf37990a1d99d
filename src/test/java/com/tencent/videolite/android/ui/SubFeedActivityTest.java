package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;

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

/** Job 21: the sub feed opened by its route asks for the module and channel the route names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SubFeedActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void subFeedRequestsTheRouteModule() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/SubFeedActivity?mod_id=m7&channel_id=100200");
        assertEquals(SubFeedActivity.class.getName(), intent.getComponent().getClassName());
        SubFeedActivity page = Robolectric.buildActivity(SubFeedActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ModulePageRequest request = page.subFeedFragment.modulePageRequest;
        assertEquals("m7", request.modId);
        assertEquals("100200", request.channelId);
        assertEquals("phone_sublist", request.scene);
    }
}
