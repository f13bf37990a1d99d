/*
 * Maps a detail reply of twenty-one tagged fields, tags 0 to 20, to and from JCE form. The fields
 * are an error code and message, nested structs, a photo list, counters and flags. readFrom reads
 * every tag in ascending order and writeTo writes them in the same order. Nested structs and the
 * list are decoded through static cache_ template objects, which a static initializer builds once
 * and which all instances share. Every method, every constructor and the static initializer first
 * consult PatchRedirectCenter under id 12030 and let a returned redirector replace the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetSnapshotDetailResponse extends JceStruct {
    /**
     * Static template objects are shared by every instance. readFrom hands each one to the stream
     * as the type to decode for its tag and stores the returned object in the matching instance
     * field.
     */
    public static FollowActorItem cache_followInfo;
    public static RichTextInfo cache_title;
    /**
     * Template list for tag 4. The static initializer puts exactly one SnapshotPhotoItem in it so
     * the list reader has an element type.
     */
    public static ArrayList<SnapshotPhotoItem> cache_imgData;
    public static RichTextInfo cache_text;
    public static RichTextInfo cache_date;
    public static Location cache_location;
    public static RichTextInfo cache_pv;
    public static ReportItem cache_reportItem;
    public static ONACommunityComponentToolbarItem cache_toolbarItem;
    public static PosterInfo cache_activityInfo;
    public static Impression cache_impression;
    public static Action cache_vipAction;
    public static FavoriteItem cache_favoriteItem;
    public ArrayList<SnapshotPhotoItem> imgData;
    public PosterInfo activityInfo;
    public String activityId;
    public Impression impression;
    /**
     * Starts as true in both constructors, unlike the int counters and codes, which start at 0.
     */
    public boolean isVip;
    public Action vipAction;
    public int status;
    public FavoriteItem favoriteItem;
    public int errCode;
    public String errMsg;
    public FollowActorItem followInfo;
    public RichTextInfo title;
    public int imgCnt;
    public RichTextInfo text;
    public RichTextInfo date;
    public Location location;
    public RichTextInfo pv;
    public ReportItem reportItem;
    public String personId;
    public int commentClose;
    public ONACommunityComponentToolbarItem toolbarItem;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12030, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode at tag 0 is the only required tag; a stream without it fails to decode, while
        // each of tags 1 to 20 may be absent.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // The returned object is cast to the field type that matches its template, so a template
        // and its field must stay the same struct type.
        this.followInfo = (FollowActorItem) jceInputStream.read(cache_followInfo, 2, false);
        this.title = (RichTextInfo) jceInputStream.read(cache_title, 3, false);
        this.imgData = (ArrayList) jceInputStream.read(cache_imgData, 4, false);
        // imgCnt is read separately from imgData at tag 4, so nothing here ties the count to the
        // list size.
        this.imgCnt = jceInputStream.read(this.imgCnt, 5, false);
        this.text = (RichTextInfo) jceInputStream.read(cache_text, 6, false);
        this.date = (RichTextInfo) jceInputStream.read(cache_date, 7, false);
        this.location = (Location) jceInputStream.read(cache_location, 8, false);
        this.pv = (RichTextInfo) jceInputStream.read(cache_pv, 9, false);
        this.reportItem = (ReportItem) jceInputStream.read(cache_reportItem, 10, false);
        this.personId = jceInputStream.readString(11, false);
        this.commentClose = jceInputStream.read(this.commentClose, 12, false);
        this.toolbarItem = (ONACommunityComponentToolbarItem) jceInputStream.read(cache_toolbarItem, 13, false);
        this.activityInfo = (PosterInfo) jceInputStream.read(cache_activityInfo, 14, false);
        this.activityId = jceInputStream.readString(15, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 16, false);
        // Because the current value is passed as the default, a missing tag 17 leaves isVip
        // unchanged; on an instance from the no-arg constructor that means true, not false.
        this.isVip = jceInputStream.read(this.isVip, 17, false);
        this.vipAction = (Action) jceInputStream.read(cache_vipAction, 18, false);
        this.status = jceInputStream.read(this.status, 19, false);
        this.favoriteItem = (FavoriteItem) jceInputStream.read(cache_favoriteItem, 20, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12030, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Primitives (errCode, imgCnt, commentClose, isVip, status) always go out. Each object
        // field is written only when it is non-null, leaving its tag absent otherwise.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        FollowActorItem followInfo = this.followInfo;
        if (followInfo != null) {
            jceOutputStream.write(followInfo, 2);
        }
        RichTextInfo title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
        ArrayList<SnapshotPhotoItem> imgData = this.imgData;
        if (imgData != null) {
            // The whole list is written as one field at tag 4; an empty but non-null list is still
            // emitted.
            jceOutputStream.write(imgData, 4);
        }
        jceOutputStream.write(this.imgCnt, 5);
        RichTextInfo text = this.text;
        if (text != null) {
            jceOutputStream.write(text, 6);
        }
        RichTextInfo date = this.date;
        if (date != null) {
            jceOutputStream.write(date, 7);
        }
        Location location = this.location;
        if (location != null) {
            jceOutputStream.write(location, 8);
        }
        RichTextInfo pv = this.pv;
        if (pv != null) {
            jceOutputStream.write(pv, 9);
        }
        ReportItem reportItem = this.reportItem;
        if (reportItem != null) {
            jceOutputStream.write(reportItem, 10);
        }
        String personId = this.personId;
        if (personId != null) {
            jceOutputStream.write(personId, 11);
        }
        jceOutputStream.write(this.commentClose, 12);
        ONACommunityComponentToolbarItem toolbarItem = this.toolbarItem;
        if (toolbarItem != null) {
            jceOutputStream.write(toolbarItem, 13);
        }
        PosterInfo activityInfo = this.activityInfo;
        if (activityInfo != null) {
            jceOutputStream.write(activityInfo, 14);
        }
        String activityId = this.activityId;
        if (activityId != null) {
            jceOutputStream.write(activityId, 15);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 16);
        }
        // isVip is always written, so a false value is sent explicitly rather than relying on the
        // reader's default.
        jceOutputStream.write(this.isVip, 17);
        Action vipAction = this.vipAction;
        if (vipAction != null) {
            jceOutputStream.write(vipAction, 18);
        }
        jceOutputStream.write(this.status, 19);
        FavoriteItem favoriteItem = this.favoriteItem;
        if (favoriteItem != null) {
            jceOutputStream.write(favoriteItem, 20);
        }
    }

    public GetSnapshotDetailResponse() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12030, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        // Object fields start as null, strings as empty and numbers as 0. Traced through writeTo,
        // a fresh instance emits tags 0, 5, 12, 17 and 19 plus the three empty strings at tags 1,
        // 11 and 15.
        this.errCode = 0;
        this.errMsg = "";
        this.followInfo = null;
        this.title = null;
        this.imgData = null;
        this.imgCnt = 0;
        this.text = null;
        this.date = null;
        this.location = null;
        this.pv = null;
        this.reportItem = null;
        this.personId = "";
        this.commentClose = 0;
        this.toolbarItem = null;
        this.activityInfo = null;
        this.activityId = "";
        this.impression = null;
        this.isVip = true;
        this.vipAction = null;
        this.status = 0;
        this.favoriteItem = null;
    }

    public GetSnapshotDetailResponse(int errCode, String errMsg, FollowActorItem followInfo, RichTextInfo title, ArrayList<SnapshotPhotoItem> imgData, int imgCnt, RichTextInfo text, RichTextInfo date, Location location, RichTextInfo pv, ReportItem reportItem, String personId, int commentClose, ONACommunityComponentToolbarItem toolbarItem, PosterInfo activityInfo, String activityId, Impression impression, boolean isVip, Action vipAction, int status, FavoriteItem favoriteItem) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12030, (short) 2);
        if (patchRedirector != null) {
            // The five primitives are boxed so the redirector receives the full argument list in
            // declaration order.
            patchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, followInfo, title, imgData, Integer.valueOf(imgCnt), text, date, location, pv, reportItem, personId, Integer.valueOf(commentClose), toolbarItem, activityInfo, activityId, impression, Boolean.valueOf(isVip), vipAction, Integer.valueOf(status), favoriteItem);
            return;
        }
        // Defaults are reset in a different order than in the no-arg constructor, then every field
        // is overwritten by its argument. The list and nested objects are stored as the references
        // passed in.
        this.activityInfo = null;
        this.activityId = "";
        this.impression = null;
        this.isVip = true;
        this.vipAction = null;
        this.status = 0;
        this.favoriteItem = null;
        this.errCode = 0;
        this.errMsg = "";
        this.followInfo = null;
        this.title = null;
        this.imgData = null;
        this.imgCnt = 0;
        this.text = null;
        this.date = null;
        this.location = null;
        this.pv = null;
        this.reportItem = null;
        this.personId = "";
        this.commentClose = 0;
        this.toolbarItem = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.followInfo = followInfo;
        this.title = title;
        this.imgData = imgData;
        this.imgCnt = imgCnt;
        this.text = text;
        this.date = date;
        this.location = location;
        this.pv = pv;
        this.reportItem = reportItem;
        this.personId = personId;
        this.commentClose = commentClose;
        this.toolbarItem = toolbarItem;
        this.activityInfo = activityInfo;
        this.activityId = activityId;
        this.impression = impression;
        this.isVip = isVip;
        this.vipAction = vipAction;
        this.status = status;
        this.favoriteItem = favoriteItem;
    }

    static {
        // The static initializer uses index 5; when a redirector handles it, none of the cache_
        // fields is assigned here.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12030, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            cache_followInfo = new FollowActorItem();
            cache_title = new RichTextInfo();
            cache_imgData = new ArrayList<>();
            // This single element is what gives the tag 4 list reader its element type.
            cache_imgData.add(new SnapshotPhotoItem());
            cache_text = new RichTextInfo();
            cache_date = new RichTextInfo();
            cache_location = new Location();
            cache_pv = new RichTextInfo();
            cache_reportItem = new ReportItem();
            cache_toolbarItem = new ONACommunityComponentToolbarItem();
            cache_activityInfo = new PosterInfo();
            cache_impression = new Impression();
            cache_vipAction = new Action();
            cache_favoriteItem = new FavoriteItem();
        }
    }
}
