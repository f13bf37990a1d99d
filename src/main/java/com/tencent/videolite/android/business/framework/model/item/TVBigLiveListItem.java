/*
 * Binds an ONATVBigLiveListItem model to a TVBigLiveListView and supplies playback data for the
 * stream currently selected in that view. onViewBind stores the view in tvBigLiveListView.
 * getVideoInfo, onPlayEvent, updateStartTime and updateLiveCardBookStatus all read from or forward
 * to that field, so before the first bind the selection falls back to index 0 and the forwarding
 * calls do nothing. getVideoInfo turns the selected entry of liveStreamInfoList into a
 * VideoInfoWrapper. findLiveCardPidList instead walks every entry.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigLiveListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.player.core.PlayerEvent;
import n.z.h0.a.t0.report.FeedReportProvider;
import app.player.callback.DataReceiver;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.LiveStreamHelper;
import app.player.playable.PlayableCardInfo;
import n.z.h0.a.t0.report.ReportInfo;

public class TVBigLiveListItem extends SimpleViewItem<ONATVBigLiveListItem>
        implements PlayableCardInfo, FeedReportProvider, LiveCardBookApi {

    public static final String TAG = "TVBigLiveListItem";

    /**
     * Null until the first onViewBind and replaced on each later bind; every method that uses it
     * checks for null first.
     */
    public TVBigLiveListView tvBigLiveListView;

    public TVBigLiveListItem(ONATVBigLiveListItem model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 41;
    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public void bindElement(View anchorView, HashMap<View, String> elements) {

    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        // The returned view must be a TVBigLiveListView, because onViewBind casts the bound view
        // to that type.
        return new TVBigLiveListView(parent.getContext());
    }

    @Override
    public View getPlayView(ViewGroup root) {
        return getPlayFollowView(root);
    }


    @Override
    public void onViewBind(View view, int position, List payload) {
        super.onViewBind(view, position, payload);
        // Keeping the bound view lets getCurBigVideoItem read the user's current selection instead
        // of always using the first stream.
        tvBigLiveListView = (TVBigLiveListView) view;
        tvBigLiveListView.setShapeType(getShapeType());
        // Background image and color come from the item's own getters and are applied to the
        // view's container before its selection is reset.
        ONAViewHelper.setCommentBackground(
                tvBigLiveListView.getContainerBg(),
                getBgImage(),
                getBgColor(),
                -1);
        tvBigLiveListView.resetCurrent();
    }

    @Override
    public boolean canOutViewPlay() {
        return false;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> params) {
        // Returns null early when there is no selected entry, no stream info, or an empty
        // streamId, so no wrapper is built for an unplayable entry.
        ONATVLiveStreamInfoWithPanel curTVLiveStreamInfoWithPanel = getCurBigVideoItem();
        if (curTVLiveStreamInfoWithPanel == null || curTVLiveStreamInfoWithPanel.liveStreamInfo == null) {
            return null;
        }
        ONATVLiveStreamInfo liveStreamInfo = curTVLiveStreamInfoWithPanel.liveStreamInfo;
        if (TextUtils.isEmpty(liveStreamInfo.streamInfo.streamId)) {
            return null;
        }
        // Only the first topic entry's player item is used; it stays null when the list is
        // missing, empty or starts with a null element.
        TopicPlayerItem topicPlayerItem = null;
        if (liveStreamInfo.topicEntryItemList != null
                && liveStreamInfo.topicEntryItemList.size() > 0
                && liveStreamInfo.topicEntryItemList.get(0) != null) {
            topicPlayerItem = liveStreamInfo.topicEntryItemList.get(0).topicPlayerItem;
        }
        boolean isPlayFromUser = PlayerFlags.isPlayFromUser(params);
        // Defaults to an empty string unless params holds a non-empty string under CHANNEL_ID.
        String channelId = "";
        if (params != null && params.get(PlayerInfoBean.CHANNEL_ID) != null && !Utils.isEmpty((String) params.get(PlayerInfoBean.CHANNEL_ID))) {
            channelId = (String) params.get(PlayerInfoBean.CHANNEL_ID);
        }
        VideoInfoWrapper videoInfo = new VideoInfoWrapper(liveStreamInfo.pid, liveStreamInfo.streamInfo,
                liveStreamInfo.poster.poster,
                true, curTVLiveStreamInfoWithPanel.shareItem,
                curTVLiveStreamInfoWithPanel.favoriteItem,
                curTVLiveStreamInfoWithPanel.reportItem,
                liveStreamInfo.followActorItem,
                null,
                topicPlayerItem,
                liveStreamInfo.castItem,
                liveStreamInfo.poster.decorList,
                curTVLiveStreamInfoWithPanel.action,
                liveStreamInfo.liveStartTime,
                liveStreamInfo.liveEndTime,
                liveStreamInfo.vipPowerItem,
                channelId,
                curTVLiveStreamInfoWithPanel.matchScoreState);
        // Writes back into the caller's map: is_tv_live is true only when the stream type equals
        // 2, and play_act_source is copied only when present and must be an Integer for the cast.
        if (params != null) {
            params.put("is_tv_live", liveStreamInfo.type == 2);
            Object actSource = params.get("play_act_source");
            if (actSource != null) {
                videoInfo.playActSource = (Integer) actSource;
            }
        }

        // Playback started by the user is never muted; otherwise muting follows the auto-play
        // flag.
        if (isPlayFromUser) {
            videoInfo.mutePlay = false;
        } else {
            videoInfo.mutePlay = PlayerFlags.isAutoPlayEnabled();
        }
        // Kept equal to getPlayableCardType so the wrapper and the card report the same type.
        videoInfo.playableCardType = 2;

        return videoInfo;
    }

    private ONATVLiveStreamInfoWithPanel getCurBigVideoItem() {
        // With no view bound the first entry is used; if the view selects position 3 but the list
        // has 3 entries, the size check fails and null is returned.
        int curSelectPos = 0;
        if (tvBigLiveListView != null) {
            curSelectPos = tvBigLiveListView.getCurSelectPos();
        }
        if (mModel.liveStreamInfoList != null
                && curSelectPos < mModel.liveStreamInfoList.size()) {
            ONATVLiveStreamInfoWithPanel curTVLiveStreamInfoWithPanel = mModel.liveStreamInfoList.get(curSelectPos);
            return curTVLiveStreamInfoWithPanel;
        }
        return null;
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        return null;
    }

    @Override
    public String getPlayKey() {
        return null;
    }

    @Override
    public int getPlayerStyle() {
        return 0;
    }

    @Override
    public int getPlayableCardType() {
        return 2;
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        // Events arriving before the first bind are dropped.
        if (tvBigLiveListView == null) {
            return;
        }
        // Types 8 and 106 are handled here and never reach handleZalreZoEvent.
        if (event.getType() == 8) {
            tvBigLiveListView.launchPlay(2);
        } else if (event.getType() == 106) {
            tvBigLiveListView.launchPlay(1);
        } else {
            tvBigLiveListView.handleZalreZoEvent(event);
        }
    }

    /**
     * 提取pidList
     */
    @Override
    public List<String> findLiveCardPidList() {
        // A missing or empty list gives null, while entries that all lack a pid give an empty
        // list. Entries with pids "a", "" and "b" yield ["a", "b"].
        if (mModel.liveStreamInfoList == null || mModel.liveStreamInfoList.size() == 0) {
            return null;
        }
        List<String> pidList = new ArrayList<>();
        for (ONATVLiveStreamInfoWithPanel liveStreamInfo : mModel.liveStreamInfoList) {
            String pid = LiveStreamHelper.getPid(liveStreamInfo);
            if (!TextUtils.isEmpty(pid)) {
                pidList.add(pid);
            }
        }
        return pidList;
    }

    @Override
    public List<String> findLiveCardProgramList() {
        // This card supplies no program list.
        return null;
    }

    @Override
    public void updateStartTime(long startTime) {
        // Forwarded only while a view is bound; otherwise the new start time is not kept.
        if (tvBigLiveListView != null) {
            tvBigLiveListView.updateStartTime(startTime);
        }
    }

    @Override
    public void updateLiveCardBookStatus() {
        if (tvBigLiveListView != null) {
            tvBigLiveListView.updateLiveCardBookStatus();
        }
    }
}
