/*
 * Represents an option with a string id, a name and an Impression, as a JCE struct under tags 0 to
 * 2. writeTo skips any null field, and readFrom reads the same tags, decoding tag 2 through the
 * shared cache_impression prototype set up in the static block. Each member first asks
 * PatchRedirectCenter for a redirector and, when it gets one, passes the call on and runs none of
 * its own code.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewsOptionItem extends JceStruct {
    /**
     * Used only as the type to decode tag 2 into; it is never handed out as a field value by the
     * shown code.
     */
    public static Impression   cache_impression;
    public        String     id;
    public        String     name;
    public        Impression impression;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12186, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        }
        else {
            // All tags are optional; an absent one leaves its field null, including id and name.
            this.id         = jceInputStream.readString(0, false);
            this.name       = jceInputStream.readString(1, false);
            this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12186, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
        else {
            // For id "a", name null and an impression set, tags 0 and 2 are written and tag 1 is
            // left out.
            if (this.id != null) {
                jceOutputStream.write(this.id, 0);
            }
            if (this.name != null) {
                jceOutputStream.write(this.name, 1);
            }
            if (this.impression != null) {
                jceOutputStream.write(this.impression, 2);
            }
        }
    }

    public NewsOptionItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12186, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
        else {
            this.id         = "";
            this.name       = "";
            // Unlike id and name, impression starts null, so a fresh object writes tags 0 and 1
            // only.
            this.impression = null;
        }
    }

    public NewsOptionItem(String id, String name, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12186, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, name, impression);
        }
        else {
            // The defaults are overwritten by the arguments, so nulls passed in are kept.
            this.id         = "";
            this.name       = "";
            this.impression = null;
            this.id         = id;
            this.name       = name;
            this.impression = impression;
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12186, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        }
        else {
            cache_impression = new Impression();
        }
    }
}
