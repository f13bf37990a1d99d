package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicRequest;
import com.tencent.videolite.android.ui.thematic.ThematicFragment;
import com.tencent.videolite.android.ui.topic.TopicHomePageActivity;
import com.tencent.videolite.android.ui.topic.TopicHomePageFragment;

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

/** Job 23: a thematic page and a topic home page ask for the route's topic, the publish topic picker searches; offline they show their empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ThematicActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thematicPageRequestsTheRouteTopicAndShowsEmptyOffline() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/TopicActivity?topicId=t42");
        assertEquals(ThematicActivity.class.getName(), intent.getComponent().getClassName());
        ThematicActivity page = Robolectric.buildActivity(ThematicActivity.class, intent).setup().get();
        awaitEmpty(page.findViewById(R.id.empty_include));

        ThematicFragment topic = (ThematicFragment) page.getSupportFragmentManager().findFragmentById(R.id.thematic_content_layout);
        assertEquals("t42", ((TopicRequest) topic.createCustomFeedRequest(1003)).topicId);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
    }

    @Test
    public void thematicRouteWithoutTopicClosesThePage() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(), "zalnetia://pelvania.com/TopicActivity");
        ThematicActivity page = Robolectric.buildActivity(ThematicActivity.class, intent).setup().get();

        assertTrue(page.isFinishing());
    }

    @Test
    public void topicHomePageRequestsTheRouteTopic() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/TopicPageActivity?topicId=t43");
        TopicHomePageActivity page = Robolectric.buildActivity(TopicHomePageActivity.class, intent).setup().get();
        awaitEmpty(page.findViewById(R.id.empty_include));

        TopicHomePageFragment home = (TopicHomePageFragment) page.getSupportFragmentManager().findFragmentById(R.id.topic_feed_root);
        assertEquals("t43", ((TopicHomePageRequest) home.createCustomFeedRequest(1003)).topicId);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
    }

    @Test
    public void publishTopicPickerSearchesWithEmptyKeywordAndShowsEmptyOffline() {
        TopicListActivity picker = Robolectric.buildActivity(TopicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class)).setup().get();
        awaitEmpty(picker.myTopicEmpty);

        assertEquals("", picker.apiTopicRequest.keyword);
        assertEquals(View.VISIBLE, picker.myTopicEmpty.getVisibility());
    }

    /** The offline failure comes back from the http pool thread. */
    private static void awaitEmpty(View empty) {
        for (long end = System.currentTimeMillis() + 10_000; empty.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
    }
}
