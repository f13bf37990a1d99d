/*
 * Holds one entry of a portrait live list, a string id plus an optional Action, and converts it to
 * and from the JCE tagged binary format. Each method first asks PatchRedirectCenter for a
 * redirector under this class's number and the method's own index; when one is returned, the call
 * and its arguments go to it and the local body is skipped. readFrom and writeTo must agree on the
 * tags, 0 for pid and 1 for actionUrl.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitLiveListItem extends JceStruct {
    /**
     * Prototype shared by all instances; readFrom passes it to the stream so the decoder knows tag
     * 1 holds an Action.
     */
    public static Action cache_actionUrl;
    public Action actionUrl;
    public String pid;

    static {
        // If a redirector takes over here, cache_actionUrl stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12431, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_actionUrl = new Action();
        }
    }

    public PortraitLiveListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12431, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Without a redirector the id defaults to empty and the action to null, so writeTo emits
        // only tag 0.
        this.pid = "";
        this.actionUrl = null;
    }

    public PortraitLiveListItem(String pid, Action actionUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12431, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, actionUrl);
            return;
        }
        this.pid = "";
        this.actionUrl = null;
        this.pid = pid;
        this.actionUrl = actionUrl;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12431, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional, so absent data does not throw, and a missing Action leaves
        // actionUrl unset.
        this.pid = jceInputStream.readString(0, false);
        this.actionUrl = (Action) jceInputStream.read(cache_actionUrl, 1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12431, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String pid = this.pid;
        // Null fields are skipped rather than written, so a reader sees those tags as absent.
        if (pid != null) {
            jceOutputStream.write(pid, 0);
        }
        Action actionUrl = this.actionUrl;
        if (actionUrl != null) {
            jceOutputStream.write(actionUrl, 1);
        }
    }
}
