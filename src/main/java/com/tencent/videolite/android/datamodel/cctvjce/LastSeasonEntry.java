/*
 * Holds a TextInfo title and an Action for one entry and maps them to JCE tags 0 and 1, both read
 * as required. The static cache_title and cache_action are built once in the static initializer
 * and given to readFrom as type templates. Each method yields to a PatchRedirectCenter redirector
 * under id 12070 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LastSeasonEntry extends JceStruct {
    public static Action cache_action;
    public static TextInfo cache_title;
    public Action action;
    public TextInfo title;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12070, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_action = new Action();
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12070, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags carry the required flag, so readFrom expects tag 0 and tag 1 to be present in
        // the stream.
        this.title = (TextInfo) jceInputStream.read(cache_title, 0, true);
        this.action = (Action) jceInputStream.read(cache_action, 1, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12070, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // There is no null check on either field here, and the no-arg constructor leaves both
        // fields null.
        jceOutputStream.write(this.title, 0);
        jceOutputStream.write(this.action, 1);
    }

    public LastSeasonEntry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12070, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = null;
        this.action = null;
    }

    public LastSeasonEntry(TextInfo title, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12070, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, action);
            return;
        }
        this.title = null;
        this.action = null;
        this.title = title;
        this.action = action;
    }
}
