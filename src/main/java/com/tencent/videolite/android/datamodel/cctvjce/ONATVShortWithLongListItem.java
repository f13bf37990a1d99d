/*
 * Describes a feed item that combines a video stream and left and right posters with follow,
 * share, comment, like, favorite, report, topic and forward data. It is a JCE struct of twelve
 * tagged fields, numbered 0 to 11; tags 0 to 2 (info, leftPoster, rightPoster) are required and
 * tags 3 to 11 are optional. readFrom decodes the tags in ascending order, using the static cache_
 * objects as type templates. writeTo emits them in the same order and omits any optional field
 * that is null. Every method and constructor first asks PatchRedirectCenter for a redirector and
 * returns early if one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVShortWithLongListItem extends JceStruct {

    /**
     * Static decode templates, one per tag that holds a struct or a list; all instances share them
     * and readFrom never assigns them.
     */
    public static VideoStreamInfo cache_info;
    public static DecorPoster cache_leftPoster;
    public static DecorPoster cache_rightPoster;
    public static FollowActorItem cache_followItem;
    public static ShareItem cache_shareItem;
    public static Impression cache_impression;
    public static CommentIconInfo cache_commentInfo;
    public static LikeItem cache_likeItem;
    public static FavoriteItem cache_favoriteItem;
    public static ReportItem cache_reportItem;
    /**
     * Holds one TopicEntryItem so the decoder can take the element type of tag 10 from it.
     */
    public static ArrayList<TopicEntryItem> cache_topicEntryItemList;
    public static ForwardItem cache_forwardItem;
    /**
     * Instance fields map one-to-one to tags 0 to 11 in declaration order; info, leftPoster and
     * rightPoster are the required ones.
     */
    public VideoStreamInfo info;
    public DecorPoster leftPoster;
    public DecorPoster rightPoster;
    public FollowActorItem followItem;
    public ShareItem shareItem;
    public Impression impression;
    public CommentIconInfo commentInfo;
    public LikeItem likeItem;
    public FavoriteItem favoriteItem;
    public ReportItem reportItem;
    public ArrayList<TopicEntryItem> topicEntryItemList;
    public ForwardItem forwardItem;

    static {
        // Builds every template once at class load; if a redirector is returned it runs instead
        // and none of the templates are created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12374, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_info = new VideoStreamInfo();
            cache_leftPoster = new DecorPoster();
            cache_rightPoster = new DecorPoster();
            cache_followItem = new FollowActorItem();
            cache_shareItem = new ShareItem();
            cache_impression = new Impression();
            cache_commentInfo = new CommentIconInfo();
            cache_likeItem = new LikeItem();
            cache_favoriteItem = new FavoriteItem();
            cache_reportItem = new ReportItem();
            cache_topicEntryItemList = new ArrayList<>();
            cache_topicEntryItemList.add(new TopicEntryItem());
            cache_forwardItem = new ForwardItem();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12374, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 to 2 are required, so a stream missing any of them fails to decode rather than
        // leaving the field null.
        this.info = (VideoStreamInfo) jceInputStream.read(cache_info, 0, true);
        this.leftPoster = (DecorPoster) jceInputStream.read(cache_leftPoster, 1, true);
        this.rightPoster = (DecorPoster) jceInputStream.read(cache_rightPoster, 2, true);
        // Tags 3 to 11 are optional. They are read in ascending tag order, the same order writeTo
        // emits them, and each read uses its matching cache_ template.
        this.followItem = (FollowActorItem) jceInputStream.read(cache_followItem, 3, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 4, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
        this.commentInfo = (CommentIconInfo) jceInputStream.read(cache_commentInfo, 6, false);
        this.likeItem = (LikeItem) jceInputStream.read(cache_likeItem, 7, false);
        this.favoriteItem = (FavoriteItem) jceInputStream.read(cache_favoriteItem, 8, false);
        this.reportItem = (ReportItem) jceInputStream.read(cache_reportItem, 9, false);
        this.topicEntryItemList = (ArrayList) jceInputStream.read(cache_topicEntryItemList, 10, false);
        this.forwardItem = (ForwardItem) jceInputStream.read(cache_forwardItem, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12374, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The three required tags are written unconditionally, unlike tags 3 to 11.
        jceOutputStream.write(this.info, 0);
        jceOutputStream.write(this.leftPoster, 1);
        jceOutputStream.write(this.rightPoster, 2);
        // Each optional field is copied to a local, checked, and written only when non-null, so a
        // null field leaves its tag out and the reader sees it as absent. For example, with only
        // likeItem set among the optional fields, tags 3 to 6 and 8 to 11 are skipped and tag 7
        // follows tag 2 directly.
        FollowActorItem followItem = this.followItem;
        if (followItem != null) {
            jceOutputStream.write(followItem, 3);
        }
        ShareItem shareItem = this.shareItem;
        if (shareItem != null) {
            jceOutputStream.write(shareItem, 4);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 5);
        }
        CommentIconInfo commentInfo = this.commentInfo;
        if (commentInfo != null) {
            jceOutputStream.write(commentInfo, 6);
        }
        LikeItem likeItem = this.likeItem;
        if (likeItem != null) {
            jceOutputStream.write(likeItem, 7);
        }
        FavoriteItem favoriteItem = this.favoriteItem;
        if (favoriteItem != null) {
            jceOutputStream.write(favoriteItem, 8);
        }
        ReportItem reportItem = this.reportItem;
        if (reportItem != null) {
            jceOutputStream.write(reportItem, 9);
        }
        ArrayList<TopicEntryItem> topicEntryItemList = this.topicEntryItemList;
        if (topicEntryItemList != null) {
            jceOutputStream.write(topicEntryItemList, 10);
        }
        ForwardItem forwardItem = this.forwardItem;
        if (forwardItem != null) {
            jceOutputStream.write(forwardItem, 11);
        }
    }

    /**
     * All twelve fields start null, including the three required ones.
     */
    public ONATVShortWithLongListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12374, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.info = null;
        this.leftPoster = null;
        this.rightPoster = null;
        this.followItem = null;
        this.shareItem = null;
        this.impression = null;
        this.commentInfo = null;
        this.likeItem = null;
        this.favoriteItem = null;
        this.reportItem = null;
        this.topicEntryItemList = null;
        this.forwardItem = null;
    }

    /**
     * Applies the same null defaults, then stores each argument by reference, so the passed
     * structs and topic list are shared, not copied.
     */
    public ONATVShortWithLongListItem(VideoStreamInfo info, DecorPoster leftPoster, DecorPoster rightPoster, FollowActorItem followItem, ShareItem shareItem, Impression impression, CommentIconInfo commentInfo, LikeItem likeItem, FavoriteItem favoriteItem, ReportItem reportItem, ArrayList<TopicEntryItem> topicEntryItemList, ForwardItem forwardItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12374, (short) 2);
        if (redirector != null) {
            // All twelve arguments are object types, so they go to redirect as given with no
            // boxing.
            redirector.redirect((short) 2, this, info, leftPoster, rightPoster, followItem, shareItem, impression,
                    commentInfo, likeItem, favoriteItem, reportItem, topicEntryItemList, forwardItem);
            return;
        }
        this.info = null;
        this.leftPoster = null;
        this.rightPoster = null;
        this.followItem = null;
        this.shareItem = null;
        this.impression = null;
        this.commentInfo = null;
        this.likeItem = null;
        this.favoriteItem = null;
        this.reportItem = null;
        this.topicEntryItemList = null;
        this.forwardItem = null;
        this.info = info;
        this.leftPoster = leftPoster;
        this.rightPoster = rightPoster;
        this.followItem = followItem;
        this.shareItem = shareItem;
        this.impression = impression;
        this.commentInfo = commentInfo;
        this.likeItem = likeItem;
        this.favoriteItem = favoriteItem;
        this.reportItem = reportItem;
        this.topicEntryItemList = topicEntryItemList;
        this.forwardItem = forwardItem;
    }
}
