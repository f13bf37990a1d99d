/*
 * Carries the reply for live detail data as one JCE struct of 21 tagged fields, numbered 0 to 20.
 * The fields are an error code, a type, and several string keys and titles. They also cover nested
 * structs for the live stages, a share item, VIP data and a target action, two Decor lists, a
 * server timestamp and a flag. readFrom decodes the tags in ascending order, using the static
 * cache_ prototypes as type templates for nested structs and lists. writeTo emits the same tags in
 * the same order, always writing primitive fields and writing reference fields only when non-null.
 * Each constructor, the class initializer and both stream methods run their own body only when
 * PatchRedirectCenter returns no redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SuperLiveDetailResponse extends JceStruct {
    /**
     * One prototype exists per nested struct or list field. readFrom hands each one to the stream
     * so it knows what type to decode at that tag. They are shared by all instances and created in
     * the class initializer at the end of the class.
     */
    public static LiveBeforeInfo cache_liveBeforeInfo;
    public static LiveOnInfo cache_liveOnInfo;
    public static LiveEndInfo cache_liveEndInfo;
    public static LiveReviewInfo cache_liveReviewInfo;
    public static LiveShiftInfo cache_liveShiftInfo;
    public static ShareItem cache_shareItem;
    /**
     * Each list prototype holds one Decor, so the reader learns the element type of tags 15 and
     * 16.
     */
    public static ArrayList<Decor> cache_decorList;
    public static ArrayList<Decor> cache_fullDecorList;
    public static VipInfo cache_vipInfo;
    public static VipPowerItem cache_vipPowerItem;
    public static Action cache_targetLiveUrl;
    /**
     * Fields are declared out of tag order. The tag numbers in readFrom and writeTo, not
     * declaration order, fix the layout: errCode is tag 0, type is tag 1, and decorList is tag 15.
     */
    public int errCode;
    public int liveStatus;
    public ArrayList<Decor> decorList;
    public ArrayList<Decor> fullDecorList;
    public VipInfo vipInfo;
    public VipPowerItem vipPowerItem;
    public Action targetLiveUrl;
    public int type;
    public LiveBeforeInfo liveBeforeInfo;
    public LiveOnInfo liveOnInfo;
    public LiveEndInfo liveEndInfo;
    public LiveReviewInfo liveReviewInfo;
    public LiveShiftInfo liveShiftInfo;
    public ShareItem shareItem;
    public String pollDataKey;
    public String posterUrl;
    public String title;
    public String bookDataKey;
    /**
     * serverTime is a long, so tag 13 is read and written with the long overloads.
     */
    public long serverTime;
    /**
     * screenFlag is a boolean, so tag 14 uses the boolean overloads and is written even when
     * false.
     */
    public boolean screenFlag;
    public String livePid;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12539, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only errCode and type are required. A stream lacking tag 0 or 1 fails to decode, while
        // each of tags 2 to 20 may be absent.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.type = jceInputStream.read(this.type, 1, true);
        this.pollDataKey = jceInputStream.readString(2, false);
        // For primitives the current value is the fallback. A missing tag 3 leaves liveStatus at
        // whatever the instance already held, 0 for a default-built one.
        this.liveStatus = jceInputStream.read(this.liveStatus, 3, false);
        // Each nested struct is decoded using its cache_ prototype as the type template, then cast
        // to the field's type. Tags 4 to 8 hold one struct per live stage field.
        this.liveBeforeInfo = (LiveBeforeInfo) jceInputStream.read(cache_liveBeforeInfo, 4, false);
        this.liveOnInfo = (LiveOnInfo) jceInputStream.read(cache_liveOnInfo, 5, false);
        this.liveEndInfo = (LiveEndInfo) jceInputStream.read(cache_liveEndInfo, 6, false);
        this.liveReviewInfo = (LiveReviewInfo) jceInputStream.read(cache_liveReviewInfo, 7, false);
        this.liveShiftInfo = (LiveShiftInfo) jceInputStream.read(cache_liveShiftInfo, 8, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 9, false);
        this.posterUrl = jceInputStream.readString(10, false);
        this.title = jceInputStream.readString(11, false);
        this.bookDataKey = jceInputStream.readString(12, false);
        // serverTime and screenFlag likewise keep their current values when tags 13 and 14 are
        // absent.
        this.serverTime = jceInputStream.read(this.serverTime, 13, false);
        this.screenFlag = jceInputStream.read(this.screenFlag, 14, false);
        // These are unchecked casts; the element type comes from the single Decor inside each
        // prototype list.
        this.decorList = (ArrayList) jceInputStream.read(cache_decorList, 15, false);
        this.fullDecorList = (ArrayList) jceInputStream.read(cache_fullDecorList, 16, false);
        this.vipInfo = (VipInfo) jceInputStream.read(cache_vipInfo, 17, false);
        this.vipPowerItem = (VipPowerItem) jceInputStream.read(cache_vipPowerItem, 18, false);
        this.targetLiveUrl = (Action) jceInputStream.read(cache_targetLiveUrl, 19, false);
        this.livePid = jceInputStream.readString(20, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12539, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags go out in ascending order, 0 to 20, matching readFrom. The primitives at tags 0, 1,
        // 3, 13 and 14 are always written.
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.type, 1);
        // Every reference field below is written only when non-null, so a null field reaches the
        // reader as an absent optional tag.
        String pollDataKey = this.pollDataKey;
        if (pollDataKey != null) {
            jceOutputStream.write(pollDataKey, 2);
        }
        // liveStatus is optional on read but written unconditionally, because a primitive has no
        // null state.
        jceOutputStream.write(this.liveStatus, 3);
        LiveBeforeInfo liveBeforeInfo = this.liveBeforeInfo;
        if (liveBeforeInfo != null) {
            jceOutputStream.write(liveBeforeInfo, 4);
        }
        LiveOnInfo liveOnInfo = this.liveOnInfo;
        if (liveOnInfo != null) {
            jceOutputStream.write(liveOnInfo, 5);
        }
        LiveEndInfo liveEndInfo = this.liveEndInfo;
        if (liveEndInfo != null) {
            jceOutputStream.write(liveEndInfo, 6);
        }
        LiveReviewInfo liveReviewInfo = this.liveReviewInfo;
        if (liveReviewInfo != null) {
            jceOutputStream.write(liveReviewInfo, 7);
        }
        LiveShiftInfo liveShiftInfo = this.liveShiftInfo;
        if (liveShiftInfo != null) {
            jceOutputStream.write(liveShiftInfo, 8);
        }
        ShareItem shareItem = this.shareItem;
        if (shareItem != null) {
            jceOutputStream.write(shareItem, 9);
        }
        String posterUrl = this.posterUrl;
        if (posterUrl != null) {
            jceOutputStream.write(posterUrl, 10);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 11);
        }
        String bookDataKey = this.bookDataKey;
        if (bookDataKey != null) {
            jceOutputStream.write(bookDataKey, 12);
        }
        // serverTime and screenFlag are written even at 0 and false. A reader therefore always
        // finds tags 13 and 14 from this writer.
        jceOutputStream.write(this.serverTime, 13);
        jceOutputStream.write(this.screenFlag, 14);
        ArrayList<Decor> decorList = this.decorList;
        if (decorList != null) {
            jceOutputStream.write(decorList, 15);
        }
        ArrayList<Decor> fullDecorList = this.fullDecorList;
        if (fullDecorList != null) {
            jceOutputStream.write(fullDecorList, 16);
        }
        VipInfo vipInfo = this.vipInfo;
        if (vipInfo != null) {
            jceOutputStream.write(vipInfo, 17);
        }
        VipPowerItem vipPowerItem = this.vipPowerItem;
        if (vipPowerItem != null) {
            jceOutputStream.write(vipPowerItem, 18);
        }
        Action targetLiveUrl = this.targetLiveUrl;
        if (targetLiveUrl != null) {
            jceOutputStream.write(targetLiveUrl, 19);
        }
        String livePid = this.livePid;
        if (livePid != null) {
            jceOutputStream.write(livePid, 20);
        }
    }

    public SuperLiveDetailResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12539, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty and nested objects and lists to null. A fresh instance writes
        // tags 2, 10, 11, 12 and 20 as empty strings, but omits tags 4 to 9 and 15 to 19.
        this.errCode = 0;
        this.type = 0;
        this.pollDataKey = "";
        this.liveStatus = 0;
        this.liveBeforeInfo = null;
        this.liveOnInfo = null;
        this.liveEndInfo = null;
        this.liveReviewInfo = null;
        this.liveShiftInfo = null;
        this.shareItem = null;
        this.posterUrl = "";
        this.title = "";
        this.bookDataKey = "";
        this.serverTime = 0;
        this.screenFlag = false;
        this.decorList = null;
        this.fullDecorList = null;
        this.vipInfo = null;
        this.vipPowerItem = null;
        this.targetLiveUrl = null;
        this.livePid = "";
    }

    public SuperLiveDetailResponse(int errCode, int type, String pollDataKey, int liveStatus, LiveBeforeInfo liveBeforeInfo, LiveOnInfo liveOnInfo, LiveEndInfo liveEndInfo, LiveReviewInfo liveReviewInfo, LiveShiftInfo liveShiftInfo, ShareItem shareItem, String posterUrl, String title, String bookDataKey, long serverTime, boolean screenFlag, ArrayList<Decor> decorList, ArrayList<Decor> fullDecorList, VipInfo vipInfo, VipPowerItem vipPowerItem, Action targetLiveUrl, String livePid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12539, (short) 2);
        if (iPatchRedirector != null) {
            // The redirector receives the instance followed by every argument, with primitives
            // boxed, in constructor parameter order.
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), Integer.valueOf(type), pollDataKey,
                    Integer.valueOf(liveStatus), liveBeforeInfo, liveOnInfo, liveEndInfo, liveReviewInfo, liveShiftInfo,
                    shareItem, posterUrl, title, bookDataKey, Long.valueOf(serverTime), Boolean.valueOf(screenFlag),
                    decorList, fullDecorList, vipInfo, vipPowerItem, targetLiveUrl, livePid);
            return;
        }
        // The whole default block runs before the assignments below and is fully overwritten by
        // them. Passing null for title therefore leaves it null, and writeTo drops tag 11 instead
        // of sending an empty string.
        this.errCode = 0;
        this.type = 0;
        this.pollDataKey = "";
        this.liveStatus = 0;
        this.liveBeforeInfo = null;
        this.liveOnInfo = null;
        this.liveEndInfo = null;
        this.liveReviewInfo = null;
        this.liveShiftInfo = null;
        this.shareItem = null;
        this.posterUrl = "";
        this.title = "";
        this.bookDataKey = "";
        this.serverTime = 0;
        this.screenFlag = false;
        this.decorList = null;
        this.fullDecorList = null;
        this.vipInfo = null;
        this.vipPowerItem = null;
        this.targetLiveUrl = null;
        this.livePid = "";
        this.errCode = errCode;
        this.type = type;
        this.pollDataKey = pollDataKey;
        this.liveStatus = liveStatus;
        this.liveBeforeInfo = liveBeforeInfo;
        this.liveOnInfo = liveOnInfo;
        this.liveEndInfo = liveEndInfo;
        this.liveReviewInfo = liveReviewInfo;
        this.liveShiftInfo = liveShiftInfo;
        this.shareItem = shareItem;
        this.posterUrl = posterUrl;
        this.title = title;
        this.bookDataKey = bookDataKey;
        this.serverTime = serverTime;
        this.screenFlag = screenFlag;
        this.decorList = decorList;
        this.fullDecorList = fullDecorList;
        this.vipInfo = vipInfo;
        this.vipPowerItem = vipPowerItem;
        this.targetLiveUrl = targetLiveUrl;
        this.livePid = livePid;
    }

    static {
        // This initializer sits after the constructors but still runs once when the class loads,
        // before any readFrom can use the prototypes. When a redirector is found, none of the
        // prototypes is created here.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12539, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_liveBeforeInfo = new LiveBeforeInfo();
            cache_liveOnInfo = new LiveOnInfo();
            cache_liveEndInfo = new LiveEndInfo();
            cache_liveReviewInfo = new LiveReviewInfo();
            cache_liveShiftInfo = new LiveShiftInfo();
            cache_shareItem = new ShareItem();
            // The lists are built with one element each, rather than left empty, so the reader has
            // an element to take the type from.
            cache_decorList = new ArrayList<>();
            cache_decorList.add(new Decor());
            cache_fullDecorList = new ArrayList<>();
            cache_fullDecorList.add(new Decor());
            cache_vipInfo = new VipInfo();
            cache_vipPowerItem = new VipPowerItem();
            cache_targetLiveUrl = new Action();
        }
    }
}
