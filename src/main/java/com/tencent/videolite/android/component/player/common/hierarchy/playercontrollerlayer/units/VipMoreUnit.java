/*
 * Drives the player's "more" button: it stays hidden until share, favorite or forward data arrives
 * through the unit's event bus, and it opens a different menu depending on the current screen
 * mode. Load, quick-info and share-data events refresh the cached items, and each refresh
 * recomputes the button's visibility. A click sends the cached items as a small-screen event, or
 * builds a portrait more-panel from the current video info, or opens the more overlay with share
 * data. initView must run before any event arrives, because every handler touches moreIv, and
 * release unregisters what initView registered.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.forward.builder.ForwardBeanFactory;
import n.z.h0.a.v2.report.ElementReport;
import org.greenrobot.eventbus.Subscribe;

public class VipMoreUnit extends BaseUnit {
    public ImageView moreIv;
    /**
     * Decides which click branch runs. It starts true, is re-read from player info on each video
     * load, and is set on every screen style change.
     */
    public boolean isSmallScreen;
    /**
     * The item fields below hold the latest values from the events and feed the small-screen and
     * overlay click paths.
     */
    public ShareItem shareItem;
    public ReportItem mReportItem;
    public FavoriteItem mFavoriteItem;
    public ForwardItem forwardItem;

    public VipMoreUnit(@NonNull PlayerContext playerContext, int... unitIds) {
        super(playerContext, unitIds);
        isSmallScreen = true;
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        // The first unit id must resolve to this button's ImageView. The button starts GONE until
        // updateVisible finds some data.
        moreIv = panel.getUnitView(unitIds[0]);
        moreIv.setVisibility(View.GONE);
        // Registering here lets the @Subscribe handlers receive events; release() undoes it.
        getEventBus().register(this);
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打点上报
                ElementReport.bindMoreElement(v);
                if (isSmallScreen) {
                    mPlayerContext.getGlobalEventBus().post(new SWMoreClickEvent(shareItem, mFavoriteItem, mReportItem, forwardItem));
                } else if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                    MoreItemBean itemBean = new MoreItemBean();
                    itemBean.setShowSpeedPlay(true);
                    // Without video info the bean carries only the speed-play flag, so the panel
                    // gets no share, favorite, report or forward data.
                    if (mPlayerContext.getVideoInfo() != null) {
                        itemBean.setShareItem(mPlayerContext.getVideoInfo().getShareItem());
                        itemBean.setFavoriteItem(mPlayerContext.getVideoInfo().getFavoriteItem());
                        itemBean.setReportItem(mPlayerContext.getVideoInfo().getReportItem());
                        // 构建转发的参数
                        VideoData videoData = new VideoData();
                        // Builds a minimal VideoData holding the vid, the video's own poster
                        // wrapped in a DecorPoster, and the stream ratio, as input for the forward
                        // bean.
                        videoData.vid = mPlayerContext.getVid();
                        DecorPoster decorPoster = new DecorPoster();
                        PosterInfo posterInfo = new PosterInfo();
                        PosterInfo videoPostInfo = mPlayerContext.getVideoInfo().getPosterInfo();
                        decorPoster.poster = new PosterInfo();
                        decorPoster.poster = videoPostInfo;
                        videoData.poster = new DecorPoster();
                        videoData.poster = decorPoster;
                        videoData.streamRatio = mPlayerContext.getVideoInfo().getStreamRatio();
                        ForwardItem forwardBean = mPlayerContext.getVideoInfo().getForwardItem();
                        itemBean.setForwardBean(ForwardBeanFactory.buildForwardBeanFromData(videoData, mPlayerContext.getVideoInfo().getVideoTitle(), forwardBean, mPlayerContext.getVideoInfo().getFollowActorItem()));
                    }
                    // Both listener callbacks are empty, so audio and picture-in-picture taps on
                    // this panel do nothing here.
                    MoreUtils.sharePortraitPanel(mPlayerContext.getActivity(),
                            itemBean, new MoreUtils.PortraitMoreListener() {
                                @Override
                                public void onAudioClick() {
                                }

                                @Override
                                public void onPipClick(View sourceView) {
                                }
                            }, mPlayerContext, null);

                } else {
                    // Any other mode, for example full screen outside the portrait-video style,
                    // shows the more overlay and sends it the cached share and forward items.
                    mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MORE, true));
                    mPlayerContext.getGlobalEventBus().post(new SetShareDataEvent(shareItem, forwardItem, true));
                }
                // The click is reported after whichever branch ran.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void reset() {
        // Only hides the button. It comes back when a later event supplies items.
        moreIv.setVisibility(View.GONE);
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int castState = event.getState();
        // The button is hidden while a cast is connecting. Once the cast plays, visibility is
        // recomputed from the items. Other cast states leave it unchanged.
        if (DlnaPlayMgr.isConnectState(castState)) {
            moreIv.setVisibility(View.GONE);
        } else if (DlnaPlayMgr.isPlayState(castState)) {
            updateVisible();
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent loadVideoEvent) {
        // Re-syncs the small-screen flag for each new video, whatever style events came before.
        isSmallScreen = mPlayerContext.getPlayerInfo().isSmallScreen();
        VideoInfo info = loadVideoEvent.getVideoInfo();
        // Each update call recomputes visibility, so the button may flip several times here; only
        // the state after the forward item counts.
        updateShareItem(info.getShareItem());
        updateFavoriteItem(info.getFavoriteItem());
        updateReportItem(info.getReportItem());
        updateForwardItem(info.getForwardItem());
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        // Only PORTRAIT_SW counts as small screen; every other style sends clicks down the
        // portrait or overlay paths.
        if (playerScreenStyleChangedEvent.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            isSmallScreen = true;
        } else {
            isSmallScreen = false;
        }
    }

    @Subscribe
    public void onSetShareDataEvent(SetShareDataEvent event) {
        // Only the share item is replaced; the other cached items keep their values.
        updateShareItem(event.getShareItem());
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        // The event's contents are not used; the items are re-read from the player context's
        // current video info.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        updateShareItem(videoInfo.getShareItem());
        updateFavoriteItem(videoInfo.getFavoriteItem());
        updateReportItem(videoInfo.getReportItem());
        updateForwardItem(videoInfo.getForwardItem());
    }

    private void updateShareItem(ShareItem shareItem) {
        this.shareItem = shareItem;
        updateVisible();
    }

    private void updateFavoriteItem(FavoriteItem favoriteItem) {
        this.mFavoriteItem = favoriteItem;
        updateVisible();
    }

    private void updateReportItem(ReportItem reportItem) {
        this.mReportItem = reportItem;
        updateVisible();
    }

    private void updateForwardItem(ForwardItem forwardItem) {
        this.forwardItem = forwardItem;
        updateVisible();
    }


    private void updateVisible() {
        // The report item is not checked, so a report item alone never shows the button.
        if (shareItem == null && mFavoriteItem == null && forwardItem == null) {
            moreIv.setVisibility(View.GONE);
        } else {
            moreIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void release() {
        // Unregister before the base release so no handler runs on a released unit.
        getEventBus().unregister(this);
        super.release();
    }
}
