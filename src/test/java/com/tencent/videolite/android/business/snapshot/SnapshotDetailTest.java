/*
 * Follows a snapshot link the way the app does. SchemeRouter2 starts the router activity from a
 * bare host, the router starts the snapshot page, and each intent is taken from the activity
 * before it. The log is marked before the page is built so Shown.await waits only for this page's
 * detail request. Then every text under the decor view is checked for the snapshot's body, title
 * and date.
 */
package com.tencent.videolite.android.business.snapshot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.route.SchemeRouter2;
import backend.Backend;
import backend.community.Shown;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 32: a snapshot's page shows its title, text and date from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SnapshotDetailTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void snapshotShows() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/SnapShotDetailActivity?snapshotId=s6000001");
        Activity router = Robolectric.buildActivity(OpenActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        int mark = Backend.LOG.size();
        SnapshotPicTxtDetailActivity page = Robolectric.buildActivity(SnapshotPicTxtDetailActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        Shown.await(mark, "GetSnapshotDetail");

        List<String> texts = Shown.texts(page.getWindow().getDecorView());
        // The body only has to be part of some text, while the title and the date must each be a
        // whole text.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("夜跑路过江边，灯光正好")));
        assertTrue(texts.toString(), texts.contains("江边夜跑") && texts.contains("2026-12-09"));
    }
}
