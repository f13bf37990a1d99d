package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.smoothplayer.event.DetailPageNetResponseEvent;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.List;

import app.image.request.ImageRequestBuilder2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimeLimitUnit extends BaseUnit {
    public ImageView limitIv;

    public TimeLimitUnit(@NonNull PlayerContext playerContext, int... controlEvents) {
        super(playerContext, controlEvents);
        // Both buses are registered here in the constructor and unregistered together in release,
        // so a single instance receives events from either source.
        getEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Panel panel, int... controlEvent) {
        limitIv = (ImageView) panel.getUnitView(controlEvent[0]);
    }

    /**
     * The badge keeps its state across reset; it is recomputed on the next show or event.
     */
    @Override
    public void reset() {

    }

    @Override
    public void show() {
        super.show();
        // Recomputed after super.show so the badge matches the video info current at that moment.
        updateVisible();
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        super.release();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        updateVisible();
    }

    @Subscribe
    public void onDetailPageNetResponseEvent(DetailPageNetResponseEvent event) {
        // Events delivered after release are ignored.
        if (hasReleased()) {
            return;
        }
        updateVisible();
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        if (hasReleased()) {
            return;
        }
        updateVisible();
    }

    private boolean canShowEntry() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        if (!videoInfo.hasPlayVideoCopyRight()) {
            return false;
        }
        // Only this combination of feed-style player and Feed page environment suppresses the
        // badge; other styles go on to the audio checks.
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO &&
                mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed) {
            return false;
        }
        // Both are needed: an audio definition in the supported list, and audio mode switched on
        // for the video.
        return hasAudioDefinition() && videoInfo.isAudioOn();
    }

    private boolean hasAudioDefinition() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            List<DefinitionBean> definitionBeans = videoInfo.getSupportedDefinitions();
            if (definitionBeans != null) {
                for (DefinitionBean definitionBean : definitionBeans) {
                    // Calls equals on the AUDIO constant with each element, so a match depends on
                    // DefinitionBean's equals; a null list or null video info yields false.
                    if (DefinitionBean.AUDIO.equals(definitionBean)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void updateVisible() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // With no video info the view is left as it is rather than hidden.
        if (videoInfo == null) {
            return;
        }
        if (canShowEntry() && !TextUtils.isEmpty(videoInfo.getAudioLimitIcon())) {
            try {
                Uri uri = Uri.parse(videoInfo.getAudioLimitIcon());
                // For example, an icon URL ending in ?ysp_width=40&ysp_height=20 sizes the view to
                // dip2px(40) by dip2px(20); a missing parameter makes parseFloat throw, which is
                // caught below, leaving the size unchanged.
                int width = AppUIUtils.dip2px(Float.parseFloat(uri.getQueryParameter("ysp_width")));
                int height = AppUIUtils.dip2px(Float.parseFloat(uri.getQueryParameter("ysp_height")));
                UIHelper.setLayoutSize(limitIv, width, height);
            } catch (Exception e) {
                LogTools.logVerbose2("TimeLimitUnit","audioLimitIcon "+e.getMessage());
            }
            // The full URL, query string included, is handed to the loader, and the badge is shown
            // even if sizing failed.
            ImageRequestBuilder2.create().loadString(limitIv, videoInfo.getAudioLimitIcon()).execute();
            UIHelper.setViewVisibility(limitIv, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(limitIv, View.GONE);
        }
    }

}
