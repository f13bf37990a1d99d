/*
 * Reacts to network changes during playback by storing the new APN on the player context and, on a
 * mobile network, possibly showing a one-time toast. The constructor registers an ApnNotifier
 * listener. Each of its three callbacks posts onChange through HandlerUtils, and release
 * unregisters it. onChange stops early once released, while casting, with no media player or when
 * not playing. Then, on mobile, it shows the free-carrier toast if free data is valid, or
 * otherwise the mobile-traffic toast if the config flags allow it.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.mobilecard.MobileCardMgr;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.config.flags.AppContextHolder;
import app.jalmerex.TrafficToastHelper;
import app.jalmerex.service.JalmeRexManager;
import app.net.util.ApnNotifier;
import app.net.util.NetworkUtil;

/**
 * 只需要判断网络环境的事件管理器。
 */

public class PureNetworkEventMgr extends BaseEventMgr {
    public static final int NETWORK_DETECT_INTERVAL = 3000;

    // 网络切换监听
    public ApnNotifier.ApnListener mConnectivityChangeListener;

    public PureNetworkEventMgr(PlayerContext playerContext) {
        super(playerContext);

        mConnectivityChangeListener = new ApnNotifier.ApnListener() {
            @Override
            public void onConnected(final APN apn) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        onChange(apn);
                    }
                });
            }

            @Override
            public void onConnectivityChanged(final APN oldApn, final APN newApn) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a real change is forwarded: if the context already holds newApn,
                        // the event is dropped, whereas connect and disconnect callbacks always
                        // reach onChange.
                        if (mPlayerContext.getCurrentAPN() != newApn) {
                            onChange(newApn);
                        }
                    }
                });
            }

            @Override
            public void onDisconnected(final APN apn) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        onChange(apn);
                    }
                });
            }
        };
        // The listener stays registered with ApnNotifier from construction until release removes
        // it.
        ApnNotifier.getInstance().addListener(mConnectivityChangeListener);
    }

    @Override
    public boolean needRegisterEventBus() {
        // Network changes arrive through ApnNotifier rather than through the event bus.
        return false;
    }

    /**
     * The APN is stored before any of the playback checks, so getCurrentAPN stays current even
     * while casting or paused, which the duplicate check in onConnectivityChanged relies on.
     */
    final void onChange(APN apn) {
        if (hasReleased()) {
            return;
        }
        mPlayerContext.setCurrentAPN(apn);
        if (hasReleased()) {
            return;
        }
        if (mPlayerContext.isCasting()) {
            return;// 投屏状态，不切换提示
        }
        if (mPlayerContext.getMediaPlayerApi() == null) {
            return;
        }
        if (!mPlayerContext.getMediaPlayerApi().isPlaying()) {
            return;
        }
        boolean newIs3G = NetworkUtil.isMobileNetworkType(mPlayerContext.getContext());//当前是移动网络
        boolean allowMobile = PlayerConfigMgr.INSTANCE.isAllowMobile();//是否允许移动网络
        NetworkUtil.isMobileDataConnected();

        if (newIs3G) {//当前是移动网络
            // 判断是否在免流范围
            if (MobileCardMgr.getInstance().isFreeValid()) {
                // 王卡服务可用且需要提示时，提示免流
                if (JalmeRexManager.isInitSuccess() && PlayerConfigMgr.INSTANCE.needShowKingFreeCarrierToast()) {
                    ToastHelper.showDefaultToastRes(AppContextHolder.getAppContext(), R.string.king_card_toast);
                    TrafficToastHelper.reportToast(2);
                    // Clearing the flag keeps the free-carrier toast from repeating on later
                    // switches until something sets the flag again.
                    PlayerConfigMgr.INSTANCE.setNeedShowKingFreeCarrierToast(false);
                    PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                }
                // Returns whether or not the toast was shown, so valid free data never reaches the
                // mobile-traffic toast below.
                return;
            }

            if (allowMobile) {//允许流量播放
                return;
            }

            // The mobile-traffic toast needs every condition in this order: mobile not already
            // allowed, auto-play on mobile allowed, the toast flag set, and a playing player
            // state.
            if (!PlayerConfigMgr.INSTANCE.isAllowAutoPlayInMobile()) {
                return;
            }
            if (!PlayerConfigMgr.INSTANCE.needShow4GPlayToast()) {
                return;
            }
            if (!PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                return;
            }
            LogTools.logDebug2("PureNetworkEventMgr", "您正在使用移动流量播放");
            ToastHelper.showShortToast(mPlayerContext.getContext(), "您正在使用移动流量播放");
            // Clearing the flag makes this a one-time notice until it is set again elsewhere.
            PlayerConfigMgr.INSTANCE.setNeedShow4GPlayToast(false);
        }
    }

    @Override
    public void release() {
        super.release();
        // Removing the listener stops new posts, and a runnable that was already posted still
        // exits through the hasReleased checks in onChange.
        ApnNotifier.getInstance().removeListener(mConnectivityChangeListener);
    }
}
