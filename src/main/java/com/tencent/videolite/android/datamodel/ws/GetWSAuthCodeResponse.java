/*
 * Carries the result of an auth-code request: a return code, an error message, an auth code, a
 * vuid and an optional nested WsConfig, on JCE tags 0 to 4. readFrom and writeTo walk those tags
 * in the same ascending order, and every tag is optional on read. The static cache_config is
 * created once in the static block and serves only as the decoding template for tag 4.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetWSAuthCodeResponse extends JceStruct {
    /**
     * Shared by all instances; readFrom passes it to the stream as the template for tag 4, so it
     * must be set before any decode.
     */
    public static WsConfig cache_config;
    public String authCode;
    public WsConfig config;
    public String errMsg;
    public int retCode;
    public long vuid;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14133, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_config = new WsConfig();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14133, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each primitive read passes the current field value as the fallback, so a missing tag
        // keeps what is already set, such as 0 from the no-arg constructor.
        this.retCode = jceInputStream.read(this.retCode, 0, false);
        // Optional string tags that are absent from the stream leave the field null, and writeTo
        // then skips it.
        this.errMsg = jceInputStream.readString(1, false);
        this.authCode = jceInputStream.readString(2, false);
        this.vuid = jceInputStream.read(this.vuid, 3, false);
        this.config = (WsConfig) jceInputStream.read(cache_config, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14133, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.retCode, 0);
        // Null strings and a null config are left out of the output, so a reader sees those tags
        // as absent; the primitive tags 0 and 3 are always written.
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.authCode != null) {
            jceOutputStream.write(this.authCode, 2);
        }
        jceOutputStream.write(this.vuid, 3);
        if (this.config != null) {
            jceOutputStream.write(this.config, 4);
        }
    }

    public GetWSAuthCodeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14133, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.authCode = "";
        this.vuid = 0;
        // There is no config by default, so writeTo omits tag 4 until one is assigned.
        this.config = null;
    }

    public GetWSAuthCodeResponse(int retCode, String errMsg, String authCode, long vuid, WsConfig config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14133, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(retCode), errMsg, authCode, Long.valueOf(vuid), config);
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.authCode = "";
        this.vuid = 0;
        this.config = null;
        this.retCode = retCode;
        this.errMsg = errMsg;
        this.authCode = authCode;
        this.vuid = vuid;
        this.config = config;
    }
}
