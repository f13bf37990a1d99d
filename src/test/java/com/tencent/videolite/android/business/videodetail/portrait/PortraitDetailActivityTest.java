package com.tencent.videolite.android.business.videodetail.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;
import app.task.registry.HttpGlobalConfig;
import java.util.concurrent.TimeUnit;

/**
 * Job 14: a short video and a video series open in the portrait pages, which ask for the video list and offline
 * offer a retry; the series page goes on with the video handed to it in its own portrait player.
 */
@RunWith(RobolectricTestRunner.class)
public class PortraitDetailActivityTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void portraitPagesRequestTheVideoListAndOfflineOfferRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/PortraitDetailActivity?vid=v0034efgh");
        assertEquals(PortraitDetailActivity.class.getName(), intent.getComponent().getClassName());
        PortraitDetailActivity detail = Robolectric.buildActivity(PortraitDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PortraitCenterCommonFragment center = detail.portraitDetailCommonFragment.getCenterFragment();
        assertEquals("v0034efgh", center.mFeedListRequest.vid);
        assertEquals("PortraitDetailActivity", center.mFeedListRequest.pageSource);
        assertRetryShown(center);

        // The series entry in a playing short video opens the series page and hands it the video to go on playing.
        Intent seriesIntent = SchemeRouter.createJumpIntent(app,
                "zalnetia://pelvania.com/PortraitVideoSeriesActivity?vid=v0034efgh&showMoreVideoList=true&needSynchronousSeek=1");
        assertEquals(PortraitVideoSeriesActivity.class.getName(), seriesIntent.getComponent().getClassName());
        VideoInfo playing = new VideoInfo();
        playing.setVid("v0034efgh");
        EventBus.getDefault().postSticky(new UpdatePortraitDataEvent(playing));
        PortraitVideoSeriesActivity series = Robolectric.buildActivity(PortraitVideoSeriesActivity.class, seriesIntent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(series.isFinishing());
        PortraitCenterSeriesFragment seriesCenter = (PortraitCenterSeriesFragment) series.portraitDetailCommonFragment.getCenterFragment();
        assertRetryShown(seriesCenter);
        assertEquals(View.VISIBLE, seriesCenter.quickPortraitView.getVisibility());
        assertEquals("v0034efgh", seriesCenter.quickPortraitView.getCurrentVid());
        assertNotNull(seriesCenter.quickPortraitView.playerMgr.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.CONTROLLER));
    }

    private static void assertRetryShown(PortraitCenterCommonFragment center) throws Exception {
        // A failed request comes back from the request pool (one worker, first in first out).
        HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        View empty = center.getView().findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
    }
}
