/*
 * Wraps a result as an error code, a message and one TemplateItem payload under Jce tags 0, 1 and
 * 2. The static block creates cache_data, and readFrom hands it to the stream as the type template
 * for tag 2. On read only errCode is required. writeTo always emits errCode but emits the message
 * and payload only when they are non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVCircleCardListResponse extends JceStruct {
    /**
     * Type template for decoding tag 2; readFrom assigns the returned item to data, not to this
     * field.
     */
    public static TemplateItem cache_data;
    public int errCode;
    public String errMsg;
    public TemplateItem data;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12543, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new TemplateItem();
        }
    }

    public TVCircleCardListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12543, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // errMsg starts empty and data starts null, so a default instance encodes tags 0 and 1
        // only.
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
    }

    public TVCircleCardListResponse(int errCode, String errMsg, TemplateItem data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12543, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, data});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        // Arguments overwrite the defaults as given, so a null errMsg or data drops that tag from
        // writeTo.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12543, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // errCode is required and keeps no fallback, while errMsg and data are optional; data is
        // decoded with cache_data as its template.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.data = (TemplateItem) stream.read(cache_data, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12543, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // The message and payload are read into locals and null-checked, so an absent message or
        // payload is left out rather than written.
        String errMsg = this.errMsg;
        if (errMsg != null) {
            stream.write(errMsg, 1);
        }
        TemplateItem data = this.data;
        if (data != null) {
            stream.write(data, 2);
        }
    }
}
