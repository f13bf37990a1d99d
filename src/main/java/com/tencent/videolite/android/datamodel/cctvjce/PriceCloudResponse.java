/*
 * Holds a small JCE response with an error code, a token and URL parameters, encoded by tag number
 * through readFrom and writeTo. Each method and constructor first asks PatchRedirectCenter for a
 * redirector under this class's id and its own index. When one is returned, the call is handed to
 * it and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PriceCloudResponse extends JceStruct {
    /**
     * Tag 0, the only field read with the required flag set; token and url_params are optional.
     */
    public int errCode;
    public String token;
    public String url_params;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12445, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current errCode is passed in as the fallback value for the read.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.token = jceInputStream.readString(1, false);
        this.url_params = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12445, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is written every time, while token and url_params are written only when
        // non-null, so a response holding a null token emits just tags 0 and 2.
        jceOutputStream.write(this.errCode, 0);
        String token = this.token;
        if (token != null) {
            jceOutputStream.write(token, 1);
        }
        String urlParams = this.url_params;
        if (urlParams != null) {
            jceOutputStream.write(urlParams, 2);
        }
    }

    public PriceCloudResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12445, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.token = "";
        this.url_params = "";
    }

    public PriceCloudResponse(int errCode, String token, String url_params) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12445, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), token, url_params});
            return;
        }
        // The defaults are replaced by the arguments right after, so null arguments stay null.
        this.errCode = 0;
        this.token = "";
        this.url_params = "";
        this.errCode = errCode;
        this.token = token;
        this.url_params = url_params;
    }
}
