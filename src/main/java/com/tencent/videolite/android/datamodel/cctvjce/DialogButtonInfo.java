/*
 * Pairs a ButtonInfo struct with an int flag as a JCE struct at tags 0 and 1, and both tags are
 * required when reading. writeTo writes both tags with no null checks. The static cache_buttonInfo
 * prototype tells readFrom which struct type to decode at tag 0. The constructors and methods
 * defer to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogButtonInfo extends JceStruct {
    public static ButtonInfo cache_buttonInfo;
    public ButtonInfo buttonInfo;
    public int useDialog;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11944, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // cache_buttonInfo serves only as the type template for tag 0. The decoded struct is what
        // gets assigned to buttonInfo.
        this.buttonInfo = (ButtonInfo) jceInputStream.read(cache_buttonInfo, 0, true);
        this.useDialog = jceInputStream.read(this.useDialog, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11944, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Both tags are written in order 0 then 1, matching the order readFrom reads them.
        jceOutputStream.write(this.buttonInfo, 0);
        jceOutputStream.write(this.useDialog, 1);
    }

    public DialogButtonInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11944, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // buttonInfo starts as null, so readFrom or the two-argument constructor has to supply it.
        this.buttonInfo = null;
        this.useDialog = 0;
    }

    public DialogButtonInfo(ButtonInfo buttonInfo, int useDialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11944, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, buttonInfo, useDialog);
            return;
        }
        this.buttonInfo = null;
        this.useDialog = 0;
        // The arguments replace the defaults just set.
        this.buttonInfo = buttonInfo;
        this.useDialog = useDialog;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11944, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Created once at class load, so readFrom has a prototype to pass.
            cache_buttonInfo = new ButtonInfo();
        }
    }
}
