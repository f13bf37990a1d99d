/*
 * Decodes and encodes an error code, a VIP flag and three display strings as JCE tags 0 to 4.
 * errCode at tag 0 is required when reading, and the others are optional. Primitive fields are
 * always written, while strings are written only when non-null. Both constructors default isVip to
 * true, and every entry point first checks PatchRedirectCenter for a redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckBindAccountResponse extends JceStruct {
    public int errCode;
    public boolean isVip;
    public String text;
    public String tabTips;
    public String playerTips;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11875, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        // The boolean read takes the current value as its fallback, so on a freshly constructed
        // object a stream without tag 1 leaves isVip true, not false.
        this.isVip = jceInputStream.read(this.isVip, 1, false);
        this.text = jceInputStream.readString(2, false);
        this.tabTips = jceInputStream.readString(3, false);
        this.playerTips = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11875, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        // isVip is written unconditionally, so a reader always finds tag 1 in output from this
        // method.
        jceOutputStream.write(this.isVip, 1);
        if (this.text != null) {
            jceOutputStream.write(this.text, 2);
        }
        if (this.tabTips != null) {
            jceOutputStream.write(this.tabTips, 3);
        }
        if (this.playerTips != null) {
            jceOutputStream.write(this.playerTips, 4);
        }
    }

    public CheckBindAccountResponse() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11875, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        // isVip starts as true rather than Java's default false, so code that checks it after a
        // partial decode sees true unless tag 1 said otherwise.
        this.isVip = true;
        this.text = "";
        this.tabTips = "";
        this.playerTips = "";
    }

    public CheckBindAccountResponse(final int errCode, final boolean isVip, final String text, final String tabTips, final String playerTips) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11875, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), isVip, text, tabTips, playerTips);
            return;
        }
        this.errCode = 0;
        this.isVip = true;
        this.text = "";
        this.tabTips = "";
        this.playerTips = "";
        this.errCode = errCode;
        this.isVip = isVip;
        this.text = text;
        this.tabTips = tabTips;
        this.playerTips = playerTips;
    }
}
