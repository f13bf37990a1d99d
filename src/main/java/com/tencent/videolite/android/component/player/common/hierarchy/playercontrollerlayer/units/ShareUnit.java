/*
 * Controls a player share button that starts hidden. It is shown when the share item is usable or
 * the forward item asks to be shown, with a stricter rule for small-screen live players. Share and
 * forward items arrive through load-video, set-share-data and quick-video-info events. Each of
 * these goes through updateShareItem, which stores the items and recomputes visibility in
 * updateVisible, while cast-state and network events also toggle the button directly. A click
 * opens the share overlay in full screen or posts a share-click event with the stored items on a
 * small screen, and show reports an impression when the button is visible. The unit registers on
 * the event bus in initView and unregisters in release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWShareClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import java.util.HashMap;
import java.util.Map;

import app.share2.ShareManager;
import app.account.AccountManager;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.ui2.LiveReportHelper;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

public class ShareUnit extends BaseUnit {
    public ImageView shareIv;

    /**
     * Fixed at construction; selects the click behavior and, together with the live style, the
     * stricter visibility rule.
     */
    public boolean isSmallScreen;
    /**
     * Read once from the share API in the constructor and never refreshed afterwards.
     */
    public boolean shareGlobalSwitch;
    /**
     * Last items passed to updateShareItem; read by updateVisible and sent with the small-screen
     * click event.
     */
    public ShareItem shareItem;
    public ForwardItem forwardItem;

    public ShareUnit(@NonNull PlayerContext context, boolean isSmallScreen, int... unitIds) {
        super(context, unitIds);
        // The redirector for this class is keyed by id 7140; the constructor packs its arguments
        // into an Object array, boxing isSmallScreen as a Boolean.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, Boolean.valueOf(isSmallScreen), unitIds});
            return;
        }
        this.isSmallScreen = isSmallScreen;
        //全局分享开关
        shareGlobalSwitch = ShareManager.getShareApi().isAvailable();
    }

    private boolean isLiveSw() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        if (mPlayerContext == null) {
            return false;
        }
        // True only for the LIVE_VIDEO style on a small screen, and false when there is no
        // context.
        return mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO && isSmallScreen;
    }

    private boolean isLiveBefore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        if (mPlayerContext == null) {
            return false;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();

        // A missing video info counts as true, so a small-screen live player with no video info
        // still shows the button.
        if (videoInfo == null) {
            return true;
        }
        // Only live status 1 qualifies; any other value makes updateVisible hide the button on a
        // small-screen live player.
        return videoInfo.getLiveStatus() == 1;
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, unitIds);
            return;
        }
        shareIv = (ImageView) panel.getUnitView(unitIds[0]);
        // Hidden until updateVisible or a network or cast event makes it visible.
        shareIv.setVisibility(View.GONE);
        // Registering here rather than in the constructor means no handler runs before shareIv is
        // bound.
        getEventBus().register(this);
        shareIv.setOnClickListener(new View.OnClickListener() {
            {
                // The anonymous listener uses its own class id 7139; this initializer only
                // notifies the redirector and skips nothing.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7139, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ShareUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7139, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Full screen opens the share overlay; a small screen posts the stored items
                // instead, which can both be null after reset.
                if (!isSmallScreen) {
                    mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_SHARE_MORE, true));
                } else {
                    mPlayerContext.getGlobalEventBus().post(new SWShareClickEvent(shareItem, forwardItem));
                }
                // The click is passed to EventCollector in both branches, after the event has been
                // posted.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, event);
            return;
        }
        int state = event.getState();
        // Connect states hide the button, play states recompute it through updateVisible, and any
        // other state leaves it unchanged.
        if (DlnaPlayMgr.isConnectState(state)) {
            shareIv.setVisibility(View.GONE);
        } else if (DlnaPlayMgr.isPlayState(state)) {
            updateVisible();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, event);
            return;
        }
        // Takes the items from the event's video info, which must be non-null here.
        VideoInfo videoInfo = event.getVideoInfo();
        updateShareItem(videoInfo.getShareItem(), videoInfo.getForwardItem());
    }

    @org.greenrobot.eventbus.Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        LogTools.logVerbose2("OFFLINE_PLAY", "onNetworkChangeEvent: " + (event.connect == 1 ? "分享Unit显示" : "分享Unit隐藏"));
        // Visibility follows connect == 1 alone, without consulting the stored items, until the
        // next updateVisible.
        AppUIUtils.setVisibility(shareIv, event.connect == 1);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSetShareDataEvent(SetShareDataEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        updateShareItem(event.getShareItem(), event.getForwardItem());
    }


    @org.greenrobot.eventbus.Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        // Uses the context's current video info rather than a payload from the event.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        updateShareItem(videoInfo.getShareItem(), videoInfo.getForwardItem());
        String message =
                "UpdateQuickVideoInfoEvent: " + (shareItem == null && forwardItem == null ? "分享Unit隐藏" : "分享Unit展示");
    }

    private void updateShareItem(ShareItem shareItem, ForwardItem forwardItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, shareItem, forwardItem);
            return;
        }
        this.shareItem = shareItem;
        this.forwardItem = forwardItem;

        updateVisible();
    }

    private void updateVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Hides the button only when both sources fail. For example, with the switch on, a
        // non-empty shareId and canShare true, the check passes. With the switch off but
        // forwardItem.isShow true, it still passes. With neither, the button is GONE.
        if (!shareGlobalSwitch || shareItem == null || TextUtils.isEmpty(shareItem.shareId) || !shareItem.canShare) {
            if (forwardItem == null || !forwardItem.isShow) {
                shareIv.setVisibility(View.GONE);
                return;
            }
        }
        // Past that check, a small-screen live player shows the button only when isLiveBefore
        // holds; every other player shows it.
        if (isLiveSw()) {
            if (isLiveBefore()) {
                shareIv.setVisibility(View.VISIBLE);
            } else {
                shareIv.setVisibility(View.GONE);
            }
        } else {
            shareIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Clearing both items makes updateVisible hide the button.
        updateShareItem(null, null);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        super.show();
        // An impression is reported only if the button is visible after super.show; the null check
        // covers show arriving before initView.
        if (shareIv != null && shareIv.getVisibility() == View.VISIBLE) {
            report(shareIv);
        }
    }

    private void report(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, view);
            return;
        }
        // Portrait live activities use their own parameters. Other players report only when video
        // info exists, with pid, the account's inner id as owner_id, and type "2".
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
            reportPortraitLive(view);
            return;
        }
        if (mPlayerContext.getVideoInfo() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", mPlayerContext.getVideoInfo().getPid());
            map.put("owner_id", AccountManager.getInstance().getInnerId());
            map.put("type", "2");
            ElementReport.reportImpression(view, "share", map);
        }
    }

    private void reportPortraitLive(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7140, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, view);
            return;
        }
        // Builds the parameters through LiveReportHelper with 1 and the context, then binds
        // exposure tracking on the same view.
        ElementReport.reportImpression(view, "share", LiveReportHelper.buildPlayerParams(1, mPlayerContext));
        ReportCenter.getReportProvider().bindExposure(view);
    }


}
