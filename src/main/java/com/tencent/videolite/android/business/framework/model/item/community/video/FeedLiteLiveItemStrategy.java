/*
 * Turns a community feed lite-live component into the player input for an inline live card. The
 * constructor keeps only the component's ONATVLiveStreamInfoWithPanel. getVideoInfo later unpacks
 * its inner ONATVLiveStreamInfo into a VideoInfoWrapper, reading from and writing to the caller's
 * extraInfo map. Every method first defers to a PatchRedirectCenter redirector when one is
 * returned. getPlayableCardType and the wrapper's playableCardType both use the value 2.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFeedLiteLiveItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;

import n.z.h0.a.t0.report.ReportInfo;

public class FeedLiteLiveItemStrategy extends CircleVideoCardStrategy {

    /**
     * The panel wrapper taken from the component; when it is null, getVideoInfo returns null.
     */
    public ONATVLiveStreamInfoWithPanel liveStreamInfo;

    public FeedLiteLiveItemStrategy(ONACommunityComponentFeedLiteLiveItem data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3669, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }
        // data must be non-null here. Only the reference is stored, so later changes to the
        // component's stream info are seen by getVideoInfo.
        liveStreamInfo = data.liveStreamInfo;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> extraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3669, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, extraInfo);
        }
        // There is no playable stream without a stream id: a null panel wrapper, a null streamInfo
        // or an empty streamId all make callers receive null instead of a wrapper.
        if (liveStreamInfo == null
                || liveStreamInfo.liveStreamInfo.streamInfo == null
                || TextUtils.isEmpty(liveStreamInfo.liveStreamInfo.streamInfo.streamId)) {
            return null;
        }
        ONATVLiveStreamInfo streamInfoData = liveStreamInfo.liveStreamInfo;
        TopicPlayerItem titleItem = null;
        // Only the first topic entry supplies the title item; a null or empty list, or a null
        // first entry, leaves titleItem null.
        if (streamInfoData.topicEntryItemList != null
                && streamInfoData.topicEntryItemList.size() > 0
                && streamInfoData.topicEntryItemList.get(0) != null) {
            titleItem = streamInfoData.topicEntryItemList.get(0).topicPlayerItem;
        }
        // Arguments are positional. The null, true and empty-string literals are the same for
        // every wrapper built here, while the action and the match score state come from the outer
        // panel wrapper rather than the stream info.
        VideoInfoWrapper videoInfoWrapper =
                new VideoInfoWrapper(
                        streamInfoData.pid,
                        streamInfoData.streamInfo,
                        streamInfoData.poster.poster,
                        true,
                        streamInfoData.shareItem,
                        streamInfoData.favoriteItem,
                        streamInfoData.reportItem,
                        streamInfoData.followActorItem,
                        null,
                        titleItem,
                        streamInfoData.castItem,
                        streamInfoData.poster.decorList,
                        liveStreamInfo.action,
                        streamInfoData.liveStartTime,
                        streamInfoData.liveEndTime,
                        streamInfoData.vipPowerItem,
                        "",
                        liveStreamInfo.matchScoreState);
        // Kept equal to getPlayableCardType, so the wrapper and the strategy report the same card
        // type.
        videoInfoWrapper.playableCardType = 2;
        videoInfoWrapper.audioPosterUrl = streamInfoData.audioPosterUrl;
        // extraInfo is both output and input: the flag is written back for the caller, and a
        // play_act_source value, when present, must be an Integer for the unboxing cast. When it
        // is absent, the wrapper keeps its own playActSource value.
        if (extraInfo != null) {
            // 用来判断这个流是否是电视直播
            extraInfo.put("is_tv_feed_live", streamInfoData.type == 2);
            Object playActSourceObj = extraInfo.get("play_act_source");
            if (playActSourceObj != null) {
                videoInfoWrapper.playActSource = (int) playActSourceObj;
            }
        }
        return videoInfoWrapper;
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3669, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return 2;
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3669, (short) 4);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 4, this);
        }
        // Locally there is no feed report info; only a redirector can supply one.
        return null;
    }
}
