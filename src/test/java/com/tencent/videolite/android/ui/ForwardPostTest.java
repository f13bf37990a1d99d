package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.forward.bean.ForwardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import start.ShadowMMKV;

/** Job 33: forward a post to a circle — the share panel's forward opens the editor with the circle preset. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ForwardPostTest {

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void forwardingAPostOpensTheEditorWithItsCirclePreset() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForwardBean post = new ForwardBean();
        post.forwardName = "CCTV Sports";
        post.forwardId = "post-42";
        post.forwardType = "object_id";
        post.circleId = "circle-7";
        post.circleName = "Football fans";

        ShareUtils.forwardToCommunity(host, new ShareItem(), post);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (OpenActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Activity router = Robolectric.buildActivity(OpenActivity.class, intent).create().get();
            intent = shadowOf(router).getNextStartedActivity();
        }
        assertEquals(ForwardActivity.class.getName(), intent.getComponent().getClassName());
        ForwardActivity editor = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(editor.isFinishing());
        assertEquals("Football fans", ((TextView) editor.findViewById(R.id.circle_des)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.publish_tip).getVisibility());
    }
}
