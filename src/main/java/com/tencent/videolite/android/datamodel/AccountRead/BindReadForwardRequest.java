/*
 * JCE message pairing a CommInfo with a KeyInfo, encoded under tags 1 and 2 by writeTo and decoded
 * in the same tag order by readFrom. The static cache objects are built once at class load and
 * serve as type prototypes for the stream's read calls. The static block, both constructors and
 * both codec methods defer to a PatchRedirectCenter redirector for this class's id when one is
 * registered.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BindReadForwardRequest extends JceStruct {
    /**
     * Prototype instances that tell JceInputStream.read which struct type to decode for each tag.
     */
    public static CommInfo cache_stCommInfo;
    public static KeyInfo cache_stKey;
    public CommInfo stCommInfo = null;
    public KeyInfo stKey = null;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11722, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_stCommInfo = new CommInfo();
            cache_stKey = new KeyInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11722, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Both tags are read with the required flag set, matching writeTo, which emits both.
            this.stCommInfo = (CommInfo) jceInputStream.read(cache_stCommInfo, 1, true);
            this.stKey = (KeyInfo) jceInputStream.read(cache_stKey, 2, true);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11722, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Neither field is null-checked here, so both must be set before encoding; the tag numbers
        // must stay equal to readFrom's.
        jceOutputStream.write((JceStruct) this.stCommInfo, 1);
        jceOutputStream.write((JceStruct) this.stKey, 2);
    }

    /**
     * Leaves both fields null, so they must be filled, by readFrom or directly, before writeTo.
     */
    public BindReadForwardRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11722, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public BindReadForwardRequest(CommInfo commInfo, KeyInfo keyInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11722, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, commInfo, keyInfo});
            return;
        }
        this.stCommInfo = commInfo;
        this.stKey = keyInfo;
    }
}
