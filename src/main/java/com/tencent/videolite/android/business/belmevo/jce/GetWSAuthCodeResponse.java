/*
 * Jce struct for the auth-code reply, with retCode, errMsg, authCode, vuid and a nested WsConfig
 * at tags 0 to 4, all optional on read. readFrom and writeTo walk the same tags in the same order,
 * so the two stay symmetric. The static block creates cache_config once for readFrom's use.
 * Constructors and methods defer to a redirector under id 10589 when one is returned.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetWSAuthCodeResponse extends JceStruct {
    /**
     * Shared template instance passed to read for tag 4; it is created in the static block, and
     * stays null if a redirector takes over that block.
     */
    public static WsConfig cache_config;
    public int retCode;
    public String errMsg;
    public String authCode;
    public long vuid;
    public WsConfig config;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10589, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_config = new WsConfig();
        }
    }

    public GetWSAuthCodeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10589, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        retCode = 0;
        errMsg = "";
        authCode = "";
        vuid = 0L;
        // A null config means writeTo leaves tag 4 out.
        config = null;
    }

    public GetWSAuthCodeResponse(int retCode, String errMsg, String authCode, long vuid, WsConfig config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10589, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, retCode, errMsg, authCode, vuid, config);
            return;
        }
        this.retCode = retCode;
        this.errMsg = errMsg;
        this.authCode = authCode;
        this.vuid = vuid;
        this.config = config;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10589, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current field values are passed as fallbacks for absent tags, so a freshly built
        // instance reads a missing retCode or vuid as 0.
        retCode = jceInputStream.read(retCode, 0, false);
        errMsg = jceInputStream.readString(1, false);
        authCode = jceInputStream.readString(2, false);
        vuid = jceInputStream.read(vuid, 3, false);
        config = (WsConfig) jceInputStream.read(cache_config, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10589, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(retCode, 0);
        // Null strings and a null config are skipped, while retCode and vuid are always written.
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        if (authCode != null) {
            jceOutputStream.write(authCode, 2);
        }
        jceOutputStream.write(vuid, 3);
        if (config != null) {
            jceOutputStream.write(config, 4);
        }
    }
}
