/*
 * Describes one video entry in a cache selection: its id, file size options, VIP and payment
 * flags, cacheability, poster, decorations, titles, duration and a timestamp, serialised with JCE
 * tags 0 to 14 in field order. readFrom and writeTo share the same tag numbering. The static block
 * builds prototype lists that readFrom hands to the stream to decode the three list fields. Each
 * constructor, method and the static block first asks PatchRedirectCenter for a redirector under
 * this class's key and a per-member index; when one is returned, the call is passed on and the
 * local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class UpdateCacheSelectionVideoInfo extends JceStruct {

    public String vid;
    public ArrayList<CacheVideoFileSizeInfo> sizeInfoList;
    public boolean isVip;
    public boolean cacheable;
    public String unCacheableToast;
    public String cachePosterUrl;             //贴片
    public ArrayList<Decor> vidDecorList;            //装饰贴纸
    public String cacheTitle;            //视频标题
    public int duration;
    public int videoFlag;
    public String title;
    public ArrayList<Decor> decorList;
    public int paymentType;
    public boolean hasPaid;
    public long validTimestamp;

    public UpdateCacheSelectionVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12613, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.vid = "";
        this.sizeInfoList = null;
        // isVip, cacheable and hasPaid start as true, not false. A default-built object read from
        // a stream that lacks tags 2, 3 or 13 therefore keeps them true.
        this.isVip = true;
        this.cacheable = true;
        this.unCacheableToast = "";
        this.cachePosterUrl = "";
        this.vidDecorList = null;
        this.cacheTitle = "";
        this.duration = 0;
        this.videoFlag = 0;
        this.title = "";
        this.decorList = null;
        this.paymentType = 0;
        this.hasPaid = true;
        this.validTimestamp = 0L;
    }

    public UpdateCacheSelectionVideoInfo(String vid, ArrayList<CacheVideoFileSizeInfo> sizeInfoList, boolean isVip, boolean cacheable, String unCacheableToast, String cachePosterUrl, ArrayList<Decor> vidDecorList, String cacheTitle, int duration, int videoFlag, String title, ArrayList<Decor> decorList, int paymentType, boolean hasPaid, long validTimestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12613, (short) 2);
        if (redirector != null) {
            // Primitive arguments are boxed so they can travel through the redirector's argument
            // list.
            redirector.redirect((short) 2, this, vid, sizeInfoList, Boolean.valueOf(isVip), Boolean.valueOf(cacheable),
                    unCacheableToast, cachePosterUrl, vidDecorList, cacheTitle, Integer.valueOf(duration),
                    Integer.valueOf(videoFlag), title, decorList, Integer.valueOf(paymentType),
                    Boolean.valueOf(hasPaid), Long.valueOf(validTimestamp));
            return;
        }
        // Every field is reset to its default and then overwritten by the arguments, so these
        // defaults have no effect here and null arguments are kept as null.
        this.vid = "";
        this.sizeInfoList = null;
        this.isVip = true;
        this.cacheable = true;
        this.unCacheableToast = "";
        this.cachePosterUrl = "";
        this.vidDecorList = null;
        this.cacheTitle = "";
        this.duration = 0;
        this.videoFlag = 0;
        this.title = "";
        this.decorList = null;
        this.paymentType = 0;
        this.hasPaid = true;
        this.validTimestamp = 0L;
        this.vid = vid;
        this.sizeInfoList = sizeInfoList;
        this.isVip = isVip;
        this.cacheable = cacheable;
        this.unCacheableToast = unCacheableToast;
        this.cachePosterUrl = cachePosterUrl;
        this.vidDecorList = vidDecorList;
        this.cacheTitle = cacheTitle;
        this.duration = duration;
        this.videoFlag = videoFlag;
        this.title = title;
        this.decorList = decorList;
        this.paymentType = paymentType;
        this.hasPaid = hasPaid;
        this.validTimestamp = validTimestamp;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12613, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Only tags 0 (vid) and 5 (cachePosterUrl) are read as required; every other tag is
        // optional.
        this.vid = stream.readString(0, true);
        // cache_sizeInfoList is passed as a type prototype: its single element tells the stream
        // which struct to decode for each list entry. The same holds for the two Decor lists at
        // tags 6 and 11.
        this.sizeInfoList = (ArrayList) stream.read(cache_sizeInfoList, 1, false);
        // Optional primitive reads pass the current field value as the fallback used when the tag
        // is absent.
        this.isVip = stream.read(this.isVip, 2, false);
        this.cacheable = stream.read(this.cacheable, 3, false);
        this.unCacheableToast = stream.readString(4, false);
        this.cachePosterUrl = stream.readString(5, true);
        this.vidDecorList = (ArrayList) stream.read(cache_vidDecorList, 6, false);
        this.cacheTitle = stream.readString(7, false);
        this.duration = stream.read(this.duration, 8, false);
        this.videoFlag = stream.read(this.videoFlag, 9, false);
        this.title = stream.readString(10, false);
        this.decorList = (ArrayList) stream.read(cache_decorList, 11, false);
        this.paymentType = stream.read(this.paymentType, 12, false);
        this.hasPaid = stream.read(this.hasPaid, 13, false);
        this.validTimestamp = stream.read(this.validTimestamp, 14, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12613, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // vid and cachePosterUrl are written without a null check because the reader requires tags
        // 0 and 5, so both must be set before writing.
        stream.write(this.vid, 0);
        // Optional references are written only when non-null, so a missing tag on the wire stands
        // for null. Primitives are always written.
        if (this.sizeInfoList != null) {
            stream.write(this.sizeInfoList, 1);
        }

        stream.write(this.isVip, 2);
        stream.write(this.cacheable, 3);
        if (this.unCacheableToast != null) {
            stream.write(this.unCacheableToast, 4);
        }

        stream.write(this.cachePosterUrl, 5);
        if (this.vidDecorList != null) {
            stream.write(this.vidDecorList, 6);
        }

        if (this.cacheTitle != null) {
            stream.write(this.cacheTitle, 7);
        }

        stream.write(this.duration, 8);
        stream.write(this.videoFlag, 9);
        if (this.title != null) {
            stream.write(this.title, 10);
        }

        if (this.decorList != null) {
            stream.write(this.decorList, 11);
        }

        stream.write(this.paymentType, 12);
        stream.write(this.hasPaid, 13);
        stream.write(this.validTimestamp, 14);
    }

    static {
        // Runs once at class load. When a redirector is returned, the three prototype lists are
        // not built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12613, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each prototype list holds one default-constructed element so the stream has an
            // instance to learn the element type from.
            cache_sizeInfoList = new ArrayList<>();
            CacheVideoFileSizeInfo info = new CacheVideoFileSizeInfo();
            UpdateCacheSelectionVideoInfo.cache_sizeInfoList.add(info);
            cache_vidDecorList = new ArrayList<>();
            Decor vidDecor = new Decor();
            UpdateCacheSelectionVideoInfo.cache_vidDecorList.add(vidDecor);
            cache_decorList = new ArrayList<>();
            Decor decor = new Decor();
            UpdateCacheSelectionVideoInfo.cache_decorList.add(decor);
        }
    }

    /**
     * These declarations have no initializers, so the lists assigned in the static block above
     * survive. Static initializers run in textual order, so giving these fields an initializer
     * here would overwrite those lists.
     */
    public static ArrayList<CacheVideoFileSizeInfo> cache_sizeInfoList;
    public static ArrayList<Decor> cache_vidDecorList;
    public static ArrayList<Decor> cache_decorList;

}
