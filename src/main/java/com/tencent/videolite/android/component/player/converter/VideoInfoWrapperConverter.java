/*
 * Turns a VideoInfoWrapper, which describes either a live stream or an on-demand video, into the
 * player's VideoInfo, and gives the id that identifies that stream. The Object-typed interface
 * methods cast their argument and hand it to typed overloads. convert picks the builder input by
 * isLive. It then sets the boolean config keys only for flags that are true and copies most UI and
 * interaction fields across unchanged. Last, it fills derived values: the episode string, poster
 * URL and title, report parameters, serverFrom from the poster action URL, and the TV title from
 * the actor's nickname. generateVideoKey returns the live streamId or the on-demand vid, or ""
 * when that id is empty. Each method first asks PatchRedirectCenter for a redirector; if one is
 * returned, the call goes to it and its result is returned instead of running the body.
 */
package com.tencent.videolite.android.component.player.converter;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.component.player.meta.VideoReportBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.Map;

import app.route.SchemeRouter;
import app.player.core.VideoDataConverter;

public class VideoInfoWrapperConverter implements VideoDataConverter.Converter {

    public VideoInfoWrapperConverter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7452, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public Object convert(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7452, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this, o);
        }
        return convert((VideoInfoWrapper) o);
    }

    public VideoInfo convert(VideoInfoWrapper data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7452, (short) 2);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 2, this, data);
        }
        VideoInfo videoInfo;
        // Live data builds from liveStreamInfo and also keeps the wrapper's pid; on-demand data
        // builds from videoStreamInfo and gets no pid here.
        if (data.isLive) {
            videoInfo = VideoInfoBuilder.makeVideoInfo(data.liveStreamInfo);
            //直播处理pid
            videoInfo.setPid(data.pid);
        } else {
            videoInfo = VideoInfoBuilder.makeVideoInfo(data.videoStreamInfo);
        }
        if (data.wirelessCastItem != null) {
            videoInfo.setCanCastScreen(data.wirelessCastItem.canCast);
        }
        // A false flag writes nothing, so these config keys are only ever put with the value true.
        if (data.mutePlay) {
            videoInfo.getConfig().putBoolean("need_mute_play", true);
        }
        if (data.notShowSmallTitle) {
            videoInfo.getConfig().putBoolean("not_show_small_title", true);
        }
        if (data.needDlnaCast) {
            videoInfo.getConfig().putBoolean("need_dlna_cast", true);
        }
        if (data.needAudioPlay) {
            videoInfo.getConfig().putBoolean("need_audio_play", true);
        }
        if (data.playFromUserClick) {
            videoInfo.getConfig().putBoolean("playFromUserClick", true);
        }

        // -1 marks "not provided": the setter is skipped and the VideoInfo keeps its current
        // value, yet the config's "PlayableCardType" entry below is written even when it is -1.
        if (data.playActSource != -1) {
            videoInfo.setPlayActSource(data.playActSource);
        }
        if (data.playableCardType != -1) {
            videoInfo.setPlayableCardType(data.playableCardType);
        }
        // The fields from here to the cover guide item are copied as they are, nulls included,
        // apart from action, which only overwrites when present.
        videoInfo.setShowMuteButton(data.showMuteButton);
        videoInfo.getConfig().putInt("PlayableCardType", data.playableCardType);
        videoInfo.getVideoAdInfo().setPlayMode("NORMAL");
        videoInfo.setShareItem(data.shareItem);
        videoInfo.setForwardItem(data.forwardItem);
        videoInfo.setFollowActorItem(data.followActorItem);
        videoInfo.setFollowActorItems(data.followActorItems);
        videoInfo.setTopicPlayerItem(data.topicPlayerItem);
        videoInfo.setFavoriteItem(data.favoriteItem);
        videoInfo.setReportItem(data.reportItem);
        videoInfo.setLikeItem(data.likeItem);
        videoInfo.setCommentInfo(data.commentInfo);
        videoInfo.setBigVideoItem(data.bigVideoItem);
        videoInfo.setPosterInfo(data.posterInfo);
        videoInfo.setMaterialProvider(data.materialProvider);
        videoInfo.setPortraitTitleRichTextInfo(data.portraitTitleRichTextInfo);
        videoInfo.setPortraitBriefRichTextInfo(data.portraitBriefRichTextInfo);
        videoInfo.setPortraitBriefInfo(data.portraitBriefInfo);
        videoInfo.setSubTitle(data.subTitle);
        videoInfo.setDecorList(data.decorList);
        if (data.action != null) {
            videoInfo.setAction(data.action);
        }
        videoInfo.setObjectId(data.objectId);
        videoInfo.setObjectType(data.objectType);
        videoInfo.setCpCidData(data.cpCidData);
        videoInfo.setPortraitDialogData(data.portraitDialogData);
        videoInfo.setCoverGuideItem(data.coverGuideItem);

        // The episode string and status 1 are set only when both name and landscapeName carry
        // non-empty text; for example, name "Ep 3" with a blank landscapeName sets neither.
        if (data.cpCidData != null && data.cpCidData.name != null && !TextUtils.isEmpty(data.cpCidData.name.text)
                && data.cpCidData.landscapeName != null && !TextUtils.isEmpty(data.cpCidData.landscapeName.text)) {
            videoInfo.setEpisodeStr(data.cpCidData.landscapeName.text);
            videoInfo.setStatusIn(1);
        }

        videoInfo.setNewsData(data.newsData);

        videoInfo.setLiveStartTime(data.liveStartTime);
        videoInfo.setLiveEndTime(data.liveEndTime);
        videoInfo.setPlayCount(data.playCount);
        videoInfo.setChannelId(data.channelId);
        videoInfo.setMatchScoreState(data.matchScoreState);
        // The stream ratio is taken only when videoStreamInfo exists, so live data without it
        // leaves the ratio untouched.
        if (data.videoStreamInfo != null) {
            videoInfo.setStreamRatio(data.videoStreamInfo.streamRatio);
        }

        // Poster info replaces the poster URL and title that the builder set.
        if (data.posterInfo != null) {
            videoInfo.setPosterUrl(data.posterInfo.imageUrl);
            videoInfo.setTitle(data.posterInfo.firstLine.text);
            if (data.posterInfo.action != null) {
                VideoReportBean videoReportBean = videoInfo.getVideoReportBean();
                Action action = data.posterInfo.action;
                videoReportBean.addVideoReportParam(action.reportKey, action.reportParams);
                // Query parameters of the action URL are parsed, and only serverFrom is used: a
                // query like serverFrom=abc sets serverFrom to "abc"; without that key, serverFrom
                // is left unchanged.
                if (!TextUtils.isEmpty(data.posterInfo.action.url)) {
                    Map<String, String> params = SchemeRouter.parseQueryParams(Uri.parse(data.posterInfo.action.url));
                    if (params.containsKey("serverFrom")) {
                        videoInfo.setServerFrom(params.get("serverFrom"));
                    }
                }
            }
        }
        // The TV title comes from the actor's nickname, and only when the follow item, actor item
        // and nickname are all present.
        if (data.followActorItem != null) {
            if(data.followActorItem.actorItem != null) {
                if(data.followActorItem.actorItem.nickName != null){
                    videoInfo.setTvTitle(data.followActorItem.actorItem.nickName.text);
                }
            }
        }
        // Ad and pause-ad info overwrite only when present, unlike the unconditional copies above.
        if (data.adItemInfo != null) {
            videoInfo.setAdItemInfo(data.adItemInfo);
        }
        if (data.pauseAdItemInfo != null) {
            videoInfo.setPauseAdItemInfo(data.pauseAdItemInfo);
        }

        videoInfo.setAudioPosterUrl(data.audioPosterUrl);
        videoInfo.setDetailFollowItemHide(data.detailFollowItemHide);
        videoInfo.setAudioOn(data.isAudioOn);

        if (data.landscapeData != null) {
            videoInfo.setShowLandscapeEntrance(data.landscapeData.showLandscapeEntrance);
        }

        // The VIP icon URL and bottom-toast flag both come from vipPowerItem and are skipped
        // together when it is null.
        if (data.vipPowerItem != null) {
            videoInfo.setVipUrl(data.vipPowerItem.definitionVipIconUrl);
            videoInfo.setShowBottomPop(data.vipPowerItem.isShowBottomToast);
        }
        // A null cid keeps whatever cid the builder set.
        if (data.cid != null) {
            videoInfo.setCid(data.cid);
        }

        return videoInfo;
    }

    @Override
    public String generateVideoKey(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7452, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this, o);
        }
        return generateVideoKey((VideoInfoWrapper) o);
    }

    /**
     * The key follows isLive just as convert does: streamId for live, vid for on-demand, and ""
     * for null data or an empty id.
     */
    public String generateVideoKey(VideoInfoWrapper data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7452, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this, data);
        }
        if (data == null) {
            return "";
        }

        if (data.isLive) {
            LiveStreamInfo liveStreamInfo = data.liveStreamInfo;
            if (TextUtils.isEmpty(liveStreamInfo.streamId)) {
                return "";
            }
            return liveStreamInfo.streamId;
        } else {
            VideoStreamInfo videoStreamInfo = data.videoStreamInfo;
            if (TextUtils.isEmpty(videoStreamInfo.vid)) {
                return "";
            }
            return videoStreamInfo.vid;
        }
    }
}
