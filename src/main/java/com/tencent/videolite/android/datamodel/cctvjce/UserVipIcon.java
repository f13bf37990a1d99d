/*
 * Pairs a VIP flag with an optional UserLabelItem badge, encoded as JCE tags 1 and 2. No tag 0 is
 * used, so writer and reader must both keep these numbers. The static cache_vipLabel, made at
 * class load, serves as the decode template for tag 2. Each constructor and method first defers to
 * a redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UserVipIcon extends JceStruct {
    public boolean isVip;
    public UserLabelItem vipLabel;
    public static UserLabelItem cache_vipLabel;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12624, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_vipLabel = new UserLabelItem();
        }
    }

    public UserVipIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12624, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.isVip = false;
        this.vipLabel = null;
    }

    public UserVipIcon(boolean isVip, UserLabelItem vipLabel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12624, (short) 2);
        if (redirector != null) {
            // Arguments reach the redirector packed in an Object array, with this first.
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isVip), vipLabel});
            return;
        }
        this.isVip = false;
        this.vipLabel = null;
        this.isVip = isVip;
        this.vipLabel = vipLabel;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12624, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional. A missing tag 1 leaves isVip at its current value, which is
        // false for a default-built object.
        this.isVip = jceInputStream.read(this.isVip, 1, false);
        // The cached UserLabelItem only tells the stream which struct type to decode for tag 2.
        this.vipLabel = (UserLabelItem) jceInputStream.read(cache_vipLabel, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12624, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // isVip is always written, false included; vipLabel is written only when non-null.
        jceOutputStream.write(this.isVip, 1);
        if (this.vipLabel != null) {
            jceOutputStream.write(this.vipLabel, 2);
        }
    }
}
