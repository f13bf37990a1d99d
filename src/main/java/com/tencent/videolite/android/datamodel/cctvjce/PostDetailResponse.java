/*
 * Models the response to a post-detail request as a JCE struct of ten tagged fields: error code
 * and message, a list of template items, share, follow, report, forward and favorite sub-structs,
 * a person id and a comment-close flag. writeTo emits tags 0 to 9 in order, skipping null object
 * fields, while errCode and commentClose are always written. readFrom reads the same tags back,
 * with errCode the only required one, using the static cache_ prototypes to tell the decoder which
 * struct types to build. As in the sibling structs, each method first defers to a
 * PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class PostDetailResponse extends JceStruct {
    /**
     * Static prototypes, one per struct-valued tag, used only as type samples by readFrom; they
     * are shared by all instances and filled by the static block below.
     */
    public static FavoriteItem cache_favoriteItem;
    public static FollowActorItem cache_followInfo;
    public static ForwardItem cache_forwardItem;
    public static ArrayList<TemplateItem> cache_data;
    public static ReportItem cache_reportItem;

    static {
        // cache_shareItem is declared further down but assigned here; since that later declaration
        // has no initializer, this assignment is the value it keeps.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12438, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The list holds one empty TemplateItem so the reader knows the element type for tag
            // 2.
            cache_data = new ArrayList<>();
            cache_data.add(new TemplateItem());
            cache_shareItem = new ShareItem();
            cache_followInfo = new FollowActorItem();
            cache_reportItem = new ReportItem();
            cache_forwardItem = new ForwardItem();
            cache_favoriteItem = new FavoriteItem();
        }
    }

    public static ShareItem cache_shareItem;
    public FavoriteItem favoriteItem;
    public ForwardItem forwardItem;
    public String personId;
    public ReportItem reportItem;
    public ShareItem shareItem;
    public FollowActorItem followInfo;
    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> data;
    public int commentClose;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12438, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // errCode is a primitive and always written, which pairs with its required read at tag 0.
        stream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            stream.write(errMsg, 1);
        }
        ArrayList<TemplateItem> data = this.data;
        if (data != null) {
            stream.write(data, 2);
        }
        ShareItem shareItem = this.shareItem;
        if (shareItem != null) {
            stream.write(shareItem, 3);
        }
        FollowActorItem followInfo = this.followInfo;
        if (followInfo != null) {
            stream.write(followInfo, 4);
        }
        ReportItem reportItem = this.reportItem;
        if (reportItem != null) {
            stream.write(reportItem, 5);
        }
        String personId = this.personId;
        if (personId != null) {
            stream.write(personId, 6);
        }
        ForwardItem forwardItem = this.forwardItem;
        if (forwardItem != null) {
            stream.write(forwardItem, 7);
        }
        // commentClose is always written even when 0, so a reader always sees tag 8 from this
        // writer.
        stream.write(this.commentClose, 8);
        FavoriteItem favoriteItem = this.favoriteItem;
        if (favoriteItem != null) {
            stream.write(favoriteItem, 9);
        }
    }

    public PostDetailResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12438, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to "" and object fields to null, so a fresh response writes only tags 0,
        // 1, 6 and 8.
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.shareItem = null;
        this.followInfo = null;
        this.reportItem = null;
        this.personId = "";
        this.forwardItem = null;
        this.commentClose = 0;
        this.favoriteItem = null;
    }

    public PostDetailResponse(int errCode, String errMsg, ArrayList<TemplateItem> data, ShareItem shareItem, FollowActorItem followInfo, ReportItem reportItem, String personId, ForwardItem forwardItem, int commentClose, FavoriteItem favoriteItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12438, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, data, shareItem, followInfo, reportItem, personId, forwardItem, Integer.valueOf(commentClose), favoriteItem);
            return;
        }
        // Defaults are set and then replaced by the arguments, so null arguments leave the
        // matching fields null.
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.shareItem = null;
        this.followInfo = null;
        this.reportItem = null;
        this.personId = "";
        this.forwardItem = null;
        this.commentClose = 0;
        this.favoriteItem = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
        this.shareItem = shareItem;
        this.followInfo = followInfo;
        this.reportItem = reportItem;
        this.personId = personId;
        this.forwardItem = forwardItem;
        this.commentClose = commentClose;
        this.favoriteItem = favoriteItem;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12438, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The current errCode is passed as the fallback value; with the required flag set, a
        // stream without tag 0 fails to decode instead.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        // Tag 2 is decoded using cache_data's single element as the element type, then cast from
        // the raw list the reader returns.
        this.data = (ArrayList) stream.read(cache_data, 2, false);
        this.shareItem = (ShareItem) stream.read(cache_shareItem, 3, false);
        this.followInfo = (FollowActorItem) stream.read(cache_followInfo, 4, false);
        this.reportItem = (ReportItem) stream.read(cache_reportItem, 5, false);
        this.personId = stream.readString(6, false);
        this.forwardItem = (ForwardItem) stream.read(cache_forwardItem, 7, false);
        // Optional int: the current commentClose is passed as the fallback, so an absent tag 8
        // leaves the field unchanged.
        this.commentClose = stream.read(this.commentClose, 8, false);
        this.favoriteItem = (FavoriteItem) stream.read(cache_favoriteItem, 9, false);
    }
}
