package com.tencent.videolite.android.business.videodetail.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;

/** Job 14: a short video and a video series open in the portrait pages, which ask for the video list and offline offer a retry. */
@RunWith(RobolectricTestRunner.class)
public class PortraitDetailActivityTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void portraitPagesRequestTheVideoListAndOfflineOfferRetry() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/PortraitDetailActivity?vid=v0034efgh");
        assertEquals(PortraitDetailActivity.class.getName(), intent.getComponent().getClassName());
        PortraitDetailActivity detail = Robolectric.buildActivity(PortraitDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PortraitCenterCommonFragment center = detail.portraitDetailCommonFragment.getCenterFragment();
        assertEquals("v0034efgh", center.mFeedListRequest.vid);
        assertEquals("PortraitDetailActivity", center.mFeedListRequest.pageSource);
        assertRetryShown(center);

        Intent seriesIntent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/PortraitVideoSeriesActivity?vid=v0034efgh");
        assertEquals(PortraitVideoSeriesActivity.class.getName(), seriesIntent.getComponent().getClassName());
        PortraitVideoSeriesActivity series = Robolectric.buildActivity(PortraitVideoSeriesActivity.class, seriesIntent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(series.isFinishing());
        assertRetryShown(series.portraitDetailCommonFragment.getCenterFragment());
    }

    private static void assertRetryShown(PortraitCenterCommonFragment center) {
        View empty = center.getView().findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
    }
}
