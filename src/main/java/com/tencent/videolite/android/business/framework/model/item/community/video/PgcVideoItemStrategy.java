/*
 * Playback strategy for a full video component, reported as card type 4. getVideoInfo turns the
 * component into player info whose mute state depends on who started playback, and
 * getFeedReportInfo builds its report event from the component's own impression.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import n.z.h0.a.t0.report.ReportInfo;

public class PgcVideoItemStrategy extends CircleVideoCardStrategy {
    public ONACommunityComponentFullVideoItem mFullVideoItem;

    public PgcVideoItemStrategy(ONACommunityComponentFullVideoItem fullVideoItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3312, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fullVideoItem);
        } else {
            mFullVideoItem = fullVideoItem;
        }
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3312, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return 4;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3312, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this, map);
        }

        VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(mFullVideoItem);

        // A user-started play gets sound; otherwise it is muted exactly when auto-play is enabled,
        // so with auto-play off mutePlay is false.
        boolean playFromUser = PlayerFlags.isPlayFromUser(map);
        if (map != null && map.get("play_act_source") != null) {
            // The value must be an Integer; a missing key or a null map keeps the wrapper's
            // default.
            videoInfoWrapper.playActSource = (int) map.get("play_act_source");
        }
        videoInfoWrapper.playFromUserClick = playFromUser;
        if (playFromUser) {
            videoInfoWrapper.mutePlay = false;
        } else {
            videoInfoWrapper.mutePlay = PlayerFlags.isAutoPlayEnabled();
        }
        // Copies the stream ratio from the component's video info into the wrapper's stream info,
        // which relies on both being non-null.
        videoInfoWrapper.videoStreamInfo.streamRatio = mFullVideoItem.videoInfo.streamRatio;
        // Set directly to 4 rather than through getPlayableCardType, so a redirected card type
        // does not change it.
        videoInfoWrapper.playableCardType = 4;
        return videoInfoWrapper;
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3312, (short) 4);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 4, this);
        }
        // Built from the component's impression; the card-level impression is not used here.
        ReportInfo createReportEvent = ImpressionHelper.createReportEvent(mFullVideoItem.impression);
        return createReportEvent;
    }
}
