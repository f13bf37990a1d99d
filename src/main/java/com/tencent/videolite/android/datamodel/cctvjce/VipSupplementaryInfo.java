/*
 * Holds a supplementary-member flag and an icon URL string and encodes them as JCE tags 0 and 1.
 * Each call defers to a PatchRedirectCenter redirector whenever one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipSupplementaryInfo extends JceStruct {

    public boolean isSupplementaryVip;

    /**
     * 辅助会员身份标识icon
     */
    public String iconUrl;

    public VipSupplementaryInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12664, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The flag starts true, unlike the boolean defaults in VipInfo and VipPowerItem, so a read
        // that lacks tag 0 leaves a fresh object marked true.
        isSupplementaryVip = true;
        iconUrl = "";
    }

    public VipSupplementaryInfo(boolean isSupplementaryVip, String iconUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12664, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isSupplementaryVip), iconUrl});
            return;
        }
        // The reset values are immediately replaced by the arguments.
        this.isSupplementaryVip = true;
        this.iconUrl = "";
        this.isSupplementaryVip = isSupplementaryVip;
        this.iconUrl = iconUrl;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12664, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Passing the current flag as the fallback is what keeps the true default when tag 0 is
        // absent.
        this.isSupplementaryVip = jceInputStream.read(this.isSupplementaryVip, 0, false);
        this.iconUrl = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12664, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The flag is always written, so tag 0 appears even when it is false; the icon URL is left
        // out when null.
        jceOutputStream.write(this.isSupplementaryVip, 0);
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 1);
        }
    }
}
