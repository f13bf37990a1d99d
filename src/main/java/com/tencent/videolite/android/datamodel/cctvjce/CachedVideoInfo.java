/*
 * Describes one cached video and moves it to and from the JCE tagged format. It holds ids, poster,
 * title, decor list, VIP, watchable and cacheable flags with their messages, ui type, linked video
 * id, an update-selection record, a size list, payment state and a timestamp. Tags 0 to 6 are
 * required on read and written unconditionally. Tags 7 to 16 are optional, and the optional
 * strings and objects are written only when non-null. Each method delegates to a redirector under
 * class id 11863 when PatchRedirectCenter returns one. The static templates give readFrom the
 * decoded types for tags 4, 12 and 13 and are shared by all instances.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CachedVideoInfo extends JceStruct {

    /**
     * One-element template lists and a single struct template tell the JCE reader what to decode
     * for tags 4, 13 and 12; they are static and shared, so altering them changes every later
     * read.
     */
    public static ArrayList<Decor> cache_decorList;
    public static UpdateCacheSelectionVideoInfo cache_updateCacheSelectionVideoInfo;
    public static ArrayList<CacheVideoFileSizeInfo> cache_sizeInfoList;

    static {
        // When a redirector is returned for index 5, none of the templates are built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11863, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_decorList = new ArrayList<>();
            Decor decor = new Decor();
            cache_decorList.add(decor);
            cache_updateCacheSelectionVideoInfo = new UpdateCacheSelectionVideoInfo();
            cache_sizeInfoList = new ArrayList<>();
            CacheVideoFileSizeInfo sizeInfo = new CacheVideoFileSizeInfo();
            cache_sizeInfoList.add(sizeInfo);
        }
    }

    public String cid;

    public String vid;

    public String posterUrl;

    public String title;

    public ArrayList<Decor> decorList;

    public boolean isVip;

    public boolean isWatchable;

    public String unwatchableMsg;

    public boolean cacheable;

    public String unCacheableToast;

    public int uiType;

    public String linkVid;

    public UpdateCacheSelectionVideoInfo updateCacheSelectionVideoInfo;

    public ArrayList<CacheVideoFileSizeInfo> sizeInfoList;

    public int paymentType;

    public boolean hasPaid;

    public long validTimestamp;

    /**
     * Four booleans default to true and the numbers to 0. readFrom passes current values as
     * defaults for optional primitives, so a fresh object reading a stream without tag 8 keeps
     * cacheable true.
     */
    public CachedVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11863, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.cid = "";
        this.vid = "";
        this.posterUrl = "";
        this.title = "";
        this.decorList = null;
        this.isVip = true;
        this.isWatchable = true;
        this.unwatchableMsg = "";
        this.cacheable = true;
        this.unCacheableToast = "";
        this.uiType = 0;
        this.linkVid = "";
        this.updateCacheSelectionVideoInfo = null;
        this.sizeInfoList = null;
        this.paymentType = 0;
        this.hasPaid = true;
        this.validTimestamp = 0L;
    }

    /**
     * After the defaults are set, every argument is stored as given, so null lists or strings
     * passed here stay null.
     */
    public CachedVideoInfo(String cid, String vid, String posterUrl, String title, ArrayList<Decor> decorList, boolean isVip, boolean isWatchable, String unwatchableMsg, boolean cacheable, String unCacheableToast, int uiType, String linkVid, UpdateCacheSelectionVideoInfo updateCacheSelectionVideoInfo, ArrayList<CacheVideoFileSizeInfo> sizeInfoList, int paymentType, boolean hasPaid, long validTimestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11863, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, cid, vid, posterUrl, title, decorList, Boolean.valueOf(isVip),
                    Boolean.valueOf(isWatchable), unwatchableMsg, Boolean.valueOf(cacheable), unCacheableToast,
                    Integer.valueOf(uiType), linkVid, updateCacheSelectionVideoInfo, sizeInfoList,
                    Integer.valueOf(paymentType), Boolean.valueOf(hasPaid), Long.valueOf(validTimestamp));
            return;
        }
        this.cid = "";
        this.vid = "";
        this.posterUrl = "";
        this.title = "";
        this.decorList = null;
        this.isVip = true;
        this.isWatchable = true;
        this.unwatchableMsg = "";
        this.cacheable = true;
        this.unCacheableToast = "";
        this.uiType = 0;
        this.linkVid = "";
        this.updateCacheSelectionVideoInfo = null;
        this.sizeInfoList = null;
        this.paymentType = 0;
        this.hasPaid = true;
        this.validTimestamp = 0L;
        this.cid = cid;
        this.vid = vid;
        this.posterUrl = posterUrl;
        this.title = title;
        this.decorList = decorList;
        this.isVip = isVip;
        this.isWatchable = isWatchable;
        this.unwatchableMsg = unwatchableMsg;
        this.cacheable = cacheable;
        this.unCacheableToast = unCacheableToast;
        this.uiType = uiType;
        this.linkVid = linkVid;
        this.updateCacheSelectionVideoInfo = updateCacheSelectionVideoInfo;
        this.sizeInfoList = sizeInfoList;
        this.paymentType = paymentType;
        this.hasPaid = hasPaid;
        this.validTimestamp = validTimestamp;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11863, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tags 0 to 6 are read as required; if any is missing, the whole read fails rather than
        // falling back to a default.
        this.cid = stream.readString(0, true);
        this.vid = stream.readString(1, true);
        this.posterUrl = stream.readString(2, true);
        this.title = stream.readString(3, true);
        // decorList is required at tag 4 even though it is a list; the template only supplies the
        // element type.
        this.decorList = (ArrayList) stream.read(cache_decorList, 4, true);
        this.isVip = stream.read(this.isVip, 5, true);
        this.isWatchable = stream.read(this.isWatchable, 6, true);
        // Reads are optional from tag 7 onward. Primitive fields keep their present value when a
        // tag is absent, while string fields take whatever readString returns.
        this.unwatchableMsg = stream.readString(7, false);
        this.cacheable = stream.read(this.cacheable, 8, false);
        this.unCacheableToast = stream.readString(9, false);
        this.uiType = stream.read(this.uiType, 10, false);
        this.linkVid = stream.readString(11, false);
        // The single template object tells the reader which struct to decode at tag 12, and the
        // generic result is cast back.
        this.updateCacheSelectionVideoInfo = (UpdateCacheSelectionVideoInfo) stream.read(cache_updateCacheSelectionVideoInfo, 12, false);
        this.sizeInfoList = (ArrayList) stream.read(cache_sizeInfoList, 13, false);
        this.paymentType = stream.read(this.paymentType, 14, false);
        this.hasPaid = stream.read(this.hasPaid, 15, false);
        // The long is read with its current value as the default, so it stays 0 on a new object
        // when tag 16 is absent.
        this.validTimestamp = stream.read(this.validTimestamp, 16, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11863, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags 0 to 6 are written with no null guard, mirroring the required reads. The default
        // constructor leaves decorList null, so set it before writing.
        stream.write(this.cid, 0);
        stream.write(this.vid, 1);
        stream.write(this.posterUrl, 2);
        stream.write(this.title, 3);
        stream.write(this.decorList, 4);
        stream.write(this.isVip, 5);
        stream.write(this.isWatchable, 6);
        // Optional strings and objects are skipped when null, while the primitives at tags 8, 10,
        // 14, 15 and 16 are always written.
        if (this.unwatchableMsg != null) {
            stream.write(this.unwatchableMsg, 7);
        }

        stream.write(this.cacheable, 8);
        if (this.unCacheableToast != null) {
            stream.write(this.unCacheableToast, 9);
        }

        stream.write(this.uiType, 10);
        if (this.linkVid != null) {
            stream.write(this.linkVid, 11);
        }

        if (this.updateCacheSelectionVideoInfo != null) {
            stream.write(this.updateCacheSelectionVideoInfo, 12);
        }

        if (this.sizeInfoList != null) {
            stream.write(this.sizeInfoList, 13);
        }

        stream.write(this.paymentType, 14);
        stream.write(this.hasPaid, 15);
        stream.write(this.validTimestamp, 16);
    }
}
