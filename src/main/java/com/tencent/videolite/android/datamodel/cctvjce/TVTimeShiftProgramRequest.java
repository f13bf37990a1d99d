/*
 * Carries a required pid plus optional type and day strings as JCE tags 0 (pid), 1 (type) and 2
 * (day). It has no nested struct or list field, so it needs no cache template or static block.
 * Each method and constructor first asks PatchRedirectCenter for a redirector under key 12564, and
 * returns after delegating if one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVTimeShiftProgramRequest extends JceStruct {
    public String day;
    public String pid;
    public String type;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12564, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        // pid is required on read, while type and day are optional.
        this.pid = jceInputStream.readString(0, true);
        this.type = jceInputStream.readString(1, false);
        this.day = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12564, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        // pid is written with no null check, matching its required status on read, while type and
        // day are dropped when null. For example, constructing with "p", null and "d" writes tags
        // 0 and 2 only.
        jceOutputStream.write(this.pid, 0);
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 1);
        }
        String day = this.day;
        if (day != null) {
            jceOutputStream.write(day, 2);
        }
    }

    public TVTimeShiftProgramRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12564, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.pid = "";
        this.type = "";
        this.day = "";
    }

    public TVTimeShiftProgramRequest(String pid, String type, String day) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12564, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, pid, type, day);
            return;
        }
        // The empty-string defaults are immediately replaced by the arguments, so null arguments
        // are stored as null.
        this.pid = "";
        this.type = "";
        this.day = "";
        this.pid = pid;
        this.type = type;
        this.day = day;
    }
}
