/*
 * JCE request with a CommInfo under tag 1 and a KeyInfo under tag 2, both required on decode and
 * both written on encode. It has the same wire shape as the forward bind request, so the two
 * differ only in class and redirector id. Static prototypes built at class load guide readFrom's
 * typed reads. Every method and the static block yield to a PatchRedirectCenter redirector for
 * this class's id when one is registered.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckBindReadForwardRequest extends JceStruct {
    /**
     * Prototype instances passed to JceInputStream.read to name the struct type expected at tags 1
     * and 2.
     */
    public static CommInfo cache_stCommInfo;
    public static KeyInfo cache_stKey;
    public CommInfo stCommInfo = null;
    public KeyInfo stKey = null;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11726, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_stCommInfo = new CommInfo();
            cache_stKey = new KeyInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11726, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both reads use the required flag, so tags 1 and 2 must both be present in the input.
        this.stCommInfo = (CommInfo) jceInputStream.read(cache_stCommInfo, 1, true);
        this.stKey = (KeyInfo) jceInputStream.read(cache_stKey, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11726, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Both fields are written with no null check, so callers must set them before encoding;
        // the tags must match readFrom's.
        jceOutputStream.write((JceStruct) this.stCommInfo, 1);
        jceOutputStream.write((JceStruct) this.stKey, 2);
    }

    /**
     * Both fields start null and must be assigned before writeTo.
     */
    public CheckBindReadForwardRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11726, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public CheckBindReadForwardRequest(CommInfo commInfo, KeyInfo keyInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11726, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, commInfo, keyInfo});
            return;
        }
        this.stCommInfo = commInfo;
        this.stKey = keyInfo;
    }
}
