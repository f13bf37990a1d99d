/*
 * Opens the medal table and the team medal detail screens through scheme URLs against the backend
 * rule, waits for their feeds to load, and checks the visible text of the whole window. The settle
 * helper connects the request pool to the main looper: it queues an empty task on the pool's
 * executor, waits up to ten seconds for it, then idles one second of main-looper time, three times
 * over. The texts helper flattens every shown TextView in depth-first order, so screen order
 * decides the ranking check. The first and third tests also build the fragment's feed request
 * directly to check that the matchID or teamID from the URL reached it.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalStatisticsRequest;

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
import start.ShadowMMKV;
import start.WithBackend;

/**
 * Job 27: the medal table shows the event's teams ranked by their medals and the highlighted team's count; a
 * team's details show its medals; an event the backend doesn't know shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class MedalStatisticsActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void medalTableRanksTheTeams() {
        MedalStatisticsActivity page = openTable("m100");
        // Builds a request directly from the fragment, without sending it, to prove the URL's
        // matchID reached the request object.
        MedalStatisticsRequest request = (MedalStatisticsRequest) page.medalStatisticsFragment.createCustomFeedRequest(1003);
        assertEquals("m100", request.matchID);
        List<String> texts = texts(page.getWindow().getDecorView());
        // by golds: 中国 2, 美国 1, 日本 0
        assertTrue(texts.toString(), texts.indexOf("中国") >= 0 && texts.indexOf("中国") < texts.indexOf("美国"));
        assertTrue(texts.toString(), texts.contains("日本"));
    }

    @Test
    public void unknownEventShowsEmpty() {
        MedalStatisticsActivity page = openTable("m404");
        // The unknown event gets no data, so the empty view shows and the header above the table
        // is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_include).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.statistics_header).getVisibility());
    }

    @Test
    public void teamMedalDetailsShowTheTeamsMedals() {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/MedalDetailActivity?matchID=m100&teamID=CHN&scoreID=s3");
        // setup runs create, start and resume; the detail fragment's request is only sent after
        // that.
        MedalDetailActivity page = Robolectric.buildActivity(MedalDetailActivity.class, intent).setup().get();
        settle();

        MedalDetailsRequest request = (MedalDetailsRequest) page.medalDetailFragment.createCustomFeedRequest(1003);
        assertEquals("CHN", request.teamID);
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("跳水 女子十米台"));
        assertTrue(texts.toString(), texts.contains("乒乓球 男子单打"));
    }

    private static MedalStatisticsActivity openTable(String matchID) {
        Intent intent = SchemeRouter.createJumpIntent(RuntimeEnvironment.getApplication(),
                "zalnetia://pelvania.com/MedalStatisticsActivity?matchID=" + matchID + "&boardID=gold");
        assertEquals(MedalStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        MedalStatisticsActivity page = Robolectric.buildActivity(MedalStatisticsActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /** Requests come back from the request pool (one worker, first in first out). */
    private static void settle() {
        try {
            // Three rounds so that work posted to the main looper by one batch of replies, which
            // may queue further requests, is also drained.
            for (int i = 0; i < 3; i++) {
                // The pool runs one task at a time in order, so once this empty task finishes,
                // every request queued before it has finished; the timed get turns a stuck pool
                // into a failure instead of a hang.
                HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            // Timeouts, interrupts and failures in the task all become a test failure carrying the
            // cause.
            throw new AssertionError(e);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown needs the view and all its ancestors to be visible and attached, so text in
        // hidden parts of the window is left out.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, so a row drawn higher in a vertical list comes
            // earlier in the result.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
