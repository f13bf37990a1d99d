/*
 * Opens the filter page for the videos channel with a URL-encoded preset filter, waits for request
 * work to settle and reads the visible texts to see which videos the filter leaves. It then clicks
 * a second filter option and checks both the request's combined filter value and the empty row.
 * The tall screen qualifier gives the page room to lay out its rows, and texts counts only views
 * that are shown. settle alternates waiting on the HTTP executor with advancing the main looper,
 * three rounds in all.
 */
package com.tencent.videolite.android.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Job 20: the filter page opened with a preset filter shows its filters and the videos they leave;
 * filters that leave none show the page's empty row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1600dp")
public class FilterPageActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void presetFilterNarrowsTheVideosAndAFilterThatLeavesNoneShowsTheEmptyRow() throws Exception {
        // The param is passed encoded: %3D decodes to '=', giving the filter value channel=100103
        // asserted below.
        FilterPageActivity page = open("channel%3D100103");
        assertEquals("videos", page.mVideoListRequest.channelId);
        assertEquals("channel=100103", page.mVideoListRequest.filterValue);
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("足球联赛第十轮集锦"));
        assertTrue(texts.toString(), texts.contains("篮球决赛精彩回放"));
        assertFalse(texts.toString(), texts.contains("城市夜景延时摄影"));

        // the cover filter's "城市" option: no sports video is of that cover
        View option = find(page.getWindow().getDecorView(), "城市");
        // The match is the option's label; its click is handled by an ancestor, so the loop climbs
        // parents until it finds one with a click listener.
        while (!option.hasOnClickListeners()) {
            option = (View) option.getParent();
        }
        option.performClick();
        settle();
        // The chosen option is joined to the preset with '&', as cid=c2000001.
        assertEquals("channel=100103&cid=c2000001", page.mVideoListRequest.filterValue);
        texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("很抱歉，没有找到相关内容"));
        assertFalse(texts.toString(), texts.contains("足球联赛第十轮集锦"));
    }

    private static FilterPageActivity open(String param) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/FilterPageActivity?id=videos&title=视频&param=" + param);
        assertEquals(FilterPageActivity.class.getName(), intent.getComponent().getClassName());
        FilterPageActivity page = Robolectric.buildActivity(FilterPageActivity.class, intent).setup().get();
        settle();
        return page;
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Waiting up to 10 seconds on an empty task submitted to the HTTP executor lets queued
            // request work proceed, and one second of main-looper time then delivers results to
            // the views; three rounds leave room for a request started by an earlier result.
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly, shown or
     * not; returns null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects only TextViews that are shown, in depth-first order, so hidden rows are left out
     * and a title can be asserted absent.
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
