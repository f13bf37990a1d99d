/*
 * Server reply to a badge exchange: an error code and message, the badge's basic and obtained
 * info, and a toast string, carried as JCE tags 0 to 4. Only errCode is required when reading; the
 * other tags are optional, and writeTo skips any of them that are null. The nested BadgeBasicInfo
 * and ObtainedBadgeInfo are decoded through static templates created in the static block. Each
 * method first hands off to a PatchRedirectCenter redirector when one is registered for its key.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeExchangeResponse extends JceStruct{
    public static BadgeBasicInfo cache_basicInfo;
    public static ObtainedBadgeInfo cache_obtainedInfo;
    public int errCode;
    public String errMsg;
    public BadgeBasicInfo basicInfo;
    public ObtainedBadgeInfo obtainedInfo;
    public String toast;

    public BadgeExchangeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13170, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A fresh instance has an empty errMsg and toast but null structs, so writing it emits
        // tags 0, 1 and 4 only.
        this.errCode = 0;
        this.errMsg = "";
        this.basicInfo = null;
        this.obtainedInfo = null;
        this.toast = "";
    }

    public BadgeExchangeResponse(int errCode, String errMsg, BadgeBasicInfo basicInfo, ObtainedBadgeInfo obtainedInfo, String toast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13170, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, basicInfo, obtainedInfo, toast);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.basicInfo = null;
        this.obtainedInfo = null;
        this.toast = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.basicInfo = basicInfo;
        this.obtainedInfo = obtainedInfo;
        this.toast = toast;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13170, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is required; its current value is passed only as the read fallback.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        // The read result is assigned unconditionally, so an absent tag replaces the constructor's
        // empty string with whatever readString returns for a missing tag; the same holds for
        // toast at tag 4.
        this.errMsg = jceInputStream.readString(1, false);
        // Decodes a nested BadgeBasicInfo, with its own tag numbering 0 to 7, inside tag 2 of this
        // struct.
        this.basicInfo = (BadgeBasicInfo) jceInputStream.read(cache_basicInfo, 2, false);
        this.obtainedInfo = (ObtainedBadgeInfo) jceInputStream.read(cache_obtainedInfo, 3, false);
        this.toast = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13170, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written, which satisfies the required read of tag 0 on the decoding
        // side.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        BadgeBasicInfo basicInfo = this.basicInfo;
        if (basicInfo != null) {
            jceOutputStream.write(basicInfo, 2);
        }
        ObtainedBadgeInfo obtainedInfo = this.obtainedInfo;
        if (obtainedInfo != null) {
            jceOutputStream.write(obtainedInfo, 3);
        }
        String toast = this.toast;
        if (toast != null) {
            jceOutputStream.write(toast, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13170, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Templates for tags 2 and 3, created once per class load unless a redirector handles
            // initialization.
            cache_basicInfo = new BadgeBasicInfo();
            cache_obtainedInfo = new ObtainedBadgeInfo();
        }
    }
}
