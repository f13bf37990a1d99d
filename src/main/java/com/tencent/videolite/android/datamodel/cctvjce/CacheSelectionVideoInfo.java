/*
 * Describes one selectable video in a cache list: ids and titles, decoration lists, per-resolution
 * size entries, cacheability and payment flags, and a nested update struct, encoded as JCE tags 0
 * to 17. readFrom treats tags 0, 1 and 8 (vid, title and cachePosterUrl) as required and the rest
 * as optional. writeTo writes those three without a null check, so the pair round-trips only when
 * they are set. Three static lists and one static struct serve as type prototypes for decoding.
 * Each method defers to the patch redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CacheSelectionVideoInfo extends JceStruct {
    /**
     * One-element list whose Decor entry gives the reader the element type for tag 2.
     */
    public static ArrayList<Decor> cache_decorList;
    /**
     * One-element prototype list for tag 3; its entry makes the reader build
     * CacheVideoFileSizeInfo elements.
     */
    public static ArrayList<CacheVideoFileSizeInfo> cache_sizeInfoList;
    /**
     * Prototype for tag 9. It is a separate list object from cache_decorList, though its element
     * type is the same.
     */
    public static ArrayList<Decor> cache_vidDecorList;
    /**
     * Prototype struct for decoding the nested value under tag 14.
     */
    public static UpdateCacheSelectionVideoInfo cache_updateCacheSelectionVideoInfo;
    public String vid;
    public String title;

    public ArrayList<Decor> decorList;

    public ArrayList<CacheVideoFileSizeInfo> sizeInfoList;

    public int rank;

    public boolean isVip;

    public boolean cacheable;

    public String unCacheableToast;

    public String cachePosterUrl;

    public ArrayList<Decor> vidDecorList;

    public String cacheTitle;

    public int duration;

    public int videoFlag;

    public String linkVid;

    public UpdateCacheSelectionVideoInfo updateCacheSelectionVideoInfo;

    public int paymentType;

    public boolean hasPaid;

    public long validTimestamp;

    public CacheSelectionVideoInfo() {
        // A hot patch may replace this method body.
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11858, (short) 1);
        if (patch != null) {
            patch.redirect((short) 1, this);
            return;
        }
        this.vid = "";
        this.title = "";
        this.decorList = null;
        this.sizeInfoList = null;
        this.rank = 0;
        // isVip, cacheable and hasPaid start true rather than false. The three lists and the
        // nested struct start null, so a fresh instance writes none of tags 2, 3, 9 and 14.
        this.isVip = true;
        this.cacheable = true;
        this.unCacheableToast = "";
        this.cachePosterUrl = "";
        this.vidDecorList = null;
        this.cacheTitle = "";
        this.duration = 0;
        this.videoFlag = 0;
        this.linkVid = "";
        this.updateCacheSelectionVideoInfo = null;
        this.paymentType = 0;
        this.hasPaid = true;
        this.validTimestamp = 0L;
    }

    /**
     * Keeps the list and struct arguments by reference, so later changes to the caller's lists
     * show up in this object and in what writeTo emits.
     */
    public CacheSelectionVideoInfo(String vid, String title, ArrayList<Decor> decorList, ArrayList<CacheVideoFileSizeInfo> sizeInfoList, int rank, boolean isVip, boolean cacheable, String unCacheableToast, String cachePosterUrl, ArrayList<Decor> vidDecorList, String cacheTitle, int duration, int videoFlag, String linkVid, UpdateCacheSelectionVideoInfo updateCacheSelectionVideoInfo, int paymentType, boolean hasPaid, long validTimestamp) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11858, (short) 2);
        if (patch != null) {
            // Primitives are boxed so they can pass through the single redirect call with the
            // object arguments.
            patch.redirect((short) 2, this, vid, title, decorList, sizeInfoList, Integer.valueOf(rank),
                    Boolean.valueOf(isVip), Boolean.valueOf(cacheable), unCacheableToast, cachePosterUrl, vidDecorList,
                    cacheTitle, Integer.valueOf(duration), Integer.valueOf(videoFlag), linkVid,
                    updateCacheSelectionVideoInfo, Integer.valueOf(paymentType), Boolean.valueOf(hasPaid),
                    Long.valueOf(validTimestamp));
            return;
        }
        this.vid = "";
        this.title = "";
        this.decorList = null;
        this.sizeInfoList = null;
        this.rank = 0;
        this.isVip = true;
        this.cacheable = true;
        this.unCacheableToast = "";
        this.cachePosterUrl = "";
        this.vidDecorList = null;
        this.cacheTitle = "";
        this.duration = 0;
        this.videoFlag = 0;
        this.linkVid = "";
        this.updateCacheSelectionVideoInfo = null;
        this.paymentType = 0;
        this.hasPaid = true;
        this.validTimestamp = 0L;
        // Replaces every default set above, including the true booleans, with the caller's values.
        this.vid = vid;
        this.title = title;
        this.decorList = decorList;
        this.sizeInfoList = sizeInfoList;
        this.rank = rank;
        this.isVip = isVip;
        this.cacheable = cacheable;
        this.unCacheableToast = unCacheableToast;
        this.cachePosterUrl = cachePosterUrl;
        this.vidDecorList = vidDecorList;
        this.cacheTitle = cacheTitle;
        this.duration = duration;
        this.videoFlag = videoFlag;
        this.linkVid = linkVid;
        this.updateCacheSelectionVideoInfo = updateCacheSelectionVideoInfo;
        this.paymentType = paymentType;
        this.hasPaid = hasPaid;
        this.validTimestamp = validTimestamp;
    }

    public void readFrom(JceInputStream input) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11858, (short) 4);
        if (patch != null) {
            patch.redirect((short) 4, this, input);
            return;
        }
        // Passes required as true for tags 0, 1 and 8, so the stream throws when any of them is
        // absent. All other tags may be missing.
        this.vid = input.readString(0, true);
        this.title = input.readString(1, true);
        this.decorList = (ArrayList) input.read(cache_decorList, 2, false);
        this.sizeInfoList = (ArrayList) input.read(cache_sizeInfoList, 3, false);
        this.rank = input.read(this.rank, 4, false);
        // Booleans pass their current value as the fallback, so a missing tag 5 on a fresh
        // instance leaves isVip true, not false.
        this.isVip = input.read(this.isVip, 5, false);
        this.cacheable = input.read(this.cacheable, 6, false);
        this.unCacheableToast = input.readString(7, false);
        // cachePosterUrl is required even though it sits between optional tags; the required flag
        // on each read decides this, not the field's position.
        this.cachePosterUrl = input.readString(8, true);
        this.vidDecorList = (ArrayList) input.read(cache_vidDecorList, 9, false);
        this.cacheTitle = input.readString(10, false);
        this.duration = input.read(this.duration, 11, false);
        this.videoFlag = input.read(this.videoFlag, 12, false);
        this.linkVid = input.readString(13, false);
        // The static prototype chooses the decoded type; the result is cast and stored in this
        // instance's field.
        this.updateCacheSelectionVideoInfo = (UpdateCacheSelectionVideoInfo) input.read(cache_updateCacheSelectionVideoInfo, 14, false);
        this.paymentType = input.read(this.paymentType, 15, false);
        this.hasPaid = input.read(this.hasPaid, 16, false);
        this.validTimestamp = input.read(this.validTimestamp, 17, false);
    }

    public void writeTo(JceOutputStream output) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11858, (short) 3);
        if (patch != null) {
            patch.redirect((short) 3, this, output);
            return;
        }
        // vid, title and cachePosterUrl are written without a null check to match their required
        // reads, so they must be non-null before this is called.
        output.write(this.vid, 0);
        output.write(this.title, 1);
        // Optional reference fields are skipped when null, which leaves their tag out of the
        // stream.
        if (this.decorList != null) {
            output.write(this.decorList, 2);
        }

        if (this.sizeInfoList != null) {
            output.write(this.sizeInfoList, 3);
        }

        output.write(this.rank, 4);
        output.write(this.isVip, 5);
        output.write(this.cacheable, 6);
        if (this.unCacheableToast != null) {
            output.write(this.unCacheableToast, 7);
        }

        output.write(this.cachePosterUrl, 8);
        if (this.vidDecorList != null) {
            output.write(this.vidDecorList, 9);
        }

        if (this.cacheTitle != null) {
            output.write(this.cacheTitle, 10);
        }

        output.write(this.duration, 11);
        output.write(this.videoFlag, 12);
        if (this.linkVid != null) {
            output.write(this.linkVid, 13);
        }

        if (this.updateCacheSelectionVideoInfo != null) {
            output.write(this.updateCacheSelectionVideoInfo, 14);
        }

        // Tags 15 to 17 are primitives and are always written, so a reader always finds them in
        // output from this body.
        output.write(this.paymentType, 15);
        output.write(this.hasPaid, 16);
        output.write(this.validTimestamp, 17);
    }

    static {
        // Each list prototype gets one default element because the JCE reader takes a list's
        // element type from its entry. An empty list would give it no type to decode.
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11858, (short) 5);
        if (patch != null) {
            patch.redirect((short) 5);
        } else {
            cache_decorList = new ArrayList();
            cache_decorList.add(new Decor());
            cache_sizeInfoList = new ArrayList();
            cache_sizeInfoList.add(new CacheVideoFileSizeInfo());
            cache_vidDecorList = new ArrayList();
            cache_vidDecorList.add(new Decor());
            cache_updateCacheSelectionVideoInfo = new UpdateCacheSelectionVideoInfo();
        }
    }
}
