/*
 * Opens a post's page through the same link route as other pages: scheme router, then an
 * OpenActivity that starts the post page. The open helper waits for a caller-named command in the
 * backend log after a mark. That lets a known post wait for its comment list, while an unknown
 * post waits only for PostDetail. The known post must show its text and both comments, and the
 * unknown post must show the empty_include view and not the post text.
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

/** Job 32: a post's page shows the post and its comments from the backend; an unknown post shows the error view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PostDetailTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    /**
     * The caller names the last command to await: MomentCommentList when comments are expected,
     * PostDetail for the unknown post.
     */
    private PostDetailActivity open(String postId, String lastCommand) throws Exception {
        int mark = Backend.LOG.size();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/PostDetailActivity?post_id=" + postId);
        Intent open = shadowOf(host).getNextStartedActivity();
        // Only create() runs on OpenActivity; the intent it starts is read from its shadow next.
        Activity router = Robolectric.buildActivity(OpenActivity.class, open).create().get();
        Intent screen = shadowOf(router).getNextStartedActivity();
        // A routing change fails here with the class names rather than later on a wrong activity.
        assertEquals(PostDetailActivity.class.getName(), screen.getComponent().getClassName());
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, screen).setup().get();
        Shown.await(mark, lastCommand);
        return page;
    }

    @Test
    public void postAndCommentsShow() throws Exception {
        // Waiting for MomentCommentList, not PostDetail, means the comment texts checked below are
        // already loaded.
        PostDetailActivity page = open("p5000001", "MomentCommentList");
        List<String> texts = Shown.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("今晚江边的灯光特别亮"));
        assertTrue(texts.toString(), texts.contains("拍得真好看"));
        assertTrue(texts.toString(), texts.contains("谢谢，在桥上拍的"));
    }

    @Test
    public void unknownPostShowsError() throws Exception {
        // Only PostDetail is awaited for an id with no backend post.
        PostDetailActivity page = open("nothere", "PostDetail");
        List<String> texts = Shown.texts(page.getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("今晚江边的灯光特别亮"));
        // The error case is read from the empty_include view's visibility.
        assertTrue(texts.toString(), page.findViewById(com.pelvania.yangshipin.app.androidp.R.id.empty_include).getVisibility() == android.view.View.VISIBLE);
    }
}
