/*
 * Lets a full-screen TV program list control the player. Each action gets a Bridge stored as the
 * tag of the root view's parent, takes its ZalreZoApi, and sends a PlayerCommand through
 * setFeedCallback; most actions then hide the program list. Each method first asks
 * PatchRedirectCenter for a redirector under class id 4087 and its own method id. When a
 * redirector is returned, the call goes to it instead of the body below. If the root view, the
 * parent tag or the API is missing, an action returns without doing anything.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.item.TvProgramModel;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.TVProgramContentView;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateTvTitleNameEvent;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;

import org.greenrobot.eventbus.EventBus;
import app.config.flags.RemoteConfig;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;

public class PlayerTVContentInfoFragment extends TvContentInfoFragment {
    public static final String PAGE_ID = "page_columnlist_fullscr";

    public PlayerTVContentInfoFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4087, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * 获取Bridge
     */
    private TVProgramContentView.Bridge getBridge() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4087, (short) 6);
        if (iPatchRedirector != null) {
            return (TVProgramContentView.Bridge) iPatchRedirector.redirect((short) 6, this);
        } else if (mRootView != null && mRootView.getParent() instanceof View) {
            // Reached only when mRootView is attached to a View parent. The Bridge is looked up on
            // that parent's tag, not on mRootView itself. Null comes back for an unattached root,
            // a non-View parent, or a tag of any other type.
            View parentView = (View) mRootView.getParent();
            if (parentView.getTag() instanceof TVProgramContentView.Bridge) {
                return (TVProgramContentView.Bridge) parentView.getTag();
            }
        }
        return null;
    }

    @Override
    public void dispatchTVSeekBack() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4087, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
            return;
        }
        TVProgramContentView.Bridge bridge = getBridge();
        if (bridge == null) {
            return;
        }
        ZalreZoApi zalreZoApi = bridge.getZalreZoApi();
        if (zalreZoApi == null) {
            return;
        }
        // mSeeBackTimestamp must hold a decimal long, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text and that exception leaves this method.
        // Command code 15 carries the parsed value. Unlike the other two actions, this one leaves
        // the program list showing.
        zalreZoApi.setFeedCallback(PlayerCommand.obtain(15, Long.parseLong(mSeeBackTimestamp)));
    }

    @Override
    public void returnLiveOnBookState1() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4087, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        TVProgramContentView.Bridge bridge = getBridge();
        if (bridge == null) {
            return;
        }
        ZalreZoApi zalreZoApi = bridge.getZalreZoApi();
        if (zalreZoApi == null) {
            return;
        }
        // Command code 104 takes no argument. The list is hidden only after the command has been
        // handed to the API.
        zalreZoApi.setFeedCallback(PlayerCommand.obtain(104, null));
        bridge.hideTvProgram();
    }

    @Override
    public void seekBackOnBookState0(TvProgramModel model, long startTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4087, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, model, Long.valueOf(startTime)});
            return;
        }
        TVProgramContentView.Bridge bridge = getBridge();
        if (bridge == null) {
            return;
        }
        ZalreZoApi zalreZoApi = bridge.getZalreZoApi();
        if (zalreZoApi == null) {
            return;
        }
        // The toast path is taken only when all five checks hold: a player context exists, it is
        // casting, video info exists, the video is DRM, and the DLNA play device is not a CCTV
        // device. For example, a DRM video playing locally fails the casting check, so it seeks
        // normally.
        if (zalreZoApi.getPlayerContext() != null
                && zalreZoApi.getPlayerContext().isCasting()
                && zalreZoApi.getPlayerContext().getVideoInfo() != null
                && zalreZoApi.getPlayerContext().getVideoInfo().isDRM()
                && !DlnaPlayMgr.getInstance().getPlayDevice().isCCTVDevice()) {
            // The message comes from RemoteConfig.getStringOr with "drm_popup" and
            // "cast_screen_toast", falling back to the literal string. On this path no command is
            // sent and the list stays open.
            ToastHelper.showLongToast(getActivity(), RemoteConfig.getStringOr("drm_popup",
                    "cast_screen_toast",
                    "“由于版权限制，请使用「央视频电视投屏助手」投屏"));
        } else {
            // Command code 9 carries startTime unchanged.
            zalreZoApi.setFeedCallback(PlayerCommand.obtain(9, startTime));
            bridge.hideTvProgram();
            // model.mOriginData must be an ONATVProgramItem, or the cast throws
            // ClassCastException. Its title text is posted on the default EventBus for any
            // subscriber of UpdateTvTitleNameEvent.
            ONATVProgramItem programItem = (ONATVProgramItem) model.mOriginData;
            EventBus.getDefault().post(new UpdateTvTitleNameEvent(programItem.titleInfo.text));
        }
    }

    @Override
    public String getPageId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4087, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5, this);
        }
        return PAGE_ID;
    }
}
