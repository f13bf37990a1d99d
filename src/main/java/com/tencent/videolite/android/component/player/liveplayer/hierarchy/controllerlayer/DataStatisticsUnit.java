/*
 * Shows an entry icon on the live player for real-time data statistics, and hides it when the
 * video has no such entry. Load-video, live-data-update and controller-visibility events on the
 * unit's event bus each call updateStatus, which reads the current VideoInfo, shows or hides the
 * icon, loads its picture and records the result in isShow. A tap opens the data-statistics
 * overlay, dismisses the cut-image panel and reports a click. Each time the main controller shows
 * while the icon is visible, an impression is reported.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.report.LivePlayerReporter;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.DismissCutImagePanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLiveDataEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：后台实时统计上报信息的icon unit
 */
public class DataStatisticsUnit extends BaseUnit {
    public LiteImageView liteImageView;
    /**
     * Set only by updateStatus; reset() hides the view but leaves this flag unchanged until the
     * next update.
     */
    public boolean isShow;


    /**
     * The unit starts hidden and subscribes at once, so events posted before initView can reach
     * updateStatus while liteImageView is still null.
     */
    public DataStatisticsUnit(@NonNull PlayerContext playerContext, int... pages) {
        super(playerContext, pages);
        isShow = false;
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... pages) {
        // The icon view is the first page's unit view for this panel.
        liteImageView = (LiteImageView) panel.getUnitView(pages[0]);
        liteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is opened before the cut-image panel is dismissed, and the click is
                // reported with the current pid and stream id.
                getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DATA_STATISTICS, true));
                getEventBus().post(new DismissCutImagePanelEvent());
                Map<String, Object> map = new HashMap<>();
                map.put("pid", mPlayerContext.getVideoInfo().getPid());
                map.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());
                LivePlayerReporter.reportLivePlay("liveplay_html",map,"clck");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        updateStatus();
    }

    @Subscribe
    public void updateLiveDataEvent(UpdateLiveDataEvent event){
        updateStatus();
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Only type 1 triggers a refresh. The impression is reported after updateStatus so that it
        // reflects the visibility just computed.
        if (event.getType() == 1) {
            updateStatus();
            if(isShow){
                Map<String, Object> map = new HashMap<>();
                map.put("pid", mPlayerContext.getVideoInfo().getPid());
                map.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());
                LivePlayerReporter.reportLivePlay("liveplay_html",map,"imp");
            }
        }
    }

    private void updateStatus(){
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // The entry is shown only when VideoInfo, its suspender entry info and a non-zero
        // suspenderFlag are all present; a null at any step hides it.
        if(videoInfo!=null&&videoInfo.getLiveSuspenderEntryInfo()!=null&&videoInfo.getLiveSuspenderEntryInfo().suspenderFlag!=0){//展示信息统计入口
            isShow = true;
            AppUIUtils.setVisibility(liteImageView, true);
            // The suspenderPic URL loads into the icon with a placeholder drawable shown while it
            // is loading.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(liteImageView, mPlayerContext.getVideoInfo().getLiveSuspenderEntryInfo().suspenderPic).setError(R.drawable.bg_place_holder, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        }else{//隐藏信息统计入口
            isShow = false;
            AppUIUtils.setVisibility(liteImageView, false);
        }
    }

    @Override
    public void release() {
        // Unsubscribing before super.release stops events from arriving at a released unit.
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void reset() {
        AppUIUtils.setVisibility(liteImageView, false);
    }
}
