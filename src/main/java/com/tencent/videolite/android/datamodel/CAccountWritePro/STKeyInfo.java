/*
 * JCE struct carrying strAppid, strOpenid and strAccesstoken under tags 1 to 3; RegisterReq holds
 * it as its optional tag-3 member. Each method runs its own body only when PatchRedirectCenter
 * returns no redirector.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class STKeyInfo extends JceStruct {
    public String strAppid;
    public String strOpenid;
    public String strAccesstoken;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11763, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, (Object)this, stream);
        } else {
            this.strAppid = stream.readString(1, false);
            // Only strOpenid at tag 2 is required; the other two tags may be missing from the
            // stream.
            this.strOpenid = stream.readString(2, true);
            this.strAccesstoken = stream.readString(3, false);
        }
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11763, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, (Object)this, stream);
        } else {
            // The null checks mirror the read side: the optional tags are omitted when null, while
            // strOpenid is always written and so must be set.
            if (this.strAppid != null) {
                stream.write(this.strAppid, 1);
            }

            stream.write(this.strOpenid, 2);
            if (this.strAccesstoken != null) {
                stream.write(this.strAccesstoken, 3);
            }

        }
    }

    public STKeyInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11763, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this);
        } else {
            this.strAppid = "";
            this.strOpenid = "";
            this.strAccesstoken = "";

        }
    }

    public STKeyInfo(String strAppid, String strOpenid, String strAccesstoken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11763, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, strAppid, strOpenid, strAccesstoken);
        } else {
            // The empty-string defaults are overwritten right away, so a null argument leaves that
            // field null and, for the optional fields, drops its tag from writeTo's output.
            this.strAppid = "";
            this.strOpenid = "";
            this.strAccesstoken = "";
            this.strAppid = strAppid;
            this.strOpenid = strOpenid;
            this.strAccesstoken = strAccesstoken;
        }
    }

}
