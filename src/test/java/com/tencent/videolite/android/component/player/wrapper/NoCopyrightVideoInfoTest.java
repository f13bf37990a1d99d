package com.tencent.videolite.android.component.player.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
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

import app.route.SchemeRouter;
import start.Agreed;

/** Every video job: when the video-info server refuses a video for copyright (10104/130005), the player stops and says so. */
@RunWith(RobolectricTestRunner.class)
public class NoCopyrightVideoInfoTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void videoRefusedForCopyrightStopsThePlayerWithItsMessage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/VideoDetailActivity?vid=v0012abcd&cid=c01");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The detail fragment is reached through the activity's fragment reference; its play
        // schedule owns the PlayMgr checked below.
        DetailFeedBaseFragment detail = activity.mVideoDetailFragmentRef.get().getDetailFeedTabFragment();
        PlayMgr player = detail.mDetailPlaySchedule.getPlayerController();
        // Playback is started with the detail's data center before the failure, so the wrapper
        // read next belongs to a player that has begun on this video.
        detail.mDetailPlaySchedule.startPlayWithDetail(detail.mVideoDetailDataCenter);
        MediaPlayerWrapper wrapper = (MediaPlayerWrapper) player.getPlayerContext().getMediaPlayerApi().videoMediaPlayer;

        // Only the module and code identify the refusal; the extra info and response are empty
        // strings.
        ITVKCGIErrorInfo refused = new ITVKCGIErrorInfo() {
            @Override public String getCgiExtraInfo() { return ""; }
            @Override public String getCgiResponse() { return ""; }
            @Override public int getErrCode() { return 130005; }
            @Override public String getErrCodeStr() { return "130005"; }
            @Override public int getErrModule() { return 10104; }
            @Override public String getErrMsg() { return "no copyright"; }
        };
        // Calls the listener the wrapper holds, with the wrapper's own player as the source, as a
        // failed video-info request would.
        wrapper.mOnNetVideoInfoListener.onNetVideoInfoFailed(wrapper.mMediaPlayer, refused);
        ShadowLooper.idleMainLooper();

        // assertSame: the player info must keep the very object passed in.
        assertSame(refused, player.getPlayerContext().getPlayerInfo().getTVKCGIErrorInfo());
        assertEquals(PlayerState.ERROR_PLAYER_CLIENT, player.getPlayerContext().getPlayerInfo().getState());
        assertFalse(wrapper.mMediaPlayer.isPlaying());
        Layer error = player.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.ERROR);
        assertTrue(error.isShowing());
        // The tip's text must equal this resource string, so a different message for this code
        // fails here.
        assertEquals(app.getString(R.string.player_module_cur_play_has_no_copyright),
                ((TextView) error.getLayerView().findViewById(R.id.error_tip)).getText().toString());
    }
}
