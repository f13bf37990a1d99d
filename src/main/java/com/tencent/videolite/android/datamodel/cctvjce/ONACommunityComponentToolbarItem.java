/*
 * Encodes a toolbar component under JCE tags 0 to 7: an integer type plus up to seven optional
 * sub-items for like users, like state, share, share and comment icons, impression and forward. No
 * tag is read as required, so any subset of tags decodes. The same redirector check under class id
 * 12239 fronts both constructors, the static initializer and both stream methods.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentToolbarItem extends JceStruct {
    /**
     * Seven template instances, one per struct tag, passed to JceInputStream.read to give each tag
     * its type; none is assigned when the static initializer is redirected.
     */
    public static CommunityToolBarLikeUsersItem cache_likeUserItem;
    public static LikeItem cache_likeItem;
    public static ShareItem cache_shareItem;
    public static ShareIconInfo cache_shareIconInfo;
    public static CommentIconInfo cache_commentIconInfo;
    public static Impression cache_impression;
    public static ForwardItem cache_forwardItem;
    /**
     * type is a plain int with default 0, and this class assigns no meaning to its values.
     */
    public int type;
    public CommunityToolBarLikeUsersItem likeUserItem;
    public LikeItem likeItem;
    public ShareItem shareItem;
    public ShareIconInfo shareIconInfo;
    public CommentIconInfo commentIconInfo;
    public Impression impression;
    public ForwardItem forwardItem;

    public ONACommunityComponentToolbarItem() {
        // Index 1 selects this constructor; with a redirector present, the null defaults below are
        // not set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12239, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.type = 0;
        this.likeUserItem = null;
        this.likeItem = null;
        this.shareItem = null;
        this.shareIconInfo = null;
        this.commentIconInfo = null;
        this.impression = null;
        this.forwardItem = null;
    }

    public ONACommunityComponentToolbarItem(int type, CommunityToolBarLikeUsersItem likeUserItem, LikeItem likeItem, ShareItem shareItem, ShareIconInfo shareIconInfo, CommentIconInfo commentIconInfo, Impression impression, ForwardItem forwardItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12239, (short) 2);
        if (redirector != null) {
            // type is boxed and passed with the seven sub-items in declaration order.
            redirector.redirect((short) 2, this, Integer.valueOf(type), likeUserItem, likeItem, shareItem,
                    shareIconInfo, commentIconInfo, impression, forwardItem);
            return;
        }
        // The defaults are replaced at once by the arguments.
        this.type = 0;
        this.likeUserItem = null;
        this.likeItem = null;
        this.shareItem = null;
        this.shareIconInfo = null;
        this.commentIconInfo = null;
        this.impression = null;
        this.forwardItem = null;
        this.type = type;
        this.likeUserItem = likeUserItem;
        this.likeItem = likeItem;
        this.shareItem = shareItem;
        this.shareIconInfo = shareIconInfo;
        this.commentIconInfo = commentIconInfo;
        this.impression = impression;
        this.forwardItem = forwardItem;
    }

    static {
        // Index 5 is the static initializer; a redirector there takes over creating the templates.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12239, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_likeUserItem = new CommunityToolBarLikeUsersItem();
            cache_likeItem = new LikeItem();
            cache_shareItem = new ShareItem();
            cache_shareIconInfo = new ShareIconInfo();
            cache_commentIconInfo = new CommentIconInfo();
            cache_impression = new Impression();
            cache_forwardItem = new ForwardItem();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12239, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // type is always written, and each struct tag from 1 to 7 only when its field is non-null;
        // for example, an item holding only likeItem and shareItem writes tags 0, 2 and 3.
        jceOutputStream.write(this.type, 0);
        if (this.likeUserItem != null) {
            jceOutputStream.write(this.likeUserItem, 1);
        }
        if (this.likeItem != null) {
            jceOutputStream.write(this.likeItem, 2);
        }
        if (this.shareItem != null) {
            jceOutputStream.write(this.shareItem, 3);
        }
        if (this.shareIconInfo != null) {
            jceOutputStream.write(this.shareIconInfo, 4);
        }
        if (this.commentIconInfo != null) {
            jceOutputStream.write(this.commentIconInfo, 5);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 6);
        }
        if (this.forwardItem != null) {
            jceOutputStream.write(this.forwardItem, 7);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12239, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every read passes false, so absent tags are allowed; for type the current value is the
        // fallback, which stays 0 on an instance from the no-arg constructor when tag 0 is
        // missing.
        this.type = jceInputStream.read(this.type, 0, false);
        // Reads follow ascending tags 1 to 7, matching writeTo.
        this.likeUserItem = (CommunityToolBarLikeUsersItem) jceInputStream.read(cache_likeUserItem, 1, false);
        this.likeItem = (LikeItem) jceInputStream.read(cache_likeItem, 2, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 3, false);
        this.shareIconInfo = (ShareIconInfo) jceInputStream.read(cache_shareIconInfo, 4, false);
        this.commentIconInfo = (CommentIconInfo) jceInputStream.read(cache_commentIconInfo, 5, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 6, false);
        this.forwardItem = (ForwardItem) jceInputStream.read(cache_forwardItem, 7, false);
    }
}
