/*
 * Describes an image by URL, width, height and type string, serialized as Jce tags 0 to 3 in that
 * order. writeTo and readFrom share these tags, and each member first asks for a redirector under
 * 12057 with its own index and hands the call over when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ImageInfo extends JceStruct {
    public int height;
    public String type;
    public String url;
    public int width;

    public ImageInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12057, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.type = "";
    }

    public ImageInfo(String url, int width, int height, String type) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12057, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, url, Integer.valueOf(width), Integer.valueOf(height), type);
            return;
        }
        // These defaults are overwritten immediately by the arguments below.
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.type = "";
        this.url = url;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12057, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // url is written without a null check and tag 0 is required on read; width and height are
        // ints and always written, type only when non-null.
        jceOutputStream.write(this.url, 0);
        jceOutputStream.write(this.width, 1);
        jceOutputStream.write(this.height, 2);
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12057, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A missing tag 0 makes the reader fail; a missing width or height keeps the field's
        // current value, 0 after the no-argument constructor.
        this.url = jceInputStream.readString(0, true);
        this.width = jceInputStream.read(this.width, 1, false);
        this.height = jceInputStream.read(this.height, 2, false);
        this.type = jceInputStream.readString(3, false);
    }
}
