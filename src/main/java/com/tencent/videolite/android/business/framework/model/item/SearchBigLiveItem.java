/*
 * Presents a search result holding a large live stream card that the feed player can play.
 * onCreateView builds the SearchBigLiveView, onViewBind keeps it in mSearchBigLiveView, and
 * getPlayView and onPlayEvent then use that field. Each method first asks PatchRedirectCenter for
 * a redirector under 2916 and its own index, and when one is returned, hands the call to it
 * instead of running its body. getImpression also stores the live poster's impression in
 * videoImpression, which getFeedReportInfo reads, so report info reflects the last getImpression
 * call.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.SearchBigLiveView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.player.core.PlayerEvent;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;

public class SearchBigLiveItem extends SimpleViewItem<SearchBigLiveItemModel> implements FeedReportProvider {
    public static final String TAG = "SearchBigLiveItem";

    /**
     * Set in onViewBind, so it is null before the first bind.
     */
    public SearchBigLiveView mSearchBigLiveView;
    /**
     * Written by getImpression and read by getFeedReportInfo.
     */
    public Impression videoImpression;

    public SearchBigLiveItem(SearchBigLiveItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 10);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 10, this);
        }
        // Builds the report event from videoImpression, which is null if getImpression has not yet
        // found a live poster.
        return ImpressionHelper.createReportEvent(videoImpression);
    }

    @Nullable
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 11);
        if (redirector != null) {
            return redirector.redirect((short) 11, this);
        }

        // Side step: takes the live stream poster's impression and URL-decodes its reportParams in
        // place with UTF-8, changing the shared Impression object. UTF-8 is always supported, so
        // the catch is not reached in practice.
        if (mModel.mOriginData != null
                && mModel.mOriginData.tvLiveStreamInfo != null
                && mModel.mOriginData.tvLiveStreamInfo.poster != null
                && mModel.mOriginData.tvLiveStreamInfo.poster.poster != null
        ) {
            videoImpression = mModel.mOriginData.tvLiveStreamInfo.poster.poster.impression;
            try {
                videoImpression.reportParams = URLDecoder.decode(videoImpression.reportParams, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // do nothing
            }
        }
        // The returned impression comes from posterItem, not from the live stream poster stored
        // above.
        if (mModel.mOriginData != null
                && mModel.mOriginData.posterItem != null
                && mModel.mOriginData.posterItem.poster != null
                && mModel.mOriginData.posterItem.poster.poster != null) {
            return mModel.mOriginData.posterItem.poster.poster.impression;
        } else {
            return null;
        }
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        // Fixed card type; getVideoInfo copies it into the wrapper.
        return 2;
    }

    @Override
    public View getPlayView(ViewGroup playEntry) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, playEntry);
        }
        return mSearchBigLiveView.getPlayFollowView();
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        // Events are dropped until a view with a tvBigLiveView has been bound. Type 113 triggers
        // the view's main click, and every other type goes to the live view's own handler.
        if (mSearchBigLiveView != null && mSearchBigLiveView.tvBigLiveView != null) {
            if (event.getType() == 113) {
                mSearchBigLiveView.doMainClick();
            } else {
                mSearchBigLiveView.tvBigLiveView.handlePlayEvent(event);
            }
        }
    }

    /**
     * Returns null when there is no live stream info. Otherwise it wraps the stream's pid and
     * streamInfo for the player and adds poster details when posterItem's poster chain exists.
     */
    @Override
    public Object getVideoInfo(HashMap<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this, params);
        }
        if (mModel.mOriginData.tvLiveStreamInfo == null) {
            return null;
        }
        VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(mModel.mOriginData.tvLiveStreamInfo.pid, mModel.mOriginData.tvLiveStreamInfo.streamInfo, null);
        if (mModel.mOriginData.posterItem != null
                && mModel.mOriginData.posterItem.poster != null
                && mModel.mOriginData.posterItem.poster.poster != null) {
            videoInfoWrapper.action = mModel.mOriginData.posterItem.poster.poster.action;
            // The poster comes from the live stream info, while the action above comes from
            // posterItem. Setting firstLine changes that poster object itself.
            videoInfoWrapper.posterInfo = mModel.mOriginData.tvLiveStreamInfo.poster.poster;
            if (videoInfoWrapper.posterInfo != null) {
                videoInfoWrapper.posterInfo.firstLine = mModel.mOriginData.tvLiveStreamInfo.titleInfo;
            }
            videoInfoWrapper.decorList = mModel.mOriginData.tvLiveStreamInfo.poster.decorList;
        }
        // 记录是否有用户点击
        videoInfoWrapper.playFromUserClick = PlayerFlags.isPlayFromUser(params);
        // params also carries results back to the caller. is_tv_feed_live is true when the stream
        // type is 2, and is_search is always set. play_act_source is cast to Integer, so any other
        // type there throws a ClassCastException.
        if (params != null) {
            params.put("is_tv_feed_live", mModel.mOriginData.tvLiveStreamInfo.type == 2);
            Object playFrom = params.get("play_act_source");
            if (playFrom != null) {
                videoInfoWrapper.playActSource = (Integer) playFrom;
            }
            params.put("is_search", true);
        }
        // Search live cards always start muted.
        videoInfoWrapper.mutePlay = true;
        // Goes through getPlayableCardType, so a redirected card type is used here as well.
        videoInfoWrapper.playableCardType = getPlayableCardType();
        return videoInfoWrapper;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return 132;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        return new SearchBigLiveView(parent.getContext());
    }

    @Override
    public void onViewBind(View dataView, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 5);
        if (redirector != null) {
            // Position is boxed into the argument array for the redirector.
            redirector.redirect((short) 5, new Object[]{this, dataView, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(dataView, position, payloads);
        // Kept after the superclass binds the data, so later play calls reach the bound view.
        mSearchBigLiveView = (SearchBigLiveView) dataView;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        // Only the redirector can add actions; without one, the map is left unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2916, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, actions);
        }
    }
}
