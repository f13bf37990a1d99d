/*
 * Encodes a request as a JCE struct: a long lVUid under required tag 0, an STField under tag 1, a
 * long lUnBindVuid under tag 2, a code string under tag 3 and an int codeType under tag 4. writeTo
 * emits the tags in the same order that readFrom consumes them. The static cache_stField is built
 * once in the static initializer and serves as readFrom's template for tag 1. Every method and
 * constructor defers to the patch redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BindCellphoneRequest extends JceStruct {
    public static STField cache_stField;
    public String code;
    public int codeType;
    public long lUnBindVuid;
    public long lVUid;
    public STField stField;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11753, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is the only required field, so decoding fails if lVUid is absent. Missing tags 2
        // and 4 keep the current field values, which are passed as fallbacks.
        this.lVUid = jceInputStream.read(this.lVUid, 0, true);
        this.stField = (STField) jceInputStream.read(cache_stField, 1, false);
        this.lUnBindVuid = jceInputStream.read(this.lUnBindVuid, 2, false);
        this.code = jceInputStream.readString(3, false);
        this.codeType = jceInputStream.read(this.codeType, 4, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11753, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // lVUid, lUnBindVuid and codeType are primitives and are always written. Only stField and
        // code can be omitted, when null.
        jceOutputStream.write(this.lVUid, 0);
        STField stField = this.stField;
        if (stField != null) {
            jceOutputStream.write(stField, 1);
        }
        jceOutputStream.write(this.lUnBindVuid, 2);
        String code = this.code;
        if (code != null) {
            jceOutputStream.write(code, 3);
        }
        jceOutputStream.write(this.codeType, 4);
    }

    public BindCellphoneRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11753, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.lVUid = 0L;
        this.stField = null;
        this.lUnBindVuid = 0L;
        this.code = "";
        this.codeType = 0;
    }

    /**
     * codeType has no parameter here and is always left at 0, so callers needing another code type
     * must set the public field afterwards.
     */
    public BindCellphoneRequest(long lVUid, STField stField, long lUnBindVuid, String code) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11753, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Long.valueOf(lVUid), stField, Long.valueOf(lUnBindVuid), code);
            return;
        }
        this.lVUid = 0L;
        this.stField = null;
        this.lUnBindVuid = 0L;
        this.code = "";
        this.codeType = 0;
        this.lVUid = lVUid;
        this.stField = stField;
        this.lUnBindVuid = lUnBindVuid;
        this.code = code;
        this.codeType = 0;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11753, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            // Built only on the non-redirect path. readFrom uses it as the template for the nested
            // STField at tag 1.
            cache_stField = new STField();
        }
    }
}
