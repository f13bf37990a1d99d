/*
 * Logs in a user, opens the publish page for a circle, picks a topic in TopicListActivity, hands
 * the picker's result back by hand, and then taps publish. The backend log must then show the
 * TopicsMuted check, the latest toast must hold the refusal text, no CreatePost may be sent, and
 * the publish page must stay open. The size of Backend.LOG is taken as a mark before each step, so
 * Shown.await and the later checks look only at entries logged after it.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 33: a post with a topic the stand-in has muted (TopicsMuted), picked in the publish page's topic list, is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class TopicMutedTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void setUp() {
        // The start's io thread throws (AppBootstrap.getQqAppId parses "YOUR_API_KEY"); the crash
        // reporter then ends the JVM unless a handler is already there to hand the throwable to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        start.Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void postWithAMutedTopicIsRefused() throws Exception {
        LoggedIn.asUser(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800000003");
        PublishActivity publish = PostScreens.publishPage(PostScreens.circle("ci4000002")).get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天的茶 ");
        ((EditText) publish.findViewById(R.id.et_content)).setSelection(5);

        // The topic row starts the picker for a result; the shadow records the intent instead of
        // starting it.
        publish.findViewById(R.id.ll_topic_publish).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        int mark = Backend.LOG.size();
        // The picker is built from the recorded intent, so it gets whatever extras the publish
        // page put in it.
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, picker.intent).setup().get();
        // Waits until an APITopic request is logged after the mark, so the rows exist before one
        // is tapped.
        Shown.await(mark, "APITopic");
        PostScreens.row(topics, "茶香四溢").findViewById(R.id.ll_topic_item).performClick();
        // Picking a row sets the picker's result and finishes it.
        assertTrue(topics.isFinishing());
        // The picker's result code and intent are delivered to the publish page by hand, as its
        // onActivityResult would receive them.
        shadowOf(publish).receiveResult(picker.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        // The picked row's topic id is now the publish page's only topic.
        assertEquals("[t3]", publish.getTopicIdList().toString());

        mark = Backend.LOG.size();
        // The title bar button sends the post, which first checks the picked topics.
        publish.findViewById(R.id.rl_title_publish).performClick();
        Shown.await(mark, "TopicsMuted");
        assertEquals("话题已禁言", ShadowToast.getTextOfLatestToast());
        // A view of only the log entries written after the mark.
        List<String> sent = Backend.LOG.subList(mark, Backend.LOG.size());
        assertFalse(sent.toString(), sent.contains("CreatePost"));
        assertFalse(publish.isFinishing());
    }
}
