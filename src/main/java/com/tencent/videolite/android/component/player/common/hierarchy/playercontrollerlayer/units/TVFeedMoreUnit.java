/*
 * Runs a "more" button that, when tapped, posts an `SWMoreClickEvent` to the global bus carrying
 * the share, favorite, report and forward items cached from the latest `LoadVideoEvent`. Its
 * visibility comes only from the `forceShow` flag, which `ShowTvFeedShareEvent` sets. A cast
 * connect state hides the button, and a cast play state re-applies the flag. The unit subscribes
 * on `getEventBus()` in `initView` and unsubscribes in `release`. A config switch lets `reset`
 * keep the current flag and visibility.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowTvFeedShareEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import app.config.flags.KvConfig;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分享，收藏，投诉
 */
public class TVFeedMoreUnit extends BaseUnit {

    public static final String TAG = "TVFeedMoreUnit";
    public ImageView ShareIv;
    /**
     * The only input `updateVisible` reads. It is cleared in the constructor, and cleared in
     * `reset` unless the config switch is on.
     */
    public boolean forceShow;
    public ShareItem shareItem;
    public FavoriteItem favoriteItem;
    public ReportItem reportItem;
    public ForwardItem forwardItem;

    public TVFeedMoreUnit(@NonNull PlayerContext playerContext, int... unitViewId) {
        super(playerContext, unitViewId);
        forceShow = false;
    }

    @Override
    public void initView(Panel unitContainer, int... unitViewId) {
        // Registration happens here rather than in the constructor, so events posted before
        // `initView` runs are not received.
        getEventBus().register(this);

        ShareIv = (ImageView) unitContainer.getUnitView(unitViewId[0]);
        ShareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "onClick()   v : " + v);
                // Any item is still null if no `LoadVideoEvent` has arrived, and it is sent as
                // null.
                mPlayerContext.getGlobalEventBus().post(new SWMoreClickEvent(shareItem, favoriteItem, reportItem, forwardItem));
            }
        });
        // Starts hidden until a `ShowTvFeedShareEvent` sets `forceShow`.
        ShareIv.setVisibility(View.GONE);
    }


    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event){
        int state = event.getState();

        // A connect state hides the button whatever `forceShow` says. A play state restores the
        // flag's choice. Other states change nothing.
        if (DlnaPlayMgr.isConnectState(state)) {
            ShareIv.setVisibility(View.GONE);
        }else if (DlnaPlayMgr.isPlayState(state)){
            updateVisible();
        }
    }


    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        VideoInfo videoInfo = event.getVideoInfo();
        // Each load overwrites all four items, so a click always carries the newest video's items.
        shareItem = videoInfo.getShareItem();
        favoriteItem = videoInfo.getFavoriteItem();
        reportItem = videoInfo.getReportItem();
        forwardItem = videoInfo.getForwardItem();
    }

    @Subscribe
    public void onShowTvFeedMoreEvent(ShowTvFeedShareEvent event) {
        forceShow = event.isCanShow();
        updateVisible();
    }

    private void updateVisible() {
        if (forceShow) {
            ShareIv.setVisibility(View.VISIBLE);
        }else{
            ShareIv.setVisibility(View.GONE);
        }
    }


    @Override
    public void release() {
        // Unregisters from the same bus that `initView` registered on.
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        // While the switch is on, `reset` leaves both `forceShow` and the button's visibility as
        // they are.
        if (KvConfig.goPlayShowUnit.getValue()) {
            // keep the current visibility while this switch is on
            return;
        }
        forceShow = false;
        updateVisible();
    }
}
