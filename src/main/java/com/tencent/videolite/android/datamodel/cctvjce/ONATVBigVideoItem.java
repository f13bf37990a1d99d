/*
 * Holds one big-video entry with its follow, share, comment, like, favorite, report, topic, live
 * and guide parts, and converts it to and from the JCE tagged binary format. readFrom fills each
 * field from a numbered tag, using the static cache_ objects as type templates. writeTo emits the
 * same tags in the same order, so the two methods must stay in step with any peer that exchanges
 * this struct. Tag 0 (bigVideoItem) is required on read and written unconditionally, while every
 * other object field is optional and skipped on write when null. Each method first asks
 * PatchRedirectCenter for a redirector under its own slot number and, when one is returned, passes
 * its arguments to it and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVBigVideoItem extends JceStruct {
    /**
     * The cache_ fields are shared by all instances and are read only by readFrom, as prototypes
     * that tell the JCE stream which type to decode for each tag; they never hold the values of a
     * particular item.
     */
    public static ONABigVideoItem cache_bigVideoItem;
    public static FollowActorItem cache_followItem;
    /**
     * The list caches hold one sample element so the stream has an element instance for decoding
     * list contents; an empty template list would give it no element type.
     */
    public static ArrayList<ActionBtn> cache_actionBtnList;
    public static ShareItem cache_shareItem;
    public static CommentIconInfo cache_commentInfo;
    public static LikeItem cache_likeItem;
    public static FavoriteItem cache_favoriteItem;
    public static Impression cache_impression;
    public static ReportItem cache_reportItem;
    public static ArrayList<TopicEntryItem> cache_topicEntryItemList;
    public static UnInterestedItem cache_uninterestedItem;
    public static ForwardItem cache_forwardItem;
    public static BigVideoLiveItem cache_liveItem;
    public static BigVideoTvGuideItem cache_tvGuideItem;

    public ONABigVideoItem bigVideoItem;
    public FollowActorItem followItem;
    public ArrayList<ActionBtn> actionBtnList;
    public ShareItem shareItem;
    /**
     * A primitive with no null state, so writeTo emits tag 4 even when it is false.
     */
    public boolean notShowCompletePanel;
    public CommentIconInfo commentInfo;
    public LikeItem likeItem;
    public FavoriteItem favoriteItem;
    public Impression impression;
    /**
     * Starts as the empty string in the no-argument constructor, but can become null after
     * readFrom or the full constructor, which is why writeTo checks it.
     */
    public String playInsertDataKey;
    public ReportItem reportItem;
    public ArrayList<TopicEntryItem> topicEntryItemList;
    public UnInterestedItem uninterestedItem;
    public ForwardItem forwardItem;
    public BigVideoLiveItem liveItem;
    public BigVideoTvGuideItem tvGuideItem;

    static {
        // Class initialisation runs this once, and the caches are built only when no redirector is
        // returned for slot 5; on the other branch this block leaves them unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12357, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_bigVideoItem = new ONABigVideoItem();
            cache_followItem = new FollowActorItem();
            cache_actionBtnList = new ArrayList<>();
            cache_actionBtnList.add(new ActionBtn());
            cache_shareItem = new ShareItem();
            cache_commentInfo = new CommentIconInfo();
            cache_likeItem = new LikeItem();
            cache_favoriteItem = new FavoriteItem();
            cache_impression = new Impression();
            cache_reportItem = new ReportItem();
            cache_topicEntryItemList = new ArrayList<>();
            cache_topicEntryItemList.add(new TopicEntryItem());
            cache_uninterestedItem = new UnInterestedItem();
            cache_forwardItem = new ForwardItem();
            cache_liveItem = new BigVideoLiveItem();
            cache_tvGuideItem = new BigVideoTvGuideItem();
        }
    }

    public ONATVBigVideoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12357, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults are every object field null, the flag false and playInsertDataKey empty; the
        // full constructor repeats these same defaults before it assigns its arguments.
        this.bigVideoItem = null;
        this.followItem = null;
        this.actionBtnList = null;
        this.shareItem = null;
        this.notShowCompletePanel = false;
        this.commentInfo = null;
        this.likeItem = null;
        this.favoriteItem = null;
        this.impression = null;
        this.playInsertDataKey = "";
        this.reportItem = null;
        this.topicEntryItemList = null;
        this.uninterestedItem = null;
        this.forwardItem = null;
        this.liveItem = null;
        this.tvGuideItem = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12357, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so a stream without it makes the read fail with an exception
        // rather than leaving bigVideoItem null.
        this.bigVideoItem = (ONABigVideoItem) jceInputStream.read(cache_bigVideoItem, 0, true);
        // Optional tags 1 to 15 follow in ascending order, matching writeTo; renumbering or
        // reordering a tag changes the wire format that peers expect.
        this.followItem = (FollowActorItem) jceInputStream.read(cache_followItem, 1, false);
        this.actionBtnList = (ArrayList) jceInputStream.read(cache_actionBtnList, 2, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 3, false);
        // The current field value is passed as the fallback, so an absent tag 4 leaves
        // notShowCompletePanel as it was, which is false on a freshly built object.
        this.notShowCompletePanel = jceInputStream.read(this.notShowCompletePanel, 4, false);
        this.commentInfo = (CommentIconInfo) jceInputStream.read(cache_commentInfo, 5, false);
        this.likeItem = (LikeItem) jceInputStream.read(cache_likeItem, 6, false);
        this.favoriteItem = (FavoriteItem) jceInputStream.read(cache_favoriteItem, 7, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 8, false);
        // readString takes no default, so the field is overwritten by whatever the stream returns,
        // and the empty string from the constructor does not survive an absent tag.
        this.playInsertDataKey = jceInputStream.readString(9, false);
        this.reportItem = (ReportItem) jceInputStream.read(cache_reportItem, 10, false);
        this.topicEntryItemList = (ArrayList) jceInputStream.read(cache_topicEntryItemList, 11, false);
        this.uninterestedItem = (UnInterestedItem) jceInputStream.read(cache_uninterestedItem, 12, false);
        this.forwardItem = (ForwardItem) jceInputStream.read(cache_forwardItem, 13, false);
        this.liveItem = (BigVideoLiveItem) jceInputStream.read(cache_liveItem, 14, false);
        this.tvGuideItem = (BigVideoTvGuideItem) jceInputStream.read(cache_tvGuideItem, 15, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12357, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written without a null check because readFrom treats tag 0 as required, so a reader
        // expects it to be present.
        jceOutputStream.write(this.bigVideoItem, 0);
        // Each optional object is emitted only when non-null, so an unset field simply has no tag
        // in the output, which the reading side then treats as missing.
        if (this.followItem != null) {
            jceOutputStream.write(this.followItem, 1);
        }
        if (this.actionBtnList != null) {
            jceOutputStream.write(this.actionBtnList, 2);
        }
        if (this.shareItem != null) {
            jceOutputStream.write(this.shareItem, 3);
        }
        // The boolean always goes out at tag 4, since a primitive has no absent state to skip.
        jceOutputStream.write(this.notShowCompletePanel, 4);
        if (this.commentInfo != null) {
            jceOutputStream.write(this.commentInfo, 5);
        }
        if (this.likeItem != null) {
            jceOutputStream.write(this.likeItem, 6);
        }
        if (this.favoriteItem != null) {
            jceOutputStream.write(this.favoriteItem, 7);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 8);
        }
        // Example: an item built with the full constructor and a null playInsertDataKey writes tag
        // 0, tag 4 and any non-null objects, but no tag 9.
        if (this.playInsertDataKey != null) {
            jceOutputStream.write(this.playInsertDataKey, 9);
        }
        if (this.reportItem != null) {
            jceOutputStream.write(this.reportItem, 10);
        }
        if (this.topicEntryItemList != null) {
            jceOutputStream.write(this.topicEntryItemList, 11);
        }
        if (this.uninterestedItem != null) {
            jceOutputStream.write(this.uninterestedItem, 12);
        }
        if (this.forwardItem != null) {
            jceOutputStream.write(this.forwardItem, 13);
        }
        if (this.liveItem != null) {
            jceOutputStream.write(this.liveItem, 14);
        }
        if (this.tvGuideItem != null) {
            jceOutputStream.write(this.tvGuideItem, 15);
        }
    }

    /**
     * Assigns each argument to the field of the same name with no checks; the two lists are stored
     * as the caller's own references.
     */
    public ONATVBigVideoItem(ONABigVideoItem bigVideoItem, FollowActorItem followItem, ArrayList<ActionBtn> actionBtnList, ShareItem shareItem, boolean notShowCompletePanel, CommentIconInfo commentInfo, LikeItem likeItem, FavoriteItem favoriteItem, Impression impression, String playInsertDataKey, ReportItem reportItem, ArrayList<TopicEntryItem> topicEntryItemList, UnInterestedItem uninterestedItem, ForwardItem forwardItem, BigVideoLiveItem liveItem, BigVideoTvGuideItem tvGuideItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12357, (short) 2);
        if (redirector != null) {
            // The boolean is boxed and passed along with this and the other arguments in parameter
            // order.
            redirector.redirect((short) 2, this, bigVideoItem, followItem, actionBtnList, shareItem,
                    Boolean.valueOf(notShowCompletePanel), commentInfo, likeItem, favoriteItem, impression,
                    playInsertDataKey, reportItem, topicEntryItemList, uninterestedItem, forwardItem, liveItem,
                    tvGuideItem);
            return;
        }
        // Defaults are set first and then every field is overwritten by the arguments below, so
        // the final state depends only on the arguments, and a null playInsertDataKey stays null.
        this.bigVideoItem = null;
        this.followItem = null;
        this.actionBtnList = null;
        this.shareItem = null;
        this.notShowCompletePanel = false;
        this.commentInfo = null;
        this.likeItem = null;
        this.favoriteItem = null;
        this.impression = null;
        this.playInsertDataKey = "";
        this.reportItem = null;
        this.topicEntryItemList = null;
        this.uninterestedItem = null;
        this.forwardItem = null;
        this.liveItem = null;
        this.tvGuideItem = null;
        this.bigVideoItem = bigVideoItem;
        this.followItem = followItem;
        this.actionBtnList = actionBtnList;
        this.shareItem = shareItem;
        this.notShowCompletePanel = notShowCompletePanel;
        this.commentInfo = commentInfo;
        this.likeItem = likeItem;
        this.favoriteItem = favoriteItem;
        this.impression = impression;
        this.playInsertDataKey = playInsertDataKey;
        this.reportItem = reportItem;
        this.topicEntryItemList = topicEntryItemList;
        this.uninterestedItem = uninterestedItem;
        this.forwardItem = forwardItem;
        this.liveItem = liveItem;
        this.tvGuideItem = tvGuideItem;
    }
}
