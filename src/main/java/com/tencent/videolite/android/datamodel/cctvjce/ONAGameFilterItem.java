/*
 * Holds an int type, a name struct, an impression struct and a related id string, and encodes them
 * to and from JCE tags 0 to 3, all optional on read. Each method defers to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAGameFilterItem extends JceStruct {
    /**
     * Static samples shared by all instances, used by readFrom to decode tags 1 and 2; the static
     * block creates them only when no redirector is returned.
     */
    public static TextInfo cache_name;
    public static Impression cache_impression;
    public int type;
    public TextInfo name;
    public Impression impression;
    public String relateID;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12264, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_name = new TextInfo();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12264, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current type is passed as the default, so if tag 0 is missing, type keeps its prior
        // value.
        this.type = jceInputStream.read(this.type, 0, false);
        this.name = (TextInfo) jceInputStream.read(cache_name, 1, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
        this.relateID = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12264, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // type is always written, even as 0; name, impression and relateID are written only when
        // non-null.
        jceOutputStream.write(this.type, 0);
        TextInfo name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 2);
        }
        String relateID = this.relateID;
        if (relateID != null) {
            jceOutputStream.write(relateID, 3);
        }
    }

    public ONAGameFilterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12264, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // relateID defaults to an empty string, so a default-built item writes tags 0 and 3 but
        // not 1 or 2.
        this.type = 0;
        this.name = null;
        this.impression = null;
        this.relateID = "";
    }

    /**
     * Defaults are set first and then overwritten; for example, new ONAGameFilterItem(2, null,
     * null, null) writes only tag 0, with the value 2.
     */
    public ONAGameFilterItem(int type, TextInfo name, Impression impression, String relateID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12264, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(type), name, impression, relateID);
            return;
        }
        this.type = 0;
        this.name = null;
        this.impression = null;
        this.relateID = "";
        this.type = type;
        this.name = name;
        this.impression = impression;
        this.relateID = relateID;
    }
}
