/*
 * Carries an error code, error text and a hasData flag under JCE tags 0 to 2, with only the error
 * code required on read. Both constructors and both stream methods first go to the redirector for
 * class id 12064.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 消息中心是否屏蔽直播列表
 */
public final class IsScreenHasLiveListResponse extends JceStruct {
    public int errcode;
    public String errmsg;
    public boolean hasData;

    /**
     * Defaults are a zero code, an empty message and hasData false.
     */
    public IsScreenHasLiveListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12064, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.errcode = 0;
        this.errmsg = "";
        this.hasData = false;
    }

    /**
     * This constructor passes redirect an explicitly built Object array, in the same order as the
     * others: this, then each parameter, with primitives boxed.
     */
    public IsScreenHasLiveListResponse(int errcode, String errmsg, boolean hasData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12064, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errcode), errmsg, Boolean.valueOf(hasData)});
            return;
        }

        this.errcode = 0;
        this.errmsg = "";
        this.hasData = false;
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.hasData = hasData;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12064, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // The current errcode and hasData values serve as fallbacks. Since only tag 0 is required,
        // a missing tag 2 leaves hasData as it was, false on a fresh object.
        this.errcode = stream.read(this.errcode, 0, true);
        this.errmsg = stream.readString(1, false);
        this.hasData = stream.read(this.hasData, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12064, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // errcode and hasData are written unconditionally; errmsg is written only when non-null.
        stream.write(this.errcode, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            stream.write(errmsg, 1);
        }

        stream.write(this.hasData, 2);
    }

}
