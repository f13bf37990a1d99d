/*
 * Holds a long wmID, five ints named x, y, w, h and a, a fileMD5 string and a url string, and
 * reads and writes them as JCE tags 0 to 7. Every tag is required on read, and every field is
 * written unconditionally, in the same ascending order on both sides. Each member first hands the
 * call to a PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVK_WatermarkNode extends JceStruct {
    public int a;
    public long wmID;
    public int x;
    public int y;
    public int w;
    public int h;
    public String fileMD5;
    public String url;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12557, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag numbers do not follow field declaration order: wmID is tag 0, and a is tag 5, after
        // x, y, w and h. Because all tags are required, a stream missing any one of them is
        // rejected.
        this.wmID = jceInputStream.read(this.wmID, 0, true);
        this.x = jceInputStream.read(this.x, 1, true);
        this.y = jceInputStream.read(this.y, 2, true);
        this.w = jceInputStream.read(this.w, 3, true);
        this.h = jceInputStream.read(this.h, 4, true);
        this.a = jceInputStream.read(this.a, 5, true);
        this.fileMD5 = jceInputStream.readString(6, true);
        this.url = jceInputStream.readString(7, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12557, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Writes the same tag sequence that readFrom reads, so a written instance reads back field
        // for field.
        jceOutputStream.write(this.wmID, 0);
        jceOutputStream.write(this.x, 1);
        jceOutputStream.write(this.y, 2);
        jceOutputStream.write(this.w, 3);
        jceOutputStream.write(this.h, 4);
        jceOutputStream.write(this.a, 5);
        jceOutputStream.write(this.fileMD5, 6);
        jceOutputStream.write(this.url, 7);
    }

    public TVK_WatermarkNode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12557, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A fresh instance holds zeros and empty strings, so it can be written out and read back
        // without failing any required-tag check.
        this.wmID = 0;
        this.x = 0;
        this.y = 0;
        this.w = 0;
        this.h = 0;
        this.a = 0;
        this.fileMD5 = "";
        this.url = "";
    }

    public TVK_WatermarkNode(long wmID, int x, int y, int w, int h, int a, String fileMD5, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12557, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(wmID), Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(a), fileMD5, url);
            return;
        }
        // Fields are reset to the defaults and then overwritten by the arguments, so each field
        // ends up holding its argument as given.
        this.wmID = 0;
        this.x = 0;
        this.y = 0;
        this.w = 0;
        this.h = 0;
        this.a = 0;
        this.fileMD5 = "";
        this.url = "";
        this.wmID = wmID;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.a = a;
        this.fileMD5 = fileMD5;
        this.url = url;
    }
}
