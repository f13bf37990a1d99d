package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckDownloadCopyrightResponse extends JceStruct {

    /**
     * Shared sample CoverPrice, created once by the static initializer, that tells the decoder
     * which struct type tag 8 holds.
     */
    public static CoverPrice cache_priceInfo;
    public int errCode;
    public String lid;
    public String cid;
    public String vid;
    public int downloadState;
    public int detailCode;
    public String detailTips;
    public boolean cacheCheckVip;
    public CoverPrice priceInfo;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11877, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tag 0 is required. The int and boolean reads fall back to the field's current
        // value; for example, downloadState stays 0 on a new object when tag 4 is absent.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.lid = jceInputStream.readString(1, false);
        this.cid = jceInputStream.readString(2, false);
        this.vid = jceInputStream.readString(3, false);
        this.downloadState = jceInputStream.read(this.downloadState, 4, false);
        this.detailCode = jceInputStream.read(this.detailCode, 5, false);
        this.detailTips = jceInputStream.readString(6, false);
        // On a new object cacheCheckVip is true, so a stream without tag 7 yields true.
        this.cacheCheckVip = jceInputStream.read(this.cacheCheckVip, 7, false);
        this.priceInfo = (CoverPrice) jceInputStream.read((JceStruct) CheckDownloadCopyrightResponse.cache_priceInfo, 8, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11877, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        if (this.lid != null) {
            jceOutputStream.write(this.lid, 1);
        }
        if (this.cid != null) {
            jceOutputStream.write(this.cid, 2);
        }
        if (this.vid != null) {
            jceOutputStream.write(this.vid, 3);
        }
        jceOutputStream.write(this.downloadState, 4);
        jceOutputStream.write(this.detailCode, 5);
        if (this.detailTips != null) {
            jceOutputStream.write(this.detailTips, 6);
        }
        jceOutputStream.write(this.cacheCheckVip, 7);
        // The nested price struct goes out only when it is set, through the JceStruct overload.
        if (this.priceInfo != null) {
            jceOutputStream.write((JceStruct) this.priceInfo, 8);
        }
    }

    public CheckDownloadCopyrightResponse() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11877, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.downloadState = 0;
        this.detailCode = 0;
        this.detailTips = "";
        // Like the VIP flags in the other responses here, cacheCheckVip defaults to true, not
        // false.
        this.cacheCheckVip = true;
        this.priceInfo = null;
    }

    public CheckDownloadCopyrightResponse(final int errCode, final String lid, final String cid, final String vid, final int downloadState, final int detailCode, final String detailTips, final boolean cacheCheckVip, final CoverPrice priceInfo) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11877, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), lid, cid, vid, Integer.valueOf(downloadState), Integer.valueOf(detailCode), detailTips, cacheCheckVip, priceInfo);
            return;
        }
        // All nine fields are reset to the no-argument defaults and then overwritten with the
        // arguments, so priceInfo may be null and is then omitted by writeTo.
        this.errCode = 0;
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.downloadState = 0;
        this.detailCode = 0;
        this.detailTips = "";
        this.cacheCheckVip = true;
        this.priceInfo = null;
        this.errCode = errCode;
        this.lid = lid;
        this.cid = cid;
        this.vid = vid;
        this.downloadState = downloadState;
        this.detailCode = detailCode;
        this.detailTips = detailTips;
        this.cacheCheckVip = cacheCheckVip;
        this.priceInfo = priceInfo;
    }

    static {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11877, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The sample exists only if no redirector took over the static initializer.
            CheckDownloadCopyrightResponse.cache_priceInfo = new CoverPrice();
        }
    }
}
