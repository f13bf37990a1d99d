/*
 * Wraps the PlayerRootView found in the layer and acts as its listener. Measured sizes are written
 * to the player info, and the view's screen-style and PiP queries are answered from the
 * PlayerContext. It keeps the screen on while playing and allows it to turn off on a user pause or
 * when playback completes. It registers on the global event bus in its constructor.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.root_layer;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 播放器RootView， 同屏播放视图的真实坑位
 */
public class RootViewPanel extends BasePanel implements PlayerRootView.IPlayerViewListener {

    public static final String TAG = "PlayerTrace_RootViewPanel";
    public PlayerRootView mPlayerRootView;

    public RootViewPanel(PlayerContext playerContext, int id, Layer layer) {
        super(playerContext, id, layer);
        // Player state events are received from the global bus.
        playerContext.getGlobalEventBus().register(this);
        // Relies on the layer's layout containing this id; RootLayer.getPanelView searches its
        // whole inflated layout.
        mPlayerRootView = layer.getPanelView(R.id.qqlive_player_root_view);
        mPlayerRootView.setListener(this);
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState playerState = event.getPlayerState();
        // States other than these three, such as preparing, leave the keep-screen-on flag as it
        // was.
        if (playerState == PlayerState.PLAYING) {
            mPlayerRootView.setKeepScreenOn(true);
        } else if (playerState == PlayerState.PAUSING_BY_USER) {
            mPlayerRootView.setKeepScreenOn(false);
        } else if (playerState == PlayerState.PLAY_COMPLETION) {
            mPlayerRootView.setKeepScreenOn(false);
        }
    }

    @Override
    public void release() {
        // Detaches all child views and both listeners from the root view before unregistering and
        // running the base release.
        mPlayerRootView.removeAllViews();
        mPlayerRootView.setListener(null);
        mPlayerRootView.setOnGestureEventListener(null);
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void onMeasured(int width, int height) {
        // Each measurement overwrites the stored player width and height, so player info tracks
        // the latest layout pass.
        mPlayerContext.getPlayerInfo().setPlayerWidth(width);
        mPlayerContext.getPlayerInfo().setPlayerHeight(height);
    }

    @Override
    public PlayerScreenStyle getPlayerScreenStyle() {
        return mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
    }

    @Override
    public boolean isPip() {
        // PiP state is read from PipControllerUtils on each call rather than cached.
        return PipControllerUtils.isInPip(mPlayerContext);
    }
}
