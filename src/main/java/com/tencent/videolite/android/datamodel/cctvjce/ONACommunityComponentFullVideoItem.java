/*
 * Holds the data for a full-screen video component in a community feed and converts it to and from
 * the JCE tagged binary format. writeTo emits each field under a fixed tag from 0 to 11, and
 * readFrom decodes the same tags back into the fields. Both constructors, the two stream methods
 * and the static block first ask PatchRedirectCenter for a redirector under one class id, with a
 * per-method index from 1 to 5. When one is returned, the arguments go to it and the code below is
 * skipped. The static cache_ fields are built once in the static block, are shared by all
 * instances, and serve readFrom only as type templates.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 图文视频全屏的独立组件
 */
public final class ONACommunityComponentFullVideoItem extends JceStruct  {
    /**
     * Each static cache_ field pairs with the instance field after it. It is passed to readFrom so
     * the stream knows which type to decode at that tag.
     */
    public static DecorPoster cache_poster;
    public DecorPoster poster;
    public static VideoStreamInfo cache_videoInfo;
    public VideoStreamInfo videoInfo;
    public static Impression cache_impression;
    public Impression impression;

    /**
     * Tag 3. It is written on every writeTo, unlike the object fields, and both constructors set
     * it to true before any argument is applied.
     */
    public boolean isForward;

    public static FollowActorItem cache_followItem;
    public FollowActorItem followItem;
	
    public static ShareItem cache_shareItem;
    public ShareItem shareItem;
	
    public static CommentIconInfo cache_commentInfo;
    public CommentIconInfo commentInfo;
	
    public static LikeItem cache_likeItem;
    public LikeItem likeItem;
	
    public static FavoriteItem cache_favoriteItem;
    public FavoriteItem favoriteItem;
	
    public static ReportItem cache_reportItem;
    public ReportItem reportItem;
	
    public static ForwardItem cache_forwardItem;
    public ForwardItem forwardItem;

    public static Action cache_action;
    public Action action;

    public ONACommunityComponentFullVideoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12230, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // With no redirector, every object field starts null and isForward starts true. On a fresh
        // instance every null-checked tag in writeTo is skipped, and only tags 0, 1 and 3 are
        // reached.
        poster = null;
        videoInfo = null;
        impression = null;
        isForward = true;
        followItem = null;
        shareItem = null;
        commentInfo = null;
        likeItem = null;
        favoriteItem = null;
        reportItem = null;
        forwardItem = null;
        action = null;
    }

    public ONACommunityComponentFullVideoItem(DecorPoster poster, VideoStreamInfo videoInfo, Impression impression, boolean isForward, FollowActorItem followItem, ShareItem shareItem, CommentIconInfo commentInfo, LikeItem likeItem, FavoriteItem favoriteItem, ReportItem reportItem, ForwardItem forwardItem, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12230, (short) 2);
        if (redirector != null) {
            // isForward is boxed with Boolean.valueOf because redirect receives its arguments as
            // objects.
            redirector.redirect((short) 2, this, poster, videoInfo, impression, Boolean.valueOf(isForward), followItem,
                    shareItem, commentInfo, likeItem, favoriteItem, reportItem, forwardItem, action);
            return;
        }
        // The fields are first reset to the no-arg defaults and then overwritten by the arguments,
        // so the result depends only on what was passed.
        this.poster = null;
        this.videoInfo = null;
        this.impression = null;
        this.isForward = true;
        this.followItem = null;
        this.shareItem = null;
        this.commentInfo = null;
        this.likeItem = null;
        this.favoriteItem = null;
        this.reportItem = null;
        this.forwardItem = null;
        this.action = null;

        this.poster = poster;
        this.videoInfo = videoInfo;
        this.impression = impression;
        this.isForward = isForward;
        this.followItem = followItem;
        this.shareItem = shareItem;
        this.commentInfo = commentInfo;
        this.likeItem = likeItem;
        this.favoriteItem = favoriteItem;
        this.reportItem = reportItem;
        this.forwardItem = forwardItem;
        this.action = action;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12230, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jos);
            return;
        }
        // poster and videoInfo are written without a null check, matching the required reads of
        // tags 0 and 1 in readFrom. Every other object field is written only when non-null, so its
        // tag is simply absent from the output.
        jos.write( this.poster, 0);
        jos.write( this.videoInfo, 1);
        if (null != this.impression) {
            jos.write( this.impression, 2);
        }
        // isForward is a primitive and is always written, so a reader always finds tag 3 from this
        // writer.
        jos.write( this.isForward, 3);
        if (null != this.followItem) {
            jos.write( this.followItem, 4);
        }
		if (null != this.shareItem) {
			jos.write( this.shareItem, 5);
		}
        if (null != this.commentInfo) {
            jos.write( this.commentInfo, 6);
        }
		if (null != this.likeItem) {
		    jos.write( this.likeItem, 7);
		}
        if (null != this.favoriteItem) {
            jos.write( this.favoriteItem, 8);
        }
		if (null != this.reportItem) {
			jos.write( this.reportItem, 9);
		}
        if (null != this.forwardItem) {
            jos.write( this.forwardItem, 10);
        }
        if (null != this.action) {
            jos.write( this.action, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12230, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jis);
            return;
        }
        // The third argument marks a tag as required: tags 0 and 1 must be in the input, while
        // tags 2 to 11 may be missing. Tags are read in ascending order, the same order writeTo
        // uses.
        this.poster = (DecorPoster) jis.read( cache_poster, 0, true);
        this.videoInfo = (VideoStreamInfo) jis.read( cache_videoInfo, 1, true);
        this.impression = (Impression) jis.read( cache_impression, 2, false);
        // The current isForward is passed as the default, so an input without tag 3 leaves it as
        // it was, which is true on a freshly built instance.
        this.isForward = jis.read( this.isForward, 3, false);
        this.followItem = (FollowActorItem) jis.read( cache_followItem, 4, false);
        this.shareItem = (ShareItem) jis.read( cache_shareItem, 5, false);
        this.commentInfo = (CommentIconInfo) jis.read( cache_commentInfo, 6, false);
		this.likeItem = (LikeItem) jis.read( cache_likeItem, 7, false);
        this.favoriteItem = (FavoriteItem) jis.read( cache_favoriteItem, 8, false);
		this.reportItem = (ReportItem) jis.read( cache_reportItem, 9, false);
        this.forwardItem = (ForwardItem) jis.read( cache_forwardItem, 10, false);
        this.action = (Action) jis.read( cache_action, 11, false);
    }

    static {
        // The caches are created only when no redirector is returned for index 5; otherwise this
        // block leaves them unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12230, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_videoInfo = new VideoStreamInfo();
            cache_impression = new Impression();
            cache_followItem = new FollowActorItem();
            cache_shareItem = new ShareItem();
            cache_commentInfo = new CommentIconInfo();
            cache_likeItem = new LikeItem();
            cache_favoriteItem = new FavoriteItem();
            cache_reportItem = new ReportItem();
            cache_forwardItem = new ForwardItem();
            cache_action = new Action();
        }
    }
}
