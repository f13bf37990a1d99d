/*
 * Carries a mine-tab VIP entry: a string named tmp at tag 0, an Action at tag 1 and an Impression
 * at tag 2, each optional. writeTo skips null fields, and readFrom reads the tags in ascending
 * order, using the static cache_action and cache_impression templates to build the nested values.
 * Calls go to a PatchRedirectCenter redirector for class id 12295 whenever one is registered, and
 * the local body is then skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMineTabVipItem extends JceStruct {
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12295, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These are left unset when a redirector handles index 5; otherwise they are the
            // prototypes that drive the reads of tags 1 and 2.
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public ONAMineTabVipItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12295, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        tmp = "";
        action = null;
        impression = null;
    }

    public String tmp;

    public static Action cache_action;
    public Action action;

    public static Impression cache_impression;
    public Impression impression;

    /**
     * The arguments replace the defaults just assigned, so passing null for action or impression
     * means writeTo later leaves that tag out.
     */
    public ONAMineTabVipItem(String tmp, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12295, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tmp, action, impression);
            return;
        }
        this.tmp = "";
        this.action = null;
        this.impression = null;
        this.tmp = tmp;
        this.action = action;
        this.impression = impression;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12295, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        if (tmp != null) {
            jceoutputstream.write(tmp, 0);
        }
        if (action != null) {
            jceoutputstream.write(action, 1);
        }
        if (impression != null) {
            jceoutputstream.write(impression, 2);
        }
    }

    public void readFrom(JceInputStream jcereadstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12295, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jcereadstream);
            return;
        }
        // Passing false for every tag lets a stream that carries only some of the three fields
        // decode.
        tmp = jcereadstream.readString(0, false);
        action = (Action) jcereadstream.read(cache_action, 1, false);
        impression = (Impression) jcereadstream.read(cache_impression, 2, false);
    }
}
