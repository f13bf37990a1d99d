/*
 * JCE struct of a type code, a value string and an optional extension string under tags 1 to 3;
 * UnBindReq holds it as its optional tag-1 member. Each method and the static initializer ask
 * PatchRedirectCenter first and run their own body only when no redirector is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class STField extends JceStruct {
    public int eSType;
    public String strValue;
    public String strExtend;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11762, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, (Object)this, stream);
        } else {
            // Tags 1 and 2 are required when decoding; only strExtend at tag 3 may be absent.
            this.eSType = stream.read(this.eSType, 1, true);
            this.strValue = stream.readString(2, true);
            this.strExtend = stream.readString(3, false);
        }
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11762, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, (Object)this, stream);
        } else {
            stream.write(this.eSType, 1);
            // strValue is written with no null check, while strExtend is skipped when null, so
            // only tag 3 can be left out of the output.
            stream.write(this.strValue, 2);
            if (this.strExtend != null) {
                stream.write(this.strExtend, 3);
            }

        }
    }

    public STField() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11762, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this);
        } else {
            this.eSType = 0;
            this.strValue = "";
            this.strExtend = "";

        }
    }

    public STField(int eSType, String strValue, String strExtend) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11762, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, new Object[]{this, Integer.valueOf(eSType), strValue, strExtend});
        } else {
            // Defaults are assigned and then replaced by the arguments, so null arguments end up
            // as null fields rather than empty strings.
            this.eSType = 0;
            this.strValue = "";
            this.strExtend = "";
            this.eSType = eSType;
            this.strValue = strValue;
            this.strExtend = strExtend;
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11762, (short)5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_eSType = 0;
        }
    }

    /**
     * Assigned in the static block above; with no initializer here, that value is not reset.
     */
    public static int cache_eSType;
}
