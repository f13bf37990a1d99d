package com.tencent.videolite.android.business.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.videodetail.play.PlayMgr;
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailFeedBaseFragment;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.route.SchemeRouter;
import start.Agreed;
import app.task.registry.HttpGlobalConfig;
import java.util.concurrent.TimeUnit;

/**
 * Job 13: a video's detail page asks for the video's details, builds its player, and offline offers a retry;
 * once playback starts, the player asks the video-info server and offline shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Before
    public void agree() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void detailPageRequestsTheVideoBuildsThePlayerAndOfflineOffersRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/VideoDetailActivity?vid=v0012abcd&cid=c01");
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        DetailFeedBaseFragment detail = activity.mVideoDetailFragmentRef.get().getDetailFeedTabFragment();
        assertEquals("v0012abcd", detail.mVideoDetailsRequest.vid);
        assertEquals("c01", detail.mVideoDetailsRequest.cid);
        PlayMgr player = detail.mDetailPlaySchedule.getPlayerController();
        assertTrue(player.isPlayerEnable());
        assertTrue(player.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.CONTROLLER) != null);
        assertFalse(player.isPlaying());

        settle();
        View empty = detail.getView().findViewById(R.id.empty_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("加载失败，点击重试", ((TextView) empty.findViewById(R.id.text_tip_2)).getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        empty.findViewById(R.id.center_layout).performClick();
        ShadowLooper.idleMainLooper();
        settle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(activity.isFinishing());

        // What a detail answer starts: the player opens the video and, offline, shows its error.
        detail.mDetailPlaySchedule.startPlayWithDetail(detail.mVideoDetailDataCenter);
        awaitPlayerOpen();
        ShadowLooper.idleMainLooper();
        assertEquals(PlayerState.ERROR_PLAYER_INNER, player.getPlayerContext().getPlayerInfo().getState());
        Layer error = player.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.ERROR);
        assertTrue(error.isShowing());
        assertEquals(app.getString(R.string.player_module_player_error_tip),
                ((TextView) error.getLayerView().findViewById(R.id.error_tip)).getText().toString());
    }

    /** The player stand-in asks the video-info server on its own thread; wait for that answer. */
    private static void awaitPlayerOpen() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("TVKStandInOpen".equals(thread.getName())) {
                thread.join();
            }
        }
    }

    /** A failed request comes back from the request pool (one worker, first in first out). */
    private static void settle() throws Exception {
        HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }
}
