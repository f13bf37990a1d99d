/*
 * Opens the episode picker through the scheme router with cid and vid query parameters, waits for
 * the backend log to show a CacheVideoList request made after the activity was built, then
 * inspects what is on screen. The WithBackend rule is in force for both tests, and Agreed.agree
 * runs before each.
 */
package com.tencent.videolite.android.downloadvideo.choose.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.route.SchemeRouter;
import backend.Backend;
import backend.community.Shown;
import start.Agreed;
import start.ShadowMMKV;
import start.WithBackend;

/** Job 51 (A): the episode picker lists the album's downloadable videos from the backend; an unknown album shows the retry view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CacheSelectionActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    private CacheSelectionActivity open(String cid, String vid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/CacheSelectionActivity?cid=" + cid + "&vid=" + vid);
        assertEquals(CacheSelectionActivity.class.getName(), intent.getComponent().getClassName());
        // The log size taken before building marks where Shown.await starts looking, so only
        // CacheVideoList entries logged after this point count.
        int mark = Backend.LOG.size();
        CacheSelectionActivity picker = Robolectric.buildActivity(CacheSelectionActivity.class, intent).setup().get();
        Shown.await(mark, "CacheVideoList");
        return picker;
    }

    @Test
    public void pickerListsTheAlbumsVideos() throws Exception {
        CacheSelectionActivity picker = open("c2000001", "v1000002");
        List<String> texts = Shown.texts(picker.getWindow().getDecorView());
        // Two expected titles must be among the texts and a third must not; the whole text list is
        // the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("城市夜景延时摄影")));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("城市早高峰纪实")));
        assertFalse(texts.toString(), texts.stream().anyMatch(text -> text.contains("山区茶园春采")));
    }

    @Test
    public void unknownAlbumShowsRetry() throws Exception {
        CacheSelectionActivity picker = open("album9", "ep3");
        // For an album the backend does not know, loading has ended, with the spinner gone, and
        // the empty view is visible.
        assertEquals(View.GONE, picker.myCircleLoading.getVisibility());
        assertEquals(View.VISIBLE, picker.emptyView.getVisibility());
    }
}
