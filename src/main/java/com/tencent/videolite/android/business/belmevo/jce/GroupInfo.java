/*
 * Jce struct holding two optional strings, business at tag 0 and groupID at tag 1, and
 * GroupControlResponse nests it at its own tag 0. The read and write sides use the same tags, and
 * a null field is simply left out. Constructors and methods defer to a PatchRedirectCenter
 * redirector under id 10591 when one is returned.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GroupInfo extends JceStruct {
    public String business;
    public String groupID;

    public GroupInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10591, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The defaults are non-null strings, so a default-built instance writes both tags.
        business = "";
        groupID = "";
    }

    public GroupInfo(String business, String groupID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10591, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, business, groupID);
            return;
        }
        this.business = business;
        this.groupID = groupID;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10591, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are read as optional, so an input that carries neither one is accepted.
        business = jceInputStream.readString(0, false);
        groupID = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10591, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null field is left out of the output rather than written.
        if (business != null) {
            jceOutputStream.write(business, 0);
        }
        if (groupID != null) {
            jceOutputStream.write(groupID, 1);
        }
    }
}
