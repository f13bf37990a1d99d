/*
 * Holds a set of toast and tip strings, an int accountStatus and a boolean isShowBottomToast, and
 * serialises them to JCE tags 0 to 6. The strings are optional on both sides and are skipped when
 * null. accountStatus and isShowBottomToast are always written, and when reading they keep their
 * current values if their tags are missing. A PatchRedirectCenter redirector, when registered,
 * takes over each constructor and method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipPowerItem extends JceStruct {
    public String freeAdToast;
    public int accountStatus;
    public String vipGuideTip;
    public String definitionPowerToast;
    public String definitionVipIconUrl;
    public String vidPowerToast;
    public boolean isShowBottomToast;

    public VipPowerItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12663, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // These defaults matter to readFrom: the int and boolean reads pass the current values as
        // fallbacks, so an object built here keeps 0 and false when tags 1 and 6 are missing.
        freeAdToast = "";
        accountStatus = 0;
        vipGuideTip = "";
        definitionPowerToast = "";
        definitionVipIconUrl = "";
        vidPowerToast = "";
        isShowBottomToast = false;
    }

    public VipPowerItem(String freeAdToast, int accountStatus, String vipGuideTip, String definitionPowerToast, String definitionVipIconUrl, String vidPowerToast, boolean isShowBottomToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12663, (short) 2);
        if (redirector != null) {
            // The int and boolean arguments are boxed before being handed to the redirector.
            redirector.redirect((short) 2, this, freeAdToast, Integer.valueOf(accountStatus), vipGuideTip,
                    definitionPowerToast, definitionVipIconUrl, vidPowerToast, Boolean.valueOf(isShowBottomToast));
            return;
        }
        this.freeAdToast = "";
        this.accountStatus = 0;
        this.vipGuideTip = "";
        this.definitionPowerToast = "";
        this.definitionVipIconUrl = "";
        this.vidPowerToast = "";
        this.isShowBottomToast = false;
        this.freeAdToast = freeAdToast;
        this.accountStatus = accountStatus;
        this.vipGuideTip = vipGuideTip;
        this.definitionPowerToast = definitionPowerToast;
        this.definitionVipIconUrl = definitionVipIconUrl;
        this.vidPowerToast = vidPowerToast;
        this.isShowBottomToast = isShowBottomToast;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12663, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.freeAdToast = jceInputStream.readString(0, false);
        // Tag 1 sits between string tags, so strings and primitives are interleaved on the wire.
        // The reads run in ascending tag order, the same order writeTo uses.
        this.accountStatus = jceInputStream.read(this.accountStatus, 1, false);
        this.vipGuideTip = jceInputStream.readString(2, false);
        this.definitionPowerToast = jceInputStream.readString(3, false);
        this.definitionVipIconUrl = jceInputStream.readString(4, false);
        this.vidPowerToast = jceInputStream.readString(5, false);
        this.isShowBottomToast = jceInputStream.read(this.isShowBottomToast, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12663, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // For a default-built object every string is non-null, so all seven tags are written;
        // setting one string to null drops only that tag.
        String freeAdToast = this.freeAdToast;
        if (freeAdToast != null) {
            jceOutputStream.write(freeAdToast, 0);
        }
        // Written unconditionally, even when accountStatus is 0.
        jceOutputStream.write(this.accountStatus, 1);
        String vipGuideTip = this.vipGuideTip;
        if (vipGuideTip != null) {
            jceOutputStream.write(vipGuideTip, 2);
        }
        String definitionPowerToast = this.definitionPowerToast;
        if (definitionPowerToast != null) {
            jceOutputStream.write(definitionPowerToast, 3);
        }
        String definitionVipIconUrl = this.definitionVipIconUrl;
        if (definitionVipIconUrl != null) {
            jceOutputStream.write(definitionVipIconUrl, 4);
        }
        String vidPowerToast = this.vidPowerToast;
        if (vidPowerToast != null) {
            jceOutputStream.write(vidPowerToast, 5);
        }
        jceOutputStream.write(this.isShowBottomToast, 6);
    }
}
