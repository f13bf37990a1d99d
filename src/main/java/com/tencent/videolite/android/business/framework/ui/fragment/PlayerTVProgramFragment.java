/*
 * Full-screen player version of the TV program list, where each action finds a bridge object
 * stored as the tag of the root view's parent, gets the player API from it and posts a
 * PlayerCommand through setFeedCallback. Seeking back and returning to live then hide the program
 * list through the same bridge. When the bridge or the API is missing, an action does nothing.
 * While casting a DRM video to a device for which isCCTVDevice is false, seeking back shows a
 * toast instead of sending a command.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.item.TvProgramModel;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.hierarchy.tvdlnaprogram.TVProgramContentView;

import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import app.config.flags.RemoteConfig;

public class PlayerTVProgramFragment extends TvProgramFragment {

    public static final String PAGE_ID = "page_columnlist_fullscr";

    public PlayerTVProgramFragment() {
        super();
    }

    /**
     * 跳转到回播
     */
    @Override
    public void seekBackForLive(TvProgramModel tvProgramModel, long seekTs, int workPosition) {
        TVProgramContentView.Bridge bridge = getBridge();
        if (bridge == null) {
            return;
        }
        ZalreZoApi playerApi = bridge.getZalreZoApi();
        if (playerApi == null) {
            return;
        }
        // Each getter is called again in this chain, and short-circuit evaluation makes sure
        // getPlayerContext and getVideoInfo are non-null before isDRM is read. The toast text
        // comes from RemoteConfig under the given keys.
        if (playerApi.getPlayerContext() != null
                && playerApi.getPlayerContext().isCasting()
                && playerApi.getPlayerContext().getVideoInfo() != null
                && playerApi.getPlayerContext().getVideoInfo().isDRM()
                && !DlnaPlayMgr.getInstance().getPlayDevice().isCCTVDevice()) {
            // 如果播放的是drm的视频，提示不能投屏
            ToastHelper.showShortToast(getActivity(), RemoteConfig.getStringOr(
                    "drm_popup"
                    , "cast_screen_toast"
                    , "由于版权限制，请使用「央视频电视投屏助手」投屏"));
        } else {
            // The list is hidden only in this branch, so in the DRM casting case it stays open
            // after the toast.
            playerApi.setFeedCallback(PlayerCommand.obtain(9, seekTs));
            bridge.hideTvProgram();
        }
    }

    /**
     * 跳转回直播
     */
    @Override
    public void returnToLive(TvProgramModel tvProgramModel, int workPosition) {
        TVProgramContentView.Bridge bridge = getBridge();
        if (bridge == null) {
            return;
        }
        ZalreZoApi playerApi = bridge.getZalreZoApi();
        if (playerApi == null) {
            return;
        }
        // This command carries a null payload, unlike the seek-back command, which carries seekTs.
        playerApi.setFeedCallback(PlayerCommand.obtain(104, null));
        bridge.hideTvProgram();
    }

    @Override
    public void dispatchTVSeekBack() {
        TVProgramContentView.Bridge bridge = getBridge();
        if (bridge == null) {
            return;
        }
        ZalreZoApi playerApi = bridge.getZalreZoApi();
        if (playerApi == null) {
            return;
        }
        // Long.parseLong needs mSeeBackTimestamp to be decimal long text; null or non-numeric text
        // throws NumberFormatException here.
        playerApi.setFeedCallback(PlayerCommand.obtain(15, Long.parseLong(mSeeBackTimestamp)));
    }

    @Override
    public void containerClick() {
        // Shows the cannot_dlna string on every click, whatever the playback state.
        ToastHelper.showResource(getContext(), R.string.cannot_dlna);
    }

    @Override
    public String getPageId() {
        return PAGE_ID;
    }

    /**
     * Returns null when the root view is not yet created, has no View parent, or the parent's tag
     * is another type; every caller treats null as "do nothing".
     */
    private TVProgramContentView.Bridge getBridge() {
        // Bridge 存放在父视图的 tag 中
        if (mRootView != null && mRootView.getParent() instanceof View) {
            View parent = (View) mRootView.getParent();

            if (parent.getTag() instanceof TVProgramContentView.Bridge) {
                return (TVProgramContentView.Bridge) parent.getTag();
            }
        }
        return null;
    }
}
