/*
 * Holds four optional strings, actID, name, desc and cover, in JCE tags 0 to 3. readFrom and
 * writeTo handle the tags in the same ascending order, and writeTo skips any that is null. Every
 * member can be handed to a redirector from PatchRedirectCenter instead.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActInfo extends JceStruct {
    public String actID;
    public String cover;
    public String desc;
    public String name;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11806, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All four tags are optional and read with readString, which takes no fallback, so a field
        // whose tag is missing does not keep its earlier value.
        this.actID = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.desc = jceInputStream.readString(2, false);
        this.cover = jceInputStream.readString(3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11806, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null fields are left out. An ActInfo given nulls in its full constructor encodes fewer
        // tags than one from the no-arg constructor, whose four empty strings are all written.
        String actID = this.actID;
        if (actID != null) {
            jceOutputStream.write(actID, 0);
        }
        String name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 2);
        }
        String cover = this.cover;
        if (cover != null) {
            jceOutputStream.write(cover, 3);
        }
    }

    public ActInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11806, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.actID = "";
        this.name = "";
        this.desc = "";
        this.cover = "";
    }

    public ActInfo(String actID, String name, String desc, String cover) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11806, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, actID, name, desc, cover);
            return;
        }
        // The empty-string defaults are replaced at once by the arguments, nulls included.
        this.actID = "";
        this.name = "";
        this.desc = "";
        this.cover = "";
        this.actID = actID;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
    }
}
