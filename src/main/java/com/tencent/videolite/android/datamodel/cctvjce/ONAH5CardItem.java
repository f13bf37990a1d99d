/*
 * Describes a card by a URL, a float height and width, and an optional Impression, and reads and
 * writes these under Jce tags 0 to 3. Tags 0 to 2 are required on read and always written. Tag 3
 * is read as optional and written only when impression is non-null. The one static template,
 * cache_impression, tells the stream what type to build for tag 3, and each method defers to a
 * PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAH5CardItem extends JceStruct {
    public static Impression cache_impression;
    public String url;
    /**
     * Stored as a float and serialised with the float overloads of read and write.
     */
    public float height;
    public float width;
    public Impression impression;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12267, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        this.url = jceInputStream.readString(0, true);
        // The current value is passed as the default, but because the tag is required, a missing
        // height fails the read rather than keeping 0.0f.
        this.height = jceInputStream.read(this.height, 1, true);
        this.width = jceInputStream.read(this.width, 2, true);
        // Optional: a stream without tag 3 can leave impression null.
        this.impression = (Impression)jceInputStream.read(cache_impression, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12267, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.url, 0);
        jceOutputStream.write(this.height, 1);
        jceOutputStream.write(this.width, 2);
        // Skipping null keeps the output readable by readFrom, which does not require tag 3.
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 3);
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12267, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5);
        } else {
            cache_impression = new Impression();
        }
    }

    public ONAH5CardItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12267, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this);
            return;
        }
        // url starts as an empty string rather than null, so a default item has a string to write
        // for tag 0.
        this.url = "";
        this.height = 0.0f;
        this.width = 0.0f;
        this.impression = null;
    }

    public ONAH5CardItem(String url, float height, float width, Impression impression) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12267, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, this, url, height, width, impression);
            return;
        }
        // Defaults come first and the arguments second, so the result equals the arguments; a null
        // url passed here replaces the empty default.
        this.url = "";
        this.height = 0.0f;
        this.width = 0.0f;
        this.impression = null;
        this.url = url;
        this.height = height;
        this.width = width;
        this.impression = impression;
    }
}
