/*
 * Request of a long id at tag 0 plus an optional nested STField at tag 1, sent through a JCE
 * stream. readFrom decodes the nested struct by passing the static cache_stField template, which
 * the static initializer builds when the class loads. All methods and the static initializer defer
 * to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UnBindReq extends JceStruct {
    public long lVUid = 0L;
    public STField stField = null;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11764, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, (Object)this, stream);
        } else {
            // lVUid at tag 0 is required, while the nested STField at tag 1 may be absent.
            this.lVUid = stream.read(this.lVUid, 0, true);
            this.stField = (STField)stream.read(cache_stField, 1, false);
        }
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11764, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, (Object)this, stream);
        } else {
            stream.write(this.lVUid, 0);
            // A null stField omits tag 1, matching its optional read.
            if (this.stField != null) {
                stream.write(this.stField, 1);
            }

        }
    }

    public UnBindReq() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11764, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this);
        } else {
            this.lVUid = 0L;
            this.stField = null;

        }
    }

    public UnBindReq(long lVUid, STField stField) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11764, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, new Object[]{this, Long.valueOf(lVUid), stField});
        } else {
            // Defaults are set and then replaced by the arguments, so passing a null stField keeps
            // the tag out of writeTo's output.
            this.lVUid = 0L;
            this.stField = null;
            this.lVUid = lVUid;
            this.stField = stField;
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11764, (short)5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_stField = new STField();
        }
    }

    /**
     * Set in the static block above; with no initializer here, the STField built there is not
     * overwritten.
     */
    public static STField cache_stField;
}
