/*
 * Decodes a live card's body into its stream info and builds a playable VideoInfo, returning null
 * as soon as a required piece is missing. It also checks whether a given pid is the one the cast
 * player is playing now.
 */
package lite.common.module.core.business.videodetail.portrait.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigLiveItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import app.player.core.VideoDataConverter;

/**
 * Builds the VideoInfo of a live card (item type 40) of the portrait feed, and tells whether a
 * live room is the one being cast.
 */
public class VideoInfoFactory {

    @Nullable
    public static VideoInfo createLiveInfo(TemplateItem item) {
        // Only item type 40 is decoded; any other type, or a null item, returns null before
        // decoding.
        if (item == null || item.itemType != 40) {
            return null;
        }
        ONATVBigLiveItem liveItem = JceBodyEncoder.decode(item.itemInfo, ONATVBigLiveItem.class);
        // Both nested stream-info levels must be present, because the fields below read from the
        // inner one.
        if (liveItem == null || liveItem.liveStreamInfo == null || liveItem.liveStreamInfo.liveStreamInfo == null) {
            return null;
        }
        ONATVLiveStreamInfo info = liveItem.liveStreamInfo.liveStreamInfo;
        // A non-empty stream id and a poster are required, since the wrapper takes the poster's
        // image and decor list.
        if (info.streamInfo == null || TextUtils.isEmpty(info.streamInfo.streamId) || info.poster == null) {
            return null;
        }
        TopicPlayerItem topicPlayerItem = null;
        // Only the first topic entry is used; an empty list or a null first entry leaves
        // topicPlayerItem null.
        if (info.topicEntryItemList != null && info.topicEntryItemList.size() > 0 && info.topicEntryItemList.get(0) != null) {
            topicPlayerItem = info.topicEntryItemList.get(0).topicPlayerItem;
        }
        // Action and match score state come from the outer liveStreamInfo, and every other stream
        // field comes from the inner info.
        VideoInfoWrapper wrapper = new VideoInfoWrapper(info.pid, info.streamInfo, info.poster.poster, true,
                info.shareItem, info.favoriteItem, info.reportItem, info.followActorItem, null, topicPlayerItem,
                info.castItem, info.poster.decorList, liveItem.liveStreamInfo.action, info.liveStartTime,
                info.liveEndTime, info.vipPowerItem, "", liveItem.liveStreamInfo.matchScoreState);
        wrapper.playableCardType = 2;
        wrapper.audioPosterUrl = info.audioPosterUrl;
        return VideoDataConverter.convert3(wrapper);
    }

    public static boolean isCastingPid(String pid) {
        // The checks stop at the first false, so a null or empty pid returns false at once, and
        // getCurVideoInfo is read only while casting.
        return !TextUtils.isEmpty(pid)
                && DlnaPlayMgr.getInstance() != null
                && DlnaPlayMgr.getInstance().isCasting()
                && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                && pid.equals(DlnaPlayMgr.getInstance().getCurVideoInfo().getPid());
    }
}
