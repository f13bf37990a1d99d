/*
 * Holds a left and a right cover entry and converts them to and from JCE tags 0 and 1. The left
 * cover is required: writeTo writes it with no check and readFrom demands tag 0. The right cover
 * is written only when set and is read as optional. Two static CoverData prototypes, built at
 * class load, tell readFrom what to decode for each tag, and every method first defers to a
 * redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 两个推荐
 */
public final class ONADetailsTwoRecommendItem extends JceStruct {
    public static  CoverData cache_leftCoverData;
    public static  CoverData cache_rightCoverData;
    public  CoverData leftCoverData;
    public  CoverData rightCoverData;

    public ONADetailsTwoRecommendItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12248, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both covers start null, yet readFrom requires tag 0, so leftCoverData is the field a
        // successful round trip depends on.
        this.leftCoverData = null;
        this.rightCoverData = null;
    }

    public ONADetailsTwoRecommendItem(CoverData leftCoverData, CoverData rightCoverData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12248, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, leftCoverData, rightCoverData);
            return;
        }
        // These nulls are replaced at once by the two arguments, which are kept as given.
        this.leftCoverData = null;
        this.rightCoverData = null;
        this.leftCoverData = leftCoverData;
        this.rightCoverData = rightCoverData;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12248, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written with no null check because tag 0 is required when read.
        jceOutputStream.write(this.leftCoverData, 0);
        CoverData coverData = this.rightCoverData;
        if (coverData != null) {
            jceOutputStream.write(coverData, 1);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12248, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_leftCoverData = new CoverData();
            cache_rightCoverData = new CoverData();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12248, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // If tag 0 is missing, decoding fails; if tag 1 is missing, rightCoverData is set to null.
        this.leftCoverData = (CoverData) jceInputStream.read(cache_leftCoverData, 0, true);
        this.rightCoverData = (CoverData) jceInputStream.read(cache_rightCoverData, 1, false);
    }
}
