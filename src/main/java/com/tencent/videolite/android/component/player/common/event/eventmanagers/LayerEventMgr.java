/*
 * Decides which main layer the player shows, and whether the controller layer accepts gestures, in
 * response to bus events and host key events. Player-state, media-player-switch, carrier,
 * picture-in-picture and overlay events are each turned into a LayerType, and most of them go
 * through showLayerInner, which applies the gesture rule and then calls switchMainLayer on the
 * hierarchy. The layer chosen from each player state is kept in mPipLastLayerType so that leaving
 * picture-in-picture can restore it. The constructor registers a host listener that release
 * unregisters, so release must be called once the manager is no longer used.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainLayerEnableEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.ControllerLayer;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.event.HostEventListener;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.OverlayLayer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import app.common.AppHolder;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 单独接管蒙层显示与隐藏
 */
public class LayerEventMgr extends BaseEventMgr {

    /**
     * Taken from the player context in the constructor; it stays null when a redirector handles
     * construction.
     */
    public PlayerHierarchy mHierarchy;
    /**
     * Created and registered in the constructor, and unregistered in release with the same
     * instance.
     */
    public HostEventListener mHostEventListener;
    /**
     * Last layer type derived from a player state, which can be null. When picture-in-picture
     * ends, null falls back to CONTROLLER.
     */
    public LayerType mPipLastLayerType;

    /**
     * When a redirector exists for this id, construction ends right after super, so mHierarchy
     * stays null and no host listener is registered.
     */
    public LayerEventMgr(PlayerContext context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        mHierarchy = context.getPlayerHierarchy();
        // The anonymous initializer only forwards to a redirector; the listener's real behaviour
        // is in onHostEvent and getLevel.
        mHostEventListener = new HostEventListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6654, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LayerEventMgr.this);
                }
            }

            // Returns true, meaning the event was consumed, only when some overlay layer is
            // showing. For code 1 it hides the first showing overlay in getAllOverlayLayer order
            // and stops, so one back press closes one overlay. For code 105 it only reports true
            // and hides nothing.
            @Override
            public boolean onHostEvent(int code) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6654, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this, code);
                }
                switch (code) {
                    case 1://返回键
                        for (OverlayLayer layer : mHierarchy.getAllOverlayLayer()) {
                            if (layer.isShowing()) {
                                mHierarchy.hideLayer(layer.getLayerType());
                                return true;
                            }
                        }
                        break;
                    case 105:
                        for (OverlayLayer layer : mHierarchy.getAllOverlayLayer()) {
                            if (layer.isShowing()) {
                                return true;
                            }
                        }
                        break;
                }
                return false;
            }

            // Returns the fixed level 2 when no redirector is present.
            @Override
            public int getLevel() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6654, (short) 3);
                if (redirector != null) {
                    return (Integer) redirector.redirect((short) 3, this);
                }
                return 2;
            }
        };
        // Registration is skipped when the context has no dispatcher; release performs the same
        // null check before unregistering.
        if (mPlayerContext.getHostEventDispatcher() != null) {
            mPlayerContext.getHostEventDispatcher().register(mHostEventListener);
        }
    }

    /**
     * On a switch to the DLNA player, portrait players keep the controller layer and hide the DLNA
     * layer. Other players show the DLNA layer as their main layer. Any other player type also
     * returns to the controller and hides DLNA.
     */
    @Subscribe
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, event);
            return;
        }
        if (event.mediaPlayerType == MediaPlayerSwitchEvent.MediaPlayerType.DLNA_PLAYER) {
            // Portrait is matched either by PORTRAIT_VIDEO player style or by a PORTRAIT_LW screen
            // style.
            if (mPlayerContext != null
                    && (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                    || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW)) {
                showLayerInner(LayerType.CONTROLLER);
                mHierarchy.hideLayer(LayerType.DLNA);
            } else {
                showLayerInner(LayerType.DLNA);
            }
        } else {
            showLayerInner(LayerType.CONTROLLER);
            mHierarchy.hideLayer(LayerType.DLNA);
        }
    }

    /**
     * Passes the enable flag straight to the hierarchy for the named layer, with no PIP or gesture
     * handling.
     */
    @Subscribe
    public void onMainLayerEnableEvent(MainLayerEnableEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, event);
            return;
        }
        mPlayerContext.getPlayerHierarchy().setLayerEnable(event.mLayerType, event.mEnable);
    }

    /**
     * Maps the new player state to one main layer. For example, PRE_AD_PREPARED gives AD,
     * PAUSING_BY_CARRIER gives CARRIER, and TRY_PLAY_TIMEOUT gives ERROR for MULTI_LIVE_VIDEO and
     * VIP for anything else. A null result records null and returns without switching.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        if (mPlayerContext.isCasting()) {//投屏界面就不需要控制在蒙层状态
            return;
        }
        PlayerState state = event.getPlayerState();
        LayerType type = null;
        // Loading states are tested before the range check so they map to CONTROLLER no matter
        // where they fall in the state order.
        if (state == PlayerState.LOADING_VIDEO || state == PlayerState.IDLE_LOADING) {
            type = LayerType.CONTROLLER;
        } else if (state == PlayerState.PRE_AD_PREPARING
                || state == PlayerState.PRE_AD_PREPARED) {//准备片头广告
            type = LayerType.AD;
        } else if (state == PlayerState.PAUSING_BY_CARRIER) {//暂停配置流量
            type = LayerType.CARRIER;
        } else if (state.isInRange(PlayerState.VIDEO_PREPARING, PlayerState.PLAYING)) {
            type = LayerType.CONTROLLER;
        } else if (PlayerState.isErrorState(state)) {
            type = LayerType.ERROR;
            if (mPlayerContext.isCasting()) {
                type = null;
            }
        } else if (PlayerState.isCompleteState(state)) {//播放完毕
            // Completion only hides overlays and leaves type null, so the main layer is not
            // switched.
            mHierarchy.hideOverLayer();
        } else if (state == PlayerState.TRY_PLAY_TIMEOUT) {//试看时间到
            if (mPlayerContext != null && mPlayerContext.getPlayerStyle() == PlayerStyle.MULTI_LIVE_VIDEO) {
                type = LayerType.ERROR;
            } else {
                type = LayerType.VIP;
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_VipLayer", "VipPanel", "LayerType.VIP");
            }
        } else if (state == PlayerState.CHANGE_CAMERA) {
            type = LayerType.CHANGE_CAMERA;
            // Records on the context that the change-camera layer is being shown.
            mPlayerContext.setShowChangeCamera(true);
        } else if (state == PlayerState.CUT_VIDEO) {
            type = LayerType.CUT_VIDEO;
        } else if (state == PlayerState.CUT_IMAGE) {
            type = LayerType.CUT_IMAGE;
        }
        // 竖屏中心页只记录当前正在播放视频的蒙层类型
        if (mPlayerContext.getHost() != null && mPlayerContext.getHost().getFragment() != null &&
                mPlayerContext.getHost().getFragment() instanceof PortraitCenterCommonFragment) {
            PortraitCenterCommonFragment portraitFragment =
                    (PortraitCenterCommonFragment) mPlayerContext.getHost().getFragment();
            // When the fragment's current vid is empty or is a different video, the recorded type
            // is left unchanged.
            if (!TextUtils.isEmpty(portraitFragment.getCurrentPlayingVid()) &&
                    portraitFragment.getCurrentPlayingVid().equals(mPlayerContext.getVid())) {
                mPipLastLayerType = type;
            }
        } else {
            mPipLastLayerType = type;
        }
        // States without a mapping, such as completion, stop here. mPipLastLayerType has already
        // been set to null by then.
        if (type == null) {
            return;
        }
        showLayerInner(type);
    }

    /**
     * Entering picture-in-picture switches to the PIP layer. The order matters here, because
     * showLayerInner admits only PIP while in picture-in-picture. Leaving restores the last
     * state-derived layer, or CONTROLLER if none was recorded.
     */
    @Subscribe
    public void onPictureInPictureModeChangedEvent(PictureInPictureModeChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, event);
            return;
        }
        if (event.isInPictureInPictureMode()) {
            showLayerInner(LayerType.PIP);
            mHierarchy.showPipLayer();
        } else {
            // The fallback is stored in the field, so later exits reuse CONTROLLER until a player
            // state sets the field again.
            if (mPipLastLayerType == null) {
                mPipLastLayerType = LayerType.CONTROLLER;
            }
            showLayerInner(mPipLastLayerType);
            mHierarchy.hidePipLayer();
        }
    }

    /**
     * Shows or clears the mobile-data carrier layer. It does nothing for CUT_VIDEO style or while
     * casting.
     */
    @Subscribe
    public void onShowUseMobileCarrierEvent(ShowUseMobileCarrierEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, event);
            return;
        }
        //若为短片播放，则不进行限制
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null &&
                mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.CUT_VIDEO) {
            return;
        }
        //若是投屏中不进行限制
        if (mPlayerContext != null && mPlayerContext.isCasting()) {
            return;
        }
        if (event.mNeedShow) {
            //根据视频设置视频的横竖屏比例 默认横屏
            boolean isPortraitRatio = false;
            // Without video info the stream counts as landscape, so the carrier layer path is
            // taken.
            if (mPlayerContext.getVideoInfo() != null) {
                isPortraitRatio = !mPlayerContext.getVideoInfo().isLandscapeStreamRatio();
            }
            // For a portrait stream in the PORTRAIT_LW screen style, no carrier layer is shown.
            // Instead, a toast appears once while the portrait-toast flag is set, and mobile
            // playback is allowed, after which the flag is cleared.
            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW
                    && isPortraitRatio) {
                if (PlayerConfigMgr.INSTANCE.getPortrait4GPlayToast()) {
                    ToastHelper.showShortToast(AppHolder.provide(), StringUtils.getString(R.string.player_module_use_mobile_toast));
                    PlayerConfigMgr.INSTANCE.setPortrait4GPlayToast(false);
                    PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                    PlayerConfigMgr.INSTANCE.setShowFreeUITips(false);
                }
                // Returns even when the toast was already shown before, so this portrait case
                // never shows the carrier layer.
                return;
            }
            showLayerInner(LayerType.CARRIER);
        } else {
            // Hiding the carrier prompt switches back to the controller layer.
            showLayerInner(LayerType.CONTROLLER);
        }
    }

    /**
     * Events for a type the hierarchy has no layer for are ignored.
     */
    @Subscribe
    public void onShowOverlayEvent(OverlayVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        if (mHierarchy.getLayer(event.getType()) == null) {
            return;
        }
        if (event.isNeedShow()) {
            // A MainControllerVisibilityEvent(2) is posted before the overlay is shown.
            mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
            mHierarchy.showOverlayLayer(event.getType());
        } else {
            // On hide, MainControllerVisibilityEvent(1) is posted for every overlay type except
            // OVERLAY_JOIN_LOTTERY.
            if (needShowMainControllerWhenOverLayerHide(event.getType())) {
                mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(1));
            }
            mHierarchy.hideLayer(event.getType());
        }
    }

    /**
     * A screen style change can change the outcome of isLandscapeScreenStyle, so gesture enabling
     * is re-evaluated.
     */
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        handleChangeGesture();
    }

    /**
     * A newly loaded video can change the stream ratio or video info, so gesture enabling is
     * re-evaluated.
     */
    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        handleChangeGesture();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // The base release runs first, and then the host listener is removed. Without the removal,
        // the dispatcher would keep calling a released manager.
        super.release();
        if (mPlayerContext.getHostEventDispatcher() != null) {
            mPlayerContext.getHostEventDispatcher().unregister(mHostEventListener);
        }
    }

    private void handleChangeGesture() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Only portrait live activities change gestures here; everywhere else the flag is left as
        // showLayerInner set it.
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
            changeGestureEnable(!needDisableGesture());
        }
    }

    /**
     * True only in a portrait live activity that is not in landscape screen style and has either a
     * portrait stream or no video info.
     */
    private boolean needDisableGesture() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)
                && (PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext)
                || PortraitLiveLayoutUtils.hasNoVideoInfo(mPlayerContext)
        ) && !PortraitLiveLayoutUtils.isLandscapeScreenStyle(mPlayerContext);
    }

    /**
     * Works only when the controller layer exists and is a ControllerLayer; otherwise it does
     * nothing.
     */
    private void changeGestureEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, enable);
            return;
        }
        if (mHierarchy == null) {
            return;
        }
        Layer layer = mHierarchy.getLayer(LayerType.CONTROLLER);
        if (layer instanceof ControllerLayer) {
            ((ControllerLayer) layer).setGestureEnable(enable);
        }
    }

    /**
     * While in picture-in-picture, every type except PIP is dropped. Gestures are enabled only
     * when CONTROLLER is shown and needDisableGesture is false. For example, showing ERROR
     * disables controller gestures before the main layer is switched.
     */
    public void showLayerInner(LayerType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, type);
            return;
        }
        if (PipControllerUtils.isInPip(mPlayerContext) && type != LayerType.PIP) {
            return;
        }
        ControllerLayer baseControllerLayer = null;
        Layer layer = mHierarchy.getLayer(LayerType.CONTROLLER);
        if (layer instanceof ControllerLayer) {
            baseControllerLayer = (ControllerLayer) layer;
        }
        // The gesture flag is updated before switchMainLayer, so the controller's gesture state
        // matches the layer being shown.
        if (baseControllerLayer != null) {
            if (type == LayerType.CONTROLLER && !needDisableGesture()) {
                baseControllerLayer.setGestureEnable(true);
            } else {
                baseControllerLayer.setGestureEnable(false);
            }
        }
        mHierarchy.switchMainLayer(type);
    }

    /**
     * Only the join-lottery overlay hides without asking for the main controller to be shown.
     */
    private boolean needShowMainControllerWhenOverLayerHide(LayerType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6655, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, type);
        }
        return type != LayerType.OVERLAY_JOIN_LOTTERY;
    }
}
