/*
 * Holds an ad badge's position byte and image URL, and reads and writes them as Jce tags 0 and 1.
 * The position is required on read and the URL is optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 广告角标信息
 */
public final class AdMarkLableInfo extends JceStruct {
    /**
     * position is a byte at tag 0. It is written without a test, and readFrom fails when that tag
     * is missing.
     */
    public byte position;
    public String imageUrl;

    public AdMarkLableInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11817, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.position = 0;
        this.imageUrl = "";
    }

    public AdMarkLableInfo(byte position, String imageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11817, (short) 2);
        if (redirector != null) {
            // This redirect passes its arguments as an explicit Object array, which carries the
            // boxed byte along with this and imageUrl.
            redirector.redirect((short) 2, new Object[]{this, Byte.valueOf(position), imageUrl});
            return;
        }
        this.position = 0;
        this.imageUrl = "";
        this.position = position;
        this.imageUrl = imageUrl;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11817, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current position is passed as the fallback value, but because the required flag is
        // set, a missing tag fails the read instead.
        this.position = jceInputStream.read(this.position, 0, true);
        this.imageUrl = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11817, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.position, 0);
        // imageUrl is skipped when it is null, so tag 1 is then absent from the output.
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            jceOutputStream.write(imageUrl, 1);
        }
    }
}
