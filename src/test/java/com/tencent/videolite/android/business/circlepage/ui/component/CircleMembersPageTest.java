/*
 * Opens the circle member page the way a link would. The scheme router runs on a host activity,
 * OpenActivity is created from the intent it starts, and the member page is built from the intent
 * OpenActivity starts. The open helper then waits for the CircleUserList command in the backend
 * log, so the page has its data before its texts are read. A known circle must show its members,
 * and an unknown id must make the empty_include view visible.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

/** Job 31: a circle's member list shows the circle's members from the backend; an unknown circle shows the error view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CircleMembersPageTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the page only after CircleUserList has shown up in the log past the mark taken at
     * entry, so callers can read texts at once.
     */
    private CircleMembersPageActivity open(String circleId) throws Exception {
        int mark = Backend.LOG.size();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/CircleMembersPageActivity?circleId=" + circleId);
        Intent open = shadowOf(host).getNextStartedActivity();
        // Only create() runs on the router activity; the intent it starts is then read from its
        // shadow.
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        // Checking the target class here makes a routing change fail with a clear message before
        // the page is built.
        assertEquals(CircleMembersPageActivity.class.getName(), screen.getComponent().getClassName());
        CircleMembersPageActivity page = Robolectric.buildActivity(CircleMembersPageActivity.class, screen).setup().get();
        Shown.await(mark, "CircleUserList");
        return page;
    }

    @Test
    public void membersOfTheCircleShow() throws Exception {
        CircleMembersPageActivity page = open("ci4000002");
        List<String> texts = Shown.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("远山"));
        assertTrue(texts.toString(), texts.contains("小溪"));
        // Besides the two names that must show, a third must be absent, so extra names in the list
        // also fail the test.
        assertFalse(texts.toString(), texts.contains("晨光"));
    }

    @Test
    public void unknownCircleShowsError() throws Exception {
        // An id with no backend circle still goes through the same routing and waits for the same
        // command.
        CircleMembersPageActivity page = open("nothere");
        List<String> texts = Shown.texts(page.getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("远山"));
        // The error case is detected through the empty_include view being VISIBLE, not through any
        // text.
        assertTrue(texts.toString(), page.findViewById(com.pelvania.yangshipin.app.androidp.R.id.empty_include).getVisibility() == android.view.View.VISIBLE);
    }
}
