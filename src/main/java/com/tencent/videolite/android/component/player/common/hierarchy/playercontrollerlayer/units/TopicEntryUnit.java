/*
 * Drives the topic entry view on the player controller layer. The view stays hidden until a topic
 * item qualifies; it is then filled with icon, text and background, and clicks are routed to the
 * item's action. Updates arrive as events on both the player's own event bus and the global
 * EventBus: the constructor registers on both and release unregisters from both. Show, reset and
 * screen-style changes re-check whether the current VideoInfo holds a displayable item and, when
 * it does, tag the view with an element id and impression parameters for reporting.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.GlobalSetTopicPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetTopicPlayerEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerEntryItemView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;

import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicEntryUnit extends BaseUnit {
    public PlayerEntryItemView mTopicPlayerEntryView;
    /**
     * Built once in the constructor but reads the action field at click time, so a click
     * dispatches whatever action the most recent render stored.
     */
    public View.OnClickListener onClickListener;
    /**
     * Set only when a topic item is rendered; null until then, and it keeps the last rendered
     * action when a later item fails validation and the view is hidden.
     */
    public Action action;

    public TopicEntryUnit(@NonNull PlayerContext playerContext, int... layerIds) {
        super(playerContext, layerIds);
        this.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtils.dispatchAction(v.getContext(), TopicEntryUnit.this.action);
                EventCollector.getInstance().onViewClicked(v);
            }
        };
        // Registration on both buses pairs with the unregister calls in release; if release is
        // never called the unit stays subscribed to both.
        getEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Panel panel, int... layerIds) {
        // Only the first layer id is used, and the view found there must be a PlayerEntryItemView
        // or the cast throws.
        mTopicPlayerEntryView = (PlayerEntryItemView) panel.getUnitView(layerIds[0]);
        // Hidden until an event or a refresh finds a valid topic item.
        mTopicPlayerEntryView.setVisibility(View.GONE);
        mTopicPlayerEntryView.setOnClickListener(onClickListener);
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        super.release();
    }

    @Subscribe
    public void onSetTopicPlayerEvent(@NonNull SetTopicPlayerEvent event) {
        // Unlike the global event, this one is applied with no check that it concerns the current
        // video.
        this.updateTopicEntryView(event.topicPlayerItem);
    }

    @Subscribe
    public void onGlobalSetTopicPlayerEvent(@NonNull GlobalSetTopicPlayerEvent event) {
        // A global event is applied only when its VideoInfo matches this player's video and topic.
        if (event != null && isSameVideoInfoAndTopic(event.videoInfo)) {
            this.updateTopicEntryView(event.videoInfo.getTopicPlayerItem());
        }
    }

    /**
     * True only when both VideoInfos exist, vid and cid match, and both topic items match on id,
     * icon url, non-null content text and non-null action url; any null along the way gives false.
     * TextUtils.equals treats two nulls as equal, so two null ids still match.
     */
    private boolean isSameVideoInfoAndTopic(VideoInfo videoInfo) {
        VideoInfo myVideoInfo = mPlayerContext.getVideoInfo();
        if (myVideoInfo == null || videoInfo == null) {
            return false;
        }
        if (!TextUtils.equals(myVideoInfo.getVid(), videoInfo.getVid()) || !TextUtils.equals(myVideoInfo.getCid(), videoInfo.getCid())) {
            return false;
        }
        TopicPlayerItem myTopicPlayerItem = myVideoInfo.getTopicPlayerItem();
        TopicPlayerItem newTopicPlayerItem = videoInfo.getTopicPlayerItem();
        if (myTopicPlayerItem == null || newTopicPlayerItem == null) {
            return false;
        }

        return TextUtils.equals(myTopicPlayerItem.id, newTopicPlayerItem.id) &&
                TextUtils.equals(myTopicPlayerItem.url, newTopicPlayerItem.url) &&
                myTopicPlayerItem.content != null &&
                newTopicPlayerItem.content != null &&
                TextUtils.equals(myTopicPlayerItem.content.text, newTopicPlayerItem.content.text) &&
                myTopicPlayerItem.action != null &&
                newTopicPlayerItem.action != null &&
                TextUtils.equals(myTopicPlayerItem.action.url, newTopicPlayerItem.action.url);
    }

    /**
     * Renders the topic item of the player's current VideoInfo. A null view, null argument or null
     * VideoInfo leaves the view untouched, while an item that fails validation hides it.
     */
    private void updateTopicEntryView(TopicPlayerItem topicPlayerItem) {
        if (mTopicPlayerEntryView == null || topicPlayerItem == null) {
            return;
        }

        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo == null) {
            return;
        }

        TopicPlayerItem currentTopicPlayerItem = videoInfo.getTopicPlayerItem();
        if (isInvalidTopicPlayerItem(currentTopicPlayerItem)) {
            mTopicPlayerEntryView.setVisibility(View.GONE);
            return;
        }
        updateTopicPlayerEntryView(currentTopicPlayerItem);
    }

    /**
     * The caller has already passed the item through isInvalidTopicPlayerItem, so content and
     * action are non-null when they are read here.
     */
    private void updateTopicPlayerEntryView(@NonNull TopicPlayerItem topicPlayerItem) {
        mTopicPlayerEntryView.setVisibility(View.VISIBLE);
        // Stored for the click listener built in the constructor.
        action = topicPlayerItem.action;
        String url = topicPlayerItem.url;
        mTopicPlayerEntryView.updateIcon(url);
        mTopicPlayerEntryView.updateTopicText(topicPlayerItem.content.text);
        mTopicPlayerEntryView.updateBackground(topicPlayerItem.content.bgColor);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        this.refreshTopicEntry();
    }

    /**
     * Shows or hides the view according to canShowTopicEntry. On show it also tags the view for
     * impression reporting, using element id act_player_mark and params parsed from the item's
     * impression data.
     */
    private void refreshTopicEntry() {
        if (canShowTopicEntry()) {
            UIHelper.setViewVisibility(mTopicPlayerEntryView, View.VISIBLE);
            VideoInfo videoInfo = getVideoInfo();
            if (videoInfo == null ||
                    videoInfo.getTopicPlayerItem() == null) {
                return;
            }
            Map<String, String> reportMap = ImpressionHelper.parseReportParams(videoInfo.getTopicPlayerItem().impression.reportParams);
            reportTopicFeedView("act_player_mark", mTopicPlayerEntryView, reportMap);
        } else {
            UIHelper.setViewVisibility(mTopicPlayerEntryView, View.GONE);
        }
    }

    /**
     * True only when initView has bound the view and the current topic item passes validation.
     */
    public boolean canShowTopicEntry() {
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo == null) {
            return false;
        }

        TopicPlayerItem topicPlayerItem = videoInfo.getTopicPlayerItem();
        return mTopicPlayerEntryView != null && !isInvalidTopicPlayerItem(topicPlayerItem);
    }

    /**
     * Rejects an item that is null, has no content, has empty text, has no action, or fails the
     * type check below. For example, an item of type 3 with full content and action is still
     * rejected.
     */
    private boolean isInvalidTopicPlayerItem(TopicPlayerItem topicPlayerItem) {
        return topicPlayerItem == null ||
                topicPlayerItem.content == null ||
                TextUtils.isEmpty(topicPlayerItem.content.text) ||
                topicPlayerItem.action == null ||
                !isPaiTopicPlayerItem(topicPlayerItem.type);
    }

    // Only topic types 1 and 2 are shown as an entry.
    private boolean isPaiTopicPlayerItem(int type) {
        return type == 1 ||
                type == 2;
    }

    @Override
    public void show() {
        super.show();
        // Visibility after show depends on the topic item, not only on the unit being shown.
        refreshTopicEntry();
    }

    @Override
    public void hide() {
        super.hide();
        UIHelper.setViewVisibility(mTopicPlayerEntryView, View.GONE);
    }

    @Override
    public void reset() {
        // Reset re-runs the visibility check instead of clearing the view, so an item that is
        // still valid stays shown.
        refreshTopicEntry();
    }

    public void reportTopicFeedView(String videoElementId, Object bindView, Map<String, String> reportMap) {
        // Attaches the id and then the parameters to the given view object through the report
        // provider, which is fetched from ReportCenter on each call.
        ReportCenter.getReportProvider().setElementId(bindView, videoElementId);
        ReportCenter.getReportProvider().setElementParams(bindView, reportMap);
    }
}
