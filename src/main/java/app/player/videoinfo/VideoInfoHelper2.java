/*
 * Builds the VideoInfo objects the player consumes from video detail data. buildVodInfo turns one
 * VideoData into an online on-demand item, and toVideoInfoList maps a list through it.
 * buildDetailInfo assembles the current video of a VideoDetailDataCenter in stages: base fields
 * and report params, pay type, next-video preload, and per-video switches, clarity and pause ad
 * from the current video data. It then sets the episode-selector label via applyEpisodeInfo, and a
 * second pass from the data looked up by vid replaces most of those fields. applyEpisodeInfo hands
 * offline playback without a multi-video list to applyOfflineEpisodeInfo. Every member first
 * checks the patch redirector.
 */
package app.player.videoinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.longvideo_player.meta.VideoPayType;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.VideoBean;

import app.videodetail.model.VideoListResult;
import app.config.flags.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 转换成有效播放信息
 */
public final class VideoInfoHelper2 {
    public static final String TAG = "VideoInfoHelper";

    public static final String SOURCE_TYPE = "8";

    public static final int DEFAULT_TYPE = 3;

    /**
     * Returns null rather than an empty list for null input; otherwise it gives one entry per
     * element in the same order, so an empty input gives an empty list.
     */
    public static ArrayList<VideoInfo> toVideoInfoList(final List<VideoData> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5159, (short) 2);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 2, list);
        }
        ArrayList<VideoInfo> result = null;
        if (list != null) {
            result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                result.add(buildVodInfo(list.get(i)));
            }
        }
        return result;
    }

    public static VideoInfo buildDetailInfo(@NonNull VideoDetailDataCenter data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5159, (short) 4);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 4, data);
        }
        // Unlike buildVodInfo this sets no play type, so the offline check in applyEpisodeInfo
        // sees whatever makeVideoInfo left on the object.
        VideoInfo info = VideoInfoBuilder.makeVideoInfo(data.getCurrentVideo());
        info.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        info.getVideoAdInfo().setPlayMode("NORMAL");
        // The pay type is converted only when a bean exists for the current vid; otherwise it
        // keeps the value from makeVideoInfo.
        VideoBean videoBean = data.getVideoBeanByVid(data.getCurrentVid());
        if (videoBean != null) {
            info.setPayType(VideoPayType.convert(videoBean.getPayStatus()));
        }
        // With a preloaded video the next flag and the next ids and title are filled; without one
        // they are left as built.
        if (data.getPreloadVideo() != null) {
            info.setHasNext(true);
            info.setNextVid(data.getPreloadVideo().getVid());
            info.setNextCid(data.getPreloadVideo().getCid());
            info.setNextTitle(data.getPreloadVideo().getTitle());
        }

        info.setVipUrl(data.getVipUrl());

        if (data.getCurrentVideoData() != null) {
            info.setVodScreenshotSwitch(data.getCurrentVideoData().vodScreenshotSwitch);
            info.setVodVideoClipSwitch(data.getCurrentVideoData().vodVideoClipSwitch);
            info.setHighBitrateId(data.getCurrentVideoData().highBitrateId);
            info.setVodHighQuality(data.getCurrentVideoData().isVodHighQuality);
            info.setClarityList(data.getCurrentVideoData().clarityList);
            info.setDefinitionNameKey(data.getCurrentVideoData().definitionName);
            info.setDrmDlnaDefinitionList(data.getCurrentVideoData().drmDlnaDefinitionList);

            info.setEncrypt(data.getCurrentVideoData().encrypt);

            if (data.getCurrentVideoData().type2Ads != null) {
                // Only the first item of the list stored under key "4" becomes the pause ad; a
                // missing or empty list sets nothing.
                ArrayList<AdItem> adItemArrayList = data.getCurrentVideoData().type2Ads.get("4");
                if (adItemArrayList != null && adItemArrayList.size() > 0) {
                    info.setPauseAdItemInfo(adItemArrayList.get(0));
                }
            }

        }
        // Runs before the vid-based pass, which leaves episode fields alone, and relies on the
        // play type already on info.
        applyEpisodeInfo(info, data);

        VideoData videoData = data.getCurrentVideoDataByVid();
        // When the vid lookup returns data, it replaces any switches, clarity, bitrate,
        // definition, DRM list and encrypt flag set above, and adds match info, watch record and
        // portrait action. The earlier pause ad survives only when this data has no items under
        // key "4".
        if (videoData != null) {
            info.setDetailMatchInfo(videoData.matchInfo);
            info.setWatchRecordItem(videoData.watchRecordItem);
            info.setVodScreenshotSwitch(videoData.vodScreenshotSwitch);
            info.setVodVideoClipSwitch(videoData.vodVideoClipSwitch);
            info.setPortraitAction(videoData.portraitAction);
            info.setVodHighQuality(videoData.isVodHighQuality);
            info.setClarityList(videoData.clarityList);
            info.setHighBitrateId(videoData.highBitrateId);
            info.setDefinitionNameKey(videoData.definitionName);
            info.setDrmDlnaDefinitionList(videoData.drmDlnaDefinitionList);
            info.setEncrypt(videoData.encrypt);

            Map<String, ArrayList<AdItem>> indexMap = videoData.type2Ads;
            if (indexMap != null) {
                ArrayList<AdItem> adItemArrayList = indexMap.get("4");
                if (adItemArrayList != null && adItemArrayList.size() > 0) {
                    info.setPauseAdItemInfo(adItemArrayList.get(0));
                }
            }
        }
        return info;
    }


    public static VideoInfo buildVodInfo(VideoData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5159, (short) 3);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 3, data);
        }
        VideoInfo info = VideoInfoBuilder.makeVideoInfo(data);
        info.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        // Fixes the play type and ad play mode regardless of what makeVideoInfo produced.
        info.setPlayType(PlayType.ONLINE_VOD);
        info.getVideoAdInfo().setPlayMode("NORMAL");
        return info;
    }

    public static void applyEpisodeInfo(VideoInfo info, VideoDetailDataCenter data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5159, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, info, data);
            return;
        }
        // The play list is keyed by the current video's play key. With more than one video, the
        // selector label is the list's key, or the localized default text when the key is empty,
        // and status 1 is set.
        VideoListResult videoSelector = data.getPlayListByKey(data.getCurrentVideo().getPlayKey());
        if (videoSelector != null && videoSelector.hasMultipleVideos()) {
            // 显示选集按钮
            if (!TextUtils.isEmpty(videoSelector.key)) {
                info.setEpisodeStr(videoSelector.key);
            } else {
                info.setEpisodeStr(AppContextHolder.getContext().getResources().getString(R.string.player_select_episode));
            }
            info.setStatusIn(1);
        } else {
            // Without a multi-video list, only offline playback gets a second chance through the
            // offline selector; any other type clears the episode text.
            if (info.getPlayType() == PlayType.OFFLINE) {
                applyOfflineEpisodeInfo(info, data);
            } else {
                info.setEpisodeStr(null);
            }
        }
    }

    public static void applyOfflineEpisodeInfo(VideoInfo info, VideoDetailDataCenter data){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5159, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, info, data);
            return;
        }
        // Unlike the online path, an empty key sets no default label, so an earlier episode text
        // stays while status 1 is still set; with no multi-video selector the text is cleared.
        VideoListResult videoSelector = data.createEpisodeSelector();
        if (videoSelector != null && videoSelector.hasMultipleVideos()) {
            // 显示选集按钮
            if (!TextUtils.isEmpty(videoSelector.key)) {
                info.setEpisodeStr(videoSelector.key);
            }
            info.setStatusIn(1);
        } else {
            info.setEpisodeStr(null);
        }
    }

    public VideoInfoHelper2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5159, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
