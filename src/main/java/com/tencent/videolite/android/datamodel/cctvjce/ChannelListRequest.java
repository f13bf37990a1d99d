/*
 * Carries the parameters of a channel-list request: a required scene string at JCE tag 0 and an
 * optional districtCode at tag 1. Both are read and written in that order unless a patch
 * redirector takes over the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChannelListRequest extends JceStruct {
    public String districtCode;
    public String scene;

    public ChannelListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11868, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.scene = "";
        this.districtCode = "";
    }

    /**
     * The arguments replace the empty defaults as given, so a null districtCode is simply left out
     * by writeTo.
     */
    public ChannelListRequest(String scene, String districtCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11868, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, scene, districtCode);
            return;
        }
        this.scene = "";
        this.districtCode = "";
        this.scene = scene;
        this.districtCode = districtCode;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11868, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // scene is read as required, so the reader rejects a stream without tag 0. writeTo emits
        // scene with no null check, and the no-arg constructor starts it as an empty string.
        this.scene = jceInputStream.readString(0, true);
        this.districtCode = jceInputStream.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11868, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.scene, 0);
        String districtCode = this.districtCode;
        if (districtCode != null) {
            jceOutputStream.write(districtCode, 1);
        }
    }
}
