/*
 * Jce struct pairing an optional nested GroupInfo at tag 0 with an int code at tag 1. readFrom and
 * writeTo walk the tags in the same order, and the static cache_groupInfo instance is the template
 * for reading tag 0. Constructors and methods defer to a PatchRedirectCenter redirector under id
 * 10590 when one is returned.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GroupControlResponse extends JceStruct {
    public static GroupInfo cache_groupInfo;
    public GroupInfo groupInfo;
    public int code;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10590, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_groupInfo = new GroupInfo();
        }
    }

    public GroupControlResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10590, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // groupInfo starts null, so a default-built response serialises only code.
        groupInfo = null;
        code = 0;
    }

    public GroupControlResponse(GroupInfo groupInfo, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10590, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, groupInfo, code);
            return;
        }
        this.groupInfo = groupInfo;
        this.code = code;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10590, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional on read, and code falls back to its current value when tag 1 is
        // absent.
        groupInfo = (GroupInfo) jceInputStream.read(cache_groupInfo, 0, false);
        code = jceInputStream.read(code, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10590, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Skipping a null groupInfo leaves tag 0 out of the output, which readFrom accepts because
        // it reads tag 0 as optional.
        if (groupInfo != null) {
            jceOutputStream.write(groupInfo, 0);
        }
        jceOutputStream.write(code, 1);
    }
}
