/*
 * Holds one waterfall card and moves it through JCE tags 0 to 8. The card carries a poster,
 * reporting data, follow and like data, an interaction box, a click action, an image ratio, a
 * snapshot id and a view count text. Only poster (tag 0) and snapshotId (tag 7) are required on
 * read. The six other object fields are optional and are written only when non-null, while
 * imageRatio is always written. The string fields start as empty strings rather than null, so by
 * default tags 7 and 8 are both written, and every member first checks for a redirector under id
 * 12395, handing the call over when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 瀑布流单项结构
 */
public final class ONAWaterfallItem extends JceStruct {

    /**
     * The six cache_ templates give readFrom the concrete struct type for each struct tag; they
     * are built once in the static block.
     */
    public static DecorPoster cache_poster;

    public static Impression cache_impression;

    public static FollowActorItem cache_followItem;

    public static LikeItem cache_likeItem;

    public static PosterInfo cache_activityInfo;

    public static Action cache_action;


    /**
     * 海报
     */
    public DecorPoster poster;


    /**
     * 上报
     */
    public Impression impression;


    /**
     * 关注数据对象
     */
    public FollowActorItem followItem;


    /**
     * 点赞
     */
    public LikeItem likeItem;


    /**
     * 互动框
     */
    public PosterInfo activityInfo;


    /**
     * 点击事件
     */
    public Action action;


    /**
     * 图片比例
     */
    public float imageRatio;


    /**
     * 关联截图id
     */
    public String snapshotId;


    /**
     * 浏览量
     */
    public String viewCntStr;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12395, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reads go in ascending tag order because the stream moves forward while searching for a
        // tag; reading a later tag first would step past the earlier one.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
        this.followItem = (FollowActorItem) jceInputStream.read(cache_followItem, 2, false);
        this.likeItem = (LikeItem) jceInputStream.read(cache_likeItem, 3, false);
        this.activityInfo = (PosterInfo) jceInputStream.read(cache_activityInfo, 4, false);
        this.action = (Action) jceInputStream.read(cache_action, 5, false);
        // An absent tag 6 leaves imageRatio at its current value, which is 0.0f on a new object.
        this.imageRatio = jceInputStream.read(this.imageRatio, 6, false);
        // snapshotId is required: a stream without tag 7 fails to decode even when all the
        // optional fields are present.
        this.snapshotId = jceInputStream.readString(7, true);
        this.viewCntStr = jceInputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12395, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // poster and snapshotId are written without null checks, matching their required status on
        // read.
        jceOutputStream.write(this.poster, 0);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
        if (this.followItem != null) {
            jceOutputStream.write(this.followItem, 2);
        }
        if (this.likeItem != null) {
            jceOutputStream.write(this.likeItem, 3);
        }
        if (this.activityInfo != null) {
            jceOutputStream.write(this.activityInfo, 4);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 5);
        }
        // imageRatio is always written, so an unset ratio goes out as 0.0.
        jceOutputStream.write(this.imageRatio, 6);
        jceOutputStream.write(this.snapshotId, 7);
        // viewCntStr defaults to an empty string, not null, so tag 8 is written unless the field
        // is explicitly set to null.
        if (this.viewCntStr != null) {
            jceOutputStream.write(this.viewCntStr, 8);
        }
    }

    public ONAWaterfallItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12395, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.impression = null;
        this.followItem = null;
        this.likeItem = null;
        this.activityInfo = null;
        this.action = null;
        this.imageRatio = 0.0f;
        this.snapshotId = "";
        this.viewCntStr = "";
    }

    public ONAWaterfallItem(DecorPoster poster, Impression impression, FollowActorItem followItem, LikeItem likeItem,
            PosterInfo activityInfo, Action action, float imageRatio, String snapshotId, String viewCntStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12395, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, impression, followItem, likeItem, activityInfo, action,
                    Float.valueOf(imageRatio), snapshotId, viewCntStr);
            return;
        }
        // Every field is first reset to its default and then overwritten, so none of the defaults
        // survive; the given references are stored as they are.
        this.poster = null;
        this.impression = null;
        this.followItem = null;
        this.likeItem = null;
        this.activityInfo = null;
        this.action = null;
        this.imageRatio = 0.0f;
        this.snapshotId = "";
        this.viewCntStr = "";
        this.poster = poster;
        this.impression = impression;
        this.followItem = followItem;
        this.likeItem = likeItem;
        this.activityInfo = activityInfo;
        this.action = action;
        this.imageRatio = imageRatio;
        this.snapshotId = snapshotId;
        this.viewCntStr = viewCntStr;
    }

    // 热补丁可接管静态初始化，否则创建读取用的模板对象
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12395, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_impression = new Impression();
            cache_followItem = new FollowActorItem();
            cache_likeItem = new LikeItem();
            cache_activityInfo = new PosterInfo();
            cache_action = new Action();
        }
    }
}
