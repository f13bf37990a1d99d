/*
 * Playback strategy for a lite video component, reported as card type 3. getVideoInfo builds
 * player info from the component's stream, play count and action only when the stream has a vid,
 * and returns null otherwise. The card item may pass the card-level impression through
 * updateImpression, and getFeedReportInfo uses it in preference to the component's own impression.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import n.z.h0.a.t0.report.ReportInfo;

public class UgcVideoItemStrategy extends CircleVideoCardStrategy {
    public ONACommunityComponentLiteVideoItem mLiteVideoItem;
    /**
     * Null until updateImpression is called with a value; while it is null, reports fall back to
     * the component's impression.
     */
    public Impression mImpression;

    public UgcVideoItemStrategy(ONACommunityComponentLiteVideoItem liteVideoItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3313, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, liteVideoItem);
        } else {
            mLiteVideoItem = liteVideoItem;
        }
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3313, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, this)).intValue();
        }
        return 3;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> hashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3313, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this, hashMap);
        }

        DecorPoster poster = mLiteVideoItem.poster;
        Action action = mLiteVideoItem.action;
        String playCount = mLiteVideoItem.playCount;
        VideoStreamInfo videoStreamInfo = mLiteVideoItem.videoInfo;
        Impression impression = mLiteVideoItem.impression;

        // A null stream or an empty vid means there is nothing to play, so the caller gets null
        // instead of a wrapper.
        if (videoStreamInfo != null && !TextUtils.isEmpty(videoStreamInfo.vid)) {
            VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(videoStreamInfo, playCount, action);
            boolean playFromUser = PlayerFlags.isPlayFromUser(hashMap);
            if (hashMap != null && hashMap.get("play_act_source") != null) {
                // The value must be an Integer; a missing key or a null map keeps the wrapper's
                // default.
                videoInfoWrapper.playActSource = (int) hashMap.get("play_act_source");
            }
            videoInfoWrapper.playFromUserClick = playFromUser;
            // Same muting rule as the full-video strategy: sound on for a user-started play,
            // otherwise muted when auto-play is enabled.
            if (playFromUser) {
                videoInfoWrapper.mutePlay = false;
            } else {
                videoInfoWrapper.mutePlay = PlayerFlags.isAutoPlayEnabled();
            }
            // Reads the component's poster, so the component must carry one on this path.
            videoInfoWrapper.posterInfo = mLiteVideoItem.poster.poster;
            // Fixed at 3 rather than read from getPlayableCardType, so a redirected card type
            // leaves this value unchanged.
            videoInfoWrapper.playableCardType = 3;
            // Whether the mute control shows is taken from the component.
            videoInfoWrapper.showMuteButton = mLiteVideoItem.showMuteButton;
            return videoInfoWrapper;
        } else {
            return null;
        }
    }

    /**
     * The card item calls this right after construction with the content's impression; passing
     * null restores the fallback to the component's impression.
     */
    public void updateImpression(Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3313, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, impression);
            return;
        }
        mImpression = impression;
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3313, (short) 5);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 5, this);
        }

        // For example, when no card impression was set, the report is built from
        // mLiteVideoItem.impression.
        ReportInfo createReportEvent = ImpressionHelper.createReportEvent(mImpression == null ? mLiteVideoItem.impression : mImpression);

        return createReportEvent;
    }
}
