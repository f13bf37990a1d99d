package com.tencent.videolite.android.downloadvideo.choose.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;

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

/** Job 51 (A): the episode picker asks the backend for the album's downloadable videos; offline it shows the retry view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CacheSelectionActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickerRequestsTheAlbumsVideoListAndShowsRetryOffline() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/CacheSelectionActivity?cid=album9&vid=ep3");
        assertEquals(CacheSelectionActivity.class.getName(), intent.getComponent().getClassName());
        CacheSelectionActivity picker = Robolectric.buildActivity(CacheSelectionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(picker.cacheVideoListRequest);
        assertEquals("album9", picker.cacheVideoListRequest.cid);
        assertEquals("ep3", picker.cacheVideoListRequest.vid);
        // Offline the request fails: the loading view goes and the empty/retry view shows.
        assertEquals(View.GONE, picker.myCircleLoading.getVisibility());
        assertEquals(View.VISIBLE, picker.emptyView.getVisibility());
    }
}
