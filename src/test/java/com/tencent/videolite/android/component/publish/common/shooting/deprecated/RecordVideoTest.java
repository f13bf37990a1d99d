/*
 * Opens the recorder screen through the same routing chain (link, routing activity, target
 * intent). The test then taps its next and close controls with nothing recorded. Next must show
 * the seven-second minimum toast, start no other screen and leave the activity open. Close must
 * then finish it.
 */
package com.tencent.videolite.android.component.publish.common.shooting.deprecated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

import app.route.SchemeRouter2;
import start.ShadowMMKV;

/** Job 37: shoot a video in-app — a clip under 7 s can't go on to the next step; closing with nothing shot leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class RecordVideoTest {

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nextWithoutASevenSecondClipIsRefusedAndCloseLeaves() {
        // Only the routing activity is created, without a full setup; the intent it starts is the
        // recorder's.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/RecordVideoActivity");
        Intent open = shadowOf(host).getNextStartedActivity();
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        RecordVideoActivity recorder = Robolectric.buildActivity(RecordVideoActivity.class, screen).setup().get();

        // Nothing has been shot, so the clip length is zero, below seven seconds.
        recorder.findViewById(R.id.record_id_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("时长不能小于7秒哦", ShadowToast.getTextOfLatestToast());
        assertFalse(recorder.isFinishing());
        // A null next intent shows that the refused next step launched nothing.
        assertEquals(null, shadowOf(recorder).getNextStartedActivity());

        // Closing with nothing shot finishes the screen, checked through isFinishing.
        recorder.findViewById(R.id.record_id_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(recorder.isFinishing());
    }
}
