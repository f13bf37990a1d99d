/*
 * Pairs a required TextInfo under tag 0 with an optional Action under tag 1 as a JCE struct. Like
 * the other structs here, each method defers to a PatchRedirectCenter redirector when one exists
 * and otherwise runs its own body. readFrom uses the static templates as type hints, and writeTo
 * omits the action when it is null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchMatchScheduleOperationInfo extends JceStruct {
    /**
     * Type templates for readFrom, built once in the static block.
     */
    public static TextInfo cache_text;
    public static Action cache_action;
    public Action action;
    public TextInfo text;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12481, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_text = new TextInfo();
            cache_action = new Action();
        }
    }

    public SearchMatchScheduleOperationInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12481, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // text must be set before writeTo; action may stay null.
        this.text = null;
        this.action = null;
    }

    public SearchMatchScheduleOperationInfo(TextInfo text, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12481, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, text, action);
            return;
        }
        this.text = text;
        this.action = action;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12481, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The true flag makes text required, while false lets the action tag be absent.
        this.text = (TextInfo) jceInputStream.read(cache_text, 0, true);
        this.action = (Action) jceInputStream.read(cache_action, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12481, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.text, 0);
        // A null action writes nothing for tag 1, which readFrom accepts because it reads that tag
        // as optional.
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
    }
}
