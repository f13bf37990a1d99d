/*
 * Drives the player's "more" button from player events by feeding video metadata into a
 * MoreUnitLogicWrapper, which owns the button's panel logic. The constructor subscribes the unit
 * to the player event bus, and initView binds the button view and starts the wrapper in its feed
 * mode. Loading a video, a quick video-info update or new share data pushes the share, favorite,
 * report and forward items into the wrapper, while page-environment changes switch the wrapper
 * between its detail and feed modes. release undoes the bus subscription after letting the wrapper
 * clean up.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.more;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import org.greenrobot.eventbus.Subscribe;

public class SmoothMoreUnit extends BaseUnit {

    /**
     * Created in the constructor right after bus registration and holds the per-video data and the
     * current feed or detail mode.
     */
    public MoreUnitLogicWrapper mMoreUnitLogicWrapper;
    public View                 mMoreIv;

    private void updateShareItem(ShareItem shareItem) {
        mMoreUnitLogicWrapper.updateShareData(shareItem);
    }

    private void updateFavoriteItem(FavoriteItem favoriteItem) {
        mMoreUnitLogicWrapper.updateFavoriteData(favoriteItem);
    }

    private void updateReportItem(ReportItem reportItem) {
        mMoreUnitLogicWrapper.updateReportData(reportItem);
    }

    private void updateForwardItem(ForwardItem forwardItem) {
        mMoreUnitLogicWrapper.updateForwardData(forwardItem);
    }

    public SmoothMoreUnit(@NonNull PlayerContext playerContext, int... re) {
        super(playerContext, re);
        getEventBus().register(this);
        mMoreUnitLogicWrapper = new MoreUnitLogicWrapper(playerContext, this);
    }

    @Override
    public void initView(Panel panel, int... re) {
        // re[0] is the view id of the more icon inside the panel; the full id array is also handed
        // on to the wrapper.
        mMoreIv = panel.getUnitView(re[0]);
        mMoreUnitLogicWrapper.initView(panel, re);
        // The wrapper starts in feed mode; detail mode is only entered later through a load or
        // page-environment event.
        mMoreUnitLogicWrapper.switchToFeedImpl();
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        VideoInfo videoInfo = event.getVideoInfo();
        updateShareItem(videoInfo.getShareItem());
        updateFavoriteItem(videoInfo.getFavoriteItem());
        updateReportItem(videoInfo.getReportItem());
        updateForwardItem(videoInfo.getForwardItem());

        // The page environment is read from player info here because a load may happen while the
        // page is already in detail mode, when no environment-change event will follow.
        if (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail) {
            mMoreUnitLogicWrapper.switchDetailImpl();
        }
    }

    @Subscribe
    public void onSetShareDataEvent(SetShareDataEvent event) {
        // Only share and forward items come with this event, so favorite and report data keep the
        // values from the last load.
        updateShareItem(event.getShareItem());
        updateForwardItem(event.getForwardItem());
    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        if (event.newSmoothPageEnvType == SmoothPageEnvType.Detail) {
            mMoreUnitLogicWrapper.switchDetailImpl();
        } else {
            mMoreUnitLogicWrapper.switchToFeedImpl();
        }
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        // The event carries no data, so the items are re-read from the player context's current
        // VideoInfo.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        updateShareItem(videoInfo.getShareItem());
        updateFavoriteItem(videoInfo.getFavoriteItem());
        updateReportItem(videoInfo.getReportItem());
        updateForwardItem(videoInfo.getForwardItem());
    }

    @Override
    public void release() {
        // The wrapper is released before the unit leaves the bus and before the base release runs.
        mMoreUnitLogicWrapper.onRelease();
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        mMoreUnitLogicWrapper.onReset();
    }

    @Override
    public void show() {
        // The icon is forced visible only for TV live playback; in other cases its visibility
        // stays as it was, and the base show runs either way.
        if (mPlayerContext != null && mPlayerContext.isTvLive()) {
            mMoreIv.setVisibility(View.VISIBLE);
        }
        super.show();
    }
}
