/*
 * Opens ThematicActivity and TopicHomePageActivity from topic routes, and TopicListActivity
 * directly, and checks that each one's request carries the route's topic id and that its visible
 * text holds that topic's videos. A topic the backend does not know shows the empty include, and a
 * route without topicId finishes the page. settle() and awaitEmpty() wait on the http executor and
 * the main looper, and texts() gathers the text of shown TextViews. The tall w360dp-h1600dp screen
 * gives room for more rows to be laid out, so texts() can find them.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicRequest;
import com.tencent.videolite.android.ui.thematic.ThematicFragment;
import com.tencent.videolite.android.ui.topic.TopicHomePageActivity;
import com.tencent.videolite.android.ui.topic.TopicHomePageFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import app.task.registry.HttpGlobalConfig;
import start.Agreed;
import start.WithBackend;
import start.ShadowMMKV;

/**
 * Job 23: a thematic page and a topic home page show the videos of the route's topic, the publish topic picker
 * lists the topics; a topic the backend doesn't know shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class ThematicActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thematicPageShowsTheTopicsVideos() {
        ThematicActivity page = openThematic("t1");
        ThematicFragment topic = (ThematicFragment) page.getSupportFragmentManager().findFragmentById(R.id.thematic_content_layout);
        // The fragment builds a fresh request, and its topicId must be the one the route carried.
        assertEquals("t1", ((TopicRequest) topic.createCustomFeedRequest(1003)).topicId);
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("城市夜景延时摄影"));
        assertTrue(texts.toString(), texts.contains("城市早高峰纪实"));
        // A title from another topic must not show, so the page lists only the route topic's
        // videos.
        assertFalse(texts.toString(), texts.contains("茶艺入门第一课"));
    }

    @Test
    public void unknownTopicShowsEmpty() {
        ThematicActivity page = openThematic("t42");
        // Waits up to ten seconds of wall-clock time for the empty include; if it never shows, the
        // assertion below fails.
        awaitEmpty(page.findViewById(R.id.empty_include));
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
    }

    private static ThematicActivity openThematic(String topicId) {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/TopicActivity?topicId=" + topicId);
        assertEquals(ThematicActivity.class.getName(), intent.getComponent().getClassName());
        ThematicActivity page = Robolectric.buildActivity(ThematicActivity.class, intent).setup().get();
        settle();
        return page;
    }

    @Test
    public void thematicRouteWithoutTopicClosesThePage() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/TopicActivity");
        // The route has no topicId, yet setup() still runs in full; the page is expected to finish
        // itself during it.
        ThematicActivity page = Robolectric.buildActivity(ThematicActivity.class, intent).setup().get();

        assertTrue(page.isFinishing());
    }

    @Test
    public void topicHomePageShowsTheTopicsVideos() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/TopicPageActivity?topicId=t2");
        TopicHomePageActivity page = Robolectric.buildActivity(TopicHomePageActivity.class, intent).setup().get();
        settle();

        TopicHomePageFragment home = (TopicHomePageFragment) page.getSupportFragmentManager().findFragmentById(R.id.topic_feed_root);
        assertEquals("t2", ((TopicHomePageRequest) home.createCustomFeedRequest(1003)).topicId);
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("足球联赛第十轮集锦"));
        assertTrue(texts.toString(), texts.contains("篮球决赛精彩回放"));
    }

    @Test
    public void publishTopicPickerListsTheTopics() {
        TopicListActivity picker = Robolectric.buildActivity(TopicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class)).setup().get();
        settle();

        // The picker's first request carries an empty keyword, and the topics below come from its
        // answer.
        assertEquals("", picker.apiTopicRequest.keyword);
        List<String> texts = texts(picker.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("城市影像"));
        assertTrue(texts.toString(), texts.contains("赛场风云"));
    }

    /** Requests come back from the request pool (one worker, first in first out). */
    private static void settle() {
        try {
            // Three rounds are run: a request's answer, once handled on the main thread, can queue
            // a follow-up request, which the next round then drains.
            for (int i = 0; i < 3; i++) {
                // With one worker taking tasks first in first out, this empty task completes only
                // after every request queued ahead of it. The ten-second timeout throws, and the
                // catch turns that into an AssertionError.
                HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
                // Runs the main-thread callbacks the finished requests posted, including any
                // delayed by up to one second.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // hidden text is skipped. The walk is depth first, so texts come in layout order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The offline failure comes back from the http pool thread. */
    private static void awaitEmpty(View empty) {
        // Polls on the main looper until the view turns visible or ten seconds of wall-clock time
        // pass. The loop itself never fails; the caller's assertion does.
        for (long end = System.currentTimeMillis() + 10_000; empty.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
    }
}
