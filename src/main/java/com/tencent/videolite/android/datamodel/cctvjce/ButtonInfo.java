/*
 * Carries a button's TextInfo and its Action as JCE tags 0 and 1, and both are required when
 * decoding. readFrom passes the static cache_button and cache_action objects to the stream as type
 * templates, and writeTo emits the same tags in the same order. Each method first checks
 * PatchRedirectCenter for a redirector under this class's id and its own short key, and returns
 * right after delegating if one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ButtonInfo extends JceStruct {
    /**
     * Shared template instances, built once in the static block, that tell stream.read which
     * struct type to decode at each tag.
     */
    public static TextInfo cache_button;
    public static Action cache_action;
    public TextInfo button;
    public Action action;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11849, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.button = ((TextInfo)stream.read(cache_button, 0, true));
        this.action = ((Action)stream.read(cache_action, 1, true));
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11849, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // There are no null checks here: both tags are required on read, so both are always
        // written.
        stream.write(this.button, 0);
        stream.write(this.action, 1);
    }

    public ButtonInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11849, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.button = null;
        this.action = null;
    }

    public ButtonInfo(TextInfo button, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11849, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, button, action);
            return;
        }
        this.button = null;
        this.action = null;
        this.button = button;
        this.action = action;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11849, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_button = new TextInfo();

            cache_action = new Action();
        }
    }
}
