/*
 * Carries an error code, message, icon URL, text and a nested Action through JCE tags 0 to 4.
 * readFrom requires errcode, iconUrl and text and treats errmsg and action as optional. writeTo
 * mirrors this by always writing the required three and writing the other two only when non-null.
 * The static Action template is built once by the static initializer and passed to the reader for
 * tag 4. Members defer to a PatchRedirectCenter redirector under 12511 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SignInConfigResponse extends JceStruct {

    /**
     * Shared type template for decoding tag 4, set only when no redirector handles the static
     * initializer.
     */
    public static Action cache_action;

    public int errcode;

    public String errmsg;

    public String iconUrl;

    public String text;

    public Action action;

    public SignInConfigResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12511, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errcode = 0;
        this.errmsg = "";
        this.iconUrl = "";
        this.text = "";
        this.action = null;
    }

    public SignInConfigResponse(int errcode, String errmsg, String iconUrl, String text, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12511, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errcode), errmsg, iconUrl, text, action);
            return;
        }
        this.errcode = 0;
        this.errmsg = "";
        this.iconUrl = "";
        this.text = "";
        this.action = null;
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.iconUrl = iconUrl;
        this.text = text;
        this.action = action;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12511, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A stream missing tag 0, 2 or 3 makes the read fail, while a stream missing tag 1 or 4
        // still decodes.
        this.errcode = jceInputStream.read(this.errcode, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
        this.iconUrl = jceInputStream.readString(2, true);
        this.text = jceInputStream.readString(3, true);
        this.action = (Action) jceInputStream.read(cache_action, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12511, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errcode, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        // iconUrl and text have no null check, so they must be non-null before writeTo. Both
        // constructors start them as "", but the full constructor then assigns the arguments as
        // given.
        jceOutputStream.write(this.iconUrl, 2);
        jceOutputStream.write(this.text, 3);
        if (this.action != null) {
            jceOutputStream.write(this.action, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12511, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
        }
    }
}
