/*
 * Carries a type string, a data key and an optional Paging value, serialized as JCE tags 0 (type),
 * 1 (dataKey) and 2 (paging). The static initializer builds cache_paging, a Paging instance that
 * readFrom hands to the JCE stream as the template for decoding tag 2. Every constructor, both
 * stream methods and the static block first consult PatchRedirectCenter under key 12560 and skip
 * their own body when a redirector exists. If the static block is redirected, cache_paging stays
 * null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVShowListRequest extends JceStruct {
    /**
     * Shared by all instances. It is passed to the stream as the type template for tag 2 rather
     * than holding request data.
     */
    public static Paging cache_paging;
    public String dataKey;
    public Paging paging;
    public String type;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12560, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        // All three tags are optional on read, so a stream carrying none of them still decodes.
        this.type = jceInputStream.readString(0, false);
        this.dataKey = jceInputStream.readString(1, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12560, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 0);
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 1);
        }
        // Each field is skipped when null. A request from the no-arg constructor therefore writes
        // type and dataKey as empty strings but no tag 2.
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write((JceStruct) paging, 2);
        }
    }

    public TVShowListRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12560, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.type = "";
        this.dataKey = "";
        this.paging = null;
    }

    public TVShowListRequest(String type, String dataKey, Paging paging) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12560, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) type, (Object) dataKey, (Object) paging);
            return;
        }
        // Each default is replaced by the matching argument right after, so a null paging argument
        // means tag 2 is omitted on write.
        this.dataKey = "";
        this.paging = null;
        this.type = "";
        this.type = type;
        this.dataKey = dataKey;
        this.paging = paging;
    }

    static {
        // The else branch is the only place cache_paging gets created, so it exists only when
        // class initialization is not redirected.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12560, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }
}
