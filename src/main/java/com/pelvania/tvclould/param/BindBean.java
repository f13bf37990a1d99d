/*
 * Plain holder for an int qrcode_state and a boolean bind_result, read and written through getters
 * and setters. Every constructor and accessor first asks PatchRedirectCenter for a redirector
 * under id 14606 and its own index. When one is returned, its result replaces the method body, so
 * the fields are touched only when no redirector exists.
 */
package com.pelvania.tvclould.param;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class BindBean {

    public int qrcode_state;

    public boolean bind_result;

    public BindBean() {
        // Apart from the redirect check the constructor has no body, so qrcode_state starts at 0
        // and bind_result at false.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14606, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public int getQrcode_state() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14606, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return qrcode_state;
    }

    public void setQrcode_state(int qrcode_state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14606, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, qrcode_state);
            return;
        }
        this.qrcode_state = qrcode_state;
    }

    public boolean isBind_result() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14606, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return bind_result;
    }

    public void setBind_result(boolean bind_result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14606, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, bind_result);
            return;
        }
        this.bind_result = bind_result;
    }
}
