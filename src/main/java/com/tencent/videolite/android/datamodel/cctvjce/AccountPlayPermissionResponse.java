/*
 * Holds an int errCode and hasPermission as required JCE tags 0 and 1, plus an optional message, a
 * ButtonInfo list and isBanned as tags 2 to 4. The static block builds cache_buttons, which
 * readFrom hands to the stream as the template for the list, so it has to exist before any read.
 * writeTo emits the same tags in the same ascending order and drops message and buttons when they
 * are null. Every member can be handed to a PatchRedirectCenter redirector instead of running its
 * own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class AccountPlayPermissionResponse extends JceStruct {
    /**
     * Shared by all instances and filled with one sample ButtonInfo so the reader can tell which
     * element type to build for tag 3.
     */
    public static ArrayList<ButtonInfo> cache_buttons;
    public ArrayList<ButtonInfo> buttons;
    public int errCode;
    public int hasPermission;
    public int isBanned;
    public String message;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11802, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_buttons = new ArrayList<>();
            cache_buttons.add(new ButtonInfo());
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11802, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are read as required, so a stream lacking either makes the read fail
        // instead of falling back to the defaults.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.hasPermission = jceInputStream.read(this.hasPermission, 1, true);
        // readString takes no fallback argument, so unlike the int reads it does not keep the
        // field's current value when tag 2 is absent.
        this.message = jceInputStream.readString(2, false);
        this.buttons = (ArrayList) jceInputStream.read(cache_buttons, 3, false);
        this.isBanned = jceInputStream.read(this.isBanned, 4, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11802, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.hasPermission, 1);
        // A null message or buttons list is left out, so the stream then has no tag 2 or 3, while
        // tags 0, 1 and 4 are written every time.
        String message = this.message;
        if (message != null) {
            jceOutputStream.write(message, 2);
        }
        ArrayList<ButtonInfo> buttons = this.buttons;
        if (buttons != null) {
            jceOutputStream.write(buttons, 3);
        }
        jceOutputStream.write(this.isBanned, 4);
    }

    public AccountPlayPermissionResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11802, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.hasPermission = 0;
        this.message = "";
        // buttons starts null while message starts as an empty string, so a freshly built response
        // writes tag 2 but not tag 3.
        this.buttons = null;
        this.isBanned = 0;
    }

    public AccountPlayPermissionResponse(int errCode, int hasPermission, String message, ArrayList<ButtonInfo> buttons, int isBanned) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11802, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), Integer.valueOf(hasPermission), message, buttons, Integer.valueOf(isBanned));
            return;
        }
        this.errCode = 0;
        this.hasPermission = 0;
        this.message = "";
        this.buttons = null;
        this.isBanned = 0;
        this.errCode = errCode;
        this.hasPermission = hasPermission;
        this.message = message;
        this.buttons = buttons;
        this.isBanned = isBanned;
    }
}
