/*
 * Playback strategy for a card whose chosen component is a FeedLite video; it wraps the
 * component's big-video item into player info with card type 0. Playback is always muted, whatever
 * started it, and the caller's map is marked with is_search. Report info is null, so the card
 * gives none for this type.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFeedLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;

import app.ai.digest.markdown.PlayerFlags;
import n.z.h0.a.t0.report.ReportInfo;

public class FeedLiteVideoItemStrategy extends CircleVideoCardStrategy {
    /**
     * Taken from the component at construction; the component itself is not kept.
     */
    public ONATVBigVideoItem bigVideoItem;

    public FeedLiteVideoItemStrategy(ONACommunityComponentFeedLiteVideoItem liteVideoItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3311, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, liteVideoItem);
        } else {
            bigVideoItem = liteVideoItem.bigVideoItem;
        }
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3311, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return 0;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3311, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, hashMap);
        } else {
            VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(bigVideoItem);
            // play_act_source must hold an Integer, which the cast unboxes; a missing key or a
            // null map leaves the wrapper's default.
            videoInfoWrapper.playFromUserClick = PlayerFlags.isPlayFromUser(hashMap);
            if (hashMap != null && hashMap.get("play_act_source") != null) {
                videoInfoWrapper.playActSource = (int) hashMap.get("play_act_source");
            }
            // Muted even when the user started playback, unlike the other two strategies.
            videoInfoWrapper.mutePlay = true;
            if (hashMap != null) {
                // Writes into the caller's own map, so whoever passed the map sees the flag after
                // this call.
                hashMap.put("is_search", true);
            }
            // Reuses getPlayableCardType, so this is 0 unless that call is redirected.
            videoInfoWrapper.playableCardType = getPlayableCardType();
            return videoInfoWrapper;
        }
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3311, (short) 4);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 4, this);
        }
        return null;
    }
}
