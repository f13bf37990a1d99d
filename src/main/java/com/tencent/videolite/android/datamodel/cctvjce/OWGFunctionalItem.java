/*
 * Carries a text string plus an Action and an Impression, and serializes them with JCE under tags
 * 0, 1 and 2. readFrom passes the static cache_action and cache_impression instances to tell the
 * stream which struct type to decode at tags 1 and 2. writeTo skips any null field, so its tag is
 * omitted. Each method and the static initializer first ask PatchRedirectCenter for a redirector
 * and, when one exists, delegate to it instead of running their own code.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OWGFunctionalItem extends JceStruct {

    public String text;
    public Action action;
    public Impression impression;

    public OWGFunctionalItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12401, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.text = "";
        this.action = null;
        this.impression = null;
    }

    /**
     * Defaults are assigned first and then overwritten, so the stored values are exactly the
     * arguments, nulls included.
     */
    public OWGFunctionalItem(String text, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12401, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, text, action, impression);
            return;
        }
        this.text = "";
        this.action = null;
        this.impression = null;
        this.text = text;
        this.action = action;
        this.impression = impression;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12401, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are read as optional, so a struct tag absent from the input does not stop
        // decoding.
        this.text = jceInputStream.readString(0, false);
        this.action = (Action) jceInputStream.read(cache_action, 1, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12401, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Fields are written in ascending tag order, mirroring readFrom. A null field produces no
        // tag.
        String text = this.text;
        if (text != null) {
            jceOutputStream.write(text, 0);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 2);
        }
    }

    /**
     * Class-wide templates used for decoding. They stay null if the static redirector takes over,
     * because only the else branch creates them.
     */
    public static Action cache_action;
    public static Impression cache_impression;
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12401, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
