/*
 * Pairs a text string with an Action and encodes both in JCE's tagged binary form, with the text
 * under tag 0 and the action under tag 1. readFrom and writeTo must keep the same tag numbers so
 * that both sides agree. Each constructor and each read and write method first asks
 * PatchRedirectCenter for a redirector; when one is returned, the call is handed to it and the
 * method's own body is skipped. The static cache_action instance is passed to the reader to name
 * the struct type to decode at tag 1.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 按钮
 */
public final class OWGButtonItem extends JceStruct {

    public String text;
    public Action action;

    public OWGButtonItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12399, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.text = "";
        this.action = null;
    }

    /**
     * Starts from the same defaults as the no-arg constructor, then overwrites them with the
     * arguments, so a null argument is stored as null and is later left out by writeTo.
     */
    public OWGButtonItem(String text, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12399, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, text, action);
            return;
        }
        this.text = "";
        this.action = null;
        this.text = text;
        this.action = action;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12399, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.text = jceInputStream.readString(0, false);
        // Both tags are read as optional, so a stream lacking either one still decodes.
        this.action = (Action) jceInputStream.read(cache_action, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12399, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null fields are skipped, so the matching tag is simply absent from the output.
        String text = this.text;
        if (text != null) {
            jceOutputStream.write(text, 0);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
    }

    /**
     * Remains null when the static redirector is present, because only the fallback branch of the
     * block below builds it.
     */
    public static Action cache_action;
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12399, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
        }
    }
}
