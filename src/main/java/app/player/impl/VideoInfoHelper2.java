/*
 * Builds an on-demand VideoInfo from a VideoInfoBean's vid, stores reportId as the poster URL, and
 * sets the ad play mode to SHORT_VIDEO; loadVideo uses it when pid or sessionId is empty.
 */
package app.player.impl;

import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;

import app.videoplayer.VideoInfoBean;

public class VideoInfoHelper2 {

    public static VideoInfo buildVideoInfo(VideoInfoBean videoData) {

        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(videoData.vid);
        videoInfo.setPosterUrl(videoData.reportId);
        videoInfo.getVideoAdInfo().setPlayMode("SHORT_VIDEO");
        return videoInfo;
    }
}
