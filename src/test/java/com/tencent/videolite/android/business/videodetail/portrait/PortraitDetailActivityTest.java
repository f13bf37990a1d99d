package com.tencent.videolite.android.business.videodetail.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;

import app.route.SchemeRouter;
import start.Agreed;
import start.WithBackend;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import videodetail.portrait.player.PortraitPlayerManager;
import com.tencent.videolite.android.business.videodetail.portrait.player.PortraitPlayerMgr;
import app.task.registry.HttpGlobalConfig;
import java.util.concurrent.TimeUnit;

/**
 * Job 14: a short video opens in the portrait page, which shows the backend's feed from it and plays it, and a
 * swipe plays the next; a series of a video the backend doesn't know offers a retry, and the series page goes on
 * with the video handed to it in its own portrait player.
 */
@RunWith(RobolectricTestRunner.class)
public class PortraitDetailActivityTest {

    @Rule
    public final WithBackend backend = new WithBackend();

    @Before
    public void agree() {
        // the device is on Wi-Fi (on mobile data the player first asks whether to play)
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void portraitPageShowsTheVideoAndTheNextAndPlaysIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/PortraitDetailActivity?vid=v1000003");
        assertEquals(PortraitDetailActivity.class.getName(), intent.getComponent().getClassName());
        PortraitDetailActivity detail = Robolectric.buildActivity(PortraitDetailActivity.class, intent).setup().get();
        settle();
        PortraitCenterCommonFragment center = detail.portraitDetailCommonFragment.getCenterFragment();
        assertEquals("v1000003", center.mFeedListRequest.vid);
        SimpleAdapter adapter = (SimpleAdapter) center.recyclerView.getAdapter();
        assertEquals("山区茶园春采", ((VideoInfo) adapter.getItem(0).getModel()).getTitle());
        assertEquals("茶艺入门第一课", ((VideoInfo) adapter.getItem(1).getModel()).getTitle());
        awaitPlayerOpen();
        assertEquals("v1000003", playing(center));

        // a swipe up to the next page plays the next video
        center.recyclerView.smoothScrollToPosition(1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        awaitPlayerOpen();
        ShadowLooper.idleMainLooper();
        assertEquals("v1000004", playing(center));
    }

    /** The vid that the page's player plays. */
    private static String playing(PortraitCenterCommonFragment center) {
        String vid = null;
        for (Object player : PortraitPlayerManager.getInstance().getPlayers(center.getFragment())) {
            PortraitPlayerMgr mgr = (PortraitPlayerMgr) player;
                if (mgr.isActive() && mgr.isPlaying()) {
                vid = mgr.getPlayerContext().getVideoInfo().getVid();
            }
        }
        return vid;
    }

    /** The player stand-in asks the video-info server on its own thread; wait for that answer. */
    private static void awaitPlayerOpen() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("TVKStandInOpen".equals(thread.getName())) {
                thread.join();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void seriesOfAnUnknownVideoOffersRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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

    private static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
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
