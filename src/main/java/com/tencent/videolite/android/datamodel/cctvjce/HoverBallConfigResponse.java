/*
 * Response message with an error code and text, an image URL, and optional nested Action and
 * Impression structs, encoded under Jce tags 0 to 4 in that order. writeTo and readFrom must agree
 * on these tags; readFrom decodes the nested structs by passing the static cache_action and
 * cache_impression prototypes, which the static block creates. Each constructor, method and the
 * static block first ask for a redirector keyed by 12052 and their own index and, when one exists,
 * delegate to it instead of running their body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HoverBallConfigResponse extends JceStruct {
    /**
     * Shared template instances handed to the stream reader so it knows which struct type to build
     * for tags 3 and 4; they stay null if the static block is redirected.
     */
    public static Action cache_action;
    public static Impression cache_impression;
    public Action action;
    public int errcode;
    public String errmsg;
    public Impression impression;
    public String imageUrl;

    public HoverBallConfigResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12052, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errcode = 0;
        this.errmsg = "";
        this.imageUrl = "";
        this.action = null;
        this.impression = null;
    }

    public HoverBallConfigResponse(int errcode, String errmsg, String imageUrl, Action action, Impression impression) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12052, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(errcode), errmsg, imageUrl, action, impression);
            return;
        }
        this.errcode = 0;
        this.errmsg = "";
        this.imageUrl = "";
        this.action = null;
        this.impression = null;
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.imageUrl = imageUrl;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12052, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errcode and imageUrl are written unconditionally, matching readFrom, which treats tags 0
        // and 2 as required; the other fields are skipped when null.
        jceOutputStream.write(this.errcode, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            jceOutputStream.write(errmsg, 1);
        }
        jceOutputStream.write(this.imageUrl, 2);
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12052, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 2 are required, so input missing either makes the reader fail; tags 1, 3 and
        // 4 may be absent, and the current errcode is passed as the fallback for the int read.
        this.errcode = jceInputStream.read(this.errcode, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
        this.imageUrl = jceInputStream.readString(2, true);
        this.action = (Action) jceInputStream.read(cache_action, 3, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12052, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
