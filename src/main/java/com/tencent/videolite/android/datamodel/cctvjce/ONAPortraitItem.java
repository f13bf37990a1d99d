/*
 * Bundles required VideoData with optional string identifiers and optional CP, dialog, landscape,
 * VIP and news data, serialized as JCE tags 0 to 8 in field order. Only tag 0 is required on read,
 * and it is written without a check. The three strings and five nested structs are written only
 * when non-null. Nested structs are decoded through static prototype instances built once in the
 * static initializer. Each of the five entry points first consults redirector id 12310 and defers
 * to it when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAPortraitItem extends JceStruct {

    /**
     * There is one static prototype per nested struct field. Each is shared by every instance and
     * used only to tell readFrom's stream which type to build.
     */
    public static VideoData cache_videoData;
    public VideoData videoData;
    public String lid;
    public String cid;
    public static CPCidData cache_cpCidData;
    public CPCidData cpCidData;
    public static PortraitDialogData cache_dialogData;
    public PortraitDialogData dialogData;
    public static LandscapeData cache_landscapeData;
    public LandscapeData landscapeData;
    public static VipPowerItem cache_vipPowerItem;
    public VipPowerItem vipPowerItem;
    public String dataKey;
    public static NewsData cache_newsData;
    public NewsData newsData;

    static {
        // A registered hot-patch redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12310, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoData = new VideoData();
            cache_cpCidData = new CPCidData();
            cache_dialogData = new PortraitDialogData();
            cache_landscapeData = new LandscapeData();
            cache_vipPowerItem = new VipPowerItem();
            cache_newsData = new NewsData();
        }
    }

    public ONAPortraitItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12310, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.videoData = null;
        // The strings default to empty rather than null, so a default-constructed item still
        // writes tags 1, 2 and 7. The null struct fields are left out.
        this.lid = "";
        this.cid = "";
        this.cpCidData = null;
        this.dialogData = null;
        this.landscapeData = null;
        this.vipPowerItem = null;
        this.dataKey = "";
        this.newsData = null;
    }

    /**
     * The parameters follow tag order 0 to 8, which keeps the constructor, readFrom and writeTo
     * aligned field by field.
     */
    public ONAPortraitItem(VideoData videoData, String lid, String cid, CPCidData cpCidData, PortraitDialogData dialogData, LandscapeData landscapeData, VipPowerItem vipPowerItem, String dataKey, NewsData newsData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12310, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, videoData, lid, cid, cpCidData, dialogData, landscapeData,
                    vipPowerItem, dataKey, newsData);
            return;
        }
        this.videoData = null;
        this.lid = "";
        this.cid = "";
        this.cpCidData = null;
        this.dialogData = null;
        this.landscapeData = null;
        this.vipPowerItem = null;
        this.dataKey = "";
        this.newsData = null;
        this.videoData = videoData;
        this.lid = lid;
        this.cid = cid;
        this.cpCidData = cpCidData;
        this.dialogData = dialogData;
        this.landscapeData = landscapeData;
        this.vipPowerItem = vipPowerItem;
        this.dataKey = dataKey;
        this.newsData = newsData;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12310, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is the only required tag, and its absence makes decoding fail.
        this.videoData = (VideoData) jceInputStream.read(cache_videoData, 0, true);
        // String tags 1, 2 and 7 are optional. Each read result is assigned over the field's
        // empty-string default.
        this.lid = jceInputStream.readString(1, false);
        this.cid = jceInputStream.readString(2, false);
        // Struct tags 3 to 6 and 8 are optional, and each uses its matching static prototype as
        // the type template.
        this.cpCidData = (CPCidData) jceInputStream.read(cache_cpCidData, 3, false);
        this.dialogData = (PortraitDialogData) jceInputStream.read(cache_dialogData, 4, false);
        this.landscapeData = (LandscapeData) jceInputStream.read(cache_landscapeData, 5, false);
        this.vipPowerItem = (VipPowerItem) jceInputStream.read(cache_vipPowerItem, 6, false);
        this.dataKey = jceInputStream.readString(7, false);
        this.newsData = (NewsData) jceInputStream.read(cache_newsData, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12310, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // videoData is written unconditionally, to mirror its required read.
        jceOutputStream.write(this.videoData, 0);
        // Each optional field is copied to a local before the null check. A null value omits its
        // tag entirely, which readFrom accepts because these tags are optional.
        String lid = this.lid;
        if (lid != null) {
            jceOutputStream.write(lid, 1);
        }
        String cid = this.cid;
        if (cid != null) {
            jceOutputStream.write(cid, 2);
        }
        CPCidData cpCidData = this.cpCidData;
        if (cpCidData != null) {
            jceOutputStream.write(cpCidData, 3);
        }
        PortraitDialogData dialogData = this.dialogData;
        if (dialogData != null) {
            jceOutputStream.write(dialogData, 4);
        }
        LandscapeData landscapeData = this.landscapeData;
        if (landscapeData != null) {
            jceOutputStream.write(landscapeData, 5);
        }
        VipPowerItem vipPowerItem = this.vipPowerItem;
        if (vipPowerItem != null) {
            jceOutputStream.write(vipPowerItem, 6);
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 7);
        }
        // newsData holds tag 8, the highest one used. A new field needs an unused tag, kept
        // identical in readFrom and writeTo.
        NewsData newsData = this.newsData;
        if (newsData != null) {
            jceOutputStream.write(newsData, 8);
        }
    }
}
