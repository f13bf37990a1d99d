/*
 * Holds a string ID, an int isForbidden flag, a title and a toast string, serialized as Jce tags 0
 * to 3. writeTo and readFrom use matching tags, and every member first asks for a redirector keyed
 * by 12054 and its own index, delegating to it when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HuaTiInfo extends JceStruct {
    public String huatiID;
    public int isForbidden;
    public String title;
    public String toast;

    public HuaTiInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12054, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.huatiID = "";
        this.isForbidden = 0;
        this.title = "";
        this.toast = "";
    }

    public HuaTiInfo(String huatiID, int isForbidden, String title, String toast) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12054, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, huatiID, Integer.valueOf(isForbidden), title, toast);
            return;
        }
        // The empty defaults are replaced right away by the arguments, so a null huatiID passed
        // here stays null.
        this.huatiID = "";
        this.isForbidden = 0;
        this.title = "";
        this.toast = "";
        this.huatiID = huatiID;
        this.isForbidden = isForbidden;
        this.title = title;
        this.toast = toast;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12054, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // huatiID is written without a null check because tag 0 is required on read, and the int
        // isForbidden cannot be null; title and toast are omitted when null.
        jceOutputStream.write(this.huatiID, 0);
        jceOutputStream.write(this.isForbidden, 1);
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        String toast = this.toast;
        if (toast != null) {
            jceOutputStream.write(toast, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12054, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A stream without tag 0 makes the reader fail; the remaining tags are optional, with
        // isForbidden falling back to its current value when tag 1 is missing.
        this.huatiID = jceInputStream.readString(0, true);
        this.isForbidden = jceInputStream.read(this.isForbidden, 1, false);
        this.title = jceInputStream.readString(2, false);
        this.toast = jceInputStream.readString(3, false);
    }
}
