/*
 * Turns video records into a ForwardBean that describes a forwardable video: poster, stream info,
 * forward id and type, sharer name, text content and a poster action url. The two builders read
 * different sources, a big video item or plain video data, but follow the same steps. Both return
 * null when forwardItem is absent or has isShow false. When forwardItem carries no forwardId, the
 * video's own vid is used with type "vid"; otherwise the configured id and type are copied
 * together.
 */
package app.forward.builder;

import android.text.TextUtils;

import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.forward.bean.ForwardBean;

import java.util.ArrayList;

public class ForwardBeanFactory {

    /**
     * With a null entity this still returns a non-null bean with every field unset, because each
     * copy step sits inside the entity check.
     */
    public static ForwardBean buildForwardBean(ONABigVideoItem entity, ForwardItem forwardItem, FollowActorItem followActorItem) {
        if(forwardItem == null || !forwardItem.isShow)
            return null;

        ForwardBean forwardBean = new ForwardBean();
        if (entity != null) {
            //设置转发图片
            forwardBean.forwardVideoImg = entity.poster;
            //设置forwardVideo对象
            forwardBean.forwardVideoUrl = entity.info;
            // 设置forwardId和type
            if (TextUtils.isEmpty(forwardItem.forwardId)) {
                // 说明转发数据是默认的，类型为vid
                if (entity.info != null) {
                    // If entity.info is null the type is still "vid" but forwardId stays unset.
                    forwardBean.forwardId = entity.info.vid;
                }
                forwardBean.forwardType = "vid";
            } else {
                // 说明该视频转发有配置转发类型
                forwardBean.forwardId = forwardItem.forwardId;
                forwardBean.forwardType = forwardItem.forwardType;
            }
            //设置forwardName
            if (followActorItem != null && followActorItem.actorItem != null && followActorItem.actorItem.nickName != null) {
                // The name comes only from the actor's nickname text; any null link in that chain
                // leaves forwardName unset.
                forwardBean.forwardName = followActorItem.actorItem.nickName.text;
            }
            //设置forwardContent
            if (entity.poster != null && entity.poster.poster != null && entity.poster.poster.firstLine != null) {
                ArrayList<ONACommunityComponentTextItem> forwardList = new ArrayList<>();
                ONACommunityComponentTextItem forwardTextItem = new ONACommunityComponentTextItem();
                forwardTextItem.content = new RichTextInfo();
                forwardTextItem.content.textInfo = new TextInfo();
                // The item's content holds the poster's firstLine object itself, so the bean shows
                // the poster headline as its text.
                forwardTextItem.content.textInfo = entity.poster.poster.firstLine;
                forwardList.add(forwardTextItem);
                forwardBean.forwardContent = forwardList;
            }
            //设置Action.url
            if (entity.fullVersionInfo != null && entity.fullVersionInfo.action != null) {
                // Here the action url is taken from fullVersionInfo, not from the entity's own
                // fields.
                forwardBean.posterActionUrl = entity.fullVersionInfo.action.url;
            }

        }
        return forwardBean;
    }


    /**
     * Unlike buildForwardBean, a null entity yields null, and the caller may pass text that takes
     * priority over the poster headline.
     */
    public static ForwardBean buildForwardBeanFromData(VideoData entity, String forwardContent, ForwardItem forwardItem, FollowActorItem followActorItem) {
        if(entity == null)
            return null;
        if(forwardItem == null || !forwardItem.isShow)
            return null;

        ForwardBean forwardBean = new ForwardBean();

        // VideoData has no ready stream info object, so a new VideoStreamInfo is filled with just
        // vid and streamRatio.
        VideoStreamInfo videoStreamInfo = new VideoStreamInfo();
        videoStreamInfo.vid = entity.vid;
        videoStreamInfo.streamRatio = entity.streamRatio;

        forwardBean.forwardVideoImg = entity.poster;
        forwardBean.forwardVideoUrl = videoStreamInfo;
        // 设置forwardId和type
        if (TextUtils.isEmpty(forwardItem.forwardId)) {
            // 说明转发数据是默认的，类型为vid
            forwardBean.forwardType = "vid";
            forwardBean.forwardId = entity.vid;
        } else {
            // 说明该视频转发有配置转发类型
            forwardBean.forwardId = forwardItem.forwardId;
            forwardBean.forwardType = forwardItem.forwardType;
        }
        //设置forwardName
        if (followActorItem != null && followActorItem.actorItem != null && followActorItem.actorItem.nickName != null) {
            forwardBean.forwardName = followActorItem.actorItem.nickName.text;
        }
        //设置forwardContent
        if ((entity.poster != null && entity.poster.poster != null && entity.poster.poster.firstLine != null) || !TextUtils.isEmpty(forwardContent)) {
            ArrayList<ONACommunityComponentTextItem> forwardList = new ArrayList<>();
            ONACommunityComponentTextItem forwardTextItem = new ONACommunityComponentTextItem();
            forwardTextItem.content = new RichTextInfo();
            forwardTextItem.content.textInfo = new TextInfo();
            //设置转发内容，优先使用传入的文本，否则使用海报首行文字
            if(!TextUtils.isEmpty(forwardContent)){
                forwardTextItem.content.textInfo.text = forwardContent;
            }else {
                // Reached only when forwardContent is empty, which by the outer condition means
                // firstLine is non-null, so textInfo is never null here.
                forwardTextItem.content.textInfo = entity.poster.poster.firstLine;
            }

            forwardList.add(forwardTextItem);
            forwardBean.forwardContent = forwardList;
        }
        //设置Action.url
        if (entity.action != null) {
            // This builder takes the action url from the video data's own action.
            forwardBean.posterActionUrl = entity.action.url;
        }
        return forwardBean;
    }
}
