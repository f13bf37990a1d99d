/*
 * Names a group by a business string and a group ID, mapped to JCE tags 0 and 1. Both fields are
 * optional in each direction: null values are skipped on write, and absent tags are tolerated on
 * read. Other structs here nest it, for example GroupControlResponse and MsgPositionInfo.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GroupInfo extends JceStruct {
    public String business;
    public String groupID;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14135, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both reads are optional, so a stream that carries only tag 1 still decodes and gives
        // business no value from the stream.
        this.business = jceInputStream.readString(0, false);
        this.groupID = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14135, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each string is written only when non-null; an empty string still counts and is written.
        if (this.business != null) {
            jceOutputStream.write(this.business, 0);
        }
        if (this.groupID != null) {
            jceOutputStream.write(this.groupID, 1);
        }
    }

    /**
     * Uses empty strings rather than null, so a default instance writes both tags.
     */
    public GroupInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14135, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.business = "";
        this.groupID = "";
    }

    public GroupInfo(String business, String groupID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14135, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, business, groupID);
            return;
        }
        this.business = "";
        this.groupID = "";
        this.business = business;
        this.groupID = groupID;
    }
}
