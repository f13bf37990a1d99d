/*
 * Carries a response with a required error code at JCE tag 0 and an optional OpenVipConfig struct
 * at tag 4, read and written in that tag order. The static cache_openVipConfig is built once and
 * names the struct type for readFrom. Every constructor and method is first offered to a
 * redirector from PatchRedirectCenter under class id 12657 and its own index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipActivityConfigResponse extends JceStruct {
    public static OpenVipConfig cache_openVipConfig;
    public int errCode;
    public OpenVipConfig openVipConfig;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12657, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_openVipConfig = new OpenVipConfig();
        }
    }

    /**
     * openVipConfig starts null, so a fresh instance writes only tag 0.
     */
    public VipActivityConfigResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12657, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.openVipConfig = null;
    }

    /**
     * errCode is boxed for the redirector call. Otherwise the defaults are set and then replaced
     * by the arguments.
     */
    public VipActivityConfigResponse(int errCode, OpenVipConfig openVipConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12657, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, openVipConfig);
            return;
        }
        this.errCode = 0;
        this.openVipConfig = null;
        this.errCode = errCode;
        this.openVipConfig = openVipConfig;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12657, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // errCode is required, so input lacking tag 0 fails to decode. The config is taken from
        // tag 4, and tags 1 to 3 are not read here.
        this.errCode = jceinputstream.read(this.errCode, 0, true);
        this.openVipConfig = (OpenVipConfig) jceinputstream.read(cache_openVipConfig, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12657, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        jceoutputstream.write(this.errCode, 0);
        // The field is copied into a local before the null check, and that same reference is then
        // written under tag 4, the tag readFrom expects.
        OpenVipConfig openVipConfig = this.openVipConfig;
        if (openVipConfig != null) {
            jceoutputstream.write(openVipConfig, 4);
        }
    }
}
