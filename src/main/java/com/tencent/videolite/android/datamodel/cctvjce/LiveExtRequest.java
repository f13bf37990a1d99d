/*
 * Carries pid, type, serverFrom and screenStyle and serialises them as JCE tags 0 to 3 in field
 * order. readFrom mirrors writeTo tag for tag, treating pid and type as required and the other two
 * as optional. Each member first consults PatchRedirectCenter under class id 12091 with its own
 * index, and returns early when a redirector is present. When the constructor is redirected, the
 * default assignments are skipped and the fields keep Java's null and zero.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveExtRequest extends JceStruct {
    
    public LiveExtRequest () {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12091, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // pid starts as an empty string rather than null because writeTo writes tag 0 without a
        // null check.
        pid = "";
        type = 0;
        serverFrom = "";
        screenStyle = 0;
    }
    
    public String pid;
    public int    type;
    public String serverFrom;
    public int    screenStyle;
    
    public LiveExtRequest (String pid,int type,String serverFrom,int screenStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12091, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, Integer.valueOf(type), serverFrom, Integer.valueOf(screenStyle));
            return;
        }
        this.pid = "";
        this.type = 0;
        this.serverFrom = "";
        this.screenStyle = 0;
        this.pid = pid;
        this.type = type;
        this.serverFrom = serverFrom;
        this.screenStyle = screenStyle;
    }
    
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12091, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // pid and type are always written. serverFrom is written only when non-null, and
        // screenStyle, a primitive, always goes out as tag 3.
        jceoutputstream.write(pid, 0);
        jceoutputstream.write(type, 1);
        if (serverFrom != null) {
            jceoutputstream.write(serverFrom, 2);
        }
        jceoutputstream.write(screenStyle, 3);
    }
    
    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12091, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // true marks tags 0 and 1 as required. For tags 1 and 3 the current field value is passed
        // to read and is kept when an optional tag is absent; for example, screenStyle stays 0
        // after the default constructor.
        pid = jceinputstream.readString(0, true);
        type = jceinputstream.read(type, 1, true);
        serverFrom = jceinputstream.readString(2, false);
        screenStyle = jceinputstream.read(screenStyle, 3, false);
    }
}
