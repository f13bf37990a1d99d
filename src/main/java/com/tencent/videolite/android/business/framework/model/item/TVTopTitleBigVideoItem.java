/*
 * Adapts an ONATVTopTitleBigVideoItem model into a playable feed card whose view is a
 * TVTopTitleBigVideoView. onCreateView builds the view and onViewBind stores it in
 * topTitleBigVideoView; onPlayEvent needs that reference and forwards player events to the view's
 * inner tvBigVideoView. The player asks getVideoInfo for a VideoInfoWrapper describing how to
 * start the video. For reporting, getImpression caches the poster impression in mImpression and
 * getFeedReportInfo builds its event from that cache, so getImpression has to run first.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.TVTopTitleBigVideoView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVTopTitleBigVideoItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.player.core.PlayerEvent;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;

/**
 * 顶部有标题
 */
public class TVTopTitleBigVideoItem extends SimpleViewItem<ONATVTopTitleBigVideoItem> implements FeedReportProvider {

    /**
     * Set in onViewBind; until then onPlayEvent ignores every event.
     */
    public TVTopTitleBigVideoView topTitleBigVideoView;
    /**
     * Written only by getImpression when the whole poster chain is non-null; getFeedReportInfo
     * reads it, so a report built before that call gets null, and a card without a poster gets
     * whatever value was last stored.
     */
    public Impression mImpression;

    public TVTopTitleBigVideoItem(ONATVTopTitleBigVideoItem data) {
        super(data);
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        return new TVTopTitleBigVideoView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        super.onViewBind(view, position, payloads);
        // Keeps the bound view so later player events can reach its inner big-video view; the cast
        // relies on the view having come from onCreateView.
        topTitleBigVideoView = (TVTopTitleBigVideoView) view;
    }

    @Override
    public void bindElement(View rootView, HashMap<View, String> elementMap) {
        super.bindElement(rootView, elementMap);
        // Lookups chain through tv_big_video_view and bottom_operation, so each sub-view is
        // searched only inside its container; each found view is then keyed in elementMap by its
        // report element name.
        View followRoot = rootView.findViewById(R.id.tv_big_video_view);
        View bottom = followRoot.findViewById(R.id.bottom_operation);
        View shareBottomTips = followRoot.findViewById(R.id.share_bottom_tips);
        View full = bottom.findViewById(R.id.full_version);
        View like = bottom.findViewById(R.id.bottom_like_ll);
        View comment = bottom.findViewById(R.id.comment);
        View more = bottom.findViewById(R.id.bottom_more_iv);
        elementMap.put(full, "complete");
        elementMap.put(like, "like");
        elementMap.put(comment, "comment");
        elementMap.put(more, "more");
        elementMap.put(shareBottomTips, "strongshare_wechat");
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> inExtraData) {
        VideoInfoWrapper infoWrapper = new VideoInfoWrapper(mModel.tvBigVideoItem);
        boolean playByUser = PlayerFlags.isPlayFromUser(inExtraData);
        if (inExtraData != null) {
            // The stored value must unbox to an int, so an entry of another type under this key
            // fails the cast.
            Object playActSource = inExtraData.get("play_act_source");
            if (playActSource != null) {
                infoWrapper.playActSource = (int) playActSource;
            }
        }
        infoWrapper.playFromUserClick = playByUser;
        // A user-started play is always unmuted; an automatic play is muted according to
        // PlayerFlags.isAutoPlayEnabled().
        if (playByUser) {
            infoWrapper.mutePlay = false;
        } else {
            infoWrapper.mutePlay = PlayerFlags.isAutoPlayEnabled();
        }
        // Reads the model's video info directly, so bigVideoItem and its info must be non-null
        // here, unlike toString, which checks bigVideoItem first.
        infoWrapper.videoStreamInfo.streamRatio = mModel.tvBigVideoItem.bigVideoItem.info.streamRatio;
        infoWrapper.notShowSmallTitle = true;
        infoWrapper.playableCardType = 0;
        return infoWrapper;
    }

    @Override
    public void onPlayEvent(PlayerEvent playerEvent) {
        // Events that arrive before onViewBind, or for a view without its inner big-video
        // component, are dropped.
        if (topTitleBigVideoView == null ||
                topTitleBigVideoView.tvBigVideoView == null) {
            return;
        }
        // Each handled event type maps to a single view call: two types launch play with different
        // first arguments, types 1 and 3 share showFollowActor, and types 107 and 113 pass the
        // whole event on; any unlisted type does nothing.
        if (playerEvent.getType() == 4) {
            // this event type needs no handling here
        } else if (playerEvent.getType() == 8) {
            topTitleBigVideoView.tvBigVideoView.launchPlay(2, false);
        } else if (playerEvent.getType() == 1 || playerEvent.getType() == 3) {
            topTitleBigVideoView.tvBigVideoView.showFollowActor();
        } else if (playerEvent.getType() == 13) {
            topTitleBigVideoView.tvBigVideoView.handleExpandDetailFragment(null);
        } else if (playerEvent.getType() == 106) {
            topTitleBigVideoView.tvBigVideoView.launchPlay(1, false);
        } else if (playerEvent.getType() == 104) {
            topTitleBigVideoView.tvBigVideoView.showPortraitDetailFragment();
        } else if (playerEvent.getType() == 107 ||
                playerEvent.getType() == 113) {
            topTitleBigVideoView.tvBigVideoView.handlePlayEvent(playerEvent);
        }
    }

    @Override
    public int getPlayableCardType() {
        return 0;
    }

    @Override
    public Object getImpression() {
        // Both poster levels are checked before the impression is read; when either is missing,
        // null is returned and mImpression keeps its previous value.
        if (mModel.tvBigVideoItem.bigVideoItem.poster != null
                && mModel.tvBigVideoItem.bigVideoItem.poster.poster != null) {
            mImpression = mModel.tvBigVideoItem.bigVideoItem.poster.poster.impression;
            return mModel.tvBigVideoItem.bigVideoItem.poster.poster.impression;
        } else {
            return null;
        }
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        return ImpressionHelper.createReportEvent(mImpression);
    }

    @Override
    public View getPlayView(ViewGroup parent) {
        return getPlayFollowView(parent);
    }

    @Override
    public int getViewType() {
        return 32;
    }

    @Override
    public String toString() {
        String vid = "";
        String title = "";
        // These defaults (empty vid and title, ratio -1) appear in the string when the model or
        // its video item is absent.
        float streamRatio = -1;
        if (mModel != null &&
                mModel.tvBigVideoItem.bigVideoItem != null) {
            vid = mModel.tvBigVideoItem.bigVideoItem.info.vid;
            streamRatio = mModel.tvBigVideoItem.bigVideoItem.info.streamRatio;
            if (mModel.tvBigVideoItem.bigVideoItem.poster != null &&
                    mModel.tvBigVideoItem.bigVideoItem.poster.poster != null &&
                    mModel.tvBigVideoItem.bigVideoItem.poster.poster.firstLine != null &&
                    mModel.tvBigVideoItem.bigVideoItem.poster.poster.firstLine.text != null) {
                title = mModel.tvBigVideoItem.bigVideoItem.poster.poster.firstLine.text;
            }
        }
        return "BigVideoItem{" +
                "vid=" + vid +
                ", title=" + title +
                ", streamRatio=" + streamRatio +
                ", position=" + getPos() +
                '}';
    }

}
