/*
 * Pairs a GroupInfo with an int code and encodes them as JCE tags 0 and 1. Decoding uses the
 * static cache_groupInfo as the template for the nested struct, and the current code as the
 * fallback when tag 1 is absent. Each method is routed to a redirector when PatchRedirectCenter
 * returns one.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GroupControlResponse extends JceStruct {
    public static GroupInfo cache_groupInfo;
    public static int cache_code;
    public int code;
    public GroupInfo groupInfo;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14134, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_groupInfo = new GroupInfo();
            cache_code = 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14134, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read before tag 1, matching the ascending order that writeTo emits.
        this.groupInfo = (GroupInfo) jceInputStream.read(cache_groupInfo, 0, false);
        this.code = jceInputStream.read(this.code, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14134, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null groupInfo is not written, so only tag 1 reaches the stream and a reader finds no
        // tag 0.
        if (this.groupInfo != null) {
            jceOutputStream.write(this.groupInfo, 0);
        }
        jceOutputStream.write(this.code, 1);
    }

    public GroupControlResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14134, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // groupInfo starts null and code starts at 0, so an unfilled response encodes as just the
        // code 0 under tag 1.
        this.groupInfo = null;
        this.code = 0;
    }

    public GroupControlResponse(GroupInfo groupInfo, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14134, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, groupInfo, code);
            return;
        }
        this.groupInfo = null;
        this.code = 0;
        this.groupInfo = groupInfo;
        this.code = code;
    }
}
