/*
 * Drives two content pages under Robolectric. Each test turns a route link into an intent, builds
 * and sets up the activity, and pumps the main looper until network results posted from the HTTP
 * pool have landed, then checks both what a fragment asks for and what the views show. The first
 * test polls the tab fragment's children until a feed's empty view is visible or ten seconds of
 * real time pass. The second drains the HTTP executor three times and then collects every shown
 * text in the window. Agreed.agree runs before each test, ahead of any activity being built.
 */
package com.tencent.videolite.android.ui.deepsight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TitleFeedListRequest;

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
 * Job 24: the deep-vision page opens its channel feed asking for the route's content (the stand-in has no feed of
 * it: the empty view shows); the deep-reading page shows the backend's articles by day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class DeepSightActivityTest {

    /**
     * JUnit wraps each test in this rule, so whatever backend it sets up answers the pages'
     * requests while the activity runs.
     */
    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void channelFeedAsksForTheRouteContentAndShowsEmpty() {
        // The link carries three query values that must reach the feed request's client context
        // map unchanged. The component check first confirms that the router maps this path to
        // DeepSightActivity.
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/DeepSightActivity?contentID=c1&modID=m2&itemID=i3");
        assertEquals(DeepSightActivity.class.getName(), intent.getComponent().getClassName());
        DeepSightActivity page = Robolectric.buildActivity(DeepSightActivity.class, intent).setup().get();
        // Both start null and are filled in only by the polling loop; if the loop ends without
        // finding a feed fragment, the call on feed below throws.
        DeepSightFragment feed = null;
        View empty = null;
        // The channel list and the feed fail on the http pool thread.
        for (long end = System.currentTimeMillis() + 10_000; (empty == null || empty.getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end; ) {
            // Each pass runs whatever the pool thread has posted to the main looper so far. It
            // then rescans the tab fragment's children and keeps the last DeepSightFragment that
            // already has a view.
            ShadowLooper.idleMainLooper();
            // The fragment in deep_sight_root hosts the tabs, and the feeds are its children, so
            // they are found through its child fragment manager rather than the activity's.
            Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.deep_sight_root);
            for (Fragment child : tabs.getChildFragmentManager().getFragments()) {
                if (child instanceof DeepSightFragment && child.getView() != null) {
                    feed = (DeepSightFragment) child;
                    empty = child.getView().findViewById(R.id.empty_include);
                }
            }
        }

        // The request is rebuilt on demand with the argument 1003, not captured off the wire, so
        // the check covers how the fragment fills its client context from the route.
        FeedListRequest request = (FeedListRequest) feed.createCustomFeedRequest(1003);
        assertEquals("c1", request.clientContextMap.get("contentID"));
        assertEquals("m2", request.clientContextMap.get("modID"));
        assertEquals("i3", request.clientContextMap.get("itemID"));
        // This repeats the loop's exit condition because the loop also stops on timeout; a timeout
        // becomes a failed assertion here.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void deepReadingPageShowsTheArticlesByDay() throws Exception {
        // Unlike the first test, the routed component is not checked; the intent is handed
        // straight to DeepReadingDetailActivity.
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/DeepReadingActivity");
        DeepReadingDetailActivity page = Robolectric.buildActivity(DeepReadingDetailActivity.class, intent).setup().get();
        // Each round submits an empty task to the HTTP executor, waits up to ten seconds for it,
        // then runs one second of main-looper time for the callbacks the earlier work posted.
        // Three rounds leave room for requests that a response itself triggers.
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        DeepReadingDetailFragment reading = (DeepReadingDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.deep_sight_root);
        // The cast holds only if the reading fragment builds a TitleFeedListRequest; its bizId is
        // read from a freshly built request.
        assertEquals("deep_read", ((TitleFeedListRequest) reading.createCustomFeedRequest(1003)).bizId);
        // Text is gathered from the whole decor view, so the article titles are found wherever the
        // day groups place them.
        List<String> texts = texts(page.getWindow().getDecorView());
        // The collected list is the failure message, so a miss prints every shown text that was
        // found.
        assertTrue(texts.toString(), texts.contains("一座城市的早高峰"));
        assertTrue(texts.toString(), texts.contains("茶园里的春天"));
    }

    /**
     * Depth-first walk that collects the text of shown TextViews in child order. Groups are walked
     * even when hidden, but isShown checks every ancestor, so nothing under a hidden group is
     * collected. Views of any other type add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
