/*
 * Opens TwentyFourSevenNewsActivity through its route and checks that the list request holds the
 * route's option ids and that the visible text holds that option's news and not another option's.
 * Ids the backend does not know show the empty include. A TwoMeetingFeedActivity route is checked
 * for its list request's data key and type, and for the empty include. settle(), texts() and
 * awaitEmpty() work as the helpers of the same names in ThematicActivityTest.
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
import com.tencent.videolite.android.datamodel.cctvjce.NewsListRequest;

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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import app.task.registry.HttpGlobalConfig;
import start.Agreed;
import start.WithBackend;
import start.ShadowMMKV;

/**
 * Job 22: the 24/7 news list shows the backend's news of the options the route names, grouped by day; an option
 * the backend doesn't know shows empty; the "two sessions" list asks for the module the route names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class TwentyFourSevenNewsActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newsListShowsTheNewsOfTheRouteOptions() {
        TwentyFourSevenNewsActivity page = open("sport");
        NewsListRequest request = (NewsListRequest) page.twentyFourSevenNewsFragment.createCustomFeedRequest(1003);
        // The route's optionIDs value arrives as a list; "sport" yields the one-element list
        // ["sport"].
        assertEquals(Arrays.asList("sport"), request.optionIDs);
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("联赛第十轮战罢"));
        assertTrue(texts.toString(), texts.contains("篮球决赛落幕"));
        // News of another option must not show, so the list holds only the requested option's
        // news.
        assertFalse(texts.toString(), texts.contains("地铁新线今日开通"));
    }

    @Test
    public void unknownOptionsShowEmpty() {
        // Two comma-separated ids are passed, and the backend knows neither of them.
        TwentyFourSevenNewsActivity page = open("12,34");
        awaitEmpty(page.findViewById(R.id.empty_include));
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
    }

    private static TwentyFourSevenNewsActivity open(String optionIDs) {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/TwentyFourSevenNewsActivity?optionIDs=" + optionIDs);
        assertEquals(TwentyFourSevenNewsActivity.class.getName(), intent.getComponent().getClassName());
        TwentyFourSevenNewsActivity page = Robolectric.buildActivity(TwentyFourSevenNewsActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /** Requests come back from the request pool (one worker, first in first out). */
    private static void settle() {
        try {
            for (int i = 0; i < 3; i++) {
                // With one worker taking tasks first in first out, this empty task ends only after
                // the requests queued ahead of it; three rounds cover follow-up requests.
                HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only text that isShown reports as on screen is gathered, depth first.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void twoSessionsListRequestsTheRouteModule() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/TwoMeetingFeedActivity?modid=npc2&title=Sessions");
        TwoMeetingFeedActivity page = Robolectric.buildActivity(TwoMeetingFeedActivity.class, intent).setup().get();
        // The empty include is awaited here instead of calling settle(), since this page's failure
        // is delivered from the http pool thread.
        awaitEmpty(page.findViewById(R.id.empty_include));

        // The data key is "modid=" followed by the route's modid value; the title parameter is not
        // checked.
        assertEquals("modid=npc2", page.operationPageListRequest.dataKey);
        assertEquals("cctv_npc_list", page.operationPageListRequest.type);
        // The request brings back no list for this module, so the page shows its empty include.
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
    }

    /** The offline failure comes back from the http pool thread. */
    private static void awaitEmpty(View empty) {
        // Polls on the main looper until the view is visible or ten seconds of wall-clock time
        // pass, and leaves any failure to the caller's assertion.
        for (long end = System.currentTimeMillis() + 10_000; empty.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
    }
}
