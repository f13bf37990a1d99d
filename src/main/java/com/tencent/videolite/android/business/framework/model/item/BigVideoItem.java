/*
 * Connects a playable big-video card to the feed player: onCreateView supplies a BigVideoView,
 * onViewBind keeps the bound instance, getVideoInfo builds the VideoInfoWrapper handed to the
 * player, and onPlayEvent forwards player events to that view. getImpression stores the poster
 * impression in mImpression, which getFeedReportInfo turns into a report event, so
 * getFeedReportInfo passes null to createReportEvent until getImpression has run with a poster
 * present.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.BigVideoView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigVideoItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.player.core.PlayerEvent;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;

public class BigVideoItem extends SimpleViewItem<ONABigVideoItem> implements FeedReportProvider {

    /**
     * Assigned in onViewBind; onPlayEvent dereferences it, so player events must only arrive after
     * a bind.
     */
    public BigVideoView bigVideoView;
    /**
     * Impression last returned by getImpression; it is only assigned when a poster is present.
     */
    public Impression mImpression;

    public BigVideoItem(ONABigVideoItem data) {
        super(data);
    }

    @Override
    public int getPlayableCardType() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 15;
    }

    @Nullable
    @Override
    public Object getImpression() {
        // Stores the impression in mImpression as a side effect; when the poster chain is null the
        // field keeps its previous value.
        if (mModel.poster != null && mModel.poster.poster != null) {
            mImpression = mModel.poster.poster.impression;
            return mModel.poster.poster.impression;
        }
        return null;
    }

    @Override
    public View getPlayView(@Nullable ViewGroup container) {
        return getPlayFollowView(container);
    }

    @Nullable
    @Override
    public Object getVideoInfo(HashMap<String, Object> requestMap) {
        // 创建视频信息传递给视频播放器
        VideoInfoWrapper videoInfo = new VideoInfoWrapper(mModel, null, null, null, null);

        // 是否用户主动播放
        final boolean playFromUser = PlayerFlags.isPlayFromUser(requestMap);
        videoInfo.playFromUserClick = playFromUser;
        // A null requestMap is allowed; play_act_source is optional, but when present it must be
        // an Integer, since it is cast directly.
        if (requestMap != null) {
            Object fromSource = requestMap.get("play_act_source");
            if (fromSource != null) {
                videoInfo.playActSource = (Integer) fromSource;
            }
        }

        // 如果用户主动播放，则强制要求播放声音
        if (playFromUser) {
            videoInfo.mutePlay = false;
        } else {
            // For automatic starts, mutePlay mirrors isAutoPlayEnabled(): true plays muted, false
            // plays with sound.
            videoInfo.mutePlay = PlayerFlags.isAutoPlayEnabled();
        }
        return videoInfo;
    }

    @Nullable
    @Override
    public DataReceiver onCreateView(@NonNull ViewGroup parent) {
        return new BigVideoView(parent.getContext());
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        // Each event reaches the view's own handler first; type 4 then shows the finish view, type
        // 8 calls launchPlay(2, false) and type 106 calls launchPlay(1, false).
        bigVideoView.handlePlayEvent(event);
        if (event.getType() == 4) {
            // 播放结束，展示结束页
            bigVideoView.showPlayFinishView();
        } else if (event.getType() == 8) {
            bigVideoView.launchPlay(2, false);
        } else if (event.getType() == 106) {
            bigVideoView.launchPlay(1, false);

        }
    }

    @Override
    public void onViewBind(@NonNull View itemView, int position, @Nullable List payloads) {
        super.onViewBind(itemView, position, payloads);
        // The cast assumes the item view is the BigVideoView built by onCreateView; storing it
        // lets onPlayEvent reach the view.
        bigVideoView = (BigVideoView) itemView;
    }

    @Override
    public String toString() {
        // Empty strings and -1 stand in for missing info or title, so the text can be built from a
        // partly filled or null model.
        String vid = "";
        float streamRatio = -1;
        String title = "";
        if (mModel != null && mModel.info != null) {
            vid = mModel.info.vid;
            streamRatio = mModel.info.streamRatio;
        }
        if (mModel != null && mModel.poster != null && mModel.poster.poster != null) {
            if (mModel.poster.poster.firstLine != null && mModel.poster.poster.firstLine.text != null) {
                title = mModel.poster.poster.firstLine.text;
            }
        }
        return "BigVideoItem{" +
                "vid=" + vid +
                ", title=" + title +
                ", streamRatio=" + streamRatio +
                ", position=" + getPos() +
                '}';
    }

    @Nullable
    @Override
    public ReportInfo getFeedReportInfo() {
        return ImpressionHelper.createReportEvent(mImpression);
    }
}
