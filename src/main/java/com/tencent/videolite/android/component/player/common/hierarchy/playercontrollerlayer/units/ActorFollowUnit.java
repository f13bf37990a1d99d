/*
 * Shows an actor follow bar in the player controls, filled from a SetActorFollowInfoEvent or,
 * failing that, from the current VideoInfo. setData stores in shouldShow whether ActorFollowView
 * accepted the item. updateVisibility is where shouldShow becomes VISIBLE or GONE: show, network
 * changes, new follow info and early loading states all reach it. When KvConfig.scratchFlag is on,
 * network state can keep the bar hidden or leave it untouched. Clicks on the follow icon only
 * report, while other clicks report and open the actor's page.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent;
import com.tencent.videolite.android.component.player.common.ui.panelview.ActorFollowView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.DismissCutImagePanelEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import app.config.flags.KvConfig;
import app.net.util.NetworkUtil;
import app.route2.ActionUtils;
import app.split.SplitScreenHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActorFollowUnit extends BaseUnit {


    /**
     * Looked up in initView from the first resource id and hidden at the start.
     */
    public ActorFollowView actorFollowView;
    /**
     * Follow data last set; reset keeps it.
     */
    public FollowActorItem actorItem;
    /**
     * Result of ActorFollowView.setData. It is false until data is set, so the bar stays gone
     * until then.
     */
    public boolean shouldShow = false;

    public ActorFollowUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, ids);
            return;
        }
        // Registered for the unit's lifetime; release unregisters it.
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... resIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resIds);
            return;
        }
        actorFollowView = (ActorFollowView) panel.getUnitView(resIds[0]);
        actorFollowView.setVisibility(View.GONE);
        // Hooks up the onClickCallback field, so clicks that ActorFollowView passes on reach the
        // lambda below.
        actorFollowView.setOnClickCallback(onClickCallback);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.show();
        // Impressions for the follow and account_bar tags are reported on each show while
        // shouldShow is true, even when updateVisibility returned early because there is no
        // network.
        updateVisibility();
        if (shouldShow) {
            reportImp(actorFollowView);
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Only the view is hidden. actorItem and shouldShow keep their values, so the next
        // updateVisibility can show the bar again without new data.
        actorFollowView.setVisibility(View.GONE);
    }

    /**
     * 网络状态发生变化时修改 {@link #actorFollowView} 的显隐性
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        // Network changes are ignored unless scratchFlag is on. With it on, a connect value of 2
        // forces the bar gone and any other value re-applies shouldShow.
        if (KvConfig.scratchFlag) {
            if (event.connect == 2) {
                UIHelper.setViewVisibility(actorFollowView, View.GONE);
            } else {
                updateVisibility();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetActorFollowInfoEvent(SetActorFollowInfoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        // The event's data replaces actorItem; if it is null, setData falls back to the video's
        // own follow item.
        actorItem = event.getData();
        setData();
        updateVisibility();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        PlayerState playerState = event.getPlayerState();
        // Refreshing in these three loading states applies the current shouldShow as a new video
        // starts; other states leave visibility alone.
        if (playerState == PlayerState.IDLE_LOADING
                || playerState == PlayerState.LOADING_VIDEO
                || playerState == PlayerState.VIDEO_PREPARING) {
            updateVisibility();
        }
    }

    public ActorFollowView.OnClickCallback onClickCallback = (view) -> {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, view);
            return;
        }
        // Compares against the follow icon inside the view. Tapping the icon only reports a follow
        // click. Any other view reports an account_bar click and opens the actor page, leaving
        // full screen first when split screen is supported.
        if (view == actorFollowView.findViewById(R.id.actor_follow_iv)) {
            // 打点上报
            PlayerReportHelper.reportClick("follow", mPlayerContext);
        } else {
            if (SplitScreenHelper.isSplitSupported(mPlayerContext.getActivity())) {
                AESplitPlayers.exitFullScreenWhenJumpPage(mPlayerContext);
            }
            // 打点上报
            PlayerReportHelper.reportClick("account_bar", mPlayerContext);
            jumpToActorPage();
        }
    };

    private void jumpToActorPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Every link down to the action url must be present and the url must be non-empty;
        // otherwise the click does nothing beyond its report.
        if (actorItem != null && actorItem.actorItem != null && actorItem.actorItem.action != null
                && !TextUtils.isEmpty(actorItem.actorItem.action.url)) {
            // Posted on the default EventBus, not the player bus from getEventBus, before the
            // action is dispatched.
            EventBus.getDefault().post(new DismissCutImagePanelEvent());
            ActionUtils.dispatchAction(getContext(), actorItem.actorItem.action);
        }
    }

    private void setData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Falls back to VideoInfo's follow item only when no item came in. If neither exists, null
        // goes to the view and its return value sets shouldShow.
        if (actorItem == null) {
            VideoInfo videoInfo = getVideoInfo();
            if (videoInfo != null) {
                actorItem = videoInfo.getFollowActorItem();
            }
        }
        shouldShow = actorFollowView.setData(actorItem);
    }

    private void updateVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // With scratchFlag on and no network, visibility is left unchanged rather than set, so a
        // bar hidden by onNetworkChangeEvent stays hidden.
        if (KvConfig.scratchFlag && NetworkUtil.isNoNetwork()) {
            return;
        }
        actorFollowView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void reportImp(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7039, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view);
            return;
        }
        // Reports one impression for the follow tag and one for the account_bar tag.
        PlayerReportHelper.reportImp("follow", mPlayerContext);
        PlayerReportHelper.reportImp("account_bar", mPlayerContext);
    }
}
