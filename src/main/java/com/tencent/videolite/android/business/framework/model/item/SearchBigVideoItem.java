/*
 * Wraps one search result holding a large video card as a list item that also supplies player and
 * report data. The model's createItem builds this item, onCreateView makes a SearchBigVideoView,
 * and onViewBind keeps that view in mSearchBigVideoView. getPlayView and onPlayEvent then work on
 * that view, and getVideoInfo turns the model's data into a muted VideoInfoWrapper. getImpression
 * stores the big video's impression in videoImpression, and getFeedReportInfo reads that field, so
 * it depends on getImpression having run first. Every method first looks up a redirector and, when
 * one exists, hands the call to it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.SearchBigVideoView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchBigVideoItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;
import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.player.core.PlayerEvent;

/**
 * 搜索结果-大窗口视频
 */
public class SearchBigVideoItem extends SimpleViewItem<SearchBigVideoItemModel> implements FeedReportProvider {

    public static final String TAG = "SearchBigVideoItem";
    /**
     * Null until onViewBind runs; getPlayView dereferences it without a check, while onPlayEvent
     * checks for null first.
     */
    public SearchBigVideoView mSearchBigVideoView;
    /**
     * Filled only by getImpression, with its reportParams URL-decoded; getFeedReportInfo reads it
     * as is.
     */
    public Impression videoImpression;

    public SearchBigVideoItem(SearchBigVideoItemModel model) {
        super(model);
        // Looks up a redirector for class key 2922, method index 1; if present it also receives
        // the call, but the constructor has no return here, so super(model) has already run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> methodMap) {
        // The redirector is the only body here; without one, binding actions does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, methodMap);
        }
    }

    @NonNull
    @Override
    public DataReceiver onCreateView(@NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        // The returned view is the one later handed to onViewBind, where it is cast back to
        // SearchBigVideoView.
        return new SearchBigVideoView(parent.getContext());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // A fixed view type, so every instance of this item shares one view type.
        return 133;
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(view, position, payloads);
        // The cast holds only because onCreateView builds a SearchBigVideoView.
        mSearchBigVideoView = (SearchBigVideoView) view;
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        // Also copied into VideoInfoWrapper.playableCardType by getVideoInfo, via this method, so
        // a redirect here changes both.
        return 0;
    }

    @Override
    public View getPlayView(ViewGroup itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, itemView);
        }
        // Needs onViewBind to have set mSearchBigVideoView, or this throws a NullPointerException.
        return mSearchBigVideoView.getPlayFollowView();
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this, actionMap);
        }
        // Starts from the big video data, then overrides action and decorList from the poster item
        // only when posterItem, its poster and the inner poster are all non-null.
        VideoInfoWrapper videoInfo = new VideoInfoWrapper(mModel.mOriginData.bigVideoItem);
        if (mModel.mOriginData.posterItem != null && mModel.mOriginData.posterItem.poster != null && mModel.mOriginData.posterItem.poster.poster != null) {
            videoInfo.action = mModel.mOriginData.posterItem.poster.poster.action;
            videoInfo.decorList = mModel.mOriginData.posterItem.poster.decorList;
        }
        // The cid comes from the model's data key map; a missing key gives null.
        videoInfo.cid = (String) mModel.getDataKeyMap().get("cid");
        videoInfo.playFromUserClick = PlayerFlags.isPlayFromUser(actionMap);
        // actionMap may be null; play_act_source and the search flag are then skipped, but the
        // wrapper is still returned.
        if (actionMap != null) {
            Object playActSource = actionMap.get("play_act_source");
            if (playActSource != null) {
                videoInfo.playActSource = (Integer) playActSource;
            }
            // Writes into the caller's map, so the caller sees is_search set to true after this
            // call.
            actionMap.put("is_search", Boolean.TRUE);
        }
        // The local path always asks for muted playback.
        videoInfo.mutePlay = true;
        videoInfo.playableCardType = getPlayableCardType();
        return videoInfo;
    }

    @Override
    public void onPlayEvent(PlayerEvent playerEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerEvent);
            return;
        }
        // Does nothing before the view is bound or when the inner tvBigVideoView is null. Types 8
        // and 106 both call launchPlay, with 2 and 1; types 1 and 3 share one branch; 105 and any
        // unlisted type do nothing.
        if (mSearchBigVideoView != null && mSearchBigVideoView.tvBigVideoView != null) {
            if (playerEvent.getType() == 4) {
                mSearchBigVideoView.tvBigVideoView.showPlayFinishView();
            } else if (playerEvent.getType() == 8) {
                mSearchBigVideoView.tvBigVideoView.launchPlay(2, false);
            } else if (playerEvent.getType() == 1 || playerEvent.getType() == 3) {
                mSearchBigVideoView.tvBigVideoView.showFollowActor();
            } else if (playerEvent.getType() == 13) {
                mSearchBigVideoView.tvBigVideoView.handleExpandDetailFragment(null);
            } else if (playerEvent.getType() == 106) {
                mSearchBigVideoView.tvBigVideoView.launchPlay(1, false);
            } else if (playerEvent.getType() == 105) {
                // nothing to do for this event
            } else if (playerEvent.getType() == 104) {
                mSearchBigVideoView.tvBigVideoView.showPortraitDetailFragment();
            } else if (playerEvent.getType() == 107) {
                mSearchBigVideoView.tvBigVideoView.handlePlayEvent(playerEvent);
            } else if (playerEvent.getType() == 113) {
                mSearchBigVideoView.doMainClick();
            }
        }
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 10);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 10, this);
        }
        // Uses the field that getImpression fills; before that call it passes null.
        return ImpressionHelper.createReportEvent(videoImpression);
    }

    @Nullable
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2922, (short) 11);
        if (redirector != null) {
            return redirector.redirect((short) 11, this);
        }
        // Walks the big video's poster chain and caches its impression only when every link is
        // non-null; otherwise the field keeps its earlier value.
        if (mModel.mOriginData != null && mModel.mOriginData.bigVideoItem != null && mModel.mOriginData.bigVideoItem.bigVideoItem != null
                && mModel.mOriginData.bigVideoItem.bigVideoItem.poster != null && mModel.mOriginData.bigVideoItem.bigVideoItem.poster.poster != null) {
            videoImpression = mModel.mOriginData.bigVideoItem.bigVideoItem.poster.poster.impression;
            try {
                // The decoded string is written back into the same Impression object. UTF-8 is
                // always supported in Java, so the empty catch is not reached in practice.
                videoImpression.reportParams = URLDecoder.decode(videoImpression.reportParams, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        // Returns the poster item's impression, not the cached big video one; it is null when any
        // link in the poster chain is missing.
        if (mModel.mOriginData != null && mModel.mOriginData.posterItem != null
                && mModel.mOriginData.posterItem.poster != null && mModel.mOriginData.posterItem.poster.poster != null) {
            return mModel.mOriginData.posterItem.poster.poster.impression;
        }
        return null;
    }

}
