package com.tencent.videolite.android.filter;

import static org.junit.Assert.assertEquals;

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

import java.util.concurrent.TimeUnit;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 20: the filter page opened with a preset filter asks for the channel's list with that filter; offline the error shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FilterPageActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void presetFilterIsRequestedAndOfflineShowsError() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/FilterPageActivity?id=movie&title=电影&param=area%3D1");
        assertEquals(FilterPageActivity.class.getName(), intent.getComponent().getClassName());
        FilterPageActivity page = Robolectric.buildActivity(FilterPageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals("movie", page.mVideoListRequest.channelId);
        assertEquals("area=1", page.mVideoListRequest.filterValue);
        assertEquals(View.VISIBLE, page.empty_include.getVisibility());
    }
}
