/*
 * Identifies one ad entry by a string id and type plus three int codes (source, status and
 * proType), and serializes it at Jce tags 0 to 4. All five tags are read as optional. writeTo
 * leaves out id or type when either is null. The struct holds only strings and ints, so readFrom
 * needs no decode samples. Each constructor and stream method can still be diverted to a patch
 * redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 广告Item定义类
 */
public final class AdItem extends JceStruct {
    /**
     * id and type default to empty strings; source, status and proType default to 0.
     */
    public String id;
    public String type;
    public int source;
    public int status;
    public int proType;

    public AdItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11816, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.type = "";
        this.source = 0;
        this.status = 0;
        this.proType = 0;
    }

    /**
     * The int arguments are boxed only for the redirector call. Otherwise the values are stored as
     * given, replacing the defaults set just before.
     */
    public AdItem(String id, String type, int source, int status, int proType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11816, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, type, Integer.valueOf(source), Integer.valueOf(status),
                    Integer.valueOf(proType));
            return;
        }
        this.id = "";
        this.type = "";
        this.source = 0;
        this.status = 0;
        this.proType = 0;
        this.id = id;
        this.type = type;
        this.source = source;
        this.status = status;
        this.proType = proType;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11816, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both strings are read as optional, so a struct written with a null id or type can still
        // be decoded.
        this.id = jceInputStream.readString(0, false);
        this.type = jceInputStream.readString(1, false);
        // Each int read falls back to the field's current value when its tag is absent.
        this.source = jceInputStream.read(this.source, 2, false);
        this.status = jceInputStream.read(this.status, 3, false);
        this.proType = jceInputStream.read(this.proType, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11816, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Strings are written only when non-null; the ints below are written without a test.
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 1);
        }
        jceOutputStream.write(this.source, 2);
        jceOutputStream.write(this.status, 3);
        jceOutputStream.write(this.proType, 4);
    }
}
