/*
 * Encodes an int scene under tag 0 and a datakey string under tag 1 for JCE transport, with
 * readFrom and writeTo using the same tags. Each constructor and method defers to a patch
 * redirector when PatchRedirectCenter returns one for this class and the member's index, and
 * otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AiSeeRsaEncryptRequest extends JceStruct {
    public int scene = 0;
    public String datakey;

    public AiSeeRsaEncryptRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11820, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Only the no-arg path sets an empty datakey; the two-arg constructor stores whatever is
        // passed, null included.
        this.datakey = "";
    }

    public AiSeeRsaEncryptRequest(int scene, String datakey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11820, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, scene, datakey);
            return;
        }
        this.scene = scene;
        this.datakey = datakey;
    }

    public void readFrom(JceInputStream iInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11820, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iInputStream);
            return;
        }
        // The current scene is passed as the default, so an absent tag 0 leaves it unchanged.
        this.scene = iInputStream.read(this.scene, 0, false);
        this.datakey = iInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream iOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11820, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, iOutputStream);
            return;
        }
        // scene is always written and datakey is skipped when null, so scene 3 with a null key
        // emits tag 0 alone.
        iOutputStream.write(this.scene, 0);
        String datakey = this.datakey;
        if (datakey != null) {
            iOutputStream.write(datakey, 1);
        }
    }
}
