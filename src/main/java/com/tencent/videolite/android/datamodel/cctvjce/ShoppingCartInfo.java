/*
 * Serializes a flag and a URL string as JCE tags 0 and 1, both optional on read. Constructors and
 * stream methods defer to a PatchRedirectCenter redirector under 12509 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShoppingCartInfo extends JceStruct {

    public boolean shoppingCartFlag;

    public String shoppingCartUrl;

    public ShoppingCartInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12509, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.shoppingCartFlag = false;
        this.shoppingCartUrl = "";
    }

    public ShoppingCartInfo(boolean shoppingCartFlag, String shoppingCartUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12509, (short) 2);
        if (redirector != null) {
            // The arguments go to the redirector as an explicit Object array of the instance, the
            // boxed flag and the URL, which matches the varargs form the sibling structs use.
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(shoppingCartFlag), shoppingCartUrl});
            return;
        }
        this.shoppingCartFlag = false;
        this.shoppingCartUrl = "";
        this.shoppingCartFlag = shoppingCartFlag;
        this.shoppingCartUrl = shoppingCartUrl;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12509, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The flag keeps its current value when tag 0 is absent, which is false after the no-arg
        // constructor.
        this.shoppingCartFlag = jceInputStream.read(this.shoppingCartFlag, 0, false);
        this.shoppingCartUrl = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12509, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The flag is always written and the URL only when non-null, so a null URL yields a stream
        // holding tag 0 alone.
        jceOutputStream.write(this.shoppingCartFlag, 0);
        if (this.shoppingCartUrl != null) {
            jceOutputStream.write(this.shoppingCartUrl, 1);
        }
    }
}
