/*
 * Holds three optional strings, bgImg, bgColor and link, as a Jce struct on tags 0, 1 and 2.
 * Nothing is required on either side: readFrom accepts a stream missing any tag, and writeTo omits
 * any field that is null. Each method and constructor first checks PatchRedirectCenter, and when
 * it returns a redirector, hands the call over and returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class bgImgInfo extends JceStruct {
    public String bgImg;
    public String bgColor;
    public String link;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12690, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are read as optional, so even a stream with none of them reads without
        // error.
        this.bgImg = jceInputStream.readString(0, false);
        this.bgColor = jceInputStream.readString(1, false);
        this.link = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12690, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null fields are left out, so a struct with all three set to null writes nothing at all.
        if (this.bgImg != null) {
            jceOutputStream.write(this.bgImg, 0);
        }
        if (this.bgColor != null) {
            jceOutputStream.write(this.bgColor, 1);
        }
        if (this.link != null) {
            jceOutputStream.write(this.link, 2);
        }
    }

    public bgImgInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12690, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Fields start as empty strings, not null, so a default instance writes all three tags.
        this.bgImg = "";
        this.bgColor = "";
        this.link = "";
    }

    public bgImgInfo(String bgImg, String bgColor, String link) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12690, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bgImg, bgColor, link);
            return;
        }
        // The defaults are replaced by the arguments, so passing null here makes writeTo skip that
        // tag.
        this.bgImg = "";
        this.bgColor = "";
        this.link = "";
        this.bgImg = bgImg;
        this.bgColor = bgColor;
        this.link = link;
    }
}
