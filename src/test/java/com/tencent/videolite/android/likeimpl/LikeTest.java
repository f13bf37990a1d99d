/*
 * Covers liking from both sides of login. Signed out, the like service is called directly with a
 * plain activity and is expected to start the login dialog and cache no like state. Signed in, a
 * post detail page is opened through the two-step route, where the scheme router starts
 * OpenActivity and OpenActivity starts PostDetailActivity. Its like button is clicked, and a
 * second opening of the same post shows the count one higher.
 */
package com.tencent.videolite.android.likeimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.videolite.android.like.LikeStateBean;
import com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.circlepage.ui.component.PostDetailActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.like.core.LikeServiceFactory;
import app.route.SchemeRouter2;
import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 35: a logged-in user's like of a post counts on the backend; a signed-out user is sent to log in first and no like is stored or sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LikeTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void likeWhileSignedOutAsksToLogInAndStoresNoLike() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The bean's state is STATE_UNLIKE, so the call asks for a like, not an unlike.
        LikeStateBean video = new LikeStateBean("vid-1", 1, "detail", LikeStateBean.STATE_UNLIKE, 10);

        LikeServiceFactory.getService().like(page, video);
        ShadowLooper.idleMainLooper();

        // The login request shows up as the next activity the page started.
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());
        // No cached bean exists for the video's id after the refused like.
        assertNull(LikeServiceFactory.getService().loadCacheBean("vid-1"));
    }

    private PostDetailActivity openPost(String postId) throws Exception {
        // The log size before routing marks where Shown.await starts looking, so it waits for this
        // page's own comment-list request.
        int mark = Backend.LOG.size();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, "zalnetia://pelvania.com/PostDetailActivity?post_id=" + postId);
        // OpenActivity is only created, not resumed, and its started intent is what opens the post
        // page.
        Activity router = Robolectric.buildActivity(OpenActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        Shown.await(mark, "MomentCommentList");
        return page;
    }

    @Test
    public void likeOfAPostCounts() throws Exception {
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        PostDetailActivity page = openPost("p5000003");
        List<String> before = Shown.texts(page.getWindow().getDecorView());
        // The post shows a count of 2 before the like, so a 3 afterwards means exactly one like
        // was added.
        assertTrue(before.toString(), before.contains("2"));

        int mark = Backend.LOG.size();
        page.findViewById(R.id.bottom_circle_like_rl).performClick();
        Shown.await(mark, "LikeAction");

        // The post is opened again so the count comes from a new backend load, not from the first
        // page's own update.
        List<String> after = Shown.texts(openPost("p5000003").getWindow().getDecorView());
        assertTrue(after.toString(), after.contains("3"));
    }
}
