/*
 * Pairs a string id with a date text as a JCE struct, which writeTo writes under tags 0 and 1 and
 * readFrom decodes from the same tags. Each method hands the whole call to a redirector from
 * PatchRedirectCenter when one exists. cache_date is the shared prototype readFrom uses for the
 * nested date.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewsDateBarItem extends JceStruct {
    public static TextInfo cache_date;
    public        String   id;
    public        TextInfo date;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12181, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        }
        else {
            // Both tags are optional; an absent id comes back as null, not the empty string the
            // no-argument constructor sets.
            this.id   = jceInputStream.readString(0, false);
            this.date = (TextInfo) jceInputStream.read(cache_date, 1, false);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12181, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
        else {
            // Only non-null fields are written: with id null and a date set, the stream holds tag
            // 1 alone.
            if (this.id != null) {
                jceOutputStream.write(this.id, 0);
            }
            if (this.date != null) {
                jceOutputStream.write(this.date, 1);
            }
        }
    }

    public NewsDateBarItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12181, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
        else {
            this.id   = "";
            this.date = null;
        }
    }

    public NewsDateBarItem(String id, TextInfo date) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12181, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, date);
        }
        else {
            // The empty-string default is replaced straight away, so passing null for id leaves it
            // null.
            this.id   = "";
            this.date = null;
            this.id   = id;
            this.date = date;
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12181, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        }
        else {
            cache_date = new TextInfo();
        }
    }
}
