/*
 * Encodes a game detail request holding one optional string, id, at JCE tag 0; writeTo omits the
 * tag when id is null, and readFrom fills id from tag 0 without requiring it. Each constructor and
 * method first checks PatchRedirectCenter under class number 11786 and defers to any redirector it
 * gets.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class APPGameDetailRequest extends JceStruct {
    public String id;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11786, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.id = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11786, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
    }

    public APPGameDetailRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11786, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
    }

    public APPGameDetailRequest(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11786, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id);
            return;
        }
        // id starts as the empty string like the no-argument constructor, then takes the argument
        // as given; a null argument makes writeTo leave tag 0 out.
        this.id = "";
        this.id = id;
    }
}
