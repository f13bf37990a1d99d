/*
 * Holds two strings, avatarImg and content, and converts them to and from the Jce tag-based binary
 * format. writeTo emits avatarImg under tag 0 and content under tag 1, and readFrom reads the same
 * tags back, so the two methods must keep matching tag numbers. Every member first asks
 * PatchRedirectCenter for a redirector keyed by 12050 and its own index; when one is returned, the
 * call is handed to it and the body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HostInfo extends JceStruct {
    public String avatarImg;
    public String content;

    public HostInfo() {
        // Index 1 marks this constructor; without a redirector both fields start as empty strings
        // rather than null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12050, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.avatarImg = "";
        this.content = "";
    }

    public HostInfo(String avatarImg, String content) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12050, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, avatarImg, content);
            return;
        }
        this.avatarImg = "";
        this.content = "";
        this.avatarImg = avatarImg;
        this.content = content;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12050, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null field is left out of the stream instead of being written, so a reader sees that
        // tag as absent.
        String avatarImg = this.avatarImg;
        if (avatarImg != null) {
            jceOutputStream.write(avatarImg, 0);
        }
        String content = this.content;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12050, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are read as optional, so input lacking either one still decodes.
        this.avatarImg = jceInputStream.readString(0, false);
        this.content = jceInputStream.readString(1, false);
    }
}
