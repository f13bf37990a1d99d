/*
 * Binds the smooth player's root view to the player context, the event bus and a logic wrapper.
 * The main constructor registers on the bus, fetches the root view from the parent layer, makes
 * itself the view's listener and builds a wrapper that starts in feed mode. Once the hierarchy
 * finishes inflating, it hands the potter view to the root view. Bus events then switch the
 * wrapper between its detail and feed implementations and set keep-screen-on from the playback
 * state. release() undoes the listeners, the view's children and the bus registration.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.smooth;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.TouchEventConsumeView;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.HierarchyObserver;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import org.greenrobot.eventbus.Subscribe;

public class SmoothPlayerRootViewPanel extends BasePanel implements PlayerRootView.IPlayerViewListener {
    public SmoothPlayerRootView mPlayerRootView;
    public PlayerRootPanelLogicWrapper mLogicWrapper;


    @Override
    public PlayerScreenStyle getPlayerScreenStyle() {
        // The root view asks for this during measuring, and the style picks its height branch.
        return mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
    }

    @Override
    public boolean isPip() {
        return PipControllerUtils.isInPip(mPlayerContext);
    }

    @Override
    public void onMeasured(int width, int height) {
        // Writes the measured size into player info, so other player code can read the current
        // size. It is skipped when the context or info is null, so a measure pass cannot throw
        // here.
        if (null != mPlayerContext && null != mPlayerContext.getPlayerInfo()) {
            mPlayerContext.getPlayerInfo().setPlayerWidth(width);
            mPlayerContext.getPlayerInfo().setPlayerHeight(height);
        }
    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        // Any environment type other than Detail falls back to the feed implementation.
        if (event.newSmoothPageEnvType == SmoothPageEnvType.Detail) {
            mLogicWrapper.switchDetailImpl();
        } else {
            mLogicWrapper.switchToFeedImpl();
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState state = event.getPlayerState();
        // States not listed here leave the keep-screen-on flag as it is.
        if (state == PlayerState.PLAYING) {
            mPlayerRootView.setKeepScreenOn(true);
        } else if (state == PlayerState.PAUSING_BY_USER) {
            mPlayerRootView.setKeepScreenOn(false);
        } else if (state == PlayerState.PLAY_COMPLETION) {
            mPlayerRootView.setKeepScreenOn(false);
        }
    }

    @Override
    public void release() {
        // The wrapper stays null when the root view lookup failed, which is why this check is
        // needed.
        if (mLogicWrapper != null) {
            mLogicWrapper.onRelease();
        }
        if (mPlayerRootView != null) {
            // Clearing the children and both listeners means the view keeps no callbacks into this
            // released panel.
            mPlayerRootView.removeAllViews();
            mPlayerRootView.setListener(null);
            mPlayerRootView.setOnGestureEventListener(null);
        }
        getEventBus().unregister(this);
        super.release();
    }

    public SmoothPlayerRootViewPanel(PlayerContext context, int bindPanelId, Layer parentLayer) {
        super(context, bindPanelId, parentLayer);
        getEventBus().register(this);
        // If the layer has no view with this id, the rest of the setup is skipped and both fields
        // stay null.
        mPlayerRootView = (SmoothPlayerRootView) parentLayer.getPanelView(R.id.qqlive_player_root_view);
        if (mPlayerRootView != null) {
            mPlayerRootView.setListener(this);
            // The wrapper gets the root view's great-grandparent only when three ancestor levels
            // exist, so the cast below cannot hit a null parent.
            if (mPlayerRootView.getParent() != null &&
                    mPlayerRootView.getParent().getParent() != null &&
                    mPlayerRootView.getParent().getParent().getParent() != null) {
                mLogicWrapper = new PlayerRootPanelLogicWrapper(this,
                        context,
                        mPlayerRootView,
                        (View) (mPlayerRootView.getParent().getParent().getParent()));
            } else {
                mLogicWrapper = new PlayerRootPanelLogicWrapper(this, context, mPlayerRootView);
            }
            mLogicWrapper.switchToFeedImpl();

            // The listener removes itself after its first callback, so the potter view is attached
            // only once.
            mPlayerContext.getHierarchyObserver().addInflateListener(new HierarchyObserver.InflateListener() {
                @Override
                public void onInflateFinish() {
                    View mPotterView = parentLayer.getLayerView().findViewById(R.id.mPotterView);
                    mPlayerRootView.setPotterView((TouchEventConsumeView) mPotterView);
                    mPlayerContext.getHierarchyObserver().removeInflateListener(this);
                }
            });
        }
    }

    /**
     * This constructor neither registers on the bus nor looks up the root view, so the wrapper
     * gets a null mPlayerRootView. The bus handlers never fire for this instance, and isFull alone
     * picks the initial implementation.
     */
    public SmoothPlayerRootViewPanel(PlayerContext context, int bindPanelId, Layer parentLayer, boolean isFull) {
        super(context, bindPanelId, parentLayer);
        mLogicWrapper = new PlayerRootPanelLogicWrapper(this, context, mPlayerRootView);
        if (isFull) {
            mLogicWrapper.switchDetailImpl();
        } else {
            mLogicWrapper.switchToFeedImpl();
        }
    }
}
